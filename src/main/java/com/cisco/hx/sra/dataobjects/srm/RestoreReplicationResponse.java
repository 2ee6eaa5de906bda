/*
 * Carries the restoreReplication results in a RestoreReplicationResults child element, alongside
 * the fields inherited from BaseResponse. The setter fills them before marshalling, and a null
 * value leaves the element out.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of restoreReplication.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RestoreReplicationResponse extends BaseResponse {
	@XmlElement(name = "RestoreReplicationResults")
	private RestoreReplicationResults restoreReplicationResults;

	public RestoreReplicationResponse() {
		super();
	}

	public void setRestoreReplicationResults(RestoreReplicationResults restoreReplicationResults) {
		this.restoreReplicationResults = restoreReplicationResults;
	}
}
