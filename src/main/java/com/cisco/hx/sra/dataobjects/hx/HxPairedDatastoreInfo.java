/*
 * Identifies one datastore within a specific cluster by pairing the cluster's entity reference
 * with the datastore's; PairedDatastore holds two of these, one for each side.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class HxPairedDatastoreInfo {

    private EntityReference clusterEr;

    private EntityReference datastoreEr;


    /**
     * Leaves both references null.
     */
    public HxPairedDatastoreInfo() {
        super();
    }


    public HxPairedDatastoreInfo(EntityReference clusterEr, EntityReference datastoreEr) {
        super();
        this.clusterEr = clusterEr;
        this.datastoreEr = datastoreEr;
    }


    public EntityReference getClusterEr() {
        return clusterEr;
    }


    public void setClusterEr(EntityReference clusterEr) {
        this.clusterEr = clusterEr;
    }


    public EntityReference getDatastoreEr() {
        return datastoreEr;
    }


    public void setDatastoreEr(EntityReference datastoreEr) {
        this.datastoreEr = datastoreEr;
    }


    /**
     * With both references null the hash is 31*(31*1+0)+0 = 961; equals compares the same two
     * fields, so equal objects keep equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((clusterEr == null) ? 0 : clusterEr.hashCode());
        result = prime * result + ((datastoreEr == null) ? 0 : datastoreEr.hashCode());
        return result;
    }


    /**
     * Exact-class, null-safe match on clusterEr and then datastoreEr; both must match for the
     * result to be true.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        HxPairedDatastoreInfo other = (HxPairedDatastoreInfo) obj;
        if (clusterEr == null) {
            if (other.clusterEr != null)
                return false;
        } else if (!clusterEr.equals(other.clusterEr))
            return false;
        if (datastoreEr == null) {
            if (other.datastoreEr != null)
                return false;
        } else if (!datastoreEr.equals(other.datastoreEr))
            return false;
        return true;
    }


    @Override
    public String toString() {
        return "HxDatastoreInfo [clusterEr=" + clusterEr + ", datastoreEr=" + datastoreEr + "]";
    }

}
