/*
 * Callback interface that receives one ZBBindResultMessage per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnZBBindResultListener {
	void onBindResult(ZBBindResultMessage bindResultMessage);
}
