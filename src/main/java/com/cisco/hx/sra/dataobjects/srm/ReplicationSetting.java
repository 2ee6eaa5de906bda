/*
 * Wraps one ReplicationSettingSchedule as a Schedule child element; the getter and setter read or
 * replace it, and it stays null until set.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Replication setting of a source device.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReplicationSetting {
	@XmlElement(name = "Schedule")
	private ReplicationSettingSchedule schedule;

	public ReplicationSetting() {
		super();
	}

	public ReplicationSettingSchedule getSchedule() {
		return schedule;
	}

	public void setSchedule(ReplicationSettingSchedule schedule) {
		this.schedule = schedule;
	}
}
