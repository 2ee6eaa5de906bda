/*
 * Pairs a cluster's entity reference, er, with the peer details for that cluster. equals and
 * hashCode both use both fields with null-safe checks.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class ClusterPeerInfo {

    private EntityReference er;

    private PeerInfo peerInfo;


    public ClusterPeerInfo() {
        super();
    }


    public ClusterPeerInfo(EntityReference er, PeerInfo peerInfo) {
        super();
        this.er = er;
        this.peerInfo = peerInfo;
    }


    public EntityReference getEr() {
        return er;
    }


    public void setEr(EntityReference er) {
        this.er = er;
    }


    public PeerInfo getPeerInfo() {
        return peerInfo;
    }


    public void setPeerInfo(PeerInfo peerInfo) {
        this.peerInfo = peerInfo;
    }


    /**
     * With er and peerInfo both null the result is 31*(31*1+0)+0 = 961. A setter call changes the
     * hash, so an instance should not be mutated while it is a key in a hash map or an element of
     * a hash set.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((er == null) ? 0 : er.hashCode());
        result = prime * result + ((peerInfo == null) ? 0 : peerInfo.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ClusterPeerInfo other = (ClusterPeerInfo) obj;
        if (er == null) {
            if (other.er != null)
                return false;
        } else if (!er.equals(other.er))
            return false;
        if (peerInfo == null) {
            if (other.peerInfo != null)
                return false;
        } else if (!peerInfo.equals(other.peerInfo))
            return false;
        return true;
    }


    @Override
    public String toString() {
        return "ClusterInfo [er=" + er + ", peerInfo=" + peerInfo + "]";
    }

}
