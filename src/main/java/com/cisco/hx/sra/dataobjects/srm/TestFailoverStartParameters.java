/*
 * Carries the TestFailoverStartParameters request as one array id plus lists of target groups and
 * target devices. JAXB binds these fields to XML in the order arrayId, TargetGroups,
 * TargetDevices. Each list is nested under a plural wrapper element. Instances are plain mutable
 * holders that can be compared by value through equals and hashCode.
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
 * Datalayer Object Class for the TestFailoverStart Parameters XML.
 *
 */
@XmlRootElement(name = "TestFailoverStartParameters")
@XmlType(propOrder = {"arrayId", "targetGroups", "targetDevices"})
@XmlAccessorType(XmlAccessType.FIELD)
public class TestFailoverStartParameters {


    // Written as a single ArrayId child element. When reading XML that lacks this element, the
    // field stays null.
    @XmlElement(name = "ArrayId")
    private String arrayId;

    // A null list writes no TargetGroups wrapper, while an empty list writes an empty one.
    @XmlElementWrapper(name = "TargetGroups")
    @XmlElement(name = "TargetGroup")
    private List<TargetGroup> targetGroups;

    @XmlElementWrapper(name = "TargetDevices")
    @XmlElement(name = "TargetDevice")
    private List<TargetDevice> targetDevices;






    // JAXB needs this constructor to create the object when reading XML, and every field starts
    // out null.
    public TestFailoverStartParameters() {}

    // Stores the three references as given, so the caller and this object share the same lists.
    public TestFailoverStartParameters(String arrayId, List<TargetGroup> targetGroups,
            List<TargetDevice> targetDevices) {
        super();
        this.arrayId = arrayId;
        this.targetGroups = targetGroups;
        this.targetDevices = targetDevices;
    }

    public String getArrayId() {
        return arrayId;
    }

    public void setArrayId(String arrayId) {
        this.arrayId = arrayId;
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

    // Hashes arrayId, then targetDevices, then targetGroups, which is not the XML element order;
    // equals uses the same three fields. With all three null the result is 31*31*31 = 29791.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((arrayId == null) ? 0 : arrayId.hashCode());
        result = prime * result + ((targetDevices == null) ? 0 : targetDevices.hashCode());
        result = prime * result + ((targetGroups == null) ? 0 : targetGroups.hashCode());
        return result;
    }

    // The getClass check makes a subclass instance never equal to this class. Lists match when
    // both are null or equal item by item in the same order.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TestFailoverStartParameters other = (TestFailoverStartParameters) obj;
        if (arrayId == null) {
            if (other.arrayId != null)
                return false;
        } else if (!arrayId.equals(other.arrayId))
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
        return "TestFailoverStartParameters [arrayId=" + arrayId + ", targetGroups=" + targetGroups
                + ", targetDevices=" + targetDevices + "]";
    }



}
