/*
 * Callback interface that receives one ZBStatusChangeMessage per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnStatusChangeListener {
	void onStatusChange(ZBStatusChangeMessage statusChangeMessage);
}
