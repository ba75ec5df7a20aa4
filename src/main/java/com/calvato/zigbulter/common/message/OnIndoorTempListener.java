/*
 * Callback interface that receives one ZBIndoorTempMessage per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnIndoorTempListener {
	void onIndoorTemp(ZBIndoorTempMessage indoorTempMessage);
}
