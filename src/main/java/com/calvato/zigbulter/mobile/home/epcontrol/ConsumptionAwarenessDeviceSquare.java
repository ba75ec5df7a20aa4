/*
 * Energy-device square for an endpoint whose device parameters are cast to
 * ConsumptionAwarenessDevice. It keeps the endpoint and overrides getSpace with a fixed value.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.ConsumptionAwarenessDevice;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.home.epcontrol.common.EnergyDeviceSquare;

public class ConsumptionAwarenessDeviceSquare extends EnergyDeviceSquare {
	@SuppressWarnings("unused")
	private EndPointData endpoint = null;

	public ConsumptionAwarenessDeviceSquare(Context context, EndPointData endpoint) {
		super(context,endpoint);
		this.endpoint = endpoint;
		// The cast throws ClassCastException if the endpoint's devparam is of some other type.
		ConsumptionAwarenessDevice devparam = (ConsumptionAwarenessDevice)endpoint.getDevparam();
	}

	@Override
	public int getSpace() {
		return 21;
	}

}
