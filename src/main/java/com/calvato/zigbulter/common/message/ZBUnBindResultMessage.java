/*
 * Holds the IEEEE string and integer status of an unbind result; with only the default
 * constructor, both stay null and 0 until set.
 */
package com.calvato.zigbulter.common.message;

public class ZBUnBindResultMessage {
    private String IEEEE;
    private int status;


    public String getIEEEE() {
        return IEEEE;
    }

    public void setIEEEE(String iEEEE) {
        IEEEE = iEEEE;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
