/*
 * Checked exception that ProgressUtil.updateStatusFile throws when the status file cannot be
 * written.
 */
package com.cisco.hx.sra.common;

public class ProgressUpdateException extends Exception {

	private static final long serialVersionUID = 1L;

	public ProgressUpdateException(){
		super();
	}

	public ProgressUpdateException(String message) {
		super(message);
	}
}
