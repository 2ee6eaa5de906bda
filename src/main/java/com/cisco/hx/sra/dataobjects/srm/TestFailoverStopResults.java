/*
 * Carries the TestFailoverStopResults reply as lists of target groups, target devices and storage
 * ports. JAXB writes them in that order, each inside its own wrapper element. Its shape matches
 * the start-side results class under a different root element. Getters and setters expose the
 * stored lists without copying.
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
 * Datalayer Object Class for the TestFailoverStop Results XML.
 *
 */
@XmlRootElement(name = "TestFailoverStopResults")
@XmlType(propOrder = {"targetGroups", "targetDevices", "storagePorts"})
@XmlAccessorType(XmlAccessType.FIELD)
public class TestFailoverStopResults {

    // A null value drops the TargetGroups wrapper from the output, while an empty list leaves an
    // empty wrapper.
    @XmlElementWrapper(name = "TargetGroups")
    @XmlElement(name = "TargetGroup")
    private List<TargetGroup> targetGroups;

    @XmlElementWrapper(name = "TargetDevices")
    @XmlElement(name = "TargetDevice")
    private List<TargetDevice> targetDevices;

    // Comes last in the XML, after TargetGroups and TargetDevices, under a StoragePorts wrapper.
    @XmlElementWrapper(name = "StoragePorts")
    @XmlElement(name = "StoragePort")
    private List<StoragePort> storagePorts;




    // Lets JAXB build an empty instance before filling it from XML; each list is null at first.
    public TestFailoverStopResults() {}

    // Assigns the given lists directly, without making copies.
    public TestFailoverStopResults(List<TargetGroup> targetGroups, List<TargetDevice> targetDevices,
            List<StoragePort> storagePorts) {
        super();
        this.targetGroups = targetGroups;
        this.targetDevices = targetDevices;
        this.storagePorts = storagePorts;
    }

    public List<StoragePort> getStoragePorts() {
        return storagePorts;
    }

    public void setStoragePorts(List<StoragePort> storagePorts) {
        this.storagePorts = storagePorts;
    }

    public List<TargetGroup> getTargetGroups() {
        return targetGroups;
    }

    public void setTargetGroups(List<TargetGroup> targetGroups) {
        this.targetGroups = targetGroups;
    }

    public List<TargetDevice> getTargetDevices() {
        return targetDevices;
    }

    public void setTargetDevices(List<TargetDevice> targetDevices) {
        this.targetDevices = targetDevices;
    }

    // Hashes storagePorts, targetDevices and targetGroups in that order as 31*result plus the
    // field hash, counting null as 0, so three null lists give 31*31*31 = 29791.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((storagePorts == null) ? 0 : storagePorts.hashCode());
        result = prime * result + ((targetDevices == null) ? 0 : targetDevices.hashCode());
        result = prime * result + ((targetGroups == null) ? 0 : targetGroups.hashCode());
        return result;
    }

    // Matches only an object of exactly this class. Each list must be null on both sides or equal
    // in order under List.equals.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TestFailoverStopResults other = (TestFailoverStopResults) obj;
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
        if (targetGroups == null) {
            if (other.targetGroups != null)
                return false;
        } else if (!targetGroups.equals(other.targetGroups))
            return false;
        return true;
    }
    @Override
    public String toString() {
        return "TestFailoverStopResults [targetGroups=" + targetGroups + ", targetDevices="
                + targetDevices + ", storagePorts=" + storagePorts + "]";
    }


}
