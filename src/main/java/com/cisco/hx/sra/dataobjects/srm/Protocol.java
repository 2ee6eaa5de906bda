/*
 * Holds one protocol name that JAXB writes as the text content of its element, with no attributes
 * or children.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A storage protocol the adapter supports.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Protocol {
	@XmlValue
	private String name;

	public Protocol() {
		super();
	}

	public void setName(String name) {
		this.name = name;
	}
}
