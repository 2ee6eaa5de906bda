/*
 * Describes one storage port by an id attribute and a Type child element, both plain strings that
 * the setters fill and JAXB writes by field access.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * A storage port of the array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class StoragePort {
	@XmlAttribute(name = "id")
	private String id;

	@XmlElement(name = "Type")
	private String type;

	public StoragePort() {
		super();
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}
}
