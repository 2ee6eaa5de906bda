package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Progress of the running command, written to the request's StatusFile as "ProgressUpdate".
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class StatusResponse {
	@XmlElement(name = "Percentage")
	private int percentage;

	public StatusResponse() {
		super();
	}

	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}
}
