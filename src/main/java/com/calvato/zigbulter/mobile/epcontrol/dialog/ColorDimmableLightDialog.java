/*
 * Constructing this object only launches ColorDimmableLightActivity, passing the endpoint as Gson
 * JSON under the "endpoint" extra, the key that activity parses.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.EndPointData;

/**
 * 彩色调光调色
 */
public class ColorDimmableLightDialog {

	public ColorDimmableLightDialog(final Context context, EndPointData ept) {
		final Gson gson = new Gson();
		String endpointStr = gson.toJson(ept);
		final Intent i = new Intent(context, ColorDimmableLightActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("endpoint", endpointStr);
		context.startActivity(i);
	}


}
