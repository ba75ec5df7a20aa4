/*
 * Holds a music device icon that ignores attribute changes and always reports the plain ".png"
 * suffix; its constructor sets no drawable of its own.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;

public class MusicDeviceIcon extends CustomIconV2 {
	private EndPointData endpoint;
	
	public MusicDeviceIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		
	}

	@Override
	protected String getCustomIconName() {
		return ".png";
	}

}
