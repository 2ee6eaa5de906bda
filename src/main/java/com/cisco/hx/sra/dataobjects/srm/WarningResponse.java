package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * A warning reported to SRM by its code, or by a description and fix hint of its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WarningResponse {
	@XmlAttribute(name = "code")
	private int code;

	@XmlElement(name = "Description")
	private String description;

	@XmlElement(name = "FixHint")
	private String fixHint;

	public WarningResponse() {
		super();
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFixHint(String fixHint) {
		this.fixHint = fixHint;
	}
}
