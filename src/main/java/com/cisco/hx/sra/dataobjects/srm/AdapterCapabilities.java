/*
 * Holds what a queryCapabilities answer lists under its AdapterCapabilities element. With field
 * access, JAXB writes each field under its annotated name, and each list sits inside its wrapper
 * element. Callers fill the object through the setters before marshalling, and a field left null
 * is left out of the XML.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * What queryCapabilities answers: array models, replication software, features and commands.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterCapabilities {
	/**
	 * Written as one ReplicationSoftwares element with a ReplicationSoftware child per entry; an
	 * empty list gives an empty wrapper.
	 */
	@XmlElementWrapper(name = "ReplicationSoftwares")
	@XmlElement(name = "ReplicationSoftware")
	private List<ReplicationSoftware> replSoftwares;

	@XmlElementWrapper(name = "ArrayModels")
	@XmlElement(name = "ArrayModel")
	private List<ArrayModel> arrayModels;

	@XmlElement(name = "Features")
	private Features features;

	/**
	 * Written as one Commands element with a Command child per entry.
	 */
	@XmlElementWrapper(name = "Commands")
	@XmlElement(name = "Command")
	private List<Command> commands;

	public AdapterCapabilities() {
		super();
	}

	public void setArrayModels(List<ArrayModel> arrayModels) {
		this.arrayModels = arrayModels;
	}

	public void setReplSoftwares(List<ReplicationSoftware> replSoftwares) {
		this.replSoftwares = replSoftwares;
	}

	public void setFeatures(Features features) {
		this.features = features;
	}

	public void setCommands(List<Command> commands) {
		this.commands = commands;
	}
}
