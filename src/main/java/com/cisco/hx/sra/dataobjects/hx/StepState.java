package com.cisco.hx.sra.dataobjects.hx;

/**
 * Step state
 */
public enum StepState {
	/**
	 * Not started
	 */
	NOTSTARTED,

	/**
	 * In progress
	 */
	INPROGRESS,

	/**
	 * Step succeeded
	 */
	SUCCEEDED,

	/**
	 * Step failed
	 */
	FAILED;
}
