/*
 * Lists temperature sensor requests, each tied to a fixed integer code from 0 to 17 that getValue
 * returns; codes run in declaration order without gaps.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum TemperatureSensorRequestType {
	
	GetTemperature(0),GetHumidity(1),GetReportTime(2),GetHumidityRptTime(3),
	GetTemperatureRptTime(4),GetUltraVioletRptTime(5),GetUltraViolet(6),
	/**
	 * The Change entries 7 to 10 mirror the report time reads at 2 to 5, in the same order.
	 */
	ChangeReportTime(7),ChangeHumidityRptTime(8),ChangeTemperatureRptTime(9),
	ChangeUltravioletRptTime(10),GetTemperatureMeasuredValue(11),GetTemperatureMinMeasuredValue(12),
	GetTemperatureMaxMeasuredValue(13),GetTemperatureTolerance(14),
	SetTemperatureCalibration(15),DeleteTemperatureCalibration(16),ReadTemperatureCalibration(17);
	
    /**
     * 返回给客户端的数字
     */
    private final int value;
    private TemperatureSensorRequestType(int value){  
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
