/*
 * Describes one command in the capabilities answer: a name attribute, plus an optional
 * ExecutionLocation element and an optional Locales list.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * A command the adapter offers, with the locales or the execution location it declares.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Command {
	/**
	 * Written as the name attribute of the Command element.
	 */
	@XmlAttribute(name = "name")
	private String name;

	/**
	 * Left out of the XML while null, so a command can declare locales only.
	 */
	@XmlElement(name = "ExecutionLocation")
	private String executionLocation;

	/**
	 * Written as a Locales wrapper with one Locale child per entry, and left out while null.
	 */
	@XmlElementWrapper(name = "Locales")
	@XmlElement(name = "Locale")
	private List<Locale> locales;

	public Command() {
		super();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setExecutionLocation(String executionLocation) {
		this.executionLocation = executionLocation;
	}

	public void setLocales(List<Locale> locales) {
		this.locales = locales;
	}
}
