/*
 * Puts the replicated devices for discoverDevices under the Response root, next to its optional
 * Error.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of discoverDevices.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DiscoverDevicesResponse extends BaseResponse {
	/**
	 * Written as ReplicatedDevices, and left out while null.
	 */
	@XmlElement(name = "ReplicatedDevices")
	private ReplicatedDevices replicatedDevices;

	public DiscoverDevicesResponse() {
		super();
	}

	public void setReplicatedDevices(ReplicatedDevices replicatedDevices) {
		this.replicatedDevices = replicatedDevices;
	}
}
