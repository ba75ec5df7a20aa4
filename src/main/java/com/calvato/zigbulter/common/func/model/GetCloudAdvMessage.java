/*
 * Holds a houseIeee and a username string, both null until their setters run, since no constructor
 * is declared.
 */
package com.calvato.zigbulter.common.func.model;

public class GetCloudAdvMessage {
    private String houseIeee;
    private String username;

    public String getHouseIeee() {
        return houseIeee;
    }

    public void setHouseIeee(String houseIeee) {
        this.houseIeee = houseIeee;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
