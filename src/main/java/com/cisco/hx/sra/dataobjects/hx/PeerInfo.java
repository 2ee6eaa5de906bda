/*
 * Gives a peer cluster's entity reference and the list of datastore pairs shared with it. Equality
 * and hashing include the list, so they depend on the list's order and on the identity equality of
 * PairedDatastore.
 */
package com.cisco.hx.sra.dataobjects.hx;

import java.util.List;

public class PeerInfo {

    private EntityReference er;

    private List<PairedDatastore> datastores;


    public PeerInfo() {
        super();
    }


    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getDatastores and also change hashCode.
     */
    public PeerInfo(EntityReference er, List<PairedDatastore> datastores) {
        super();
        this.er = er;
        this.datastores = datastores;
    }


    public List<PairedDatastore> getDatastores() {
        return datastores;
    }


    public void setDatastores(List<PairedDatastore> datastores) {
        this.datastores = datastores;
    }


    public EntityReference getEr() {
        return er;
    }


    public void setEr(EntityReference er) {
        this.er = er;
    }


    /**
     * Hashes the list first and er second; with both null the result is 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((datastores == null) ? 0 : datastores.hashCode());
        result = prime * result + ((er == null) ? 0 : er.hashCode());
        return result;
    }


    /**
     * Exact-class, null-safe comparison; the list comparison matches element by element in order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PeerInfo other = (PeerInfo) obj;
        if (datastores == null) {
            if (other.datastores != null)
                return false;
        } else if (!datastores.equals(other.datastores))
            return false;
        if (er == null) {
            if (other.er != null)
                return false;
        } else if (!er.equals(other.er))
            return false;
        return true;
    }


    @Override
    public String toString() {
        return "PeerInfo [er=" + er + ", datastores=" + datastores + "]";
    }

}
