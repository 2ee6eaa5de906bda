/*
 * Runs discoverArrays and discoverDevices against two clusters of one HxClusterStandIn, started
 * for the whole class from the unchanged seed, in which the two clusters are peers. The shared
 * instance is started in @BeforeClass and stopped in @AfterClass, so these tests only read its
 * state and their order doesn't matter. The version test builds, uses and stops its own instance
 * from a changed seed. Each test names a cluster index, PROTECTED or RECOVERY, and run connects to
 * that cluster with the seed's password.
 */
package com.cisco.hx.sra;

import static com.cisco.hx.sra.JobRunner.PROTECTED;
import static com.cisco.hx.sra.JobRunner.PROTECTED_CLUSTER;
import static com.cisco.hx.sra.JobRunner.PROTECTED_DS1;
import static com.cisco.hx.sra.JobRunner.PROTECTED_DS2;
import static com.cisco.hx.sra.JobRunner.RECOVERY;
import static com.cisco.hx.sra.JobRunner.RECOVERY_CLUSTER;
import static com.cisco.hx.sra.JobRunner.RECOVERY_DS1;
import static com.cisco.hx.sra.JobRunner.RECOVERY_DS2;
import static com.cisco.hx.sra.JobRunner.run;
import static com.cisco.hx.sra.JobRunner.value;
import static org.junit.Assert.assertEquals;

import hxstandin.HxClusterStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * discoverArrays and discoverDevices against the stand-in's two clusters.
 */
public class DiscoveryJobsTest {

	private static HxClusterStandIn standIn;

	@BeforeClass
	public static void start() throws Exception {
		// The empty consumer leaves the seed exactly as read from stubs/hx-seed.json.
		standIn = JobRunner.standIn(seed -> { });
	}

	@AfterClass
	public static void stop() {
		standIn.stop();
	}

	@Test
	public void discoverArraysDescribesEachClusterWithItsPeer() throws Exception {
		Document response = run("discoverArrays", standIn, PROTECTED, "");
		assertEquals(PROTECTED_CLUSTER, value(response, "/Response/Arrays/Array/@id"));
		assertEquals("hx-protected", value(response, "/Response/Arrays/Array/Name"));
		assertEquals("HX-Cluster", value(response, "/Response/Arrays/Array/Model/Name"));
		// The union counts ProductVersion together with any children of PeerArray; zero means the
		// model gives no version and the peer is named only by its id attribute.
		assertEquals("0", value(response, "count(/Response/Arrays/Array/Model/ProductVersion | /Response/Arrays/Array/PeerArrays/PeerArray/*)"));
		assertEquals("HX Native Replication", value(response, "/Response/Arrays/Array/ReplicationSoftware/Name"));
		assertEquals(RECOVERY_CLUSTER, value(response, "/Response/Arrays/Array/PeerArrays/PeerArray/@id"));

		// The same job on the other cluster names the first one as its peer, so the pairing is
		// seen from both sides.
		response = run("discoverArrays", standIn, RECOVERY, "");
		assertEquals(RECOVERY_CLUSTER, value(response, "/Response/Arrays/Array/@id"));
		assertEquals(PROTECTED_CLUSTER, value(response, "/Response/Arrays/Array/PeerArrays/PeerArray/@id"));
	}

	@Test
	public void discoverArraysWithAWrongPasswordAnswersError1007() throws Exception {
		// The address overload is used to send a password other than the seed's; the job answers
		// 1007 and writes no Arrays element.
		Document response = run("discoverArrays", standIn.address(PROTECTED), "wrong", "");
		assertEquals("1007", value(response, "/Response/Error/@code"));
		assertEquals("0", value(response, "count(/Response/Arrays)"));
	}

	@Test
	public void discoverArraysBelowVersion402AnswersError1547() throws Exception {
		// 4.0.1 is below version 4.0.2, so the job answers 1547 with no Arrays.
		Document response = discoverArraysOfVersion("4.0.1");
		assertEquals("1547", value(response, "/Response/Error/@code"));
		assertEquals("0", value(response, "count(/Response/Arrays)"));

		// 10.0.1a must pass. The check has to compare version parts as numbers, because text order
		// would put "10" before "4". It also has to accept the letter suffix.
		response = discoverArraysOfVersion("10.0.1a");
		assertEquals("0", value(response, "count(/Response/Error)"));
		assertEquals(PROTECTED_CLUSTER, value(response, "/Response/Arrays/Array/@id"));
	}

	/**
	 * Starts a separate instance whose protected cluster reports the given productVersion under
	 * cluster.about. It runs discoverArrays there and stops the instance in finally, so its ports
	 * are released even when run throws.
	 */
	private static Document discoverArraysOfVersion(String productVersion) throws Exception {
		HxClusterStandIn cluster = JobRunner.standIn(seed -> seed.getAsJsonArray("clusters").get(PROTECTED).getAsJsonObject()
				.getAsJsonObject("cluster").getAsJsonObject("about").addProperty("productVersion", productVersion));
		try {
			return run("discoverArrays", cluster, PROTECTED, "");
		} finally {
			cluster.stop();
		}
	}

	@Test
	public void discoverDevicesFindsTheSourcesOnTheProtectedCluster() throws Exception {
		// ArrayId names the cluster being asked and PeerArrayId its partner; asked on the
		// protected side, the datastores come back as SourceDevices.
		Document response = run("discoverDevices", standIn, PROTECTED, "<DiscoverDevicesParameters><ArrayId>" + PROTECTED_CLUSTER
				+ "</ArrayId><PeerArrayId>" + RECOVERY_CLUSTER + "</PeerArrayId></DiscoverDevicesParameters>");
		String source = "/Response/ReplicatedDevices/SourceDevices/SourceDevice";
		// Both ids are joined so one assertion checks their order as well.
		assertEquals(PROTECTED_DS1 + " " + PROTECTED_DS2, value(response, source + "[1]/@id") + " " + value(response, source + "[2]/@id"));
		assertEquals("read-write", value(response, source + "[1]/State"));
		// NfsName joins the cluster address and the datastore name with a colon.
		assertEquals("127.0.0.1:ds-finance", value(response, source + "[1]/Identity/NfsName"));
		// The TargetDevice key links each source to its replica datastore on the recovery cluster.
		assertEquals(RECOVERY_DS1, value(response, source + "[1]/TargetDevice/@key"));
		assertEquals("0", value(response, "count(/Response/ReplicatedDevices/TargetDevices)"));
		// The storage port id is the cluster id with each colon replaced by a hyphen.
		assertEquals(PROTECTED_CLUSTER.replace(":", "-"), value(response, "/Response/ReplicatedDevices/StoragePorts/StoragePort/@id"));
	}

	@Test
	public void discoverDevicesFindsTheTargetsOnTheRecoveryCluster() throws Exception {
		// Asked on the recovery cluster with the ids swapped, the same pairs come back as
		// TargetDevices keyed by the recovery datastore ids, with no SourceDevices.
		Document response = run("discoverDevices", standIn, RECOVERY, "<DiscoverDevicesParameters><ArrayId>" + RECOVERY_CLUSTER
				+ "</ArrayId><PeerArrayId>" + PROTECTED_CLUSTER + "</PeerArrayId></DiscoverDevicesParameters>");
		String target = "/Response/ReplicatedDevices/TargetDevices/TargetDevice";
		assertEquals(RECOVERY_DS1 + " " + RECOVERY_DS2, value(response, target + "[1]/@key") + " " + value(response, target + "[2]/@key"));
		assertEquals("ds-web", value(response, target + "[2]/Name"));
		assertEquals("0", value(response, "count(/Response/ReplicatedDevices/SourceDevices)"));
		assertEquals("NFS", value(response, "/Response/ReplicatedDevices/StoragePorts/StoragePort/Type"));
	}
}
