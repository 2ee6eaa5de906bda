/*
 * Maps each SRA command to its wire name and back; lookup returns the constant for an exact,
 * case-sensitive name and null for any other string.
 */
package com.cisco.hx.sra.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Enumeration for command to perform SRA adapter functionalities
 * 
 */
public enum SRACommand {

	QUERY_INFO("queryInfo"),
	QUERY_CAPABILITIES("queryCapabilities"),
	QUERY_CONN_PARAMETERS("queryConnectionParameters"),
	QUERY_STRINGS("queryStrings"),
	QUERY_ERROR_DEFINITIONS("queryErrorDefinitions"),
	DISCOVER_ARRAYS("discoverArrays"),
	DISCOVER_DEVICES("discoverDevices"),
	QUERY_REPLICATION_SETTINGS("queryReplicationSettings"),
	QUERY_RECOVERY_POINTS("queryRecoveryPoints"),
	QUERY_DEVICE_DETAILS("queryDeviceDetails"),
	SYNC_ONCE("syncOnce"),
	QUERY_SYNC_STATUS("querySyncStatus"),
	CHECK_TEST_FAILOVER_START("checkTestFailoverStart"),
	TEST_FAILOVER_START("testFailoverStart"),
	TEST_FAILOVER_STOP("testFailoverStop"),
	CHECK_FAILOVER("checkFailover"),
	PREPARE_FAILOVER("prepareFailover"),
	FAILOVER("failover"),
	PREPARE_REVERSE_REPLICATION("prepareReverseReplication"),
	REVERSE_REPLICATION("reverseReplication"),
	PREPARE_RESTORE_REPLICATION("prepareRestoreReplication"),
	RESTORE_REPLICATION("restoreReplication"),
	NONE("none");


	/**
	 * The wire name; convertXMLToObject switches on the constant, not on this string.
	 */
	private final String value;
	private static Map<String, SRACommand> lookup = new HashMap<>();

	static {
		// Enum constants exist before this static block runs, so values() is complete and every
		// name is registered.
		for (SRACommand c : SRACommand.values()) {
			lookup.put(c.getValue(), c);
		}
	}

	private SRACommand(String value) {
		this.value = value;		
	}

	public String getValue() {
		return value;
	}

	/**
	 * Example: lookup("syncOnce") gives SYNC_ONCE, while lookup("SyncOnce") gives null.
	 */
	public static SRACommand lookup(String value) {
		return lookup.get(value);
	}

}
