/*
 * Keeps every attribute of the Schedule element in one map keyed by qualified name. JAXB fills the
 * map on input and writes it back out on output.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.namespace.QName;

/**
 * Schedule of a replication setting; its attributes are kept as they come.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReplicationSettingSchedule {
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	public ReplicationSettingSchedule() {
		super();
	}

	/**
	 * Returns the field's own map, so callers add or change attributes in place.
	 */
	public Map<QName, String> getOtherAttributes() {
		return otherAttributes;
	}
}
