/*
 * Abstract LinearLayout base for device item views, whose subclasses must supply listener removal,
 * teardown and save actions.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BaseDeviceItemView extends LinearLayout{

	public BaseDeviceItemView(Context context) {
		super(context);
	}

	public abstract void removeListeners();
	
    public abstract void destory();

	public abstract void runSave();
	
}
