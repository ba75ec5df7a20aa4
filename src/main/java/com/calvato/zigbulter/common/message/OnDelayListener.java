/*
 * Callback interface that delivers an int delay value per update.
 */
package com.calvato.zigbulter.common.message;

public interface OnDelayListener {

	void onDelayUpdate(int delay);
}
