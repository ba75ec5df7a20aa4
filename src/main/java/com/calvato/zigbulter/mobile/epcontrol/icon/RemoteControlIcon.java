/*
 * Gives a remote-control endpoint a fixed icon: a custom ".png" icon if one loads, otherwise the
 * built-in remote drawable. Attribute reports are ignored, so this class does not change the image
 * after construction.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class RemoteControlIcon extends CustomIcon {

	public RemoteControlIcon(Context context, EndPointData endpointData) {
		super(context, endpointData);

		this.endpoint = endpointData;

		if (!loadCustomIcon()) {
			setImageResource(R.drawable.dev_mng_remote_control);
		}

	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	protected String getCustomIconName() {
		return ".png";
	}

	private EndPointData endpoint;
}
