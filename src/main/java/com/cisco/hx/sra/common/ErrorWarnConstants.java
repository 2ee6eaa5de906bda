/*
 * Holds the error and warning messages as public static strings, three per condition: a
 * digit-string code, a description and a fix hint. The three fields of one condition are linked
 * only by a shared name suffix such as CONNECTION_LOST, so a new condition needs all three added
 * together. The ERROR_ or WARN_ prefix marks the severity. The codes fall into three blocks, 1001
 * to 1007, 1501 to 1515 and 1523 to 1542, and no code appears twice.
 */
package com.cisco.hx.sra.common;

/**
 * Declares no methods or constructor, only public static String fields. None of them is final, so
 * a value assigned at runtime is what every later reader in the same class loader sees.
 */
public class ErrorWarnConstants {
	
	// SRM Related Error Messages
	
	public static String ERROR_CODE_CONNECTION_LOST = "1001";
	/**
	 * Belongs with code 1001 on the line above. Codes are kept as digit strings, so any comparison
	 * with them is a string match, and "1001" and "01001" would not be equal.
	 */
	public static String ERROR_DESCRIPTION_CONNECTION_LOST = "Connection to the array has been lost";
	public static String ERROR_FIXHINT_CONNECTION_LOST = "Retry after checking the network connectivity";
	
	/**
	 * In the 1001 to 1007 block this is the only WARN_ entry, and its fix hint says no action is
	 * needed.
	 */
	public static String WARN_CODE_WRONG_REQUEST = "1002";
	public static String WARN_DESCRIPTION_WRONG_REQUEST = "Request made by SRM is invalid";
	public static String WARN_FIXHINT_WRONG_REQUEST = "No action needed as SRA will ignore it";
	
	/**
	 * 1001 describes a connection that has been lost, while 1003 describes failing to connect to
	 * HX at all while fetching a REST response.
	 */
	public static String ERROR_CODE_CONNECTION_ISSUE = "1003";
	public static String ERROR_DESCRIPTION_CONNECTION_ISSUE = "Failed to fetch rest response as SRA could not make connection with HX";
	public static String ERROR_FIXHINT_CONNECTION_ISSUE = "Check the HX connectivity manually and retry";

	/**
	 * 1004 is for a datastore that has no VM to work on. 1005 below is for a device that is absent
	 * from the cluster itself.
	 */
	public static String ERROR_CODE_NO_ENTITY_FOUND_ON_DEVICE = "1004";
	public static String ERROR_DESCRIPTION_NO_ENTITY_FOUND_ON_DEVICE = "Could not find any VM on datastore for this operation";
	public static String ERROR_FIXHINT_NO_ENTITY_FOUND_ON_DEVICE = "Check if the VM is protected under HX Protection Group which is not allowed";
	
	public static String ERROR_CODE_DEVICE_NOT_FOUND_ON_CLUSTER = "1005";
	public static String ERROR_DESCRIPTION_DEVICE_NOT_FOUND_ON_CLUSTER = "Provided device not found on cluster";
	public static String ERROR_FIXHINT_DEVICE_NOT_FOUND_ON_CLUSTER = "Check if the device is present on HX";

	/**
	 * 1006 covers a failure to set up a REST request, and 1007 covers HX answering with an error
	 * code.
	 */
	public static String ERROR_CODE_REST_INIT_FAILED = "1006";
	public static String ERROR_DESCRIPTION_REST_INIT_FAILED = "Failed to initialize the Rest Request";
	public static String ERROR_FIXHINT_REST_INIT_FAILED = "Retry after checking the SRM server network connectivity";
	
	public static String ERROR_CODE_REST_RESPONSE_CODE = "1007";
	/**
	 * The description carries no numeric status, so the fix hint sends the reader to the logs for
	 * the actual code.
	 */
	public static String ERROR_DESCRIPTION_REST_RESPONSE_CODE = "HX API responded with error code";
	public static String ERROR_FIXHINT_REST_RESPONSE_CODE = "Please refer SRM-SRA logs for error details";

	/**
	 * The second block starts here, and 1008 to 1500 are unassigned. Every code in this class is
	 * currently distinct, so a new entry in any block must pick an unused number.
	 */
	public static String ERROR_CODE_UNMARSHAL_ERROR = "1501";
	public static String ERROR_DESCRIPTION_UNMARSHAL_ERROR = "SRA failed to unmarshal the incoming request";
	public static String ERROR_FIXHINT_UNMARSHAL_ERROR = "Check SRA logs for a specific unmarshal error";
	
	public static String ERROR_CODE_MARSHAL_ERROR = "1502";
	public static String ERROR_DESCRIPTION_MARSHAL_ERROR = "SRA failed to unmarshal the incoming request";
	public static String ERROR_FIXHINT_MARSHAL_ERROR = "Check SRA logs for a specific unmarshal error";

	public static String ERROR_CODE_INVALID_XML = "1503";
	public static String ERROR_DESCRIPTION_INVALID_XML = "XML request received is invalid";
	public static String ERROR_FIXHINT_INVALID_XML = "Check SRA logs for the XML request received from SRM";
	
	public static String ERROR_CODE_VM_COPY_FAILED = "1504";
	public static String ERROR_DESCRIPTION_VM_COPY_FAILED = "Copy operation for a VM failed";
	public static String ERROR_FIXHINT_VM_COPY_FAILED = "Do the VM copy operation manually";
	
	public static String ERROR_CODE_NO_LATEST_SNAPSHOT = "1505";
	public static String ERROR_DESCRIPTION_NO_LATEST_SNAPSHOT = "Failed to find latest snapshot for one of the VMs";
	public static String ERROR_FIXHINT_NO_LATEST_SNAPSHOT = "Try again later";
	
	public static String ERROR_CODE_DS_MAPPING_FAILED = "1506";
	public static String ERROR_DESCRIPTION_DS_MAPPING_FAILED = "Failed to find the mapping of this device to other site's device.";
	public static String ERROR_FIXHINT_DS_MAPPING_FAILED = "Check on the cluster if the provided device is mapped with the other site device.";
	
	/**
	 * 1507 and 1508 are warnings for a device that is already busy in the stop or start phase of a
	 * test failover. In both the fix hint is to wait for the earlier work to finish.
	 */
	public static String WARN_CODE_DEVICE_IN_TESTFAILOVERSTOP = "1507";
	public static String WARN_DESCRIPTION_DEVICE_IN_TESTFAILOVERSTOP = "Device is already in cleanup mode under testFailoverStop";
	public static String WARN_FIXHINT_DEVICE_IN_TESTFAILOVERSTOP = "Wait for the previous cleanup to get completed";
	
	public static String WARN_CODE_DEVICE_IN_TESTFAILOVERSTART = "1508";
	public static String WARN_DESCRIPTION_DEVICE_IN_TESTFAILOVERSTART = "Device is already in cloneVM mode under testFailoverStart";
	public static String WARN_FIXHINT_DEVICE_IN_TESTFAILOVERSTART = "Wait for the previous cloneVM to get completed";
	
	public static String ERROR_CODE_DEVICE_STATUS_FILE_NOT_FOUND = "1509";
	public static String ERROR_DESCRIPTION_DEVICE_STATUS_FILE_NOT_FOUND = "Failed to revert the Device state";
	public static String ERROR_FIXHINT_DEVICE_STATUS_FILE_NOT_FOUND = "Refresh SRM - SRA and try over again.";
	
	public static String ERROR_CODE_FAILOVER_FAILED = "1510";
	public static String ERROR_DESCRIPTION_FAILOVER_FAILED = "Failover for the device / group failed.";
	public static String ERROR_FIXHINT_FAILOVER_FAILED = "Refresh SRM - SRA and try over again.";
	
	public static String ERROR_CODE_CLEANUP_FAILED = "1511";
	public static String ERROR_DESCRIPTION_CLEANUP_FAILED = "SRA failed to cleanup one or more device";
	public static String ERROR_FIXHINT_CLEANUP_FAILED = "Try deleting manually";
	
	/**
	 * 1512 and 1513 have the same description and fix hint text, so any output built from these
	 * strings shows the difference only through the code.
	 */
	public static String ERROR_CODE_BAD_REQUEST_PARAMS = "1512";
	public static String ERROR_DESCRIPTION_BAD_REQUEST_PARAMS = "SRA could not retrieve the request parameters for this command.";
	public static String ERROR_FIXHINT_BAD_REQUEST_PARAMS = "Refer to the logs for an exact request sent by SRM";
	
	public static String ERROR_CODE_BAD_CONNECTION_REQUEST_PARAMS = "1513";
	public static String ERROR_DESCRIPTION_BAD_CONNECTION_REQUEST_PARAMS = "SRA could not retrieve the request parameters for this command.";
	public static String ERROR_FIXHINT_BAD_CONNECTION_REQUEST_PARAMS = "Refer to the logs for an exact request sent by SRM";
	
	/**
	 * 1514 ties a failed operation to a disabled replication schedule. The fix hint asks the user
	 * to enable the schedule and retry later.
	 */
	public static String ERROR_CODE_REPLICATION_SCHEDULE_DISABLED = "1514";
	public static String ERROR_DESCRIPTION_REPLICATION_SCHEDULE_DISABLED = "Replication Schedule for a VM is disabled";
	public static String ERROR_FIXHINT_REPLICATION_SCHEDULE_DISABLED = "Please enable the schedule and try again later";

	
	/**
	 * 1515 is the last code of the second block. 1516 to 1522 are unassigned before the reverse
	 * replication block begins at 1523.
	 */
	public static String ERROR_CODE_DEVICE_STATE_UPDATE = "1515";
	public static String ERROR_DESCRIPTION_DEVICE_STATE_UPDATE = "Failed to udpate the Device state";
	public static String ERROR_FIXHINT_DEVICE_STATE_UPDATE = "Refresh SRM - SRA and try over again.";
	
	// Reverse Replication Scenarios
	public static String ERROR_CODE_PREPARE_RR_FAILED = "1523";
	/**
	 * 1523 and 1524 report a failed storage response for the prepare step and for the reverse
	 * replication itself. Their per device or group counterparts are 1539 and 1540 further down.
	 */
	public static String ERROR_DESCRIPTION_PREPARE_RR_FAILED = "Prepare Reverse Replication failed due to failed storage response";
	public static String ERROR_FIXHINT_PREPARE_RR_FAILED = "Refresh SRM - SRA and try over again.";
	
	public static String ERROR_CODE_RR_FAILED = "1524";
	public static String ERROR_DESCRIPTION_RR_FAILED = "Reverse Replication failed due to failed storage response";
	public static String ERROR_FIXHINT_RR_FAILED = "Refresh SRM - SRA and try over again.";
	
	public static String ERROR_CODE_QUERY_REPLICATION_FAILED = "1525";
	public static String ERROR_DESCRIPTION_QUERY_REPLICATION_FAILED = "Query Replication settings failed.";
	public static String ERROR_FIXHINT_QUERY_REPLICATION_FAILED = "Refresh SRM - SRA and try over again.";
	
	/**
	 * 1526 and 1527 use the WARN_ prefix, so a failure to pause or resume replication is reported
	 * at warning severity with a manual fix hint.
	 */
	public static String WARN_CODE_PAUSE_REPLICATION_FAILED = "1526";
	public static String WARN_DESCRIPTION_PAUSE_REPLICATION_FAILED = "SRA failed to pause the ongoing replication";
	public static String WARN_FIXHINT_PAUSE_REPLICATION_FAILED = "Try to pause manually";
	
	public static String WARN_CODE_RESUME_REPLICATION_FAILED = "1527";
	public static String WARN_DESCRIPTION_RESUME_REPLICATION_FAILED = "SRA failed to resume the replication";
	public static String WARN_FIXHINT_RESUME_REPLICATION_FAILED = "Try to resume manually";
	
	public static String ERROR_CODE_QUERY_ERROR_DEF_FAILED = "1528";
	public static String ERROR_DESCRIPTION_QUERY_ERROR_DEF_FAILED = "SRA failed to generate Error Definition response";
	public static String ERROR_FIXHINT_QUERY_ERROR_DEF_FAILED = "Refresh SRM - SRA and try over again.";
	
	/**
	 * 1529 and 1530 have the same description and fix hint. For a progress update failure, only
	 * the code and the field prefix separate the warning from the error.
	 */
	public static String WARN_CODE_PROGRESS_UPDATE_FAILED = "1529";
	public static String WARN_DESCRIPTION_PROGRESS_UPDATE_FAILED = "Failed to update progress on status file";
	public static String WARN_FIXHINT_PROGRESS_UPDATE_FAILED = "Refresh SRM - SRA and try over again.";
	
	public static String ERROR_CODE_PROGRESS_UPDATE_FAILED = "1530";
	public static String ERROR_DESCRIPTION_PROGRESS_UPDATE_FAILED = "Failed to update progress on status file";
	public static String ERROR_FIXHINT_PROGRESS_UPDATE_FAILED = "Refresh SRM - SRA and try over again.";
	
	/**
	 * 1531 and 1532 cover a device that is already failed over or already demoted. Their fix hint
	 * says nothing is required because the step is skipped.
	 */
	public static String WARN_CODE_DEVICE_ALREADY_FAILEDOVER = "1531";
	public static String WARN_DESCRIPTION_DEVICE_ALREADY_FAILEDOVER = "The device has already been promoted / failed over. Hence skipping";
	public static String WARN_FIXHINT_DEVICE_ALREADY_FAILEDOVER = "No fix required";
	
	public static String WARN_CODE_DEVICE_ALREADY_DEMOTED = "1532";
	public static String WARN_DESCRIPTION_DEVICE_ALREADY_DEMOTED = "The device has already been demoted / prepared for failover. Hence skipping";
	public static String WARN_FIXHINT_DEVICE_ALREADY_DEMOTED = "No fix required";
	
	public static String WARN_CODE_SYNCONCE_FAILED = "1533";
	public static String WARN_DESCRIPTION_SYNCONCE_FAILED = "Failed to either take the snapshot or replicate it for some VMs";
	public static String WARN_FIXHINT_SYNCONCE_FAILED = "Re-try the operation.";
	
	public static String WARN_CODE_SNAPSHOT_FILES_NOT_FOUND = "1534";
	/**
	 * The wording here is the same as 1532's description, so a reader of the text alone cannot
	 * tell which of the two codes was raised.
	 */
	public static String WARN_DESCRIPTION_SNAPSHOT_FILES_NOT_FOUND = "The device has already been demoted / prepared for failover. Hence skipping";
	public static String WARN_FIXHINT_SNAPSHOT_FILES_NOT_FOUND = "No fix required";
	
	/**
	 * 1535 is for HX not responding properly during prepare failover. 1536 right below is for a
	 * failure tied to a specific device or group.
	 */
	public static String ERROR_CODE_PREPARE_FAILOVER_FAILED = "1535";
	public static String ERROR_DESCRIPTION_PREPARE_FAILOVER_FAILED = "Prepare Failover failed as HX did not respond properly";
	public static String ERROR_FIXHINT_PREPARE_FAILOVER_FAILED = "Refresh SRM - SRA and try over again.";
	
	public static String ERROR_CODE_PREPARE_FAILOVER_FAILED_DEVICE = "1536";
	public static String ERROR_DESCRIPTION_PREPARE_FAILOVER_FAILED_DEVICE = "Prepare Failover failed for Device / Group";
	public static String ERROR_FIXHINT_PREPARE_FAILOVER_FAILED_DEVICE = "Refresh SRM - SRA and try over again.";
	
	/**
	 * 1537 and 1538 are the device or group counterparts of 1541 and 1542 below. Numbers in this
	 * block do not follow operation order, so look entries up by name.
	 */
	public static String ERROR_CODE_TEST_FAILOVER_FAILED_DEVICE = "1537";
	public static String ERROR_DESCRIPTION_TEST_FAILOVER_FAILED_DEVICE = "Test Failover failed for Device / Group";
	public static String ERROR_FIXHINT_TEST_FAILOVER_FAILED_DEVICE = "Refresh SRM - SRA and try over again.";
	
	public static String ERROR_CODE_TEST_CLEANUP_FAILED_DEVICE = "1538";
	public static String ERROR_DESCRIPTION_TEST_CLEANUP_FAILED_DEVICE = "Test Cleanup failed for Device / Group";
	public static String ERROR_FIXHINT_TEST_CLEANUP_FAILED_DEVICE = "Refresh SRM - SRA and try over again.";
	
	/**
	 * 1539 and 1540 pair with 1523 and 1524 above, but they carry the REPROTECT name rather than
	 * the RR name used there.
	 */
	public static String ERROR_CODE_PREPARE_REPROTECT_FAILED_DEVICE = "1539";
	public static String ERROR_DESCRIPTION_PREPARE_REPROTECT_FAILED_DEVICE = "Prepare Reverse Replication failed for Device / Group";
	public static String ERROR_FIXHINT_PREPARE_REPROTECT_FAILED_DEVICE = "Refresh SRM - SRA and try over again.";
	
	public static String ERROR_CODE_REPROTECT_FAILED_DEVICE = "1540";
	public static String ERROR_DESCRIPTION_REPROTECT_FAILED_DEVICE = "Reverse Replication failed for Device / Group";
	public static String ERROR_FIXHINT_REPROTECT_FAILED_DEVICE = "Refresh SRM - SRA and try over again.";
	
	public static String ERROR_CODE_TEST_FAILOVER_FAILED = "1541";
	/**
	 * 1541 blames a failure to connect to HX, while 1542 blames a failed storage response, even
	 * though both belong to test operations.
	 */
	public static String ERROR_DESCRIPTION_TEST_FAILOVER_FAILED = "Test Failover failed due to failure in connecting to HX";
	public static String ERROR_FIXHINT_TEST_FAILOVER_FAILED = "Refresh SRM - SRA and try over again.";
	
	public static String ERROR_CODE_TEST_CLEANUP_FAILED = "1542";
	/**
	 * This entry holds the highest code defined here, 1542, so the next free number after this
	 * block is 1543.
	 */
	public static String ERROR_DESCRIPTION_TEST_CLEANUP_FAILED = "Test Cleanup failed due to failed storage response";
	public static String ERROR_FIXHINT_TEST_CLEANUP_FAILED = "Refresh SRM - SRA and try over again.";
}
