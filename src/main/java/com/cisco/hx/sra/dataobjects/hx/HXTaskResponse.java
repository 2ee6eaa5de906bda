package com.cisco.hx.sra.dataobjects.hx;

/**
 * An HX task that the adapter started or waits for: its id, name and last known state.
 */
public class HXTaskResponse {

	private String taskId;

	private String taskName;

	private String taskState;

	public HXTaskResponse() {
		super();
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskState() {
		return taskState;
	}

	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}
}
