/*
 * Carries ieee and ep strings in an AbstractModel through getIEEE and getEP style accessors.
 */
package com.calvato.zigbulter.common.func.model;


public class EraseIRData extends AbstractModel{
    private String ieee;
    private String ep;

    public EraseIRData(){

    }

    /**
     * The parameters are upper-case, so nothing is shadowed and the fields are assigned without
     * this.
     */
    public EraseIRData(String IEEE,String EP){
        ieee = IEEE;
        ep = EP;
    }

    public String getIEEE() {
        return ieee;
    }

    public void setIEEE(String ieee) {
        this.ieee = ieee;
    }

    public String getEP() {
        return ep;
    }

    public void setEP(String ep) {
        this.ep = ep;
    }


}
