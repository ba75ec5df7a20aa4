/*
 * Callback interface that receives one IeeeAndEp object per call.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.func.model.IeeeAndEp;

public interface OnZBAddDevicesListener {
	void OnZBAddDevicesBack(IeeeAndEp ieeeAndEp);
}
