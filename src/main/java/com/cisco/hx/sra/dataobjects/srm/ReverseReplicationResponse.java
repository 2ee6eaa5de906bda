/*
 * Carries the reverseReplication results in a ReverseReplicationResults child element, alongside
 * the fields inherited from BaseResponse. The setter fills them before marshalling, and a null
 * value leaves the element out.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of reverseReplication.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReverseReplicationResponse extends BaseResponse {
	@XmlElement(name = "ReverseReplicationResults")
	private ReverseReplicationResults reverseReplicationResults;

	public ReverseReplicationResponse() {
		super();
	}

	public void setReverseReplicationResults(ReverseReplicationResults reverseReplicationResults) {
		this.reverseReplicationResults = reverseReplicationResults;
	}
}
