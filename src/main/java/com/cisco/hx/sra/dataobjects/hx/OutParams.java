package com.cisco.hx.sra.dataobjects.hx;

import java.util.List;

/**
 * An out parameter of an HX job, with its values.
 */
public class OutParams {

	private List<String> values;

	public List<String> getValues() {
		return values;
	}
}
