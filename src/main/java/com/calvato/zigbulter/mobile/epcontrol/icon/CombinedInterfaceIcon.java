/*
 * Shows a combined interface endpoint as a static icon: the endpoint's custom picture if it names
 * one, else the bundled drawable.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class CombinedInterfaceIcon extends CustomIcon {
	private EndPointData endpoint= null;
	public CombinedInterfaceIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);

		this.endpoint = endpoint;

		if (!loadCustomIcon()) {
			setImageResource(R.drawable.dev_mng_combined_interface);
		}
	}

	@Override
	protected String getCustomIconName() {
		// The custom picture is fetched as the endpoint's picture name plus ".png".
		return ".png";
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}
}
