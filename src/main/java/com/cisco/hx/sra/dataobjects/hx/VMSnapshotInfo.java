/*
 * Pairs the EntityReference in spEr with the VMSnapshotFiles for a snapshot. Both start null, and
 * unlike VMSnapshotFiles this class creates no defaults, so callers must check for null before
 * use.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class VMSnapshotInfo {
	private EntityReference spEr = null;
	private VMSnapshotFiles snapshotFiles = null;

	public EntityReference getSpEr() {
		return spEr;
	}

	public void setSpEr(EntityReference spEr) {
		this.spEr = spEr;
	}

	public VMSnapshotFiles getSnapshotFiles() {
		return snapshotFiles;
	}

	public void setSnapshotFiles(VMSnapshotFiles snapshotFiles) {
		this.snapshotFiles = snapshotFiles;
	}

	@Override
	public String toString() {
		return "VMSnapshotInfo [spEr=" + spEr + ", snapshotFiles=" + snapshotFiles + "]";
	}

}
