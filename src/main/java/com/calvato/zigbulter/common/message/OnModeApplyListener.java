/*
 * Callback interface that reports two int values, cmd and type.
 */
package com.calvato.zigbulter.common.message;

public interface OnModeApplyListener {
	void onModeApply(int cmd, int type);
}
