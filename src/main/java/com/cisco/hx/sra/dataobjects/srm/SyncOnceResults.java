/*
 * Holds the content of a SyncOnceResults XML document as two lists, consistency groups and then
 * source devices. JAXB reads and writes these fields directly, and the order in propOrder fixes
 * their element order. Each list sits inside its own wrapper element, and the package's schema
 * settings qualify every element with its namespace.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Datalayer Object Class for the SyncOnce Results XML.
 *
 */
@XmlRootElement(name = "SyncOnceResults")
@XmlType(propOrder = {"consistencyGroups", "sourceDevices"})
@XmlAccessorType(XmlAccessType.FIELD)
public class SyncOnceResults {


    // If this list is null, no ConsistencyGroups wrapper is written. If it is empty, an empty
    // wrapper is written. When reading XML that has no such wrapper, the field stays null.
    @XmlElementWrapper(name = "ConsistencyGroups")
    @XmlElement(name = "ConsistencyGroup")
    private List<ConsistencyGroup> consistencyGroups;

    @XmlElementWrapper(name = "SourceDevices")
    @XmlElement(name = "SourceDevice")
    private List<SourceDevice> sourceDevices;



    // JAXB calls this constructor to create the object before it fills the fields, so both lists
    // start out null.
    public SyncOnceResults() {}

    // Keeps the caller's list references, so later changes to those lists also show up in this
    // object.
    public SyncOnceResults(List<ConsistencyGroup> consistencyGroups,
            List<SourceDevice> sourceDevices) {
        super();
        this.consistencyGroups = consistencyGroups;
        this.sourceDevices = sourceDevices;
    }

    public List<ConsistencyGroup> getConsistencyGroups() {
        return consistencyGroups;
    }

    public void setConsistencyGroups(List<ConsistencyGroup> consistencyGroups) {
        this.consistencyGroups = consistencyGroups;
    }

    public List<SourceDevice> getSourceDevices() {
        return sourceDevices;
    }

    public void setSourceDevices(List<SourceDevice> sourceDevices) {
        this.sourceDevices = sourceDevices;
    }

    // Multiplies the running total by 31 and adds each list's hash, counting null as 0. With both
    // lists null the result is 31*(31*1+0)+0 = 961.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((consistencyGroups == null) ? 0 : consistencyGroups.hashCode());
        result = prime * result + ((sourceDevices == null) ? 0 : sourceDevices.hashCode());
        return result;
    }

    // Equal only to an object of exactly this class whose lists match. A match means both are null
    // or they are equal by List.equals, which compares items in order.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SyncOnceResults other = (SyncOnceResults) obj;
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
        return true;
    }
    @Override
    public String toString() {
        return "SyncOnceResults [consistencyGroups=" + consistencyGroups + ", sourceDevices="
                + sourceDevices + "]";
    }

}
