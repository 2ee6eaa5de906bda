/*
 * Maps the Command root element of a reverseReplication call; JAXB fills the parameters field
 * through direct field access.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The reverseReplication request: the Command with its ReverseReplicationParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class ReverseReplicationRequest extends BaseRequest {
	/**
	 * This is the same ReverseReplicationParameters type that PrepareReverseReplicationRequest
	 * reads, under a different element name.
	 */
	@XmlElement(name = "ReverseReplicationParameters")
	private ReverseReplicationParameters reverseReplicationParameters;

	public ReverseReplicationRequest() {
		super();
	}

	public ReverseReplicationParameters getReverseReplicationParameters() {
		return reverseReplicationParameters;
	}
}
