/*
 * Lists the requests a shade accepts, each bound to a fixed integer code from 0 to 47 that
 * getValue returns; codes follow declaration order without gaps, so value matches ordinal.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum ShadeRequestType {
	
    TurnOn(0), TurnOff(1), Toggle(2), GetLevel(3), 
    GetOnOffStatus(4), GetOnOffState(5), SetTransTime(6), 
    GetTransTime(7), MoveToLevel(8), LevelStepUp(9),
    LevelStepDown(10), Move(11), Step(12),
    Stop(13), MoveToLevelWithOnOFF(14), MoveWithOnOFF(15), 
    StepWithOnOFF(16), GetDeviceCurrent(17),GetDeviceVoltage(18), 
    GetDevicePower(19), GetDeviceEnergy(20), RecalculateEnergy(21),
    /**
     * Codes 22 to 25 set report times and 26 to 29 read them back, both in current, voltage,
     * power, energy order.
     */
    SetConfigRptCurrentTime(22), SetConfigRptVoltageTime(23), SetConfigRptPowerTime(24),
    SetConfigRptEnergyTime(25), GetCurrentRptTime(26), GetVoltageRptTime(27),
    GetPowerRptTime(28), GetEnergyRptTime(29),
    GetCurrentLevel(30), GetRemainingTime(31),
    GetOnOffTransitionTime(32), ChangeOnOffTransitionTime(33), GetOnLevel(34),ChangeOnLevel(35),	
    /**
     * Codes 36 and 37 are read-only; from 38 to 47 each read sits beside its change or set for the
     * same attribute.
     */
    GetPhysicalClosedLimit(36), GetMotorStepSize(37), GetShadeConfigurationStatus(38),ChangeShadeConfigurationStatus(39),
    GetClosedLimit(40), ChangeClosedLimit(41), GetShadeConfigurationMode(42),ChangeShadeConfigurationMode(43),
    SetMFGShadeStopeMode(44), GetMFGShadeStopeMode(45), SetShadeMoveTime(46), GetShadeMoveTime(47);
    
    private final int value;
    private ShadeRequestType(int value){  
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
