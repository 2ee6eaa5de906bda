/*
 * Read from a Command root element. It adds the FailoverParameters child to whatever BaseRequest
 * declares.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The failover request: the Command with its FailoverParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class FailoverRequest extends BaseRequest {
	/**
	 * Stays null when the Command has no FailoverParameters element.
	 */
	@XmlElement(name = "FailoverParameters")
	private FailoverParameters failoverParameters;

	public FailoverRequest() {
		super();
	}

	public FailoverParameters getFailoverParameters() {
		return failoverParameters;
	}
}
