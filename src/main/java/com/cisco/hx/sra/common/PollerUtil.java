/*
 * Polls HX job states through a shared HXConnector and summarises the resulting job map for
 * progress reporting. pollForJobStatus updates the states in the map it is given and returns that
 * map. Without a syncID it repeats rounds until every job is COMPLETED or EXCEPTION. With a syncID
 * it checks each unfinished job once and takes a state only from a status entry that carries the
 * ID. calculatePercentageOfWorkDone and checkForFailedTasks then read those states.
 */
package com.cisco.hx.sra.common;

import com.cisco.hx.sra.dataobjects.hx.JobIDResponse;
import com.cisco.hx.sra.dataobjects.hx.JobStatusResponse;
import com.cisco.hx.sra.dataobjects.hx.OutParams;
import com.cisco.hx.sra.dataobjects.srm.CmdConnection;
import com.cisco.hx.sra.hxconnector.HXConnector;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Utility class to be used for polling of jobs
 * 
 */
public class PollerUtil {

	private static Logger logger = LogManager.getLogger(PollerUtil.class);

	/**
	 * Static and created on first use, so every PollerUtil shares one connector unless
	 * setHxConnector replaces it first.
	 */
	private static HXConnector hxConnector = null;

	private SRAUtil sraUtil = new SRAUtil();

	private static HXConnector getHxConnector() throws KeyManagementException, NoSuchAlgorithmException {
		if(hxConnector == null){
			hxConnector = new HXConnector();
		}
		return hxConnector;
	}

	public static void setHxConnector(HXConnector hxConnector) {
		PollerUtil.hxConnector = hxConnector;
	}

	/**
	 * Utility method to poll HX Jobs for completion
	 */
	public HashMap<String, JobIDResponse> pollForJobStatus(CmdConnection connection, String hostAddress, HashMap<String, JobIDResponse> vmJobMap, String syncID) throws KeyManagementException, NoSuchAlgorithmException, IOException, SRARESTException {

		HXConnector hxConnector = getHxConnector();
		Properties prop = sraUtil.readAdapterProperties();
		if(syncID == null){
			// A round exits the loop only when it finds no unfinished job; an empty map exits on
			// the first round.
			while (true) {
				boolean operationCompleted = true;
				for (String key : vmJobMap.keySet()) {
					JobIDResponse job = vmJobMap.get(key);
					if (!job.getTaskState().equalsIgnoreCase("COMPLETED") && !job.getTaskState().equalsIgnoreCase("EXCEPTION")) {
						operationCompleted = false;
						List<JobStatusResponse> response = hxConnector.getJobStatus(connection, hostAddress, key, job.getTaskId(), job.getTaskName());
						// A reply with zero or several entries leaves the job's state unchanged
						// until a later round.
						if (response.size() == 1) {
							job.setTaskState(response.get(0).getState());
							vmJobMap.put(key, job);
						}
					}
				}
				if (operationCompleted) {
					break;
				}

				try {
					// The wait is read from adapter properties as milliseconds; a missing or
					// non-numeric value throws NumberFormatException.
					Thread.sleep(Integer.parseInt(prop.getProperty("cisco.hx.sra.job.blocking.wait")));
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			return vmJobMap;
		}

		// One pass only: the sync wait is slept before each unfinished job's query, so three
		// unfinished jobs wait three times, and jobs still running stay unfinished in the returned
		// map.
		for (String key : vmJobMap.keySet()) {
			JobIDResponse job = vmJobMap.get(key);
			if (!job.getTaskState().equalsIgnoreCase("COMPLETED") && !job.getTaskState().equalsIgnoreCase("EXCEPTION")) {
				try {
					Thread.sleep(Integer.parseInt(prop.getProperty("cisco.hx.sra.job.sync.wait")));
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				List<JobStatusResponse> response = hxConnector.getJobStatus(connection, hostAddress, key, job.getTaskId(), job.getTaskName());
				for (JobStatusResponse jobStatus : response) {
					if (checkJobForSyncID(jobStatus, syncID)) {
						logger.log(AppConstants.TRIVIA, "Task Status which matched syncID : " + jobStatus);
						job.setTaskState(jobStatus.getState());
						vmJobMap.put(key, job);
						break;
					}
				}
			}
		}
		return vmJobMap;
	}

	/**
	 * utility method to check if the job contains the required syncID
	 */
	public static boolean checkJobForSyncID(JobStatusResponse jobStatus, String syncID) {
		// Matches any value of any out parameter, ignoring case.
		for(OutParams param : jobStatus.getOutParameters() ){
			for(String value : param.getValues()){
				if(value.equalsIgnoreCase(syncID)){
					return true;
				}
			}			
		}
		return false;
	}

	/**
	 * utility method to calculate the progress percentage
	 */
	public static float calculatePercentageOfWorkDone(HashMap<String, JobIDResponse> vmMap){
		// An empty map reports 100. Example: four jobs with one COMPLETED and one EXCEPTION give 2
		// / 4 * 100 = 50.0, because failed jobs count as done.
		float jobCount 				= 0.0f;
		float completedJob 			= 0.0f;
		float percentageResult 		= 100.0f;
		if (vmMap.values().size() > 0) {
			for (JobIDResponse job : vmMap.values()) {
				jobCount++;
				if (job.getTaskState().equalsIgnoreCase("COMPLETED") || job.getTaskState().equalsIgnoreCase("EXCEPTION")) {
					completedJob++;
				}
			}
			if(jobCount > 0){
				percentageResult = (completedJob / jobCount) * 100;
			}			
		}

		return percentageResult;
	}

	/**
	 * utility method to check if any task has failed
	 */
	public static boolean checkForFailedTasks(HashMap<String, JobIDResponse> vmMap){
		if (vmMap.values().size() > 0) {
			for (JobIDResponse job : vmMap.values()) {
				// Only EXCEPTION counts as failure; an empty map returns false.
				if (job.getTaskState().equalsIgnoreCase("EXCEPTION")) {
					return true;
				}
			}
		}
		return false;
	}
}
