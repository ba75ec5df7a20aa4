/*
 * Lists every request a pump accepts, each bound to a fixed integer code from 0 to 51 that
 * getValue returns. The constants fall into groups: watering control, pump configuration
 * attributes, level attributes, then pressure, temperature and flow measurement reads.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum PumpRequestType {
    /**
     * Codes 0 to 2 start watering, stop it and read status.
     */
    StartWatering(0), StopWatering(1), GetStatus(2),
    /**
     * Codes 3 to 28 read or change pump configuration attributes; the two Change entries, 25 and
     * 27, sit right after the Get entry for the same attribute.
     */
    GetPumpConfigureMaxPressure(3), GetPumpConfigureMaxSpeed(4), GetPumpConfigureMaxFlow(5), GetPumpConfigureMinConstPressure(
	    6), GetPumpConfigureMaxConstPressure(7), GetPumpConfigureMinCompPressure(8), GetPumpConfigureMaxCompPressure(
	    9), GetPumpConfigureMinConstSpeed(10), GetPumpConfigureMaxConstSpeed(11), GetPumpConfigureMinConstFlow(12), GetPumpConfigureMaxConstFlow(
	    13), GetPumpConfigureMinConstTemp(14), GetPumpConfigureMaxConstTemp(15), GetPumpConfigurePumpStatus(
	    16), GetPumpConfigureEffectiveOperationMode(
	    17), GetPumpConfigureEffectiveControlMode(
	    18), GetPumpConfigureCapacity(19), GetPumpConfigureSpeed(
	    20), GetPumpConfigureLifetimeRunningHours(21), GetPumpConfigurePower(
	    22), GetPumpConfigureLifetimeEnergyConsumed(
	    23), GetPumpConfigureOperationMode(
	    24), ChangePumpConfigureOperationMode(
	    25), GetPumpConfigureControlMode(
	    26), ChangePumpConfigureControlMode(
	    27), GetPumpConfigureAlarmMask(28),
    /**
     * Codes 29 to 34 read or change level attributes, each Change following its Get.
     */
    GetCurrentLevel(29), GetRemainingTime(30), GetOnOffTransitionTime(
	    31), ChangeOnOffTransitionTime(32), GetOnLevel(
	    33), ChangeOnLevel(34),
    /**
     * Codes 35 to 43 read pressure measurement values.
     */
    GetPressureMeasurementMeasuredValue(35), GetPressureMeasurementMinMeasuredValue(
	    36), GetPressureMeasurementMaxMeasuredValue(
	    37), GetPressureMeasurementTolerance(38), GetPressureMeasurementScaledValue(
	    39), GetPressureMeasurementMinScaledValue(
	    40), GetPressureMeasurementMaxScaledValue(
	    41), GetPressureMeasurementScaledTolerance(
	    42), GetPressureMeasurementScale(
	    43),
    /**
     * Codes 44 to 47 read temperature measurement values.
     */
    GetTemperatureMeasuredValue(44), GetTemperatureMinMeasuredValue(
	    45), GetTemperatureMaxMeasuredValue(46), GetTemperatureTolerance(47),
    /**
     * Codes 48 to 51 read flow measurement values; the whole sequence has no gaps, so value equals
     * ordinal throughout.
     */
    GetFlowMeasurementMeasuredValue(48), GetFlowMeasurementMinMeasuredValue(
	    49), GetFlowMeasurementMaxMeasuredValue(50), GetFlowMeasurementTolerance(51);
    /**
     * 返回给客户端的数字
     */
    private final int value;
    private PumpRequestType(int value){  
	// 把上面这个枚举 对应的值赋给value
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
