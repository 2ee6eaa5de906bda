/*
 * Holds the adapter vendor as one XML element whose text is the vendor name, with the id of its
 * localized string as an attribute.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * Vendor of the adapter, with the id of its localized string.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterVendor {
	/**
	 * Written as the stringId attribute; it is left out while null.
	 */
	@XmlAttribute(name = "stringId")
	private String stringId;

	/**
	 * Becomes the element's text content.
	 */
	@XmlValue
	private String stringName;

	public AdapterVendor() {
		super();
	}

	public void setStringId(String stringId) {
		this.stringId = stringId;
	}

	public void setStringName(String stringName) {
		this.stringName = stringName;
	}
}
