/*
 * Wraps a ReplicationSettingsResult, written as the ReplicationSettings child element, alongside
 * the fields inherited from BaseResponse.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of queryReplicationSettings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryReplicationSettingsResponse extends BaseResponse {
	/**
	 * The element name differs from the field's type name, and changing the annotation changes the
	 * XML.
	 */
	@XmlElement(name = "ReplicationSettings")
	private ReplicationSettingsResult replicationSettings;

	public QueryReplicationSettingsResponse() {
		super();
	}

	public void setReplicationSettings(ReplicationSettingsResult replicationSettings) {
		this.replicationSettings = replicationSettings;
	}
}
