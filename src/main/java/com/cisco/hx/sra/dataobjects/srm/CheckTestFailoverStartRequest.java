/*
 * Read from a Command root element. It adds the CheckTestFailoverStartParameters child to whatever
 * BaseRequest declares.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The checkTestFailoverStart request: the Command with its CheckTestFailoverStartParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class CheckTestFailoverStartRequest extends BaseRequest {
	/**
	 * Stays null when the Command has no such parameters element, and the getter then returns
	 * null.
	 */
	@XmlElement(name = "CheckTestFailoverStartParameters")
	private CheckTestFailoverStartParameters checkTestFailoverStartParameters;

	public CheckTestFailoverStartRequest() {
		super();
	}

	public CheckTestFailoverStartParameters getCheckTestFailoverStartParameters() {
		return checkTestFailoverStartParameters;
	}
}
