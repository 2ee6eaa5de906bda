/*
 * Carries the testFailoverStop results in a TestFailoverStopResults child element, alongside the
 * fields inherited from BaseResponse. The setter fills them before marshalling, and a null value
 * leaves the element out.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of testFailoverStop.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TestFailoverStopResponse extends BaseResponse {
	@XmlElement(name = "TestFailoverStopResults")
	private TestFailoverStopResults testFailoverStopResults;

	public TestFailoverStopResponse() {
		super();
	}

	public void setTestFailoverStopResults(TestFailoverStopResults testFailoverStopResults) {
		this.testFailoverStopResults = testFailoverStopResults;
	}
}
