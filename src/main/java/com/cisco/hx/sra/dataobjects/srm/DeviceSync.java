/*
 * Reports the state of a sync on one source device: an id attribute plus Status, Progress and
 * RemainingTimeEstimate elements.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * State of a sync started on a source device.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DeviceSync {
	@XmlAttribute(name = "id")
	private String id;

	@XmlElement(name = "Status")
	private String status;

	/**
	 * A primitive int, so Progress is always written, and it reads 0 until set.
	 */
	@XmlElement(name = "Progress")
	private int progress;

	/**
	 * Boxed, so the element is left out until the int setter assigns a value.
	 */
	@XmlElement(name = "RemainingTimeEstimate")
	private Integer remainingTimeEstimate;

	public DeviceSync() {
		super();
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setRemainingTimeEstimate(int remainingTimeEstimate) {
		this.remainingTimeEstimate = remainingTimeEstimate;
	}
}
