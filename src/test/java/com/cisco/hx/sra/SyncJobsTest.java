/*
 * Tests the sync jobs on the protected cluster, each test starting its own HxClusterStandIn, which
 * @After stops. syncOnce answers one sync id per source device, and querySyncStatus is then asked
 * with those ids. The first query finds the syncs still running and a later one finds them
 * complete, so the number and order of the querySyncStatus calls matter. The last test checks that
 * a demoted source is reported complete without a sync, and that a datastore without VMs gets
 * warning 1004.
 */
package com.cisco.hx.sra;

import static com.cisco.hx.sra.JobRunner.PROTECTED;
import static com.cisco.hx.sra.JobRunner.PROTECTED_DS1;
import static com.cisco.hx.sra.JobRunner.PROTECTED_DS2;
import static com.cisco.hx.sra.JobRunner.devices;
import static com.cisco.hx.sra.JobRunner.run;
import static com.cisco.hx.sra.JobRunner.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonArray;

import hxstandin.HxClusterStandIn;

import org.junit.After;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * queryReplicationSettings, syncOnce and querySyncStatus on the protected cluster.
 */
public class SyncJobsTest {

	/**
	 * Formatted with the results element and a 1-based position, e.g.
	 * "/Response/SyncOnceResults/SourceDevices/SourceDevice[1]".
	 */
	private static final String SOURCE = "/Response/%s/SourceDevices/SourceDevice[%d]";

	private HxClusterStandIn standIn;

	@After
	public void stop() {
		standIn.stop();
	}

	@Test
	public void queryReplicationSettingsGivesEachDeviceItsSettings() throws Exception {
		standIn = JobRunner.standIn(seed -> { });
		Document response = run("queryReplicationSettings", standIn, PROTECTED, "<QueryReplicationSettingsParameters>"
				+ devices("SourceDevices", "SourceDevice", "id", PROTECTED_DS1, PROTECTED_DS2) + "</QueryReplicationSettingsParameters>");
		// One Schedule per device, two in all.
		assertEquals("2", value(response, "count(/Response/ReplicationSettings/SourceDevices/SourceDevice/ReplicationSettings/Schedule)"));
	}

	/**
	 * syncOnce starts one sync per device; querySyncStatus finds its tasks by the sync id, running
	 * at first and complete once they have succeeded.
	 */
	@Test
	public void querySyncStatusFollowsTheSyncsThatSyncOnceStarted() throws Exception {
		standIn = JobRunner.standIn(seed -> { });
		Document synced = run("syncOnce", standIn, PROTECTED,
				"<SyncOnceParameters>" + devices("SourceDevices", "SourceDevice", "id", PROTECTED_DS1, PROTECTED_DS2) + "</SyncOnceParameters>");
		// Ids are kept in device order so each query below pairs a device with its own sync.
		String[] syncIds = new String[2];
		for (int i = 0; i < 2; i++) {
			String sync = String.format(SOURCE, "SyncOnceResults", i + 1) + "/Sync";
			assertEquals("inProgress", value(synced, sync + "/Status"));
			syncIds[i] = value(synced, sync + "/@id");
		}
		// Different ids show each device got a sync of its own.
		assertNotEquals(syncIds[0], syncIds[1]);

		// Each SourceDevice carries its SyncId, which querySyncStatus uses to find the sync's
		// tasks.
		String parameters = "<QuerySyncStatusParameters><SourceDevices><SourceDevice id=\"" + PROTECTED_DS1 + "\"><SyncId>" + syncIds[0]
				+ "</SyncId></SourceDevice><SourceDevice id=\"" + PROTECTED_DS2 + "\"><SyncId>" + syncIds[1]
				+ "</SyncId></SourceDevice></SourceDevices></QuerySyncStatusParameters>";
		Document running = run("querySyncStatus", standIn, PROTECTED, parameters);
		assertEquals("inProgress", value(running, String.format(SOURCE, "QuerySyncStatusResults", 1) + "/Sync/Status"));
		// No RemainingTimeEstimate is given while the sync is in progress.
		assertEquals("0", value(running, "count(//RemainingTimeEstimate)"));
		// The second query, with nothing changed by the test in between, finds the tasks succeeded
		// at progress 100.
		Document complete = run("querySyncStatus", standIn, PROTECTED, parameters);
		for (int i = 0; i < 2; i++) {
			String sync = String.format(SOURCE, "QuerySyncStatusResults", i + 1) + "/Sync";
			assertEquals(syncIds[i], value(complete, sync + "/@id"));
			assertEquals("complete", value(complete, sync + "/Status"));
			assertEquals("100", value(complete, sync + "/Progress"));
		}
	}

	@Test
	public void syncOnceSkipsDemotedSourcesAndWarnsOfDatastoresWithoutVms() throws Exception {
		standIn = JobRunner.standIn(seed -> {
			// Removing the last VM of the seed leaves the second datastore without VMs, which
			// gives it warning 1004.
			JsonArray vms = seed.getAsJsonArray("vms");
			vms.remove(vms.size() - 1);
		});
		// A demoted source gets no sync: its entry comes back complete at progress 100 straight
		// away.
		JobRunner.setDeviceState(standIn, PROTECTED, PROTECTED_DS1, "DEMOTED_SOURCE");
		Document response = run("syncOnce", standIn, PROTECTED,
				"<SyncOnceParameters>" + devices("SourceDevices", "SourceDevice", "id", PROTECTED_DS1, PROTECTED_DS2) + "</SyncOnceParameters>");
		assertEquals("complete", value(response, String.format(SOURCE, "SyncOnceResults", 1) + "/Sync/Status"));
		assertEquals("100", value(response, String.format(SOURCE, "SyncOnceResults", 1) + "/Sync/Progress"));
		assertEquals("1004", value(response, String.format(SOURCE, "SyncOnceResults", 2) + "/Warnings/Warning/@code"));
	}
}
