/*
 * Keeps one row's name, status and alarm views, its two check boxes, and the zone record they
 * show.
 */
package com.calvato.zigbulter.mobile.model;

import android.widget.CheckBox;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;

public class ZoneTableHolder {
    public TextView tvName;
    public TextView tvLost;
    public CheckBox cbIsByPass;
    public CheckBox cbZoneDayNight;
    public TextView tvAlarm1;
    public TextView tvAlarm2;
    public ZoneRecArrayItem dataItem;
}
