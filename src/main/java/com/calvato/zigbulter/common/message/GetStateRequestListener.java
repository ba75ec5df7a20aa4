/*
 * Callback interface that receives one GetStateRequestData per call.
 */
package com.calvato.zigbulter.common.message;

public interface GetStateRequestListener {

	void onGetStateRequest(GetStateRequestData data);
}
