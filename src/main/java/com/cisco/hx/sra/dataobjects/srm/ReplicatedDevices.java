/*
 * Lists replicated storage objects as XML rooted at ReplicatedDevices: wrapped lists of
 * consistency groups, target groups, source devices, target devices and storage ports, with no
 * array identifiers. JAXB binds the five private fields directly, creates instances through the
 * no-argument constructor and writes the wrappers in propOrder order. equals and hashCode cover
 * all five lists, comparing them by value and by element order.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ReplicatedDevices")
@XmlType(propOrder = { "consistencyGroups", "targetGroups", "sourceDevices", "targetDevices", "ports" })
@XmlAccessorType(XmlAccessType.FIELD)
public class ReplicatedDevices {

    @XmlElementWrapper(name = "ConsistencyGroups")
    @XmlElement(name = "ConsistencyGroup")
    private List<ConsistencyGroup> consistencyGroups;

    @XmlElementWrapper(name = "TargetGroups")
    @XmlElement(name = "TargetGroup")
    private List<TargetGroup> targetGroups;

    @XmlElementWrapper(name = "SourceDevices")
    @XmlElement(name = "SourceDevice")
    private List<SourceDevice> sourceDevices;

    @XmlElementWrapper(name = "TargetDevices")
    @XmlElement(name = "TargetDevice")
    private List<TargetDevice> targetDevices;

    // The Java field is ports, while the XML wrapper is StoragePorts and each entry is a
    // StoragePort; a null list omits the wrapper.
    @XmlElementWrapper(name = "StoragePorts")
    @XmlElement(name = "StoragePort")
    private List<StoragePort> ports;

    public ReplicatedDevices() {

    }

    // Takes the lists in propOrder order, not accessor order, and stores them by reference without
    // copying.
    public ReplicatedDevices(List<ConsistencyGroup> consistencyGroups, List<TargetGroup> targetGroups,
            List<SourceDevice> sourceDevices, List<TargetDevice> targetDevices, List<StoragePort> ports) {

        this.consistencyGroups = consistencyGroups;
        this.targetGroups = targetGroups;
        this.sourceDevices = sourceDevices;
        this.targetDevices = targetDevices;
        this.ports = ports;
    }

    public List<StoragePort> getPorts() {
        return ports;
    }

    public void setPorts(List<StoragePort> ports) {
        this.ports = ports;
    }

    public List<ConsistencyGroup> getConsistencyGroups() {
        return consistencyGroups;
    }

    public void setConsistencyGroups(List<ConsistencyGroup> consistencyGroups) {
        this.consistencyGroups = consistencyGroups;
    }

    public List<TargetGroup> getTargetGroups() {
        return targetGroups;
    }

    public void setTargetGroups(List<TargetGroup> targetGroups) {
        this.targetGroups = targetGroups;
    }

    public List<SourceDevice> getSourceDevices() {
        return sourceDevices;
    }

    public void setSourceDevices(List<SourceDevice> sourceDevices) {
        this.sourceDevices = sourceDevices;
    }

    public List<TargetDevice> getTargetDevices() {
        return targetDevices;
    }

    public void setTargetDevices(List<TargetDevice> targetDevices) {
        this.targetDevices = targetDevices;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((consistencyGroups == null) ? 0 : consistencyGroups.hashCode());
        result = prime * result + ((ports == null) ? 0 : ports.hashCode());
        result = prime * result + ((sourceDevices == null) ? 0 : sourceDevices.hashCode());
        result = prime * result + ((targetDevices == null) ? 0 : targetDevices.hashCode());
        result = prime * result + ((targetGroups == null) ? 0 : targetGroups.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass instead of instanceof keeps subclass instances unequal to this class.
        if (getClass() != obj.getClass())
            return false;
        ReplicatedDevices other = (ReplicatedDevices) obj;
        if (consistencyGroups == null) {
            if (other.consistencyGroups != null)
                return false;
        } else if (!consistencyGroups.equals(other.consistencyGroups))
            return false;
        // ports is checked second, after consistencyGroups, matching the alphabetical order used
        // by hashCode; two null lists count as equal.
        if (ports == null) {
            if (other.ports != null)
                return false;
        } else if (!ports.equals(other.ports))
            return false;
        if (sourceDevices == null) {
            if (other.sourceDevices != null)
                return false;
        } else if (!sourceDevices.equals(other.sourceDevices))
            return false;
        if (targetDevices == null) {
            if (other.targetDevices != null)
                return false;
        } else if (!targetDevices.equals(other.targetDevices))
            return false;
        if (targetGroups == null) {
            if (other.targetGroups != null)
                return false;
        } else if (!targetGroups.equals(other.targetGroups))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Prints the fields in propOrder order; null lists appear as null and empty ones as [].
        return "ReplicatedDevices [consistencyGroups=" + consistencyGroups + ", targetGroups=" + targetGroups
                + ", sourceDevices=" + sourceDevices + ", targetDevices=" + targetDevices + ", ports=" + ports + "]";
    }
    
}
