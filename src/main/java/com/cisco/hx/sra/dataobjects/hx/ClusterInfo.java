/*
 * Groups a cluster's entity reference with its configuration and about details. Equality, hashing
 * and toString each cover all three fields, so a change in any one of them makes two instances
 * unequal.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class ClusterInfo {

    private EntityReference entityRef;

    private ClusterConfig config;

    private ClusterAbout about;


    /**
     * Leaves entityRef, config and about null until the setters fill them.
     */
    public ClusterInfo() {
        super();
    }


    public ClusterInfo(EntityReference entityRef, ClusterConfig config, ClusterAbout about) {
        super();
        this.entityRef = entityRef;
        this.config = config;
        this.about = about;
    }


    public EntityReference getEntityRef() {
        return entityRef;
    }


    public void setEntityRef(EntityReference entityRef) {
        this.entityRef = entityRef;
    }


    public ClusterConfig getConfig() {
        return config;
    }


    public void setConfig(ClusterConfig config) {
        this.config = config;
    }


    public ClusterAbout getAbout() {
        return about;
    }


    public void setAbout(ClusterAbout about) {
        this.about = about;
    }


    /**
     * Combines about, config, then entityRef with the 31 multiplier, a null field adding 0; with
     * all three null the result is 29791. It uses the same fields as equals, so equal instances
     * keep equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((about == null) ? 0 : about.hashCode());
        result = prime * result + ((config == null) ? 0 : config.hashCode());
        result = prime * result + ((entityRef == null) ? 0 : entityRef.hashCode());
        return result;
    }


    /**
     * Null-safe, field-by-field comparison of about, config and entityRef, which needs both
     * objects to have the identical runtime class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ClusterInfo other = (ClusterInfo) obj;
        if (about == null) {
            if (other.about != null)
                return false;
        } else if (!about.equals(other.about))
            return false;
        if (config == null) {
            if (other.config != null)
                return false;
        } else if (!config.equals(other.config))
            return false;
        if (entityRef == null) {
            if (other.entityRef != null)
                return false;
        } else if (!entityRef.equals(other.entityRef))
            return false;
        return true;
    }


    @Override
    public String toString() {
        return "ClusterInfo [entityRef=" + entityRef + ", config=" + config + ", about=" + about + "]";
    }

}
