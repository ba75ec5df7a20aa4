/*
 * Callback interface that receives one Z203UpdateData object per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnZ203UpdateListener {
	void onUpdate(Z203UpdateData updateData);
}
