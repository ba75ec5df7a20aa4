/*
 * Callback interface that receives one UserLoginConflict object per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnUserConflictListener {
	void onUserConflict(UserLoginConflict userData);
}
