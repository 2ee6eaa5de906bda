/*
 * Read from a Command root element. It adds the DiscoverDevicesParameters child to whatever
 * BaseRequest declares.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The discoverDevices request: the Command with its DiscoverDevicesParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class DiscoverDevicesRequest extends BaseRequest {
	@XmlElement(name = "DiscoverDevicesParameters")
	private DiscoverDevicesParameters discoverDevicesParameters;

	public DiscoverDevicesRequest() {
		super();
	}

	/**
	 * Its name differs from the element, but it returns the DiscoverDevicesParameters child, and
	 * null when that child is absent.
	 */
	public DiscoverDevicesParameters getParameters() {
		return discoverDevicesParameters;
	}
}
