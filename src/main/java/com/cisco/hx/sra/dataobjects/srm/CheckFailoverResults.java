package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Results of checkFailover: each target device with its success or error, as checkTestFailoverStart
 * answers them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CheckFailoverResults extends CheckTestFailoverStartResults {

	public CheckFailoverResults() {
		super();
	}
}
