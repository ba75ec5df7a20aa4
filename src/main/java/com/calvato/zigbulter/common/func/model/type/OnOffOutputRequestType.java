/*
 * Lists the requests for an on/off output, each tied to a fixed integer code from 0 to 17 that
 * getValue returns.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum OnOffOutputRequestType {
    /**
     * TurnOn is 0 and TurnOff is 1 here, the reverse of OnOffLightRequestType, so a code from one
     * enum cannot stand in for the other.
     */
    TurnOn(0), TurnOff(1), Toggle(2), GetStatus(3), SetIRDisableTimeAlarm(4),
    RefreshIRDisableTimeAlarm(5), RecalculateEnergy(6), GetOccupancy(7),
    ChangePIRUnoccupiedDelay(8), GetPIRUnoccupiedDelay(9), SetIRDetectionTime(10), GetIRDetectionTime(11),
    SetNewFanContrilMode(12), GetNewFanContrilMode(13), SetONOFFRerverse(14), GetONOFFRerverse(15),SetOccupyWithRelayControl(16), GetOccupyWithRelayControl(17);
    /**
     * 返回给客户端的数字
     */
    private final int value;
    private OnOffOutputRequestType(int value){  
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
