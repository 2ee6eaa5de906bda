/*
 * Holds a VirtualMachineInfo and a snapshot EntityReference as a mutable pair with value equality
 * over both fields. Its shape matches VMCurrentProtectionInfo, yet the two never compare equal,
 * because equals demands the same runtime class.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class VMLastSuccessfulProtectionInfo {
	private EntityReference vmSnapshotEr;
	private VirtualMachineInfo vmInfo;

	public VirtualMachineInfo getVmInfo() {
		return vmInfo;
	}

	public void setVmInfo(VirtualMachineInfo info) {
		this.vmInfo = info;
	}

	public EntityReference getVmSnapshotEr() {
		return vmSnapshotEr;
	}

	public void setVmSnapshotEr(EntityReference vmSnapshotEr) {
		this.vmSnapshotEr = vmSnapshotEr;
	}

	/**
	 * The hash is 31 * (31 + h(vmInfo)) + h(vmSnapshotEr), with null fields adding 0. Since the
	 * setters change both inputs, an instance changed while it is in a HashSet or used as a
	 * HashMap key will no longer be found.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((vmInfo == null) ? 0 : vmInfo.hashCode());
		result = prime * result + ((vmSnapshotEr == null) ? 0 : vmSnapshotEr.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		VMLastSuccessfulProtectionInfo other = (VMLastSuccessfulProtectionInfo) obj;
		if (vmInfo == null) {
			if (other.vmInfo != null)
				return false;
		} else if (!vmInfo.equals(other.vmInfo))
			return false;
		if (vmSnapshotEr == null) {
			if (other.vmSnapshotEr != null)
				return false;
		} else if (!vmSnapshotEr.equals(other.vmSnapshotEr))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "VMLastSuccessfulProtectionInfo [vmSnapshotEr=" + vmSnapshotEr + ", vmInfo=" + vmInfo + "]";
	}
}
