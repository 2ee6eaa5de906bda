/*
 * STAND-IN, NOT THE REAL THING: a plain stand-in for HX storage clusters, which this project cannot
 * have. It answers, over HTTPS on 127.0.0.1, the REST calls that HXConnector makes, from state
 * loaded from a seed file (stubs/hx-seed.json) and changed by the calls: datastore device states
 * and mounts, VM protection states and tasks. One process serves every cluster of the seed, one
 * port each.
 *
 * Start: java -cp "target/test-classes:target/lib/*" hxstandin.HxClusterStandIn stubs/hx-seed.json [port ...]
 * (a port of 0, or none given, takes a free port; the ports in use are printed).
 */
package hxstandin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the HX clusters of a seed. Answers are JSON with the keys of the adapter's
 * dataobjects/hx classes, made from the current state.
 */
public class HxClusterStandIn {

	private static final String STORE_PASSWORD = "standin";
	private static final int PAGE_SIZE = 300;
	private static SSLContext sslContext;

	private final JsonArray clusters;
	private final JsonArray vms;
	private final Map<String, JsonObject> tasks = new HashMap<>();
	private final AtomicLong taskCounter = new AtomicLong();
	private final List<HttpsServer> servers = new ArrayList<>();

	/**
	 * Loads the seed and serves each of its clusters on the port at the same index (0 or a missing
	 * port takes a free one).
	 */
	public HxClusterStandIn(JsonObject seed, int... ports) throws Exception {
		this.clusters = seed.getAsJsonArray("clusters");
		this.vms = seed.getAsJsonArray("vms");
		for (int i = 0; i < clusters.size(); i++) {
			JsonObject cluster = clusters.get(i).getAsJsonObject();
			HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", i < ports.length ? ports[i] : 0), 0);
			server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			server.createContext("/", exchange -> handle(cluster, exchange));
			server.start();
			servers.add(server);
		}
	}

	/**
	 * Reads a seed file.
	 */
	public static JsonObject readSeed(Path seed) throws IOException {
		return JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	/**
	 * The address (host:port) that serves the cluster at this index of the seed.
	 */
	public String address(int cluster) {
		return "127.0.0.1:" + servers.get(cluster).getAddress().getPort();
	}

	/**
	 * The current state of a datastore of a cluster, or null.
	 */
	public synchronized JsonObject datastore(int cluster, String id) {
		return find(clusters.get(cluster).getAsJsonObject().getAsJsonArray("datastores"), "entityRef", id);
	}

	/**
	 * The current state of a VM, or null.
	 */
	public synchronized JsonObject vm(String id) {
		return find(vms, "er", id);
	}

	/**
	 * Stops serving.
	 */
	public void stop() {
		for (HttpsServer server : servers) {
			server.stop(0);
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("Usage: HxClusterStandIn <seed.json> [port ...]");
			System.exit(2);
		}
		int[] ports = new int[args.length - 1];
		for (int i = 1; i < args.length; i++) {
			ports[i - 1] = Integer.parseInt(args[i]);
		}
		HxClusterStandIn standIn = new HxClusterStandIn(readSeed(Path.of(args[0])), ports);
		for (int i = 0; i < standIn.clusters.size(); i++) {
			JsonObject ref = standIn.clusters.get(i).getAsJsonObject().getAsJsonObject("cluster").getAsJsonObject("entityRef");
			System.out.println("HX cluster " + ref.get("name").getAsString() + " (" + ref.get("id").getAsString() + ") on " + standIn.address(i));
		}
	}

	private void handle(JsonObject cluster, HttpExchange exchange) throws IOException {
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String expected = "Basic " + Base64.getEncoder().encodeToString((cluster.get("user").getAsString() + ":"
					+ cluster.get("password").getAsString()).getBytes(StandardCharsets.UTF_8));
			if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				reply(exchange, 401, error(401, "Authentication failed"));
				return;
			}
			Object answer;
			synchronized (this) {
				answer = route(cluster, exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
						query(exchange.getRequestURI().getRawQuery()), body);
			}
			if (answer instanceof Failure) {
				reply(exchange, ((Failure) answer).status, error(((Failure) answer).messageId, ((Failure) answer).message));
			} else {
				reply(exchange, 200, answer == null ? "" : new Gson().toJson((JsonElement) answer));
			}
		} catch (RuntimeException e) {
			reply(exchange, 500, error(500, String.valueOf(e)));
		}
	}

	private Object route(JsonObject cluster, String method, String path, Map<String, String> query, String body) {
		String[] p = path.replaceAll("^/+", "").split("/");
		String clusterId = cluster.getAsJsonObject("cluster").getAsJsonObject("entityRef").get("id").getAsString();
		JsonArray datastores = cluster.getAsJsonArray("datastores");
		if ("GET".equals(method) && path.equals("/rest/clusters")) {
			JsonArray result = new JsonArray();
			result.add(cluster.getAsJsonObject("cluster"));
			return result;
		}
		if ("GET".equals(method) && path.equals("/dataprotection/v1/peers")) {
			return peers(cluster, clusterId);
		}
		if (path.equals("/rest/datastores") && "GET".equals(method)) {
			return datastores;
		}
		if (p.length == 3 && path.startsWith("/rest/datastores/")) {
			JsonObject ds = find(datastores, "entityRef", p[2]);
			if (ds == null) {
				return new Failure(404, 404, "Datastore " + p[2] + " not found");
			}
			if ("GET".equals(method)) {
				return ds;
			}
			if ("POST".equals(method) && ("mount".equals(query.get("action")) || "unmount".equals(query.get("action")))) {
				JsonObject virt = ds.getAsJsonObject("virtDatastore");
				boolean mount = "mount".equals(query.get("action"));
				if (mount && "MOUNTED".equals(virt.get("mountSummary").getAsString())) {
					return new Failure(400, 405, "Datastore " + p[2] + " is already mounted");
				}
				virt.addProperty("mountSummary", mount ? "MOUNTED" : "UNMOUNTED");
				return null;
			}
		}
		if ("PUT".equals(method) && p.length == 5 && path.startsWith("/dataprotection/v1/datastores/") && p[4].equals("datastoreState")) {
			JsonObject ds = find(datastores, "entityRef", p[3]);
			if (ds == null) {
				return new Failure(404, 404, "Datastore " + p[3] + " not found");
			}
			ds.getAsJsonObject("replDatastore").addProperty("deviceState", body.trim());
			return null;
		}
		if ("GET".equals(method) && path.equals("/dataprotection/v1/vms") && query.containsKey("datastoreId")) {
			JsonArray result = new JsonArray();
			for (JsonElement vm : vms) {
				if (vm.getAsJsonObject().getAsJsonArray("datastores").contains(new Gson().toJsonTree(query.get("datastoreId")))) {
					result.add(withoutSeedKeys(vm.getAsJsonObject()));
				}
			}
			return result;
		}
		if ("PUT".equals(method) && p.length == 5 && path.startsWith("/dataprotection/v1/vms/")) {
			return startTask(clusterId, p[3], p[4], body);
		}
		if ("GET".equals(method) && p.length >= 5 && path.startsWith("/coreapi/v1/clusters/" + clusterId + "/hxTasks")) {
			return p.length == 6 ? taskById(clusterId, p[5]) : taskPage(clusterId, query);
		}
		return new Failure(404, 404, "No such resource: " + method + " " + path);
	}

	/**
	 * The peers of a cluster, with the datastore pairs of each, from the cluster's seed entry
	 * {peer, datastores: [[local, peer], ...]}.
	 */
	private JsonArray peers(JsonObject cluster, String clusterId) {
		JsonArray result = new JsonArray();
		for (JsonElement entry : cluster.getAsJsonArray("peers")) {
			String peerId = entry.getAsJsonObject().get("peer").getAsString();
			JsonArray pairs = new JsonArray();
			for (JsonElement pair : entry.getAsJsonObject().getAsJsonArray("datastores")) {
				JsonObject paired = new JsonObject();
				paired.add("ads", pairedDatastore(clusterId, pair.getAsJsonArray().get(0).getAsString()));
				paired.add("bds", pairedDatastore(peerId, pair.getAsJsonArray().get(1).getAsString()));
				pairs.add(paired);
			}
			JsonObject peerInfo = new JsonObject();
			peerInfo.add("er", ref(peerId));
			peerInfo.add("datastores", pairs);
			JsonObject peer = new JsonObject();
			peer.add("er", ref(clusterId + "_" + peerId));
			peer.add("peerInfo", peerInfo);
			result.add(peer);
		}
		return result;
	}

	/**
	 * Starts an operation (sync, testFailover, failover, ...) on a VM as a task. A VM whose seed
	 * lists the operation under failingOps gets a task that fails and keeps its state; otherwise
	 * the state-changing operations set the VM's protection status.
	 */
	private Object startTask(String clusterId, String vmId, String operation, String body) {
		JsonObject vm = find(vms, "er", vmId);
		if (vm == null) {
			return new Failure(404, 404, "VM " + vmId + " not found");
		}
		boolean fails = vm.has("failingOps") && vm.getAsJsonArray("failingOps").contains(new Gson().toJsonTree(operation));
		Map<String, String> statusAfter = Map.of("prepareFailover", "PREPARE_FAILOVER_COMPLETED", "failover", "FAILOVER_COMPLETED",
				"prepareReverseProtect", "PREPARE_REVERSEPROTECT_COMPLETED", "reverseProtect", "ACTIVE");
		if (!fails && statusAfter.containsKey(operation)) {
			vm.addProperty("protectionStatusV2", statusAfter.get(operation));
		}
		JsonObject task = new JsonObject();
		task.addProperty("id", "task-" + taskCounter.incrementAndGet());
		task.addProperty("cluster", clusterId);
		task.addProperty("vm", vmId);
		task.addProperty("category", "sync".equals(operation) ? "SYNC" : operation);
		task.addProperty("finalState", fails ? "FAILED" : "SUCCEEDED");
		task.addProperty("reads", 0);
		if ("sync".equals(operation)) {
			task.addProperty("tag", JsonParser.parseString(body).getAsJsonObject().get("syncId").getAsString());
		}
		tasks.put(task.get("id").getAsString(), task);
		JsonObject answer = new JsonObject();
		answer.addProperty("taskId", task.get("id").getAsString());
		return answer;
	}

	private Object taskById(String clusterId, String taskId) {
		JsonObject task = tasks.get(taskId);
		if (task == null || !clusterId.equals(task.get("cluster").getAsString())) {
			return new Failure(404, 404, "Task " + taskId + " not found");
		}
		return taskStatus(task);
	}

	private JsonArray taskPage(String clusterId, Map<String, String> query) {
		List<JsonObject> matching = new ArrayList<>();
		for (JsonObject task : tasks.values()) {
			if (clusterId.equals(task.get("cluster").getAsString()) && task.get("vm").getAsString().equals(query.get("entityUuId"))
					&& task.get("category").getAsString().equalsIgnoreCase(query.get("category"))) {
				matching.add(task);
			}
		}
		matching.sort((a, b) -> Long.compare(Long.parseLong(b.get("id").getAsString().substring(5)),
				Long.parseLong(a.get("id").getAsString().substring(5))));
		int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
		JsonArray page = new JsonArray();
		for (int i = offset; i < matching.size() && i < offset + PAGE_SIZE; i++) {
			page.add(taskStatus(matching.get(i)));
		}
		return page;
	}

	/**
	 * A task reads RUNNING the first time it is read, and its final state after that.
	 */
	private JsonObject taskStatus(JsonObject task) {
		int reads = task.get("reads").getAsInt();
		task.addProperty("reads", reads + 1);
		JsonObject summary = new JsonObject();
		summary.addProperty("state", reads == 0 ? "RUNNING" : task.get("finalState").getAsString());
		JsonObject status = new JsonObject();
		status.addProperty("id", task.get("id").getAsString());
		status.add("summary", summary);
		if (task.has("tag")) {
			status.addProperty("tag", task.get("tag").getAsString());
		}
		return status;
	}

	private static JsonObject pairedDatastore(String clusterId, String datastoreId) {
		JsonObject info = new JsonObject();
		info.add("clusterEr", ref(clusterId));
		info.add("datastoreEr", ref(datastoreId));
		return info;
	}

	private static JsonObject ref(String id) {
		JsonObject ref = new JsonObject();
		ref.addProperty("id", id);
		return ref;
	}

	private static JsonObject find(JsonArray items, String refKey, String id) {
		for (JsonElement item : items) {
			if (id.equalsIgnoreCase(item.getAsJsonObject().getAsJsonObject(refKey).get("id").getAsString())) {
				return item.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject withoutSeedKeys(JsonObject vm) {
		JsonObject copy = vm.deepCopy();
		copy.remove("datastores");
		copy.remove("failingOps");
		return copy;
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> result = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] kv = pair.split("=", 2);
				result.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return result;
	}

	private static String error(int messageId, String message) {
		JsonObject error = new JsonObject();
		error.addProperty("messageId", messageId);
		error.addProperty("message", message);
		return error.toString();
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		}
		exchange.close();
	}

	/**
	 * One self-signed key for the process, made with the JDK's keytool.
	 */
	private static synchronized SSLContext sslContext() throws Exception {
		if (sslContext == null) {
			Path dir = Files.createTempDirectory("hx-standin");
			File store = dir.resolve("standin.p12").toFile();
			String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
			Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
					"-validity", "3650", "-dname", "CN=127.0.0.1", "-storetype", "PKCS12", "-keystore", store.getPath(),
					"-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD).redirectErrorStream(true).start();
			process.getInputStream().readAllBytes();
			if (process.waitFor() != 0) {
				throw new IOException("keytool could not make the stand-in's key");
			}
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(store)) {
				keyStore.load(in, STORE_PASSWORD.toCharArray());
			}
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keyStore, STORE_PASSWORD.toCharArray());
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keyManagers.getKeyManagers(), null, null);
			sslContext = context;
			store.delete();
			dir.toFile().delete();
		}
		return sslContext;
	}

	/**
	 * An error answer: HTTP status, and the message id and text of its body.
	 */
	private static class Failure {
		final int status;
		final int messageId;
		final String message;

		Failure(int status, int messageId, String message) {
			this.status = status;
			this.messageId = messageId;
			this.message = message;
		}
	}
}
