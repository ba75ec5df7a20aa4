/*
 * Callback interface that receives one EmDeviceCmdsData per call.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.func.model.EmDeviceCmdsData;

public interface GetCmdDataListener {
	/**
	 * 设备回调
	 * 
	 * @param data
	 */
	void getCmdData(EmDeviceCmdsData data);
}
