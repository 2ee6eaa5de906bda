/*
 * Handles SRM reverse-replication and restore commands against an HX cluster. Each command reads
 * its request, talks to the cluster through the first connection and its first address, and writes
 * a response XML to the request's response path. Per device, the reverse-replication commands do
 * four things: look up the datastore, move it to a new device state, start one HX task per
 * eligible protected VM and wait on them through the poller. Each device gets success, warnings or
 * an error, and any recorded error rolls the state back. Progress goes to the shared ProgressUtil
 * singleton, so the steps of one command move a single progress value forward.
 */
package com.cisco.hx.sra.services;

import com.cisco.hx.sra.common.AppConstants;
import com.cisco.hx.sra.common.DeviceStateException;
import com.cisco.hx.sra.common.ErrorUtil;
import com.cisco.hx.sra.common.HxTaskPollerUtil;
import com.cisco.hx.sra.common.ProgressUpdateException;
import com.cisco.hx.sra.common.ProgressUtil;
import com.cisco.hx.sra.common.SRARESTException;
import com.cisco.hx.sra.common.SRAUtil;
import com.cisco.hx.sra.dataobjects.hx.ClusterDatastore;
import com.cisco.hx.sra.dataobjects.hx.HXTaskResponse;
import com.cisco.hx.sra.dataobjects.hx.VirtualMachine;
import com.cisco.hx.sra.dataobjects.srm.CmdConnection;
import com.cisco.hx.sra.dataobjects.srm.CmdConnectionAddress;
import com.cisco.hx.sra.dataobjects.srm.ErrorResponse;
import com.cisco.hx.sra.dataobjects.srm.PrepareRestoreReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.PrepareRestoreReplicationResponse;
import com.cisco.hx.sra.dataobjects.srm.PrepareReverseReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.PrepareReverseReplicationResponse;
import com.cisco.hx.sra.dataobjects.srm.PrepareReverseReplicationResults;
import com.cisco.hx.sra.dataobjects.srm.RestoreReplicationParameters;
import com.cisco.hx.sra.dataobjects.srm.RestoreReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.RestoreReplicationResponse;
import com.cisco.hx.sra.dataobjects.srm.RestoreReplicationResults;
import com.cisco.hx.sra.dataobjects.srm.ReverseReplicationParameters;
import com.cisco.hx.sra.dataobjects.srm.ReverseReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.ReverseReplicationResponse;
import com.cisco.hx.sra.dataobjects.srm.ReverseReplicationResults;
import com.cisco.hx.sra.dataobjects.srm.SourceDevice;
import com.cisco.hx.sra.dataobjects.srm.WarningResponse;
import com.cisco.hx.sra.hxconnector.HXConnector;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReplicationServiceImpl extends BaseServiceImpl implements ReplicationService {
	private static Logger logger = LogManager.getLogger(ReplicationServiceImpl.class);
	/**
	 * Used for every HX REST call: datastore lookups, device-state changes, VM queries and
	 * starting tasks.
	 */
	private HXConnector hxConnector;
	/**
	 * Used only to wait for the HX tasks started per device until they finish.
	 */
	private HxTaskPollerUtil pollerUtil;

	/**
	 * Builds its own connector and poller; the checked exceptions come from that construction or
	 * from the superclass.
	 */
	public ReplicationServiceImpl() throws KeyManagementException, NoSuchAlgorithmException {
		super();
		this.hxConnector = new HXConnector();
		this.pollerUtil = new HxTaskPollerUtil();
	}

	/**
	 * Takes the collaborators from the caller; neither argument is checked, so whatever is passed
	 * is used as is.
	 */
	public ReplicationServiceImpl(HXConnector hxConnector, HxTaskPollerUtil pollerUtil) {
		super();
		this.hxConnector = hxConnector;
		this.pollerUtil = pollerUtil;
	}

	/**
	 * Demotes each replica datastore to DEMOTED_TARGET and runs prepareReverseProtect on its
	 * eligible VMs. All replica datastores are mounted first and unmounted after the loop. A
	 * device whose VM tasks fail, or whose call throws, is moved back to DEMOTED_SOURCE.
	 */
	@Override
	public void prepareReverseReplication(PrepareReverseReplicationRequest request) {
		PrepareReverseReplicationResponse response = new PrepareReverseReplicationResponse();
		PrepareReverseReplicationResults results = new PrepareReverseReplicationResults();

		// Only the first connection and its first address are ever used; a request without them
		// falls through to error 1513 below.
		if (request != null && request.getConnection() != null && request.getConnection().size() > 0
				&& request.getConnection().get(0).getAddresses() != null
				&& request.getConnection().get(0).getAddresses().size() > 0) {

			CmdConnection connection = request.getConnection().get(0);
			CmdConnectionAddress address = connection.getAddresses().get(0);
			ReverseReplicationParameters params = request.getReverseReplicationParameters();
			logger.info("Commence: Prepare ReverseReplication");
			try {
				// Progress is set before the bandwidth is computed, so the device loop shares what
				// is left up to 50; if the current value is 10, the bandwidth is 40.
				ProgressUtil.getInstance().updateProgress(10);
				List<SourceDevice> devices = params.getDevices();
				int finalProgress = 50;
				int progressBandwidth = finalProgress - ProgressUtil.getInstance().getCurrentProgress();
				if (devices != null) {
					// ==========Mounting Replica DataStore==========
					SRAUtil.mountHXDatastore(connection, address.getValue(), devices, false,hxConnector);
					for (SourceDevice device : devices) {
						// Integer division: 40 over 4 devices gives 10 each, while 40 over 3 gives
						// 13 each and leaves 1 unused.
						int deviceBandwidth = progressBandwidth / devices.size();
							List<WarningResponse> warnings = new ArrayList<WarningResponse>();
							ClusterDatastore clusterDS = null;
							try {
								clusterDS = hxConnector.getClusterDatastoreByID(connection, address.getValue(),
										device.getId());
								if (clusterDS != null) {
									// Skip devices already in DEMOTED_TARGET state
											String deviceState=SRAUtil.getDeviceState(clusterDS);
											// A datastore already in DEMOTED_TARGET counts as
											// done: it gets warning 1517 and success. The continue
											// skips both the rollback check and the shared tail at
											// the end of the loop, so that tail's steps are
											// repeated here.
											if(deviceState != null && deviceState.equalsIgnoreCase(AppConstants.DEMOTED_TARGET)) {
										logger.warn(ErrorUtil.getInstance().getWarnDescription("1517"));
										warnings.add(ErrorUtil.getWarning("1517"));
										device.setWarnings(warnings);
										device.setReplicationSettings(null);
										device.setSuccess("");
										continue;
									} else {
										// Mark Replica Datastore as DEMOTED_TARGET
										hxConnector.updateDeviceState(connection, address.getValue(), clusterDS,AppConstants.DEMOTED_TARGET);
										logger.log(AppConstants.VERBOSE, "Udpated the device status to DEMOTED_TARGET");
										List<VirtualMachine> vms = hxConnector
												.getProtectedVMsOnDatastore(connection, address.getValue(), device.getId());
										if(vms != null && vms.size() > 0) {
											HashMap<String, HXTaskResponse> hxTaskMap = new HashMap<>();
											for(VirtualMachine vm: vms) {
												// Only VMs that have completed failover, or whose
												// prepare step has already started or failed, get a
												// task. Any other VM sets warning 1517 on the device
												// and is left alone.
												if(!AppConstants.FAILOVER_COMPLETED.equalsIgnoreCase(vm.getProtectionStatusV2()) && !AppConstants.PREPARE_REVERSE_REPLICATION_STARTED.equalsIgnoreCase(vm.getProtectionStatusV2()) && !AppConstants.PREPARE_REVERSE_REPLICATION_FAILED.equalsIgnoreCase(vm.getProtectionStatusV2())){
													logger.warn("Skipping prepareReverseReplication operation on VM["+vm.getEr().getName()+"] because VM state is "+"ACTIVE");
													device.setWarnings(ErrorUtil.getWarningList("1517"));
													continue;
												} else {
													HXTaskResponse task = new HXTaskResponse();
													task.setTaskName("PrepareReverseProtect");
													task.setTaskState("RUNNING");
													// The returned task ID is tracked under the VM's ID.
													// Two VMs with the same ID would leave only the
													// later task in the map.
													task.setTaskId(hxConnector.initiateHXOperation(connection, address.getValue(), vm.getEr().getId(), "prepareReverseProtect"));
													hxTaskMap.put(vm.getEr().getId(), task);
													// Called once per started task with the VM count, so
													// skipped VMs add no progress.
													ProgressUtil.getInstance().incrementProgressByBandwidth(deviceBandwidth, vms.size());
												}
											}
											
											// Runs even when every VM was skipped and the map is
											// empty.
											HashMap<String, HXTaskResponse> hxTaskMapResult = pollerUtil.pollForHxTaskStatus(connection, address.getValue(), hxTaskMap, null);
											boolean failedTask = HxTaskPollerUtil.checkForFailedTasks(hxTaskMapResult);
											// One failed task gives the whole device error 1539,
											// which then triggers the rollback below.
											if(failedTask) {
												logger.error(ErrorUtil.getInstance().getErrorDescription("1539"));
												ErrorResponse error = ErrorUtil.getError("1539");
												device.setError(error);
											}
											
										} else {
											// With no protected VMs, the datastore stays
											// DEMOTED_TARGET and the device gets only warning
											// 1004, so it still ends as a success.
											logger.warn(ErrorUtil.getInstance().getWarnDescription("1004"));
											device.setWarnings(ErrorUtil.getWarningList("1004"));
										}
									}
								} else {
									logger.error(ErrorUtil.getInstance().getErrorDescription("1543"));
									device.setError(ErrorUtil.getError("1543"));
								}

								// Covers errors recorded above, including a failed HX task, when the
								// datastore was found. Thrown exceptions are reverted in their own
								// handlers.
								if (device.getError() != null && clusterDS != null) {
									// If this rollback throws DeviceStateException, the handler
									// below replaces the device error with 1515.
									hxConnector.updateDeviceState(connection, address.getValue(), clusterDS,
											AppConstants.DEMOTED_SOURCE);
									logger.log(AppConstants.VERBOSE,"Reverting device status to DEMOTED_SOURCE");
								}
							} catch (KeyManagementException | NoSuchAlgorithmException e) {
								logger.error(ErrorUtil.getInstance().getErrorDescription("1006"));
								device.setError(ErrorUtil.getError("1006"));

								if (clusterDS != null) {
									try {
										hxConnector.updateDeviceState(connection, address.getValue(), clusterDS,
												AppConstants.DEMOTED_SOURCE);
										logger.log(AppConstants.VERBOSE,"Reverting device status to DEMOTED_SOURCE");
									} catch (DeviceStateException | SRARESTException exp) {
										logger.error(ErrorUtil.getInstance().getErrorDescription("1515"));
										exp.printStackTrace();
									}
								}
							} catch (IOException e) {
								logger.error(ErrorUtil.getInstance().getErrorDescription("1003"));
								device.setError(ErrorUtil.getError("1003"));

								if (clusterDS != null) {
									try {
										hxConnector.updateDeviceState(connection, address.getValue(), clusterDS,
												AppConstants.DEMOTED_SOURCE);
										logger.log(AppConstants.VERBOSE,"Reverting device status to DEMOTED_SOURCE");
									} catch (DeviceStateException | SRARESTException exp) {
										logger.error(ErrorUtil.getInstance().getErrorDescription("1515"));
										exp.printStackTrace();
									}
								}
							} catch (SRARESTException e) {
								logger.error(ErrorUtil.getInstance().getErrorDescription("1007"));
								device.setError(ErrorUtil.getError("1007"));
								if (clusterDS != null) {
									try {
										hxConnector.updateDeviceState(connection, address.getValue(), clusterDS,
												AppConstants.DEMOTED_SOURCE);
										logger.log(AppConstants.VERBOSE,"Reverting device status to DEMOTED_SOURCE");
									} catch (DeviceStateException | SRARESTException exp) {
										logger.error(ErrorUtil.getInstance().getErrorDescription("1515"));
										exp.printStackTrace();
									}
								}
							} catch (DeviceStateException e) {
								logger.error(ErrorUtil.getInstance().getErrorDescription("1515"));
								device.setError(ErrorUtil.getError("1515"));
								e.printStackTrace();
							}
						// Replication settings are cleared for every device that reaches this
						// point. An errored device drops its warnings, so it reports only the
						// error.
						device.setReplicationSettings(null);
						if (device.getError() == null) {
							device.setSuccess("");
						}else {
							device.setWarnings(null);
						}
					}
					// Runs only if the loop finishes. An exception that reaches the outer handlers
					// skips it, and the results then hold no devices.
					SRAUtil.unMountHXDatastore(connection, address.getValue(), devices, false,hxConnector);
					results.setDevices(devices);
				}
				finalProgress = 80;
				progressBandwidth = finalProgress - ProgressUtil.getInstance().getCurrentProgress();
			} catch (ProgressUpdateException e) {
				logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
			} catch (IOException e) {
				logger.error(ErrorUtil.getInstance().getErrorDescription("1003"));
				response.setError(ErrorUtil.getError("1003"));
			} catch (SRARESTException e) {
					logger.error(ErrorUtil.getInstance().getErrorDescription("1007"));
					response.setError(ErrorUtil.getError("1007"));
			}

			// The results go out only when no top-level IO or REST error was recorded.
			if (response.getError() == null) {
				response.setPrepareReverseReplicationResults(results);
			}

			createAndSaveXml(PrepareReverseReplicationResponse.class, response, request.getResponsePath());
			logger.info("Complete: Prepare ReverseReplication");
			return;
		}

		// A null or incomplete request gets error 1513. The XML is written only when a request
		// exists, because the output path comes from it.
		logger.error(ErrorUtil.getInstance().getErrorDescription("1513"));
		response.setError(ErrorUtil.getError("1513"));
		if (request != null) {
			createAndSaveXml(PrepareReverseReplicationResponse.class, response, request.getResponsePath());
		}
	}

	/**
	 * Promotes each datastore to PROMOTED_SOURCE and runs reverseProtect on the VMs of the
	 * datastore mapped on the other site. Errors roll it back to PROMOTED_TARGET. Unlike the
	 * prepare step, no datastores are mounted or unmounted here.
	 */
	@Override
	public void reverseReplication(ReverseReplicationRequest request) {
		ReverseReplicationResponse response = new ReverseReplicationResponse();
		ReverseReplicationResults results = new ReverseReplicationResults();
		if (request != null && request.getConnection() != null && request.getConnection().size() > 0
				&& request.getConnection().get(0).getAddresses() != null
				&& request.getConnection().get(0).getAddresses().size() > 0) {

			CmdConnection connection = request.getConnection().get(0);
			CmdConnectionAddress address = connection.getAddresses().get(0);
			logger.info("Commence: ReverseReplication");
			try {
				ProgressUtil.getInstance().updateProgress(10);
				List<SourceDevice> devices = request.getReverseReplicationParameters().getDevices();
				int finalProgress = 50;
				int progressBandwidth = finalProgress - ProgressUtil.getInstance().getCurrentProgress();
				if (devices != null) {
					for (SourceDevice device : devices) {
						int deviceBandwidth = progressBandwidth / devices.size();
							List<WarningResponse> warnings = new ArrayList<WarningResponse>();
							ClusterDatastore clusterDS = null;
							try {
								clusterDS = hxConnector.getClusterDatastoreByID(connection, address.getValue(),
										device.getId());
								if (clusterDS != null) {
									String deviceState=SRAUtil.getDeviceState(clusterDS);
									// A datastore already in PROMOTED_SOURCE gets warning 1519 and
									// success, and skips the rest of the loop body.
									if(deviceState != null && deviceState.equalsIgnoreCase(AppConstants.PROMOTED_SOURCE)) {
										logger.warn(ErrorUtil.getInstance().getWarnDescription("1519"));
										warnings.add(ErrorUtil.getWarning("1519"));
										device.setWarnings(warnings);
										device.setReplicationSettings(null);
										device.setSuccess("");
										continue;
									} else {
												// Mark Replica Datastore as PROMOTED_SOURCE
												hxConnector.updateDeviceState(connection, address.getValue(),
														clusterDS, AppConstants.PROMOTED_SOURCE);
												logger.log(AppConstants.VERBOSE,
														"Updating device status to PROMOTED_SOURCE");
												// The VMs are looked up on the peer datastore found
												// from the datastore's entity reference, not on the
												// device ID.
												String datastoreID =  hxConnector.getMappedDSOnOtherSite(connection, address.getValue(),
														clusterDS.getEntityRef().getId());
												
												List<VirtualMachine> vms = hxConnector
														.getProtectedVMsOnDatastore(connection, address.getValue(), datastoreID);
												// The VM IDs named in the device's replication
												// settings; each protected VM found removes its ID,
												// and whatever is left is reported as not
												// auto-protected.
												List<String> vmIDs = SRAUtil.getReplicationDataFromReplSettings(device.getReplicationSettings());
												if(vms != null && vms.size() > 0) {
													HashMap<String, HXTaskResponse> hxTaskMap = new HashMap<>();
													for(VirtualMachine vm: vms) {
														// The ID is removed before the state filter, so a VM
														// skipped for its state is not also reported as
														// unprotected; for settings A, B and C with VMs A
														// and B found, only C is reported.
														if(vmIDs.contains(vm.getEr().getId())) {
															vmIDs.remove(vm.getEr().getId());
														}
														// Eligible VMs are those whose prepare step
														// completed, or whose reverse protection already
														// started or failed; any other VM sets warning 1519
														// on the device.
														if(!AppConstants.PREPARE_REVERSE_REPLICATION_COMPLETED.equalsIgnoreCase(vm.getProtectionStatusV2()) && !AppConstants.REVERSE_REPLICATION_STARTED.equalsIgnoreCase(vm.getProtectionStatusV2()) && !AppConstants.REVERSE_REPLICATION_FAILED.equalsIgnoreCase(vm.getProtectionStatusV2())) {
															logger.warn("Skipping reverseReplication operation on VM["+vm.getEr().getName()+"] because VM state is "+"ACTIVE");
															device.setWarnings(ErrorUtil.getWarningList("1519"));
															continue;
														} else {
															HXTaskResponse task = new HXTaskResponse();
															task.setTaskName("ReverseProtect");
															task.setTaskState("RUNNING");
															task.setTaskId(hxConnector.initiateHXOperation(connection, address.getValue(), vm.getEr().getId(), "reverseProtect"));
															hxTaskMap.put(vm.getEr().getId(), task);
															ProgressUtil.getInstance().incrementProgressByBandwidth(deviceBandwidth, vms.size());
														}
													}
													
													HashMap<String, HXTaskResponse> hxTaskMapResult = pollerUtil.pollForHxTaskStatus(connection, address.getValue(), hxTaskMap, null);
													boolean failedTask = HxTaskPollerUtil.checkForFailedTasks(hxTaskMapResult);
													if(failedTask) {
														logger.error(ErrorUtil.getInstance().getErrorDescription("1540"));
														ErrorResponse error = ErrorUtil.getError("1540");
														device.setError(error);
													}
													// Unprotected-VM warnings are added only when no
													// task failed. Setting the list replaces any warning
													// list the device already held.
													if(vmIDs.size() > 0) {
														if(device.getError() == null) {
															for(String vmID : vmIDs) {
																WarningResponse warning = new WarningResponse();
																warning.setDescription("VM with ID ["+vmID+"] could not be auto protected.");
																warning.setFixHint("Please wait untill scheduler protects it or try protecting this VM manually.");
																warnings.add(warning);
															}
															device.setWarnings(warnings);
														}
													}
												} else {
													// With no protected VMs found, every ID from the
													// settings is reported next to warning 1004.
													logger.warn(ErrorUtil.getInstance().getWarnDescription("1004"));
													warnings.add(ErrorUtil.getWarning("1004"));
													for(String vmID : vmIDs) {
														WarningResponse warning = new WarningResponse();
														warning.setDescription("VM with ID ["+vmID+"] could not be auto protected.");
														warning.setFixHint("Please wait untill scheduler protects it or try protecting this VM manually.");
														warnings.add(warning);
													}
													device.setWarnings(warnings);
												}
									}
								} else {
									logger.error(ErrorUtil.getInstance().getErrorDescription("1543"));
									device.setError(ErrorUtil.getError("1543"));
								}
								
								// Errors recorded above roll a found datastore back to
								// PROMOTED_TARGET.
								if (device.getError() != null && clusterDS != null) {
									hxConnector.updateDeviceState(connection, address.getValue(), clusterDS,
											AppConstants.PROMOTED_TARGET);
									logger.log(AppConstants.VERBOSE,"Reverting device status to PROMOTED_TARGET");
								}
							} catch (ProgressUpdateException e) {
								logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
							} catch (KeyManagementException | NoSuchAlgorithmException | IOException e) {
								logger.error(ErrorUtil.getInstance().getErrorDescription("1003"));
								device.setError(ErrorUtil.getError("1003"));
								if (clusterDS != null) {
									try {
										hxConnector.updateDeviceState(connection, address.getValue(), clusterDS,
												AppConstants.PROMOTED_TARGET);
										logger.log(AppConstants.VERBOSE,"Reverting device status to PROMOTED_TARGET");
									} catch (DeviceStateException | SRARESTException exp) {
										logger.error(ErrorUtil.getInstance().getErrorDescription("1515"));
										exp.printStackTrace();
									}
								}
							}  catch (SRARESTException e) {
								logger.error(ErrorUtil.getInstance().getErrorDescription("1007"));
								device.setError(ErrorUtil.getError("1007"));
								if (clusterDS != null) {
									try {
										hxConnector.updateDeviceState(connection, address.getValue(), clusterDS,
												AppConstants.PROMOTED_TARGET);
										logger.log(AppConstants.VERBOSE,"Reverting device status to PROMOTED_TARGET");
									} catch (DeviceStateException | SRARESTException exp) {
										logger.error(ErrorUtil.getInstance().getErrorDescription("1515"));
										exp.printStackTrace();
									}
								}
							} catch (DeviceStateException e) {
								logger.error(ErrorUtil.getInstance().getErrorDescription("1515"));
								device.setError(ErrorUtil.getError("1515"));
								e.printStackTrace();
							}
						device.setReplicationSettings(null);
						if (device.getError() == null) {
							device.setSuccess("");
						}else {
							device.setWarnings(null);
						}
					}
					results.setDevices(devices);
				}
				finalProgress = 80;
				progressBandwidth = finalProgress - ProgressUtil.getInstance().getCurrentProgress();
				ProgressUtil.getInstance().updateProgress(10);
			} catch (ProgressUpdateException e) {
				logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
			}

			// The response never gets a top-level error here, so whenever it is reached the
			// results are attached.
			if (response.getError() == null) {
				response.setReverseReplicationResults(results);
			}
			createAndSaveXml(ReverseReplicationResponse.class, response, request.getResponsePath());
			logger.info("Complete: ReverseReplication");
			return;
		}

		logger.error(ErrorUtil.getInstance().getErrorDescription("1513"));
		response.setError(ErrorUtil.getError("1513"));
		if (request != null) {
			createAndSaveXml(ReverseReplicationResponse.class, response, request.getResponsePath());
		}
	}

	/**
	 * Answers every request with error 1548 without contacting the cluster; the request must be
	 * non-null for its response path.
	 */
	@Override
	public void prepareRestoreReplication(PrepareRestoreReplicationRequest request) {
		PrepareRestoreReplicationResponse response = new PrepareRestoreReplicationResponse();
		response.setError(ErrorUtil.getError("1548"));
		createAndSaveXml(PrepareRestoreReplicationResponse.class, response, request.getResponsePath());
	}

	/**
	 * Checks that the cluster answers, then looks up each device's datastore. A device counts as a
	 * success whenever its lookup does not throw.
	 */
	@Override
	public void restoreReplication(RestoreReplicationRequest request) {
		RestoreReplicationResponse response = new RestoreReplicationResponse();
		RestoreReplicationResults result = new RestoreReplicationResults();
		RestoreReplicationParameters params = request.getRestoreReplicationParameters();
		List<SourceDevice> devices = params.getDevices();
		List<SourceDevice> resultDevices = new ArrayList<>();
		// Only the first connection and first address are used, and they are read without the
		// checks the reverse commands make.
		CmdConnection conn = request.getConnection().get(0);
		String hostAddress = conn.getAddresses().get(0).getValue();
		try {
			// The cluster info is discarded; the call serves only to fail early with error 1003
			// before any device is touched.
			hxConnector.getClusterInfo(conn, hostAddress);
		} catch (IOException | SRARESTException e) {
			response.setError(ErrorUtil.getError("1003"));
			e.printStackTrace();
		}

		if (response.getError() == null) {
			for (SourceDevice device : devices) {
				try {
					// The lookup result is ignored, so a datastore that comes back null still
					// counts as a success.
					hxConnector.getClusterDatastoreByID(conn, hostAddress, device.getId());
					device.setReplicationSettings(null);
					device.setSuccess("");
					resultDevices.add(device);
				} catch (Exception e) {
					response.setError(ErrorUtil.getError("1003"));
					e.printStackTrace();
				}
			}

			result.setDevices(resultDevices);
			// One failed device lookup holds back the results for every device, since the response
			// then carries only error 1003.
			if (response.getError() == null) {
				response.setRestoreReplicationResults(result);
			}
		}

		createAndSaveXml(RestoreReplicationResponse.class, response, request.getResponsePath());
	}
}
