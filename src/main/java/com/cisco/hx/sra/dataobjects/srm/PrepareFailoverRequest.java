/*
 * Maps the Command root element of a prepareFailover call onto an object that JAXB fills by field
 * access. Callers read the parameters through the getter, since the class has no setter.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The prepareFailover request: the Command with its PrepareFailoverParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class PrepareFailoverRequest extends BaseRequest {
	@XmlElement(name = "PrepareFailoverParameters")
	private PrepareFailoverParameters prepareFailoverParameters;

	public PrepareFailoverRequest() {
		super();
	}

	public PrepareFailoverParameters getPrepareFailoverParameters() {
		return prepareFailoverParameters;
	}
}
