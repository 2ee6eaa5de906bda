/*
 * Carries a datastore's front-end and back-end IDs as two plain strings, set through setters after
 * default construction; with no equals defined, instances compare by identity.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class DSInfo {

    private String dsFrontendId;

    private String dsBackendId;


    public String getDsFrontendId() {
        return dsFrontendId;
    }


    public void setDsFrontendId(String dsFrontendId) {
        this.dsFrontendId = dsFrontendId;
    }


    public String getDsBackendId() {
        return dsBackendId;
    }


    public void setDsBackendId(String dsBackendId) {
        this.dsBackendId = dsBackendId;
    }


    @Override
    public String toString() {
        return "DSInfo [dsFrontendId=" + dsFrontendId + ", dsBackendId=" + dsBackendId + "]";
    }

}
