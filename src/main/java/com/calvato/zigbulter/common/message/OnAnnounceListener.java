/*
 * Callback interface that receives one ZBAnnounceMessage per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnAnnounceListener {
	void onAnnounce(ZBAnnounceMessage announceMessage);
}
