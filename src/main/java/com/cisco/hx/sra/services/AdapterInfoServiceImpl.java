package com.cisco.hx.sra.services;

import com.cisco.hx.sra.common.AppConstants;
import com.cisco.hx.sra.common.ErrorUtil;
import com.cisco.hx.sra.common.ProgressUpdateException;
import com.cisco.hx.sra.common.ProgressUtil;
import com.cisco.hx.sra.common.SRACommand;
import com.cisco.hx.sra.common.SRAUtil;
import com.cisco.hx.sra.dataobjects.srm.AdapterCapabilities;
import com.cisco.hx.sra.dataobjects.srm.AdapterCapabilitiesResponse;
import com.cisco.hx.sra.dataobjects.srm.AdapterConnectionParameters;
import com.cisco.hx.sra.dataobjects.srm.AdapterConnectionParamsResponse;
import com.cisco.hx.sra.dataobjects.srm.AdapterErrorDefinitionsResponse;
import com.cisco.hx.sra.dataobjects.srm.AdapterInfo;
import com.cisco.hx.sra.dataobjects.srm.AdapterInfoResponse;
import com.cisco.hx.sra.dataobjects.srm.AdapterName;
import com.cisco.hx.sra.dataobjects.srm.AdapterStringRequest;
import com.cisco.hx.sra.dataobjects.srm.AdapterStringResponse;
import com.cisco.hx.sra.dataobjects.srm.AdapterVendor;
import com.cisco.hx.sra.dataobjects.srm.ArrayModel;
import com.cisco.hx.sra.dataobjects.srm.ArrayVendor;
import com.cisco.hx.sra.dataobjects.srm.BaseRequest;
import com.cisco.hx.sra.dataobjects.srm.BaseResponse;
import com.cisco.hx.sra.dataobjects.srm.Command;
import com.cisco.hx.sra.dataobjects.srm.Connection;
import com.cisco.hx.sra.dataobjects.srm.ConnectionAddress;
import com.cisco.hx.sra.dataobjects.srm.Features;
import com.cisco.hx.sra.dataobjects.srm.Hint;
import com.cisco.hx.sra.dataobjects.srm.Locale;
import com.cisco.hx.sra.dataobjects.srm.Password;
import com.cisco.hx.sra.dataobjects.srm.Protocol;
import com.cisco.hx.sra.dataobjects.srm.QueryStringsParameters;
import com.cisco.hx.sra.dataobjects.srm.QueryStringsParameters.Locales;
import com.cisco.hx.sra.dataobjects.srm.ReplicationSoftware;
import com.cisco.hx.sra.dataobjects.srm.Title;
import com.cisco.hx.sra.dataobjects.srm.Username;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @description Adapter information that need to be provided to SRM directly from
 *              the properties set.
 * 
 * 
 */
public class AdapterInfoServiceImpl extends BaseServiceImpl implements
		AdapterInfoService {
	Logger logger = LogManager.getLogger(AdapterInfoServiceImpl.class);
	SRAUtil util;

	/**
	 * Default constructor
	 */
	public AdapterInfoServiceImpl() {
		util = new SRAUtil();
	}

	/**
	 * Lets the caller supply the SRAUtil that reads the property files and locale strings.
	 */
	public AdapterInfoServiceImpl(SRAUtil util) {
		this.util = util;
	}

	/**
	 * @description This method obtains the Adapter Info required by SRM and
	 *              returns it in an xml file
	 * 
	 * @param baseRequest
	 *            <br/>
	 *            Object of BaseRequest, that specifies the values need to be
	 *            included in the following request:
	 *            <ul>
	 *            <li><b>Response file path</b>-- Path of the xml file that needs
	 *            to be generated to provide response</li>
	 *            </ul>
	 */
	@Override
	public void queryInfo(BaseRequest baseRequest) {
		AdapterInfoResponse adapterInfoResponse = new AdapterInfoResponse();
		/* If the baseRequest object or the response path is null */
		if (baseRequest == null || baseRequest.getResponsePath() == null)
		{
			// With no request or response path there is nowhere to write, so the error is only
			// logged and no XML file is produced.
			logger.error(ErrorUtil.getInstance().getErrorDescription(
					"1513"));
			adapterInfoResponse.setError(ErrorUtil
					.getError("1513"));
			return;
		}
		try {
			// A ProgressUpdateException only logs warning 1529; the response built so far is still
			// written below.
			logger.info("Commence: Query Info request");
			/* initialize progress */
			ProgressUtil.getInstance().updateProgressTo(25);
			Properties prop = util.readAdapterProperties();
			/* Retrieve Adapter information from properties file */

			AdapterInfo info = new AdapterInfo();
			ProgressUtil.getInstance().updateProgressTo(50);
			AdapterName name = new AdapterName();
			// Every field comes from the adapter properties; a missing key leaves that field null
			// in the XML.
			name.setStringId(prop.getProperty("cisco.hx.sra.nameId"));
			name.setStringName(prop.getProperty("cisco.hx.sra.name"));
			info.setName(name);
			info.setVersion(prop.getProperty("cisco.hx.sra.version"));

			AdapterVendor vendor = new AdapterVendor();
			vendor.setStringId(prop.getProperty("cisco.hx.sra.vendorId"));
			vendor.setStringName(prop.getProperty("cisco.hx.sra.vendor"));
			info.setVendor(vendor);
			info.setUUID(prop.getProperty("cisco.hx.sra.uuid"));
			info.setHelpUrl(prop.getProperty("cisco.hx.sra.helpurl"));
			adapterInfoResponse.setAdapterInfo(info);
			ProgressUtil.getInstance().updateProgressTo(75);
		} catch (ProgressUpdateException puExcep) {
			logger.warn(ErrorUtil.getInstance().getWarnDescription(
					"1529"));
		}
		// On error the adapter info is cleared so the file carries only the error.
		if (adapterInfoResponse.getError() != null) {
			adapterInfoResponse.setAdapterInfo(null);
		}
		createAndSaveXml(AdapterInfoResponse.class, adapterInfoResponse,
				baseRequest.getResponsePath());
		logger.info("Complete: Query Info request");
	}

	/**
	 * @description - This method obtains the Adapter strings required by SRM
	 *              and returns it in an xml file
	 * 
	 * @param adapterStringRequest
	 *            <br/>
	 *            Object of AdapterStringRequest, that specifies the values need
	 *            to be included in the following request:
	 *            <ul>
	 *            <li><b>Response file path</b>-- Path of the xml file that needs
	 *            to be generated to provide response</li>
	 * 
	 *            </ul>
	 */
	@Override
	public void queryStrings(AdapterStringRequest adapterStringRequest) {
		/*
		 * Check if AdapterStringRequest instance is null or if responsePath is
		 * null
		 */
		AdapterStringResponse adapterStringResponse = new AdapterStringResponse();
		if (adapterStringRequest == null
				|| adapterStringRequest.getResponsePath() == null
				|| adapterStringRequest.getQueryStringParameters() == null) {
			logger.error(ErrorUtil.getInstance().getErrorDescription(
					"1513"));
			adapterStringResponse.setError(ErrorUtil
					.getError("1513"));
			// When only the query parameters are missing, the path is still usable, so the 1513
			// error is written to it; otherwise nothing is written.
			if (adapterStringRequest != null
					&& adapterStringRequest.getResponsePath() != null) {
				createAndSaveXml(AdapterStringResponse.class,
						adapterStringResponse,
						adapterStringRequest.getResponsePath());
			}
			return;
		}
		try {
			logger.info("Commence: Query Strings request");
			/* Initialize progress with 25 percent */
			ProgressUtil.getInstance().updateProgressTo(25);
			// A request without a locale is treated as English.
			String rlocale;
			if (null != adapterStringRequest.getQueryStringParameters()
					.getLocale()) {
				rlocale = adapterStringRequest.getQueryStringParameters()
						.getLocale();
			} else {
				rlocale = Locales.EN.toString();
			}

			Locales locale;
			// "zh-cn" is matched case-insensitively onto CN. Other names accepted by isValidEnum
			// are upper-cased before valueOf, so "de" gives DE. Anything else falls back to EN.
			if ("zh-cn".equalsIgnoreCase(rlocale)) {
				locale = Locales.CN;
			} else if (QueryStringsParameters.isValidEnum(rlocale)) {
				locale = Locales.valueOf(rlocale.toUpperCase());
			} else {
				locale = Locales.EN;
			}
			ProgressUtil.getInstance().updateProgressTo(50);
			/* Read the required locale specific strings from properties file */
			switch (locale) {
			case CN:
				// The response object is replaced by the one read for the locale, so any error it
				// carries comes from SRAUtil.
				adapterStringResponse = util
						.readQueryStringProperties(Locales.CN);
				break;
			case DE:
				adapterStringResponse = util
						.readQueryStringProperties(Locales.DE);
				break;
			case FR:
				adapterStringResponse = util
						.readQueryStringProperties(Locales.FR);
				break;
			case JA:
				adapterStringResponse = util
						.readQueryStringProperties(Locales.JA);
				break;
			// EN, plus any Locales constant without its own case, reads the English strings.
			default:
				// This case handles both EN and the default case
				adapterStringResponse = util
						.readQueryStringProperties(Locales.EN);
				break;
			}
			ProgressUtil.getInstance().updateProgressTo(75);
		} catch (ProgressUpdateException e) {
			logger.warn(ErrorUtil.getInstance().getWarnDescription(
					"1529"));
		}
		// On error the strings are cleared so only the error is serialized.
		if (adapterStringResponse.getError() != null) {
			adapterStringResponse.setStrings(null);
		}
		createAndSaveXml(AdapterStringResponse.class, adapterStringResponse,
				adapterStringRequest.getResponsePath());
		logger.info("Complete: Query Strings request");
	}

	/**
	 * @description This method obtains the error definitions defined in the
	 *              description of the adapter required by SRM and returns it in
	 *              an xml file
	 * 
	 * @param baseRequest
	 *            <br/>
	 *            Object of BaseRequest, that specifies the values need to be
	 *            included in the following request:
	 *            <ul>
	 *            <li><b>Response file path</b>-- Path of the xml file that needs
	 *            to be generated to provide response</li>
	 * 
	 *            </ul>
	 */
	@Override
	public void queryErrorDefinitions(BaseRequest baseRequest) {
		AdapterErrorDefinitionsResponse adapterErrorDefinitionsResponse = new AdapterErrorDefinitionsResponse();
		if (baseRequest == null || baseRequest.getResponsePath() == null) {
			logger.error(ErrorUtil.getInstance().getErrorDescription(
					"1513"));
			adapterErrorDefinitionsResponse.setError(ErrorUtil
					.getError("1513"));
			return;
		}

		try {
			logger.info("Commence: Query ErrorDefinitions request");
			/* Initialize progress with 25 */
			ProgressUtil.getInstance().updateProgressTo(25);
			/* Get the error definitions object from file */
			JAXBContext jaxbContext = JAXBContext.newInstance(
					BaseResponse.class,
					AdapterErrorDefinitionsResponse.class);
			// The unmarshalled object replaces the empty response; if unmarshalling or closing the
			// file fails, the original object stays and receives error 1528.
			// Loaded through the thread's context class loader, so it must be on that loader's
			// classpath.
			try (InputStream definitions = Thread.currentThread()
					.getContextClassLoader()
					.getResourceAsStream(AppConstants.SRA_ERROR_WARN_XML)) {
				adapterErrorDefinitionsResponse = (AdapterErrorDefinitionsResponse) (jaxbContext
						.createUnmarshaller()).unmarshal(definitions);
			}

			ProgressUtil.getInstance().updateProgressTo(50);
		} catch (JAXBException | IOException jaxbExcep) {
			logger.error(ErrorUtil.getInstance().getErrorDescription(
					"1528"));
			adapterErrorDefinitionsResponse.setError(ErrorUtil
					.getError("1528"));

		} catch (ProgressUpdateException puExcep) {
			logger.warn(ErrorUtil.getInstance().getWarnDescription(
					"1529"));
		}
		// On error both definition lists are dropped so only the error is serialized.
		if (adapterErrorDefinitionsResponse.getError() != null) {
			adapterErrorDefinitionsResponse.setErrorDefinitions(null);
			adapterErrorDefinitionsResponse.setWarningDefinitions(null);
		}
		createAndSaveXml(AdapterErrorDefinitionsResponse.class,
				adapterErrorDefinitionsResponse, baseRequest.getResponsePath());
		logger.info("Complete: Query ErrorDefinitions request");
	}

	/**
	 * @description This method obtains the Adapter capabilities required by SRM
	 *              and returns it in an xml file
	 * 
	 * @param baseRequest
	 *            <br/>
	 *            Object of BaseRequest, that specifies the values need to be
	 *            included in the following request:
	 *            <ul>
	 *            <li><b>Response file path</b>-- Path of the xml file that needs
	 *            to be generated to provide response</li>
	 * 
	 *            </ul>
	 */
	@Override
	public void queryCapabilities(BaseRequest baseRequest) {
		AdapterCapabilitiesResponse adapterCapabilitiesResponse = new AdapterCapabilitiesResponse();
		/* If baseRequest instance is null or responsePath is null */
		if (baseRequest == null || baseRequest.getResponsePath() == null) {
			logger.error(ErrorUtil.getInstance().getErrorDescription(
					"1513"));
			adapterCapabilitiesResponse.setError(ErrorUtil
					.getError("1513"));
			return;
		}

		try {
			logger.info("Commence: Query Capabilities request");
			/* initialize progress 20 percent */
			ProgressUtil.getInstance().updateProgressTo(20);
			AdapterCapabilities adapterCapability = new AdapterCapabilities();
			Properties prop = util.readAdapterProperties(); // read properties file
			ProgressUtil.getInstance().updateProgressTo(40);
			/* Arraylist of replsoft objects */
			List<ReplicationSoftware> replSoftware = new ArrayList<ReplicationSoftware>();
			ReplicationSoftware replSoft = new ReplicationSoftware();
			replSoft.setName(prop.getProperty("cisco.hx.sra.replSoft.name"));
			replSoft.setVersion(prop
					.getProperty("cisco.hx.sra.replSoft.version"));
			replSoftware.add(replSoft); // add it in the list
			/* List of array model objects */
			List<ArrayModel> arrModelslist = new ArrayList<ArrayModel>();
			// tokenize the string by the delimiter ','
			StringTokenizer tokenizerArrModel = new StringTokenizer(
					prop.getProperty("cisco.hx.sra.arrmodel"), ",");
			ArrayVendor vendor = new ArrayVendor();
			vendor.setStringId(prop.getProperty("cisco.hx.sra.arrvendor.id"));
			vendor.setStringName(prop
					.getProperty("cisco.hx.sra.arrvendor.name"));
			while (tokenizerArrModel.hasMoreTokens()) {
				ArrayModel model = new ArrayModel();
				model.setName(tokenizerArrModel.nextToken()); // retrieve the token
				// All models share the same ArrayVendor instance.
				model.setVendor(vendor);
				arrModelslist.add(model);
			}
			Features features = new Features();

			List<Protocol> protocolList = new ArrayList<Protocol>();
			Protocol protocol = new Protocol();
			/* Protocol supported will be NFS */
			protocol.setName("NFS");
			protocolList.add(protocol);
			features.setProtocols(protocolList);
			/* List of command objects */
			List<Command> commands = new ArrayList<Command>();
			/* Fetch the commands from the property that are supported */
			StringTokenizer commandsTokenizer = new StringTokenizer(
					prop.getProperty("cisco.hx.sra.commands"), ",");
			ProgressUtil.getInstance().updateProgressTo(60);
			while (commandsTokenizer.hasMoreTokens()) {
				// Names are compared case-insensitively after trimming.
				Command command = SRAUtil.getCommand(commandsTokenizer
						.nextToken().trim());
				/* For each command containing queryStrings */
				if (command.getName().trim()
						.equalsIgnoreCase(SRACommand.QUERY_STRINGS.getValue())) {
					List<Locale> localeList = new ArrayList<Locale>();
					/* Fetch the Locales supported from property file */
					StringTokenizer localeTokenizer = new StringTokenizer(
							prop.getProperty("cisco.hx.sra.locales"), ",");
					while (localeTokenizer.hasMoreTokens()) {
						Locale locale = new Locale(
								localeTokenizer.nextToken());
						localeList.add(locale);
					}
					command.setLocales(localeList);// set the locales
				} else if (command.getName().trim()
						.equalsIgnoreCase(SRACommand.RESTORE_REPLICATION.getValue())) {
					// restoreReplication is declared to run at the source site; the two failover
					// checks below run at the target. Other commands get no execution location.
					command.setExecutionLocation(AppConstants.EXECUTION_LOCATION_SOURCE);
				} else if (command.getName().trim()
						.equalsIgnoreCase(SRACommand.CHECK_TEST_FAILOVER_START.getValue())) {
					command.setExecutionLocation(AppConstants.EXECUTION_LOCATION_TARGET);
				} else if (command.getName().trim()
						.equalsIgnoreCase(SRACommand.CHECK_FAILOVER.getValue())) {
					command.setExecutionLocation(AppConstants.EXECUTION_LOCATION_TARGET);
				}

				commands.add(command);
			}
			adapterCapability.setReplSoftwares(replSoftware);
			adapterCapability.setArrayModels(arrModelslist);
			adapterCapability.setFeatures(features);
			adapterCapability.setCommands(commands);
			adapterCapabilitiesResponse.setCapabilities(adapterCapability);
			ProgressUtil.getInstance().updateProgressTo(80);
		} catch (ProgressUpdateException puExcep) {
			logger.warn(ErrorUtil.getInstance().getWarnDescription(
					"1529"));
		}
		// On error the capabilities are cleared so only the error is serialized.
		if (adapterCapabilitiesResponse.getError() != null) {
			adapterCapabilitiesResponse.setCapabilities(null);
		}
		createAndSaveXml(AdapterCapabilitiesResponse.class,
				adapterCapabilitiesResponse, baseRequest.getResponsePath());
		logger.info("Complete: Query Capabilities request");
	}

	/**
	 * @description This method obtains the connection parameters required to
	 *              connect to adapter
	 * 
	 * @param baseRequest
	 *            <br/>
	 *            Object of BaseRequest, that specifies the values need to be
	 *            included in the following request:
	 *            <ul>
	 *            <li><b>Response file path</b>-- Path of the xml file that needs
	 *            to be generated to provide response</li>
	 * 
	 *            </ul>
	 */
	@Override
	public void queryConnectionParameters(BaseRequest baseRequest) {
		AdapterConnectionParamsResponse adapterConnectionParamsResponse = new AdapterConnectionParamsResponse();
		/* If baseRequest instance is null or responsePath is null */
		if (baseRequest == null || baseRequest.getResponsePath() == null) {
			logger.error(ErrorUtil.getInstance().getErrorDescription(
					"1513"));
			adapterConnectionParamsResponse.setError(ErrorUtil
					.getError("1513"));
			return;
		}
		try {
			logger.info("Commence: Query ConnectionParameters request");
			AdapterConnectionParameters adapterConnectionParams = new AdapterConnectionParameters();
			Properties prop = util.readAdapterProperties();
			List<Connection> connectionsList = new ArrayList<Connection>();

			// Progress goes 20, 40, 60, 70, 80 as each part of the connection is built.
			ProgressUtil.getInstance().updateProgressTo(20);
			/* Fetch the connection id from the property file */
			Connection connection = new Connection();
			// A single connection with a single address, plus username and password prompts, all
			// read from the properties.
			connection.setId(prop.getProperty("cisco.hx.sra.connid"));

			/* Fetch the title */
			Title title = new Title();
			title.setStringId(prop.getProperty("cisco.hx.sra.conn.title.id"));
			title.setValue(prop.getProperty("cisco.hx.sra.conn.title.value"));
			connection.setTitle(title);

			/* Fetch the hint */
			Hint hint = new Hint();
			hint.setStringId(prop.getProperty("cisco.hx.sra.conn.hint.id"));
			hint.setValue(prop.getProperty("cisco.hx.sra.conn.hint.value"));
			connection.setHint(hint);

			ProgressUtil.getInstance().updateProgressTo(40);
			/* Create list of connectionaddress objects. Set the address */
			List<ConnectionAddress> connectionAddrList = new ArrayList<ConnectionAddress>();
			ConnectionAddress address = new ConnectionAddress();
			address.setId(prop.getProperty("cisco.hx.sra.addr.id"));
			Title titleAddr = new Title();
			titleAddr.setStringId(prop.getProperty("cisco.hx.sra.addr.title.id"));
			titleAddr
					.setValue(prop.getProperty("cisco.hx.sra.addr.title.value"));
			Hint hintAddr = new Hint();
			hintAddr.setStringId(prop.getProperty("cisco.hx.sra.addr.hint.id"));
			hintAddr.setValue(prop.getProperty("cisco.hx.sra.addr.hint.value"));
			address.setTitle(titleAddr);
			address.setHint(hintAddr);
			connectionAddrList.add(address);
			connection.setAddresses(connectionAddrList);

			/* Set the username title and hint */
			ProgressUtil.getInstance().updateProgressTo(60);
			Username username = new Username();
			Title titleUsername = new Title();
			titleUsername.setStringId(prop
					.getProperty("cisco.hx.sra.username.title.id"));
			titleUsername.setValue(prop
					.getProperty("cisco.hx.sra.username.title.value"));
			Hint hintUsername = new Hint();
			hintUsername.setStringId(prop
					.getProperty("cisco.hx.sra.username.hint.id"));
			hintUsername.setValue(prop
					.getProperty("cisco.hx.sra.username.hint.value"));
			username.setTitle(titleUsername);
			username.setHint(hintUsername);
			connection.setUsername(username);

			/* Set the password title and hint */
			ProgressUtil.getInstance().updateProgressTo(70);
			Password password = new Password();
			Title passwordTitle = new Title();
			passwordTitle.setStringId(prop
					.getProperty("cisco.hx.sra.password.title.id"));
			passwordTitle.setValue(prop
					.getProperty("cisco.hx.sra.password.title.value"));
			Hint passwordHint = new Hint();
			passwordHint.setStringId(prop.getProperty("cisco.hx.sra.password.hint.id"));
			passwordHint.setValue(prop.getProperty("cisco.hx.sra.password.hint.value"));
			password.setTitle(passwordTitle);
			password.setHint(passwordHint);
			connection.setPassword(password);

			connectionsList.add(connection);
			adapterConnectionParams.setConnections(connectionsList);
			adapterConnectionParamsResponse.setParams(adapterConnectionParams);
			ProgressUtil.getInstance().updateProgressTo(80);
		} catch (ProgressUpdateException puExcep) {
			logger.warn(ErrorUtil.getInstance().getWarnDescription(
					"1529"));
		}
		// On error the parameters are cleared so only the error is serialized.
		if (adapterConnectionParamsResponse.getError() != null) {
			adapterConnectionParamsResponse.setParams(null);
		}
		createAndSaveXml(AdapterConnectionParamsResponse.class,
				adapterConnectionParamsResponse, baseRequest.getResponsePath());
		logger.info("Complete: Query ConnectionParameters request");
	}
}
