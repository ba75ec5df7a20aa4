/*
 * Generic endpoint icon: the endpoint's custom picture if it names one, else the bundled default
 * drawable.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class DefaultIcon extends CustomIcon {
	public DefaultIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);

		if (!loadCustomIcon()) {
			setImageResource(R.drawable.device_icon);
		}
	}

	@Override
	protected String getCustomIconName() {
		// The custom picture is fetched as the picture name plus ".png".
		return ".png";
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

}
