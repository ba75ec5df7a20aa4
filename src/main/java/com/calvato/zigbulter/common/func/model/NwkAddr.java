package com.calvato.zigbulter.common.func.model;

/**
 * Wraps one nwk_addr string, which is null after the no-argument constructor and otherwise stored
 * unchanged. Only the getter and setter access it.
 */
public class NwkAddr extends AbstractModel {

    private String nwk_addr;

    public NwkAddr() {
    }

    public NwkAddr(String nwk_addr) {
        this.nwk_addr = nwk_addr;
    }

    public String getNwk_addr() {
        return nwk_addr;
    }

    public void setNwk_addr(String nwk_addr) {
        this.nwk_addr = nwk_addr;
    }

}
