package com.cisco.hx.sra.common;

import com.cisco.hx.sra.dataobjects.hx.ClusterDatastore;
import com.cisco.hx.sra.dataobjects.hx.ClusterPeerInfo;
import com.cisco.hx.sra.dataobjects.hx.EntityReference;
import com.cisco.hx.sra.dataobjects.hx.PairedDatastore;
import com.cisco.hx.sra.dataobjects.hx.PeerInfo;
import com.cisco.hx.sra.dataobjects.hx.ScheduleInfo;
import com.cisco.hx.sra.dataobjects.srm.AdapterStringResponse;
import com.cisco.hx.sra.dataobjects.srm.BaseRequest;
import com.cisco.hx.sra.dataobjects.srm.BaseResponse;
import com.cisco.hx.sra.dataobjects.srm.CmdConnection;
import com.cisco.hx.sra.dataobjects.srm.Command;
import com.cisco.hx.sra.dataobjects.srm.QueryStringsParameters;
import com.cisco.hx.sra.dataobjects.srm.ReplicationSetting;
import com.cisco.hx.sra.dataobjects.srm.SourceDevice;
import com.cisco.hx.sra.dataobjects.srm.StatusResponse;
import com.cisco.hx.sra.dataobjects.srm.TargetDevice;
import com.cisco.hx.sra.hxconnector.HXConnector;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SRAUtil {
	private static Logger logger = LogManager.getLogger(SRAUtil.class);
	/**
	 * This is a single static request shared by every caller, and the last setRequest call wins.
	 */
	private static BaseRequest request;

	private String staticJarPath = "\\storage\\sra\\CiscoHyperflexSRA\\Conf\\";

	public static String getDeviceState(ClusterDatastore clusterDS) {
		// The result is null when either the datastore or its replication datastore is missing.
		if (clusterDS == null || clusterDS.getReplDatastore() == null) {
			return null;
		}
		return clusterDS.getReplDatastore().getDeviceState();
	}

	public Properties readAdapterProperties() {
		// Read the Adapter Properties:
		Properties properties = new Properties();
		String propPath = null;
		String adapPropPath = null;

		try {
			String regValue = WinRegistry.readString(WinRegistry.HKEY_LOCAL_MACHINE,
					"SOFTWARE\\VMware, Inc.\\VMware vCenter Site Recovery Manager", "InstallPath");
			// The install path read from the registry has the Windows-style configuration folder
			// and file name appended to it.
			propPath = regValue + staticJarPath + AppConstants.SRM_CONF_PROPERTIES_FILE;

			adapPropPath = AppConstants.ADAPTER_PROPERTIES_FILE_PATH + AppConstants.ADAPTER_PROPERTIES_FILE;
			try (InputStream input = new FileInputStream(propPath)) {
				properties.load(input);
			}
		} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException | IOException
				| NoSuchMethodException | SecurityException e) {
			// Any registry or file failure falls back to the bundled "Cisco-SRA" resource bundle,
			// so the caller always receives a Properties object.
			logger.warn("Unable to fetch SRM sever property path. Using the default Resource budle properties file.");
			properties = getPropertiesFromResourceBundle(adapPropPath);
		}
		return properties;
	}

	private Properties getPropertiesFromResourceBundle(String path) {
		Properties properties = new Properties();
		ResourceBundle messageBundle = ResourceBundle.getBundle(AppConstants.ADAPTER_PROPERTIES_FILE);
		logger.log(AppConstants.TRIVIA, "Fetching adapter properties from Cisco-SRA properties file");

		// The keySet of a ResourceBundle includes keys inherited from parent bundles, so fallback
		// entries are copied too.
		for (String key : messageBundle.keySet()) {
			properties.setProperty(key, messageBundle.getString(key));
		}
		return properties;

	}

	public static Command getCommand(String commandName) {
		Command command = new Command();
		command.setName(commandName);

		return command;
	}

	public AdapterStringResponse readQueryStringProperties(QueryStringsParameters.Locales locale) {
		logger.log(AppConstants.VERBOSE, "Fetching localized Strings for locale - " + locale);
		AdapterStringResponse response = new AdapterStringResponse();
		AdapterStringResponse.Strings strings = new AdapterStringResponse.Strings();
		List<AdapterStringResponse.Strings.String> stringList = new ArrayList<>();
		ResourceBundle messageBundle;

		switch (locale) {
		case CN:
			messageBundle = ResourceBundle.getBundle("MessageBundle", Locale.SIMPLIFIED_CHINESE);
			// Chinese is reported as "zh_CN", while the other locales use the lower-cased enum
			// name.
			strings.setLocale("zh_CN");
			break;

		case DE:
			messageBundle = ResourceBundle.getBundle("MessageBundle", Locale.GERMANY);
			strings.setLocale(QueryStringsParameters.Locales.DE.toString().toLowerCase());
			break;

		case FR:
			messageBundle = ResourceBundle.getBundle("MessageBundle", Locale.FRANCE);
			strings.setLocale(QueryStringsParameters.Locales.FR.toString().toLowerCase());
			break;

		case JA:
			messageBundle = ResourceBundle.getBundle("MessageBundle", Locale.JAPAN);
			strings.setLocale(QueryStringsParameters.Locales.JA.toString().toLowerCase());
			break;

		// Any locale without its own case is served from the US bundle and reported as "en".
		default:
			messageBundle = ResourceBundle.getBundle("MessageBundle", Locale.US);
			strings.setLocale(QueryStringsParameters.Locales.EN.toString().toLowerCase());
			break;
		}
		for (String id : messageBundle.keySet()) {
			AdapterStringResponse.Strings.String rString = new AdapterStringResponse.Strings.String();
			rString.setId(id);
			rString.setValue(messageBundle.getString(id));
			stringList.add(rString);
		}
		strings.setString(stringList);
		response.setStrings(strings);
		return response;
	}

	/**
	 * Method to get Array ID from peer information.
	 * 
	 * @param clusterPeer
	 *            Peer Information in ClusterPeerInfo format.
	 * @return Array ID.
	 */
	public static String getArrayIDFromPeerArrayInfo(ClusterPeerInfo clusterPeer) {
		String result = null;
		// The peer id is expected as two ids joined by "_". The result is whichever token differs,
		// ignoring case, from the peer's own id. For example, "A_B" with peer id "B" gives "A".
		// Any other token count, or both tokens equal to the peer id, gives null.
		StringTokenizer tok = new StringTokenizer(clusterPeer.getEr().getId(), "_"); //$NON-NLS-1$
		if (tok.countTokens() == 2) {
			String currTok;
			while (tok.hasMoreTokens()) {
				currTok = tok.nextToken().trim();
				if (!currTok.equalsIgnoreCase(clusterPeer.getPeerInfo().getEr().getId())) {
					result = currTok;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Checks whether the given product version is at least the minimum
	 * version that supports SRA features.
	 * @param productVersion product version to be checked.
	 * 
	 * @return supported/not supported.
	 */
	public static boolean doesArraySupportSRAFeatures(String productVersion) {
		// A version suffix in parentheses is dropped first, so "4.0.1(a)" is compared as "4.0.1".
		// The argument must not be null and needs at least as many dot-separated parts as
		// MIN_SUPPORTED_VERSION.
		if (productVersion.contains("(")) {
			productVersion = productVersion.substring(0, productVersion.indexOf("("));
		}
		String[] str1 = AppConstants.MIN_SUPPORTED_VERSION.split("\\.");
		String[] str2 = productVersion.split("\\.");
		int i;
		// Parts are compared left to right by their leading number, then as strings (so "1a" is
		// after "1"), and the first differing part decides. If every part of the minimum matches,
		// the version counts as supported.
		for (i = 0; i < str1.length; i++) {
			int cmp = Integer.compare(Integer.parseInt(("0" + str1[i]).replaceAll("\\D.*", "")),
					Integer.parseInt(("0" + str2[i]).replaceAll("\\D.*", "")));
			if (cmp == 0)
				cmp = str1[i].compareTo(str2[i]);
			if (cmp < 0)
				return true;
			if (cmp > 0)
				return false;
		}
		return true;
	}

	/**
	 * Method to local Datastore Entity References.
	 * 
	 * @param clusterPeersInfo
	 *            List of peers connected to current array.
	 * @param peerClusterId
	 *            Cluster to which current array ID is connected.
	 * @return List of local datastores.
	 */
	public static List<EntityReference> getLocalDatastoreEntityRef(List<ClusterPeerInfo> clusterPeersInfo,
			String peerClusterId) {
		// A null or empty input gives null, while a match-free non-empty input gives an empty
		// list.
		if (clusterPeersInfo == null || clusterPeersInfo.size() < 1) {
			return null;
		}

		// The local cluster id is taken from the first entry only, so every entry is assumed to
		// share the same local cluster.
		String localClusterId = getArrayIDFromPeerArrayInfo(clusterPeersInfo.get(0));

		List<EntityReference> localDSEntities = new ArrayList<EntityReference>();
		for (ClusterPeerInfo currPeerInfo : clusterPeersInfo) {
			PeerInfo peer = currPeerInfo.getPeerInfo();
			if (peerClusterId.equalsIgnoreCase(peer.getEr().getId())) { // 1
				List<PairedDatastore> datastores = peer.getDatastores();
				if (datastores != null && datastores.size() > 0) { // 2
					for (PairedDatastore datastorePair : datastores) {
						// The local side can be either end of a pair. The "ads" end is checked
						// first, so when both ends name the local cluster, only its datastore is
						// added.
						if (localClusterId.equalsIgnoreCase(datastorePair.getAds().getClusterEr().getId()))
							localDSEntities.add(datastorePair.getAds().getDatastoreEr());
						else if (localClusterId.equalsIgnoreCase(datastorePair.getBds().getClusterEr().getId()))
							localDSEntities.add(datastorePair.getBds().getDatastoreEr());
					}
				} // 2
			} // 1
		}
		return localDSEntities;
	}

	/**
	 * Method to get Peer Datastore ID. In case of multiple matches, the
	 * last one found is returned.
	 * 
	 * @param clusterPeersInfo
	 *            Peer Information.
	 * @param localDSId
	 *            Local Datastore Information.
	 * @return Peer Datastore ID.
	 */
	public static String getPeerDatastoreId(List<ClusterPeerInfo> clusterPeersInfo, String localDSId) {
		String peerDatastoreId = null;

		// Every pair in every peer is scanned without stopping, so a later match overwrites an
		// earlier one. The result is null if nothing matches.
		for (ClusterPeerInfo currPeerInfo : clusterPeersInfo) {
			PeerInfo peer = currPeerInfo.getPeerInfo();
			List<PairedDatastore> datastores = peer.getDatastores();
			if (datastores != null && datastores.size() > 0) {
				for (PairedDatastore datastorePair : datastores) {
					if (localDSId.equalsIgnoreCase(datastorePair.getAds().getDatastoreEr().getId()))
						peerDatastoreId = datastorePair.getBds().getDatastoreEr().getId();
					else if (localDSId.equalsIgnoreCase(datastorePair.getBds().getDatastoreEr().getId()))
						peerDatastoreId = datastorePair.getAds().getDatastoreEr().getId();
				}
			}
		}
		return peerDatastoreId;
	}

	/**
	 * Method to write status to the status file
	 * 
	 * @param percentage
	 *            Percentage of completed work
	 * @param statusFilePath
	 *            Path of the status file
	 * @throws FileNotFoundException
	 * @throws JAXBException
	 */
	public static void updateStatusFile(int percentage, String statusFilePath) throws FileNotFoundException, JAXBException{
		StatusResponse status = new StatusResponse();
		status.setPercentage(percentage);
		JAXBConvertor.convertObjectToXmlResponse(StatusResponse.class, status, statusFilePath);
	}

	/**
	 * Method to return protection schedule for a peer cluster from list of protection schedules
	 * 
	 * @param schedules List of protection schedules for all the entity list for paired datastores
	 * @param peerArrayID Peer cluster ID
	 * @return Protection schedule for the specified peer cluster
	 */
	public static ScheduleInfo getProtectionScheduleForPeerCluster(final List<ScheduleInfo> schedules,final String peerArrayID) {

		//Iterate through all the schedules
		for (ScheduleInfo schedule : schedules) {
			// Null schedules and schedules without a target id are skipped. The target id is
			// trimmed and compared ignoring case, but peerArrayID is used as given. The first
			// match wins.
			if(schedule!=null && schedule.getTargetClusterEr()!=null && schedule.getTargetClusterEr().getId()!=null && schedule.getTargetClusterEr().getId().trim().equalsIgnoreCase(peerArrayID))
			{
				return schedule;
			}
		}

		return null;
	}

	/**
	 * This method converts the response object to XML and saves it into passed xml path.
	 * 
	 * @param objType
	 * @param obj
	 * @param responseFilePath
	 */
	public static void createAndSaveXml(final Class<?> objType,final Object obj, final String responseFilePath)
	{
		try
		{
			JAXBConvertor.convertObjectToXmlResponse(objType, obj, responseFilePath);
		}catch (Exception e) {
			// On any failure an empty BaseResponse is written to the same path, so the caller
			// still finds a response file. A second failure is only printed, and this method never
			// throws.
			e.printStackTrace();
			BaseResponse base = new BaseResponse();
			try
			{
				JAXBConvertor.convertObjectToXmlResponse(BaseResponse.class, base, responseFilePath);
			}catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Returns the list of vm IDs, which are configured for replications
	 * 
	 * @param replSetting
	 *            the replication setting object
	 * @return the list of vm IDs, which are configured for replications
	 */
	public static List<String> getReplicationDataFromReplSettings(ReplicationSetting replSetting) {
		List<String> vmIDs = new ArrayList<>();
		if (replSetting != null && replSetting.getSchedule()!=null){
			Map<QName, String> schedulesMap = replSetting.getSchedule().getOtherAttributes();
			// Only the attribute values are collected, and the attribute names are ignored. With
			// no setting or no schedule, the result is an empty list.
			Collection<String> values = schedulesMap.values();

			for (String vmID : values) {
				vmIDs.add(vmID);

			}
		}
		return vmIDs; 
	}

	/**
	 * Mounts HX datastores on the given host
	 * 
	 * @param hostAddress
	 *            host for mounting HX datastore
	 * @param devices
	 *            list of target or source devices to be mounted
	 * @throws SRARESTException
	 * @throws IOException
	 */
	public static void mountHXDatastore(CmdConnection connection, String hostAddress, List<?> devices, boolean isTarget, HXConnector conn) throws IOException, SRARESTException {
		// Target devices are addressed by key and source devices by id. Other element types are
		// skipped without notice. An exception stops the loop, and datastores already mounted stay
		// mounted.
		for (Object device : devices) {
			if(device instanceof TargetDevice)
				conn.mountHXDatastore(connection, hostAddress, ((TargetDevice)device).getKey());
			else if(device instanceof SourceDevice)
				conn.mountHXDatastore(connection, hostAddress, ((SourceDevice)device).getId());
		}
	}

	/**
	 * Unmounts HX datastores from the given host
	 * 
	 * @param hostAddress
	 *            host for unmounting HX datastore
	 * @param devices
	 *            list of target or source devices to be unmounted
	 * @throws SRARESTException
	 * @throws IOException
	 */
	
	public static void unMountHXDatastore(CmdConnection connection, String hostAddress, List<?> devices, boolean isTarget, HXConnector conn) throws IOException, SRARESTException {
		// The same device rules apply as for mounting. An exception stops the loop, leaving
		// earlier datastores unmounted.
		for (Object device : devices) {
			if(device instanceof TargetDevice)
				conn.unmountHXDatastore(connection, hostAddress, ((TargetDevice)device).getKey());
			else if(device instanceof SourceDevice)
				conn.unmountHXDatastore(connection, hostAddress, ((SourceDevice)device).getId());
		}
	}

	public static BaseRequest getRequest() {
		return request;
	}

	public static void setRequest(BaseRequest request) {
		SRAUtil.request = request;
	}
}
