/*
 * Wraps one ReplicationSchedule for JAXB XML binding under a root element named Schedule. Because
 * of field access, JAXB reads and writes the field directly, so the getter and setter serve only
 * Java callers.
 */
package com.cisco.hx.sra.dataobjects.hx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Schedule")
@XmlAccessorType(XmlAccessType.FIELD)
public class STCLIScheduleInfo {
	@XmlElement(name = "ReplicationSchedule")
	private ReplicationSchedule replicationSchedule;

	public ReplicationSchedule getReplicationSchedule() {
		return replicationSchedule;
	}

	public void setReplicationSchedule(ReplicationSchedule replicationSchedule) {
		this.replicationSchedule = replicationSchedule;
	}

	@Override
	public String toString() {
		return "STCLIScheduleInfo [replicationSchedule=" + replicationSchedule + "]";
	}

}
