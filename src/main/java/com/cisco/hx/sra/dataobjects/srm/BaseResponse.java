package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root "Response" of every answer written to the request's OutputFile. A failed command
 * carries its error code here; the subclasses add the results of their command.
 */
@XmlRootElement(name = "Response")
@XmlAccessorType(XmlAccessType.FIELD)
public class BaseResponse {
	@XmlElement(name = "Error")
	private ErrorResponse error;

	public BaseResponse() {
		super();
	}

	public ErrorResponse getError() {
		return error;
	}

	public void setError(ErrorResponse error) {
		this.error = error;
	}
}
