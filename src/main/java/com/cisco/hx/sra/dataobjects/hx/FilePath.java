/*
 * Locates a file by a path relative to a datastore plus the DSInfo that names that datastore's
 * front-end and back-end IDs; toString nests the DSInfo text, and equality is by identity.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class FilePath {

    private String relativeFilePath;

    private DSInfo dsInfo;


    public String getRelativeFilePath() {
        return relativeFilePath;
    }


    public void setRelativeFilePath(String relativeFilePath) {
        this.relativeFilePath = relativeFilePath;
    }


    public DSInfo getDsInfo() {
        return dsInfo;
    }


    public void setDsInfo(DSInfo dsInfo) {
        this.dsInfo = dsInfo;
    }


    @Override
    public String toString() {
        return "FilePath [relativeFilePath=" + relativeFilePath + ", dsInfo=" + dsInfo + "]";
    }

}
