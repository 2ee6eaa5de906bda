/*
 * Common fields of a command read from XML under a root element named Command: command name,
 * output and status file paths, log directory, log level and a list of connections. Subclasses
 * such as AdapterStringRequest inherit these fields and add their own parameters. Every field has
 * a public getter and setter, and equals, hashCode and toString cover all six.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Command")
@XmlType(propOrder = { "commandName", "responsePath", "statusPath", "logLevel", "logDirPath", "connection" })
@XmlAccessorType(XmlAccessType.FIELD)
public class BaseRequest {
	@XmlElement(name = "Name")
	private String commandName;
	@XmlElement (name = "OutputFile")
	private String responsePath;
	@XmlElement (name = "StatusFile")
	private String statusPath;
	@XmlElement (name = "LogDirectory")
	private String logDirPath;	
	@XmlElement (name = "LogLevel")
	private String logLevel;
	// Connections are wrapped in a Connections element that holds one Connection per entry. If the
	// wrapper is missing from the input, the list stays null rather than empty.
	@XmlElementWrapper (name = "Connections")
	@XmlElement (name = "Connection")
	private List<CmdConnection> connection;
	
	public BaseRequest()
	{
		super();
	}
	
	// Parameters come in the order commandName, responsePath, statusPath, logDirPath, logLevel,
	// connection. Five of them are adjacent Strings, so passing two of them in swapped order still
	// compiles.
	public BaseRequest(String commandName, String responsePath, String statusPath, String logDirPath, String logLevel, List<CmdConnection> connection) 
	{
		super();
		this.commandName = commandName;
		this.responsePath = responsePath;
		this.statusPath = statusPath;
		this.logDirPath = logDirPath;
		this.logLevel = logLevel;
		this.connection = connection;
	}
	
	public List<CmdConnection> getConnection() {
		return connection;
	}

	public void setConnection(List<CmdConnection> connection) {
		this.connection = connection;
	}

	public String getCommandName() {
		return commandName;
	}

	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}

	public String getResponsePath() {
		return responsePath;
	}

	public void setResponsePath(String responsePath) {
		this.responsePath = responsePath;
	}

	public String getStatusPath() {
		return statusPath;
	}

	public void setStatusPath(String statusPath) {
		this.statusPath = statusPath;
	}

	public String getLogDirPath() {
		return logDirPath;
	}

	public void setLogDirPath(String logDirPath) {
		this.logDirPath = logDirPath;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes fields in alphabetical name order, not XML order. With all six null the result is
		// 31 to the sixth power, 887503681, which still fits in an int.
		result = prime * result
				+ ((commandName == null) ? 0 : commandName.hashCode());
		result = prime * result
				+ ((connection == null) ? 0 : connection.hashCode());
		result = prime * result
				+ ((logDirPath == null) ? 0 : logDirPath.hashCode());
		result = prime * result
				+ ((logLevel == null) ? 0 : logLevel.hashCode());
		result = prime * result
				+ ((responsePath == null) ? 0 : responsePath.hashCode());
		result = prime * result
				+ ((statusPath == null) ? 0 : statusPath.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact runtime-class check means a subclass such as AdapterStringRequest never equals
		// a plain BaseRequest, even when all six fields match.
		if (getClass() != obj.getClass())
			return false;
		BaseRequest other = (BaseRequest) obj;
		if (commandName == null) {
			if (other.commandName != null)
				return false;
		} else if (!commandName.equals(other.commandName))
			return false;
		// The connection lists must hold equal elements in the same order. A null list differs
		// from an empty one.
		if (connection == null) {
			if (other.connection != null)
				return false;
		} else if (!connection.equals(other.connection))
			return false;
		if (logDirPath == null) {
			if (other.logDirPath != null)
				return false;
		} else if (!logDirPath.equals(other.logDirPath))
			return false;
		if (logLevel == null) {
			if (other.logLevel != null)
				return false;
		} else if (!logLevel.equals(other.logLevel))
			return false;
		if (responsePath == null) {
			if (other.responsePath != null)
				return false;
		} else if (!responsePath.equals(other.responsePath))
			return false;
		if (statusPath == null) {
			if (other.statusPath != null)
				return false;
		} else if (!statusPath.equals(other.statusPath))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "BaseRequest [commandName=" + commandName + ", responsePath="
				+ responsePath + ", statusPath=" + statusPath
				+ ", logDirPath=" + logDirPath + ", logLevel=" + logLevel
				+ ", connection=" + connection + "]";
	}
	
	
}
