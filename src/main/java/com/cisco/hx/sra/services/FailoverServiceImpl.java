/*
 * Carries out the storage side of disaster-recovery requests against a hyperconverged cluster:
 * checking readiness, starting and stopping a test failover, preparing a failover and performing
 * it. Every public method first checks that the request has at least one connection with at least
 * one address, then uses only the first connection and its first address for all calls. Each one
 * walks the device list one device at a time through the shared HXConnector: it looks up the
 * datastore, changes its device state, lists protected VMs, starts one cluster operation per VM
 * and waits for them through HxTaskPollerUtil. It records success, warnings or an error on each
 * device, reports progress through the ProgressUtil singleton, and finally writes the response
 * with createAndSaveXml to the path the request names.
 */
package com.cisco.hx.sra.services;

import com.cisco.hx.sra.common.AppConstants;
import com.cisco.hx.sra.common.DeviceStateException;
import com.cisco.hx.sra.common.ErrorUtil;
import com.cisco.hx.sra.common.HxTaskPollerUtil;
import com.cisco.hx.sra.common.NoEntityFoundException;
import com.cisco.hx.sra.common.ProgressUpdateException;
import com.cisco.hx.sra.common.ProgressUtil;
import com.cisco.hx.sra.common.SRACommand;
import com.cisco.hx.sra.common.SRARESTException;
import com.cisco.hx.sra.common.SRAUtil;
import com.cisco.hx.sra.dataobjects.hx.ClusterDatastore;
import com.cisco.hx.sra.dataobjects.hx.ClusterInfo;
import com.cisco.hx.sra.dataobjects.hx.HXTaskResponse;
import com.cisco.hx.sra.dataobjects.hx.VirtualMachine;
import com.cisco.hx.sra.dataobjects.srm.CheckFailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.CheckFailoverResponse;
import com.cisco.hx.sra.dataobjects.srm.CheckFailoverResults;
import com.cisco.hx.sra.dataobjects.srm.CheckTestFailoverStartRequest;
import com.cisco.hx.sra.dataobjects.srm.CheckTestFailoverStartResponse;
import com.cisco.hx.sra.dataobjects.srm.CheckTestFailoverStartResults;
import com.cisco.hx.sra.dataobjects.srm.CmdConnection;
import com.cisco.hx.sra.dataobjects.srm.CmdConnectionAddress;
import com.cisco.hx.sra.dataobjects.srm.ConsistencyGroup;
import com.cisco.hx.sra.dataobjects.srm.DeviceSnapshot;
import com.cisco.hx.sra.dataobjects.srm.ErrorResponse;
import com.cisco.hx.sra.dataobjects.srm.FailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.FailoverResponse;
import com.cisco.hx.sra.dataobjects.srm.FailoverResults;
import com.cisco.hx.sra.dataobjects.srm.Identity;
import com.cisco.hx.sra.dataobjects.srm.PrepareFailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.PrepareFailoverResponse;
import com.cisco.hx.sra.dataobjects.srm.PrepareFailoverResults;
import com.cisco.hx.sra.dataobjects.srm.RecoveryPoint;
import com.cisco.hx.sra.dataobjects.srm.SourceDevice;
import com.cisco.hx.sra.dataobjects.srm.StoragePort;
import com.cisco.hx.sra.dataobjects.srm.TargetDevice;
import com.cisco.hx.sra.dataobjects.srm.TargetGroup;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStartRequest;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStartResponse;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStartResults;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStopRequest;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStopResponse;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStopResults;
import com.cisco.hx.sra.dataobjects.srm.WarningResponse;
import com.cisco.hx.sra.hxconnector.HXConnector;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Has no per-request state: the two collaborator fields are the only instance state, and every
 * request method reads both of them, so one instance can serve any sequence of requests.
 */
public class FailoverServiceImpl extends BaseServiceImpl implements
		FailoverService {

	private static Logger logger = LogManager
			.getLogger(FailoverServiceImpl.class);
	/**
	 * Every cluster call in this class goes through this connector: datastore lookup, device-state
	 * updates, mapped-datastore lookup, protected-VM listing and starting per-VM operations.
	 */
	private HXConnector hxConnector;
	/**
	 * Used only to wait on the per-VM task maps. Checking those maps for failures goes through a
	 * static method of the same class, not through this instance.
	 */
	private HxTaskPollerUtil pollerUtil;

	/**
	 * Builds its own connector and poller, so callers of this constructor must handle the two
	 * declared security exceptions.
	 */
	public FailoverServiceImpl() throws KeyManagementException,
			NoSuchAlgorithmException {
		this.hxConnector = new HXConnector();
		this.pollerUtil = new HxTaskPollerUtil();
	}

	/**
	 * Lets callers supply both collaborators, for example prepared instances. Neither argument is
	 * null-checked, so a null one surfaces only when a request method first uses it.
	 */
	public FailoverServiceImpl(HXConnector hxConnector,
			HxTaskPollerUtil pollerUtil) {
		this.hxConnector = hxConnector;
		this.pollerUtil = pollerUtil;
	}

	/**
	 * Checks if given target devices are in a testable state or not
	 */
	@Override
	public void checkTestFailoverStart(CheckTestFailoverStartRequest request) {
		// The same response object is filled in below and written once at the end, whether devices
		// passed or failed.
		CheckTestFailoverStartResponse response = new CheckTestFailoverStartResponse();
		// The guard needs a non-empty connection list whose first entry has a non-empty address
		// list, because later steps read index 0 of both lists without further checks.
		if (request == null || request.getConnection() == null
				|| request.getConnection().size() <= 0
				|| request.getConnection().get(0).getAddresses() == null
				|| request.getConnection().get(0).getAddresses().size() <= 0) {
			logger.error(ErrorUtil.getInstance().getErrorDescription("1513"));
			response.setError(ErrorUtil.getError("1513"));
			// The response path comes from the request itself, so a null request produces no
			// output file at all; the method just logs error 1513 and returns.
			if (request != null) {
				createAndSaveXml(CheckTestFailoverStartResponse.class,
						response, request.getResponsePath());
			}
			return;
		}

		CmdConnection connection = request.getConnection().get(0);
		CmdConnectionAddress address = connection.getAddresses().get(0);

		List<TargetDevice> targetDevices = request
				.getCheckTestFailoverStartParameters().getTargetDevices();

		// A null or empty device list skips all checks; the results still wrap that same list and
		// the response is written with no per-device outcome.
		if (targetDevices != null && targetDevices.size() > 0) {

			for (TargetDevice device : targetDevices) {

				// The flag starts true, so a device whose mapped datastore has no protected VMs (a
				// null or empty list) is reported as a success.
				boolean isSnapshotPresentForAllVMs = true;

				// Exceptions are caught inside the loop, so a failing device gets its own error
				// and the remaining devices are still checked.
				try {

					// Get all the VMs on the Datastore which need to be tested
					String datastoreID = hxConnector.getMappedDSOnOtherSite(
							connection, address.getValue(), device.getKey());

					// The VMs are read from the datastore mapped to the device key on the other
					// site, not from the device key itself.
					List<VirtualMachine> vms = hxConnector
							.getProtectedVMsOnDatastore(connection,
									address.getValue(), datastoreID);
					if (vms != null && vms.size() > 0) {
						// Iterate over all the VMs present on the given
						// datastore to check for
						// the presence of snapshot on each VM. If one VM
						// doesn't have a snapshot,
						// the testfailover request cannot proceed
						for (VirtualMachine vm : vms) {
							// The loop stops at the first VM without a snapshot. For VMs A (has
							// protection info), B (none) and C, it stops at B and the device gets
							// error 1545 without C being looked at.
							if (!checkIfSnapshotIsPresent(vm)) {
								isSnapshotPresentForAllVMs = false;
								break;
							}
						}
					}
					if (isSnapshotPresentForAllVMs) {
						// An empty string is the success marker the response format uses for a
						// passing device.
						device.setSuccess("");
					} else {
						logger.error(ErrorUtil.getInstance().getErrorDescription(
								"1545"));
						device.setError(ErrorUtil.getError("1545"));
					}
				} catch (IOException e) {
					logger.error(ErrorUtil.getInstance().getErrorDescription(
							"1003"));
					device.setError(ErrorUtil.getError("1003"));
				} catch (SRARESTException e) {
					logger.error(ErrorUtil.getInstance().getErrorDescription(
							"1007"));
					device.setError(ErrorUtil.getError("1007"));
				}
				// After this step a device never carries an error and a success marker at the same
				// time.
				if (device.getError() != null) {
					device.setSuccess(null);
				}
			}
		}

		// The results hold the same list whose devices were changed in place above, so per-device
		// outcomes reach the response without being copied.
		CheckTestFailoverStartResults checkTestFailoverStartResults = new CheckTestFailoverStartResults();
		checkTestFailoverStartResults.setTargetDevices(targetDevices);
		response.setCheckTestFailoverStartResults(checkTestFailoverStartResults);

		createAndSaveXml(CheckTestFailoverStartResponse.class, response,
				request.getResponsePath());
	}

	/**
	 * A VM counts as having a snapshot only when the VM, its protection info and that info's last
	 * successful protection record are all non-null; a null VM returns false.
	 */
	private boolean checkIfSnapshotIsPresent(VirtualMachine vm) {
		if (vm != null && vm.getProtectionInfo() != null
				&& vm.getProtectionInfo().getVmLastSuccessfulProtectionInfo() != null) {
			return true;
		}
		return false;
	}

	/**
	 * Creates clone of the device passed in the payload
	 */
	@Override
	public void testFailoverStart(TestFailoverStartRequest request) {

		// Uses the same request guard as the check methods: error 1513, and a response written
		// only when the request is not null.
		TestFailoverStartResponse response = new TestFailoverStartResponse();
		if (request == null || request.getConnection() == null
				|| request.getConnection().size() <= 0
				|| request.getConnection().get(0).getAddresses() == null
				|| request.getConnection().get(0).getAddresses().size() <= 0) {
			logger.error(ErrorUtil.getInstance().getErrorDescription("1513"));
			response.setError(ErrorUtil.getError("1513"));
			if (request != null) {
				createAndSaveXml(TestFailoverStartResponse.class, response,
						request.getResponsePath());
			}
			return;
		}
		logger.debug("Inside FaioverServiceImpl : testFailoverStart() - Processing TestFailoverStart for Request : "+request.toString());
		try {

			// Get the cluster information
			CmdConnection connection = request.getConnection().get(0);
			CmdConnectionAddress address = connection.getAddresses().get(0);

			// Cluster info is fetched once. Its config IP becomes the datapath IP used in every
			// NFS name, and its entity id becomes the storage port id. An IOException or
			// SRARESTException here sets a response-level error instead of per-device errors.
			ClusterInfo clusterInfo = hxConnector.getClusterInfo(connection,
					address.getValue());
			ProgressUtil.getInstance().updateProgress(10);
			String datapathIp = clusterInfo.getConfig().getIp().getAddr();

			List<TargetDevice> targetDevices = request
					.getTestFailoverStartParameters().getTargetDevices();

			// The per-device progress share is the distance to 50. For example, if the current
			// progress reads 10, the bandwidth is 40; with three devices each gets 40 / 3 = 13 by
			// integer division.
			int finalProgress = 50;
			int progressBandwidth = finalProgress
					- ProgressUtil.getInstance().getCurrentProgress();
			
			// The target datastores are mounted before any device is processed, so the clone step
			// below works on datastores that are already mounted.
			SRAUtil.mountHXDatastore(connection, address.getValue(), targetDevices, true, hxConnector);
			
			if (targetDevices != null && targetDevices.size() > 0) {
				for (TargetDevice device : targetDevices) {

					// Declared outside the try so the catch blocks can put a datastore that was
					// found back into DEMOTED_TARGET.
					ClusterDatastore clusterDS = null;
					// Holds an ErrorResponse, a WarningResponse or null, as returned by
					// cloneDeviceForTestFailover or set for a datastore that was not found; null
					// means the device succeeded.
					Object errorObject = null;
					try {
						int deviceBandwidth = progressBandwidth
								/ targetDevices.size();
						clusterDS = hxConnector.getClusterDatastoreByID(
								connection, address.getValue(),
								device.getKey());
						if (clusterDS != null) {
							// Update the underlying Datastore state to
							// PROMOTED_TARGET_TESTFAILOVER
							String deviceState = SRAUtil
									.getDeviceState(clusterDS);
							// A datastore already in test-failover promotion is not promoted or
							// cloned again. It gets warning 1508 and a freshly built snapshot, and
							// errorObject stays null, so its state is not reverted.
							if (deviceState != null
									&& deviceState.equalsIgnoreCase(AppConstants.PROMOTED_TARGET_TEST_FAILOVER)) {
								// device state is already promoted should not
								// be promoted again. Skip this device for
								// testFailoverStart. Not marking this as error
								device.setWarnings(ErrorUtil
										.getWarningList("1508"));
								logger.warn(ErrorUtil.getInstance().getWarnDescription(
										"1508"));
								DeviceSnapshot deviceSnap = createDeviceSnapshot(device);
								Identity identity = new Identity();
								identity.setNfsName(datapathIp
										+ ":"
										+ clusterDS.getEntityRef()
												.getName());
								deviceSnap.setIdentity(identity);
								device.setSnapshot(deviceSnap);
							} else {
								// The state is changed before cloning, so the clone runs against a
								// datastore already in test-failover promotion. Any error or
								// warning from the clone reverts it just below.
								hxConnector
										.updateDeviceState(
												connection,
												address.getValue(),
												clusterDS,
												AppConstants.PROMOTED_TARGET_TEST_FAILOVER);
								logger.log(AppConstants.VERBOSE,
										"Updated device status to PROMOTED_TARGET_TESTFAILOVER");
								errorObject = cloneDeviceForTestFailover(
										device, clusterDS, deviceBandwidth,
										request, datapathIp, clusterInfo
												.getEntityRef().getId());
							}
						} else {
							logger.error(ErrorUtil.getInstance().getErrorDescription(
									"1543"));
							// An unknown device key gets error 1543. There is no datastore, so
							// there is nothing to revert.
							errorObject = ErrorUtil.getError("1543");
						}

						// If there is an error or warning, revert the device
						// state of a found datastore and record it on the device
						if (errorObject != null) {
							if (clusterDS != null) {
								// Update the underlying Datastore state to
								// DEMOTED_TARGET
								hxConnector
										.updateDeviceState(
												connection,
												address.getValue(),
												clusterDS,
												AppConstants.DEMOTED_TARGET);
								logger.log(AppConstants.VERBOSE,
										"Reverting device state to DEMOTED_TARGET");
							}
							// An error clears warnings and the snapshot the clone set. A warning
							// (for example 1004, no VMs) keeps the snapshot, replaces the warnings
							// with that one entry, and still reverts the state above.
							if (errorObject instanceof ErrorResponse) {
								device.setError((ErrorResponse) errorObject);
								device.setWarnings(null);
								device.setSnapshot(null);
							} else if (errorObject instanceof WarningResponse) {
								List<WarningResponse> warnings = new ArrayList<WarningResponse>();
								warnings.add((WarningResponse) errorObject);
								device.setWarnings(warnings);
							}
						}
					} catch (ProgressUpdateException e) {
						// A progress failure only logs warning 1529. The device gets no error and
						// keeps whatever state and snapshot it had at that point.
						logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
					} catch (KeyManagementException
							| NoSuchAlgorithmException | IOException e) {
						// If it is KeyManagementException or
						// NoSuchAlgorithmException or IO Exception then mark
						// this device as error
						e.printStackTrace();
						logger.error(ErrorUtil.getInstance().getErrorDescription(
								"1003"));
						// The revert below is wrapped in its own try because it can fail too; such
						// a failure is only logged as 1515, and the device keeps error 1003.
						device.setError(ErrorUtil.getError("1003"));
						// Update the underlying Datastore state to
						// DEMOTED_TARGET
						if (clusterDS != null) {
							try {
								hxConnector
										.updateDeviceState(
												connection,
												address.getValue(),
												clusterDS,
												AppConstants.DEMOTED_TARGET);
							} catch (DeviceStateException
									| SRARESTException e1) {
								logger.error(ErrorUtil.getInstance().getErrorDescription(
										"1515"));
								e1.printStackTrace();
							}
						}
					} catch (DeviceStateException e) {
						// if it is DeviceStateException then mark this device
						// as error
						logger.error(ErrorUtil.getInstance().getErrorDescription(
								"1515"));
						// A device-state failure records 1515 and makes no revert attempt, unlike
						// the IO and REST branches.
						device.setError(ErrorUtil.getError("1515"));
						e.printStackTrace();
					} catch (SRARESTException e) {
						// if it is SRARESTException then mark this device as
						// error
						e.printStackTrace();
						logger.error(ErrorUtil.getInstance().getErrorDescription(
								"1003"));
						device.setError(ErrorUtil.getError("1003"));
						// Update the underlying Datastore state to
						// DEMOTED_TARGET
						if (clusterDS != null) {
							try {
								hxConnector
										.updateDeviceState(
												connection,
												address.getValue(),
												clusterDS,
												AppConstants.DEMOTED_TARGET);
							} catch (DeviceStateException
									| SRARESTException e1) {
								logger.error(ErrorUtil.getInstance().getErrorDescription(
										"1515"));
								e1.printStackTrace();
							}
						}
					} catch (NoEntityFoundException e) {
						e.printStackTrace();
						logger.error(ErrorUtil.getInstance().getErrorDescription(
								"1544"));
						// A missing entity reported by the clone records 1544, with no revert
						// attempt.
						device.setError(ErrorUtil.getError("1544"));
					} finally {
						// Runs after every outcome, so any device that ends with an error never
						// reports a clone identity.
						if (device.getError() != null) {
							device.setSnapshot(null);
						}
					}
				}
			}
			// Target groups are passed back unchanged; only the devices carry outcomes.
			List<TargetGroup> targetGroups = request
					.getTestFailoverStartParameters().getTargetGroups();

			finalProgress = 80;
			progressBandwidth = finalProgress
					- ProgressUtil.getInstance().getCurrentProgress();

			List<StoragePort> ports = new ArrayList<StoragePort>();
			StoragePort port = new StoragePort();
			// A single NFS storage port is reported, whose id is the cluster entity id with every
			// colon turned into a dash, so "abc:123" becomes "abc-123".
			port.setId(clusterInfo.getEntityRef().getId()
					.replace(":", "-"));
			port.setType("NFS");
			ports.add(port);

			TestFailoverStartResults results = new TestFailoverStartResults();
			results.setTargetGroups(targetGroups);
			results.setTargetDevices(targetDevices);
			results.setStoragePorts(ports);
			response.setTestFailoverStartResults(results);
			// Progress is updated after the results are in place. A ProgressUpdateException from
			// here lands in the outer catch, which only logs.
			ProgressUtil.getInstance().updateProgress(10);
		
		} catch (ProgressUpdateException e) {
			logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
		} catch (IOException e1) {
			e1.printStackTrace();
			logger.error(ErrorUtil.getInstance().getErrorDescription("1541"));
			response.setError(ErrorUtil.getError("1541"));
		} catch (SRARESTException e2) {
			logger.error(ErrorUtil.getInstance().getErrorDescription("1003"));
			response.setError(ErrorUtil.getError("1003"));
		}
		// A response-level error drops the results, so only the error is written.
		if (response.getError() != null) {
			response.setTestFailoverStartResults(null);
		}
		createAndSaveXml(TestFailoverStartResponse.class, response,
				request.getResponsePath());
	}

	/**
	 * Returns null on success, error 1506 when no datastore is mapped on the other site, error
	 * 1537 when any VM task fails, or warning 1004 when there are no protected VMs. Other failures
	 * are thrown to the caller. The snapshot is attached to the device before any of these checks,
	 * so the caller has to clear it on error.
	 */
	private Object cloneDeviceForTestFailover(TargetDevice targetDevice,
			ClusterDatastore clusterDS, int progressBandwidth,
			TestFailoverStartRequest request, String datapathIp,
			String clusterID) throws ProgressUpdateException,
			KeyManagementException, NoSuchAlgorithmException, IOException,
			SRARESTException, NoEntityFoundException {

		// Only a label stored on each task record; the operation actually started on the cluster
		// is "testFailover".
		String taskName = "TestFailover";

		CmdConnection connection = request.getConnection().get(0);
		CmdConnectionAddress address = connection.getAddresses().get(0);

		logger.info("Commence: Temporary snapshot copy of ["
				+ targetDevice.getKey() + "] is being created for TestFailoverStart");
		// Attached first, so a device that ends with the 1004 warning still reports its snapshot
		// identity.
		DeviceSnapshot deviceSnap = createDeviceSnapshot(targetDevice);
		Identity identity = new Identity();
		identity.setNfsName(datapathIp + ":"
				+ clusterDS.getEntityRef().getName());
		deviceSnap.setIdentity(identity);
		targetDevice.setSnapshot(deviceSnap);

		// Look up the datastore mapped to this one on the other site
		String srcDatastore = hxConnector.getMappedDSOnOtherSite(connection,
				address.getValue(), clusterDS.getEntityRef().getId());
		// Without a mapped source datastore there are no VMs to clone from, so the method stops
		// before starting any operation.
		if (srcDatastore == null) {
			logger.error(ErrorUtil.getInstance().getErrorDescription(
					"1506"));
			return ErrorUtil.getError("1506");
		}

		logger.log(
				AppConstants.VERBOSE,
				"Replica of ["
						+ clusterDS.getEntityRef().getName() + "]"
						+ " with key [" + targetDevice.getKey() + "]"
						+ " is being cloned from Recovery Point ["
						+ deviceSnap.getRecoveryPoint().getTime() + "]");

		// Get the list of protected VMs in the datastore on which test
		// failover is initiated
		List<VirtualMachine> vms = hxConnector.getProtectedVMsOnDatastore(
				connection, address.getValue(), srcDatastore);

		if (vms != null && vms.size() > 0) {
			// Keyed by VM id, so two VMs with the same id would leave only the last task in the
			// map.
			HashMap<String, HXTaskResponse> hxTaskMap = new HashMap<String, HXTaskResponse>();
			for (VirtualMachine vm : vms) {

				// Each record starts as RUNNING with the job id the cluster returned. Progress is
				// then advanced by the device's bandwidth spread over the VM count.
				HXTaskResponse hxTaskResponse = new HXTaskResponse();
				hxTaskResponse.setTaskName(taskName);
				hxTaskResponse.setTaskState("RUNNING");
				hxTaskResponse.setTaskId(hxConnector.initiateHXOperation(
						connection, address.getValue(), vm.getEr().getId(),
						"testFailover"));
				hxTaskMap.put(vm.getEr().getId(), hxTaskResponse);
				// Increment the progress for each initiated task
				ProgressUtil.getInstance()
						.incrementProgressByBandwidth(progressBandwidth,
								vms.size());
			}
			// Every operation is started before polling begins, and polling gets the whole map at
			// once, so the device waits on all of its VMs together.
			HashMap<String, HXTaskResponse> hxTaskMapResult = pollerUtil
					.pollForHxTaskStatus(connection,
							address.getValue(), hxTaskMap, null);

			// One failed VM task fails the whole device with 1537, even if the other VMs
			// succeeded.
			boolean failedTask = HxTaskPollerUtil
					.checkForFailedTasks(hxTaskMapResult);
			if (failedTask) {
				return ErrorUtil.getError("1537");
			} else {
				logger.info("Complete: Temporary snapshot copy of ["
						+ clusterDS.getEntityRef().getId() + "]"
						+ " has been created created and presented to hosts for TestFailoverStart");
			}
		} else {
			// No protected VMs is a warning, not an error. The caller still reverts the state to
			// DEMOTED_TARGET but keeps the snapshot.
			logger.warn(ErrorUtil.getInstance().getWarnDescription(
					"1004"));
			return ErrorUtil.getWarning("1004");
		}
		return null;
	}

	/**
	 * The snapshot id is the device key and the recovery point time is the current time in the
	 * pattern yyyy-MM-dd'T'HH:mm:ss.SSS, in the JVM's default time zone and with no zone suffix.
	 * SimpleDateFormat is not thread-safe, so a new one is made per call.
	 */
	private DeviceSnapshot createDeviceSnapshot(TargetDevice device) {

		DeviceSnapshot deviceSnap = new DeviceSnapshot();

		// Populate snapshot object
		deviceSnap.setId(device.getKey());

		// Every recovery point gets the same fixed id literal; only the timestamp differs between
		// snapshots.
		RecoveryPoint point = new RecoveryPoint();

		// Populate recovery point object
		point.setId("ABC");
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
		String date = dateFormat.format(new Date());

		point.setTime(date);
		deviceSnap.setRecoveryPoint(point);
		return deviceSnap;
	}

	
	/**
	 * Demotes the target devices and runs the test failover cleanup on each
	 * protected VM of the mapped datastore
	 */
	@Override
	public void testFailoverStop(TestFailoverStopRequest request) {

		// Uses the same request guard as the other methods, with error 1513.
		TestFailoverStopResponse response = new TestFailoverStopResponse();
		if (request == null || request.getConnection() == null
				|| request.getConnection().size() <= 0
				|| request.getConnection().get(0).getAddresses() == null
				|| request.getConnection().get(0).getAddresses().size() <= 0) {
			logger.error(ErrorUtil.getInstance().getErrorDescription("1513"));
			response.setError(ErrorUtil.getError("1513"));
			if (request != null) {
				createAndSaveXml(TestFailoverStopResponse.class, response,
						request.getResponsePath());
			}
			return;
		}

		try {
			logger.info("Commence: Test Cleanup");

			CmdConnection connection = request.getConnection().get(0);
			CmdConnectionAddress address = connection.getAddresses().get(0);

			ProgressUtil.getInstance().updateProgress(10);

			List<TargetDevice> targetDevices = request
					.getTestFailoverStopParameters().getTargetDevices();

			// Uses the same 50-point progress share as test failover start, split over the VMs of
			// each device rather than over the devices.
			int finalProgress = 50;
			int progressBandwidth = finalProgress
					- ProgressUtil.getInstance().getCurrentProgress();

			// Here mounting happens only for a non-empty device list, and unmounting follows the
			// loop inside the same branch.
			if (targetDevices != null && targetDevices.size() > 0) {

				SRAUtil.mountHXDatastore(connection, address.getValue(), targetDevices, true, hxConnector);
				
				for (TargetDevice device : targetDevices) {

					ClusterDatastore clusterDS = null;
					try {
						clusterDS = hxConnector.getClusterDatastoreByID(
								connection, address.getValue(),
								device.getKey());
						if (clusterDS != null) {
							String deviceState = SRAUtil
									.getDeviceState(clusterDS);
							// An already demoted datastore only gets warning 1507. It is still
							// demoted again and still has the cleanup run on its VMs.
							if (deviceState != null
									&& deviceState
											.equalsIgnoreCase(AppConstants.DEMOTED_TARGET)) {
								device.setWarnings(ErrorUtil
										.getWarningList("1507"));
								logger.warn(ErrorUtil.getInstance().getWarnDescription(
										"1507"));
							}
							// Update the underlying Datastore state to
							// DEMOTED_TARGET
							hxConnector
									.updateDeviceState(
											connection,
											address.getValue(),
											clusterDS,
											AppConstants.DEMOTED_TARGET);
							logger.log(
									AppConstants.VERBOSE,
									"Updated device status to DEMOTED_TARGET");

							// Cleanup runs on the VMs of the datastore mapped on the other site,
							// found from this datastore's entity id.
							String datastoreID = hxConnector
									.getMappedDSOnOtherSite(connection,
											address.getValue(), clusterDS.getEntityRef().getId());

							// if datastore is null return error
							if (datastoreID == null) {
								logger.error(ErrorUtil.getInstance().getErrorDescription(
										"1506"));
								device.setError(ErrorUtil.getError("1506"));
								continue;
							}

							List<VirtualMachine> vms = hxConnector
									.getProtectedVMsOnDatastore(
											connection,
											address.getValue(),
											datastoreID);

							if (vms != null && vms.size() > 0) {
								HashMap<String, HXTaskResponse> hxTaskMap = new HashMap<String, HXTaskResponse>();

								// Every protected VM gets a "testFailoverCleanup" operation.
								// Unlike the start path, no task name is set on the record.
								for (VirtualMachine vm : vms) {
									HXTaskResponse hxTaskResponse = new HXTaskResponse();
									hxTaskResponse.setTaskState("RUNNING");
									hxTaskResponse.setTaskId(hxConnector
											.initiateHXOperation(connection,
													address.getValue(), vm
															.getEr().getId(),
													"testFailoverCleanup"));
									hxTaskMap
											.put(vm.getEr().getId(),
													hxTaskResponse);
									ProgressUtil.getInstance()
											.incrementProgressByBandwidth(
													progressBandwidth,
													vms.size());
								}
								HashMap<String, HXTaskResponse> hxTaskMapResult = pollerUtil
										.pollForHxTaskStatus(
												connection,
												address.getValue(),
												hxTaskMap, null);

								boolean failedTask = HxTaskPollerUtil
										.checkForFailedTasks(hxTaskMapResult);
								// Any failed cleanup task fails the device with 1546, although it
								// is logged at warn level.
								if (failedTask) {
									logger.warn(ErrorUtil.getInstance().getErrorDescription(
											"1546"));
									ErrorResponse error = ErrorUtil
											.getError("1546");
									device.setError(error);
								}

							} else {
								// No protected VMs replaces any earlier warning with 1004; the
								// device still ends as a success.
								logger.warn(ErrorUtil.getInstance().getWarnDescription(
										"1004"));
								device.setWarnings(ErrorUtil
										.getWarningList("1004"));
							}

						} else {
							logger.error(ErrorUtil.getInstance().getErrorDescription(
									"1543"));
							device.setError(ErrorUtil.getError("1543"));
						}
					} catch (ProgressUpdateException e) {
						logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
					} catch (IOException | KeyManagementException
							| NoSuchAlgorithmException e) {
						e.printStackTrace();
						logger.error(ErrorUtil.getInstance().getErrorDescription("1003"));
						device.setError(ErrorUtil.getError("1003"));
					} catch (DeviceStateException e) {
						logger.error(ErrorUtil.getInstance().getErrorDescription("1515"));
						device.setError(ErrorUtil.getError("1515"));
						e.printStackTrace();
					} catch (SRARESTException e) {
						// if it is SRARESTException then mark this device as
						// error
						e.printStackTrace();
						logger.error(ErrorUtil.getInstance().getErrorDescription("1007"));
						device.setError(ErrorUtil.getError("1007"));
					}
					// A device without an error gets the success marker, and a device with one
					// loses its warnings.
					if (device.getError() == null) {
						device.setSuccess("");
					} else {
						device.setWarnings(null);
					}
				}
				// Unmounting runs only after every device has been processed.
				SRAUtil.unMountHXDatastore(connection, address.getValue(),
						targetDevices, true, hxConnector);
			}

			List<TargetGroup> targetGroups = request
					.getTestFailoverStopParameters().getTargetGroups();

			finalProgress = 80;
			progressBandwidth = finalProgress
					- ProgressUtil.getInstance().getCurrentProgress();
			
			TestFailoverStopResults results = new TestFailoverStopResults();
			results.setTargetGroups(targetGroups);
			results.setTargetDevices(targetDevices);
			response.setTestFailoverStopResults(results);
			ProgressUtil.getInstance().updateProgress(10);
		} catch (ProgressUpdateException e) {
			logger.warn(ErrorUtil.getInstance().getWarnDescription(
					"1529"));
		} catch (IOException e1) {
			logger.error(ErrorUtil.getInstance().getErrorDescription(
					"1541"));
			response.setError(ErrorUtil.getError("1541"));
		} catch (SRARESTException e2) {
			logger.error(ErrorUtil.getInstance().getErrorDescription(
					"1003"));
			response.setError(ErrorUtil.getError("1003"));
		}
		// As in the other methods, a response-level error drops the results before the response is
		// written.
		if (response.getError() != null) {
			response.setTestFailoverStopResults(null);
		}
		createAndSaveXml(TestFailoverStopResponse.class, response,
				request.getResponsePath());
		logger.info("Complete: Test Cleanup");
	}

	/**
	 * Checks if given target devices are in a failover state or not
	 */
	@Override
	public void checkFailover(CheckFailoverRequest request) {

		// Checks failover readiness exactly as the test-failover check does: the same guard,
		// mapped-datastore lookup, snapshot test and error codes.
		CheckFailoverResponse response = new CheckFailoverResponse();
		if (request == null || request.getConnection() == null
				|| request.getConnection().size() <= 0
				|| request.getConnection().get(0).getAddresses() == null
				|| request.getConnection().get(0).getAddresses().size() <= 0) {
			logger.error(ErrorUtil.getInstance().getErrorDescription(
					"1513"));
			response.setError(ErrorUtil.getError("1513"));
			if (request != null) {
				createAndSaveXml(CheckFailoverResponse.class, response,
						request.getResponsePath());
			}
			return;
		}

		CmdConnection connection = request.getConnection().get(0);
		CmdConnectionAddress address = connection.getAddresses().get(0);
		List<TargetDevice> targetDevices = request.getCheckFailoverParameters()
				.getTargetDevices();

		if (targetDevices != null && targetDevices.size() > 0) {

			for (TargetDevice device : targetDevices) {

				// Starts true, so a mapped datastore without protected VMs passes.
				boolean isSnapshotPresentForAllVMs = true;

				try {
					// Get all the VMs on the Datastore which need to be checked
					String datastoreID = hxConnector.getMappedDSOnOtherSite(
							connection, address.getValue(), device.getKey());

					List<VirtualMachine> vms = hxConnector
							.getProtectedVMsOnDatastore(connection,
									address.getValue(), datastoreID);
					if (vms != null && vms.size() > 0) {
						// Iterate over all the VMs present on the given
						// datastore to check for
						// the presence of snapshot on each VM. If one VM
						// doesn't have a snapshot,
						// the failover request cannot proceed
						for (VirtualMachine vm : vms) {
							// Stops at the first VM without a last successful protection record
							// and fails the device with 1545.
							if (!checkIfSnapshotIsPresent(vm)) {
								isSnapshotPresentForAllVMs = false;
								break;
							}
						}
					}
					if (isSnapshotPresentForAllVMs) {
						device.setSuccess("");
					} else {
						logger.error(ErrorUtil.getInstance().getErrorDescription(
												"1545"));
						device.setError(ErrorUtil.getError("1545"));
					}
				} catch (IOException e) {
					logger.error(ErrorUtil.getInstance().getErrorDescription("1003"));
					device.setError(ErrorUtil.getError("1003"));
				} catch (SRARESTException e) {
					logger.error(ErrorUtil.getInstance().getErrorDescription("1007"));
					device.setError(ErrorUtil.getError("1007"));
				}
				// Clears the success marker whenever an error was recorded.
				if (device.getError() != null) {
					device.setSuccess(null);
				}
			}
		}
		CheckFailoverResults checkFailoverResults = new CheckFailoverResults();
		checkFailoverResults.setTargetDevices(targetDevices);
		response.setCheckFailoverResults(checkFailoverResults);
		// Written even when the device list was null or empty.
		createAndSaveXml(CheckFailoverResponse.class, response,
				request.getResponsePath());
	}

	/**
	 * This function changes the state of the source datastore to
	 * DEMOTED_SOURCE mode. It also performs the preparefailover operation on
	 * each VM present inside the Datastore
	 */
	@Override
	public void prepareFailover(PrepareFailoverRequest request) {

		PrepareFailoverResponse response = new PrepareFailoverResponse();
		// The guard sits inside the try here, and only ProgressUpdateException is caught at this
		// outer level; other failures are handled per device.
		try {
			if (request == null || request.getConnection() == null
					|| request.getConnection().size() <= 0
					|| request.getConnection().get(0).getAddresses() == null
					|| request.getConnection().get(0).getAddresses().size() <= 0) {
				logger.error(ErrorUtil.getInstance().getErrorDescription(
						"1513"));
				response.setError(ErrorUtil.getError("1513"));
				if (request != null) {
					createAndSaveXml(PrepareFailoverResponse.class, response,
							request.getResponsePath());
				}
				return;
			}
			logger.info("Commence: Prepare Failover");
			CmdConnection connection = request.getConnection().get(0);
			CmdConnectionAddress address = connection.getAddresses().get(0);

			ProgressUtil.getInstance().updateProgress(10);

			int finalProgress = 50;
			int progressBandwidth = finalProgress
					- ProgressUtil.getInstance().getCurrentProgress();
			// Source devices are looked up by getId, whereas target devices elsewhere use getKey.
			List<SourceDevice> sourceDevices = request.getPrepareFailoverParameters()
					.getSourceDevices();
			if (sourceDevices != null && sourceDevices.size() > 0) {

				for (SourceDevice device : sourceDevices) {

					// For example, with bandwidth 40 and two source devices, each device gets 20
					// to spread over its VMs.
					int deviceBandwidth = progressBandwidth / sourceDevices.size();

					ClusterDatastore clusterDS = null;
					try {
						clusterDS = hxConnector.getClusterDatastoreByID(
								connection, address.getValue(), device.getId());
						if (clusterDS != null) {

							// verify state is not already demoted locally. If
							// already demoted then skip this operation
							String deviceState = SRAUtil
									.getDeviceState(clusterDS);
							// An already demoted source is marked as a success with warning 1532,
							// and continue skips the state change and all VM work. Because there
							// is no error, the finally block leaves both markers in place.
							if (deviceState != null
									&& deviceState
											.equalsIgnoreCase(AppConstants.DEMOTED_SOURCE)) {
								// device state is already demoted should not be
								// demoted again. Skip this device
								// for prepareFailover. Not marking this as
								// error.

								device.setSuccess("");
								device.setWarnings(ErrorUtil
										.getWarningList("1532"));
								logger.warn(ErrorUtil.getInstance().getWarnDescription(
										"1532"));
								continue;
							}
							// Update the underlying Datastore state to
							// DEMOTED_SOURCE
							hxConnector
									.updateDeviceState(
											connection,
											address.getValue(),
											clusterDS,
											AppConstants.DEMOTED_SOURCE);
							logger.log(AppConstants.VERBOSE,
									"Updated device status to DEMOTED_SOURCE");
							// VMs are read from this device's own datastore, not from a mapped one
							// as in the target-side methods.
							List<VirtualMachine> vms = hxConnector
									.getProtectedVMsOnDatastore(connection,
											address.getValue(),
											device.getId());

							if (vms != null && vms.size() > 0) {
								// forEach vm present on the datastore invoke
								// prepareFailOver operation asynchronously and
								// poll for its status
								HashMap<String, HXTaskResponse> vmMap = new HashMap<String, HXTaskResponse>();
								for (VirtualMachine vm : vms) {
									// Only VMs that are active or in a prepare
									// failover state are included, the rest
									// are skipped
									if (AppConstants.ACTIVE
											.equalsIgnoreCase(vm.getProtectionStatusV2())
											|| AppConstants.PREPARE_FAILOVER_STARTED
													.equalsIgnoreCase(vm.getProtectionStatusV2())
											|| AppConstants.PREPARE_FAILOVER_FAILED
													.equalsIgnoreCase(vm.getProtectionStatusV2())) {

										String jobId = hxConnector
												.initiateHXOperation(
														connection,
														address.getValue(), vm
																.getEr().getId(),
														"prepareFailover");

										HXTaskResponse task = new HXTaskResponse();
										task.setTaskName("PrepareFailover");
										task.setTaskState("RUNNING");
										task.setTaskId(jobId);
										vmMap.put(vm.getEr().getId(), task);

										// The count passed is the full VM count, including skipped
										// VMs, so a device with skipped VMs advances progress by
										// less than its share.
										ProgressUtil
												.getInstance()
												.incrementProgressByBandwidth(
														deviceBandwidth,
														vms.size());
									} else {
										logger.warn("Skipping prepareFailover operation on VM["
												+ vm.getEr().getName()
												+ "] because VM state is "
												+ vm.getProtectionStatusV2());
										device.setWarnings(ErrorUtil
												.getWarningList("1532"));
									}
								}
								// When every VM was skipped, an empty map is polled and no failure
								// is found.
								vmMap = pollerUtil.pollForHxTaskStatus(
										connection, address.getValue(), vmMap,
										null);
								boolean failedTask = HxTaskPollerUtil
										.checkForFailedTasks(vmMap);
								// Any failed VM task fails the device with 1536, which leads to
								// the revert below.
								if (failedTask) {
									device.setError(ErrorUtil.getError("1536"));
									logger.error(ErrorUtil.getInstance().getErrorDescription(
													"1536"));
								}
							} else {
								logger.warn(ErrorUtil.getInstance().getWarnDescription("1004"));
								device.setWarnings(ErrorUtil.getWarningList("1004"));
							}
						} else {
							// An unknown source device gets error 1543, and there is no datastore
							// to revert.
							device.setError(ErrorUtil.getError("1543"));
							logger.error(ErrorUtil.getInstance().getErrorDescription("1543"));
						}
						// On success the device is marked; on any error a found datastore is set
						// back to PROMOTED_SOURCE.
						if (device.getError() == null) {
							device.setSuccess("");
						} else if (clusterDS != null) {
							// Revert the state of underlying datastore
							hxConnector
									.updateDeviceState(
											connection,
											address.getValue(),
											clusterDS,
											AppConstants.PROMOTED_SOURCE);
							logger.log(AppConstants.VERBOSE,
									"Reverting device status to PROMOTED_SOURCE");
						}
					} catch (ProgressUpdateException e) {
						// A progress failure only logs 1529. The device gets no error and its
						// datastore keeps whatever state it had reached.
						logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
					} catch (SRARESTException e) {
						// A REST failure records 1007 and tries to put the datastore back to
						// PROMOTED_SOURCE. If that attempt fails, it is only logged as 1515.
						device.setError(ErrorUtil.getError("1007"));
						logger.error(ErrorUtil.getInstance().getErrorDescription(
								"1007"));
						try {
							// Revert the state of underlying datastore
							hxConnector
									.updateDeviceState(
											connection,
											address.getValue(),
											clusterDS,
											AppConstants.PROMOTED_SOURCE);
						} catch (DeviceStateException | SRARESTException e1) {
							logger.error(ErrorUtil.getInstance().getErrorDescription(
									"1515"));
							e1.printStackTrace();
						}
					} catch (KeyManagementException | NoSuchAlgorithmException
							| IOException ex) {
						// Security and IO failures record 1536 and make the same revert attempt to
						// PROMOTED_SOURCE.
						device.setError(ErrorUtil.getError("1536"));
						logger.error(ErrorUtil.getInstance().getErrorDescription(
								"1536"));
						try {
							// Revert the state of underlying datastore
							hxConnector
									.updateDeviceState(
											connection,
											address.getValue(),
											clusterDS,
											AppConstants.PROMOTED_SOURCE);
						} catch (DeviceStateException | SRARESTException e) {
							logger.error(ErrorUtil.getInstance().getErrorDescription(
											"1515"));
							e.printStackTrace();
						}
					} catch (DeviceStateException e) {
						// if it is DeviceStateException then mark this device
						// as error
						device.setError(ErrorUtil.getError("1515"));
						logger.error(ErrorUtil.getInstance().getErrorDescription(
								"1515"));
						e.printStackTrace();
					} finally {
						// Runs after every outcome, so a failed device reports neither success nor
						// warnings.
						if (device.getError() != null) {
							device.setSuccess(null);
							device.setWarnings(null);
						}
					}
				}
			}

			// Consistency groups are returned unchanged next to the processed source devices.
			List<ConsistencyGroup> consistencyGroups = request
					.getPrepareFailoverParameters().getConsistencyGroups();
			finalProgress = 80;
			progressBandwidth = finalProgress
					- ProgressUtil.getInstance().getCurrentProgress();
			

			PrepareFailoverResults results = new PrepareFailoverResults();
			results.setConsistencyGroups(consistencyGroups);
			results.setSourceDevices(sourceDevices);
			response.setPrepareFailoverResults(results);
			ProgressUtil.getInstance().updateProgress(10);
		} catch (ProgressUpdateException e) {
			logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
		}
		if (response.getError() != null) {
			response.setPrepareFailoverResults(null);
		}
		// The request is known to be non-null here, because the guard returns early for a null
		// request.
		createAndSaveXml(PrepareFailoverResponse.class, response,
				request.getResponsePath());

		logger.info("Complete: Prepare Failover");
	}

	/**
	 * Promotes the underlying target datastore and performs the failover
	 * operation on each VM present inside the datastore
	 */
	@Override
	public void failover(FailoverRequest request) {

		FailoverResponse response = new FailoverResponse();
		try {
			if (request == null || request.getConnection() == null
					|| request.getConnection().size() <= 0
					|| request.getConnection().get(0).getAddresses() == null
					|| request.getConnection().get(0).getAddresses().size() <= 0) {
				logger.error(ErrorUtil.getInstance().getErrorDescription(
						"1513"));
				response.setError(ErrorUtil.getError("1513"));
				if (request != null) {
					createAndSaveXml(FailoverResponse.class, response,
							request.getResponsePath());
				}
				return;
			}
			logger.info("Commence: Failover");

			// Get the cluster information
			CmdConnection connection = request.getConnection().get(0);
			CmdConnectionAddress address = connection.getAddresses().get(0);
			// As in test failover start, the cluster info supplies the datapath IP for NFS names
			// and the storage port id. A failure here becomes a response-level 1003 or 1007.
			ClusterInfo clusterInfo = hxConnector.getClusterInfo(connection,
					address.getValue());

			ProgressUtil.getInstance().updateProgress(10);
			String datapathIp = clusterInfo.getConfig().getIp().getAddr();
			List<TargetDevice> targetDevices = request.getFailoverParameters()
					.getTargetDevices();

			int finalProgress = 50;
			int progressBandwidth = finalProgress
					- ProgressUtil.getInstance().getCurrentProgress();
			
			// Target datastores are mounted before promotion, including datastores that turn out
			// to be promoted already.
			SRAUtil.mountHXDatastore(connection, address.getValue(), targetDevices, true, hxConnector);
			
			if (targetDevices != null && targetDevices.size() > 0) {
				for (TargetDevice device : targetDevices) {

					ClusterDatastore clusterDS = null;
					try {
						// The device share of progress, for example 40 / 4 = 10 each for four
						// devices.
						int deviceBandwidth = progressBandwidth
								/ targetDevices.size();
						clusterDS = hxConnector.getClusterDatastoreByID(
								connection, address.getValue(),
								device.getKey());
						if (clusterDS != null) {
							// verify state is not already promoted. If already
							// promoted then skip this operation
							String deviceState = SRAUtil
									.getDeviceState(clusterDS);
							// An already promoted target is reported the way a successful failover
							// would be (identity, recovery point, id set to key, READ_WRITE) plus
							// warning 1531, and continue skips all VM work and any revert.
							if (deviceState != null
									&& deviceState
											.equalsIgnoreCase(AppConstants.PROMOTED_TARGET)) {
								// device state is already promoted should not be
								// promoted again. Skip this device
								// for failover. Not marking this as error.
								device.setWarnings(ErrorUtil
										.getWarningList("1531"));
								logger.warn(ErrorUtil.getInstance().getWarnDescription(
										"1531"));

								Identity identity = new Identity();
								identity.setNfsName(datapathIp
										+ ":"
										+ clusterDS.getEntityRef()
												.getName());
								device.setIdentity(identity);

								// Uses the same fixed id and timestamp pattern as
								// createDeviceSnapshot, with the timestamp in the JVM's default
								// zone.
								RecoveryPoint point = new RecoveryPoint();
								point.setId("ABC");
								SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
								String date = dateFormat.format(new Date());
								point.setTime(date);
								device.setRecoveryPoint(point);
								device.setId(device.getKey());
								device.setState(AppConstants.READ_WRITE);
								continue;
							}
							// Update the underlying Datastore state to
							// PROMOTED_TARGET
							hxConnector
									.updateDeviceState(
											connection,
											address.getValue(),
											clusterDS,
											AppConstants.PROMOTED_TARGET);
							// From here on, any error path has to bring the datastore back to
							// DEMOTED_TARGET, because it is now promoted.
							logger.log(
									AppConstants.VERBOSE,
									"Updated the device status to PROMOTED_TARGET");
							// Look up the datastore mapped to this one on the
							// other site
							String datastoreID = hxConnector
									.getMappedDSOnOtherSite(connection,
											address.getValue(), clusterDS
													.getEntityRef().getId());

							// With no mapped datastore the device gets error 1506, its datastore is
							// set back to DEMOTED_TARGET and the loop moves to the next device.
							if (datastoreID == null) {
								// if datastore is null return error
								logger.error(ErrorUtil.getInstance().getErrorDescription(
										"1506"));
								device.setError(ErrorUtil
										.getError("1506"));
								// If this direct revert throws, the catch blocks below replace
								// error 1506 with their own code.
								hxConnector.updateDeviceState(connection,
										address.getValue(), clusterDS, AppConstants.DEMOTED_TARGET);
								continue;
							}

							// The NFS name is the datapath IP followed by the
							// datastore name
							RecoveryPoint point = new RecoveryPoint();
							point.setId("ABC");
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
							String date = dateFormat.format(new Date());
							point.setTime(date);
							// The recovery point and identity are set before the VM operations, so
							// a successful device reports them. The cleanup at the end of the loop
							// removes them if an error follows.
							device.setRecoveryPoint(point);
							Identity identity = new Identity();
							identity.setNfsName(datapathIp
									+ ":"
									+ clusterDS.getEntityRef()
											.getName());
							device.setIdentity(identity);

							// VMs are taken from the datastore mapped on the other site, found
							// from this datastore's entity id.
							List<VirtualMachine> vms = hxConnector
									.getProtectedVMsOnDatastore(
											connection,
											address.getValue(),
											datastoreID);
							if (vms != null && vms.size() > 0) {
								// forEach vm present on the datastore invoke
								// failOver operation asynchronously and poll for
								// its status
								HashMap<String, HXTaskResponse> hxTaskMap = new HashMap<String, HXTaskResponse>();
								for (VirtualMachine vm : vms) {
									// Only VMs that are active, prepared or in
									// a failover state are included, the rest
									// are skipped
									if (AppConstants.PREPARE_FAILOVER_COMPLETED
											.equalsIgnoreCase(vm
													.getProtectionStatusV2())
											|| AppConstants.FAILOVER_STARTED
													.equalsIgnoreCase(vm
															.getProtectionStatusV2())
											|| AppConstants.FAILOVER_FAILED
													.equalsIgnoreCase(vm
															.getProtectionStatusV2())
											|| AppConstants.ACTIVE
													.equalsIgnoreCase(vm
															.getProtectionStatusV2())
															) {

										HXTaskResponse task = new HXTaskResponse();
										task.setTaskName("Failover");
										task.setTaskState("RUNNING");
										// The operation name comes from the command enum rather
										// than from a literal as in the other methods.
										task.setTaskId(hxConnector
												.initiateHXOperation(
														connection,
														address.getValue(), vm
																.getEr().getId(),
														SRACommand.FAILOVER.getValue()));
										hxTaskMap.put(vm.getEr().getId(), task);
										ProgressUtil
												.getInstance()
												.incrementProgressByBandwidth(
														deviceBandwidth,
														vms.size());
									} else {
										logger.warn("Skipping failover operation on VM["
												+ vm.getEr().getName()
												+ "] because VM state is "
												+ "FAILOVER_COMPLETED");
										device.setWarnings(ErrorUtil
												.getWarningList("1531"));
									}
								}
								HashMap<String, HXTaskResponse> hxTaskMapResult = pollerUtil
										.pollForHxTaskStatus(
												connection,
												address.getValue(),
												hxTaskMap, null);

								boolean failedTask = HxTaskPollerUtil
										.checkForFailedTasks(hxTaskMapResult);
								// Any failed VM task fails the device with 1510, which triggers
								// the revert to DEMOTED_TARGET below.
								if (failedTask) {
									logger.warn(ErrorUtil.getInstance().getErrorDescription(
											"1510"));
									ErrorResponse error = ErrorUtil
											.getError("1510");
									device.setError(error);
								}

							} else {
								// No protected VMs is logged as an error but recorded only as
								// warning 1004; the device still gets its id and READ_WRITE state.
								logger.error("No VMs found on datastore ["
										+ device.getKey() + "]");
								logger.warn(ErrorUtil.getInstance().getWarnDescription("1004"));
								device.setWarnings(ErrorUtil
										.getWarningList("1004"));
							}
						} else {
							// An unknown device key gets error 1543, and there is no datastore to
							// revert.
							device.setError(ErrorUtil.getError("1543"));
							logger.error(ErrorUtil.getInstance().getErrorDescription("1543"));
						}

						// On success the device id becomes its key and its state READ_WRITE. On
						// error a found datastore is set back to DEMOTED_TARGET.
						if (device.getError() == null) {
							device.setId(device.getKey());
							device.setState(AppConstants.READ_WRITE);
						} else if (clusterDS != null) {
							// Revert the state of underlying datastore
							hxConnector
									.updateDeviceState(
											connection,
											address.getValue(),
											clusterDS,
											AppConstants.DEMOTED_TARGET);
							logger.log(
									AppConstants.VERBOSE,
									"Reverting the device status to DEMOTED_TARGET");
						}
					} catch (KeyManagementException
							| NoSuchAlgorithmException e) {
						// Security-setup failures record 1006 and then try the same DEMOTED_TARGET
						// revert. A failed revert is only logged as 1515.
						e.printStackTrace();
						logger.error(ErrorUtil.getInstance().getErrorDescription("1006"));
						device.setError(ErrorUtil.getError("1006"));
						if (clusterDS != null) {
							try {
								// Revert the state of underlying datastore
								hxConnector
										.updateDeviceState(
												connection,
												address.getValue(),
												clusterDS,
												AppConstants.DEMOTED_TARGET);
								logger.log(
										AppConstants.VERBOSE,
										"Reverting the device status to DEMOTED_TARGET");
							} catch (DeviceStateException
									| SRARESTException e1) {
								logger.error(ErrorUtil.getInstance().getErrorDescription(
										"1515"));
								e1.printStackTrace();
							}
						}
					} catch (IOException e) {
						// if it is IO exception then mark this device as error
						e.printStackTrace();
						// IO failures record 1003 and make the same guarded revert attempt.
						logger.error(ErrorUtil.getInstance().getErrorDescription(
								"1003"));
						device.setError(ErrorUtil.getError("1003"));
						if (clusterDS != null) {
							try {
								// Revert the state of underlying datastore
								hxConnector
										.updateDeviceState(
												connection,
												address.getValue(),
												clusterDS,
												AppConstants.DEMOTED_TARGET);
								logger.log(
										AppConstants.VERBOSE,
										"Reverting the device status to DEMOTED_TARGET");
							} catch (DeviceStateException
									| SRARESTException e1) {
								logger.error(ErrorUtil.getInstance().getErrorDescription(
										"1515"));
								e1.printStackTrace();
							}
						}
					} catch (SRARESTException e) {
						// if it is SRARESTException then mark this device as
						// error
						logger.error(ErrorUtil.getInstance().getErrorDescription(
								"1007"));
						// REST failures record 1007 and make the same guarded revert attempt.
						device.setError(ErrorUtil.getError("1007"));
						if (clusterDS != null) {
							try {
								// Revert the state of underlying datastore
								hxConnector
										.updateDeviceState(
												connection,
												address.getValue(),
												clusterDS,
												AppConstants.DEMOTED_TARGET);
								logger.log(
										AppConstants.VERBOSE,
										"Reverting the device status to DEMOTED_TARGET");
							} catch (DeviceStateException
									| SRARESTException e1) {
								logger.error(ErrorUtil.getInstance().getErrorDescription(
										"1515"));
								e1.printStackTrace();
							}
						}
					} catch (DeviceStateException e) {
						// if it is DeviceStateException then mark this device
						// as error
						logger.error(ErrorUtil.getInstance().getErrorDescription(
								"1515"));
						// A device-state failure records 1515 and makes no revert attempt.
						device.setError(ErrorUtil.getError("1515"));
						e.printStackTrace();
					} catch (ProgressUpdateException e) {
						// A progress failure only logs 1529; the device keeps whatever it had
						// already been given.
						logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
					}
					// A failed device loses its recovery point, identity and warnings. Its id and
					// state are left as they were.
					if (device.getError() != null) {
						device.setRecoveryPoint(null);
						device.setIdentity(null);
						device.setWarnings(null);
					}
				}
			}
			List<TargetGroup> targetGroups = request.getFailoverParameters()
					.getTargetGroups();

			finalProgress = 80;
			progressBandwidth = finalProgress
					- ProgressUtil.getInstance().getCurrentProgress();
			
			// As in test failover start, one NFS port is reported, named from the cluster id with
			// each colon turned into a dash.
			List<StoragePort> ports = new ArrayList<StoragePort>();
			StoragePort port = new StoragePort();
			port.setId(clusterInfo.getEntityRef().getId()
					.replace(":", "-"));
			port.setType("NFS");
			ports.add(port);

			FailoverResults results = new FailoverResults();
			results.setTargetGroups(targetGroups);
			results.setTargetDevices(targetDevices);
			results.setStoragePorts(ports);
			response.setFailoverResults(results);
			// A ProgressUpdateException thrown after the results were attached is logged, and the
			// results are still written.
			ProgressUtil.getInstance().updateProgress(10);
		} catch (ProgressUpdateException e) {
			logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
		} catch (IOException e) {
			logger.error(ErrorUtil.getInstance().getErrorDescription("1003"));
			response.setError(ErrorUtil.getError("1003"));
		} catch (SRARESTException e2) {
			logger.error(ErrorUtil.getInstance().getErrorDescription("1007"));
			response.setError(ErrorUtil.getError("1007"));
		}
		// A response-level error from the cluster lookup or a pass-wide failure removes the
		// results, so only the error is written.
		if (response.getError() != null) {
			response.setFailoverResults(null);
		}
		createAndSaveXml(FailoverResponse.class, response,
				request.getResponsePath());
		logger.info("Complete: Failover");
	}

}
