package com.cisco.hx.sra.dataobjects.hx;

/**
 * Reference to an HX entity (cluster, datastore, VM, snapshot): its id and name.
 */
public class EntityReference {

	private String id;

	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
