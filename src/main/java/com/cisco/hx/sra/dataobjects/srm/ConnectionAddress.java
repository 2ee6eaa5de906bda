/*
 * Describes one address prompt of a connection: an id attribute with a Title and a Hint child.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The address prompt of a connection.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConnectionAddress {
	/**
	 * Written as the id attribute of the Address element.
	 */
	@XmlAttribute(name = "id")
	private String id;

	/**
	 * Title and Hint are left out of the XML while null.
	 */
	@XmlElement(name = "Title")
	private Title title;

	@XmlElement(name = "Hint")
	private Hint hint;

	public ConnectionAddress() {
		super();
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(Title title) {
		this.title = title;
	}

	public void setHint(Hint hint) {
		this.hint = hint;
	}
}
