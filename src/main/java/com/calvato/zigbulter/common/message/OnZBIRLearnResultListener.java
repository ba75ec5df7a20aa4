/*
 * Callback interface that receives one ZBIRLearnResultMessage per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnZBIRLearnResultListener {
	void onIRLearnResult(ZBIRLearnResultMessage message);
}
