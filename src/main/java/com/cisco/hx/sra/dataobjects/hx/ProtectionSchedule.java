/*
 * Maps a protection schedule to and from an XML element named Schedule through JAXB. The four
 * private fields are bound directly as the Enabled, IntervalInMinutes, StartTime and QuiesceType
 * elements, in that order. The no-argument constructor lets JAXB create instances, and the
 * four-argument one builds a complete value. equals and hashCode cover all four fields.
 */
package com.cisco.hx.sra.dataobjects.hx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Schedule")
@XmlType(propOrder = { "enabled", "intervalInMinutes", "startTime", "quiesceType" })
@XmlAccessorType(XmlAccessType.FIELD)
public class ProtectionSchedule {

    @XmlElement(name = "Enabled")
    private boolean enabled;

    @XmlElement(name = "IntervalInMinutes")
    private int intervalInMinutes;

    // StartTime is a long here, while ReplicationSchedule keeps it as a String.
    @XmlElement(name = "StartTime")
    private long startTime;

    @XmlElement(name = "QuiesceType")
    private String quiesceType;


    public ProtectionSchedule() {
        super();
    }


    public ProtectionSchedule(boolean enabled, int intervalInMinutes, long startTime, String quiesceType) {
        super();
        this.enabled = enabled;
        this.intervalInMinutes = intervalInMinutes;
        this.startTime = startTime;
        this.quiesceType = quiesceType;
    }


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


    public long getStartTime() {
        return startTime;
    }


    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    public String getQuiesceType() {
        return quiesceType;
    }


    public void setQuiesceType(String quiesceType) {
        this.quiesceType = quiesceType;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = prime * result + (enabled ? 1231 : 1237);
        result = prime * result + intervalInMinutes;
        result = prime * result + ((quiesceType == null) ? 0 : quiesceType.hashCode());
        // Folds the 64-bit start time into 32 bits by XORing its upper and lower halves, as
        // Long.hashCode does. Example: enabled true, interval 60, null quiesceType and start 0
        // give 1262, 39182, 1214642, then 37653902.
        result = prime * result + (int) (startTime ^ (startTime >>> 32));
        return result;
    }


    // Compares the primitive fields with != and quiesceType with null-safe equals, after checking
    // that the runtime class is exactly the same.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ProtectionSchedule other = (ProtectionSchedule) obj;
        if (enabled != other.enabled)
            return false;
        if (intervalInMinutes != other.intervalInMinutes)
            return false;
        if (quiesceType == null) {
            if (other.quiesceType != null)
                return false;
        } else if (!quiesceType.equals(other.quiesceType))
            return false;
        if (startTime != other.startTime)
            return false;
        return true;
    }


    @Override
    public String toString() {
        return "ProtectionSchedule [enabled=" + enabled + ", intervalInMinutes=" + intervalInMinutes + ", startTime=" + startTime
                + ", quiesceType=" + quiesceType + "]";
    }

}
