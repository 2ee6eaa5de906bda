/*
 * Gson-mapped holder for a VM snapshot EntityReference and a String-keyed map of VMSnapshotInfo,
 * both stored as given and possibly null.
 */
package com.cisco.hx.sra.dataobjects.hx;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class VMSnapshot {
	/**
	 * SerializedName fixes the JSON key for each field. Expose only matters when Gson is built
	 * with excludeFieldsWithoutExposeAnnotation, in which case it marks these two fields as the
	 * ones to read and write.
	 */
	@SerializedName("vmSnapEr")
	@Expose
	private EntityReference vmSnapEr;
	@SerializedName("clusterIdSnapMap")
	@Expose
	private Map<String, VMSnapshotInfo> clusterIdSnapMap;

	public EntityReference getVmSnapEr() {
		return vmSnapEr;
	}

	public void setVmSnapEr(EntityReference vmSnapEr) {
		this.vmSnapEr = vmSnapEr;
	}

	public Map<String, VMSnapshotInfo> getClusterIdSnapMap() {
		return clusterIdSnapMap;
	}

	public void setClusterIdSnapMap(Map<String, VMSnapshotInfo> clusterIdSnapMap) {
		this.clusterIdSnapMap = clusterIdSnapMap;
	}

	@Override
	public String toString() {
		return "VMSnapshot [vmSnapEr=" + vmSnapEr + ", clusterIdSnapMap=" + clusterIdSnapMap + "]";
	}

}
