package com.cisco.hx.sra.dataobjects.hx;

/**
 * Ordinals follow declaration order, so inserting a constant shifts every later ordinal, which
 * matters to anything stored by ordinal.
 */
public enum TaskState {
	/**
     * Never tasked
     */
    NEW,

    /**
     * Starting
     */
    STARTING,

    /**
     * Running
     */
    RUNNING,

    /**
     * Suspended
     */
    SUSPENDED,

    /**
     * Shutting down
     */
    SHUTTING_DOWN,

    /**
     * Ended by itself successfully
     */
    SUCCEEDED,

    /**
     * Ended by force quit
     */
    TERMINATED,

    /**
     * Ended by explicit cancellation
     */
    CANCELLED,

    /**
     * Ended due to task failure
     */
    FAILED,
    
    /**
     * Task execution has stalled
     */
    STALLED;
}
