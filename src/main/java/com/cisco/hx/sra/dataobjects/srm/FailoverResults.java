/*
 * Holds the XML message FailoverResults, made of three wrapped lists: TargetGroups, TargetDevices
 * and StoragePorts, written in that order. The class has no single-value field. JAXB fills the
 * lists through direct field access after creating the object with the no-argument constructor.
 * Value equality and hashing cover all three lists.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "FailoverResults")
@XmlType(propOrder = { "targetGroups", "targetDevices", "storagePorts" })
@XmlAccessorType(XmlAccessType.FIELD)
public class FailoverResults {

    @XmlElementWrapper(name = "TargetGroups")
    @XmlElement(name = "TargetGroup")
    private List<TargetGroup> targetGroups;

    @XmlElementWrapper(name = "TargetDevices")
    @XmlElement(name = "TargetDevice")
    private List<TargetDevice> targetDevices;

    // Wrapped like the other two lists, this gives a StoragePorts element holding repeated
    // StoragePort children.
    @XmlElementWrapper(name = "StoragePorts")
    @XmlElement(name = "StoragePort")
    private List<StoragePort> storagePorts;

    public FailoverResults() {
        super();
    }

    // The three list arguments are stored as given, without copies and without null checks.
    public FailoverResults(List<TargetGroup> targetGroups,
            List<TargetDevice> targetDevices, List<StoragePort> storagePorts) {
        super();
        this.targetGroups = targetGroups;
        this.targetDevices = targetDevices;
        this.storagePorts = storagePorts;
    }

    /**
     * @return the storagePorts
     */
    public List<StoragePort> getStoragePorts() {
        // Returns the live list, so changes made through it alter this object's equality and hash.
        return storagePorts;
    }

    /**
     * @param storagePorts the storagePorts to set
     */
    public void setStoragePorts(List<StoragePort> storagePorts) {
        this.storagePorts = storagePorts;
    }

    /**
     * @return the targetGroups
     */
    public List<TargetGroup> getTargetGroups() {
        return targetGroups;
    }

    /**
     * @param targetGroups the targetGroups to set
     */
    public void setTargetGroups(List<TargetGroup> targetGroups) {
        this.targetGroups = targetGroups;
    }

    /**
     * @return the targetDevices
     */
    public List<TargetDevice> getTargetDevices() {
        return targetDevices;
    }

    /**
     * @param targetDevices the targetDevices to set
     */
    public void setTargetDevices(List<TargetDevice> targetDevices) {
        this.targetDevices = targetDevices;
    }

    @Override
    public int hashCode() {
        // Mixes storagePorts first, then targetDevices, then targetGroups, which is the reverse of
        // the XML order; a null list adds 0. With all three null the hash is 29791. An empty list
        // adds 1, because an empty List hashes to 1, so an empty list and a null list give
        // different results.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((storagePorts == null) ? 0 : storagePorts.hashCode());
        result = prime * result
                + ((targetDevices == null) ? 0 : targetDevices.hashCode());
        result = prime * result
                + ((targetGroups == null) ? 0 : targetGroups.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        FailoverResults other = (FailoverResults) obj;
        // A null list and an empty list are not equal, since null only matches null.
        if (storagePorts == null) {
            if (other.storagePorts != null)
                return false;
        } else if (!storagePorts.equals(other.storagePorts))
            return false;
        if (targetDevices == null) {
            if (other.targetDevices != null)
                return false;
        } else if (!targetDevices.equals(other.targetDevices))
            return false;
        // List equality depends on element order and on TargetGroup's own equals.
        if (targetGroups == null) {
            if (other.targetGroups != null)
                return false;
        } else if (!targetGroups.equals(other.targetGroups))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "FailoverResults [targetGroups="
                + targetGroups
                + ", targetDevices=" + targetDevices
                + ", storagePorts="
                + storagePorts + "]";
    }
}
