/*
 * Carries the prepareReverseReplication results in a PrepareReverseReplicationResults child
 * element, alongside the fields inherited from BaseResponse; the setter fills them before JAXB
 * marshals the object.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response of prepareReverseReplication.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PrepareReverseReplicationResponse extends BaseResponse {
	/**
	 * When this is left null, JAXB leaves the element out of the output.
	 */
	@XmlElement(name = "PrepareReverseReplicationResults")
	private PrepareReverseReplicationResults prepareReverseReplicationResults;

	public PrepareReverseReplicationResponse() {
		super();
	}

	public void setPrepareReverseReplicationResults(PrepareReverseReplicationResults prepareReverseReplicationResults) {
		this.prepareReverseReplicationResults = prepareReverseReplicationResults;
	}
}
