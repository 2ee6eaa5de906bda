/*
 * Names a datastore on a peer cluster through three entity references: the cluster, the datastore
 * and the virtual datastore. All three start null and are set one by one. With no equals or
 * hashCode, two instances that hold the same references still differ.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class PeerClusterDatastore {

    private EntityReference clusterEr;

    private EntityReference datastoreEr;

    private EntityReference virtDatastoreEr;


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


    public EntityReference getVirtDatastoreEr() {
        return virtDatastoreEr;
    }


    public void setVirtDatastoreEr(EntityReference virtDatastoreEr) {
        this.virtDatastoreEr = virtDatastoreEr;
    }


    @Override
    public String toString() {
        return "PeerClusterDatastore [clusterEr=" + clusterEr + ", datastoreEr=" + datastoreEr + ", virtDatastoreEr=" + virtDatastoreEr
                + "]";
    }

}
