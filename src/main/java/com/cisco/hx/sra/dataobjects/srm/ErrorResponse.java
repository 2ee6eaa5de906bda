package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * An error reported to SRM as its code. The texts for the code are in the error definitions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ErrorResponse {
	@XmlAttribute(name = "code")
	private int code;

	public ErrorResponse() {
		super();
	}

	public void setCode(int code) {
		this.code = code;
	}
}
