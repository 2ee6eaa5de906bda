/*
 * Carries the testFailoverStart results in a TestFailoverStartResults child element, alongside the
 * fields inherited from BaseResponse. The setter fills them before marshalling, and a null value
 * leaves the element out.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of testFailoverStart.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TestFailoverStartResponse extends BaseResponse {
	@XmlElement(name = "TestFailoverStartResults")
	private TestFailoverStartResults testFailoverStartResults;

	public TestFailoverStartResponse() {
		super();
	}

	public void setTestFailoverStartResults(TestFailoverStartResults testFailoverStartResults) {
		this.testFailoverStartResults = testFailoverStartResults;
	}
}
