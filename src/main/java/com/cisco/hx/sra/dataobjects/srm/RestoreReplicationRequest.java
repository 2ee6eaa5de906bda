/*
 * Maps the Command root element of a restoreReplication call onto an object that JAXB fills
 * through field access.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The restoreReplication request: the Command with its RestoreReplicationParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class RestoreReplicationRequest extends BaseRequest {
	@XmlElement(name = "RestoreReplicationParameters")
	private RestoreReplicationParameters restoreReplicationParameters;

	public RestoreReplicationRequest() {
		super();
	}

	/**
	 * Returns null when the command had no RestoreReplicationParameters element; nothing else sets
	 * the field.
	 */
	public RestoreReplicationParameters getRestoreReplicationParameters() {
		return restoreReplicationParameters;
	}
}
