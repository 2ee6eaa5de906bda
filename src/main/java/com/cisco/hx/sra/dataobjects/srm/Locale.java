/*
 * Wraps a single locale id that JAXB writes as the id attribute of its element.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A locale that queryStrings answers for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Locale {
	@XmlAttribute(name = "id")
	private String id;

	/**
	 * JAXB needs this no-argument constructor; it leaves the id null.
	 */
	public Locale() {
		super();
	}

	public Locale(String id) {
		super();
		this.id = id;
	}
}
