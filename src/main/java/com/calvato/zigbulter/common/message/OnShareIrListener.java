/*
 * Callback interface that receives one ShareIrData object per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnShareIrListener {
	void OnShareIr(ShareIrData data);

}
