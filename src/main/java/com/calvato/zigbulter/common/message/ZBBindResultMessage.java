/*
 * Holds the IEEEE string and integer status of a bind result; only setters fill them, so they
 * default to null and 0.
 */
package com.calvato.zigbulter.common.message;

public class ZBBindResultMessage {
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
