/*
 * Pairs a target cluster's EntityReference with a ProtectionSchedule and binds the pair to XML
 * through JAXB. It gives the pair value equality, so instances can serve as hash keys, and lists
 * of them can be compared with equals.
 */
package com.cisco.hx.sra.dataobjects.hx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Schedule")
@XmlType(propOrder = { "targetClusterEr", "schedule" })
@XmlAccessorType(XmlAccessType.FIELD)
public class ScheduleInfo {
	@XmlElement(name = "TargetClusterEr")
	private EntityReference targetClusterEr;

	@XmlElement(name = "Schedule")
	private ProtectionSchedule schedule;

	// JAXB needs this no-argument constructor to create the object before it fills the fields
	// while reading XML.
	public ScheduleInfo() {

	}

	public ScheduleInfo(EntityReference targetClusterEr, ProtectionSchedule schedule) {
		this.targetClusterEr = targetClusterEr;
		this.schedule = schedule;
	}

	public EntityReference getTargetClusterEr() {
		return targetClusterEr;
	}

	public void setTargetClusterEr(EntityReference targetClusterEr) {
		this.targetClusterEr = targetClusterEr;
	}

	public ProtectionSchedule getSchedule() {
		return schedule;
	}

	public void setSchedule(ProtectionSchedule schedule) {
		this.schedule = schedule;
	}

	// Combines the two field hashes as 31 * (31 + h(schedule)) + h(targetClusterEr), with a null
	// field counting as 0. It uses the same fields as equals, so equal objects hash alike.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((schedule == null) ? 0 : schedule.hashCode());
		result = prime * result + ((targetClusterEr == null) ? 0 : targetClusterEr.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes rather than using instanceof means a subclass instance never
		// equals a ScheduleInfo.
		if (getClass() != obj.getClass())
			return false;
		ScheduleInfo other = (ScheduleInfo) obj;
		if (schedule == null) {
			if (other.schedule != null)
				return false;
		} else if (!schedule.equals(other.schedule))
			return false;
		if (targetClusterEr == null) {
			if (other.targetClusterEr != null)
				return false;
		} else if (!targetClusterEr.equals(other.targetClusterEr))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ScheduleInfo [targetClusterEr=" + targetClusterEr + ", schedule=" + schedule + "]";
	}

}
