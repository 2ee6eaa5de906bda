/*
 * Carries the querySyncStatus results as a QuerySyncStatusResults element, alongside the fields
 * inherited from BaseResponse. It reuses SyncOnceResults, the type that syncOnce replies with.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of querySyncStatus.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class QuerySyncStatusResponse extends BaseResponse {
	@XmlElement(name = "QuerySyncStatusResults")
	private SyncOnceResults querySyncStatusResults;

	public QuerySyncStatusResponse() {
		super();
	}

	public void setQuerySyncStatusResults(SyncOnceResults querySyncStatusResults) {
		this.querySyncStatusResults = querySyncStatusResults;
	}
}
