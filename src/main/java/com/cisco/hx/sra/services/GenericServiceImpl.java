/*
 * Serves the sync-once, sync-status and replication-settings commands against HX through the
 * connector. A source device id is a datastore id. syncOnce looks up the protected VMs on that
 * datastore and starts a sync for each VM under one random sync id per device. querySyncStatus
 * polls the HX tasks for a device's sync id through the task poller and turns the share of
 * finished tasks into a percentage. queryReplicationSettings makes no connector call and returns
 * an empty setting and schedule for each device. Each method checks the connection list, advances
 * the shared progress singleton, records per-device warnings or errors and writes its response as
 * XML to the request's response path.
 */
package com.cisco.hx.sra.services;

import com.cisco.hx.sra.common.AppConstants;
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
import com.cisco.hx.sra.dataobjects.srm.DeviceSync;
import com.cisco.hx.sra.dataobjects.srm.QueryReplicationSettingsParameters;
import com.cisco.hx.sra.dataobjects.srm.QueryReplicationSettingsRequest;
import com.cisco.hx.sra.dataobjects.srm.QueryReplicationSettingsResponse;
import com.cisco.hx.sra.dataobjects.srm.QuerySyncStatusRequest;
import com.cisco.hx.sra.dataobjects.srm.QuerySyncStatusResponse;
import com.cisco.hx.sra.dataobjects.srm.ReplicationSetting;
import com.cisco.hx.sra.dataobjects.srm.ReplicationSettingSchedule;
import com.cisco.hx.sra.dataobjects.srm.ReplicationSettingsResult;
import com.cisco.hx.sra.dataobjects.srm.SourceDevice;
import com.cisco.hx.sra.dataobjects.srm.SyncOnceRequest;
import com.cisco.hx.sra.dataobjects.srm.SyncOnceResponse;
import com.cisco.hx.sra.dataobjects.srm.SyncOnceResults;
import com.cisco.hx.sra.dataobjects.srm.WarningResponse;
import com.cisco.hx.sra.hxconnector.HXConnector;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GenericServiceImpl extends BaseServiceImpl implements GenericService {

  private static Logger logger = LogManager.getLogger(GenericServiceImpl.class);

  private HXConnector hxConnector;
  private HxTaskPollerUtil pollerUtil;

  public GenericServiceImpl() throws KeyManagementException, NoSuchAlgorithmException {
    this.hxConnector = new HXConnector();
    this.pollerUtil = new HxTaskPollerUtil();
  }

  /**
   * Uses the given connector and task poller as they are, so a caller can supply its own.
   */
  public GenericServiceImpl(HXConnector hxConnector, HxTaskPollerUtil pollerUtil) {
    this.hxConnector = hxConnector;
    this.pollerUtil = pollerUtil;
  }

  @Override
  public void syncOnce(SyncOnceRequest request) {
    // The response is built per call, so no state carries over from one sync request to the next.
    SyncOnceResponse response = new SyncOnceResponse();
    SyncOnceResults results = new SyncOnceResults();
    logger.info("Commence: Sync operation");
    try {
      // If request, its list of CmdConnection and its address are null or has 0
      // entries, write an error response
      if (request == null
          || request.getConnection() == null
          || request.getConnection().size() <= 0
          || request.getConnection().get(0).getAddresses() == null
          || request.getConnection().get(0).getAddresses().size() <= 0) {
        logger.error(ErrorUtil.getInstance().getErrorDescription("1513"));
        response.setError(ErrorUtil.getError("1513"));
        if (request != null) {
          createAndSaveXml(SyncOnceResponse.class, response,
              request.getResponsePath());
        }
        // Returning here skips the final write below, which reads the response path from the
        // request.
        return;
      }
      // Only the first connection and its first address are used for every device.
      CmdConnection connection = request.getConnection().get(0);
      CmdConnectionAddress address = connection.getAddresses().get(0);

      ProgressUtil.getInstance().updateProgress(10);
      List<SourceDevice> sourceDevices = request.getSyncOnceParams().getSourceDevices();

      // The device loop spreads progress from the current value up to 50; if the current progress
      // reads 10, the band is 40, and with three devices each share is 40 / 3 = 13 by integer
      // division.
      int finalProgress = 50;
      int progressBandwidth = finalProgress
          - ProgressUtil.getInstance().getCurrentProgress();
      if (sourceDevices != null) {

        /*
         * Sync will be executed on each device consequently -
         */

        for (SourceDevice sourceDevice : sourceDevices) {
          // This stays false, so every sync call made here passes offline as false.
          boolean offline = false;
          // One id per device is shared by the sync calls of all its VMs and set on the device's
          // sync record, so the whole device is tracked under a single id.
          String randomSyncUUID = UUID.randomUUID().toString();
          int deviceBandwidth = progressBandwidth
              / sourceDevices.size();

          /*
           * Sources for HX are Remote Protected Datastores Getting all the
           * VM(s) associated with the Datastore so as to start a sync operation
           */
          try {
            // The VM list and the datastore record are both fetched before the branch, so a
            // failure in either marks the device with an error.
            List<VirtualMachine> vms = hxConnector.getProtectedVMsOnDatastore(
                connection, address.getValue(), sourceDevice.getId());
            ClusterDatastore clusterDS = hxConnector.getClusterDatastoreByID(
                connection,
                address.getValue(),
                sourceDevice.getId());
            String deviceState = SRAUtil.getDeviceState(clusterDS);
            if (deviceState != null
                && deviceState
                    .equalsIgnoreCase(AppConstants.DEMOTED_SOURCE)) {
              // Datastores in demoted source state are not synced;
              // report them to SRM as completed
              DeviceSync deviceSync = new DeviceSync();
              deviceSync.setId(randomSyncUUID);
              deviceSync.setStatus("complete");
              deviceSync.setProgress(100);
              deviceSync.setRemainingTimeEstimate(0);
              sourceDevice.setDeviceSync(deviceSync);
            } else if (vms != null && vms.size() > 0) {
              // Reported as inProgress at 0 with an estimate of 10; the actual progress is learned
              // later through querySyncStatus.
              DeviceSync deviceSync = new DeviceSync();
              deviceSync.setId(randomSyncUUID);
              deviceSync.setStatus("inProgress");
              deviceSync.setProgress(0);
              deviceSync.setRemainingTimeEstimate(10);
              for (VirtualMachine vm : vms) {
                // Each VM is addressed by the id of its er object, the same key querySyncStatus
                // uses when it seeds its task map.
                hxConnector.syncOnce(
                    connection,
                    address.getValue(),
                    vm.getEr().getId(),
                    randomSyncUUID,
                    offline,
                    true);
                // Progress advances once per VM, using the device's share and the VM count.
                ProgressUtil.getInstance().incrementProgressByBandwidth(
                    deviceBandwidth, vms.size());
              }
              sourceDevice.setDeviceSync(deviceSync);
            } else {
              // With no protected VMs, warning 1004 is attached, yet the device still gets an
              // inProgress sync record under the new id.
              logger.warn(ErrorUtil.getInstance().getWarnDescription(
                  "1004"));
              sourceDevice.setWarnings(ErrorUtil
                  .getWarningList("1004"));
              DeviceSync deviceSync = new DeviceSync();
              deviceSync.setId(randomSyncUUID);
              deviceSync.setStatus("inProgress");
              deviceSync.setProgress(0);
              deviceSync.setRemainingTimeEstimate(10);
              sourceDevice.setDeviceSync(deviceSync);
            }
          } catch (ProgressUpdateException e) {
            // A progress failure here can leave the device without a sync record or an error,
            // after some of its VMs were already synced; the loop moves on to the next device.
            logger.warn(ErrorUtil.getInstance().getWarnDescription(
                "1529"));
          } catch (IOException e) {
            e.printStackTrace();
            logger.error(ErrorUtil.getInstance().getErrorDescription(
                "1003"));
            // A connector failure marks only this device with an error and drops its sync record;
            // the other devices are still processed, and no response-level error is set.
            sourceDevice.setError(ErrorUtil
                .getError("1003"));
            sourceDevice.setDeviceSync(null);
          } catch (SRARESTException e) {
            e.printStackTrace();
            logger.error(ErrorUtil.getInstance().getErrorDescription(
                "1007"));
            sourceDevice.setError(ErrorUtil
                .getError("1007"));
            sourceDevice.setDeviceSync(null);
          }
        }
        results.setSourceDevices(sourceDevices);
      }
      finalProgress = 80;
      progressBandwidth = finalProgress
          - ProgressUtil.getInstance().getCurrentProgress();
      response.setSyncOnceResults(results);
    } catch (ProgressUpdateException e) {
      // A progress failure before the device loop, or just after it, skips setting the results, so
      // the response is written with neither results nor an error.
      logger.warn(ErrorUtil.getInstance().getWarnDescription(
          "1529"));
    }
    if (response.getError() != null) {
      response.setSyncOnceResults(null);
    }
    createAndSaveXml(SyncOnceResponse.class, response,
        request.getResponsePath());
    logger.info("Complete: Sync operation");
  }

  @Override
  public void querySyncStatus(QuerySyncStatusRequest request) {
    // The response is built per call, as in syncOnce.
    QuerySyncStatusResponse response = new QuerySyncStatusResponse();
    SyncOnceResults results = new SyncOnceResults();
    logger.info("Commence: Querying Sync Status");
    try {
      // If request, its list of CmdConnection and its address are null or has 0
      // entries, write an error response
      if (request == null
          || request.getConnection() == null
          || request.getConnection().size() <= 0
          || request.getConnection().get(0).getAddresses() == null
          || request.getConnection().get(0).getAddresses().size() <= 0) {
        logger.error(ErrorUtil.getInstance().getErrorDescription("1513"));
        response.setError(ErrorUtil.getError("1513"));
        if (request != null) {
          createAndSaveXml(QuerySyncStatusResponse.class, response,
              request.getResponsePath());
        }
        return;
      }
      CmdConnection connection = request.getConnection().get(0);
      CmdConnectionAddress address = connection.getAddresses().get(0);

      ProgressUtil.getInstance().updateProgress(10);
      // The devices come from the request, each carrying the sync id that syncOnce assigned, and
      // they are returned with their sync records filled in.
      List<SourceDevice> sourceDevices = request
          .getQuerySyncStatusParameters().getSourceDevices();
      int finalProgress = 50;
      int progressBandwidth = finalProgress
          - ProgressUtil.getInstance().getCurrentProgress();
      if (sourceDevices != null) {
        /*
         * Querying Sync Status will be executed on each device consequently -
         */
        for (SourceDevice sourceDevice : sourceDevices) {
          // Same per-device split of the progress band as in syncOnce.
          int deviceBandwidth = progressBandwidth
              / sourceDevices.size();
          /*
           * Sources for HX are datastores Getting all the VM(s) associated with
           * the Datastore so as to query sync tasks associated with each VM
           */
          try {
            List<VirtualMachine> vms = hxConnector.getProtectedVMsOnDatastore(connection,
                address.getValue(), sourceDevice.getId());
            // Keys are VM er ids. Each entry starts as a RUNNING SYNC task, so the poller has an
            // entry to update for every VM.
            HashMap<String, HXTaskResponse> vmMap = new HashMap<String, HXTaskResponse>();
            if (vms != null && vms.size() > 0) {
              for (VirtualMachine vm : vms) {
                HXTaskResponse task = new HXTaskResponse();
                task.setTaskName("SYNC");
                task.setTaskState("RUNNING");
                vmMap.put(vm.getEr().getId(), task);
                ProgressUtil.getInstance()
                    .incrementProgressByBandwidth(deviceBandwidth,
                        vms.size());
              }
              // The poller returns an updated map for the tasks under this device's sync id, and
              // that map replaces the seeded one.
              vmMap = pollerUtil.pollForHxTaskStatus(connection,
                  address.getValue(), vmMap, sourceDevice.getSyncId());
              // This progress failure is caught locally, so it does not skip the failed-task check
              // or the sync record below.
              try {
                ProgressUtil.getInstance().updateProgress(10);
              } catch (ProgressUpdateException e) {
                // The polled states are still reported for the device.
                logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
              }
              // If any VM task failed, warning 1533 is attached, but the device still gets a sync
              // record with the computed percentage.
              boolean failedTask = HxTaskPollerUtil
                  .checkForFailedTasks(vmMap);
              if (failedTask) {
                logger.warn(ErrorUtil.getInstance().getWarnDescription(
                    "1533"));
                List<WarningResponse> warnings = new ArrayList<WarningResponse>();
                warnings.add(ErrorUtil
                    .getWarning("1533"));
                sourceDevice.setWarnings(warnings);
              }
            } else {
              // With no protected VMs the map stays empty, and the percentage below is computed
              // over that empty map.
              logger.warn(ErrorUtil.getInstance().getWarnDescription(
                  "1004"));
              sourceDevice.setWarnings(ErrorUtil
                  .getWarningList("1004"));
            }
            DeviceSync deviceSync = new DeviceSync();
            // The record reuses the request's sync id, which the finally block then removes from
            // the device itself.
            deviceSync.setId(sourceDevice.getSyncId());
            // The percentage is truncated to an int, and only exactly 100 counts as complete; for
            // example, 99.9 becomes 99 and stays inProgress.
            int progress = (int) HxTaskPollerUtil
                .calculatePercentageOfWorkDone(vmMap);
            if (progress == 100) {
              deviceSync.setStatus("complete");
            } else {
              deviceSync.setStatus("inProgress");
            }
            deviceSync.setProgress(progress);
            sourceDevice.setDeviceSync(deviceSync);
          } catch (ProgressUpdateException e) {
            // A progress failure while seeding the map leaves this device with neither a sync
            // record nor an error.
            logger.warn(ErrorUtil.getInstance().getWarnDescription(
                "1529"));
          } catch (KeyManagementException | NoSuchAlgorithmException
              | IOException e) {
            // The security exceptions the poller can raise are reported as the same 1003 error as
            // an I/O failure.
            e.printStackTrace();
            logger.error(ErrorUtil.getInstance().getErrorDescription(
                "1003"));
            sourceDevice.setError(ErrorUtil
                .getError("1003"));
          } catch (SRARESTException e) {
            e.printStackTrace();
            logger.error(ErrorUtil.getInstance().getErrorDescription(
                "1007"));
            sourceDevice.setError(ErrorUtil
                .getError("1007"));
          } finally {
            // This runs on every path, so the sync id never appears on the device in the output,
            // only on its sync record when one was built.
            sourceDevice.setSyncId(null);
          }
        }
        results.setSourceDevices(sourceDevices);
      }
      finalProgress = 80;
      progressBandwidth = finalProgress
          - ProgressUtil.getInstance().getCurrentProgress();
      response.setQuerySyncStatusResults(results);
      // Progress advances once more after the results are attached; a failure here still leaves
      // the results in place.
      ProgressUtil.getInstance().updateProgress(5);
    } catch (ProgressUpdateException e) {
      logger.warn(ErrorUtil.getInstance().getWarnDescription(
          "1529"));
    }
    if (response.getError() != null) {
      response.setQuerySyncStatusResults(null);
    }
    createAndSaveXml(QuerySyncStatusResponse.class, response,
        request.getResponsePath());
    logger.info("Complete: Querying Sync Status");
  }

  @Override
  public void queryReplicationSettings(QueryReplicationSettingsRequest request) {
    QueryReplicationSettingsResponse response = new QueryReplicationSettingsResponse();
    ReplicationSettingsResult result = new ReplicationSettingsResult();

    // If request, its list of CmdConnection and its address are null or has 0
    // entries, write an error response
    if (request == null
        || request.getConnection() == null
        || request.getConnection().size() <= 0
        || request.getConnection().get(0).getAddresses() == null
        || request.getConnection().get(0).getAddresses().size() <= 0) {
      logger.error(ErrorUtil.getInstance().getErrorDescription(
          "1513"));
      response.setError(ErrorUtil.getError("1513"));
      if (request != null) {
        createAndSaveXml(QueryReplicationSettingsResponse.class, response,
            request.getResponsePath());
      }
      return;
    }
    CmdConnection connection = request.getConnection().get(0);
    CmdConnectionAddress address = connection.getAddresses().get(0);

    // Only the source devices are read from these parameters.
    QueryReplicationSettingsParameters params = request
        .getQueryReplicationSettingsParameters();
    logger.info("Commence: Querying Replication Settings");
    try {
      ProgressUtil.getInstance().updateProgress(10);
      List<SourceDevice> sourceDevices = params.getSourceDevices();
      int finalProgress = 50;
      int progressBandwidth = finalProgress
          - ProgressUtil.getInstance().getCurrentProgress();
      // Each device gets a new setting with an empty schedule; nothing is fetched from HX.
      if (sourceDevices != null && sourceDevices.size() > 0) {
        /*
         * Replication Settings will be executed on all the devices present
         * consequently -
         */
        for (SourceDevice device : sourceDevices) {
          ReplicationSetting replSetting = new ReplicationSetting();
          ReplicationSettingSchedule schedule = new ReplicationSettingSchedule();
          replSetting.setSchedule(schedule);
          device.setReplicationSettings(replSetting);
        }
      }
      // The list is set even when it is null or empty, and passes through unchanged in that case.
      result.setSourceDevices(sourceDevices);
      finalProgress = 80;
      progressBandwidth = finalProgress
          - ProgressUtil.getInstance().getCurrentProgress();
      response.setReplicationSettings(result);
    } catch (ProgressUpdateException e) {
      // A progress failure at the start skips the per-device settings, so the response is written
      // without settings or an error.
      logger.warn(ErrorUtil.getInstance().getWarnDescription(
          "1529"));
    }
    if (response.getError() != null) {
      response.setReplicationSettings(null);
    }
    createAndSaveXml(QueryReplicationSettingsResponse.class, response,
        request.getResponsePath());
    logger.info("Complete: Querying Replication Settings");
  }
}
