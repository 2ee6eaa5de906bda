/*
 * Pairs a Title and a Hint under one element, each written by JAXB as a child element through
 * direct field access; the setters fill them before marshalling.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The password prompt of a connection.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Password {
	@XmlElement(name = "Title")
	private Title title;

	@XmlElement(name = "Hint")
	private Hint hint;

	public Password() {
		super();
	}

	public void setTitle(Title title) {
		this.title = title;
	}

	public void setHint(Hint hint) {
		this.hint = hint;
	}
}
