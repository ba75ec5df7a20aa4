/*
 * Carries one alarm report: device ID, message type, callback type, IEEE, EP, battery level and an
 * IASAlarmStatus value. It is filled either by the seven-argument constructor or by setters after
 * the empty constructor. Objects of this type are what ZBAlarmMessageListener.onAlarmChange
 * receives.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.func.model.IASAlarmStatus;

public class ZBAlarmMessage {
    private int deviceID;
    private int msgtype;
    private int callbackType;
    private String IEEE;
    private String EP;
    private int batteryLevel;
    /**
     * The setter and constructor store the given reference as is; this class makes no copy of it.
     */
    private IASAlarmStatus value;

    public ZBAlarmMessage(int deviceID, int msytype, int callbackType, String IEEE, String EP, int batteryLevel,
            IASAlarmStatus value) {
        this.deviceID = deviceID;
        this.msgtype = msytype;
        this.callbackType = callbackType;
        this.IEEE = IEEE;
        this.EP = EP;
        this.batteryLevel = batteryLevel;
        this.value = value;
    }

    public ZBAlarmMessage() {
    }

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Bean-style tools see this accessor pair as a property named msytype, backed by the field
     * msgtype.
     */
    public int getMsytype() {
        return msgtype;
    }

    public void setMsytype(int msytype) {
        this.msgtype = msytype;
    }

    public int getCallbackType() {
        return callbackType;
    }

    public void setCallbackType(int callbackType) {
        this.callbackType = callbackType;
    }

    /**
     * Bean-style tools see this accessor pair as a property named IEEEE, backed by the field IEEE.
     */
    public String getIEEEE() {
        return IEEE;
    }

    public void setIEEEE(String iEEEE) {
        this.IEEE = iEEEE;
    }

    public String getEP() {
        return EP;
    }

    public void setEP(String eP) {
        this.EP = eP;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public IASAlarmStatus getValue() {
        return value;
    }

    public void setValue(IASAlarmStatus value) {
        this.value = value;
    }


}
