/*
 * Describes one target device as an element with key and id attributes and child elements for
 * name, state, identity, snapshot, recovery point and outcome. Setters fill the fields, and JAXB
 * writes each non-null field by field access. Only the key and the error have getters.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * A target device, a datastore on the recovery side, known by its key and, once promoted, its id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TargetDevice {
	/**
	 * The key and the id are separate attributes, and either may be left null.
	 */
	@XmlAttribute(name = "key")
	private String key;

	@XmlAttribute(name = "id")
	private String id;

	@XmlElement(name = "Name")
	private String name;

	@XmlElement(name = "State")
	private String state;

	@XmlElement(name = "Identity")
	private Identity identity;

	@XmlElement(name = "Snapshot")
	private DeviceSnapshot snapshot;

	/**
	 * RecoveryPoint carries its own id and time.
	 */
	@XmlElement(name = "RecoveryPoint")
	private RecoveryPoint recoveryPoint;

	@XmlElement(name = "Success")
	private String success;

	@XmlElement(name = "Error")
	private ErrorResponse error;

	/**
	 * A null list drops the Warnings wrapper, while an empty list writes the wrapper without
	 * Warning children.
	 */
	@XmlElementWrapper(name = "Warnings")
	@XmlElement(name = "Warning")
	private List<WarningResponse> warnings;

	public TargetDevice() {
		super();
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setIdentity(Identity identity) {
		this.identity = identity;
	}

	public void setSnapshot(DeviceSnapshot snapshot) {
		this.snapshot = snapshot;
	}

	public void setRecoveryPoint(RecoveryPoint recoveryPoint) {
		this.recoveryPoint = recoveryPoint;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public ErrorResponse getError() {
		return error;
	}

	public void setError(ErrorResponse error) {
		this.error = error;
	}

	public void setWarnings(List<WarningResponse> warnings) {
		this.warnings = warnings;
	}
}
