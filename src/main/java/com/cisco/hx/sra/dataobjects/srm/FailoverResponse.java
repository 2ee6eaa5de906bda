/*
 * Puts the failover results under the Response root, next to its optional Error element.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of failover.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FailoverResponse extends BaseResponse {
	/**
	 * Written as FailoverResults, and left out while null.
	 */
	@XmlElement(name = "FailoverResults")
	private FailoverResults failoverResults;

	public FailoverResponse() {
		super();
	}

	public void setFailoverResults(FailoverResults failoverResults) {
		this.failoverResults = failoverResults;
	}
}
