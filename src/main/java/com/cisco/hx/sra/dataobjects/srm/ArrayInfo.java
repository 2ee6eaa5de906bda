/*
 * Describes one array as XML under a root element named Array. Its id is an attribute, and its
 * name, model, replication software and list of peer arrays are child elements. JAXB fills the
 * fields directly, and equals, hashCode and toString each use all five fields. Every field has a
 * setter, so changing one after the object is stored as a hash key changes its hash.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Array")
@XmlType(propOrder = { "name", "model", "replSoft", "peerArrays" })
@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayInfo {
	@XmlAttribute(name = "id")
	private String arrayId;
	@XmlElement(name = "Name")
	private String name;
	@XmlElement(name = "Model")
	private ArrayModel model;
	@XmlElement(name = "ReplicationSoftware")
	private ReplicationSoftware replSoft;
	// Peer arrays are written inside a PeerArrays wrapper. A null list omits the wrapper, and an
	// empty list writes it empty.
	@XmlElementWrapper (name = "PeerArrays")
	@XmlElement (name = "PeerArray")
	private List<PeerArrayInfo> peerArrays;
	
	// JAXB uses this no-argument constructor when reading an Array element.
	public ArrayInfo(){
		super();
	}
	public ArrayInfo(String arrayId, String name, ArrayModel model,
			ReplicationSoftware replSoft, List<PeerArrayInfo> peerArrays) {
		super();
		this.arrayId = arrayId;
		this.name = name;
		this.model = model;
		this.replSoft = replSoft;
		this.peerArrays = peerArrays;
	}
	public String getArrayId() {
		return arrayId;
	}
	public void setArrayId(String arrayId) {
		this.arrayId = arrayId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public ReplicationSoftware getReplSoft() {
		return replSoft;
	}
	public void setReplSoft(ReplicationSoftware replSoft) {
		this.replSoft = replSoft;
	}
	public ArrayModel getModel() {
		return model;
	}
	public void setModel(ArrayModel model) {
		this.model = model;
	}
	public List<PeerArrayInfo> getPeerArrays() {
		return peerArrays;
	}
	public void setPeerArrays(List<PeerArrayInfo> peerArrays) {
		this.peerArrays = peerArrays;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds five field hashes in the order arrayId, model, name, peerArrays, replSoft. With
		// every field null the result is 31 to the fifth power, 28629151.
		result = prime * result + ((arrayId == null) ? 0 : arrayId.hashCode());
		result = prime * result + ((model == null) ? 0 : model.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result
				+ ((peerArrays == null) ? 0 : peerArrays.hashCode());
		result = prime * result
				+ ((replSoft == null) ? 0 : replSoft.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ArrayInfo other = (ArrayInfo) obj;
		if (arrayId == null) {
			if (other.arrayId != null)
				return false;
		} else if (!arrayId.equals(other.arrayId))
			return false;
		if (model == null) {
			if (other.model != null)
				return false;
		} else if (!model.equals(other.model))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		// List equality is positional, so the same peers in a different order make two arrays
		// unequal.
		if (peerArrays == null) {
			if (other.peerArrays != null)
				return false;
		} else if (!peerArrays.equals(other.peerArrays))
			return false;
		if (replSoft == null) {
			if (other.replSoft != null)
				return false;
		} else if (!replSoft.equals(other.replSoft))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "ArrayInfo [arrayId=" + arrayId + ", name=" + name + ", model="
				+ model + ", replSoft=" + replSoft + ", peerArrays="
				+ peerArrays + "]";
	}
	
	
	

}
