/*
 * Checked exception that carries an optional message and no other state.
 */
package com.cisco.hx.sra.common;

public class NoEntityFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoEntityFoundException() {
        super();
    }
	
    public NoEntityFoundException(String message) {
        super(message);
    }
}
