/*
 * Holds the parameters of a prepare-restore replication request as XML rooted at
 * PrepareRestoreReplicationParameters: two array identifiers followed by wrapped lists of
 * consistency groups and devices. Because of field access, JAXB reads and writes the private
 * fields directly, so the getters and setters serve only Java callers. JAXB creates instances
 * through the no-argument constructor when unmarshalling. equals and hashCode compare all four
 * fields by value, and a null field matches only a null field.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "PrepareRestoreReplicationParameters")
@XmlType(propOrder = { "arrayId", "peerArrayId", "consistencyGroups", "devices" })
@XmlAccessorType(XmlAccessType.FIELD)
public class PrepareRestoreReplicationParameters {

    @XmlElement(name = "ArrayId")
    private String arrayId;

    @XmlElement(name = "PeerArrayId")
    private String peerArrayId;

    // A null list makes JAXB leave out the ConsistencyGroups wrapper altogether, while an empty
    // list writes an empty wrapper; each entry becomes one ConsistencyGroup child.
    @XmlElementWrapper(name = "ConsistencyGroups")
    @XmlElement(name = "ConsistencyGroup")
    private List<ConsistencyGroup> consistencyGroups;

    // Each SourceDevice entry is written as a Device element inside a Devices wrapper, not as
    // SourceDevice as in the query and replicated-devices types.
    @XmlElementWrapper(name = "Devices")
    @XmlElement(name = "Device")
    private List<SourceDevice> devices;

    public PrepareRestoreReplicationParameters() {

    }

    // The lists are stored by reference, so later changes the caller makes to them show up in this
    // object, its XML and its hashCode.
    public PrepareRestoreReplicationParameters(String arrayId, String peerArrayId, List<ConsistencyGroup> consistencyGroups,
            List<SourceDevice> devices) {
        this.arrayId = arrayId;
        this.peerArrayId = peerArrayId;
        this.consistencyGroups = consistencyGroups;
        this.devices = devices;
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

    public List<SourceDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<SourceDevice> devices) {
        this.devices = devices;
    }

    public List<ConsistencyGroup> getConsistencyGroups() {
        return consistencyGroups;
    }

    public void setConsistencyGroups(List<ConsistencyGroup> consistencyGroups) {
        this.consistencyGroups = consistencyGroups;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((arrayId == null) ? 0 : arrayId.hashCode());
        result = prime * result + ((consistencyGroups == null) ? 0 : consistencyGroups.hashCode());
        result = prime * result + ((devices == null) ? 0 : devices.hashCode());
        result = prime * result + ((peerArrayId == null) ? 0 : peerArrayId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass rather than instanceof means an instance of a subclass never equals an instance
        // of this class.
        if (getClass() != obj.getClass())
            return false;
        PrepareRestoreReplicationParameters other = (PrepareRestoreReplicationParameters) obj;
        if (arrayId == null) {
            if (other.arrayId != null)
                return false;
        } else if (!arrayId.equals(other.arrayId))
            return false;
        // List equality is order sensitive, so the same groups in a different order make two
        // parameter objects unequal.
        if (consistencyGroups == null) {
            if (other.consistencyGroups != null)
                return false;
        } else if (!consistencyGroups.equals(other.consistencyGroups))
            return false;
        if (devices == null) {
            if (other.devices != null)
                return false;
        } else if (!devices.equals(other.devices))
            return false;
        if (peerArrayId == null) {
            if (other.peerArrayId != null)
                return false;
        } else if (!peerArrayId.equals(other.peerArrayId))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "PrepareRestoreReplicationParameters [arrayId=" + arrayId + ", peerArrayId=" + peerArrayId
                + ", consistencyGroups=" + consistencyGroups + ", devices=" + devices + "]";
    }
}
