/*
 * Lists the protocols that the capabilities answer declares under Features.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Features of the adapter: the protocols it supports.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Features {
	/**
	 * Written as a Protocols wrapper with one Protocol child per entry; a null list writes no
	 * wrapper.
	 */
	@XmlElementWrapper(name = "Protocols")
	@XmlElement(name = "Protocol")
	private List<Protocol> protocols;

	public Features() {
		super();
	}

	public void setProtocols(List<Protocol> protocols) {
		this.protocols = protocols;
	}
}
