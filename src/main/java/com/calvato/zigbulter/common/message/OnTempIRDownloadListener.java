/*
 * Callback interface that receives one TempIRMessage through AfterDownLoad.
 */
package com.calvato.zigbulter.common.message;

public interface OnTempIRDownloadListener {
	void AfterDownLoad(TempIRMessage infrared);
}
