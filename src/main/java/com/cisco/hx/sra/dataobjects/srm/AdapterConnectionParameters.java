/*
 * Carries the connection prompts for a queryConnectionParameters answer, which are set before
 * marshalling.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * The connections that queryConnectionParameters answers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterConnectionParameters {
	/**
	 * Written as one Connections element with a Connection child per entry; a null list writes no
	 * Connections element.
	 */
	@XmlElementWrapper(name = "Connections")
	@XmlElement(name = "Connection")
	private List<Connection> connections;

	public AdapterConnectionParameters() {
		super();
	}

	public void setConnections(List<Connection> connections) {
		this.connections = connections;
	}
}
