/*
 * Icon for an endpoint whose device parameter is an EmDevice: the constructor casts the parameter,
 * reads its integer type and passes it to setImage. It offers an empty custom-icon name and
 * ignores attribute changes.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EmDevice;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;

public class EmDeviceIcon extends CustomIcon {
	public EmDeviceIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		EmDevice dev = (EmDevice) endpoint.getDevparam();
		int type = dev.getType();
		setImage(type);
	}

	public void setImage(int irtype) {

	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	protected String getCustomIconName() {
		return "";
	}

}
