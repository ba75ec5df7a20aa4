/*
 * Wraps a list of IpCameraUUID that stays null until setList; getList returns the stored list
 * object itself.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class IpCamUuidArray {
    private ArrayList<IpCameraUUID> list = null;

    public ArrayList<IpCameraUUID> getList() {
        return list;
    }

    public void setList(ArrayList<IpCameraUUID> list) {
        this.list = list;
    }
}
