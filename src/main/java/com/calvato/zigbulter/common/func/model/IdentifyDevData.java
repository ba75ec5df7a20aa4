/*
 * Mutable bean carrying an ieee string, an ep string and an int time, filled by the three-argument
 * constructor or the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class IdentifyDevData extends AbstractModel{

    private String ieee;

    private String ep;

    private int time;

    public IdentifyDevData() {
    }

    public IdentifyDevData(String IEEE, String EP, int time) {
        this.ieee = IEEE;
        this.ep = EP;
        this.time = time;
    }


    /**
     * The accessors use the upper-case names IEEE and EP, while the fields are lowercase ieee and
     * ep.
     */
    public String getIEEE() {
        return ieee;
    }

    public void setIEEE(String iEEE) {
        ieee = iEEE;
    }

    public String getEP() {
        return ep;
    }

    public void setEP(String eP) {
        ep = eP;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
