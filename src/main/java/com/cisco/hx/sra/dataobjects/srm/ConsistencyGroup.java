package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A consistency group of source devices. HX replicates datastores one by one, so no group is
 * filled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConsistencyGroup {
	public ConsistencyGroup() {
		super();
	}
}
