/*
 * Callback interface that receives a RegisterMessage for each unenroll result.
 */
package com.calvato.zigbulter.common.message;

public interface OnUnEnrollResultListener {
	void onUnEnrollResultBack(RegisterMessage data);
}
