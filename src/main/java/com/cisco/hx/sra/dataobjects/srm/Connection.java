/*
 * Describes one connection that SRM should ask the user for. It carries an id attribute, a title,
 * a hint, the address prompts, and the user name and password prompts as child elements. Each
 * field is set through its setter before marshalling, and fields left null are left out.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * A connection that SRM asks the user for: its address, user name and password prompts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Connection {
	/**
	 * Written as the id attribute of the Connection element.
	 */
	@XmlAttribute(name = "id")
	private String id;

	@XmlElement(name = "Title")
	private Title title;

	@XmlElement(name = "Hint")
	private Hint hint;

	/**
	 * Written as an Addresses wrapper with one Address child per prompt.
	 */
	@XmlElementWrapper(name = "Addresses")
	@XmlElement(name = "Address")
	private List<ConnectionAddress> addresses;

	/**
	 * Username and Password here are prompt objects, not the entered values that CmdConnection
	 * carries.
	 */
	@XmlElement(name = "Username")
	private Username username;

	@XmlElement(name = "Password")
	private Password password;

	public Connection() {
		super();
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(Title title) {
		this.title = title;
	}

	public void setHint(Hint hint) {
		this.hint = hint;
	}

	public void setAddresses(List<ConnectionAddress> addresses) {
		this.addresses = addresses;
	}

	public void setUsername(Username username) {
		this.username = username;
	}

	public void setPassword(Password password) {
		this.password = password;
	}
}
