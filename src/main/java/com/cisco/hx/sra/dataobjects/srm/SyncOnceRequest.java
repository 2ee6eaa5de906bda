/*
 * Maps the Command root element of a syncOnce call; the parameters come from the
 * SyncOnceParameters child, and the getter returns null when it is absent.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The syncOnce request: the Command with its SyncOnceParameters.
 */
@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class SyncOnceRequest extends BaseRequest {
	@XmlElement(name = "SyncOnceParameters")
	private SyncOnceParameters syncOnceParameters;

	public SyncOnceRequest() {
		super();
	}

	public SyncOnceParameters getSyncOnceParams() {
		return syncOnceParameters;
	}
}
