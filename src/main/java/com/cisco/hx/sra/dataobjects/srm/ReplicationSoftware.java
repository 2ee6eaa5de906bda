/*
 * Describes replication software by a Name and a Version child element, both plain strings that
 * the setters fill; the class has no getters.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Name and version of the replication software.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReplicationSoftware {
	@XmlElement(name = "Name")
	private String name;

	@XmlElement(name = "Version")
	private String version;

	public ReplicationSoftware() {
		super();
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
