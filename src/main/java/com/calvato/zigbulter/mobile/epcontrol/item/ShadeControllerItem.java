/*
 * An empty LinearLayout that only stores the given endpoint; it inflates no layout and registers
 * no listeners.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;

public class ShadeControllerItem extends LinearLayout{

	private EndPointData endpoint=null;
	
	public ShadeControllerItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint=endpoint;
	}

}
