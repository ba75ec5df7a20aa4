/*
 * Mutable bean pairing a long nwk_addr and a long ep with an int userinsecurejoin, set through the
 * constructor or the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class InsecureJoin extends AbstractModel{
    private long nwk_addr;

    private long ep;

    private int userinsecurejoin;

    public InsecureJoin() {
    }

    public InsecureJoin(long nwkAddr, long eP, int userinsecurejoin) {
        this.nwk_addr = nwkAddr;
        this.ep = eP;
        this.userinsecurejoin = userinsecurejoin;
    }

    /**
     * The accessor names getNwkAddr and getEP differ from the field names nwk_addr and ep, so
     * searching by field name will not find them.
     */
    public long getNwkAddr() {
        return nwk_addr;
    }

    public void setNwkAddr(long nwkAddr) {
        this.nwk_addr = nwkAddr;
    }

    public long getEP() {
        return ep;
    }

    public void setEP(long eP) {
        ep = eP;
    }

    public int getUserinsecurejoin() {
        return userinsecurejoin;
    }

    public void setUserinsecurejoin(int userinsecurejoin) {
        this.userinsecurejoin = userinsecurejoin;
    }
}
