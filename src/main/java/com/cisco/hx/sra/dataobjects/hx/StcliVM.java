/*
 * Holds a VM's cluster EntityReference, a list of ScheduleInfo entries, a String-keyed map of
 * VirtualMachineProtectionInfo and a protection group name, with plain accessors. There is no
 * equals or hashCode, so two instances compare by identity only.
 */
package com.cisco.hx.sra.dataobjects.hx;

import java.util.List;
import java.util.Map;

public class StcliVM {
	private EntityReference clusterEr;

	private List<ScheduleInfo> schedules;

	/**
	 * The setter stores the caller's map reference as given, so changes made through the getter's
	 * result are seen here, and a null map is accepted.
	 */
	private Map<String, VirtualMachineProtectionInfo> vmProtectionInfoMap;

	private String hxProtectionGroup;

	public String getHxProtectionGroup() {
		return hxProtectionGroup;
	}

	public void setHxProtectionGroup(String hxProtectionGroup) {
		this.hxProtectionGroup = hxProtectionGroup;
	}

	public EntityReference getClusterEr() {
		return clusterEr;
	}

	public void setClusterEr(EntityReference clusterEr) {
		this.clusterEr = clusterEr;
	}

	public List<ScheduleInfo> getSchedules() {
		return schedules;
	}

	public void setSchedules(List<ScheduleInfo> schedules) {
		this.schedules = schedules;
	}

	public Map<String, VirtualMachineProtectionInfo> getVmProtectionInfoMap() {
		return vmProtectionInfoMap;
	}

	public void setVmProtectionInfoMap(Map<String, VirtualMachineProtectionInfo> vmProtectionInfoMap) {
		this.vmProtectionInfoMap = vmProtectionInfoMap;
	}

	@Override
	public String toString() {
		return "StcliVM [clusterEr=" + clusterEr + ", schedules=" + schedules + ", vmProtectionInfoMap="
				+ vmProtectionInfoMap + ", hxProtectionGroup=" + hxProtectionGroup + "]";
	}
}
