/*
 * Covers the test-failover and failover jobs, each test on a fresh HxClusterStandIn put into the
 * device states and VM protection statuses that the step before leaves, for example DEMOTED_SOURCE
 * and PREPARE_FAILOVER_COMPLETED before failover. A job is run through JobRunner.run, and the
 * outcome is read both from the XML response and from the instance's JSON through deviceState,
 * mount and vmStatus. Several tests run a job twice to show that a rerun on already changed
 * devices gives a warning rather than an error. The failure cases check that a device which fails
 * is demoted back rather than left half promoted.
 */
package com.cisco.hx.sra;

import static com.cisco.hx.sra.JobRunner.FINANCE_VMS;
import static com.cisco.hx.sra.JobRunner.PROTECTED;
import static com.cisco.hx.sra.JobRunner.PROTECTED_DS1;
import static com.cisco.hx.sra.JobRunner.PROTECTED_DS2;
import static com.cisco.hx.sra.JobRunner.RECOVERY;
import static com.cisco.hx.sra.JobRunner.RECOVERY_CLUSTER;
import static com.cisco.hx.sra.JobRunner.RECOVERY_DS1;
import static com.cisco.hx.sra.JobRunner.RECOVERY_DS2;
import static com.cisco.hx.sra.JobRunner.WEB_VM;
import static com.cisco.hx.sra.JobRunner.deviceState;
import static com.cisco.hx.sra.JobRunner.devices;
import static com.cisco.hx.sra.JobRunner.mount;
import static com.cisco.hx.sra.JobRunner.run;
import static com.cisco.hx.sra.JobRunner.setDeviceState;
import static com.cisco.hx.sra.JobRunner.setVmStatus;
import static com.cisco.hx.sra.JobRunner.value;
import static com.cisco.hx.sra.JobRunner.vmStatus;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import hxstandin.HxClusterStandIn;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The failover jobs, each from the state that a recovery plan leaves before it.
 */
public class FailoverJobsTest {

	/**
	 * Both recovery datastores as TargetDevice elements with key attributes, the form the
	 * target-side jobs take.
	 */
	private static final String TARGETS = devices("TargetDevices", "TargetDevice", "key", RECOVERY_DS1, RECOVERY_DS2);
	/**
	 * Both protected datastores as SourceDevice elements with id attributes, for prepareFailover.
	 */
	private static final String SOURCES = devices("SourceDevices", "SourceDevice", "id", PROTECTED_DS1, PROTECTED_DS2);
	/**
	 * Formatted with the results element and a 1-based position, e.g. String.format(TARGET,
	 * "FailoverResults", 2) gives "/Response/FailoverResults/TargetDevices/TargetDevice[2]".
	 */
	private static final String TARGET = "/Response/%s/TargetDevices/TargetDevice[%d]";

	private HxClusterStandIn standIn;

	@After
	public void stop() {
		standIn.stop();
	}

	private HxClusterStandIn start(Consumer<JsonObject> seedChange) throws Exception {
		standIn = JobRunner.standIn(seedChange);
		return standIn;
	}

	@Test
	public void checkTestFailoverStartNeedsAProtectionOfEveryVm() throws Exception {
		// start returns the instance, so the web VM's protectionInfo is removed from its JSON
		// before the job runs. The second target then fails with 1545 while the first still
		// succeeds.
		start(seed -> { }).vm(WEB_VM).remove("protectionInfo");
		Document response = run("checkTestFailoverStart", standIn, RECOVERY,
				"<CheckTestFailoverStartParameters>" + TARGETS + "</CheckTestFailoverStartParameters>");
		// Results are per device: one device can report Success while the other carries an Error
		// and no Success.
		assertEquals("1", value(response, "count(" + String.format(TARGET, "CheckTestFailoverStartResults", 1) + "/Success)"));
		assertEquals("1545", value(response, String.format(TARGET, "CheckTestFailoverStartResults", 2) + "/Error/@code"));
		assertEquals("0", value(response, "count(" + String.format(TARGET, "CheckTestFailoverStartResults", 2) + "/Success)"));
	}

	@Test
	public void checkFailoverSucceedsWhenEveryVmWasProtected() throws Exception {
		start(seed -> { });
		// In the unchanged seed each VM has protection info, so both targets report Success.
		Document response = run("checkFailover", standIn, RECOVERY, "<CheckFailoverParameters>" + TARGETS + "</CheckFailoverParameters>");
		assertEquals("2", value(response, "count(/Response/CheckFailoverResults/TargetDevices/TargetDevice/Success)"));
	}

	/**
	 * The first run promotes and presents a snapshot; a second run on the promoted devices warns
	 * with 1508.
	 */
	@Test
	public void testFailoverStartPresentsASnapshotOfEachDevice() throws Exception {
		start(seed -> { });
		Document response = run("testFailoverStart", standIn, RECOVERY, "<TestFailoverStartParameters>" + TARGETS + "</TestFailoverStartParameters>");
		String device = String.format(TARGET, "TestFailoverStartResults", 1);
		// The snapshot id is the recovery datastore id itself.
		assertEquals(RECOVERY_DS1, value(response, device + "/Snapshot/@id"));
		assertEquals("127.0.0.1:ds-finance", value(response, device + "/Snapshot/Identity/NfsName"));
		assertEquals("0", value(response, "count(" + device + "/Warnings)"));
		assertEquals(RECOVERY_CLUSTER.replace(":", "-"), value(response, "/Response/TestFailoverStartResults/StoragePorts/StoragePort/@id"));
		// The job changed the instance's JSON: the datastore is now PROMOTED_TARGET_TESTFAILOVER
		// and mounted.
		assertEquals("PROMOTED_TARGET_TESTFAILOVER", deviceState(standIn, RECOVERY, RECOVERY_DS2));
		assertEquals("MOUNTED", mount(standIn, RECOVERY, RECOVERY_DS1));

		// The same job again on promoted devices still reports the snapshot, and adds warning 1508
		// instead of failing.
		response = run("testFailoverStart", standIn, RECOVERY, "<TestFailoverStartParameters>" + TARGETS + "</TestFailoverStartParameters>");
		assertEquals("1508", value(response, device + "/Warnings/Warning/@code"));
		assertEquals("127.0.0.1:ds-finance", value(response, device + "/Snapshot/Identity/NfsName"));
	}

	/**
	 * A failed testFailover task gives 1537 and an unpaired device 1506; both are demoted again.
	 */
	@Test
	public void testFailoverStartRevertsFailedDevices() throws Exception {
		// Removes the second datastore pair from the recovery cluster's first peer, so the second
		// target has no pairing and answers 1506.
		start(seed -> seed.getAsJsonArray("clusters").get(RECOVERY).getAsJsonObject().getAsJsonArray("peers").get(0).getAsJsonObject()
					.getAsJsonArray("datastores").remove(1));
		// The second finance VM's testFailover task fails, which gives the first target 1537.
		failing(FINANCE_VMS[1], "testFailover");
		Document response = run("testFailoverStart", standIn, RECOVERY, "<TestFailoverStartParameters>" + TARGETS + "</TestFailoverStartParameters>");
		assertEquals("1537", value(response, String.format(TARGET, "TestFailoverStartResults", 1) + "/Error/@code"));
		assertEquals("1506", value(response, String.format(TARGET, "TestFailoverStartResults", 2) + "/Error/@code"));
		// No device gets a Snapshot when its step failed.
		assertEquals("0", value(response, "count(//Snapshot)"));
		// Both failed devices are back at DEMOTED_TARGET.
		assertEquals("DEMOTED_TARGET", deviceState(standIn, RECOVERY, RECOVERY_DS1));
		assertEquals("DEMOTED_TARGET", deviceState(standIn, RECOVERY, RECOVERY_DS2));
	}

	/**
	 * The first run demotes and unmounts the devices; a second run, on a datastore with no
	 * replication state to demote, answers 1515 for that device.
	 */
	@Test
	public void testFailoverStopDemotesAndUnmountsTheDevices() throws Exception {
		start(seed -> { });
		// Puts both recovery datastores in the state testFailoverStart leaves: promoted for test
		// and mounted.
		for (String datastore : new String[] { RECOVERY_DS1, RECOVERY_DS2 }) {
			setDeviceState(standIn, RECOVERY, datastore, "PROMOTED_TARGET_TESTFAILOVER");
			standIn.datastore(RECOVERY, datastore).getAsJsonObject("virtDatastore").addProperty("mountSummary", "MOUNTED");
		}
		Document response = run("testFailoverStop", standIn, RECOVERY, "<TestFailoverStopParameters>" + TARGETS + "</TestFailoverStopParameters>");
		assertEquals("2", value(response, "count(/Response/TestFailoverStopResults/TargetDevices/TargetDevice/Success)"));
		assertEquals("0", value(response, "count(//Warnings)"));
		assertEquals("DEMOTED_TARGET", deviceState(standIn, RECOVERY, RECOVERY_DS1));
		assertEquals("UNMOUNTED", mount(standIn, RECOVERY, RECOVERY_DS2));

		// Dropping replDatastore leaves the second datastore with no replication state, so the
		// rerun answers 1515 for it and gives it no Success.
		standIn.datastore(RECOVERY, RECOVERY_DS2).remove("replDatastore");
		response = run("testFailoverStop", standIn, RECOVERY, "<TestFailoverStopParameters>" + TARGETS + "</TestFailoverStopParameters>");
		assertEquals("1515", value(response, String.format(TARGET, "TestFailoverStopResults", 2) + "/Error/@code"));
		assertEquals("0", value(response, "count(" + String.format(TARGET, "TestFailoverStopResults", 2) + "/Success)"));
	}

	/**
	 * The first run demotes the sources and prepares their VMs; a second run warns with 1532.
	 */
	@Test
	public void prepareFailoverDemotesTheSources() throws Exception {
		start(seed -> { });
		// prepareFailover runs on the protected cluster with the source ids.
		Document response = run("prepareFailover", standIn, PROTECTED, "<PrepareFailoverParameters>" + SOURCES + "</PrepareFailoverParameters>");
		assertEquals("2", value(response, "count(/Response/PrepareFailoverResults/SourceDevices/SourceDevice/Success)"));
		assertEquals("0", value(response, "count(//Warnings)"));
		assertEquals("DEMOTED_SOURCE", deviceState(standIn, PROTECTED, PROTECTED_DS1));
		// Preparing the sources also moves their VMs to PREPARE_FAILOVER_COMPLETED, including the
		// web VM on the second datastore.
		assertEquals("PREPARE_FAILOVER_COMPLETED", vmStatus(standIn, FINANCE_VMS[0]));
		assertEquals("PREPARE_FAILOVER_COMPLETED", vmStatus(standIn, WEB_VM));

		response = run("prepareFailover", standIn, PROTECTED, "<PrepareFailoverParameters>" + SOURCES + "</PrepareFailoverParameters>");
		// On the rerun the sources are already demoted, and the second device carries warning
		// 1532.
		assertEquals("1532", value(response, "/Response/PrepareFailoverResults/SourceDevices/SourceDevice[2]/Warnings/Warning/@code"));
	}

	/**
	 * The first run promotes the targets to read-write devices; a second run warns with 1531.
	 */
	@Test
	public void failoverPromotesTheTargets() throws Exception {
		start(seed -> { });
		// The protected side as prepareFailover leaves it: both sources demoted and all three VMs
		// prepared.
		setDeviceState(standIn, PROTECTED, PROTECTED_DS1, "DEMOTED_SOURCE");
		setDeviceState(standIn, PROTECTED, PROTECTED_DS2, "DEMOTED_SOURCE");
		setVmStatus(standIn, "PREPARE_FAILOVER_COMPLETED", FINANCE_VMS[0], FINANCE_VMS[1], WEB_VM);
		Document response = run("failover", standIn, RECOVERY, "<FailoverParameters>" + TARGETS + "</FailoverParameters>");
		// The second target's entry carries the promoted device's id, read-write state, NFS
		// identity and one RecoveryPoint.
		String device = String.format(TARGET, "FailoverResults", 2);
		assertEquals(RECOVERY_DS2, value(response, device + "/@id"));
		assertEquals("read-write", value(response, device + "/State"));
		assertEquals("127.0.0.1:ds-web", value(response, device + "/Identity/NfsName"));
		assertEquals("1", value(response, "count(" + device + "/RecoveryPoint)"));
		assertEquals("0", value(response, "count(//Warnings)"));
		assertEquals("PROMOTED_TARGET", deviceState(standIn, RECOVERY, RECOVERY_DS1));
		assertEquals("FAILOVER_COMPLETED", vmStatus(standIn, FINANCE_VMS[1]));

		response = run("failover", standIn, RECOVERY, "<FailoverParameters>" + TARGETS + "</FailoverParameters>");
		// A rerun on promoted targets warns with 1531 and still reports the device read-write.
		assertEquals("1531", value(response, device + "/Warnings/Warning/@code"));
		assertEquals("read-write", value(response, device + "/State"));
	}

	/**
	 * A failed failover task gives 1510 and an unpaired device 1506; both are demoted again.
	 */
	@Test
	public void failoverRevertsFailedTargets() throws Exception {
		// Same unpairing of the second datastore pair as in the test-failover case.
		start(seed -> seed.getAsJsonArray("clusters").get(RECOVERY).getAsJsonObject().getAsJsonArray("peers").get(0).getAsJsonObject()
				.getAsJsonArray("datastores").remove(1));
		failing(FINANCE_VMS[1], "failover");
		Document response = run("failover", standIn, RECOVERY, "<FailoverParameters>" + TARGETS + "</FailoverParameters>");
		String device = String.format(TARGET, "FailoverResults", 1);
		assertEquals("1510", value(response, device + "/Error/@code"));
		// A device whose failover failed gets no Identity in the response.
		assertEquals("0", value(response, "count(" + device + "/Identity)"));
		assertEquals("1506", value(response, String.format(TARGET, "FailoverResults", 2) + "/Error/@code"));
		assertEquals("DEMOTED_TARGET", deviceState(standIn, RECOVERY, RECOVERY_DS1));
		assertEquals("DEMOTED_TARGET", deviceState(standIn, RECOVERY, RECOVERY_DS2));
	}

	/**
	 * Makes the stand-in fail the VM's tasks of this operation.
	 */
	private void failing(String vm, String operation) {
		// A new array holding one operation name is stored as failingOps; JsonObject.add replaces
		// any failingOps already on that VM.
		JsonArray operations = new JsonArray();
		operations.add(operation);
		standIn.vm(vm).add("failingOps", operations);
	}
}
