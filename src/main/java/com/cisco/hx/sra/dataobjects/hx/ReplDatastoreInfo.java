/*
 * Holds a replicated datastore's device state string and its replication interval in minutes. Both
 * fields define equality and the hash, although ClusterDatastore, which stores one of these,
 * leaves it out of its own equality.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class ReplDatastoreInfo {

    private String deviceState;

    private int replicationIntervalInMinutes;


    public ReplDatastoreInfo() {
        super();
    }


    public ReplDatastoreInfo(String deviceState, int replicationIntervalInMinutes) {
        super();
        this.deviceState = deviceState;
        this.replicationIntervalInMinutes = replicationIntervalInMinutes;
    }


    public String getDeviceState() {
        return deviceState;
    }


    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }


    public int getReplicationIntervalInMinutes() {
        return replicationIntervalInMinutes;
    }


    public void setReplicationIntervalInMinutes(int replicationIntervalInMinutes) {
        this.replicationIntervalInMinutes = replicationIntervalInMinutes;
    }


    /**
     * Example: a null deviceState and an interval of 15 give 31*1+0 = 31, then 31*31+15 = 976.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((deviceState == null) ? 0 : deviceState.hashCode());
        result = prime * result + replicationIntervalInMinutes;
        return result;
    }


    /**
     * Checks for an exact class match, then does a null-safe string match and a plain int
     * comparison; two instances with null states and equal intervals are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ReplDatastoreInfo other = (ReplDatastoreInfo) obj;
        if (deviceState == null) {
            if (other.deviceState != null)
                return false;
        } else if (!deviceState.equals(other.deviceState))
            return false;
        if (replicationIntervalInMinutes != other.replicationIntervalInMinutes)
            return false;
        return true;
    }


    @Override
    public String toString() {
        return "ReplDatastoreInfo [deviceState=" + deviceState + ", replicationIntervalInMinutes=" + replicationIntervalInMinutes + "]";
    }

}
