/*
 * Carries a device's ieee and ep strings together with an old and a new super key string. It is
 * built either empty or from all four values at once.
 */
package com.calvato.zigbulter.common.func.model;

public class ModifySuperKeyData extends AbstractModel {
    private String ieee;
    private String ep;
    private String old_superkey;
    private String new_superkey;

    public ModifySuperKeyData() {}

    /**
     * Arguments are assigned in order to ieee, ep, old_superkey and new_superkey, so swapping the
     * last two swaps the old and new keys.
     */
    public ModifySuperKeyData(String iEEE, String eP, String oldsuperkey, String newsuperkey) {
        super();
        this.ieee = iEEE;
        this.ep = eP;
        this.old_superkey = oldsuperkey;
        this.new_superkey = newsuperkey;
    }

    public String getIEEE() {
        return ieee;
    }

    public void setIEEE(String iEEE) {
        this.ieee = iEEE;
    }

    public String getEP() {
        return ep;
    }

    public void setEP(String eP) {
        this.ep = eP;
    }

    /**
     * The accessor names drop the underscore of old_superkey and new_superkey, so they do not
     * match the field names.
     */
    public String getOldsuperkey() {
        return old_superkey;
    }

    public void setOldsuperkey(String oldsuperkey) {
        this.old_superkey = oldsuperkey;
    }

    public String getNewsuperkey() {
        return new_superkey;
    }

    public void setNewsuperkey(String newsuperkey) {
        this.new_superkey = newsuperkey;
    }
}
