/*
 * Maps the Command root element of a querySyncStatus call; its parameters reuse the
 * SyncOnceParameters type.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The querySyncStatus request: the Command with its QuerySyncStatusParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class QuerySyncStatusRequest extends BaseRequest {
	/**
	 * This field is read from the QuerySyncStatusParameters element, and the getter's name follows
	 * the element rather than the field.
	 */
	@XmlElement(name = "QuerySyncStatusParameters")
	private SyncOnceParameters syncOnceParameters;

	public QuerySyncStatusRequest() {
		super();
	}

	public SyncOnceParameters getQuerySyncStatusParameters() {
		return syncOnceParameters;
	}
}
