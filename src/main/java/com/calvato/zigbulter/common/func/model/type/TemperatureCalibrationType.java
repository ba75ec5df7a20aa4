/*
 * Two calibration targets whose codes start at 1, SetTemperature 1 and SetHumidity 2, so each
 * value is one more than its ordinal.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum TemperatureCalibrationType {
	SetTemperature(1), SetHumidity(2);
    /**
     * 返回给客户端的数字
     */
    private final int value;
    private TemperatureCalibrationType(int value){  
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
