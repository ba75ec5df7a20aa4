/*
 * Callback interface that hands a resource id string to the implementer.
 */
package com.calvato.zigbulter.common.message;

public interface NddResourceIdListener {
	void onNddResourceIdBack(String resourceId);
}
