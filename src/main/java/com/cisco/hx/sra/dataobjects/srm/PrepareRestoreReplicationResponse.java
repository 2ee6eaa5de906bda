package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Response of prepareRestoreReplication, which carries only its error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PrepareRestoreReplicationResponse extends BaseResponse {
	public PrepareRestoreReplicationResponse() {
		super();
	}
}
