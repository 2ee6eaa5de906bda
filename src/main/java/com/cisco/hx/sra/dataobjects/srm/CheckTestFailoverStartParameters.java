/*
 * Holds the fields of the XML message CheckTestFailoverStartParameters: one ArrayId string plus
 * lists of TargetGroup and TargetDevice entries. JAXB reads and writes the private fields directly
 * and emits them in the order arrayId, targetGroups, targetDevices. When unmarshalling, JAXB needs
 * the no-argument constructor to create the object before it fills in the fields. equals, hashCode
 * and toString all read these same three fields, so they stay consistent with one another.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "CheckTestFailoverStartParameters")
@XmlType(propOrder = { "arrayId", "targetGroups", "targetDevices" })
@XmlAccessorType(XmlAccessType.FIELD)
public class CheckTestFailoverStartParameters {

    @XmlElement(name = "ArrayId")
    private String arrayId;

    // Each list sits under a wrapper element, giving TargetGroups with repeated TargetGroup
    // children.
    @XmlElementWrapper(name = "TargetGroups")
    @XmlElement(name = "TargetGroup")
    private List<TargetGroup> targetGroups;

    @XmlElementWrapper(name = "TargetDevices")
    @XmlElement(name = "TargetDevice")
    private List<TargetDevice> targetDevices;

    public CheckTestFailoverStartParameters() {
        super();
    }

    // Keeps the list references as given rather than copies, so later changes the caller makes to
    // those lists show through this object.
    public CheckTestFailoverStartParameters(String arrayId,
            List<TargetGroup> targetGroups, List<TargetDevice> targetDevices) {
        super();
        this.arrayId = arrayId;
        this.targetGroups = targetGroups;
        this.targetDevices = targetDevices;
    }

    /**
     * @return the arrayId
     */
    public String getArrayId() {
        return arrayId;
    }

    /**
     * @param arrayId the arrayId to set
     */
    public void setArrayId(String arrayId) {
        this.arrayId = arrayId;
    }

    /**
     * @return the targetGroups
     */
    public List<TargetGroup> getTargetGroups() {
        // Hands out the stored list itself, so adding to it changes this object's equality and
        // hash.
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
        // Folds each field in with the multiplier 31, and a null field adds 0. With all three
        // fields null the result is 31 * (31 * (31 * 1)) = 29791. targetDevices is mixed in before
        // targetGroups.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((arrayId == null) ? 0 : arrayId.hashCode());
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
        // Comparing exact runtime classes, rather than using instanceof, means no subclass
        // instance is ever equal to this one.
        if (getClass() != obj.getClass())
            return false;
        CheckTestFailoverStartParameters other = (CheckTestFailoverStartParameters) obj;
        if (arrayId == null) {
            if (other.arrayId != null)
                return false;
        } else if (!arrayId.equals(other.arrayId))
            return false;
        // List equality depends on element order and on each element's own equals, so the same
        // devices listed in a different order compare unequal.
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
        return "CheckTestFailoverStartParameters [arrayId="
                + arrayId
                + ", targetGroups=" + targetGroups
                + ", targetDevices=" + targetDevices + "]";
    }

}
