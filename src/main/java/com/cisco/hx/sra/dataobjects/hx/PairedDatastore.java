/*
 * Links two cluster-and-datastore identities, ads and bds, as the two sides of a datastore
 * pairing. It defines no equals or hashCode, so the list equality in PeerInfo compares these
 * elements by identity.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class PairedDatastore {

    private HxPairedDatastoreInfo ads;

    private HxPairedDatastoreInfo bds;


    public PairedDatastore() {
        super();
    }


    public PairedDatastore(HxPairedDatastoreInfo ads, HxPairedDatastoreInfo bds) {
        super();
        this.ads = ads;
        this.bds = bds;
    }


    public HxPairedDatastoreInfo getAds() {
        return ads;
    }


    public void setAds(HxPairedDatastoreInfo ads) {
        this.ads = ads;
    }


    public HxPairedDatastoreInfo getBds() {
        return bds;
    }


    public void setBds(HxPairedDatastoreInfo bds) {
        this.bds = bds;
    }


    @Override
    public String toString() {
        return "Datastore [ads=" + ads + ", bds=" + bds + "]";
    }

}
