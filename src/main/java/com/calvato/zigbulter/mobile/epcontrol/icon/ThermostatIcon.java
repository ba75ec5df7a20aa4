/*
 * Shows a thermostat icon. A custom picture is tried first, and the fixed thermostat drawable is
 * used only when loadCustomIcon reports failure.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class ThermostatIcon extends CustomIcon {

	private EndPointData endpoint = null;

	public ThermostatIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;

		if (!loadCustomIcon()) {
			setImageResource(R.drawable.dev_mng_thermostat_on);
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
