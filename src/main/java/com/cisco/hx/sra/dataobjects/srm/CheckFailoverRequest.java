/*
 * Read from a Command root element. It adds the CheckFailoverParameters child to whatever
 * BaseRequest declares, and callers reach the child through the getter.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The checkFailover request: the Command with its CheckFailoverParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class CheckFailoverRequest extends BaseRequest {
	/**
	 * Stays null when the Command has no CheckFailoverParameters element, so the getter can return
	 * null.
	 */
	@XmlElement(name = "CheckFailoverParameters")
	private CheckFailoverParameters checkFailoverParameters;

	public CheckFailoverRequest() {
		super();
	}

	public CheckFailoverParameters getCheckFailoverParameters() {
		return checkFailoverParameters;
	}
}
