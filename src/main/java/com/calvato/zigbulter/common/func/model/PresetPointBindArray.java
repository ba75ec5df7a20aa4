/*
 * Wraps one list of PresetPointBind entries. The list reference is shared between the caller and
 * this object, because the setter does not copy it.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class PresetPointBindArray extends AbstractModel {
    /**
     * Stays null until the setter runs, so readers must allow for a null list.
     */
    private ArrayList<PresetPointBind> presetPointBindDatas;

    public ArrayList<PresetPointBind> getPresetPointBindDatas() {
        return presetPointBindDatas;
    }

    public void setPresetPointBindDatas(ArrayList<PresetPointBind> presetPointBindDatas) {
        this.presetPointBindDatas = presetPointBindDatas;
    }
}
