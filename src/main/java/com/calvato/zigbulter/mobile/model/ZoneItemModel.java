/*
 * Holder pairing a zone record with room id, type and area name.
 */
package com.calvato.zigbulter.mobile.model;

import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;

public class ZoneItemModel {
    public ZoneRecArrayItem zone;
    public int roomid;
    public int type = 0;
    public String areaName;
}
