/*
 * Lists the target devices for checkTestFailoverStart. CheckFailoverResults extends this class, so
 * checkFailover writes the same layout.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Results of checkTestFailoverStart: each target device with its success or error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CheckTestFailoverStartResults {
	/**
	 * Written as a TargetDevices wrapper with one TargetDevice child per entry; a null list writes
	 * no wrapper.
	 */
	@XmlElementWrapper(name = "TargetDevices")
	@XmlElement(name = "TargetDevice")
	private List<TargetDevice> targetDevices;

	public CheckTestFailoverStartResults() {
		super();
	}

	public void setTargetDevices(List<TargetDevice> targetDevices) {
		this.targetDevices = targetDevices;
	}
}
