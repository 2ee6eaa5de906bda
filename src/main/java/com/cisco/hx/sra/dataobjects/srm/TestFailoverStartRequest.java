/*
 * Maps the Command root element of a testFailoverStart call onto an object that JAXB fills through
 * field access.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The testFailoverStart request: the Command with its TestFailoverStartParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class TestFailoverStartRequest extends BaseRequest {
	@XmlElement(name = "TestFailoverStartParameters")
	private TestFailoverStartParameters testFailoverStartParameters;

	public TestFailoverStartRequest() {
		super();
	}

	public TestFailoverStartParameters getTestFailoverStartParameters() {
		return testFailoverStartParameters;
	}

	/**
	 * Joins the superclass toString with the parameters. String concatenation prints "null" when
	 * the parameters element was absent, so this never throws on a missing element.
	 */
	@Override
	public String toString() {
		return "TestFailoverStartRequest [" + super.toString() + ", testFailoverStartParameters="
				+ testFailoverStartParameters + "]";
	}
}
