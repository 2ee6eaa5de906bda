/*
 * Holds a single mount summary string, read and set through its accessors and printed by toString.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class MountSummaryResponse {

    private String mountSummary;


    public String getMountSummary() {
        return mountSummary;
    }


    public void setMountSummary(String mountSummary) {
        this.mountSummary = mountSummary;
    }


    @Override
    public String toString() {
        return "MountSummaryResponse [mountSummary=" + mountSummary + "]";
    }

}
