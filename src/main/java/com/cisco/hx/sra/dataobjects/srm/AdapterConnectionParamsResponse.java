/*
 * Puts the connection parameters under the Response root that BaseResponse declares, next to its
 * optional Error.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of queryConnectionParameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterConnectionParamsResponse extends BaseResponse {
	/**
	 * Written as ConnectionParameters, and left out while null.
	 */
	@XmlElement(name = "ConnectionParameters")
	private AdapterConnectionParameters params;

	public AdapterConnectionParamsResponse() {
		super();
	}

	public void setParams(AdapterConnectionParameters params) {
		this.params = params;
	}
}
