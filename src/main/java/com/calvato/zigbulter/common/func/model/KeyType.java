/*
 * Mutable bean holding a long nwk_addr, a long ep and an int keytype, set by the constructor or by
 * the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class KeyType extends AbstractModel{
    private long nwk_addr;

    private long ep;

    private int keytype;

    public KeyType() {
    }

    /**
     * The parameter eP differs from the field ep in case, so there is no shadowing; the accessors
     * are named getNwkAddr and getEP rather than after the fields.
     */
    public KeyType(long nwkAddr, long eP, int keytype) {
        this.nwk_addr = nwkAddr;
        this.ep = eP;
        this.keytype = keytype;
    }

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

    public int getKeytype() {
        return keytype;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }
}
