/*
 * Opens DimmableLightActivity for an endpoint by passing the endpoint's Gson JSON as the
 * "endpoint" extra, which that activity parses back; all of this work happens in the constructor.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.EndPointData;

public class DimmableLightDialog{

	public DimmableLightDialog(Context context, EndPointData endpoint ){
		Gson gson = new Gson();
		String endpointStr=gson.toJson(endpoint);
		Intent i = new Intent(context,DimmableLightActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("endpoint", endpointStr);
		context.startActivity(i);
	}
}
