package com.cisco.hx.sra.dataobjects.srm;

/**
 * Fix hint of an error or warning definition; its text is held as a description's is.
 */
public class FixHint extends Description {

	public FixHint() {
		super();
	}
}
