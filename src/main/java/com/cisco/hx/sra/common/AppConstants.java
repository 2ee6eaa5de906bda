/*
 * Holds shared constants for the adapter: replication role labels, device state names, volume
 * access modes, format templates for cluster REST endpoints and a CLI command, configuration and
 * message file names and paths, and two custom logging levels. The only work done when the class
 * loads is initializing these fields, including looking up the two log levels. Callers fill the
 * URL templates' %s and %d slots by position, so the arguments must follow each template's slot
 * order.
 */
package com.cisco.hx.sra.common;

import org.apache.logging.log4j.Level;

public class AppConstants {
	
	 /**
	  * Path fragment with backslash separators at both ends, so it can be joined directly between
	  * a base directory and a file name.
	  */
	 public static final String DEVICE_STATUS_FILES_DIR = "\\DeviceStatusFiles\\";

     public static String EXECUTION_LOCATION_SOURCE = "source";
     public static String EXECUTION_LOCATION_TARGET = "target";

     /**
      * Dotted version string; plain string comparison does not order versions correctly, since
      * "4.0.10" sorts before "4.0.2", so comparisons need to parse each numeric segment.
      */
     public static String MIN_SUPPORTED_VERSION = "4.0.2";

     public static final String PROMOTED_SOURCE = "PROMOTED_SOURCE";
     public static final String DEMOTED_SOURCE = "DEMOTED_SOURCE";
     public static final String PROMOTED_TARGET = "PROMOTED_TARGET";
     public static final String DEMOTED_TARGET = "DEMOTED_TARGET";
     /**
      * The value has no underscore between TEST and FAILOVER, unlike the constant name, so
      * matching must use the value.
      */
     public static final String PROMOTED_TARGET_TEST_FAILOVER = "PROMOTED_TARGET_TESTFAILOVER";

     // Device States
     public static final String PREPARE_FAILOVER_COMPLETED = "PREPARE_FAILOVER_COMPLETED";
     public static final String FAILOVER_COMPLETED = "FAILOVER_COMPLETED";
     /**
      * The values spell this operation as REVERSEPROTECT while the constant names say
      * REVERSE_REPLICATION, so compare against the values, not the names.
      */
     public static final String PREPARE_REVERSE_REPLICATION_COMPLETED = "PREPARE_REVERSEPROTECT_COMPLETED";
     public static final String ACTIVE = "ACTIVE";

     public static final String PREPARE_FAILOVER_STARTED = "PREPARE_FAILOVER_STARTED";
     public static final String FAILOVER_STARTED = "FAILOVER_STARTED";
     public static final String PREPARE_REVERSE_REPLICATION_STARTED = "PREPARE_REVERSEPROTECT_STARTED";
     public static final String REVERSE_REPLICATION_STARTED = "REVERSEPROTECT_STARTED";

     public static final String PREPARE_FAILOVER_FAILED = "PREPARE_FAILOVER_FAILED";
     public static final String FAILOVER_FAILED = "FAILOVER_FAILED";
     public static final String PREPARE_REVERSE_REPLICATION_FAILED = "PREPARE_REVERSEPROTECT_FAILED";
     public static final String REVERSE_REPLICATION_FAILED = "REVERSEPROTECT_FAILED";
     
     public static String DEFAULT_MODEL_NUMBER = "Cisco-Hyperflex" ;
     

     // Constants specific to Cisco Hyper Flex
     public static String READ_WRITE = "read-write";
     public static String READ_ONLY = "read-only";
     
     //Recoverlocation Error 
     public static final String ALREADY_REPLICATED = "has already been replicated";

     // REST URL for Cisco HX
     public static String REST_URL_PROTECTED_VMS_ON_DEVICE = "https://%s/dataprotection/v1/vms?datastoreId=%s";
     public static String REST_URL_SYNC_ONCE_VM = "https://%s/dataprotection/v1/vms/%s/sync";
     public static String REST_URL_JOB_STATUS = "https://%s/dataprotection/v1/vms/%s/tasks?taskId=%s";
     public static String REST_URL_JOB_STATUS_WITHOUT_JOBID = "https://%s/dataprotection/v1/vms/%s/tasks?taskName=%s";
     /**
      * detailed=true asks the endpoint for a detailed task record; the slots take host, cluster id
      * and task id in that order.
      */
     public static String REST_URL_TASK_STATUS = "https://%s/coreapi/v1/clusters/%s/hxTasks/%s?detailed=true";
     /**
      * The first four slots take strings (host, cluster id, category, entity UUID) and the last is
      * %d, so the offset must be an integer type or String.format throws
      * IllegalFormatConversionException.
      */
     public static String REST_URL_TASK_STATUS_WITHOUT_TASKID = "https://%s/coreapi/v1/clusters/%s/hxTasks?detailed=true&category=%s&entityUuId=%s&entityType=VIRTUALMACHINE&offset=%d";
     public static String REST_URL_UPDATE_DEVICE_STATE = "https://%s/dataprotection/v1/datastores/%s/datastoreState";
     public static String REST_URL_PREPARE_FAILOVER = "https://%s/dataprotection/v1/vms/%s/prepareFailover";
     /**
      * Generic operation URL whose third slot is the operation path segment appended after the VM
      * id.
      */
     public static String REST_URL_HX_OPERATION = "https://%s/dataprotection/v1/vms/%s/%s";
     public static String REST_URL_HX_DS_MOUNT = "https://%s/rest/datastores/%s?action=mount";
     public static String REST_URL_HX_DS_UNMOUNT = "https://%s/rest/datastores/%s?action=unmount";
     public static String REST_URL_CLUSTER_INFO = "https://%s/rest/clusters";
     public static String REST_URL_CLUSTER_PEER = "https://%s/dataprotection/v1/peers";
     public static String REST_URL_CLUSTER_PEER_WITH_ID = "https://%s/dataprotection/v1/peers/%s";
     public static String REST_URL_CLUSTER_DS = "https://%s/rest/datastores";
     public static String REST_URL_CLUSTER_DS_BY_ID = "https://%s/rest/datastores/%s";
     public static String REST_URL_PROTECTED_VM = "https://%s/dataprotection/v1/vms?type=%s";
     public static String STCLI_CMD_PROTECTED_VM = "stcli --raw dp vm list";
     public static String REST_URL_ALL_VM = "https://%s/rest/virtplatform/vms";
     public static String STCLI_CMD_ALL_VM = "";
     public static String REST_URL_VM = "https://%s/rest/virtplatform/vms/%s";
     public final static String REST_URL_ADD_VM_PROTECTION = "https://%s/dataprotection/v1/vms";
     public final static String REST_URL_PROTECT_VM = "https://%s/dataprotection/v1/vms/%s/schedule/replication/%s";
     
     public final static String REST_URL_PEER_CLUSTER_DS = "https://%s/dataprotection/v1/peers/%s/datastores";
    
     
     /**
      * Takes the same kind of type value as REST_URL_PROTECTED_VM but queries protection groups
      * instead of single VMs.
      */
     public final static String REST_URL_PROTECTED_GROUP_VM = "https://%s/dataprotection/v1/groups?type=%s";

     // Adapter properties and conf file
     public final static String ADAPTER_PROPERTIES_FILE = "Cisco-SRA";
     public final static String SRM_CONF_PROPERTIES_FILE = "Cisco-SRA.properties";
     /**
      * Has leading and trailing slashes so a file name such as SRM_CONF_PROPERTIES_FILE can be
      * appended without adding a separator.
      */
     public final static String ADAPTER_PROPERTIES_FILE_PATH = "/srm/sra/";
     /**
      * Declared as CharSequence, which suits String.contains for spotting this phrase inside
      * longer message text.
      */
     public static final CharSequence RETRY_PROTECT = "is still ongoing, please retry the operation after a few minutes.";
     public final static String SRA_ERROR_WARN_XML = "SRA-Error-Warn-Definitions.xml";
     public final static int RETRY_PROTECT_MSG_ID =  200016;
     /**
      * Level.getLevel returns a level only if it is already defined when this class initializes,
      * for example by the logging configuration; otherwise the field is null.
      */
     public final static Level VERBOSE = Level.getLevel("VERBOSE");
     public final static Level TRIVIA = Level.getLevel("TRIVIA");


}
