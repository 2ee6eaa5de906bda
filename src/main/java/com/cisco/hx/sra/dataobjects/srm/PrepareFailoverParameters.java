/*
 * Holds the XML message PrepareFailoverParameters: an ArrayId string plus lists of
 * ConsistencyGroup and SourceDevice entries. JAXB writes them in the order arrayId,
 * consistencyGroups, sourceDevices. It binds the private fields directly and needs the no-argument
 * constructor to unmarshal. equals, hashCode and toString read the same three fields, so equal
 * objects always hash alike.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "PrepareFailoverParameters")
@XmlType(propOrder = { "arrayId", "consistencyGroups", "sourceDevices" })
@XmlAccessorType(XmlAccessType.FIELD)
public class PrepareFailoverParameters {

    @XmlElement(name = "ArrayId")
    private String arrayId;

    // Each list is nested under a wrapper, such as ConsistencyGroups containing repeated
    // ConsistencyGroup children.
    @XmlElementWrapper(name = "ConsistencyGroups")
    @XmlElement(name = "ConsistencyGroup")
    private List<ConsistencyGroup> consistencyGroups;

    @XmlElementWrapper(name = "SourceDevices")
    @XmlElement(name = "SourceDevice")
    private List<SourceDevice> sourceDevices;

    public PrepareFailoverParameters() {
        super();
    }

    // Keeps references to the given lists rather than copies, and accepts null for any argument.
    public PrepareFailoverParameters(String arrayId,
            List<ConsistencyGroup> consistencyGroups,
            List<SourceDevice> sourceDevices) {
        super();
        this.arrayId = arrayId;
        this.consistencyGroups = consistencyGroups;
        this.sourceDevices = sourceDevices;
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
     * @return the consistencyGroups
     */
    public List<ConsistencyGroup> getConsistencyGroups() {
        // Returns the stored list itself, so callers can change this object's contents through it.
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
        // Fields are folded in with 31 in the order arrayId, consistencyGroups, sourceDevices,
        // each null adding 0. All nulls give 29791. An arrayId with hash h and null lists gives
        // 961 * (31 + h).
        result = prime * result + ((arrayId == null) ? 0 : arrayId.hashCode());
        result = prime * result
                + ((consistencyGroups == null) ? 0 : consistencyGroups
                        .hashCode());
        result = prime * result
                + ((sourceDevices == null) ? 0 : sourceDevices.hashCode());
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
        PrepareFailoverParameters other = (PrepareFailoverParameters) obj;
        if (arrayId == null) {
            if (other.arrayId != null)
                return false;
        } else if (!arrayId.equals(other.arrayId))
            return false;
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
        // Null fields appear as "null", and each list prints through its own toString.
        return "PrepareFailoverParameters [arrayId="
                + arrayId
                + ", consistencyGroups=" + consistencyGroups
                + ", sourceDevices=" + sourceDevices
                + "]";
    }

}
