package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * Hint of a connection prompt, with the id of its localized string.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Hint {
	@XmlAttribute(name = "stringId")
	private String stringId;

	@XmlValue
	private String value;

	public Hint() {
		super();
	}

	public void setStringId(String stringId) {
		this.stringId = stringId;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
