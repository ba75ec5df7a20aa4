/*
 * Callback interface that receives one SimpleSensorData object per call.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.func.model.SimpleSensorData;

public interface OnSimpleSensorDataListener {
	/** 数据回调 */
	void onSimpleSensorCallBack(SimpleSensorData data);
}
