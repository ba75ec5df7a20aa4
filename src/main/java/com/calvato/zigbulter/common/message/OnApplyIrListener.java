/*
 * Callback interface that receives one ApplyIrData object per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnApplyIrListener {
	void onApply(ApplyIrData data);
}
