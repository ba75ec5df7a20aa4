/*
 * Callback interface that receives one ShcUpdateData object per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnSHCUpdateListener {
	void onShcUpdate(ShcUpdateData data);
}
