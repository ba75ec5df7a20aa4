/*
 * Callback interface that receives a filled baud rate data object from the code that reports it.
 */
package com.calvato.zigbulter.common.message;

public interface EnhancedGetBaudRateRequestListener {

	void onEnhancedGetBaudRateRequest(EnhancedGetBaudRateRequestData data);
}
