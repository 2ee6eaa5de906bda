/*
 * Runs a manual sequence of checks against HXConnector from main. The user name and password come
 * from the command-line arguments, and init builds one connector, two connections and the fixed
 * cluster, datastore and VM identifiers. Each test method then makes one connector call against
 * the protected site address and logs whether the result matched. Tests come in pairs: 001 expects
 * a known identifier to appear, and 002 expects a different identifier not to. Results are only
 * written to the log as pass or fail lines, and nothing is counted, asserted or returned. The
 * static credentials must be set before init, and init must run before any test, because the tests
 * read the connector and identifiers that init stores.
 */
package com.cisco.hx.sra.test;

import com.cisco.hx.sra.common.NoArrayPeerFoundException;
import com.cisco.hx.sra.common.SRARESTException;
import com.cisco.hx.sra.dataobjects.hx.ClusterDatastore;
import com.cisco.hx.sra.dataobjects.hx.ClusterInfo;
import com.cisco.hx.sra.dataobjects.hx.ClusterPeerInfo;
import com.cisco.hx.sra.dataobjects.hx.VirtualMachine;
import com.cisco.hx.sra.dataobjects.srm.Address;
import com.cisco.hx.sra.dataobjects.srm.ArrayInfo;
import com.cisco.hx.sra.dataobjects.srm.CmdConnection;
import com.cisco.hx.sra.dataobjects.srm.ReplicatedDevices;
import com.cisco.hx.sra.hxconnector.HXConnector;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/*
 * This sample REST client tests HXConnector. The code accepts array mgt credentials as arguments and runs the testcases written below
 */
public class TestRestConnector {
	/**
	 * Identifiers the tests compare against or pass to the connector; all of them are set in init.
	 */
	private String protectedClusterID;
	private String recoveryClusterID;
	/**
	 * Carries the credentials passed on the command line.
	 */
	private CmdConnection conn;
	/**
	 * Same user as conn, but with a password that cannot equal the real one; only the negative
	 * array-details test uses it.
	 */
	private CmdConnection wrongConn;
	private Address protectedAddr;
	private Address recoveryAddr;
	private String protectedDatastoreID;
	private String recoveryDatastoreID;
	private String vmID;
	private String wrongVmID;
	/**
	 * Static so that main can set them from args before init copies them into the two connections.
	 */
	private static String passwd;
	private static String userName;
	private static Logger logger = LogManager.getLogger(TestRestConnector.class);

	/**
	 * One connector shared by every test; it stays null until init runs.
	 */
	private HXConnector hxConnector;

	// Testcase instantiation
	public void init() throws KeyManagementException, NoSuchAlgorithmException {
		hxConnector = new HXConnector();
		protectedClusterID = "3600347505753539594:8645751361370985025";
		recoveryClusterID = "1632973933287654440:6844668333118641625";
		// Both connection objects are built from the static credentials, so main must set userName
		// and passwd before calling init.
		conn = new CmdConnection();
		conn.setUsername(userName);
		conn.setPassword(passwd);
		wrongConn = new CmdConnection();
		wrongConn.setUsername(userName);
		// Appending a suffix guarantees this password differs from passwd, whatever passwd is.
		wrongConn.setPassword(passwd + "-wrong");

		protectedAddr = new Address();
		// Either site address can be overridden with the hx.protected.address or
		// hx.recovery.address system property; the literal is used only when the property is
		// unset.
		protectedAddr.setAdress(System.getProperty("hx.protected.address", "10.198.5.181"));
		recoveryAddr = new Address();
		recoveryAddr.setAdress(System.getProperty("hx.recovery.address", "10.198.5.183"));
		protectedDatastoreID = "00000000a2ae38f2:0000000000018d5b";
		recoveryDatastoreID = "00000000775b5e99:00000000000186b1";
		vmID = "422c35d7-c030-ec52-0556-921f970d88f4";
		wrongVmID = "422c16c4-6dc9-28f7-1a74-2340761d0918";
	}

	/**
	 * Checks that the array details fetched from the protected site
	 * report the protected cluster ID.
	 */
	public void testGetArrayDetails001() {
		try {
			ArrayInfo arrayInfo = hxConnector.getArrayDetails(conn, protectedAddr.getAdress());
			// trim tolerates whitespace around the returned ID, and equalsIgnoreCase makes the
			// comparison ignore case.
			if (arrayInfo.getArrayId().trim().equalsIgnoreCase(protectedClusterID)) {
				logger.info("Testcase has passed...");
			} else {
				logger.info("fetched arrayid : " + arrayInfo.getArrayId() + " provided array id : "
						+ protectedClusterID);
				logger.info("Testcase has failed ************");
			}
		} catch (IOException | NoArrayPeerFoundException  | NullPointerException | SRARESTException e) {
			// A connector exception, or a NullPointerException from a missing field in the
			// response, is logged as a failure.
			e.printStackTrace();
			logger.info("Test case has failed as per the above stack trace.");
		}
	}

	/**
	 * Negative case: with the wrong password the fetched ID should not match, and any caught
	 * exception, such as a rejected login, is logged as a pass.
	 */
	public void testGetArrayDetails002() {
		try {
			ArrayInfo arrayInfo = hxConnector.getArrayDetails(wrongConn, protectedAddr.getAdress());
			if (arrayInfo.getArrayId().trim().equalsIgnoreCase(protectedClusterID)) {
				logger.info("Testcase has failed ************");
			} else {
				logger.info("Testcase has passed...");
			}
		} catch (IOException | NoArrayPeerFoundException  | NullPointerException | SRARESTException e) {
			e.printStackTrace();
			logger.info("Test case has passed as per the above stack trace.");
		}
	}

	public void testGetDevices001() {
		try {
			// Asks for devices replicated from the protected site toward the recovery cluster; the
			// test passes when at least one source device comes back.
			ReplicatedDevices replDevices = hxConnector.getDevices(conn, protectedAddr.getAdress(), recoveryClusterID);
			if (replDevices.getSourceDevices().size() > 0) {
				logger.info("Testcase has passed...");
			} else {
				logger.info("Testcase has failed ************");
			}
		} catch (IOException | NullPointerException | SRARESTException e) {
			e.printStackTrace();
			logger.info("Test case has failed as per the above stack trace.");
		}
	}

	public void testGetDevices002() {
		try {

			// Passes the protected cluster's own ID as the peer, so a non-empty source device list
			// is logged as a failure, while an empty list or a caught exception is logged as a
			// pass.
			ReplicatedDevices replDevices = hxConnector.getDevices(conn, protectedAddr.getAdress(), protectedClusterID);
			if (replDevices.getSourceDevices().size() > 0) {
				logger.info("Testcase has failed ************");
			} else {
				logger.info("Testcase has passed...");
			}
		} catch (IOException | NullPointerException | SRARESTException e) {
			e.printStackTrace();
			logger.info("Test case has passed as per the above stack trace.");
		}
	}

	public void testGetClusterInfo001() {
		try {
			ClusterInfo clusterInfo = hxConnector.getClusterInfo(conn, protectedAddr.getAdress());
			// Compares the entity reference ID of the cluster info with the protected cluster ID,
			// without trimming.
			if (clusterInfo.getEntityRef().getId().equalsIgnoreCase(protectedClusterID)) {
				logger.info("Testcase has passed...");
			} else {
				logger.info("fetched arrayid : " + clusterInfo.getEntityRef().getId() + " provided array id : "
						+ protectedClusterID);
				logger.info("Testcase has failed ************");
			}
		} catch (IOException | NullPointerException | SRARESTException e) {
			e.printStackTrace();
			logger.info("Test case has failed as per the above stack trace.");
		}
	}

	/**
	 * Queries the same protected site but expects the recovery cluster ID not to be reported.
	 */
	public void testGetClusterInfo002() {
		try {
			ClusterInfo clusterInfo = hxConnector.getClusterInfo(conn, protectedAddr.getAdress());
			if (clusterInfo.getEntityRef().getId().equalsIgnoreCase(recoveryClusterID)) {
				logger.info("Testcase has failed ************");
			} else {
				logger.info("fetched arrayid : " + clusterInfo.getEntityRef().getId() + " provided array id : "
						+ recoveryClusterID);
				logger.info("Testcase has passed...");
			}
		} catch (IOException | NullPointerException | SRARESTException e) {
			e.printStackTrace();
			logger.info("Test case has passed as per the above stack trace.");
		}
	}

	public void testGetClusterPeerArrays001() {
		try {
			List<ClusterPeerInfo> clusterPeers = hxConnector.getClusterPeerArrays(conn, protectedAddr.getAdress());
			// Stops at the first peer whose ID matches; reaching the end of the list, including an
			// empty list, logs a failure.
			for (ClusterPeerInfo peer : clusterPeers) {
				if (peer.getPeerInfo().getEr().getId().equalsIgnoreCase(recoveryClusterID)) {
					logger.info("Testcase has passed...");
					return;
				}
			}
			logger.info("Testcase has failed ************");
		} catch (IOException | NullPointerException | SRARESTException e) {
			e.printStackTrace();
			logger.info("Test case has failed as per the above stack trace.");
		}
	}

	/**
	 * Passes when no peer reports the protected cluster's own ID, including when the peer list is
	 * empty.
	 */
	public void testGetClusterPeerArrays002() {
		try {
			List<ClusterPeerInfo> clusterPeers = hxConnector.getClusterPeerArrays(conn, protectedAddr.getAdress());
			for (ClusterPeerInfo peer : clusterPeers) {
				if (peer.getPeerInfo().getEr().getId().equalsIgnoreCase(protectedClusterID)) {
					logger.info("Testcase has failed ************");
					return;
				}
			}
			logger.info("Testcase has passed...");
		} catch (IOException | NullPointerException | SRARESTException e) {
			e.printStackTrace();
			logger.info("Test case has passed as per the above stack trace.");
		}
	}

	public void testGetClusterDatastores001() {
		try {
			List<ClusterDatastore> datastores = hxConnector.getClusterDatastores(conn, protectedAddr.getAdress());
			boolean matched = false;
			// Scans the whole list without breaking, so matched ends true if any datastore ID
			// equals the protected one.
			for (ClusterDatastore ds : datastores) {
				if (ds.getEntityRef().getId().equalsIgnoreCase(protectedDatastoreID)) {
					matched = true;
				}
			}

			if (matched) {
				logger.info("Testcase has passed...");
			} else {
				logger.info("Testcase has failed ************");
			}
		} catch (IOException | SRARESTException e) {
			// This catch does not include NullPointerException, so a null entity reference or ID
			// propagates out of main and the remaining tests are skipped.
			e.printStackTrace();
			logger.info("Test case has failed as per the above stack trace.");
		}
	}

	/**
	 * Negative case on the same list: the recovery datastore's ID should not appear on the
	 * protected site.
	 */
	public void testGetClusterDatastores002() {
		try {
			List<ClusterDatastore> datastores = hxConnector.getClusterDatastores(conn, protectedAddr.getAdress());
			boolean matched = false;
			for (ClusterDatastore ds : datastores) {
				if (ds.getEntityRef().getId().equalsIgnoreCase(recoveryDatastoreID)) {
					matched = true;
				}
			}
			if (matched) {
				logger.info("Testcase has failed ************");
			} else {
				logger.info("Testcase has passed...");
			}
		} catch (IOException | SRARESTException e) {
			e.printStackTrace();
			logger.info("Test case has passed as per the above stack trace.");
		}
	}

	/**
	 * Fetches one datastore by the protected datastore ID and expects the same ID back, trimmed
	 * and compared without case.
	 */
	public void testGetClusterDatastoreByID001() {
		try {
			ClusterDatastore datastore = hxConnector.getClusterDatastoreByID(conn, protectedAddr.getAdress(),
					protectedDatastoreID);
			if (datastore.getEntityRef().getId().trim().equalsIgnoreCase(protectedDatastoreID)) {
				logger.info("Testcase has passed...");
			} else {
				logger.info("Testcase has failed ************");
			}
		} catch (IOException | SRARESTException e) {
			e.printStackTrace();
			logger.info("Test case has failed as per the above stack trace.");
		}
	}

	/**
	 * Repeats the same lookup, but passes only if the returned ID differs from the recovery
	 * datastore ID.
	 */
	public void testGetClusterDatastoreByID002() {
		try {
			ClusterDatastore datastore = hxConnector.getClusterDatastoreByID(conn, protectedAddr.getAdress(),
					protectedDatastoreID);
			if (datastore.getEntityRef().getId().trim().equalsIgnoreCase(recoveryDatastoreID)) {
				logger.info("Testcase has failed ************");
			} else {
				logger.info("Testcase has passed...");
			}
		} catch (IOException | SRARESTException e) {
			e.printStackTrace();
			logger.info("Test case has passed as per the above stack trace.");
		}
	}

	/**
	 * Passes on the first VM on the protected datastore whose ID equals vmID; a list without it,
	 * or an empty list, fails.
	 */
	public void testGetProtectedVMsOnDatastore001() {
		try {
			List<VirtualMachine> vms = hxConnector.getProtectedVMsOnDatastore(conn, protectedAddr.getAdress(),
					protectedDatastoreID);
			for (VirtualMachine vm : vms) {
				if (vm.getEr().getId().equalsIgnoreCase(vmID)) {
					logger.info("Testcase has passed...");
					return;
				}
			}
			logger.info("Testcase has failed ************");
		} catch (IOException  | SRARESTException e) {
			logger.info("Test case has failed as per the above stack trace.");
			e.printStackTrace();
		}
	}

	/**
	 * Passes unless the protected datastore lists wrongVmID; unlike the other negative tests, a
	 * caught exception is logged as a failure.
	 */
	public void testGetProtectedVMsOnDatastore002() {
		try {
			List<VirtualMachine> vms = hxConnector.getProtectedVMsOnDatastore(conn, protectedAddr.getAdress(),
					protectedDatastoreID);
			for (VirtualMachine vm : vms) {
				if (vm.getEr().getId().equalsIgnoreCase(wrongVmID)) {
					logger.info("Testcase has failed ************");
					return;
				}
			}
			logger.info("Testcase has passed...");
		} catch (IOException  | SRARESTException e) {
			logger.info("Test case has failed as per the above stack trace.");
			e.printStackTrace();
		}
	}

	/**
	 * Expects the protected datastore to map to the recovery datastore on the other site; the null
	 * check makes a null mapping a logged failure rather than an exception.
	 */
	public void testGetMappedDSOnOtherSite001() {
		try {
			String peerDSId = hxConnector.getMappedDSOnOtherSite(conn, protectedAddr.getAdress(),
					protectedDatastoreID);
			if (peerDSId != null && peerDSId.equalsIgnoreCase(recoveryDatastoreID)) {
				logger.info("Testcase has passed...");
			} else {
				logger.info("Testcase has failed ************");
			}
		} catch (IOException | SRARESTException e) {
			logger.info("Test case has failed as per the above stack trace.");
			e.printStackTrace();
		}
	}

	public void testGetMappedDSOnOtherSite002() {
		try {
			// Looks up the mapping for the recovery datastore ID on the protected site, so getting
			// the recovery ID back counts as a failure; null, any other ID, or a caught exception
			// counts as a pass.
			String peerDSId = hxConnector.getMappedDSOnOtherSite(conn, protectedAddr.getAdress(), recoveryDatastoreID);
			if (peerDSId != null && peerDSId.equalsIgnoreCase(recoveryDatastoreID)) {
				logger.info("Testcase has failed ************");
			} else {
				logger.info("Testcase has passed...");
			}
		} catch (IOException | SRARESTException e) {
			logger.info("Test case has passed as per the above stack trace.");
			e.printStackTrace();
		}
	}

	/**
	 * Runs init, then every test once in a fixed order on a single instance.
	 */
	public static void main(String[] args) {
		TestRestConnector test = new TestRestConnector();
		
		try {
			// Fewer than two arguments throws here, and the catch below logs it as an
			// initialization failure and runs no test.
			if (args.length < 2)
				throw new IllegalArgumentException("Pass username and password as argument: <userName>  <passwd>");
			// Credentials go into the static fields before init, which reads them.
			userName = args[0];
			passwd = args[1];
			// A security exception from init also ends main before any test runs.
			test.init();
		} catch (KeyManagementException | NoSuchAlgorithmException | IllegalArgumentException e) {
			logger.error("Could not initialize TestRestConnector. Failed to instantiate HXConnector");
			e.printStackTrace();
			return;
		}
		//Update here the number of test cases written above
		test.testGetArrayDetails001();
		// Each test logs its own outcome and catches the exceptions it lists, so the later tests
		// still run after a caught failure.
		test.testGetArrayDetails002();
		test.testGetDevices001();
		test.testGetDevices002();
		test.testGetClusterInfo001();
		test.testGetClusterInfo002();
		test.testGetClusterPeerArrays001();
		test.testGetClusterPeerArrays002();
		test.testGetClusterDatastores001();
		test.testGetClusterDatastores002();
		test.testGetClusterDatastoreByID001();
		test.testGetClusterDatastoreByID002();
		test.testGetProtectedVMsOnDatastore001();
		test.testGetProtectedVMsOnDatastore002();
		test.testGetMappedDSOnOtherSite001();
		test.testGetMappedDSOnOtherSite002();
		// Logged only after the last test returns; an exception a test does not catch ends main
		// before this line.
		logger.info("============== Finished Testing ===============");
	}

}
