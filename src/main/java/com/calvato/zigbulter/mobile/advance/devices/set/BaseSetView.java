/*
 * Shared base for the setting views: it centres children vertically and leaves destory empty.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.view.Gravity;

import com.calvato.zigbulter.mobile.advance.devices.BaseDeviceItemView;

public abstract class BaseSetView extends BaseDeviceItemView {
	public String toastStr ="";
	public BaseSetView(Context context) {
		super(context);
		this.setGravity(Gravity.CENTER_VERTICAL);
	}

	@Override
	public void destory() {
	}

}
