/*
 * Holds the XML message PrepareFailoverResults, made of three wrapped lists: ConsistencyGroups,
 * SourceDevices and StoragePorts, written in that order. JAXB sets the private fields directly
 * after building the object with the no-argument constructor. The constructor and setters store
 * list references as given, so the object shares its lists with whoever supplied them. Value
 * equality and hashing cover all three lists.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "PrepareFailoverResults")
@XmlType(propOrder = { "consistencyGroups", "sourceDevices", "storagePorts" })
@XmlAccessorType(XmlAccessType.FIELD)
public class PrepareFailoverResults {

    @XmlElementWrapper(name = "ConsistencyGroups")
    @XmlElement(name = "ConsistencyGroup")
    private List<ConsistencyGroup> consistencyGroups;

    @XmlElementWrapper(name = "SourceDevices")
    @XmlElement(name = "SourceDevice")
    private List<SourceDevice> sourceDevices;

    // Produces a StoragePorts wrapper holding repeated StoragePort children, and the order of the
    // children is kept.
    @XmlElementWrapper(name = "StoragePorts")
    @XmlElement(name = "StoragePort")
    private List<StoragePort> storagePorts;

    public PrepareFailoverResults() {
        super();
    }

    // No defensive copies are made and nulls are allowed, so a null list later makes the getter
    // return null.
    public PrepareFailoverResults(List<ConsistencyGroup> consistencyGroups,
            List<SourceDevice> sourceDevices, List<StoragePort> storagePorts) {
        super();
        this.consistencyGroups = consistencyGroups;
        this.sourceDevices = sourceDevices;
        this.storagePorts = storagePorts;
    }

    /**
     * @return the storagePorts
     */
    public List<StoragePort> getStoragePorts() {
        // Returns the shared list, so edits through it change this object's equality and hash.
        return storagePorts;
    }

    /**
     * @param storagePorts the storagePorts to set
     */
    public void setStoragePorts(List<StoragePort> storagePorts) {
        this.storagePorts = storagePorts;
    }

    /**
     * @return the consistencyGroups
     */
    public List<ConsistencyGroup> getConsistencyGroups() {
        return consistencyGroups;
    }

    /**
     * @param consistencyGroups the consistencyGroups to set
     */
    public void setConsistencyGroups(List<ConsistencyGroup> consistencyGroups) {
        this.consistencyGroups = consistencyGroups;
    }

    /**
     * @return the sourceDevices
     */
    public List<SourceDevice> getSourceDevices() {
        return sourceDevices;
    }

    /**
     * @param sourceDevices the sourceDevices to set
     */
    public void setSourceDevices(List<SourceDevice> sourceDevices) {
        this.sourceDevices = sourceDevices;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Mixes consistencyGroups, sourceDevices and storagePorts in the same order as the XML, a
        // null list adding 0. All null gives 29791. Because an empty List hashes to 1, replacing a
        // null storagePorts with an empty list raises the result by 1.
        result = prime * result
                + ((consistencyGroups == null) ? 0 : consistencyGroups
                        .hashCode());
        result = prime * result
                + ((sourceDevices == null) ? 0 : sourceDevices.hashCode());
        result = prime * result
                + ((storagePorts == null) ? 0 : storagePorts.hashCode());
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
        PrepareFailoverResults other = (PrepareFailoverResults) obj;
        // Null lists match only other null lists, so a null and an empty list are unequal.
        if (consistencyGroups == null) {
            if (other.consistencyGroups != null)
                return false;
        } else if (!consistencyGroups.equals(other.consistencyGroups))
            return false;
        if (sourceDevices == null) {
            if (other.sourceDevices != null)
                return false;
        } else if (!sourceDevices.equals(other.sourceDevices))
            return false;
        // List equals compares the elements pairwise in order, using StoragePort's own equals.
        if (storagePorts == null) {
            if (other.storagePorts != null)
                return false;
        } else if (!storagePorts.equals(other.storagePorts))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // String concatenation prints any null list as "null" instead of throwing.
        return "PrepareFailoverResults [consistencyGroups="
                + consistencyGroups
                + ", sourceDevices=" + sourceDevices
                + ", storagePorts="
                + storagePorts
                + "]";
    }
}
