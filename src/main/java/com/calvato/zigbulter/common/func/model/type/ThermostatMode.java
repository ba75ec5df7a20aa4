/*
 * Maps thermostat modes to integer codes 0 to 7 and decodes received codes with
 * getThermostatModeStateEnum.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum ThermostatMode {
	Off(0), Auto(1), Both(2),	Cool(3), Heat(4), EH(5), Precooling(6), FanOnly(7);  
    private final int value;
    private ThermostatMode(int value){    
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
    
	/**
	 * Codes 0 to 7 return their matching constant, e.g. 3 gives Cool; any other value hits the
	 * empty default and returns null, unlike the other decoders here that fall back to an error
	 * constant, so callers must check for null.
	 */
	public static ThermostatMode getThermostatModeStateEnum(int id){
		ThermostatMode state = null;
		switch (id) {
		case 0:
			state = ThermostatMode.Off;
			break;
		case 1:
			state = ThermostatMode.Auto;
			break;
		case 2:
			state = ThermostatMode.Both;
			break;
		case 3:
			state = ThermostatMode.Cool;
			break;
		case 4:
			state = ThermostatMode.Heat;
			break;
		case 5:
			state = ThermostatMode.EH;
			break;
		case 6:
			state = ThermostatMode.Precooling;
			break;
		case 7:
			state = ThermostatMode.FanOnly;
			break;
		default:
			break;
		}
		return state;
	}
}
