/*
 * Holder pairing an endpoint record with room id, type and area name.
 */
package com.calvato.zigbulter.mobile.model;

import com.calvato.zigbulter.common.func.model.EndPointData;

public class DeviceItemModel {
    public EndPointData ed;
    public int roomid;
    public int type = 0;
    public String areaName;
}
