/*
 * Icon for an IAS warning device: it uses a custom icon with the "_warning.png" name when one
 * loads, and otherwise the built-in warning drawable.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class IASWarningDeviceIcon extends CustomIcon {

	private EndPointData endpoint;
	/**
	 * Whether the custom icon loaded in the constructor.
	 */
	private boolean res = false;
	private Context context;

	@SuppressWarnings("unused")
	private short state;

	public IASWarningDeviceIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		this.context = context;
		res = loadCustomIcon();
		if (!res) {
			setImageResource(R.drawable.warning);
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	protected String getCustomIconName() {
		return "_warning.png";
	}

}
