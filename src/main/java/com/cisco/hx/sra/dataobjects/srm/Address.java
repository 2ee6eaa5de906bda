package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A cluster address (host or host:port), as used by the sample REST client.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Address {
	@XmlValue
	private String adress;

	public Address() {
		super();
	}

	public String getAdress() {
		return adress;
	}

	public void setAdress(String adress) {
		this.adress = adress;
	}
}
