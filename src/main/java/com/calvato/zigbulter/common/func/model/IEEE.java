/*
 * Wraps a single ieee string, which is null after the no-arg constructor until setIEEE is called.
 */
package com.calvato.zigbulter.common.func.model;

public class IEEE extends AbstractModel {
    private String ieee;

    public IEEE() {    }

    public IEEE(String ieee) {
        this.ieee = ieee;
    }

    public String getIEEE() {
        return ieee;
    }

    public void setIEEE(String ieee) {
        this.ieee = ieee;
    }
}
