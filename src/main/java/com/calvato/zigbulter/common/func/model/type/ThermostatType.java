/*
 * Lists thermostat request kinds, each with an integer code read through getValue; the codes are
 * not contiguous.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum ThermostatType {
    SetPointRaiseLower(1),
    Refresh(2),
    Change(3),
    /**
     * RefreshLocal and RefreshThermostatLocalTemperature both carry 4, so the number alone does
     * not tell them apart.
     */
    RefreshLocal(4),
    RefreshThermostatLocalTemperature(4),
    RefreshThermostatRelativeHumidity(7),
    ChangeFanControlFanMode(8),
    RefreshFanControlFanMode(9),
    setAutoModeTemp(13),
    getAutoModeTemp(14),
    setAutoModeStatus(15),
    getAutoModeStatus(16),
    setStatusFanTemp(17);

    /**
     * 返回给客户端的数字
     */
    private final int value;
    private ThermostatType(int value){  
        this.value = value;
    }  
    public int getValue() {  
        return value;
    }
}
