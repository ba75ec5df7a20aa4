/*
 * Holds a dimmer switch endpoint in a plain LinearLayout with no child views or listeners. Unlike
 * the CustomItem rows, it does not register for attribute changes.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;

public class DimmerSwitchItem extends LinearLayout {

	private EndPointData endpoint = null;

	public DimmerSwitchItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
	}
}
