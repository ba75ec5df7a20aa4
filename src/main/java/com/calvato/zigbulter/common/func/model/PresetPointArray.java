/*
 * Wraps one list of PresetPointInfo entries. The setter stores the caller's list itself and the
 * getter returns that same list, so changes on either side are shared.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class PresetPointArray extends AbstractModel {
    /**
     * Null until the setter is called; no empty list is created here.
     */
    private ArrayList<PresetPointInfo> presetPointInfoDatas;

    public ArrayList<PresetPointInfo> getPresetPointInfoDatas() {
        return presetPointInfoDatas;
    }

    public void setPresetPointInfoDatas(
            ArrayList<PresetPointInfo> presetPointInfoDatas) {
        this.presetPointInfoDatas = presetPointInfoDatas;
    }
}
