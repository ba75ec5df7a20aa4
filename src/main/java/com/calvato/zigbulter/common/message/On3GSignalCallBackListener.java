/*
 * Callback interface that delivers one int signal value per call.
 */
package com.calvato.zigbulter.common.message;

public interface On3GSignalCallBackListener {
	void on3GSignalBack(int signal);
}
