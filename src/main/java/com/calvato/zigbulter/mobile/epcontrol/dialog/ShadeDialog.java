/*
 * Opens ShadeActivity for an endpoint by serializing it with Gson into the "endpoint" extra, which
 * ShadeActivity.onCreate parses back; the constructor starts the activity immediately.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.EndPointData;

public class ShadeDialog {
	public ShadeDialog(Context context, EndPointData ept) {
		Gson gson = new Gson();
		String epstr = gson.toJson(ept);
		Intent i = new Intent(context, ShadeActivity.class);
		i.putExtra("endpoint", epstr);
	
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(i);

	}
}
