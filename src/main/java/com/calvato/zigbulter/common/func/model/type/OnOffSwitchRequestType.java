/*
 * Lists the requests for an on/off switch, each with a fixed integer code from 0 to 12 that
 * getValue returns.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum OnOffSwitchRequestType {
    /**
     * Matching request names carry different codes in OnOffLightSwitchRequestType, e.g.
     * SetLuxToOnOff is 5 here and 4 there.
     */
    GetOnOffSwitchType(0), GetOnOffSwitchActions(1), 
    ChangeOnOffSwitchActions(2), SetIRDisableTimeAlarm(3), 
    RefreshIRDisableTimeAlarm(4),SetLuxToOnOff(5), 
    GetLuxToOnOff(6), RefreshLuxToOnOff(7), 
    GetOccupancy(8), SetIRDetectionTime(9), 
    GetIRDetectionTime(10),ChangePIRUnoccupiedDelay(11), 
    GetPIRUnoccupiedDelay(12);
    /**
     * 返回给客户端的数字
     */
    private final int value;
    private OnOffSwitchRequestType(int value){  
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
