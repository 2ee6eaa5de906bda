package com.cisco.hx.sra.dataobjects.hx;

/**
 * The "about" part of a cluster: its model number and product version.
 */
public class ClusterAbout {

	private String modelNumber;

	private String productVersion;

	public String getModelNumber() {
		return modelNumber;
	}

	public String getProductVersion() {
		return productVersion;
	}
}
