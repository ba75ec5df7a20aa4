/*
 * Callback interface that receives one ThermostatCB object per call.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.message.callback.ThermostatCB;

public interface OnThermostatListener {
	
	void OnThermostatBack(ThermostatCB callback);

}
