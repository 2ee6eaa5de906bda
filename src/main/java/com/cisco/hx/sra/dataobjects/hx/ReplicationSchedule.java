/*
 * Maps a replication schedule to JAXB XML under the root name Schedule, the same root name
 * ProtectionSchedule uses, so the element name alone does not tell the two apart. Fields bind
 * directly in propOrder sequence. TargetClusterEr nests an EntityReference, StartTime is kept as
 * text, and the class has no equals or hashCode.
 */
package com.cisco.hx.sra.dataobjects.hx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No constructor is declared, so JAXB uses the implicit no-argument one to create instances.
 */
@XmlRootElement(name = "Schedule")
@XmlType(propOrder = { "enabled", "intervalInMinutes", "startTime", "targetClusterEr" })
@XmlAccessorType(XmlAccessType.FIELD)
public class ReplicationSchedule {

    @XmlElement(name = "Enabled")
    private boolean enabled;

    @XmlElement(name = "IntervalInMinutes")
    private int intervalInMinutes;

    @XmlElement(name = "StartTime")
    private String startTime;

    @XmlElement(name = "TargetClusterEr")
    private EntityReference targetClusterEr;


    public boolean isEnabled() {
        return enabled;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public int getIntervalInMinutes() {
        return intervalInMinutes;
    }


    public void setIntervalInMinutes(int intervalInMinutes) {
        this.intervalInMinutes = intervalInMinutes;
    }


    public String getStartTime() {
        return startTime;
    }


    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public EntityReference getTargetClusterEr() {
        return targetClusterEr;
    }


    public void setTargetClusterEr(EntityReference targetClusterEr) {
        this.targetClusterEr = targetClusterEr;
    }


    @Override
    public String toString() {
        return "ReplicationSchedule [enabled=" + enabled + ", intervalInMinutes=" + intervalInMinutes + ", startTime=" + startTime
                + ", targetClusterEr=" + targetClusterEr + "]";
    }

}
