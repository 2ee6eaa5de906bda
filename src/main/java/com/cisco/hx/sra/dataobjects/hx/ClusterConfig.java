package com.cisco.hx.sra.dataobjects.hx;

/**
 * The configuration of a cluster: its data path IP address.
 */
public class ClusterConfig {

	private Ip ip;

	public Ip getIp() {
		return ip;
	}

	/**
	 * An IP address of the cluster.
	 */
	public static class Ip {

		private String addr;

		public String getAddr() {
			return addr;
		}
	}
}
