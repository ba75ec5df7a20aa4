package com.calvato.zigbulter.common.func.model;

/**
 * Wraps one nwk string. It is null after the no-argument constructor and otherwise holds the value
 * passed in.
 */
public class Nwk extends AbstractModel {
    private String nwk;

    public Nwk() {
    }

    public Nwk(String nwk) {
        this.nwk = nwk;
    }

    public String getNwk() {
        return nwk;
    }

    public void setNwk(String nwk) {
        this.nwk = nwk;
    }
}
