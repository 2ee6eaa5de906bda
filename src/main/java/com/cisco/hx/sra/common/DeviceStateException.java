/*
 * Checked exception reporting a device state problem, with an optional message.
 */
package com.cisco.hx.sra.common;

public class DeviceStateException extends Exception {
	private static final long serialVersionUID = 1L;

	public DeviceStateException() {
	}
	
	public DeviceStateException(String message) {
		super(message);
	}
}
