/*
 * Callback interface that receives a RegisterMessage for each enroll result.
 */
package com.calvato.zigbulter.common.message;

public interface OnEnrollResultListener {
	void onEnrollResultBack(RegisterMessage data);
}
