/*
 * Callback interface that receives one ZBCIEMessage per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnCIEMessageListener {

	void onCieMessageReceive(ZBCIEMessage cieMessage);
}
