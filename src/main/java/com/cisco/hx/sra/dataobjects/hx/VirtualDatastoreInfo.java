/*
 * Describes a datastore by an EntityReference, a URL string, a mount summary string and a mor
 * string, with value equality over all four. It can be built empty and filled through setters, or
 * set in one step with the four-argument constructor. Either way, equals and hashCode read the
 * same four fields.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class VirtualDatastoreInfo {
	private EntityReference entityRef;
	private String url;
	private String mountSummary;
	private String mor;


	/**
	 * Leaves all four fields null until the setters fill them.
	 */
	public VirtualDatastoreInfo() {

	}

	/**
	 * The argument order is entityRef, url, mountSummary, mor. All arguments after the first are
	 * Strings, so swapped arguments still compile and silently land in the wrong fields.
	 */
	public VirtualDatastoreInfo(EntityReference entityRef,String url,
			String mountSummary,String mor) {

		this.entityRef = entityRef;
		this.url = url;
		this.mountSummary = mountSummary;
		this.mor = mor;


	}

	public String getMor() {
		return mor;
	}

	public void setMor(String mor) {
		this.mor = mor;
	}
	public EntityReference getEntityRef() {
		return entityRef;
	}

	public void setEntityRef(EntityReference entityRef) {
		this.entityRef = entityRef;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMountSummary() {
		return mountSummary;
	}

	public void setMountSummary(String mountSummary) {
		this.mountSummary = mountSummary;
	}

	/**
	 * Folds the four hashes in the order entityRef, mor, mountSummary, url as result = 31 * result
	 * + h, starting from 1 with null counting as 0. String fields hash by content, so two objects
	 * with equal text hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((entityRef == null) ? 0 : entityRef.hashCode());
		result = prime * result + ((mor == null) ? 0 : mor.hashCode());
		result = prime * result + ((mountSummary == null) ? 0 : mountSummary.hashCode());
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	/**
	 * Checks the fields in the same order as hashCode and returns false at the first mismatch,
	 * treating two nulls as equal and one null as unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		VirtualDatastoreInfo other = (VirtualDatastoreInfo) obj;
		if (entityRef == null) {
			if (other.entityRef != null)
				return false;
		} else if (!entityRef.equals(other.entityRef))
			return false;
		if (mor == null) {
			if (other.mor != null)
				return false;
		} else if (!mor.equals(other.mor))
			return false;
		if (mountSummary == null) {
			if (other.mountSummary != null)
				return false;
		} else if (!mountSummary.equals(other.mountSummary))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "VirtualDatastoreInfo [entityRef=" + entityRef + ", url=" + url + ", mountSummary=" + mountSummary
				+ ", mor=" + mor + "]";
	}
}
