/*
 * Callback interface through which a ColorDimmableLightCB object is delivered to the implementer.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.message.callback.ColorDimmableLightCB;

public interface OnColorDimmableLightListener {
	void onColorDimmableLightBack(ColorDimmableLightCB callback);
}
