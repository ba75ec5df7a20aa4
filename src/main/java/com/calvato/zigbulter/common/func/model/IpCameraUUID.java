/*
 * Holds one uuid string; the constructor parameter and the getMac and setMac accessors are named
 * mac but read and write the uuid field.
 */
package com.calvato.zigbulter.common.func.model;

public class IpCameraUUID {
    private String uuid;

    public IpCameraUUID() {
    }

    public IpCameraUUID(String mac) {
        this.uuid = mac;
    }

    public String getMac() {
        return uuid;
    }

    public void setMac(String mac) {
        this.uuid = mac;
    }
}
