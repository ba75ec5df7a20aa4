/*
 * Holds three strings, presetname, mac and displayname. These are the same fields PresetPointBind
 * has, minus ieee and ep.
 */
package com.calvato.zigbulter.common.func.model;

public class PresetPointInfo extends AbstractModel {
    /**
     * Starts as an empty string, not null, so a fresh instance returns "" from each getter.
     */
    private String presetname = "";
    private String mac = "";
    private String displayname = "";

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getPresetname() {
        return presetname;
    }

    public void setPresetname(String presetname) {
        this.presetname = presetname;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
