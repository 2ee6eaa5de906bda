/*
 * Carries the syncOnce results in a SyncOnceResults element, alongside the fields inherited from
 * BaseResponse. The same results type also backs QuerySyncStatusResponse.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of syncOnce.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SyncOnceResponse extends BaseResponse {
	@XmlElement(name = "SyncOnceResults")
	private SyncOnceResults syncOnceResults;

	public SyncOnceResponse() {
		super();
	}

	public void setSyncOnceResults(SyncOnceResults syncOnceResults) {
		this.syncOnceResults = syncOnceResults;
	}
}
