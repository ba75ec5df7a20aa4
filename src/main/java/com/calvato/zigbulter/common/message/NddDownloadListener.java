/*
 * Callback interface that reports an int status value to the implementer.
 */
package com.calvato.zigbulter.common.message;

public interface NddDownloadListener {
	void onNddDownLoadBack(int status);
}
