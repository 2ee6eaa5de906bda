/*
 * Holds one connection read from a request: an id attribute, a wrapped list of cluster addresses,
 * and the user name and password as child elements. The setters let callers replace the
 * credentials after parsing.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * One connection of a request: the cluster addresses and the credentials used for them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CmdConnection {
	/**
	 * Read from the id attribute of the Connection element.
	 */
	@XmlAttribute(name = "id")
	private String id;

	/**
	 * Parsed from an Addresses wrapper with one Address child per entry.
	 */
	@XmlElementWrapper(name = "Addresses")
	@XmlElement(name = "Address")
	private List<CmdConnectionAddress> addresses;

	@XmlElement(name = "Username")
	private String username;

	@XmlElement(name = "Password")
	private String password;

	public CmdConnection() {
		super();
	}

	/**
	 * Returns the parsed list itself, not a copy, and it is null when the request had no Addresses
	 * element.
	 */
	public List<CmdConnectionAddress> getAddresses() {
		return addresses;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
