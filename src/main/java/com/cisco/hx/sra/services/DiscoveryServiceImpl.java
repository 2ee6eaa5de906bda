/*
 * Answers the two discovery commands. discoverArrays asks the HX connector for the details of each
 * address on each connection, and keeps only arrays whose product version supports SRA features.
 * discoverDevices asks the connector for the replicated devices at the first address of the first
 * connection, for a given peer array id. Both methods check the request's connection list, advance
 * the shared progress singleton and map connector failures to numbered error codes on a response
 * object. They then write that response as XML to the request's response path through the
 * inherited createAndSaveXml. The two response objects are fields reused across calls, not built
 * per call.
 */
package com.cisco.hx.sra.services;

import com.cisco.hx.sra.common.ErrorUtil;
import com.cisco.hx.sra.common.NoArrayPeerFoundException;
import com.cisco.hx.sra.common.ProgressUpdateException;
import com.cisco.hx.sra.common.ProgressUtil;
import com.cisco.hx.sra.common.SRARESTException;
import com.cisco.hx.sra.common.SRAUtil;
import com.cisco.hx.sra.dataobjects.srm.ArrayInfo;
import com.cisco.hx.sra.dataobjects.srm.BaseRequest;
import com.cisco.hx.sra.dataobjects.srm.CmdConnection;
import com.cisco.hx.sra.dataobjects.srm.CmdConnectionAddress;
import com.cisco.hx.sra.dataobjects.srm.DiscoverArraysResponse;
import com.cisco.hx.sra.dataobjects.srm.DiscoverDevicesRequest;
import com.cisco.hx.sra.dataobjects.srm.DiscoverDevicesResponse;
import com.cisco.hx.sra.dataobjects.srm.ReplicatedDevices;
import com.cisco.hx.sra.dataobjects.srm.ReplicationSoftware;
import com.cisco.hx.sra.hxconnector.HXConnector;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class implements DiscoveryService interface for all supported HX Software versions
 */
public class DiscoveryServiceImpl extends BaseServiceImpl implements DiscoveryService {
  private static Logger logger = LogManager.getLogger(DiscoveryServiceImpl.class);
  private HXConnector hxConnector;
  /**
   * These are held across calls, so values set by one call, such as arrays or an error, are still
   * present on the next; discoverArrays clears only the error on entry.
   */
  DiscoverArraysResponse arrayResponse;
  DiscoverDevicesResponse deviceResponse;

  /**
   * Declares the key-management and algorithm exceptions so a failure while building the default
   * connector reaches the caller.
   */
  public DiscoveryServiceImpl() throws KeyManagementException, NoSuchAlgorithmException {
    this.hxConnector = new HXConnector();
    this.arrayResponse = new DiscoverArraysResponse();
    this.deviceResponse = new DiscoverDevicesResponse();
  }

  /**
   * Uses the given connector and response objects as they are, so a caller can supply its own
   * connector and read the responses after a call.
   */
  public DiscoveryServiceImpl(HXConnector hxConnector, DiscoverArraysResponse arrayResponse,
      DiscoverDevicesResponse deviceResponse) {
    this.hxConnector = hxConnector;
    this.arrayResponse = arrayResponse;
    this.deviceResponse = deviceResponse;
  }

  @Override
  public void discoverArrays(BaseRequest request) {
    // The response object is kept between calls, so an earlier call's error is cleared first.
    arrayResponse.setError(null);

    // If request and its list of CmdConnection are null or has 0 entries,
    // write an error response
    if (request != null && request.getConnection() != null
        && request.getConnection().size() > 0
        && request.getConnection().get(0).getAddresses() != null
        && request.getConnection().get(0).getAddresses().size() > 0) {
      logger.info("Commence: Discover Arrays");
      List<ArrayInfo> arrays = new ArrayList<ArrayInfo>();
      List<CmdConnection> connections = request.getConnection();
      SRAUtil util = new SRAUtil();
      // The name and version read here are attached to every array that passes the version check.
      Properties props = util.readAdapterProperties();
      try {
        ProgressUtil.getInstance().updateProgress(25);

        // Every address of every connection is queried, not only the first, and accepted arrays
        // are appended in that order.
        for (CmdConnection conn : connections) {
          for (CmdConnectionAddress addr : conn.getAddresses()) {
            ArrayInfo array = hxConnector.getArrayDetails(conn, addr.getValue());
            // An array whose product version fails this check sets error 1547 and ends the address
            // loop for the current connection.
            if (SRAUtil.doesArraySupportSRAFeatures(array.getModel().getProductVersion())) {
              /*
               * Add replication software details.
               */
              ReplicationSoftware replSoft = new ReplicationSoftware();
              replSoft.setName(props.getProperty("cisco.hx.sra.replSoft.name"));
              replSoft.setVersion(props.getProperty("cisco.hx.sra.replSoft.version"));
              array.setReplSoft(replSoft);
              arrays.add(array);
            } else {
              // Array software version does not support SRA operations
              logger.error(ErrorUtil.getInstance().getErrorDescription("1547"));
              arrayResponse.setError(ErrorUtil.getError("1547"));

              // Discard all array information discovered so far.
              break;
            }
          }
        }
        // The list is set even when the loop recorded an error; the check after the try then
        // replaces it with null.
        arrayResponse.setArrays(arrays);
        ProgressUtil.getInstance().updateProgress(25);
      } catch (ProgressUpdateException e) {
        // A progress failure only logs a warning and records no error; if it happens at the first
        // update, the loop never runs and this call sets no array list.
        logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
      } catch (IOException e) {
        e.printStackTrace();
        logger.error(ErrorUtil.getInstance().getErrorDescription("1003"));
        arrayResponse.setError(ErrorUtil.getError("1003"));
      } catch (NoArrayPeerFoundException e) {
        e.printStackTrace();

        logger.error(ErrorUtil.getInstance().getErrorDescription("1521"));
        arrayResponse.setError(ErrorUtil.getError("1521"));
      } catch (SRARESTException e) {
        e.printStackTrace();
        logger.error(ErrorUtil.getInstance().getErrorDescription("1007"));
        arrayResponse.setError(ErrorUtil.getError("1007"));
      }
      // Any recorded error, from the version check or from a connector failure, makes the response
      // carry no arrays, so partial results are not written.
      if (arrayResponse.getError() != null) {
        arrayResponse.setArrays(null);
      }
      // The XML is written whether or not an error was recorded.
      createAndSaveXml(DiscoverArraysResponse.class, arrayResponse,
          request.getResponsePath());
      logger.info("Complete: Discover Arrays");
    } else {
      // A null request, no connections, or a first connection without addresses all give error
      // 1513; a null request has no response path, so nothing is written.
      logger.error(ErrorUtil.getInstance().getErrorDescription("1513"));
      arrayResponse.setError(ErrorUtil.getError("1513"));
      if (request != null) {
        createAndSaveXml(DiscoverArraysResponse.class, arrayResponse,
            request.getResponsePath());
      }
    }
  }

  @Override
  public void discoverDevices(DiscoverDevicesRequest request) {

    // If request and its list of CmdConnection are null or
    // has 0 entries, write an error response
    if (request != null && request.getConnection() != null
        && request.getConnection().size() > 0
        && request.getConnection().get(0).getAddresses() != null
        && request.getConnection().get(0).getAddresses().size() > 0) {
      logger.info("Commence: Discover Devices");
      // Only the first connection and its first address are used; any others in the request are
      // ignored.
      CmdConnection connection = request.getConnection().get(0);
      CmdConnectionAddress address = connection.getAddresses().get(0);
      try {

        logger.info("Device discovery initiated on Array - "
            + request.getParameters().getPeerArrayId());
        // The peer array id from the request parameters selects which replicated devices the
        // connector returns.
        ReplicatedDevices devices =
            hxConnector.getDevices(
                connection,
                address.getValue(),
                request.getParameters().getPeerArrayId());
        deviceResponse.setReplicatedDevices(devices);
        ProgressUtil.getInstance().updateProgress(50);
      } catch (ProgressUpdateException e) {
        logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
      } catch (IOException e) {
        e.printStackTrace();
        logger.error(ErrorUtil.getInstance().getErrorDescription("1003"));
        deviceResponse.setError(ErrorUtil.getError("1003"));
      } catch (SRARESTException e) {
        e.printStackTrace();
        logger.error(ErrorUtil.getInstance().getErrorDescription("1007"));
        deviceResponse.setError(ErrorUtil.getError("1007"));
      }
      // On a connector failure the device list is cleared, so an error response never carries
      // devices.
      if (deviceResponse.getError() != null) {
        deviceResponse.setReplicatedDevices(null);
      }
      createAndSaveXml(DiscoverDevicesResponse.class, deviceResponse,
          request.getResponsePath());
      logger.info("Complete: Discover Devices");
    } else {
      // Same validation result as in discoverArrays: error 1513, with nothing written when the
      // request is null.
      logger.error(ErrorUtil.getInstance().getErrorDescription("1513"));
      deviceResponse.setError(ErrorUtil.getError("1513"));
      if (request != null) {
        createAndSaveXml(DiscoverDevicesResponse.class, deviceResponse,
            request.getResponsePath());
      }
    }
  }
}
