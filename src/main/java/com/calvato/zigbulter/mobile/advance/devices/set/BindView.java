/*
 * A clickable row that opens a binding screen for one endpoint. On a tap, Gson serialises the
 * endpoint to JSON, and Utils.isZ503RemoteControlEP chooses between Z503BindListActivity and
 * BindActivity. The JSON and the device name are passed as extras.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.BindActivity;
import com.calvato.zigbulter.mobile.advance.devices.Z503BindListActivity;
import com.calvato.zigbulter.mobile.utils.Utils;

public class BindView extends BaseSetView implements View.OnClickListener{
	private EndPointData endpoint = null;
	private Context context;
	private String deviceName;

	public BindView(Context context,EndPointData endpoint,String deviceName) {
		super(context);
		this.setClickable(true);
		LayoutInflater.from(context).inflate(R.layout.adv_devices_bind_item, this, true);
		this.endpoint = endpoint;
		this.context = context;
		this.deviceName = deviceName;
		this.setOnClickListener(this);
	}

	@Override
	public void removeListeners() {
		
		
	}

	@Override
	public void runSave() {
		
	}

	@Override
	public void onClick(View v) {
		// With a null endpoint the tap does nothing.
		if(endpoint!=null){
			Gson gson = new Gson();
			String endpointStr = gson.toJson(endpoint);
			Intent i;
			if(Utils.isZ503RemoteControlEP(endpoint)){
				i = new Intent(context,Z503BindListActivity.class);
			}else{
				i = new Intent(context,BindActivity.class);
			}
			// CLEAR_TOP reuses an existing instance of the target activity in the task and
			// finishes the activities above it, instead of stacking another copy.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("endpoint", endpointStr);
			i.putExtra("deviceName", deviceName);
			context.startActivity(i);
		}
	}

}
