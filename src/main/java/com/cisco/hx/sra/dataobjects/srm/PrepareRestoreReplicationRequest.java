/*
 * Maps the Command root element of a prepareRestoreReplication call; JAXB fills the parameters
 * field from the PrepareRestoreReplicationParameters child element.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The prepareRestoreReplication request: the Command with its PrepareRestoreReplicationParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class PrepareRestoreReplicationRequest extends BaseRequest {
	/**
	 * The field has no getter, so only field-level access such as JAXB's reaches it.
	 */
	@XmlElement(name = "PrepareRestoreReplicationParameters")
	private PrepareRestoreReplicationParameters prepareRestoreReplicationParameters;

	public PrepareRestoreReplicationRequest() {
		super();
	}
}
