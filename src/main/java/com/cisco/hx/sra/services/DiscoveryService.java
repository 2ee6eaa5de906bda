package com.cisco.hx.sra.services;

import com.cisco.hx.sra.dataobjects.srm.BaseRequest;
import com.cisco.hx.sra.dataobjects.srm.DiscoverDevicesRequest;

/**
 * @description This defines all the methods that need to be implemented related 
 * 				to Discovery of arrays and devices
 * 
 *
 */

public interface DiscoveryService 
{
	public void discoverArrays(BaseRequest baseRequest);
	/**
	 * Unlike discoverArrays, device discovery takes its own request type instead of BaseRequest.
	 */
	public void discoverDevices(DiscoverDevicesRequest discoverDevicesRequest);
}
