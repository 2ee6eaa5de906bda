/*
 * Groups the identity fields of the adapter for queryInfo. Each field becomes one child element,
 * and the name and vendor carry their own stringId attribute.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Name, version, vendor, uuid and help URL of the adapter, answered to queryInfo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterInfo {
	@XmlElement(name = "Name")
	private AdapterName name;

	/**
	 * Version is written as plain element text; nothing here checks its format.
	 */
	@XmlElement(name = "Version")
	private String version;

	@XmlElement(name = "Vendor")
	private AdapterVendor vendor;

	@XmlElement(name = "Uuid")
	private String uuid;

	@XmlElement(name = "HelpUrl")
	private String helpUrl;

	public AdapterInfo() {
		super();
	}

	public void setName(AdapterName name) {
		this.name = name;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVendor(AdapterVendor vendor) {
		this.vendor = vendor;
	}

	/**
	 * The setter is named setUUID, but it fills the field that is written as the Uuid element.
	 */
	public void setUUID(String uuid) {
		this.uuid = uuid;
	}

	public void setHelpUrl(String helpUrl) {
		this.helpUrl = helpUrl;
	}
}
