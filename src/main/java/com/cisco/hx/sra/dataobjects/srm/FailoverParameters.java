/*
 * Holds the XML message FailoverParameters: an ArrayId string plus lists of TargetGroup and
 * TargetDevice entries. JAXB binds these fields directly in the order arrayId, targetGroups,
 * targetDevices. It needs the no-argument constructor to unmarshal the message. The class does not
 * override equals or hashCode, so two instances with identical content compare unequal and hash by
 * identity.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "FailoverParameters")
@XmlType(propOrder = { "arrayId", "targetGroups", "targetDevices" })
@XmlAccessorType(XmlAccessType.FIELD)
public class FailoverParameters {

    @XmlElement(name = "ArrayId")
    private String arrayId;

    // Each list is wrapped, giving a TargetGroups element with repeated TargetGroup children.
    @XmlElementWrapper(name = "TargetGroups")
    @XmlElement(name = "TargetGroup")
    private List<TargetGroup> targetGroups;

    @XmlElementWrapper(name = "TargetDevices")
    @XmlElement(name = "TargetDevice")
    private List<TargetDevice> targetDevices;

    public FailoverParameters() {
        super();
    }

    // Stores the caller's list references directly, so later changes to those lists are visible
    // here.
    public FailoverParameters(String arrayId,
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
    public String toString() {
        // Prints the lists through their own toString methods, and a null list prints as "null".
        return "FailoverParameters [arrayId="
                + arrayId
                + ", targetGroups=" + targetGroups
                + ", targetDevices=" + targetDevices
                + "]";
    }

}
