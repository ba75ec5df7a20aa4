/*
 * Shows a clickable row for one endpoint and, on tap, opens a follow-up screen for it, passing the
 * endpoint as JSON together with the device name.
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
import com.calvato.zigbulter.mobile.advance.devices.Z503VirtualListActivity;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 虚拟设备
 * 
 */
public class VirtualDevice extends BaseSetView implements View.OnClickListener {	

	private EndPointData endpoint = null;
	private Context context;
	private String deviceName;
	
	/**
	 * The view is its own click listener, so the whole inflated row is the tap target.
	 */
	public VirtualDevice(Context context, EndPointData endpoint, String deviceName) {
		super(context);
		this.setClickable(true);
		LayoutInflater.from(context).inflate(R.layout.virtual_devices_item, this, true);

		this.endpoint = endpoint;
		this.context = context;
		this.deviceName = deviceName;
		this.setOnClickListener(this);
	}

	/**
	 * Nothing here is editable, so saving and listener cleanup do nothing.
	 */
	@Override
	public void runSave() {
	}
	
	@Override
	public void removeListeners() {
	}	

	@Override
	public void onClick(View v) {
		// With no endpoint a tap does nothing.
		if(endpoint != null){
			Gson gson = new Gson();  
			String endpointStr = gson.toJson(endpoint);
			Intent intent;
			// Z503 remote-control endpoints open Z503VirtualListActivity; all other endpoints open
			// BindActivity.
			if(Utils.isZ503RemoteControlEP(endpoint)){
				intent = new Intent(context,Z503VirtualListActivity.class);
			}else{
				intent = new Intent(context,BindActivity.class);
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("endpoint", endpointStr);
			intent.putExtra("deviceName", deviceName);
			context.startActivity(intent);
		}
	}	
	
}
