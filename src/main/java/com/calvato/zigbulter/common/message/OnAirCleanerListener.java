/*
 * Callback interface through which an AirCleanerCB object is delivered to the implementer.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.message.callback.AirCleanerCB;

public interface OnAirCleanerListener {
	/**
	 * 空气质量
	 * 
	 * @param callback
	 */
	
	void onAirCleanBack(AirCleanerCB callback);
}
