/*
 * Callback interface that receives one ZBLowBatteryMessage per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnZBLowBatteryListener {
	void onLowBattery(ZBLowBatteryMessage lowBatteryMessage);
}
