/*
 * Models a VM with three EntityReference fields, a ScheduleInfo list, a status string, a single
 * VirtualMachineProtectionInfo plus a String-keyed map of them, and a protection group name.
 * Instances are built empty and filled through setters, or built in one step with the
 * eight-argument constructor. equals and hashCode compare seven of the eight fields.
 * protectionStatusV2 is left out of both, so two VMs that differ only in that status count as
 * equal and share a hash.
 */
package com.cisco.hx.sra.dataobjects.hx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualMachine {

	private EntityReference er;
	private EntityReference vmGroupEr;

	private EntityReference clusterEr;
	private List<ScheduleInfo> schedule;
	private String protectionStatusV2;

	private VirtualMachineProtectionInfo protectionInfo;
	/**
	 * Starts as an empty HashMap when the no-argument constructor is used, so callers can put
	 * entries straight away. The full constructor and the setter replace it with the caller's map,
	 * which may be null.
	 */
	private Map<String, VirtualMachineProtectionInfo> vmProtectionInfoMap = new HashMap<String, VirtualMachineProtectionInfo>();

	private String hxProtectionGroup;

	public VirtualMachine() {

	}

	/**
	 * Stores every argument as given, lists and maps included, so the caller and this object share
	 * those collections. A null vmProtectionInfoMap here replaces the empty default.
	 */
	public VirtualMachine(EntityReference er, EntityReference vmGroupEr, EntityReference clusterEr,
			List<ScheduleInfo> schedule, String protectionStatusV2, VirtualMachineProtectionInfo protectionInfo,
			Map<String, VirtualMachineProtectionInfo> vmProtectionInfoMap, String hxProtectionGroup) {

		this.er = er;
		this.vmGroupEr = vmGroupEr;
		this.clusterEr = clusterEr;
		this.schedule = schedule;

		this.protectionStatusV2 = protectionStatusV2;
		this.protectionInfo = protectionInfo;
		this.vmProtectionInfoMap = vmProtectionInfoMap;
		this.hxProtectionGroup = hxProtectionGroup;
	}

	public String getProtectionStatusV2() {
		return protectionStatusV2;
	}

	public void setProtectionStatusV2(String protectionStatusV2) {
		this.protectionStatusV2 = protectionStatusV2;
	}

	public String getHxProtectionGroup() {
		return hxProtectionGroup;
	}

	public void setHxProtectionGroup(String hxProtectionGroup) {
		this.hxProtectionGroup = hxProtectionGroup;
	}

	public List<ScheduleInfo> getSchedule() {
		return schedule;
	}

	public void setSchedule(List<ScheduleInfo> schedule) {
		this.schedule = schedule;
	}

	public EntityReference getEr() {
		return er;
	}

	public void setEr(EntityReference er) {
		this.er = er;
	}

	public EntityReference getClusterEr() {
		return clusterEr;
	}

	public void setClusterEr(EntityReference clusterEr) {
		this.clusterEr = clusterEr;
	}

	public VirtualMachineProtectionInfo getProtectionInfo() {
		return protectionInfo;
	}

	public void setProtectionInfo(VirtualMachineProtectionInfo protectionInfo) {
		this.protectionInfo = protectionInfo;
	}

	public Map<String, VirtualMachineProtectionInfo> getVmProtectionInfoMap() {
		return vmProtectionInfoMap;
	}

	public void setVmProtectionInfoMap(Map<String, VirtualMachineProtectionInfo> vmProtectionInfoMap) {
		this.vmProtectionInfoMap = vmProtectionInfoMap;
	}

	public EntityReference getVmGroupEr() {
		return vmGroupEr;
	}

	public void setVmGroupEr(EntityReference vmGroupEr) {
		this.vmGroupEr = vmGroupEr;
	}

	/**
	 * Folds, in this order, clusterEr, er, hxProtectionGroup, protectionInfo, schedule, vmGroupEr
	 * and vmProtectionInfoMap as result = 31 * result + h, with null counting as 0. The list and
	 * map hashes come from their contents. So changing the schedule list or the map after the VM
	 * has gone into a HashSet changes its hash and makes it unfindable there.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((clusterEr == null) ? 0 : clusterEr.hashCode());
		result = prime * result + ((er == null) ? 0 : er.hashCode());
		result = prime * result + ((hxProtectionGroup == null) ? 0 : hxProtectionGroup.hashCode());
		result = prime * result + ((protectionInfo == null) ? 0 : protectionInfo.hashCode());
		result = prime * result + ((schedule == null) ? 0 : schedule.hashCode());
		result = prime * result + ((vmGroupEr == null) ? 0 : vmGroupEr.hashCode());
		result = prime * result + ((vmProtectionInfoMap == null) ? 0 : vmProtectionInfoMap.hashCode());
		return result;
	}

	/**
	 * Checks fields in the same order as hashCode and returns false at the first mismatch. The
	 * schedule list compares element by element and in order through ScheduleInfo.equals, and the
	 * map compares by keys and their values.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		VirtualMachine other = (VirtualMachine) obj;
		if (clusterEr == null) {
			if (other.clusterEr != null)
				return false;
		} else if (!clusterEr.equals(other.clusterEr))
			return false;
		if (er == null) {
			if (other.er != null)
				return false;
		} else if (!er.equals(other.er))
			return false;
		if (hxProtectionGroup == null) {
			if (other.hxProtectionGroup != null)
				return false;
		} else if (!hxProtectionGroup.equals(other.hxProtectionGroup))
			return false;
		if (protectionInfo == null) {
			if (other.protectionInfo != null)
				return false;
		} else if (!protectionInfo.equals(other.protectionInfo))
			return false;
		if (schedule == null) {
			if (other.schedule != null)
				return false;
		} else if (!schedule.equals(other.schedule))
			return false;
		if (vmGroupEr == null) {
			if (other.vmGroupEr != null)
				return false;
		} else if (!vmGroupEr.equals(other.vmGroupEr))
			return false;
		if (vmProtectionInfoMap == null) {
			if (other.vmProtectionInfoMap != null)
				return false;
		} else if (!vmProtectionInfoMap.equals(other.vmProtectionInfoMap))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "VirtualMachine [er=" + er + ", vmGroupEr=" + vmGroupEr + ", clusterEr=" + clusterEr + ", schedule="
				+ schedule + ", protectionStatusV2=" + protectionStatusV2 + ", protectionInfo=" + protectionInfo
				+ ", vmProtectionInfoMap=" + vmProtectionInfoMap + ", hxProtectionGroup=" + hxProtectionGroup + "]";
	}
}
