/*
 * Holds an old and a new ieee string as one pair.
 */
package com.calvato.zigbulter.common.func.model;

public class ReplaceDeviceIEEE extends AbstractModel {
    // Attributes
    private String old_ieee;
    private String new_ieee;

    public ReplaceDeviceIEEE () {
    }

    /**
     * Both are Strings taken by position: old first, then new. Swapping them compiles and reverses
     * the pair without any error.
     */
    public ReplaceDeviceIEEE (String old_ieee, String new_ieee) {
        this.old_ieee = old_ieee;
        this.new_ieee = new_ieee;
    }

    public String getOldIeee() { return old_ieee; }
    public void setOldIeee(String old_ieee) { this.old_ieee = old_ieee; }

    public String getNewIeee() { return new_ieee; }
    public void setNewIeee(String new_ieee) { this.new_ieee = new_ieee; }
}
