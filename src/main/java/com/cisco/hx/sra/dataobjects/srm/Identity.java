/*
 * Wraps a single NfsName string as the XML element Identity. JAXB uses direct field access and the
 * no-argument constructor. Equality and hashing depend on that one string alone.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Identity")
@XmlAccessorType(XmlAccessType.FIELD)
public class Identity {

    @XmlElement(name = "NfsName")
    private String nfsName;

    public Identity() {
        super();
    }

    public Identity(String nfsName) {
        super();
        this.nfsName = nfsName;
    }

    /**
     * @return the nfsName
     */
    public String getNfsName() {
        return nfsName;
    }

    /**
     * @param nfsName the nfsName to set
     */
    public void setNfsName(String nfsName) {
        this.nfsName = nfsName;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null name hashes to 31. Otherwise the hash is 31 plus the string's own hash.
        result = prime * result + ((nfsName == null) ? 0 : nfsName.hashCode());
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
        Identity other = (Identity) obj;
        // Two identities with null names are equal to each other.
        if (nfsName == null) {
            if (other.nfsName != null)
                return false;
        } else if (!nfsName.equals(other.nfsName))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "Identity [nfsName=" + nfsName + "]";
    }
}
