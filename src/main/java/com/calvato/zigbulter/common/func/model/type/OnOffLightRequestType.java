/*
 * Lists the requests an on/off light accepts, each tied to a fixed integer code from 0 to 16 that
 * getValue returns.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum OnOffLightRequestType {
    /**
     * Codes follow declaration order, so value equals ordinal here; a constant inserted mid-list
     * would break that match but not getValue.
     */
    TurnOff(0), TurnOn(1), Toggle(2), GetOnOffStatus(3), GetCurrent(4), GetVoltage(5), GetPower(6),
    GetEnergy(7), SetConfigRptCurrentTime(8), SetConfigRptVoltageTime(9), SetConfigRptPowerTime(10),
    SetConfigRptEnergyTime(11), GetCurrentRptTime(12), GetVoltageRptTime(13),
    GetPowerRptTime(14), GetEnergyRptTime(15),RecalculateEnergy(16);
    /**
     * 返回给客户端的数字
     */
    private final int value;
    private OnOffLightRequestType(int value){  
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
