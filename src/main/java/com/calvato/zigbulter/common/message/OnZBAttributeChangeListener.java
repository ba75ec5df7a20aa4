/*
 * Callback interface that receives one ZBAttribute object per change.
 */
package com.calvato.zigbulter.common.message;

public interface OnZBAttributeChangeListener {
	void onChange(ZBAttribute zbAttribute);
}
