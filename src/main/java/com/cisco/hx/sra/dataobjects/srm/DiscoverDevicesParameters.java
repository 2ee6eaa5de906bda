/*
 * Carries the two identifiers of the XML message DiscoverDevicesParameters, the ArrayId and the
 * PeerArrayId. JAXB binds the fields directly in that order and uses the no-argument constructor
 * when unmarshalling. Value equality and hashing cover both strings and treat null as a legitimate
 * value.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "DiscoverDevicesParameters")
@XmlType(propOrder = { "arrayId", "peerArrayId"})
@XmlAccessorType(XmlAccessType.FIELD)
public class DiscoverDevicesParameters {

    @XmlElement(name = "ArrayId")
    private String arrayId;

    @XmlElement(name = "PeerArrayId")
    private String peerArrayId;

    public DiscoverDevicesParameters() {
        super();
    }

    // Either id may be null, and no check is made here.
    public DiscoverDevicesParameters(String arrayId, String peerArrayId) {
        super();
        this.arrayId = arrayId;
        this.peerArrayId = peerArrayId;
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
     * @return the peerArrayId
     */
    public String getPeerArrayId() {
        return peerArrayId;
    }

    /**
     * @param peerArrayId the peerArrayId to set
     */
    public void setPeerArrayId(String peerArrayId) {
        this.peerArrayId = peerArrayId;
    }

    @Override
    public int hashCode() {
        // With both ids null the hash is 31 * (31 * 1) = 961. Setting arrayId to a string whose
        // hash is h gives 31 * (31 + h) instead.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((arrayId == null) ? 0 : arrayId.hashCode());
        result = prime * result
                + ((peerArrayId == null) ? 0 : peerArrayId.hashCode());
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
        DiscoverDevicesParameters other = (DiscoverDevicesParameters) obj;
        // Two nulls count as equal here, and a null never equals a non-null string.
        if (arrayId == null) {
            if (other.arrayId != null)
                return false;
        } else if (!arrayId.equals(other.arrayId))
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
        // A null id prints as the text "null".
        return "DiscoverDevicesParameters [arrayId=" + arrayId
                + ", peerArrayId=" + peerArrayId + "]";
    }
}
