/*
 * Callback interface that receives one Z501AMessage per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnZ501AMessageListener {
	void onZ501AMessage(Z501AMessage message);
}
