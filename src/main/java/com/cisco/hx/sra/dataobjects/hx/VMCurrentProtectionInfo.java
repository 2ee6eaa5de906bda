/*
 * Pairs a VM snapshot EntityReference with a VirtualMachineInfo and gives the pair value equality.
 * It has the same fields and logic as VMLastSuccessfulProtectionInfo, but the exact-class check in
 * equals means the two types are never equal to each other.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class VMCurrentProtectionInfo {
	private EntityReference vmSnapshotEr;
	private VirtualMachineInfo vmInfo;

	public EntityReference getVmSnapshotEr() {
		return vmSnapshotEr;
	}

	public void setVmSnapshotEr(EntityReference vmSnapshotEr) {
		this.vmSnapshotEr = vmSnapshotEr;
	}

	public VirtualMachineInfo getVmInfo() {
		return vmInfo;
	}

	public void setVmInfo(VirtualMachineInfo vmInfo) {
		this.vmInfo = vmInfo;
	}

	/**
	 * The hash is 31 * (31 + h(vmInfo)) + h(vmSnapshotEr), with a null field counting as 0,
	 * matching the fields that equals compares.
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
		VMCurrentProtectionInfo other = (VMCurrentProtectionInfo) obj;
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
		return "VMCurrentProtectionInfo [vmSnapshotEr=" + vmSnapshotEr + ", vmInfo=" + vmInfo + "]";
	}

}
