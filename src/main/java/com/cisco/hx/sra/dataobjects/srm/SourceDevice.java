/*
 * Describes one source device as an id attribute plus child elements for its name, state,
 * identity, paired target device, sync data, replication settings and outcome. Setters fill the
 * fields one by one, and JAXB writes each non-null field by field access. The outcome is held in
 * the Success text, an Error and a list of warnings.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * A source device, a replicated datastore on the protected side.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SourceDevice {
	@XmlAttribute(name = "id")
	private String id;

	@XmlElement(name = "Name")
	private String name;

	@XmlElement(name = "State")
	private String state;

	@XmlElement(name = "Identity")
	private Identity identity;

	/**
	 * The paired target device is nested inside this element.
	 */
	@XmlElement(name = "TargetDevice")
	private TargetDevice targetDevice;

	/**
	 * SyncId and Sync are separate elements: the id is a plain string that the getter exposes, and
	 * the DeviceSync object is written as Sync.
	 */
	@XmlElement(name = "SyncId")
	private String syncId;

	@XmlElement(name = "Sync")
	private DeviceSync deviceSync;

	@XmlElement(name = "ReplicationSettings")
	private ReplicationSetting replicationSettings;

	@XmlElement(name = "Success")
	private String success;

	@XmlElement(name = "Error")
	private ErrorResponse error;

	/**
	 * Each warning becomes a Warning element inside one Warnings wrapper. A null list drops the
	 * wrapper, while an empty list writes an empty wrapper.
	 */
	@XmlElementWrapper(name = "Warnings")
	@XmlElement(name = "Warning")
	private List<WarningResponse> warnings;

	public SourceDevice() {
		super();
	}

	public String getId() {
		return id;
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

	public void setTargetDevice(TargetDevice targetDevice) {
		this.targetDevice = targetDevice;
	}

	public String getSyncId() {
		return syncId;
	}

	public void setSyncId(String syncId) {
		this.syncId = syncId;
	}

	public void setDeviceSync(DeviceSync deviceSync) {
		this.deviceSync = deviceSync;
	}

	public ReplicationSetting getReplicationSettings() {
		return replicationSettings;
	}

	public void setReplicationSettings(ReplicationSetting replicationSettings) {
		this.replicationSettings = replicationSettings;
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

	/**
	 * Stores the caller's list itself, so later changes to that list show up in the output.
	 */
	public void setWarnings(List<WarningResponse> warnings) {
		this.warnings = warnings;
	}
}
