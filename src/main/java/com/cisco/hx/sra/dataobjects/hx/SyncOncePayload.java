package com.cisco.hx.sra.dataobjects.hx;

/**
 * Body of the request that starts a sync of a VM.
 */
public class SyncOncePayload {

	private boolean online;

	private String syncId;

	private String resume;

	public SyncOncePayload() {
		super();
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void setSyncId(String syncId) {
		this.syncId = syncId;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}
}
