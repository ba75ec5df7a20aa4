/*
 * Callback interface through which an IndicatorLightCB object is delivered to the implementer.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.message.callback.IndicatorLightCB;

public interface IndicatorLightListener {
	/**
	 * 开关灯情况
	 * 
	 * @param callback
	 */
	
	void onIndicatorLightBack(IndicatorLightCB callback);
}
