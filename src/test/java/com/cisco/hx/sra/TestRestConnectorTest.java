package com.cisco.hx.sra;

import static org.junit.Assert.assertEquals;

import com.cisco.hx.sra.common.LogHelper;
import com.cisco.hx.sra.test.TestRestConnector;

import hxstandin.HxClusterStandIn;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * The sample client, run against the stand-in's clusters through its address settings.
 */
public class TestRestConnectorTest {

	/**
	 * With the right password every check passes, the negative ones too; with a wrong one every
	 * positive check fails.
	 */
	@Test
	public void theSampleClientLogsItsChecks() throws Exception {
		HxClusterStandIn standIn = JobRunner.standIn(seed -> { });
		try {
			System.setProperty("hx.protected.address", standIn.address(JobRunner.PROTECTED));
			System.setProperty("hx.recovery.address", standIn.address(JobRunner.RECOVERY));
			List<String> results = checks("secret");
			assertEquals(16, results.size());
			assertEquals(16, results.stream().filter("passed"::equals).count());

			results = checks("wrong");
			for (int i = 0; i < 16; i += 2) {
				assertEquals("check " + (i + 1), "failed", results.get(i));
			}
		} finally {
			standIn.stop();
		}
	}

	/**
	 * Runs the client with the password and returns "passed" or "failed" for each check, in order.
	 */
	private static List<String> checks(String password) throws Exception {
		Path dir = Files.createTempDirectory(JobRunner.DIR.toAbsolutePath().getParent(), "rest-client");
		LogHelper.getInstance().buildConfig(dir.toString(), "info");
		TestRestConnector.main(new String[] { "admin", password });
		return Files.readAllLines(dir.resolve("SRALog.log")).stream().filter(line -> line.contains("TestRestConnector - Test"))
				.map(line -> line.contains("passed") ? "passed" : "failed").collect(Collectors.toList());
	}
}
