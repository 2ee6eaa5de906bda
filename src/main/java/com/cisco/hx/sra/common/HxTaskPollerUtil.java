package com.cisco.hx.sra.common;

import com.cisco.hx.sra.dataobjects.hx.HXTaskResponse;
import com.cisco.hx.sra.dataobjects.hx.HXTaskStatusReponse;
import com.cisco.hx.sra.dataobjects.srm.CmdConnection;
import com.cisco.hx.sra.hxconnector.HXConnector;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Task states are compared case-insensitively, and both SUCCEEDED and FAILED count as finished.
 */
public class HxTaskPollerUtil {
	private static Logger logger = LogManager.getLogger(HxTaskPollerUtil.class);
	/**
	 * One connector is shared by every instance. setHxConnector replaces it for all pollers, and
	 * the first getHxConnector call creates one only if none was set.
	 */
	private static HXConnector hxConnector = null;

	private SRAUtil sraUtil = new SRAUtil();

	private static HXConnector getHxConnector() throws KeyManagementException, NoSuchAlgorithmException {
		if (hxConnector == null) {
			hxConnector = new HXConnector();
		}
		return hxConnector;
	}

	public static void setHxConnector(HXConnector hxConnector) {
		HxTaskPollerUtil.hxConnector = hxConnector;
	}

	/**
	 * Updates the HXTaskResponse objects in vmTaskMap in place and returns that same map. Without
	 * a syncID it blocks until every task is finished, or throws InterruptedIOException when the
	 * thread is interrupted while it waits. With a syncID it makes a single pass, and a
	 * task whose tag is never found keeps its old state.
	 */
	public HashMap<String, HXTaskResponse> pollForHxTaskStatus(CmdConnection connection, String hostAddress,
			HashMap<String, HXTaskResponse> vmTaskMap, String syncID)
			throws KeyManagementException, NoSuchAlgorithmException, IOException, SRARESTException {

		HXConnector hxConnector = getHxConnector();

		Properties prop = sraUtil.readAdapterProperties();
		if (syncID == null) {
			System.out.println("SyncID is null");
			while (true) {

				boolean operationCompleted = true;

				for (String key : vmTaskMap.keySet()) {

					HXTaskResponse task = vmTaskMap.get(key);
					if (!task.getTaskState().equalsIgnoreCase("SUCCEEDED")
							&& !task.getTaskState().equalsIgnoreCase("FAILED")) {
						// If Task was not success / fail, then don't return, otherwise, return.
						operationCompleted = false;

						// Get the task status for this
						HXTaskStatusReponse response = hxConnector.getHxTaskStatusByID(connection, hostAddress,
								task.getTaskId());
						task.setTaskState(response.getSummary().getState()); // update state
						// Putting an existing key back is not a structural change, so the keySet
						// iteration above does not throw ConcurrentModificationException.
						vmTaskMap.put(key, task);

					}
				}

				// If all tasks have finished return the map, otherwise wait
				// for the blocking wait time and check again
				if (operationCompleted) {
					break;
				} else {
					try {
						// The wait property is read on every round. If it is missing, parseInt
						// throws NumberFormatException.
						Thread.sleep(Integer.parseInt(prop.getProperty("cisco.hx.sra.job.blocking.wait")));
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						throw new InterruptedIOException("Interrupted while polling HX tasks");
					}
				}
			}
		} else {
			// Traverse through all unfinished tasks and look up their state by syncID.
			for (String key : vmTaskMap.keySet()) {

				HXTaskResponse task = vmTaskMap.get(key);
				if (!task.getTaskState().equalsIgnoreCase("SUCCEEDED")
						&& !task.getTaskState().equalsIgnoreCase("FAILED")) {

					// Loop through all HX Task responses
					boolean isSyncIDFound = false;

					// This loop will be executed multiple times only
					// when there is more than one page of tasks.
					int offset = 0;

					while (!isSyncIDFound) {
						logger.debug("Getting Task Status for VMID " + key + " with offset set to " + offset);
						try {
							// The sync wait runs before every page request, including the first
							// one.
							Thread.sleep(Integer.parseInt(prop.getProperty("cisco.hx.sra.job.sync.wait")));
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
							throw new InterruptedIOException("Interrupted while polling HX tasks");
						}
						// Get list of Latest page of task status responses.
						List<HXTaskStatusReponse> response = hxConnector.getHxTaskStatus(connection, hostAddress, key,
								task.getTaskId(), task.getTaskName(), offset);
						// A full page holds 300 entries, and a shorter page is the last. With 650
						// tasks the offsets are 0, 300 and 600, stopping at the 50-entry page.
						// With exactly 300 tasks, one more request fetches an empty page.
						boolean lastPage = response.size() < 300;
						for (HXTaskStatusReponse taskStatus : response) {
							if (checkHXTaskForSyncID(taskStatus, syncID)) {
								// Is this task reponse corresponds to the task Request
								logger.log(AppConstants.TRIVIA, "Task Status which matched syncID : " + taskStatus);
								// update state
								task.setTaskState(taskStatus.getSummary().getState());
								vmTaskMap.put(key, task);
								isSyncIDFound = true;
								break;
							}
						}

						if (lastPage || isSyncIDFound) {
							break;
						}

						offset = offset + 300;

					}
				}
			}
		}
		return vmTaskMap;

	}

	/**
	 * Function to check whether the task status belongs to the syncID.
	 */
	public static boolean checkHXTaskForSyncID(HXTaskStatusReponse taskStatus, String syncID) {
		if (taskStatus != null && taskStatus.getTag() != null) {
			// This is a substring match, so a tag holding the syncID anywhere matches. A null
			// syncID makes contains throw NullPointerException.
			return taskStatus.getTag().contains(syncID);
		}
		return false;
	}

	/**
	 * Returns the percentage of work done from the vmTaskMap.
	 */
	public static float calculatePercentageOfWorkDone(HashMap<String, HXTaskResponse> vmMap) {
		// An empty map yields 100. FAILED tasks count as done, so 3 finished out of 4 gives 75.0.
		float taskCount = 0f;
		float completedTask = 0f;
		float percentageResult = 100f;
		if (vmMap.values().size() > 0) {
			for (HXTaskResponse task : vmMap.values()) {
				taskCount += 1.0f;
				if (task.getTaskState().equalsIgnoreCase("SUCCEEDED")
						|| task.getTaskState().equalsIgnoreCase("FAILED")) {
					completedTask += 1.0f;
				}
			}

			if (taskCount > 0) {
				percentageResult = (completedTask / taskCount) * 100f;
			}
		}
		return percentageResult;
	}

	/**
	 * Returns false for an empty map, and true as soon as any task is FAILED, ignoring case.
	 */
	public static boolean checkForFailedTasks(HashMap<String, HXTaskResponse> vmMap) {
		if (vmMap.values().size() > 0) {
			for (HXTaskResponse task : vmMap.values()) {
				if (task.getTaskState().equalsIgnoreCase("FAILED")) {
					return true;
				}
			}
		}
		return false;
	}

}
