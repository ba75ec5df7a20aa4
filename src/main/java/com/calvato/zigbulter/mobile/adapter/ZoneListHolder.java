/*
 * Caches one zone row's views and the zone it shows. ZoneListAdapter stores it as the row's and
 * the toggle's tag, so recycled rows and click listeners can reach them.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.mobile.component.ToggleView;

class ZoneListHolder {
    ZoneRecArrayItem item;
    TextView tvName;
    ToggleView imgPassByPass;
    ImageView imgAlerm;
    ImageView epImg;
    TextView ivBattery;
    TextView tvAlarm1,tvAlarm2;
    TextView tvDayNightZone;
    TextView tvLoss;
    TextView tvBypass;
    TextView tvBattery;
    String ieee;
    String ep;
    String zoneID; //zone zoneid
    boolean isBypass;
    TextView tvImHere;
}
