/*
 * A LinearLayout base view that keeps the context and endpoint it was built with and inflates the
 * given layout resource into itself.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.emdevice;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;

public class BaseSimpleEmDevice  extends LinearLayout {
	
	protected Context context;
	
	protected EndPointData endpoint;
	
	public BaseSimpleEmDevice(Context context, int layout, EndPointData endPoint) {
		super(context);
		this.endpoint = endPoint;
		this.context = context;
		// Passing this with attachToRoot true adds the inflated views under this layout, so
		// subclasses can look them up right after super returns.
		LayoutInflater.from(context).inflate(layout, this, true);
	}
	
}
