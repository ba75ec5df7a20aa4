/*
 * Callback interface through which a DeviceCB object is delivered to the implementer.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.message.callback.DeviceCB;

public interface OnDeviceCallBackListener {
	/**
	 * 设备回调
	 * 
	 * @param callback
	 */
	void onCallBack(DeviceCB callback);
}
