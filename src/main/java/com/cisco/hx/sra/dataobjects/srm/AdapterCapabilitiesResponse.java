/*
 * Puts the capabilities under the Response root that BaseResponse declares, next to its optional
 * Error element.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of queryCapabilities.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterCapabilitiesResponse extends BaseResponse {
	/**
	 * Left out of the XML while null, for instance when only an error is reported.
	 */
	@XmlElement(name = "AdapterCapabilities")
	private AdapterCapabilities capabilities;

	public AdapterCapabilitiesResponse() {
		super();
	}

	public void setCapabilities(AdapterCapabilities capabilities) {
		this.capabilities = capabilities;
	}
}
