/*
 * Wraps a list of per-VM snapshot disk-file entries; the list starts empty rather than null, but
 * setDiskFiles stores whatever list it is given.
 */
package com.cisco.hx.sra.dataobjects.hx;

import java.util.ArrayList;
import java.util.List;

public class DiskFiles {

    private List<VMSnapDiskFiles> diskFiles = new ArrayList<>();;


    public List<VMSnapDiskFiles> getDiskFiles() {
        return diskFiles;
    }


    public void setDiskFiles(List<VMSnapDiskFiles> diskFiles) {
        this.diskFiles = diskFiles;
    }


    @Override
    public String toString() {
        return "DiskFiles [diskFiles=" + diskFiles + "]";
    }

}
