/*
 * Holds one datastore record for a cluster: an entity reference, virtual and replication datastore
 * details, and the ID of its peer datastore. Equality and hashing use entityRef, peerDatastoreId
 * and virtDatastore only, so two records that differ just in replDatastore compare equal and share
 * a hash. toString prints those same three fields and leaves replDatastore out.
 */
package com.cisco.hx.sra.dataobjects.hx;

import com.google.gson.annotations.Expose;

public class ClusterDatastore {

    private EntityReference entityRef;

    private VirtualDatastoreInfo virtDatastore;

    private ReplDatastoreInfo replDatastore;

    /**
     * When Gson is built with excludeFieldsWithoutExposeAnnotation, this is the only field of the
     * class that is serialized or read back; the other three stay null after parsing in that mode.
     */
    @Expose
    private String peerDatastoreId;


    /**
     * Leaves all four fields null so they can be filled later through the setters.
     */
    public ClusterDatastore() {
        super();
    }


    public ClusterDatastore(EntityReference entityRef, VirtualDatastoreInfo virtDatastore, ReplDatastoreInfo replDatastore,
            String peerDatastoreId) {
        super();
        this.entityRef = entityRef;
        this.virtDatastore = virtDatastore;
        this.replDatastore = replDatastore;
        this.peerDatastoreId = peerDatastoreId;
    }


    public String getPeerDatastoreId() {
        return peerDatastoreId;
    }


    public void setPeerDatastoreId(String peerDatastoreId) {
        this.peerDatastoreId = peerDatastoreId;
    }


    public EntityReference getEntityRef() {
        return entityRef;
    }


    public void setEntityRef(EntityReference entityRef) {
        this.entityRef = entityRef;
    }


    public VirtualDatastoreInfo getVirtDatastore() {
        return virtDatastore;
    }


    public void setVirtDatastore(VirtualDatastoreInfo virtDatastore) {
        this.virtDatastore = virtDatastore;
    }


    public ReplDatastoreInfo getReplDatastore() {
        return replDatastore;
    }


    public void setReplDatastore(ReplDatastoreInfo replDatastore) {
        this.replDatastore = replDatastore;
    }


    /**
     * Folds the three compared fields with the 31 multiplier, each null adding 0; with all three
     * null the result is 31*(31*(31*1+0)+0)+0 = 29791. Keep this list in step with equals so equal
     * objects always hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((entityRef == null) ? 0 : entityRef.hashCode());
        result = prime * result + ((peerDatastoreId == null) ? 0 : peerDatastoreId.hashCode());
        result = prime * result + ((virtDatastore == null) ? 0 : virtDatastore.hashCode());
        return result;
    }


    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * ClusterDatastore; each field check treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ClusterDatastore other = (ClusterDatastore) obj;
        if (entityRef == null) {
            if (other.entityRef != null)
                return false;
        } else if (!entityRef.equals(other.entityRef))
            return false;
        if (peerDatastoreId == null) {
            if (other.peerDatastoreId != null)
                return false;
        } else if (!peerDatastoreId.equals(other.peerDatastoreId))
            return false;
        if (virtDatastore == null) {
            if (other.virtDatastore != null)
                return false;
        } else if (!virtDatastore.equals(other.virtDatastore))
            return false;
        return true;
    }


    @Override
    public String toString() {
        return "ClusterDatastore [entityRef=" + entityRef + ", virtDatastore=" + virtDatastore + ", peerDatastoreId=" + peerDatastoreId
                + "]";
    }

}
