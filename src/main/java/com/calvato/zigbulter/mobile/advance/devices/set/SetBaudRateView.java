/*
 * A settings row that, when tapped, serializes its endpoint to JSON with Gson and opens
 * BaudRateActivity with it under the "endpoint" extra. runSave and removeListeners do nothing
 * here.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.BaudRateActivity;

public class SetBaudRateView extends BaseSetView implements
		View.OnClickListener {

	private Context context;

	private EndPointData endpoint;

	public SetBaudRateView(Context context,EndPointData endpoint) {
		super(context);
		LayoutInflater
				.from(context)
				.inflate(R.layout.adv_enhanced_baud_rate, this, true);
		setClickable(true);
		this.context = context;
		this.endpoint =endpoint;
		setOnClickListener(this);
	}

	@Override
	public void removeListeners() {

	}

	@Override
	public void runSave() {
		

	}

	@Override
	public void onClick(View arg0) {
		// With no endpoint, a tap does nothing.
		if(endpoint !=null){
		    Gson gson = new Gson();
		    String endpointStr = gson.toJson(endpoint);
		    Intent intent = new Intent();
		    intent.setClass(context, BaudRateActivity.class);
		    // CLEAR_TOP clears activities above an existing BaudRateActivity instead of stacking
		    // another one.
		    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    intent.putExtra("endpoint", endpointStr);
		    context.startActivity(intent);
		}

	}
}
