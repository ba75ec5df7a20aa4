/*
 * Callback interface that receives one ZBOutdoorTempMessage per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnOutdoorTempListener {
	void onOutdoorTemp(ZBOutdoorTempMessage outdoorTempMessage);
}
