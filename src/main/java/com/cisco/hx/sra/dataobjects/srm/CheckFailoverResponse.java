/*
 * Puts the checkFailover results under the Response root, next to its optional Error.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of checkFailover.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CheckFailoverResponse extends BaseResponse {
	/**
	 * Written as CheckFailoverResults, with the TargetDevices layout that CheckFailoverResults
	 * takes from its parent class.
	 */
	@XmlElement(name = "CheckFailoverResults")
	private CheckFailoverResults checkFailoverResults;

	public CheckFailoverResponse() {
		super();
	}

	public void setCheckFailoverResults(CheckFailoverResults checkFailoverResults) {
		this.checkFailoverResults = checkFailoverResults;
	}
}
