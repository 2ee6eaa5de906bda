/*
 * Describes a snapshot of a target device for a test failover, with an id attribute and Identity
 * and RecoveryPoint children.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * A snapshot of a target device presented for a test failover.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DeviceSnapshot {
	/**
	 * Written as the id attribute of the element.
	 */
	@XmlAttribute(name = "id")
	private String id;

	@XmlElement(name = "Identity")
	private Identity identity;

	/**
	 * Has both a getter and a setter, so callers can read the recovery point back after setting
	 * it.
	 */
	@XmlElement(name = "RecoveryPoint")
	private RecoveryPoint recoveryPoint;

	public DeviceSnapshot() {
		super();
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdentity(Identity identity) {
		this.identity = identity;
	}

	public RecoveryPoint getRecoveryPoint() {
		return recoveryPoint;
	}

	public void setRecoveryPoint(RecoveryPoint recoveryPoint) {
		this.recoveryPoint = recoveryPoint;
	}
}
