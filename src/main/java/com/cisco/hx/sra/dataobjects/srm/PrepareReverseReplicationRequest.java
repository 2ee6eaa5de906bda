/*
 * Maps the Command root element of a prepareReverseReplication call onto an object that JAXB fills
 * through field access.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The prepareReverseReplication request: the Command with its PrepareReverseReplicationParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class PrepareReverseReplicationRequest extends BaseRequest {
	/**
	 * The element is named PrepareReverseReplicationParameters, but the field holds a
	 * ReverseReplicationParameters, the same type ReverseReplicationRequest uses.
	 */
	@XmlElement(name = "PrepareReverseReplicationParameters")
	private ReverseReplicationParameters reverseReplicationParameters;

	public PrepareReverseReplicationRequest() {
		super();
	}

	public ReverseReplicationParameters getReverseReplicationParameters() {
		return reverseReplicationParameters;
	}
}
