/*
 * Lists range extender requests, each with a fixed integer code from 0 to 4 that getValue returns;
 * SetSoilType is the only setter.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum RangeExtenderRequestType {
	
	GetHum(0),SetSoilType(1),GetSoilType(2),GetTemp(3),GetPH(4);
	private final int value;
    private RangeExtenderRequestType(int value){
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
