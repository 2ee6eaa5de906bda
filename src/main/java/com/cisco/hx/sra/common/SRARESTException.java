package com.cisco.hx.sra.common;

/**
 * 
 * Custom error to handle REST errors from HX API
 * 
 */
public class SRARESTException extends Exception{

	/**
	 * Checked exception declared by PollerUtil.pollForJobStatus, so its callers must handle it.
	 */
	private static final long serialVersionUID = 1L;

	public SRARESTException() {
		super();
	}
	
    public SRARESTException(String message) {
        super(message);
    }
}
