/*
 * Carries the result of a prepare-restore replication call as XML rooted at
 * PrepareRestoreReplicationResults, holding only the consistency group and device lists and no
 * array identifiers. JAXB binds the two private fields directly, builds instances through the
 * no-argument constructor and writes the lists in propOrder order. equals and hashCode compare
 * both lists by value, with null matching only null.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "PrepareRestoreReplicationResults")
@XmlType(propOrder = { "consistencyGroups", "devices" })
@XmlAccessorType(XmlAccessType.FIELD)
public class PrepareRestoreReplicationResults {

    @XmlElementWrapper(name = "ConsistencyGroups")
    @XmlElement(name = "ConsistencyGroup")
    private List<ConsistencyGroup> consistencyGroups;

    // Entries go out as Device elements under a Devices wrapper; a null list drops the wrapper,
    // while an empty one writes it with no children.
    @XmlElementWrapper(name = "Devices")
    @XmlElement(name = "Device")
    private List<SourceDevice> devices;

    public PrepareRestoreReplicationResults() {

    }
    
    // Both lists are kept by reference, not copied, so the caller and this object share them.
    public PrepareRestoreReplicationResults(List<ConsistencyGroup> consistencyGroups, List<SourceDevice> devices) {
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
        // The getClass check keeps this type unequal to PrepareReverseReplicationResults even when
        // both hold the same lists.
        if (getClass() != obj.getClass())
            return false;
        PrepareRestoreReplicationResults other = (PrepareRestoreReplicationResults) obj;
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
        return "PrepareRestoreReplicationResults [consistencyGroups=" + consistencyGroups + ", devices=" + devices + "]";
    }

}
