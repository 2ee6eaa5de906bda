/*
 * Pairs a virtual machine's current protection info with its last successful protection info in
 * one mutable holder; the constructor or the setters set the two references. Equality, hashing and
 * the text form are all built from these same two fields, so objects holding equal parts compare
 * equal and hash alike.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class VirtualMachineProtectionInfo {
	
	private VMCurrentProtectionInfo vmCurrentProtectionInfo;
	private VMLastSuccessfulProtectionInfo vmLastSuccessfulProtectionInfo;
	
	/**
	 * Stores both references as given. Either may be null, and the other methods treat null as a
	 * legitimate value.
	 */
	public VirtualMachineProtectionInfo(VMCurrentProtectionInfo vmCurrentProtectionInfo, VMLastSuccessfulProtectionInfo vmLastSuccessfulProtectionInfo) {
		this.vmCurrentProtectionInfo = vmCurrentProtectionInfo;
		this.vmLastSuccessfulProtectionInfo = vmLastSuccessfulProtectionInfo;		
	}
	
	
	
	public VMLastSuccessfulProtectionInfo getVmLastSuccessfulProtectionInfo() {
		return vmLastSuccessfulProtectionInfo;
	}



	public void setVmLastSuccessfulProtectionInfo(
			VMLastSuccessfulProtectionInfo vmLastSuccessfulProtectionInfo) {
		this.vmLastSuccessfulProtectionInfo = vmLastSuccessfulProtectionInfo;
	}



	public VMCurrentProtectionInfo getVmCurrentProtectionInfo() {
		return vmCurrentProtectionInfo;
	}


	public void setVmCurrentProtectionInfo(
			VMCurrentProtectionInfo vmCurrentProtectionInfo) {
		this.vmCurrentProtectionInfo = vmCurrentProtectionInfo;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Combines the two field hashes as 31 * (31 + h1) + h2, with null counting as 0. With both
		// fields null the result is 31 * 31 = 961.
		result = prime
				* result
				+ ((vmCurrentProtectionInfo == null) ? 0
						: vmCurrentProtectionInfo.hashCode());
		result = prime
				* result
				+ ((vmLastSuccessfulProtectionInfo == null) ? 0
						: vmLastSuccessfulProtectionInfo.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so a subclass instance never equals a base
		// instance even when the fields are equal.
		if (getClass() != obj.getClass())
			return false;
		VirtualMachineProtectionInfo other = (VirtualMachineProtectionInfo) obj;
		if (vmCurrentProtectionInfo == null) {
			if (other.vmCurrentProtectionInfo != null)
				return false;
		} else if (!vmCurrentProtectionInfo.equals(other.vmCurrentProtectionInfo))
			return false;
		if (vmLastSuccessfulProtectionInfo == null) {
			if (other.vmLastSuccessfulProtectionInfo != null)
				return false;
		} else if (!vmLastSuccessfulProtectionInfo
				.equals(other.vmLastSuccessfulProtectionInfo))
			return false;
		return true;
	}



	@Override
	public String toString() {
		return "VirtualMachineProtectionInfo [vmCurrentProtectionInfo="
				+ vmCurrentProtectionInfo
				+ ", vmLastSuccessfulProtectionInfo="
				+ vmLastSuccessfulProtectionInfo + "]";
	}	

}
