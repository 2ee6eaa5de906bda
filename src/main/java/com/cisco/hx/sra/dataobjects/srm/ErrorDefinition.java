/*
 * Describes one error reported in XML as an ErrorDefinition element. The Description and FixHint
 * child objects, the array IP address and the array id are written as elements in that order. The
 * numeric code is written as an attribute on the element itself. JAXB binds the fields directly
 * and needs the no-argument constructor to rebuild the object. equals and hashCode cover all five
 * fields, the int code included.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ErrorDefinition")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "description", "fixHint", "arrayIPAddress", "arrayId" })
public class ErrorDefinition {

    @XmlElement(name = "Description")
    private Description description;

    @XmlElement(name = "FixHint")
    private FixHint fixHint;

    // Being a primitive int, the code is 0 whenever it has not been set, for example when an
    // unmarshalled element carries no code attribute.
    @XmlAttribute(name = "code")
    private int errorCode;

    @XmlElement(name = "ArrayIPAddress")
    private String arrayIPAddress;

    @XmlElement(name = "ArrayId")
    private String arrayId;

    public ErrorDefinition() {
        super();
    }

    // Description and FixHint are stored by reference, with no copying and no null check.
    public ErrorDefinition(Description description, FixHint fixHint,
            int errorCode, String arrayIPAddress, String arrayId) {
        super();
        this.description = description;
        this.fixHint = fixHint;
        this.errorCode = errorCode;
        this.arrayIPAddress = arrayIPAddress;
        this.arrayId = arrayId;
    }

    /**
     * @return the arrayIPAddress
     */
    public String getArrayIPAddress() {
        return arrayIPAddress;
    }

    /**
     * @param arrayIPAddress the arrayIPAddress to set
     */
    public void setArrayIPAddress(String arrayIPAddress) {
        this.arrayIPAddress = arrayIPAddress;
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
     * @return the description
     */
    public Description getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * @return the fixHint
     */
    public FixHint getFixHint() {
        return fixHint;
    }

    /**
     * @param fixHint the fixHint to set
     */
    public void setFixHint(FixHint fixHint) {
        this.fixHint = fixHint;
    }

    /**
     * @return the errorCode
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode the errorCode to set
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int hashCode() {
        // Order of mixing is arrayIPAddress, arrayId, description, errorCode, fixHint, with a null
        // adding 0. With every reference null and code 5, the steps are 31, 961, 29791, then 29791
        // * 31 + 5 = 923526, and finally 923526 * 31 = 28629306.
        final int prime = 31;
        int result = 1;
        result = prime
                * result
                + ((arrayIPAddress == null) ? 0 : arrayIPAddress.hashCode());
        result = prime * result + ((arrayId == null) ? 0 : arrayId.hashCode());
        // The result relies on Description's own hashCode, which must agree with its equals for
        // this class to hash correctly.
        result = prime * result
                + ((description == null) ? 0 : description.hashCode());
        result = prime * result + errorCode;
        result = prime * result + ((fixHint == null) ? 0 : fixHint.hashCode());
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
        ErrorDefinition other = (ErrorDefinition) obj;
        if (arrayIPAddress == null) {
            if (other.arrayIPAddress != null)
                return false;
        } else if (!arrayIPAddress.equals(other.arrayIPAddress))
            return false;
        if (arrayId == null) {
            if (other.arrayId != null)
                return false;
        } else if (!arrayId.equals(other.arrayId))
            return false;
        if (description == null) {
            if (other.description != null)
                return false;
        } else if (!description.equals(other.description))
            return false;
        // Compared with == because the code is a primitive, so no null case arises.
        if (errorCode != other.errorCode)
            return false;
        if (fixHint == null) {
            if (other.fixHint != null)
                return false;
        } else if (!fixHint.equals(other.fixHint))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // The nested description and fixHint print through their own toString methods, and null
        // references print as "null".
        return "ErrorDefinition [description=" + description + ", fixHint="
                + fixHint + ", errorCode=" + errorCode + ", arrayIPAddress="
                + arrayIPAddress + ", arrayId=" + arrayId + "]";
    }
}
