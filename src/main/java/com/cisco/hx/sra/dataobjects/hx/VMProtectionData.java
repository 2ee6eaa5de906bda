/*
 * Links a VM's EntityReference to its list of ScheduleInfo entries. The list is stored as given
 * and may be null, and instances compare only by identity because the class defines no equals.
 */
package com.cisco.hx.sra.dataobjects.hx;

import java.util.List;

public class VMProtectionData {

	private EntityReference vmEr;
	private List<ScheduleInfo> schedule;

	public EntityReference getVmEr() {
		return vmEr;
	}

	public void setVmEr(EntityReference vmEr) {
		this.vmEr = vmEr;
	}

	public List<ScheduleInfo> getSchedule() {
		return schedule;
	}

	public void setSchedule(List<ScheduleInfo> schedule) {
		this.schedule = schedule;
	}


	@Override
	public String toString() {
		return "VMProtectionData [vmEr=" + vmEr + ", schedule=" + schedule + "]";
	}

}
