/*
 * Carries the prepareFailover results as a PrepareFailoverResults child element, alongside the
 * fields inherited from BaseResponse; the setter fills them before JAXB marshals the object.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of prepareFailover.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PrepareFailoverResponse extends BaseResponse {
	@XmlElement(name = "PrepareFailoverResults")
	private PrepareFailoverResults prepareFailoverResults;

	public PrepareFailoverResponse() {
		super();
	}

	public void setPrepareFailoverResults(PrepareFailoverResults prepareFailoverResults) {
		this.prepareFailoverResults = prepareFailoverResults;
	}
}
