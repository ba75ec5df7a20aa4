/*
 * Callback interface that receives one ZBUnBindResultMessage per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnZBUnBindResultListener {
	void onUnBindResult(ZBUnBindResultMessage unBindResultMessage);
}
