/*
 * Holds the text of an error or warning definition as element content.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Text of an error or warning definition.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Description {
	/**
	 * Filled from the element's text.
	 */
	@XmlValue
	private String descriptionText;

	public Description() {
		super();
	}

	public String getDescriptionText() {
		return descriptionText;
	}
}
