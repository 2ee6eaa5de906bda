package com.cisco.hx.sra.dataobjects.hx;

import java.util.List;

/**
 * Status of an HX job: its state and its out parameters, which carry a sync id.
 */
public class JobStatusResponse {

	private String state;

	private List<OutParams> outParameters;

	public String getState() {
		return state;
	}

	public List<OutParams> getOutParameters() {
		return outParameters;
	}
}
