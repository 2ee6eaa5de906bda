/*
 * Checked exception that carries an optional message and no other state.
 */
package com.cisco.hx.sra.common;

public class NoArrayPeerFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoArrayPeerFoundException() {
        super();
    }
	
    public NoArrayPeerFoundException(String message) {
        super(message);
    }
}
