/*
 * Callback interface that receives one ShadeCB object per call.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.message.callback.ShadeCB;

public interface OnShadeCBListener {

	void onShadeCBCallBack(ShadeCB callback);
}
