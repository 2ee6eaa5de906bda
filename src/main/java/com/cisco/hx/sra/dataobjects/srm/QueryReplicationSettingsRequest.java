/*
 * Maps the Command root element of a queryReplicationSettings call; JAXB fills the parameters
 * field from its child element by direct field access.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The queryReplicationSettings request: the Command with its QueryReplicationSettingsParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryReplicationSettingsRequest extends BaseRequest {
	@XmlElement(name = "QueryReplicationSettingsParameters")
	private QueryReplicationSettingsParameters queryReplicationSettingsParameters;

	public QueryReplicationSettingsRequest() {
		super();
	}

	/**
	 * Returns null when the command carried no QueryReplicationSettingsParameters element, because
	 * only unmarshalling sets this field.
	 */
	public QueryReplicationSettingsParameters getQueryReplicationSettingsParameters() {
		return queryReplicationSettingsParameters;
	}
}
