/*
 * Callback interface that receives one ZBIRdownLoadMessage per call.
 */
package com.calvato.zigbulter.common.message;

public interface OnIRDownLoadListener {
	void onIrDownload(ZBIRdownLoadMessage irdownloadMessage);
}
