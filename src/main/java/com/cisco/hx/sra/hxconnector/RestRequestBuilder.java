package com.cisco.hx.sra.hxconnector;

import com.cisco.hx.sra.common.AppConstants;
import com.cisco.hx.sra.dataobjects.srm.CmdConnection;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Opens the HTTPS connections of the HX REST calls. An HX cluster presents its own self-signed
 * certificate, so the TLS context, built once for the shared instance, accepts the certificate
 * and host name that the cluster presents. Each request carries the connection's user name and
 * password as HTTP Basic authorization.
 */
public class RestRequestBuilder {

	private static Logger logger = LogManager.getLogger(RestRequestBuilder.class);

	private static RestRequestBuilder instance;

	private SSLSocketFactory socketFactory;

	private HostnameVerifier hostnameVerifier = (host, session) -> true;

	private RestRequestBuilder() throws NoSuchAlgorithmException, KeyManagementException {
		TrustManager[] trustManagers = new TrustManager[] { new X509TrustManager() {
			@Override
			public void checkClientTrusted(X509Certificate[] chain, String authType) {
			}

			@Override
			public void checkServerTrusted(X509Certificate[] chain, String authType) {
			}

			@Override
			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		} };
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, trustManagers, null);
		socketFactory = context.getSocketFactory();
	}

	/**
	 * Returns the shared builder, building its TLS context on first use.
	 */
	public static synchronized RestRequestBuilder getInstance() throws KeyManagementException, NoSuchAlgorithmException {
		if (instance == null) {
			instance = new RestRequestBuilder();
		}
		return instance;
	}

	/**
	 * Opens a GET request for the URL.
	 */
	public HttpsURLConnection getGETRequestForUrl(CmdConnection connection, String url) throws IOException {
		return getRequestForUrl(connection, url, "GET");
	}

	/**
	 * Opens a PUT request for the URL; a body can be written to its output stream.
	 */
	public HttpsURLConnection getPUTRequestForUrl(CmdConnection connection, String url) throws IOException {
		return getRequestForUrl(connection, url, "PUT");
	}

	/**
	 * Opens a POST request for the URL; a body can be written to its output stream.
	 */
	public HttpsURLConnection getPOSTRequestForUrl(CmdConnection connection, String url) throws IOException {
		return getRequestForUrl(connection, url, "POST");
	}

	private HttpsURLConnection getRequestForUrl(CmdConnection connection, String url, String method) throws IOException {
		logger.log(AppConstants.TRIVIA, method + " " + url);
		HttpsURLConnection conn = (HttpsURLConnection) new URL(url).openConnection();
		conn.setSSLSocketFactory(socketFactory);
		conn.setHostnameVerifier(hostnameVerifier);
		conn.setRequestMethod(method);
		conn.setDoOutput(!"GET".equals(method));
		conn.setRequestProperty("Content-Type", "application/json");
		conn.setRequestProperty("Accept", "application/json");
		String credentials = connection.getUsername() + ":" + connection.getPassword();
		conn.setRequestProperty("Authorization",
				"Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
		return conn;
	}
}
