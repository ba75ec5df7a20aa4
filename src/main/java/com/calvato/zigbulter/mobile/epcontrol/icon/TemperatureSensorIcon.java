/*
 * Shows a temperature sensor icon. A custom picture is tried first, and the fixed
 * temperature-humidity drawable is used only when loadCustomIcon reports failure.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class TemperatureSensorIcon extends CustomIcon {

	private EndPointData endpoint = null;

	public TemperatureSensorIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;

		if (!loadCustomIcon()) {
			// Same drawable SimpleSensorIcon uses for temperature-humidity devices.
			setImageResource(R.drawable.d0302_s_normal);
		}
	}

	@Override
	protected String getCustomIconName() {
		return ".png";
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

}
