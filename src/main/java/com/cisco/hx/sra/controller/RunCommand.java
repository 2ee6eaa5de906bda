/*
 * Entry point for each adapter invocation. The request XML arrives split across the command-line
 * arguments, which are joined and given an extra namespace declaration. The XML is parsed once
 * generically to read the command name, log settings and response path. It is then parsed again as
 * the request type for that command and passed to one of five service objects. An unrecognised or
 * empty command name makes it write an error response holding code 1503 to the request's response
 * path instead.
 */
package com.cisco.hx.sra.controller;

import com.cisco.hx.sra.common.AppConstants;
import com.cisco.hx.sra.common.ErrorUtil;
import com.cisco.hx.sra.common.JAXBConvertor;
import com.cisco.hx.sra.common.LogHelper;
import com.cisco.hx.sra.common.SRACommand;
import com.cisco.hx.sra.common.SRAUtil;
import com.cisco.hx.sra.dataobjects.srm.AdapterStringRequest;
import com.cisco.hx.sra.dataobjects.srm.BaseRequest;
import com.cisco.hx.sra.dataobjects.srm.BaseResponse;
import com.cisco.hx.sra.dataobjects.srm.CheckFailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.CheckTestFailoverStartRequest;
import com.cisco.hx.sra.dataobjects.srm.DiscoverDevicesRequest;
import com.cisco.hx.sra.dataobjects.srm.FailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.PrepareFailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.PrepareRestoreReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.PrepareReverseReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.QueryReplicationSettingsRequest;
import com.cisco.hx.sra.dataobjects.srm.QuerySyncStatusRequest;
import com.cisco.hx.sra.dataobjects.srm.RestoreReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.ReverseReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.SyncOnceRequest;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStartRequest;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStopRequest;
import com.cisco.hx.sra.services.AdapterInfoService;
import com.cisco.hx.sra.services.AdapterInfoServiceImpl;
import com.cisco.hx.sra.services.DiscoveryService;
import com.cisco.hx.sra.services.DiscoveryServiceImpl;
import com.cisco.hx.sra.services.FailoverService;
import com.cisco.hx.sra.services.FailoverServiceImpl;
import com.cisco.hx.sra.services.GenericService;
import com.cisco.hx.sra.services.GenericServiceImpl;
import com.cisco.hx.sra.services.ReplicationService;
import com.cisco.hx.sra.services.ReplicationServiceImpl;

import java.io.ByteArrayInputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This is driver class that starts all workflows.
 */
public class RunCommand {

	/**
	 * Shared by the whole run. It is used only after LogHelper has built the configuration from
	 * the request, apart from any error raised while the XML is first being parsed.
	 */
	private static Logger logger = LogManager.getLogger(RunCommand.class);

	/**
	 * This is driver method that initiates respective SRA-Adapter transaction, based on the
	 * Command-Name found in the request XML passed as arguments. It sets up logging for the request
	 * and invokes the service class matching the command-name. For an unknown command an error
	 * response is written to the response path of the request.
	 * 
	 * @param args the parts of the request XML
	 */

	public static void main(String[] args) {

		// Only KeyManagementException and NoSuchAlgorithmException are caught here, and both are
		// logged and printed. Any unchecked exception from parsing or from a service leaves main
		// uncaught.
		try {
			// This response object is filled in and saved only on the two error paths. Each
			// service writes its own response for the commands that reach one.
			BaseResponse response = new BaseResponse();
			// Each argument is appended after a single space, so the joined string starts with a
			// space that trim removes. For example, args {"<a", "xmlns:x=\"y\">"} give " <a
			// xmlns:x=\"y\">" and then "<a xmlns:x=\"y\">". Whitespace inside the XML that the
			// shell split on comes back as single spaces.
			String reqArg = "";
			for (int i = 0; i < args.length; i++) {
				reqArg = reqArg + " " + args[i];
			}
			String inputXml = reqArg.trim();
			inputXml = inputXml.substring(0, inputXml.indexOf("xmlns")) + "xmlns:Test=\"http://www.vmware.com/srm/sra/test\" " + inputXml.substring(inputXml.indexOf("xmlns"));

			BaseRequest request;

			// This first parse uses SRACommand.NONE and only needs the fields common to every
			// request: command name, log directory, log level and response path. Each branch below
			// parses the same string again to get its specific request type. getBytes uses the
			// platform default charset.
			request = (BaseRequest) JAXBConvertor.convertXMLToObject(new ByteArrayInputStream(inputXml.getBytes()), SRACommand.NONE);
			String commandName = request.getCommandName();

			// The log configuration comes from the request itself, so it has to be built after
			// this first parse. Entries logged before this point are not covered by the request's
			// log directory and level.
			LogHelper.getInstance().buildConfig(request.getLogDirPath(), request.getLogLevel());
			logger.log(AppConstants.VERBOSE, "Logging Started. Initiating SRA towards SRM request for command : " + commandName);

			SRAUtil util = new SRAUtil();
			// The adapter name and version come from the adapter properties read by SRAUtil and
			// are only logged. A missing key would log as "null".
			Properties adapterProperties = util.readAdapterProperties();
			String name = adapterProperties.getProperty("cisco.hx.sra.name");
			String version = adapterProperties.getProperty("cisco.hx.sra.version");
			logger.info(name + " " + version);

			// The command is dispatched only when its name is non-null, non-empty and known to
			// SRACommand.lookup. Otherwise the else branch writes the 1503 error response.
			if (commandName != null && commandName.length() > 0 && SRACommand.lookup(commandName) != null) {
				SRACommand command = SRACommand.lookup(commandName);
				// All five services are created for every dispatched command, even though only one
				// is called.
				AdapterInfoService adapterSrvc = new AdapterInfoServiceImpl();
				DiscoveryService discoverySrvc = new DiscoveryServiceImpl();
				GenericService genericSrvc = new GenericServiceImpl();
				FailoverService failoverSrvc = new FailoverServiceImpl();
				ReplicationService replSrvc = new ReplicationServiceImpl();

				switch (command) {

				case QUERY_INFO:
					logger.info("Initializing QueryInfo Workflow");					
					// Each case builds a fresh ByteArrayInputStream from inputXml because a stream
					// is consumed once it has been read. The SRACommand argument selects which
					// request class the convertor produces. The cast in each case must match that
					// class.
					BaseRequest queryInfoRequest = (BaseRequest) JAXBConvertor.convertXMLToObject(
							new ByteArrayInputStream(inputXml.getBytes()), SRACommand.QUERY_INFO);
					adapterSrvc.queryInfo(queryInfoRequest);
					break;

				case QUERY_CAPABILITIES:
					logger.info("Initializing QueryCapabilities Workflow");
					BaseRequest queryCapabilitiesRequest = (BaseRequest) JAXBConvertor.convertXMLToObject(
							new ByteArrayInputStream(inputXml.getBytes()), SRACommand.QUERY_CAPABILITIES);
					adapterSrvc.queryCapabilities(queryCapabilitiesRequest);
					break;

				case QUERY_CONN_PARAMETERS:
					logger.info("Initializing QueryConnectionParameters Workflow");
					BaseRequest queryConnRequest = (BaseRequest) JAXBConvertor.convertXMLToObject(
							new ByteArrayInputStream(inputXml.getBytes()), SRACommand.QUERY_CONN_PARAMETERS);
					adapterSrvc.queryConnectionParameters(queryConnRequest);
					break;

				case QUERY_STRINGS:
					logger.info("Initializing QueryStrings Workflow");
					// QueryStrings is one of the adapter-info commands that needs its own request
					// subclass, AdapterStringRequest. QueryInfo, QueryCapabilities,
					// QueryConnectionParameters and QueryErrorDefinitions work with the plain
					// BaseRequest.
					AdapterStringRequest requestForAdapterString = (AdapterStringRequest) JAXBConvertor
							.convertXMLToObject(new ByteArrayInputStream(inputXml.getBytes()), SRACommand.QUERY_STRINGS);
					adapterSrvc.queryStrings(requestForAdapterString);
					break;

				case QUERY_ERROR_DEFINITIONS:
					logger.info("Initializing QueryErrorDefinition Workflow");
					BaseRequest errorDefinitionRequest = (BaseRequest) JAXBConvertor.convertXMLToObject(
							new ByteArrayInputStream(inputXml.getBytes()), SRACommand.QUERY_ERROR_DEFINITIONS);
					adapterSrvc.queryErrorDefinitions(errorDefinitionRequest);
					break;

				case DISCOVER_ARRAYS:
					logger.info("Initializing DscoverArrays Workflow");
					BaseRequest discoverArraysRequest = (BaseRequest) JAXBConvertor.convertXMLToObject(
							new ByteArrayInputStream(inputXml.getBytes()), SRACommand.DISCOVER_ARRAYS);
					discoverySrvc.discoverArrays(discoverArraysRequest);
					break;

				case DISCOVER_DEVICES:
					logger.info("Initializing DiscoverDevices Workflow");
					DiscoverDevicesRequest discoverDevicesRequest = (DiscoverDevicesRequest) JAXBConvertor
							.convertXMLToObject(new ByteArrayInputStream(inputXml.getBytes()), SRACommand.DISCOVER_DEVICES);
					discoverySrvc.discoverDevices(discoverDevicesRequest);
					break;

				case SYNC_ONCE:
					logger.info("Initializing SyncOnce Workflow");
					SyncOnceRequest syncOnceRequest = (SyncOnceRequest) JAXBConvertor.convertXMLToObject(
							new ByteArrayInputStream(inputXml.getBytes()), SRACommand.SYNC_ONCE);
					genericSrvc.syncOnce(syncOnceRequest);
					break;

				case QUERY_SYNC_STATUS:
					logger.info("Initializing QuerySyncStatus Workflow");
					QuerySyncStatusRequest querySyncStatusRequest = (QuerySyncStatusRequest) JAXBConvertor
							.convertXMLToObject(new ByteArrayInputStream(inputXml.getBytes()), SRACommand.QUERY_SYNC_STATUS);
					genericSrvc.querySyncStatus(querySyncStatusRequest);
					break;

				case QUERY_REPLICATION_SETTINGS:
					logger.info("Initializing QueryReplicaitonSettings Workflow");
					QueryReplicationSettingsRequest queryRepRequest = (QueryReplicationSettingsRequest) JAXBConvertor
							.convertXMLToObject(new ByteArrayInputStream(inputXml.getBytes()), SRACommand.QUERY_REPLICATION_SETTINGS);
					genericSrvc.queryReplicationSettings(queryRepRequest);
					break;

				// This case and QUERY_DEVICE_DETAILS only log a line. They write no response and
				// fall through to the closing log message.
				case QUERY_RECOVERY_POINTS:
					logger.info("Initializing QueryRecoveryPoints Workflow");
					break;

				case QUERY_DEVICE_DETAILS:
					logger.info("Initializing QueryDeviceDetails Workflow");
					break;

				// The failover cases (check and start or stop a test failover, check, prepare and
				// run a failover) all go through FailoverService, each with its own request
				// subclass.
				case CHECK_TEST_FAILOVER_START:
					logger.info("Initializing CheckTestFailoverStart Workflow");
					CheckTestFailoverStartRequest checkTestFailoverStartRequest = (CheckTestFailoverStartRequest) JAXBConvertor
							.convertXMLToObject(new ByteArrayInputStream(inputXml.getBytes()), SRACommand.CHECK_TEST_FAILOVER_START);
					failoverSrvc.checkTestFailoverStart(checkTestFailoverStartRequest);

					break;

				case TEST_FAILOVER_START:
					logger.info("Initializing TestFailoverStart Workflow");
					TestFailoverStartRequest testFailoverStartRequest = (TestFailoverStartRequest) JAXBConvertor
							.convertXMLToObject(new ByteArrayInputStream(inputXml.getBytes()), SRACommand.TEST_FAILOVER_START);
					failoverSrvc.testFailoverStart(testFailoverStartRequest);
					break;

				case TEST_FAILOVER_STOP:
					logger.info("Initializing TestFailoverStop Workflow");
					TestFailoverStopRequest testFailoverStopRequest = (TestFailoverStopRequest) JAXBConvertor
							.convertXMLToObject(new ByteArrayInputStream(inputXml.getBytes()), SRACommand.TEST_FAILOVER_STOP);
					failoverSrvc.testFailoverStop(testFailoverStopRequest);
					break;

				case CHECK_FAILOVER:
					logger.info("Initializing CheckFailover Workflow");
					CheckFailoverRequest checkFailoverRequest = (CheckFailoverRequest) JAXBConvertor.convertXMLToObject(
							new ByteArrayInputStream(inputXml.getBytes()), SRACommand.CHECK_FAILOVER);
					failoverSrvc.checkFailover(checkFailoverRequest);
					break;

				case PREPARE_FAILOVER:
					logger.info("Initializing PrepareFailover Workflow");
					PrepareFailoverRequest prepareFailoverRequest = (PrepareFailoverRequest) JAXBConvertor.convertXMLToObject(
							new ByteArrayInputStream(inputXml.getBytes()), SRACommand.PREPARE_FAILOVER);
					failoverSrvc.prepareFailover(prepareFailoverRequest);
					break;

				case FAILOVER:
					logger.info("Initializing Failover Workflow");
					FailoverRequest failoverRequest = (FailoverRequest) JAXBConvertor.convertXMLToObject(
							new ByteArrayInputStream(inputXml.getBytes()), SRACommand.FAILOVER);

					failoverSrvc.failover(failoverRequest);
					break;

				// The reverse and restore replication cases, each with a prepare step, go through
				// ReplicationService.
				case PREPARE_REVERSE_REPLICATION:
					logger.info("Initializing Perpare Reverse Replication Workflow");
					PrepareReverseReplicationRequest prepareReverseRepRequest = (PrepareReverseReplicationRequest) JAXBConvertor
							.convertXMLToObject(new ByteArrayInputStream(inputXml.getBytes()), SRACommand.PREPARE_REVERSE_REPLICATION);
					replSrvc.prepareReverseReplication(prepareReverseRepRequest);
					break;

				case REVERSE_REPLICATION:
					logger.info("Initializing ReverseReplication Workflow");
					ReverseReplicationRequest reverseRepRequest = (ReverseReplicationRequest) JAXBConvertor.convertXMLToObject(
							new ByteArrayInputStream(inputXml.getBytes()), SRACommand.REVERSE_REPLICATION);
					replSrvc.reverseReplication(reverseRepRequest);
					break;

				case PREPARE_RESTORE_REPLICATION:
					logger.info("Initializing PrepareRestoreReplication Workflow");
					PrepareRestoreReplicationRequest prepareRestoreRepRequest = (PrepareRestoreReplicationRequest) JAXBConvertor
							.convertXMLToObject(new ByteArrayInputStream(inputXml.getBytes()), SRACommand.PREPARE_RESTORE_REPLICATION);
					replSrvc.prepareRestoreReplication(prepareRestoreRepRequest);
					break;

				case RESTORE_REPLICATION:
					logger.info("Initializing RestoreReplication Workflow");
					RestoreReplicationRequest restoreRepRequest = (RestoreReplicationRequest) JAXBConvertor.convertXMLToObject(
							new ByteArrayInputStream(inputXml.getBytes()), SRACommand.RESTORE_REPLICATION);
					replSrvc.restoreReplication(restoreRepRequest);
					break;

				// Reached for any SRACommand value that lookup returns but no case lists, such as
				// NONE. It writes the same 1503 error response as an unknown name does.
				default:
					response.setError(ErrorUtil.getError("1503"));
					logger.error(ErrorUtil.getInstance().getErrorDescription("1503"));
					// The response path comes from the first generic parse, so this error response
					// can be written without a command-specific request.
					SRAUtil.createAndSaveXml(BaseResponse.class, response, request.getResponsePath());
					break;
				}
				// This closing message is logged after every switch case, including the ones that
				// only write an error.
				logger.log(AppConstants.VERBOSE, "[" + commandName + "] SRA Logging closed.");
			} else {
				// Reached when the command name is null, empty or not found by SRACommand.lookup.
				// The error description for 1503 is logged and the BaseResponse carrying that
				// error is saved as XML to the request's response path.
				response.setError(ErrorUtil.getError("1503"));
				logger.error(ErrorUtil.getInstance().getErrorDescription("1503"));
				SRAUtil.createAndSaveXml(BaseResponse.class, response, request.getResponsePath());
			}
		} catch (KeyManagementException e) {
			// The message says a response may be missing because the exception can be thrown
			// before the service has written its own response file.
			logger.error("Error occured during workflow lifecycle. Response might not be generated", e);
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			logger.error("Error occured during workflow lifecycle. Response might not be generated", e);
			e.printStackTrace();
		}
	}
}
