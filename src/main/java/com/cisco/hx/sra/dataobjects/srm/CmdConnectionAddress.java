/*
 * Holds one address of a request connection, with an id attribute and the address as text.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * One cluster address of a connection, as host:port.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CmdConnectionAddress {
	@XmlAttribute(name = "id")
	private String id;

	/**
	 * Taken from the element's text content, such as a host:port string.
	 */
	@XmlValue
	private String value;

	public CmdConnectionAddress() {
		super();
	}

	public String getValue() {
		return value;
	}
}
