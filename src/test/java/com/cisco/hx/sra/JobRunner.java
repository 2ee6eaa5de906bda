package com.cisco.hx.sra;

import com.cisco.hx.sra.controller.RunCommand;
import com.google.gson.JsonObject;

import hxstandin.HxClusterStandIn;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

/**
 * Runs requests through RunCommand.main as SRM runs the adapter, against the HX stand-in of
 * stubs/. All requests of the test JVM share one folder and status file, since the adapter keeps
 * the first request's status file for the life of the JVM.
 */
public class JobRunner {

	public static final Path DIR = Paths.get("target", "jobs");
	public static final int PROTECTED = 0;
	public static final int RECOVERY = 1;
	public static final String PROTECTED_CLUSTER = "3600347505753539594:8645751361370985025";
	public static final String RECOVERY_CLUSTER = "1632973933287654440:6844668333118641625";
	public static final String PROTECTED_DS1 = "00000000a2ae38f2:0000000000018d5b";
	public static final String PROTECTED_DS2 = "00000000a2ae38f2:0000000000018d6c";
	public static final String RECOVERY_DS1 = "00000000775b5e99:00000000000186b1";
	public static final String RECOVERY_DS2 = "00000000775b5e99:00000000000186c2";
	public static final String[] FINANCE_VMS = { "422c35d7-c030-ec52-0556-921f970d88f4", "422c5a1e-77b0-4c1d-9f3e-2b8d6a0c4e55" };
	public static final String WEB_VM = "422c9b40-1d2e-4f6a-8c7b-5e3f2a1d0c98";

	/**
	 * Starts the stand-in on free ports from the seed, changed first by seedChange.
	 */
	public static HxClusterStandIn standIn(Consumer<JsonObject> seedChange) throws Exception {
		JsonObject seed = HxClusterStandIn.readSeed(Paths.get("stubs", "hx-seed.json"));
		seedChange.accept(seed);
		return new HxClusterStandIn(seed);
	}

	/**
	 * Runs one command with the given parameters XML, connected to the address (none when null),
	 * and returns the response it wrote.
	 */
	public static Document run(String command, String address, String password, String parameters) throws Exception {
		Files.createDirectories(DIR);
		Path response = DIR.resolve(command + "-response.xml");
		Files.deleteIfExists(response);
		String connections = (address == null) ? "" : "<Connections><Connection id=\"hx\"><Addresses><Address id=\"mgmt\">" + address
				+ "</Address></Addresses><Username>admin</Username><Password>" + password + "</Password></Connection></Connections>";
		RunCommand.main(new String[] { "<Command xmlns=\"http://www.vmware.com/srm/sra/v2\">", "<Name>" + command + "</Name>",
				"<OutputFile>" + response + "</OutputFile><StatusFile>" + DIR.resolve("status.xml") + "</StatusFile>",
				"<LogLevel>verbose</LogLevel><LogDirectory>" + DIR + "</LogDirectory>", connections + parameters + "</Command>" });
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(response.toFile());
	}

	/**
	 * Runs one command against a cluster of the stand-in with the seed's password.
	 */
	public static Document run(String command, HxClusterStandIn standIn, int cluster, String parameters) throws Exception {
		return run(command, standIn.address(cluster), "secret", parameters);
	}

	/**
	 * The string value of an XPath expression on the response (elements without namespace).
	 */
	public static String value(Document response, String xpath) throws Exception {
		return (String) XPathFactory.newInstance().newXPath().evaluate(xpath, response, XPathConstants.STRING);
	}

	/**
	 * A list of devices for the parameters, such as devices("TargetDevices", "TargetDevice", "key", ids).
	 */
	public static String devices(String wrapper, String element, String attribute, String... ids) {
		StringBuilder xml = new StringBuilder("<" + wrapper + ">");
		for (String id : ids) {
			xml.append("<" + element + " " + attribute + "=\"" + id + "\"/>");
		}
		return xml.append("</" + wrapper + ">").toString();
	}

	/**
	 * The device state of a datastore of the stand-in.
	 */
	public static String deviceState(HxClusterStandIn standIn, int cluster, String datastore) {
		return standIn.datastore(cluster, datastore).getAsJsonObject("replDatastore").get("deviceState").getAsString();
	}

	/**
	 * Sets the device state of a datastore of the stand-in.
	 */
	public static void setDeviceState(HxClusterStandIn standIn, int cluster, String datastore, String state) {
		standIn.datastore(cluster, datastore).getAsJsonObject("replDatastore").addProperty("deviceState", state);
	}

	/**
	 * The mount summary (MOUNTED or UNMOUNTED) of a datastore of the stand-in.
	 */
	public static String mount(HxClusterStandIn standIn, int cluster, String datastore) {
		return standIn.datastore(cluster, datastore).getAsJsonObject("virtDatastore").get("mountSummary").getAsString();
	}

	/**
	 * The protection status of a VM of the stand-in.
	 */
	public static String vmStatus(HxClusterStandIn standIn, String vm) {
		return standIn.vm(vm).get("protectionStatusV2").getAsString();
	}

	/**
	 * Sets the protection status of VMs of the stand-in.
	 */
	public static void setVmStatus(HxClusterStandIn standIn, String status, String... vms) {
		for (String vm : vms) {
			standIn.vm(vm).addProperty("protectionStatusV2", status);
		}
	}
}
