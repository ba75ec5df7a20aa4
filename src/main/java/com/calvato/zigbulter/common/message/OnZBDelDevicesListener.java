/*
 * Callback interface that passes a single session id string to the implementer.
 */
package com.calvato.zigbulter.common.message;

public interface OnZBDelDevicesListener {
	void OnZBDelDevicesBack(String sesssionId);
}
