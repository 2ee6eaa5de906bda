/*
 * Groups a snapshot's files two ways: disks go in a String-keyed map of DiskFiles, and other files
 * go in a plain list of FilePath.
 */
package com.cisco.hx.sra.dataobjects.hx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VMSnapshotFiles {
	/**
	 * Both collections start empty rather than null, so callers can add to them straight away. The
	 * setters replace them and may set null.
	 */
	private Map<String, DiskFiles> uuidTrackedDisksMap = new HashMap<String, DiskFiles>();
	private List<FilePath> nameTrackedFiles = new ArrayList<FilePath>();

	public Map<String, DiskFiles> getUuidTrackedDisksMap() {
		return uuidTrackedDisksMap;
	}

	public void setUuidTrackedDisksMap(Map<String, DiskFiles> uuidTrackedDisksMap) {
		this.uuidTrackedDisksMap = uuidTrackedDisksMap;
	}

	public List<FilePath> getNameTrackedFiles() {
		return nameTrackedFiles;
	}

	public void setNameTrackedFiles(List<FilePath> nameTrackedFiles) {
		this.nameTrackedFiles = nameTrackedFiles;
	}

	@Override
	public String toString() {
		return "VMSnapshotFiles [uuidTrackedDisksMap=" + uuidTrackedDisksMap + ", nameTrackedFiles=" + nameTrackedFiles
				+ "]";
	}
}
