package com.cisco.hx.sra.dataobjects.hx;

/**
 * Error body of a failed HX REST call: the message id and its text.
 */
public class ErrorResponse {

	private int messageId;

	private String message;

	public int getMessageId() {
		return messageId;
	}
}
