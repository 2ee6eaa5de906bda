/*
 * Carries a storage-only flag, a device state string and a ProtectionSchedule as a mutable holder.
 * The flag defaults to false and the other two default to null until set; there is no equals, so
 * instances compare by identity.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class StorageOnlyInfo {
	private boolean storageOnly;
	private String deviceState;
	private ProtectionSchedule schedule;

	public boolean isStorageOnly() {
		return storageOnly;
	}

	public void setStorageOnly(boolean storageOnly) {
		this.storageOnly = storageOnly;
	}

	public String getDeviceState() {
		return deviceState;
	}

	public void setDeviceState(String deviceState) {
		this.deviceState = deviceState;
	}

	public ProtectionSchedule getSchedule() {
		return schedule;
	}

	public void setSchedule(ProtectionSchedule schedule) {
		this.schedule = schedule;
	}

	@Override
	public String toString() {
		return "StorageOnlyInfo [storageOnly=" + storageOnly + ", deviceState=" + deviceState + ", schedule=" + schedule
				+ "]";
	}

}
