package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Results of checkFailover: each target device with its success or error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CheckFailoverResults {
	@XmlElementWrapper(name = "TargetDevices")
	@XmlElement(name = "TargetDevice")
	private List<TargetDevice> targetDevices;

	public CheckFailoverResults() {
		super();
	}

	public void setTargetDevices(List<TargetDevice> targetDevices) {
		this.targetDevices = targetDevices;
	}
}
