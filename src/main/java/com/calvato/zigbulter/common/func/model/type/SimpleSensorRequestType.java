/*
 * Lists simple sensor requests, each with a fixed integer code returned by getValue.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum SimpleSensorRequestType {
	
    GetHumidity(0),SetSoilType(1),GetSoilType(2),GetTmpidity(3),GetPHidity(4),GetUltraViolet(5),GetElectrolyticConductivity(6),
    /**
     * No constant carries 8, 9 or 10, so from SetADXL345Mode on the value is three more than the
     * ordinal; look codes up by value, not position.
     */
    GetMeasuredValue(7),SetADXL345Mode(11),GetADXL345Mode(12),SetClearTime(13),GetClearTime(14),
    SetLightDetectionRange(15),GetLightDetectionRange(16),SetWireLenght(17),GetWireLenght(18),SetMeasureSensitivity(19),
    GetMeasureSensitivity(20),SetMaxSampleRange(21),GetMaxSampleRange(22);
    
    private final int value;
    private SimpleSensorRequestType(int value){
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
