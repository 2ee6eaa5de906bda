package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A storage protocol the adapter supports.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Protocol {
	@XmlElement(name = "Name")
	private String name;

	public Protocol() {
		super();
	}

	public void setName(String name) {
		this.name = name;
	}
}
