package com.cisco.hx.sra.services;

import com.cisco.hx.sra.dataobjects.srm.AdapterStringRequest;
import com.cisco.hx.sra.dataobjects.srm.BaseRequest;

/**
 * @description This defines all the methods that need to be implemented
 *              related to Adapter information that are provided to SRM
 * 
 * 
 */

public interface AdapterInfoService {
	/**
	 * Each method reads the response file path from its request and writes its answer there as
	 * XML.
	 */
	public void queryInfo(BaseRequest baseRequest);

	public void queryStrings(AdapterStringRequest adapterQueryStringParams);

	public void queryErrorDefinitions(BaseRequest baseRequest);

	public void queryCapabilities(BaseRequest baseRequest);

	public void queryConnectionParameters(BaseRequest baseRequest);

}
