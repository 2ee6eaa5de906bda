/*
 * Holds a recovery point's id, written as an attribute, and its time, written as a Time child
 * element; JAXB reads both fields directly.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The point in time a device was recovered from.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RecoveryPoint {
	@XmlAttribute(name = "id")
	private String id;

	/**
	 * The time is kept as a string, so no date parsing or formatting happens here.
	 */
	@XmlElement(name = "Time")
	private String time;

	public RecoveryPoint() {
		super();
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
