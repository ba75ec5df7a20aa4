/*
 * Callback interface that delivers a StatusData object to the implementer.
 */
package com.calvato.zigbulter.common.message;

public interface StatusCallBackListener {
	/**
	 * 状态回调
	 * 
	 * @param status
	 */
	void onStatusCallBack(StatusData status);
}
