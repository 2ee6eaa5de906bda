/*
 * Mutable holder for a job's reported status: an id, a state string, two cancellation flags, a
 * completion percentage and a summary step state string. Nothing here checks state or
 * summaryStepState against TaskState or StepState; both are free strings.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class TaskResponse {

	private String jobid;
	private String state;
	/**
	 * These are two separate flags, since a cancel can be requested before the job is canceled.
	 * This class does not keep the two consistent with each other.
	 */
	private boolean isCancelRequested;
	private boolean isCanceled;
	/**
	 * Not range-checked, so any int is accepted.
	 */
	private int percentComplete;
	private String summaryStepState;

	public String getJobid() {
		return jobid;
	}

	public void setJobid(String jobid) {
		this.jobid = jobid;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public boolean isCancelRequested() {
		return isCancelRequested;
	}

	public void setCancelRequested(boolean isCancelRequested) {
		this.isCancelRequested = isCancelRequested;
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	public void setCanceled(boolean isCanceled) {
		this.isCanceled = isCanceled;
	}

	public int getPercentComplete() {
		return percentComplete;
	}

	public void setPercentComplete(int percentComplete) {
		this.percentComplete = percentComplete;
	}

	public String getSummaryStepState() {
		return summaryStepState;
	}

	public void setSummaryStepState(String summaryStepState) {
		this.summaryStepState = summaryStepState;
	}

	@Override
	public String toString() {
		return "TaskResponse [jobid=" + jobid + ", state=" + state + ", isCancelRequested=" + isCancelRequested
				+ ", isCanceled=" + isCanceled + ", percentComplete=" + percentComplete + ", summaryStepState="
				+ summaryStepState + "]";
	}

}
