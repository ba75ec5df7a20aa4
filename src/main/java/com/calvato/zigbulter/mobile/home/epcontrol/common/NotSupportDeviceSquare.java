/*
 * Shows unsupported endpoints with the plain square's layout, icon and offline shading, and always
 * reports space 11.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.common;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;

/**
 * 不支持类型的图标
 *
 */
public class NotSupportDeviceSquare extends  NormalDeviceSquare{

	public NotSupportDeviceSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
	}

	@Override
	public int getSpace() {
		return 11;
	}
}
