/*
 * Wraps REST calls to an HX cluster's HTTPS management API, turning JSON replies into data objects
 * with Gson and building array and replicated-device descriptions from them. Each REST method
 * formats a URL from an AppConstants template and the host address, gets a prepared connection
 * from the RestRequestBuilder, and checks the response code. On a failure code it reads the error
 * stream into a log line and throws SRARESTException; otherwise it parses the input stream.
 * Composite methods chain these calls: getArrayDetails and getDevices combine cluster info with
 * peer arrays, and both task-status queries first fetch cluster info for the cluster id in their
 * URL. syncOnce and initiateHXOperation share a retry loop that re-sends the request while the
 * error body reports a full job queue, and the gson and builder fields are the only instance
 * state.
 */
package com.cisco.hx.sra.hxconnector;

import com.cisco.hx.sra.common.AppConstants;
import com.cisco.hx.sra.common.DeviceStateException;
import com.cisco.hx.sra.common.ErrorUtil;
import com.cisco.hx.sra.common.NoArrayPeerFoundException;
import com.cisco.hx.sra.common.SRARESTException;
import com.cisco.hx.sra.common.SRAUtil;
import com.cisco.hx.sra.dataobjects.hx.ClusterDatastore;
import com.cisco.hx.sra.dataobjects.hx.ClusterInfo;
import com.cisco.hx.sra.dataobjects.hx.ClusterPeerInfo;
import com.cisco.hx.sra.dataobjects.hx.EntityReference;
import com.cisco.hx.sra.dataobjects.hx.ErrorResponse;
import com.cisco.hx.sra.dataobjects.hx.HXTaskStatusReponse;
import com.cisco.hx.sra.dataobjects.hx.JobIDResponse;
import com.cisco.hx.sra.dataobjects.hx.JobStatusResponse;
import com.cisco.hx.sra.dataobjects.hx.PairedDatastore;
import com.cisco.hx.sra.dataobjects.hx.ReplDatastoreInfo;
import com.cisco.hx.sra.dataobjects.hx.ReverseProtectPayload;
import com.cisco.hx.sra.dataobjects.hx.SyncOncePayload;
import com.cisco.hx.sra.dataobjects.hx.VirtualMachine;
import com.cisco.hx.sra.dataobjects.srm.ArrayInfo;
import com.cisco.hx.sra.dataobjects.srm.ArrayModel;
import com.cisco.hx.sra.dataobjects.srm.ArrayVendor;
import com.cisco.hx.sra.dataobjects.srm.CmdConnection;
import com.cisco.hx.sra.dataobjects.srm.DeviceSnapshot;
import com.cisco.hx.sra.dataobjects.srm.Identity;
import com.cisco.hx.sra.dataobjects.srm.PeerArrayInfo;
import com.cisco.hx.sra.dataobjects.srm.RecoveryPoint;
import com.cisco.hx.sra.dataobjects.srm.ReplicatedDevices;
import com.cisco.hx.sra.dataobjects.srm.SourceDevice;
import com.cisco.hx.sra.dataobjects.srm.StoragePort;
import com.cisco.hx.sra.dataobjects.srm.TargetDevice;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Adapter implementation to connect natively with HX Data Platform
 *
 */
public class HXConnector {
	private static Logger logger = LogManager.getLogger(HXConnector.class);
	/**
	 * Used both to parse response bodies and to serialize request payloads, and jobQueueFull also
	 * relies on it, so a replacement must handle all of these.
	 */
	private Gson gson;
	/**
	 * Every HTTPS request in this class is opened through this builder, which hands back a
	 * connection already set up for GET, PUT or POST.
	 */
	private RestRequestBuilder builder;
	
	/**
	 * Uses the shared RestRequestBuilder instance; the TLS-related exceptions declared here come
	 * from obtaining that instance and are passed on to the caller.
	 */
	public HXConnector() throws KeyManagementException, NoSuchAlgorithmException {
		gson = new Gson();
		builder = RestRequestBuilder.getInstance();
	}
	
	/**
	 * Lets a caller supply its own Gson and builder, for example a stubbed builder; neither
	 * argument is checked for null.
	 */
	public HXConnector(Gson gson, RestRequestBuilder builder)  {
		this.gson = gson;
		this.builder = builder;
	}
	
	/**
	 * Replaces the parser used by all later calls on this instance; there is no synchronization
	 * with calls already running.
	 */
	public void setGson(Gson gson) {
		this.gson = gson;
	}
	/**
	 * Later requests on this instance go through the new builder; requests already in progress
	 * keep the connection they were given.
	 */
	public void setBuilder(RestRequestBuilder builder) {
		this.builder = builder;
	}

	

	/**
	 * This method sets the device state of the passed datastore to the passed value (values expected are "DEMOTED_SOURCE, 
	 * DEMOTED_TARGET, PROMOTED_TARGET, PROMOTED_SOURCE")
	 * @param connection Connection used for the REST request
	 * @param hostAddress HX Cluster IP address
	 * @param datastore Datastore whose device state is to be updated
	 * @param state Device state to be updated to. The valid values are "DEMOTED_SOURCE, DEMOTED_TARGET, PROMOTED_TARGET, PROMOTED_SOURCE"
	 * @return true if the update succeeded
	 * @throws DeviceStateException Exception to indicate that device state update failed
	 * @throws SRARESTException if the REST call returns an error code
	 */
	public boolean updateDeviceState(CmdConnection connection, String hostAddress, ClusterDatastore datastore, String state) throws DeviceStateException, SRARESTException {
		logger.log(AppConstants.VERBOSE, "Updating Device state to : " + state);
		
		// A null datastore is rejected before any network work is done, and it is reported as
		// DeviceStateException rather than SRARESTException.
		if (datastore == null) {
			logger.error("Invalid cluster datastore received.");
			throw new DeviceStateException();
		}
		
		// Without replication info there is no device state to change, so this also fails as
		// DeviceStateException.
		ReplDatastoreInfo info = datastore.getReplDatastore();
		if (info == null) {
			logger.error("Unable to get replDatastoreInfo for the datastore.");
			throw new DeviceStateException();
		}
		
		// The new state is written into the caller's datastore object before the PUT, so that
		// object holds the new state even if the request later fails.
		info.setDeviceState(state);
		datastore.setReplDatastore(info);
		
		// The datastore's entity id goes into the URL; getUpdateDeviceStateUrl percent-encodes its
		// colons.
		String urlString = getUpdateDeviceStateUrl(hostAddress, datastore.getEntityRef().getId());
		
		try {
			HttpsURLConnection conn = builder.getPUTRequestForUrl(connection, urlString);
			
			OutputStream os = conn.getOutputStream();
			// The body is the bare state string as bytes in the platform default charset, not
			// JSON; for example the state PROMOTED_TARGET is sent as those characters alone.
			os.write(datastore.getReplDatastore().getDeviceState().getBytes());
	        os.flush();
	        os.close();
	        
	        // Both 200 and 204 count as success here, unlike the other calls, which accept only
	        // 200.
	        if (!(conn.getResponseCode() == 204 || conn.getResponseCode() == 200)) {
				BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
				StringBuilder line = new StringBuilder();
				String currentLine = "";
				while((currentLine = br.readLine()) != null) {
					line.append(currentLine);
				}
				logger.warn("Update device state failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
				// SRARESTException is not an IOException, so the catch below does not wrap it and
				// it reaches the caller unchanged.
				throw new SRARESTException();
			}
		} catch (IOException e) {
			// Any IOException from opening, writing or reading the response becomes
			// DeviceStateException, so the caller sees one exception type for transport failures.
			logger.error("Unable to update device state");
			e.printStackTrace();
			throw new DeviceStateException();
		}
		
		// Every failure path throws, so true is the only value this method returns.
		return true;
	}
	
	/**
	 * This method mounts the passed HX datastore.
	 * @param connection Mount datastore connection
	 * @param hostAddress HX Cluster IP address
	 * @param dsID HX Datastore ID
	 * @return true if mount successful or the datastore is already mounted.
	 * @throws IOException
	 * @throws SRARESTException
	 */
	public boolean mountHXDatastore(CmdConnection connection, String hostAddress, String dsID) throws IOException, SRARESTException {
		logger.log(AppConstants.VERBOSE, "Mounting HX Datastore ");
		String urlString = getMountHXDatastoreUrl(hostAddress, dsID);
		
		// The POST carries no body; the datastore id travels in the URL only.
		HttpsURLConnection conn = builder.getPOSTRequestForUrl(connection, urlString);
		if (conn.getResponseCode() != 200) {
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
			StringBuilder line = new StringBuilder();
			String currentLine = "";
			while((currentLine = br.readLine()) != null) {
				line.append(currentLine);
			}
			
			// The error body is parsed as an ErrorResponse so that an already-mounted datastore
			// can be told apart from a real failure.
			Type type = new TypeToken<ErrorResponse>() {}.getType();
			ErrorResponse errorResponse = null;
			try {
				errorResponse = gson.fromJson(line.toString(), type);
			} catch (JsonParseException e) {
				// A body that is not such JSON is logged below as the error string.
			}
			
			// Message id 405 in the error body means the datastore is already mounted, and the
			// call is treated as successful instead of throwing.
			if (errorResponse != null && errorResponse.getMessageId() == 405) {
				logger.warn("Datastore [" + dsID + "] is already mounted. Skipping the mount and continuing.");
				return true;
			}
			
			logger.warn("Mount datastore failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
			throw new SRARESTException();
		}
		
		// Only the plain-success path reaches this disconnect.
		conn.disconnect();
		
		return true;
	}
	
	/**
	 * This method unmounts the passed HX datastore.
	 * @param connection Unmount datastore connection
	 * @param hostAddress HX Cluster IP address
	 * @param dsID HX Datastore ID
	 * @return true if unmount is successful
	 * @throws IOException
	 * @throws SRARESTException
	 */
	public boolean unmountHXDatastore(CmdConnection connection, String hostAddress, String dsID) throws IOException, SRARESTException {
		logger.log(AppConstants.VERBOSE, "Unmounting HX Datastore ");
		String urlString = getUnmountHXDatastoreUrl(hostAddress, dsID);
		
		// POST with no body; unlike mounting, any non-200 reply is a failure with no already-done
		// case.
		HttpsURLConnection conn = builder.getPOSTRequestForUrl(connection, urlString);
		if (conn.getResponseCode() != 200) {
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
			
			StringBuilder line = new StringBuilder();
			String currentLine = "";
			while((currentLine = br.readLine()) != null) {
				line.append(currentLine);
			}
			logger.warn("Unmount datastore failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
			throw new SRARESTException();
		}
		
		conn.disconnect();
		
		return true;
	}
	
	private static String getMountHXDatastoreUrl(String hostAddress, String dsID) {
		// Fills the mount template with host address then datastore id, in that order.
		return String.format(AppConstants.REST_URL_HX_DS_MOUNT, hostAddress, dsID);
	}
	
	private static String getUnmountHXDatastoreUrl(String hostAddress, String dsID) {
		// Same argument order as the mount URL, with the unmount template.
		return String.format(AppConstants.REST_URL_HX_DS_UNMOUNT, hostAddress, dsID);
	}
	
	/**
	 * Getter for all protected VMs on the datastore
	 * @param deviceID the datastore whose VM list is to be retrieved
	 * @return list of protected VMs on the device
	 * @throws IOException
	 * @throws SRARESTException 
	 */
	public List<VirtualMachine> getProtectedVMsOnDevice(CmdConnection connection, String hostAddress, String deviceID) throws IOException, SRARESTException {
		logger.log(AppConstants.VERBOSE, "Getting protected VMs on Datastore for DS(ID) : " + deviceID);
		
		String urlString = getProtectedVMsOnDeviceUrl(hostAddress, deviceID);
		
		// A GET whose JSON array reply lists the VMs protected on the given datastore.
		HttpsURLConnection conn = builder.getGETRequestForUrl(connection, urlString);
		if (conn.getResponseCode() != 200) {
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
			StringBuilder line = new StringBuilder();
			String currentLine = "";
			while((currentLine = br.readLine()) != null) {
				line.append(currentLine);
			}
			logger.warn("Get protected VMs on device failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
			throw new SRARESTException();
		}
		
		BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
		Type type = new TypeToken<List<VirtualMachine>>() {}.getType();
		// Gson reads the array straight from the stream into a list of VirtualMachine objects.
		List<VirtualMachine> vms = gson.fromJson(br, type);
		
		logger.log(AppConstants.VERBOSE, "Protected VMs obtained on Datastore for DS(ID) : " + deviceID + " are : ");
		// Logs each VM's id and name, both taken from its entity reference.
		for (VirtualMachine vm : vms) {
			logger.log(AppConstants.VERBOSE," [VM Id : " + vm.getEr().getId() + " VM Name : " + vm.getEr().getName() + "] ");
		}
		
		// The reader is closed before the connection is dropped.
		br.close();
		conn.disconnect();
		
		return vms;
	}
	
	/**
	 * Starts a sync operation for the VM, retrying while the job queue is full
	 * @return task id of the started job
	 */
	public String syncOnce(CmdConnection connection, String hostAddress, String vmID, String syncID, boolean offline, boolean isResume) throws IOException, SRARESTException {
		HttpsURLConnection conn;
		logger.info("Initiating Sync operation for VM(ID) : " + vmID);
		
		// Tracks whether the latest failure reported a full job queue; it drives both the retry
		// and the loop condition.
		boolean qFull = false;
		int retryCount = 0;
		// Defaults used when no adapter properties are found: two retries and a 20000 ms (20
		// second) pause between tries.
		int retryLimit = 2;
		long millis = 20000;
		
		// Properties are read anew on every call, so a changed file takes effect on the next sync.
		Properties prop = new SRAUtil().readAdapterProperties();
		if (prop != null) {
		    	retryLimit = Integer.parseInt(prop.getProperty("cisco.hx.sra.job.queuefull.retry"));
		    	long tempMillis = Long.parseLong(prop.getProperty("cisco.hx.sra.job.queuefull.sleep"));
		    	// A negative pause is ignored and the default kept, since Thread.sleep rejects
		    	// negative values with IllegalArgumentException.
		    	if(tempMillis >= 0) {
		    		millis = tempMillis;
		    	}
		    }
		
		// Each pass opens a new connection, because an HttpsURLConnection cannot send a second
		// request after it has read a response.
		do {
			String urlString = getSyncOnceUrl(hostAddress, vmID);

			conn = builder.getPUTRequestForUrl(connection, urlString);

			OutputStream os = conn.getOutputStream();

			// online is the inverse of the offline flag, and resume is sent as the string "true"
			// or "false" rather than as a JSON boolean.
			SyncOncePayload payload = new SyncOncePayload();
			payload.setOnline(!offline);
			payload.setSyncId(syncID);
			payload.setResume(Boolean.toString(isResume));

			os.write(gson.toJson(payload).getBytes());

			// Reset on each pass so that a stale full-queue result from the previous try cannot
			// keep the loop running.
			qFull = false;

			// Reading the response code sends the request and waits for the reply.
			if (conn.getResponseCode() != 200) {
				BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
				StringBuilder line = new StringBuilder();
				String currentLine = "";
				while((currentLine = br.readLine()) != null) {
					line.append(currentLine);
				}
				qFull = jobQueueFull(line.toString());
				
				// Throws for any error other than a full queue, and for a full queue once retries
				// are used up; with retryLimit 2 a queue that stays full gives tries with counts
				// 0, 1 and 2, and the third try throws, so three requests and two pauses in all.
				if (!qFull || (qFull && retryCount >= retryLimit))
				{
					retryCount = 0;

					logger.warn("Sync VM failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
					throw new SRARESTException();
				}
			}
			
			// Only a full-queue failure that was not thrown above reaches here; the count goes up
			// before the pause.
			if (qFull)
			{
				logger.warn("Job queue is currently full.. Retrying Sync operation again");
				retryCount = retryCount + 1;
				
				sleep(millis);
			}
		} while (retryCount <= retryLimit && conn.getResponseCode() != 200 && qFull);

		retryCount = 0;
		
		// The success body holds the job id object for the started sync.
		BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
		JobIDResponse jobID = gson.fromJson(br, JobIDResponse.class);
		br.close();
		conn.disconnect();
		
		logger.info("Async SyncOnce initiated for VM ID : " + vmID + " and syncID : " +  syncID + " and jobID : " + jobID);
		
		// The caller gets only the task id, not the whole JobIDResponse.
		return jobID.getTaskId();
	}

	/**
	 *  To query job status for a VM
	 * @return list of job statuses
	 */
	public List<JobStatusResponse> getJobStatus(CmdConnection connection, String hostAddress, String vmID, String jobID, String jobName) throws IOException, SRARESTException {
		logger.log(AppConstants.VERBOSE, "Getting job status for VM(ID) : " + vmID + " and JobID : " + jobID);
		// The URL names the job by id when one is given, otherwise by job name.
		String urlString = getJobStatusUrl(hostAddress, vmID, jobID, jobName);

		HttpsURLConnection conn = builder.getGETRequestForUrl(connection, urlString);

		if (conn.getResponseCode() != 200) {
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
			StringBuilder line = new StringBuilder();
			String currentLine = "";
			while((currentLine = br.readLine()) != null) {
				line.append(currentLine);
			}
			logger.warn("Get Job status failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
			throw new SRARESTException();
		}
		
		BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
		Type type = new TypeToken<List<JobStatusResponse>>() {}.getType();
		// The reply is a JSON array, so a list of statuses comes back even for a single job.
		List<JobStatusResponse> jobStatus = gson.fromJson(br, type);
		br.close();
		conn.disconnect();
		logger.log(AppConstants.VERBOSE, "Job status for VM(ID) : " + vmID + " and JobID : " + jobID + " is : " + jobStatus);

		return jobStatus;
	}

	
	/**
	 *  To query task status for a vm
	 * @param offset - offset for fetching new tasks
	 * @return list of task statuses
	 */
	public List<HXTaskStatusReponse> getHxTaskStatus(CmdConnection connection, String hostAddress, String vmID, String taskID, String taskName, int offset) throws IOException, SRARESTException {
		logger.log(AppConstants.VERBOSE, "Getting task status for VM(ID) : " + vmID + " and TaskID : " + taskID);
		// An extra GET for cluster info comes before every task query, because the task URL needs
		// the cluster id; a failure there throws before the task request is made.
		ClusterInfo clusterInfo = getClusterInfo(connection, hostAddress);
		// The URL selects tasks by task name, VM and offset, and the offset lets a caller page
		// past tasks already seen.
		String urlString = getHxTaskStatusUrl(clusterInfo.getEntityRef().getId(), hostAddress, vmID, taskID, taskName, offset);

		HttpsURLConnection conn = builder.getGETRequestForUrl(connection, urlString);

		if (conn.getResponseCode() != 200) {
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
			StringBuilder line = new StringBuilder();
			String currentLine = "";
			while((currentLine = br.readLine()) != null) {
				line.append(currentLine);
			}
			logger.warn("Get Task status failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
			throw new SRARESTException();
		}
		
		BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
		Type type = new TypeToken<List<HXTaskStatusReponse>>() {}.getType();
		// Parsed as a list, since the query by name and VM can match several tasks.
		List<HXTaskStatusReponse> taskStatus = gson.fromJson(br, type);
		br.close();
		conn.disconnect();
		logger.log(AppConstants.VERBOSE, "Task status for VM(ID) : " + vmID + " and TaskID : " + taskID + " is : " + taskStatus);

		return taskStatus;
	}
	
	/**
	 *  To query task status by task id
	 * @param taskID
	 * @return task status for the taskID
	 */
	public HXTaskStatusReponse getHxTaskStatusByID(CmdConnection connection, String hostAddress, String taskID) throws IOException, SRARESTException {
		logger.log(AppConstants.VERBOSE, "Getting task status for TaskID : " + taskID);
		// As with the list query, cluster info is fetched first to get the cluster id for the URL.
		ClusterInfo clusterInfo = getClusterInfo(connection, hostAddress);
		String urlString = getHxTaskStatusByIDUrl(clusterInfo.getEntityRef().getId(), hostAddress, taskID);

		HttpsURLConnection conn = builder.getGETRequestForUrl(connection, urlString);

		if (conn.getResponseCode() != 200) {
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
			StringBuilder line = new StringBuilder();
			String currentLine = "";
			while((currentLine = br.readLine()) != null) {
				line.append(currentLine);
			}
			logger.warn("Get Task status failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
			throw new SRARESTException();
		}
		
		BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
		// Lookup by id yields one task object rather than a list.
		HXTaskStatusReponse taskStatus = gson.fromJson(br, HXTaskStatusReponse.class);
		br.close();
		conn.disconnect();
		
		logger.log(AppConstants.VERBOSE, "Task status for TaskID " + taskID + " is : " + taskStatus);
		
		return taskStatus;
	}

	/**
	 * Starts the named operation against a Hyperflex VM, retrying while the job queue is full
	 * @return task id of the started job
	 */
	public String initiateHXOperation(CmdConnection connection, String hostAddress, String vmID, String operationName) throws IOException, SRARESTException {
		logger.info("Initiating [" + operationName + "] on VM(ID) : " + vmID);
		
		HttpsURLConnection conn;
		
		boolean qFull = false;
		int retryCount = 0;
		int retryLimit = 2;
		// Same defaults as syncOnce: two retries and a 20000 ms pause.
		long millis = 20000;
		
		Properties prop = new SRAUtil().readAdapterProperties();
		if (prop != null) {
		    	// Both property values override the defaults here, with no check on the pause
		    	// value.
		    	retryLimit = Integer.parseInt(prop.getProperty("cisco.hx.sra.job.queuefull.retry"));
		    	millis = Long.parseLong(prop.getProperty("cisco.hx.sra.job.queuefull.sleep"));
		}
		
		do {
			// A new connection each pass, for the same reason as in syncOnce.
			String urlString = getInitiateHXOperationUrl(hostAddress, vmID, operationName);

			conn = builder.getPUTRequestForUrl(connection, urlString);
			 qFull = false;

			// Only the reverseProtect operation writes a body, a payload with secondaryOnly set to
			// true; every other operation is a PUT with no body.
			if(operationName != null && operationName.equals("reverseProtect")) {
				if(conn != null) {
 			    	OutputStream os = conn.getOutputStream();

					ReverseProtectPayload payload = new ReverseProtectPayload();
					payload.setSecondaryOnly(true);

	 			    os.write(gson.toJson(payload).getBytes());
				}
			}

			// Same retry rule as syncOnce: only a full-queue error with retries left avoids the
			// throw below.
			if (conn.getResponseCode() != 200) {
				BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
				StringBuilder line = new StringBuilder();
				String currentLine = "";
				while((currentLine = br.readLine()) != null) {
					line.append(currentLine);
				}
				qFull = jobQueueFull(line.toString());
				
				if (!qFull || (qFull && retryCount >= retryLimit))
				{
					
					retryCount = 0;

					logger.warn("HX Operation [" + operationName + "] failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
					throw new SRARESTException();
				}
			}
			
			if (qFull)
			{
				logger.warn("Job queue is currently full.. Retrying Sync operation again");
				retryCount = retryCount + 1;
				
				sleep(millis);
			}
		} while (retryCount <= retryLimit && conn.getResponseCode() != 200 && qFull);

		retryCount = 0;
		
		System.out.println("getting br and jobid");
		
		BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
		// The success body carries the job id of the started operation.
		JobIDResponse jobID = gson.fromJson(br, JobIDResponse.class);
		br.close();
		conn.disconnect();
		
		logger.info("Initiated [" + operationName + "] on VM(ID) (: " + vmID + ") with job ID : " + jobID.getTaskId());
		
		return jobID.getTaskId();
	}

	/**
	 *  To retrieve detailed information about storage array.
	 * @return ArrayInfo instance
	 */
	public ArrayInfo getArrayDetails(CmdConnection connection, String hostAddress) throws IOException, NoArrayPeerFoundException, SRARESTException {
		logger.info("Getting array details on host : " + hostAddress);

		ArrayInfo result = new ArrayInfo();
		// Cluster info supplies the model, version and name; the peer list below supplies the
		// array id and peers.
		ClusterInfo clusterInfo = getClusterInfo(connection, hostAddress);

		ArrayModel model = new ArrayModel();
		String modelNumber = clusterInfo.getAbout().getModelNumber();
		String productVersion = clusterInfo.getAbout().getProductVersion();
		// A null or blank model number, such as three spaces, is replaced by
		// AppConstants.DEFAULT_MODEL_NUMBER, so the model name is never blank.
		model.setName((modelNumber == null || modelNumber.trim().isEmpty() ? AppConstants.DEFAULT_MODEL_NUMBER : modelNumber));
		model.setProductVersion(productVersion);
		// The vendor is a freshly built ArrayVendor with no fields set here.
		model.setVendor(new ArrayVendor());
		result.setModel(model);

		result.setName(clusterInfo.getEntityRef().getName());

		List<ClusterPeerInfo> clusterPeersInfo = getClusterPeerArrays(connection, hostAddress);
		List<PeerArrayInfo> peerArrays = new ArrayList<PeerArrayInfo>();
		if(clusterPeersInfo != null && clusterPeersInfo.size() > 0) {
			// The array id is derived from the first peer entry only, even when there are several
			// peers.
			result.setArrayId(SRAUtil.getArrayIDFromPeerArrayInfo(clusterPeersInfo.get(0)));
			// Each peer becomes one PeerArrayInfo holding the peer cluster's id and the id of the
			// pairing itself.
			for (ClusterPeerInfo clusterPeerInfo : clusterPeersInfo) {
				PeerArrayInfo peer = new PeerArrayInfo();
				peer.setId(clusterPeerInfo.getPeerInfo().getEr().getId());
				peer.setClusterPairId(clusterPeerInfo.getEr().getId());
				peerArrays.add(peer);
			}
			result.setPeerArrays(peerArrays);
		} else {
			// With no peers the array cannot be described, so the error description keyed by 1521
			// is logged and thrown as NoArrayPeerFoundException.
			logger.error(ErrorUtil.getInstance().getErrorDescription("1521"));
			throw new NoArrayPeerFoundException(ErrorUtil.getInstance().getErrorDescription("1521"));
		}

		return result;
	}

	/**
	 *  To retrieve generic information about the datastores.
	 * @return ReplicatedDevices instance
	 */
	public ReplicatedDevices getDevices(CmdConnection connection, String hostAddress, String peerClusterId) throws IOException, SRARESTException {
		ReplicatedDevices devices = new ReplicatedDevices();
		logger.log(AppConstants.VERBOSE, "Getting Replicated Devices for host : " + hostAddress);
		// Three separate GETs: peers, cluster info and all datastores; a failure in any of them
		// throws before the matching starts.
		List<ClusterPeerInfo> clusterPeersInfo = getClusterPeerArrays(connection, hostAddress);
		ClusterInfo clusterInfo = getClusterInfo(connection, hostAddress);
		List<ClusterDatastore> clusterDatastores = getClusterDatastores(connection, hostAddress);

		// Picks the local datastore references that are paired with the given peer cluster.
		List<EntityReference> datastoreErs = SRAUtil.getLocalDatastoreEntityRef(clusterPeersInfo, peerClusterId);
		List<ClusterDatastore> replicatedClusterDS = new ArrayList<>();
		// Keeps only cluster datastores whose id matches one of those references, ignoring case,
		// and stores the peer's datastore id on each kept object.
		for(ClusterDatastore clusterDS : clusterDatastores) {
			for (EntityReference localDS : datastoreErs) {
				if (clusterDS.getEntityRef().getId().equalsIgnoreCase(localDS.getId())) {
					clusterDS.setPeerDatastoreId(SRAUtil.getPeerDatastoreId(clusterPeersInfo, localDS.getId()));
					replicatedClusterDS.add(clusterDS);
				}
			}
		}
		// The devices object built at the top is replaced by the one built from the matched
		// datastores.
		devices = getReplicatedDevices(replicatedClusterDS, clusterInfo);
		
		List<StoragePort> ports = new ArrayList<StoragePort>();
		StoragePort port = new StoragePort();
		// One NFS port is reported, named after the cluster id with colons turned into dashes, so
		// an id "a:b" gives port "a-b".
		port.setId(clusterInfo.getEntityRef().getId().replace(":", "-"));
		port.setType("NFS");
		ports.add(port);
		devices.setPorts(ports);

		return devices;
	}

	/**
	 * This is a REST call to Hyperflex to fetch cluster information
	 * @param hostAddress
	 * @throws IOException
	 * @throws SRARESTException 
	 */
	public ClusterInfo getClusterInfo(CmdConnection connection, String hostAddress) throws IOException, SRARESTException {
		// Logged at the TRIVIA level, as this call runs inside most of the composite methods.
		logger.log(AppConstants.TRIVIA, "Getting Cluster info for host : " + hostAddress);
		String urlString = getClusterInfoUrl(hostAddress);

		HttpsURLConnection conn = builder.getGETRequestForUrl(connection, urlString);

		if (conn.getResponseCode() != 200) {
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
			StringBuilder line = new StringBuilder();
			String currentLine = "";
			while((currentLine = br.readLine()) != null) {
				line.append(currentLine);
			}
			logger.warn("Get Cluster Info failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
			throw new SRARESTException();
		}
		
		BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
		Type type = new TypeToken<List<ClusterInfo>>() {}.getType();
		// The reply is a JSON array even though one cluster is expected.
		List<ClusterInfo> clustersInfo = gson.fromJson(br, type);
		br.close();
		conn.disconnect();

		// Only the first entry is returned; an empty array makes get(0) throw
		// IndexOutOfBoundsException.
		return clustersInfo.get(0);
	}

	/**
	 * This is a REST call to Hyperflex to fetch cluster peer arrays info
	 * @param hostAddress
	 * @throws IOException
	 * @throws SRARESTException 
	 */
	public List<ClusterPeerInfo> getClusterPeerArrays(CmdConnection connection, String hostAddress) throws IOException, SRARESTException {
		logger.log(AppConstants.TRIVIA, "Fetching cluster peer arrays for host : " + hostAddress);
		// The empty list is replaced by the parsed reply below; it is only returned as-is when
		// nothing else is assigned.
		List<ClusterPeerInfo> result = new ArrayList<>();

		String urlString = getClusterPeerUrl(hostAddress);

		HttpsURLConnection conn = builder.getGETRequestForUrl(connection, urlString);
		if (conn.getResponseCode() != 200) {
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
			StringBuilder line = new StringBuilder();
			String currentLine = "";
			while((currentLine = br.readLine()) != null) {
				line.append(currentLine);
			}
			logger.warn("Get Cluster Peer Array failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
			throw new SRARESTException();
		}
		
		BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
		Type type = new TypeToken<List<ClusterPeerInfo>>() {}.getType();
		// The reply is a JSON array of peer entries, each holding its pairing and the datastore
		// pairs.
		result = gson.fromJson(br, type);

		conn.disconnect();
		
		return result;
	}

	/**
	 * This is a REST call to Hyperflex to fetch cluster datastores
	 * @throws IOException
	 * @throws SRARESTException 
	 */
	public List<ClusterDatastore> getClusterDatastores(CmdConnection connection, String hostAddress) throws IOException, SRARESTException {
		logger.log(AppConstants.VERBOSE, "Fetching cluster datastores for host : " + hostAddress);
		List<ClusterDatastore> result = new ArrayList<>();

		String urlString = getClusterDatastoresUrl(hostAddress);

		HttpsURLConnection conn = builder.getGETRequestForUrl(connection, urlString);
		if (conn.getResponseCode() != 200) {
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
			StringBuilder line = new StringBuilder();
			String currentLine = "";
			while((currentLine = br.readLine()) != null) {
				line.append(currentLine);
			}
			logger.warn("Get Cluster Datastore failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
			throw new SRARESTException();
		}
		
		BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
		Type type = new TypeToken<List<ClusterDatastore>>() {}.getType();
		result = gson.fromJson(br, type);
		conn.disconnect();
		
		logger.log(AppConstants.VERBOSE, " cluster datastores for host : " + hostAddress + " are : ");
		// Logs each datastore's name and id from its entity reference.
		for (ClusterDatastore ds : result) {
			logger.log(AppConstants.VERBOSE, " DS name : [" + ds.getEntityRef().getName()+ "] and DS Id : [" + ds.getEntityRef().getId() + "] ");
		}

		return result;
	}

	/**
	 * This is a REST call to Hyperflex to fetch cluster datastores by id
	 * @throws IOException
	 * @throws SRARESTException 
	 */
	public ClusterDatastore getClusterDatastoreByID(CmdConnection connection, String hostAddress, String dsID) throws IOException, SRARESTException {
		logger.log(AppConstants.TRIVIA, "Getting cluster datastore for DS(ID) : " + dsID);
		String urlString = getClusterDatastoreByIDUrl(hostAddress, dsID);

		// GET for one datastore; its reply is a single JSON object, not an array.
		HttpsURLConnection conn = builder.getGETRequestForUrl(connection, urlString);

		if (conn.getResponseCode() != 200) {
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
			StringBuilder line = new StringBuilder();
			String currentLine = "";
			while((currentLine = br.readLine()) != null) {
				line.append(currentLine);
			}
			logger.warn("Get Cluster Datastore By ID failed for request : " + urlString + " due to error code : " + conn.getResponseCode() + " and error string : " +  line);
			throw new SRARESTException();
		}
		
		BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
		// Parsed straight into one ClusterDatastore.
		ClusterDatastore result = gson.fromJson(br, ClusterDatastore.class);
		conn.disconnect();

		return result;
	}

	private static String getInitiateHXOperationUrl(String hostAddress, String vmID, String operationName) {
		// The operation name becomes part of the URL path after the VM id.
		return String.format(AppConstants.REST_URL_HX_OPERATION, hostAddress, vmID, operationName);
	}

	private static String getUpdateDeviceStateUrl(String hostAddress, String id) {
		// Colons in the id are percent-encoded as %3A, so "x:y" becomes "x%3Ay"; the other URL
		// helpers insert ids unchanged.
		return String.format(AppConstants.REST_URL_UPDATE_DEVICE_STATE, hostAddress, id.replaceAll(":", "%3A"));
	}

	private static String getJobStatusUrl(String hostAddress, String vmID, String jobID, String jobName) {
		
		// A job id takes precedence; the job name is used only when the id is null.
		if(jobID != null) {
			return String.format(AppConstants.REST_URL_JOB_STATUS, hostAddress, vmID, jobID);
		}
		
		return String.format(AppConstants.REST_URL_JOB_STATUS_WITHOUT_JOBID, hostAddress, vmID, jobName);
	}

	private static String getHxTaskStatusUrl(String clusterID, String hostAddress, String vmID, String taskID, String taskName, int offset) {
		// The template gets host, cluster id, task name, VM id and offset in that order, matching
		// the placeholders of the template without a task id.
		return String.format(AppConstants.REST_URL_TASK_STATUS_WITHOUT_TASKID, hostAddress, clusterID, taskName, vmID, offset);
	}

	private static String getHxTaskStatusByIDUrl(String clusterID, String hostAddress, String taskID) {
		// The task id fills the last placeholder after host and cluster id.
		return String.format(AppConstants.REST_URL_TASK_STATUS, hostAddress, clusterID, taskID);
	}

	private static String getSyncOnceUrl(String hostAddress, String vmID) {
		// Host then VM id; the sync options go in the PUT body, not the URL.
		return String.format(AppConstants.REST_URL_SYNC_ONCE_VM, hostAddress, vmID);
	}
	
	private static String getProtectedVMsOnDeviceUrl(String hostAddress, String deviceID) {
		// Host then datastore id.
		return String.format(AppConstants.REST_URL_PROTECTED_VMS_ON_DEVICE, hostAddress, deviceID);
	}
	
	private static String getClusterInfoUrl(String address) {
		// Only the host is needed; the cluster is the one at that address.
		return String.format(AppConstants.REST_URL_CLUSTER_INFO, address);
	}

	private static String getClusterPeerUrl(String address) {
		// Only the host is needed; all peers of that cluster come back.
		return String.format(AppConstants.REST_URL_CLUSTER_PEER, address);
	}

	private static String getClusterDatastoresUrl(String address) {
		// Only the host is needed; every datastore of the cluster comes back.
		return String.format(AppConstants.REST_URL_CLUSTER_DS, address);
	}

	private static String getClusterDatastoreByIDUrl(String address, String dsID) {
		// Host then the id of the one datastore wanted.
		return String.format(AppConstants.REST_URL_CLUSTER_DS_BY_ID, address, dsID);
	}
	
	/**
	 * Sorts datastores into source and target devices by replication state; it makes no REST
	 * calls.
	 */
	public ReplicatedDevices getReplicatedDevices(List<ClusterDatastore> replicatedClusterDS, ClusterInfo clusterInfo) throws IOException {
		ReplicatedDevices devices = new ReplicatedDevices();
		List<SourceDevice> sourceDevices = new ArrayList<SourceDevice>();
		List<TargetDevice> targetDevices = new ArrayList<TargetDevice>();
		// The cluster's data-path IP is combined with each datastore name to form NFS names as
		// "ip:name".
		String datapathIp = clusterInfo.getConfig().getIp().getAddr();
		
		for(ClusterDatastore clusterDS : replicatedClusterDS) {
			// Datastores with no replication info or no device state are skipped with a warning
			// and add no device.
			if(clusterDS == null || clusterDS.getReplDatastore() == null || clusterDS.getReplDatastore().getDeviceState() == null) {
				logger.warn("Ignoring Device : " + clusterDS.getEntityRef().getName() + " as this is not a storageOnly datastore.");
				continue;
			}
			
			String deviceStatus = clusterDS.getReplDatastore().getDeviceState();
			switch (deviceStatus) {
			// A promoted source is reported as a read-write source, linked to its peer datastore
			// through a target whose key is the peer id.
			case AppConstants.PROMOTED_SOURCE :
				SourceDevice rsDevice = new SourceDevice();
				rsDevice.setId(clusterDS.getEntityRef().getId());
				rsDevice.setState(AppConstants.READ_WRITE);
				rsDevice.setName(clusterDS.getEntityRef().getName());
				TargetDevice targetDevice = new TargetDevice();
				targetDevice.setKey(clusterDS.getPeerDatastoreId());
				rsDevice.setTargetDevice(targetDevice);
				Identity rsIdentity = new Identity();
				rsIdentity.setNfsName(datapathIp +  ":" + clusterDS.getEntityRef().getName());
				rsDevice.setIdentity(rsIdentity);
				sourceDevices.add(rsDevice);
				break;
			// A demoted target and a test-failover target both become target devices keyed by
			// their own id; only the test-failover case adds a snapshot.
			case AppConstants.DEMOTED_TARGET :
			case AppConstants.PROMOTED_TARGET_TEST_FAILOVER :
				TargetDevice rtDevice = new TargetDevice();
				rtDevice.setKey(clusterDS.getEntityRef().getId());
				rtDevice.setName(clusterDS.getEntityRef().getName());
				if (deviceStatus.equalsIgnoreCase(AppConstants.PROMOTED_TARGET_TEST_FAILOVER)) {
					DeviceSnapshot deviceSnap = new DeviceSnapshot();
					deviceSnap.setId(rtDevice.getKey());
					RecoveryPoint point = new RecoveryPoint();
					// The recovery point is always named "Latest", and its time is the moment of
					// this call.
					point.setId("Latest");
					// Milliseconds are padded to three digits, so 5 ms ends in ".005".
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
					// Formatted in the JVM's default time zone, with no zone offset in the string.
					String dateString = dateFormat.format(new Date());
					point.setTime(dateString);
					deviceSnap.setRecoveryPoint(point);
					Identity rtIdentity = new Identity();
					rtIdentity.setNfsName(datapathIp +  ":" + clusterDS.getEntityRef().getName());
					deviceSnap.setIdentity(rtIdentity);
					rtDevice.setSnapshot(deviceSnap);
				}
				targetDevices.add(rtDevice);
				break;
			// A demoted source is reported read-only, still linked to its peer datastore, and
			// without an NFS identity.
			case AppConstants.DEMOTED_SOURCE :
				SourceDevice dsDevice = new SourceDevice();
				dsDevice.setId(clusterDS.getEntityRef().getId());
				dsDevice.setState(AppConstants.READ_ONLY);
				dsDevice.setName(clusterDS.getEntityRef().getName());
				TargetDevice dsTargetDevice = new TargetDevice();
				dsTargetDevice.setKey(clusterDS.getPeerDatastoreId());
				dsDevice.setTargetDevice(dsTargetDevice);
				sourceDevices.add(dsDevice);
				break;
			// A promoted target gets its id as both key and id, is read-write, and carries an NFS
			// identity so it can be mounted.
			case AppConstants.PROMOTED_TARGET :
				TargetDevice ptDevice = new TargetDevice();
				ptDevice.setKey(clusterDS.getEntityRef().getId());
				ptDevice.setId(clusterDS.getEntityRef().getId());
				ptDevice.setState(AppConstants.READ_WRITE);
				ptDevice.setName(clusterDS.getEntityRef().getName());
				Identity ptIdentity = new Identity();
				ptIdentity.setNfsName(datapathIp + ":" + clusterDS.getEntityRef().getName());
				ptDevice.setIdentity(ptIdentity);
				targetDevices.add(ptDevice);
				break;
			// Any other state is logged with the error description keyed by 1522 and adds no
			// device.
			default :
				logger.error(ErrorUtil.getInstance().getErrorDescription("1522"));
			}
		}

		// Lists are set only when non-empty, so a category with no devices keeps whatever
		// ReplicatedDevices holds by default.
		if (sourceDevices.size() > 0) {
			devices.setSourceDevices(sourceDevices);
		}

		if (targetDevices.size() > 0) {
			devices.setTargetDevices(targetDevices);
		}
		
		return devices;
	}
	
	public List<VirtualMachine> getProtectedVMsOnDatastore(CmdConnection connection, String hostAddress, String deviceID) throws IOException, SRARESTException {
		// Delegates to getProtectedVMsOnDevice with the same arguments.
		return getProtectedVMsOnDevice(connection, hostAddress, deviceID);
	}
	
	public String getMappedDSOnOtherSite(CmdConnection connection, String hostAddress, String datastoreId) throws IOException, SRARESTException {
		logger.log(AppConstants.VERBOSE, "Getting peer datastore mapped on other site for DS(ID) : " +  datastoreId);
		// Searches the datastore pairs of every peer, in list order, and returns the first match.
		List<ClusterPeerInfo> peerArrayInfo = getClusterPeerArrays(connection, hostAddress);
		for(ClusterPeerInfo peerInfo : peerArrayInfo) {
			List<PairedDatastore> pairedDSs = peerInfo.getPeerInfo().getDatastores();
			for (PairedDatastore pair : pairedDSs) {
				// Matching ignores case and works from either side: a match on the A side returns
				// the B id, and a match on the B side returns the A id.
				if(datastoreId.equalsIgnoreCase(pair.getAds().getDatastoreEr().getId())) {
					return pair.getBds().getDatastoreEr().getId();
				} else if (datastoreId.equalsIgnoreCase(pair.getBds().getDatastoreEr().getId())) {
					return pair.getAds().getDatastoreEr().getId();
				}
			}
		}
		// Null means no peer pairs this datastore.
		return null;
	}
	
	/**
	 * Reads the error body as an ErrorResponse. Only message id 200038 counts as a full job queue;
	 * any other id, or a body that is not such JSON, counts as not full.
	 */
	private boolean jobQueueFull(String body) {
		Type type = new TypeToken<ErrorResponse>() {}.getType();
		ErrorResponse errorResponse;
		try {
			// Gson reads an empty body as null, which then counts as not full.
			errorResponse = gson.fromJson(body, type);
		} catch (JsonParseException e) {
			return false;
		}
		if (errorResponse != null && errorResponse.getMessageId() == 200038) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * An interrupt ends the wait early and is kept on the thread, so the retry goes ahead at once.
	 */
	private void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Keeping the interrupt flag set means any later Thread.sleep on this thread throws at
			// once, so the remaining retries run without pausing.
			Thread.currentThread().interrupt();
		}
	}
}
