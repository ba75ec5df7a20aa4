/*
 * Pairs an ieee string and an ep string with one IASStatus; the no-arg constructor leaves all
 * three null.
 */
package com.calvato.zigbulter.common.func.model;

public class IASStatusData extends AbstractModel {

    private String ieee;
    private String ep;
    private IASStatus status;

    public IASStatusData() {
    }

    public IASStatusData(String ieee, String ep, IASStatus status) {
        this.ieee = ieee;
        this.ep = ep;
        this.status = status;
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

    /**
     * Returns the held IASStatus itself, not a copy, so changing it through its setters changes
     * what this object reports.
     */
    public IASStatus getStatus() {
        return status;
    }

    public void setStatus(IASStatus status) {
        this.status = status;
    }

}
