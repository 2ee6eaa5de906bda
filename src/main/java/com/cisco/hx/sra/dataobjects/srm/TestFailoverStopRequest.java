/*
 * Maps the Command root element of a testFailoverStop call onto an object that JAXB fills through
 * field access.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The testFailoverStop request: the Command with its TestFailoverStopParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class TestFailoverStopRequest extends BaseRequest {
	@XmlElement(name = "TestFailoverStopParameters")
	private TestFailoverStopParameters testFailoverStopParameters;

	public TestFailoverStopRequest() {
		super();
	}

	/**
	 * Returns null when the command had no TestFailoverStopParameters element; nothing else sets
	 * the field.
	 */
	public TestFailoverStopParameters getTestFailoverStopParameters() {
		return testFailoverStopParameters;
	}
}
