/*
 * Tests the reverse replication jobs on an instance put, before each test, into the state a
 * completed failover leaves. The protected datastores are DEMOTED_SOURCE, the recovery ones
 * PROMOTED_TARGET, and all three VMs FAILOVER_COMPLETED. prepareReverseReplication runs on the
 * protected cluster with the old source ids, and reverseReplication on the recovery cluster with
 * the old target ids. The reverseReplication test first sets the protected side to what
 * prepareReverseReplication leaves. The @Before and @After pair gives each test its own instance.
 */
package com.cisco.hx.sra;

import static com.cisco.hx.sra.JobRunner.FINANCE_VMS;
import static com.cisco.hx.sra.JobRunner.PROTECTED;
import static com.cisco.hx.sra.JobRunner.PROTECTED_DS1;
import static com.cisco.hx.sra.JobRunner.PROTECTED_DS2;
import static com.cisco.hx.sra.JobRunner.RECOVERY;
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

import hxstandin.HxClusterStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The reverse replication jobs, from the state that a failover leaves: the old protected
 * datastores demoted sources, the old recovery ones promoted targets, the VMs failed over.
 */
public class ReplicationJobsTest {

	/**
	 * Both lists use Device elements with id attributes, unlike the SourceDevice and TargetDevice
	 * lists of the failover jobs.
	 */
	private static final String OLD_SOURCES = devices("Devices", "Device", "id", PROTECTED_DS1, PROTECTED_DS2);
	private static final String OLD_TARGETS = devices("Devices", "Device", "id", RECOVERY_DS1, RECOVERY_DS2);

	private HxClusterStandIn standIn;

	@Before
	public void startAfterFailover() throws Exception {
		standIn = JobRunner.standIn(seed -> { });
		// Index i picks the ith datastore of each cluster, so both pairs get the same states.
		for (int i = 0; i < 2; i++) {
			setDeviceState(standIn, PROTECTED, new String[] { PROTECTED_DS1, PROTECTED_DS2 }[i], "DEMOTED_SOURCE");
			setDeviceState(standIn, RECOVERY, new String[] { RECOVERY_DS1, RECOVERY_DS2 }[i], "PROMOTED_TARGET");
		}
		setVmStatus(standIn, "FAILOVER_COMPLETED", FINANCE_VMS[0], FINANCE_VMS[1], WEB_VM);
	}

	@After
	public void stop() {
		standIn.stop();
	}

	/**
	 * The first run turns the old sources into targets; a second run warns with 1517.
	 */
	@Test
	public void prepareReverseReplicationDemotesTheOldSourcesToTargets() throws Exception {
		String parameters = "<PrepareReverseReplicationParameters>" + OLD_SOURCES + "</PrepareReverseReplicationParameters>";
		Document response = run("prepareReverseReplication", standIn, PROTECTED, parameters);
		assertEquals("2", value(response, "count(/Response/PrepareReverseReplicationResults/Devices/Device/Success)"));
		assertEquals("0", value(response, "count(//Warnings)"));
		// The old sources become DEMOTED_TARGET and are unmounted, and the VMs move to
		// PREPARE_REVERSEPROTECT_COMPLETED.
		assertEquals("DEMOTED_TARGET", deviceState(standIn, PROTECTED, PROTECTED_DS2));
		assertEquals("UNMOUNTED", mount(standIn, PROTECTED, PROTECTED_DS1));
		assertEquals("PREPARE_REVERSEPROTECT_COMPLETED", vmStatus(standIn, FINANCE_VMS[0]));

		// A rerun on datastores already demoted to targets warns with 1517 on the first device.
		response = run("prepareReverseReplication", standIn, PROTECTED, parameters);
		assertEquals("1517", value(response, "/Response/PrepareReverseReplicationResults/Devices/Device[1]/Warnings/Warning/@code"));
	}

	/**
	 * The first run turns the old targets into sources and protects the VMs again; a second run
	 * warns with 1519.
	 */
	@Test
	public void reverseReplicationPromotesTheOldTargetsToSources() throws Exception {
		// The protected side as prepareReverseReplication leaves it: both old sources demoted to
		// targets and all VMs prepared.
		setDeviceState(standIn, PROTECTED, PROTECTED_DS1, "DEMOTED_TARGET");
		setDeviceState(standIn, PROTECTED, PROTECTED_DS2, "DEMOTED_TARGET");
		setVmStatus(standIn, "PREPARE_REVERSEPROTECT_COMPLETED", FINANCE_VMS[0], FINANCE_VMS[1], WEB_VM);
		String parameters = "<ReverseReplicationParameters>" + OLD_TARGETS + "</ReverseReplicationParameters>";
		Document response = run("reverseReplication", standIn, RECOVERY, parameters);
		assertEquals("2", value(response, "count(/Response/ReverseReplicationResults/Devices/Device/Success)"));
		assertEquals("0", value(response, "count(//Warnings)"));
		// The old targets become PROMOTED_SOURCE and the VMs return to ACTIVE protection.
		assertEquals("PROMOTED_SOURCE", deviceState(standIn, RECOVERY, RECOVERY_DS1));
		assertEquals("ACTIVE", vmStatus(standIn, WEB_VM));

		response = run("reverseReplication", standIn, RECOVERY, parameters);
		// A rerun on datastores already promoted to sources warns with 1519 on the second device.
		assertEquals("1519", value(response, "/Response/ReverseReplicationResults/Devices/Device[2]/Warnings/Warning/@code"));
	}

	@Test
	public void prepareRestoreReplicationAnswersError1548() throws Exception {
		Document response = run("prepareRestoreReplication", standIn, PROTECTED,
				"<PrepareRestoreReplicationParameters>" + OLD_SOURCES + "</PrepareRestoreReplicationParameters>");
		// The error is on the whole response, not per device.
		assertEquals("1548", value(response, "/Response/Error/@code"));
	}

	/**
	 * Devices found on the cluster succeed; an unreachable cluster gives 1003.
	 */
	@Test
	public void restoreReplicationSucceedsForTheDevicesOfTheCluster() throws Exception {
		String parameters = "<RestoreReplicationParameters>" + OLD_SOURCES + "</RestoreReplicationParameters>";
		Document response = run("restoreReplication", standIn, PROTECTED, parameters);
		assertEquals("2", value(response, "count(/Response/RestoreReplicationResults/Devices/Device/Success)"));

		// The address is kept before stopping, so the second run aims at a cluster that no longer
		// answers. The job then gives 1003 and writes no results element.
		String address = standIn.address(PROTECTED);
		standIn.stop();
		response = run("restoreReplication", address, "secret", parameters);
		assertEquals("1003", value(response, "/Response/Error/@code"));
		assertEquals("0", value(response, "count(/Response/RestoreReplicationResults)"));
	}
}
