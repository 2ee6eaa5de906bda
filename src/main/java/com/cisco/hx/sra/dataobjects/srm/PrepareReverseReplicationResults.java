/*
 * Carries the result of a prepare-reverse replication call as XML rooted at
 * PrepareReverseReplicationResults, with wrapped lists of consistency groups and devices and
 * nothing else. JAXB binds the fields directly, uses the no-argument constructor when
 * unmarshalling and writes ConsistencyGroups before Devices. equals and hashCode treat the two
 * lists as the whole identity of the object.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "PrepareReverseReplicationResults")
@XmlType(propOrder = { "consistencyGroups", "devices" })
@XmlAccessorType(XmlAccessType.FIELD)
public class PrepareReverseReplicationResults {

    @XmlElementWrapper(name = "ConsistencyGroups")
    @XmlElement(name = "ConsistencyGroup")
    private List<ConsistencyGroup> consistencyGroups;

    // Each device is written as a Device element inside Devices; a null list leaves the wrapper
    // out, while an empty list writes an empty wrapper.
    @XmlElementWrapper(name = "Devices")
    @XmlElement(name = "Device")
    private List<SourceDevice> devices;
    
    public PrepareReverseReplicationResults() {

    }

    // Assigns both lists as given, so changes the caller makes to them later are visible here.
    public PrepareReverseReplicationResults(List<ConsistencyGroup> consistencyGroups, List<SourceDevice> devices) {
        super();
        this.consistencyGroups = consistencyGroups;
        this.devices = devices;
    }
    
    public List<ConsistencyGroup> getConsistencyGroups() {
        return consistencyGroups;
    }

    public void setConsistencyGroups(List<ConsistencyGroup> consistencyGroups) {
        this.consistencyGroups = consistencyGroups;
    }

    public List<SourceDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<SourceDevice> devices) {
        this.devices = devices;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((consistencyGroups == null) ? 0 : consistencyGroups.hashCode());
        result = prime * result + ((devices == null) ? 0 : devices.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass rules out subclasses and PrepareRestoreReplicationResults alike, even when
        // their lists match.
        if (getClass() != obj.getClass())
            return false;
        PrepareReverseReplicationResults other = (PrepareReverseReplicationResults) obj;
        // Groups are compared before devices, and the first mismatch returns false; element
        // equality comes from each element's own equals.
        if (consistencyGroups == null) {
            if (other.consistencyGroups != null)
                return false;
        } else if (!consistencyGroups.equals(other.consistencyGroups))
            return false;
        if (devices == null) {
            if (other.devices != null)
                return false;
        } else if (!devices.equals(other.devices))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Prints each list through its own toString, so a null list shows as null and an empty one
        // as [].
        return "PrepareReverseReplicationResults [consistencyGroups=" + consistencyGroups + ", devices=" + devices + "]";
    }
    
}
