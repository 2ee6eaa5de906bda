/*
 * Holds one WarningDefinition XML element: a numeric code as an attribute plus child elements for
 * description, fix hint, array IP address and array id. JAXB binds the fields directly. propOrder
 * sets the child element order, and the attribute is not listed there because it is not a child
 * element. equals and hashCode use all five fields.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Datalayer Object Class for the Warning definition XML.
 *
 */
@XmlRootElement(name = "WarningDefinition")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"description", "fixHint", "arrayIPAddress", "arrayId"})
public class WarningDefinition {

    // Child element of type Description. When reading XML without this element, the field stays
    // null.
    @XmlElement(name = "Description")
    private Description description;

    @XmlElement(name = "FixHint")
    private FixHint fixHint;

    // Stored as the code attribute on the WarningDefinition element itself. Being a primitive int,
    // it is 0 when the attribute is missing on read, and it is always written.
    @XmlAttribute(name = "code")
    private int warningCode;

    // Both string elements follow Description and FixHint in the output. When either is null, its
    // element is left out.
    @XmlElement(name = "ArrayIPAddress")
    private String arrayIPAddress;

    @XmlElement(name = "ArrayId")
    private String arrayId;


    // JAXB builds the object through this constructor; the references start null and warningCode
    // starts at 0.
    public WarningDefinition() {}

    // Sets all five fields from the arguments, keeping the Description and FixHint references as
    // passed.
    public WarningDefinition(Description description, FixHint fixHint, int warningCode,
            String arrayIPAddress, String arrayId) {
        super();
        this.description = description;
        this.fixHint = fixHint;
        this.warningCode = warningCode;
        this.arrayIPAddress = arrayIPAddress;
        this.arrayId = arrayId;
    }

    public String getArrayIPAddress() {
        return arrayIPAddress;
    }

    public void setArrayIPAddress(String arrayIPAddress) {
        this.arrayIPAddress = arrayIPAddress;
    }

    public String getArrayId() {
        return arrayId;
    }

    public void setArrayId(String arrayId) {
        this.arrayId = arrayId;
    }


    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public FixHint getFixHint() {
        return fixHint;
    }

    public void setFixHint(FixHint fixHint) {
        this.fixHint = fixHint;
    }

    public int getWarningCode() {
        return warningCode;
    }

    public void setWarningCode(int warningCode) {
        this.warningCode = warningCode;
    }

    // Folds in arrayIPAddress, arrayId, description and fixHint as 31*result plus the hash, or 0
    // for null, then adds warningCode as it is. With every reference null and code 5: 31^4 =
    // 923521, and 31*923521 + 5 = 28629156.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((arrayIPAddress == null) ? 0 : arrayIPAddress.hashCode());
        result = prime * result + ((arrayId == null) ? 0 : arrayId.hashCode());
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        result = prime * result + ((fixHint == null) ? 0 : fixHint.hashCode());
        result = prime * result + warningCode;
        return result;
    }

    // Compares the same five fields that hashCode uses, with nulls matching only nulls.
    // Description and FixHint are compared through their own equals.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        WarningDefinition other = (WarningDefinition) obj;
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
        if (fixHint == null) {
            if (other.fixHint != null)
                return false;
        } else if (!fixHint.equals(other.fixHint))
            return false;
        if (warningCode != other.warningCode)
            return false;
        return true;
    }

    // Shows the description, fix hint and code only.
    @Override
    public String toString() {
        return "WarningDefinition [description=" + description + ", fixHint=" + fixHint
                + ", warningCode=" + warningCode + "]";
    }




}
