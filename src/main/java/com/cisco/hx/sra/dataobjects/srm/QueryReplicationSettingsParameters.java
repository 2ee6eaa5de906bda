/*
 * Describes a replication-settings query as XML rooted at QueryReplicationSettingsParameters: the
 * local and peer array identifiers, then wrapped lists of consistency groups, source devices,
 * target groups and target devices. JAXB binds the six private fields directly and writes them in
 * propOrder order, whatever order the accessors are declared in. The six-argument constructor
 * assigns each argument unchanged. equals, hashCode and toString all cover the six fields, so
 * adding a field means updating propOrder, the constructor, equals, hashCode and toString
 * together.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "QueryReplicationSettingsParameters")
@XmlType(propOrder = { "arrayId", "peerArrayId", "consistencyGroups", "sourceDevices", "targetGroups", "targetDevices" })
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryReplicationSettingsParameters {

    @XmlElement(name = "ArrayId")
    private String arrayId;
    
    @XmlElement(name = "PeerArrayId")
    private String peerArrayId;
    
    @XmlElementWrapper(name = "ConsistencyGroups")
    @XmlElement(name = "ConsistencyGroup")
    private List<ConsistencyGroup> consistencyGroups;

    // Unlike the prepare-restore types, entries here are written as SourceDevice elements inside a
    // SourceDevices wrapper.
    @XmlElementWrapper(name = "SourceDevices")
    @XmlElement(name = "SourceDevice")
    private List<SourceDevice> sourceDevices;

    // A null list leaves out the TargetGroups wrapper, while an empty list writes an empty one;
    // the same holds for TargetDevices below.
    @XmlElementWrapper(name = "TargetGroups")
    @XmlElement(name = "TargetGroup")
    private List<TargetGroup> targetGroups;

    @XmlElementWrapper(name = "TargetDevices")
    @XmlElement(name = "TargetDevice")
    private List<TargetDevice> targetDevices;

    public QueryReplicationSettingsParameters() {

    }

    // Each argument is stored as given, so the lists stay shared with the caller and null
    // arguments leave the matching wrappers out of the XML.
    public QueryReplicationSettingsParameters(String arrayId, String peerArrayId, List<ConsistencyGroup> consistencyGroups,
            List<SourceDevice> sourceDevices, List<TargetGroup> targetGroups, List<TargetDevice> targetDevices) {

        this.arrayId = arrayId;
        this.peerArrayId = peerArrayId;
        this.consistencyGroups = consistencyGroups;
        this.sourceDevices = sourceDevices;
        this.targetGroups = targetGroups;
        this.targetDevices = targetDevices;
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

    public String getArrayId() {
        return arrayId;
    }

    public void setArrayId(String arrayId) {
        this.arrayId = arrayId;
    }

    public String getPeerArrayId() {
        return peerArrayId;
    }

    public void setPeerArrayId(String peerArrayId) {
        this.peerArrayId = peerArrayId;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((arrayId == null) ? 0 : arrayId.hashCode());
        result = prime * result + ((consistencyGroups == null) ? 0 : consistencyGroups.hashCode());
        result = prime * result + ((peerArrayId == null) ? 0 : peerArrayId.hashCode());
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
        // The getClass check means a subclass instance is never equal to a plain instance, even
        // with identical fields.
        if (getClass() != obj.getClass())
            return false;
        QueryReplicationSettingsParameters other = (QueryReplicationSettingsParameters) obj;
        // Fields are compared in the same alphabetical order as hashCode, and the first mismatch
        // returns false; null equals only null, and lists must hold equal elements in the same
        // order.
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
        if (peerArrayId == null) {
            if (other.peerArrayId != null)
                return false;
        } else if (!peerArrayId.equals(other.peerArrayId))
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
        // Lists the fields in propOrder order, rendering each list through its elements' own
        // toString.
        return "QueryReplicationSettingsParameters [arrayId=" + arrayId + ", peerArrayId=" + peerArrayId
                + ", consistencyGroups=" + consistencyGroups + ", sourceDevices=" + sourceDevices + ", targetGroups="
                + targetGroups + ", targetDevices=" + targetDevices + "]";
    }

    
}
