/*
 * Callback interface that receives one LocationTrackingCB object per call.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.message.callback.LocationTrackingCB;

public interface LocationTrackingListener {

	void onLocationTrackingBack(LocationTrackingCB callback);
}
