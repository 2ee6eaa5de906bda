package com.cisco.hx.sra.dataobjects.hx;

/**
 * Answer of an HX call that starts a job: the id of the job's task, with its name and state as an
 * HXTaskResponse holds them.
 */
public class JobIDResponse extends HXTaskResponse {
}
