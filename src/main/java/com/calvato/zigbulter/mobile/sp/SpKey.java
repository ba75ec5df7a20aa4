/*
 * Holds the suffixes of stored-preference keys. Each constant keeps a fixed string. getKey()
 * returns that string alone, while getKey(EndPointData) puts the endpoint's IEEE and EP text in
 * front of it, so a setting is stored once per device endpoint.
 */
package com.calvato.zigbulter.mobile.sp;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.utils.Utils;

public enum SpKey
{
    ThermostatSetTemp("_settemp"), ThermostatHum("_hum"), ThermostatTemp("_temp"), ThermostatFan(
            "_fan"), ThermostatStatus("_status"), IsCT("_isct"),

    /**
     * Temp, Hum, ReadLuxToOnOff, Brightness and OccupiedStatus have no leading underscore, so in
     * getKey(EndPointData) their text is joined directly to the endpoint text.
     */
    Temp("temp"), Hum("hum"), ReadLuxToOnOff("readluxtoonoff"), Brightness("brightness"), IlluminationMode(
            "_IlluminationMode"), Conduction("_Conduction"), LiquidLevelDetect(
            "_LiquidLevelDetect"), SoilHum("_SoilHum"),

    SoilType("_SoilType"), UV("_UVLevel"), SoilPH("_soilPH"), ShadeMoveTime("_ShadeMoveTime"), WireLength(
            "_WireLength"), MeasureSensitivity("_MeasureSensitivity"), ONOFFReverse(
            "_ONOFFReverse"), LeakLocal("_LeakLocal"), WaterTemp("_WaterTemp"), SoilTemp(
            "_SoilTemp"), SunShine("_SunShine"),

    DaiKinSupport("_DaiKinSupport"), DaiKinData("_DaiKinData"), StopButtonSetting(
            "_StopButtonSetting"), CountResetTime("_CountResetTime"), NewFanControlMode(
            "_NewFanControlMode"), ChildLock("_ChildLock"), RelaySetting("_RelaySetting"),

    InfraRelaySetting("_InfraRelaySetting"), DaiKinStatus("_DaiKinStatus"), IRDetectionTime(
            "_IRDetectionTime"), IRDelayTime("_IRDelayTime"), OccupiedStatus("OccupiedStatus"),

    WifiSSID("_WifiSSID"), CameraFlip("_CameraFlip"), CameraMirror("_CameraMirror");

    private SpKey(String key)
    {
        this.key = key;
    }

    private String key;

    public String getKey()
    {
        return key;
    }

    /**
     * Joins IEEE + EP + suffix with no separator. For example, ThermostatTemp gives the endpoint
     * text followed by "_temp".
     */
    public String getKey(EndPointData ed)
    {
        return Utils.getIEEE(ed) + Utils.getEP(ed) + getKey();
    }
}
