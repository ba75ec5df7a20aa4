/*
 * Callback interface that receives one ZBBindList object per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnZBBindListListener {
	void onBindListBack(ZBBindList list);
}
