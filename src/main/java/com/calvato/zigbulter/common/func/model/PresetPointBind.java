/*
 * Holds five strings naming a preset binding: presetname, mac, ieee, ep and displayname. Each is
 * exposed through a plain getter and setter with no validation.
 */
package com.calvato.zigbulter.common.func.model;

public class PresetPointBind extends AbstractModel {
    /**
     * Every field starts as an empty string rather than null, so getters on a new instance return
     * "" until a setter changes the value. Passing null to a setter stores null, and then the
     * getter returns null.
     */
    private String presetname = "";
    private String mac = "";
    private String ieee = "";
    private String ep = "";
    private String displayname = "";

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getIeee() {
        return ieee;
    }

    public void setIeee(String ieee) {
        this.ieee = ieee;
    }

    public String getEp() {
        return ep;
    }

    public void setEp(String ep) {
        this.ep = ep;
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
