/*
 * Runs the adapter's query commands with a null address, so run sends no Connections element and
 * each answer must come from the adapter's own properties, string tables and error constants. Each
 * test calls JobRunner.run, which passes the request to RunCommand.main, then parses the response
 * file it wrote under target/jobs. The test reads that response through JobRunner.value XPath
 * lookups. The queryInfo test also reads the status and log files that run shares across the JVM.
 * The queryStrings test changes the JVM default locale for a while and restores it in a finally
 * block.
 */
package com.cisco.hx.sra;

import static com.cisco.hx.sra.JobRunner.run;
import static com.cisco.hx.sra.JobRunner.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.hx.sra.common.ErrorWarnConstants;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The jobs that answer from the adapter's own files, without a cluster.
 */
public class AdapterQueriesTest {

	@Test
	public void queryInfoAnswersFromTheAdapterPropertiesWithProgressAndLog() throws Exception {
		// A null address and an empty parameters string make the Command carry only the name,
		// output, status and log settings.
		Document response = run("queryInfo", null, null, "");
		assertEquals("HX Storage Replication Adapter", value(response, "/Response/AdapterInfo/Name"));
		// The stringId attribute ties the English name to an entry in the string tables that
		// queryStrings answers from.
		assertEquals("AdapterName", value(response, "/Response/AdapterInfo/Name/@stringId"));
		assertEquals("1.0.0", value(response, "/Response/AdapterInfo/Version"));
		assertEquals("HX Storage", value(response, "/Response/AdapterInfo/Vendor"));
		// Only the shape is checked: 36 characters of lowercase hex digits and hyphens, the length
		// of a textual UUID.
		assertTrue(value(response, "/Response/AdapterInfo/Uuid").matches("[0-9a-f-]{36}"));
		// status.xml and SRALog.log are the files named in run's StatusFile and LogDirectory, and
		// every request of the JVM writes them. So contains() is used rather than equality, and
		// the 75 percent mark shows progress was reported while the job ran.
		assertTrue(Files.readString(JobRunner.DIR.resolve("status.xml")).contains("<Percentage>75</Percentage>"));
		assertTrue(Files.readString(JobRunner.DIR.resolve("SRALog.log")).contains("Complete: Query Info request"));
	}

	@Test
	public void queryCapabilitiesListsTheCommandsWithLocalesAndLocations() throws Exception {
		Document response = run("queryCapabilities", null, null, "");
		// Nineteen Command elements, so adding or removing an advertised command must change this
		// count.
		assertEquals("19", value(response, "count(/Response/AdapterCapabilities/Commands/Command)"));
		// name() of the first child checks element order as well as presence: ReplicationSoftwares
		// must come first inside AdapterCapabilities.
		assertEquals("ReplicationSoftwares", value(response, "name(/Response/AdapterCapabilities/*[1])"));
		assertEquals("HX-Cluster", value(response, "/Response/AdapterCapabilities/ArrayModels/ArrayModel/Name"));
		assertEquals("NFS", value(response, "/Response/AdapterCapabilities/Features/Protocols/Protocol"));
		assertEquals("HX Native Replication", value(response, "/Response/AdapterCapabilities/ReplicationSoftwares/ReplicationSoftware/Name"));
		assertEquals("en de fr ja zh-cn", locales(response));
		assertEquals("source", value(response, "/Response/AdapterCapabilities/Commands/Command[@name='restoreReplication']/ExecutionLocation"));
		assertEquals("target", value(response, "/Response/AdapterCapabilities/Commands/Command[@name='checkFailover']/ExecutionLocation"));
		// The XPath string of an empty node set is "", so this passes only when failover has no
		// ExecutionLocation child at all, unlike restoreReplication and checkFailover.
		assertEquals("", value(response, "/Response/AdapterCapabilities/Commands/Command[@name='failover']/ExecutionLocation"));
	}

	/**
	 * Joins the id attributes of the first five Locale elements of queryStrings with single
	 * spaces. A missing position yields "", so four locales would give "en de fr ja " with a
	 * trailing space, and a sixth would not show.
	 */
	private static String locales(Document response) throws Exception {
		StringBuilder ids = new StringBuilder();
		for (int i = 1; i <= 5; i++) {
			// XPath positions start at 1, so the separator goes only before positions after the
			// first.
			ids.append(i > 1 ? " " : "").append(value(response,
					"/Response/AdapterCapabilities/Commands/Command[@name='queryStrings']/Locales/Locale[" + i + "]/@id"));
		}
		return ids.toString();
	}

	@Test
	public void queryConnectionParametersAsksForAddressUserAndPassword() throws Exception {
		Document response = run("queryConnectionParameters", null, null, "");
		String connection = "/Response/ConnectionParameters/Connections/Connection";
		// Exactly one Connection is offered, and a second would change the count.
		assertEquals("1", value(response, "count(" + connection + ")"));
		assertEquals("AddressTitle", value(response, connection + "/Addresses/Address/Title/@stringId"));
		assertEquals("User Name", value(response, connection + "/Username/Title"));
		assertEquals("PasswordHint", value(response, connection + "/Password/Hint/@stringId"));
	}

	@Test
	public void queryStringsAnswersTheLocaleOrFallsBackToEnglish() throws Exception {
		Document german = run("queryStrings", null, null, "<QueryStringsParameters><Locale>de</Locale></QueryStringsParameters>");
		assertEquals("de", value(german, "/Response/Strings/@locale"));
		assertEquals("Kennwort", value(german, "/Response/Strings/String[@id='PasswordTitle']"));
		// Eleven strings in the German table; a new stringId used in the responses needs a
		// translation here too.
		assertEquals("11", value(german, "count(/Response/Strings/String)"));

		Document chinese = run("queryStrings", null, null, "<QueryStringsParameters><Locale>zh-CN</Locale></QueryStringsParameters>");
		// The request says zh-CN but the answer says zh_CN, so the response reports the matched
		// table's locale in underscore form instead of echoing the request.
		assertEquals("zh_CN", value(chinese, "/Response/Strings/@locale"));
		assertEquals("密码", value(chinese, "/Response/Strings/String[@id='PasswordTitle']"));

		// The default is set to Germany so the English and unknown-locale answers below can't come
		// from the machine's own locale; they must reach the English table by themselves.
		Locale machineLocale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			Document english = run("queryStrings", null, null, "<QueryStringsParameters><Locale>en</Locale></QueryStringsParameters>");
			assertEquals("Password", value(english, "/Response/Strings/String[@id='PasswordTitle']"));
			// pt is not among the advertised locales, so the answer falls back to en.
			Document unknown = run("queryStrings", null, null, "<QueryStringsParameters><Locale>pt</Locale></QueryStringsParameters>");
			assertEquals("en", value(unknown, "/Response/Strings/@locale"));
			assertEquals("Password", value(unknown, "/Response/Strings/String[@id='PasswordTitle']"));
		} finally {
			// Restored in finally so a failed assertion does not leave Germany as the default for
			// later tests in the JVM.
			Locale.setDefault(machineLocale);
		}
	}

	/**
	 * Every code of ErrorWarnConstants has its definition, and 1004, raised as a warning, is a
	 * warning definition too.
	 */
	@Test
	public void queryErrorDefinitionsDefinesEveryCode() throws Exception {
		Document response = run("queryErrorDefinitions", null, null, "");
		// Reflection over the public fields finds each constant with _CODE_ in its name. Its
		// definition is looked up in the response and compared with the matching _DESCRIPTION_
		// constant, so a code added without a definition fails here.
		for (Field field : ErrorWarnConstants.class.getFields()) {
			String name = field.getName();
			if (name.contains("_CODE_")) {
				// Names starting with ERROR are looked up in the error list, all others in the
				// warning list.
				String list = name.startsWith("ERROR") ? "ErrorDefinitions/ErrorDefinition" : "WarningDefinitions/WarningDefinition";
				String description = value(response, "/Response/" + list + "[@code='" + field.get(null) + "']/Description");
				// The field name is the assertion message, so a failure names the constant whose
				// description differs.
				assertEquals(name, ErrorWarnConstants.class.getField(name.replace("_CODE_", "_DESCRIPTION_")).get(null), description);
			}
		}
		assertEquals("Could not find any VM on datastore for this operation",
				value(response, "/Response/WarningDefinitions/WarningDefinition[@code='1004']/Description"));
		// Only a substring is checked for 1547, the code discoverArrays answers for a cluster
		// below the supported version.
		assertTrue(value(response, "/Response/ErrorDefinitions/ErrorDefinition[@code='1547']/Description").contains("version"));
	}

	@Test
	public void anUnknownCommandAnswersError1503() throws Exception {
		// listArrays is not a command the adapter handles, so the response carries Error 1503
		// instead of results.
		assertEquals("1503", value(run("listArrays", null, null, ""), "/Response/Error/@code"));
	}
}
