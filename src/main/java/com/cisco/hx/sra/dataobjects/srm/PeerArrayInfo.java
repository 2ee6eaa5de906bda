package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A peer array of a discovered array, with the id of the cluster pair.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PeerArrayInfo {
	@XmlAttribute(name = "id")
	private String id;

	@XmlTransient
	private String clusterPairId;

	public PeerArrayInfo() {
		super();
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setClusterPairId(String clusterPairId) {
		this.clusterPairId = clusterPairId;
	}
}
