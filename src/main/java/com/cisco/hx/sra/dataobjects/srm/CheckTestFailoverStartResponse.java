/*
 * Puts the checkTestFailoverStart results under the Response root, next to its optional Error
 * element.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of checkTestFailoverStart.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CheckTestFailoverStartResponse extends BaseResponse {
	/**
	 * Written as CheckTestFailoverStartResults, and left out while null.
	 */
	@XmlElement(name = "CheckTestFailoverStartResults")
	private CheckTestFailoverStartResults checkTestFailoverStartResults;

	public CheckTestFailoverStartResponse() {
		super();
	}

	public void setCheckTestFailoverStartResults(CheckTestFailoverStartResults checkTestFailoverStartResults) {
		this.checkTestFailoverStartResults = checkTestFailoverStartResults;
	}
}
