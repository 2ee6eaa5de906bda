/*
 * Describes an array model for the capabilities answer. The name and vendor go to the XML, while
 * the product version is kept for Java callers only.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * An array model with its vendor and the product version the array runs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayModel {
	@XmlElement(name = "Name")
	private String name;

	/**
	 * Because of XmlTransient this value is never written or read as XML; it can only be reached
	 * through its getter and setter.
	 */
	@XmlTransient
	private String productVersion;

	/**
	 * Written as a Vendor element with a stringId attribute and the vendor name as text.
	 */
	@XmlElement(name = "Vendor")
	private ArrayVendor vendor;

	public ArrayModel() {
		super();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	public void setVendor(ArrayVendor vendor) {
		this.vendor = vendor;
	}
}
