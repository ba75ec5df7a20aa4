/*
 * Callback interface through which a ShadeCB object is delivered for each relay operation.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.message.callback.ShadeCB;

public interface OnRelayOperationListener {
	/**
	 * 转发操作回调
	 * 
	 * @param callback
	 */

	void onRelayOperationCB(ShadeCB callback);
}
