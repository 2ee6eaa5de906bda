package com.cisco.hx.sra.dataobjects.hx;

/**
 * Status of an HX task: the state in its summary, and the tag that carries a sync id.
 */
public class HXTaskStatusReponse {

	private Summary summary;

	private String tag;

	public Summary getSummary() {
		return summary;
	}

	public String getTag() {
		return tag;
	}

	/**
	 * Summary of a task: its state, such as RUNNING, SUCCEEDED or FAILED.
	 */
	public static class Summary {

		private String state;

		public String getState() {
			return state;
		}
	}
}
