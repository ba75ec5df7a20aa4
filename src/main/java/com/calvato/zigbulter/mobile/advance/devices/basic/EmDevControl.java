/*
 * Shows a row that, when the finger lifts, serialises the endpoint to JSON with Gson and opens one
 * of two activities. DeviceUtils.isDaiKintype decides which activity, and the JSON goes under the
 * "endpoint" extra. The row draws its own pressed and released looks from touch events. The
 * attribute, save and listener hooks do nothing.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.emdevice.DaiKinDevicesActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.EmDeviceListActivity;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;

public class EmDevControl extends BaseBasicView {
	private EndPointData endpoint;
	private Context context;
	public EmDevControl(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.dev_mng_goto_em_dev_control, this,true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		TextView tvGotoEmDevControl = (TextView) findViewById(R.id.tvGotoEmDevControl);
		// A touch listener is used instead of a click listener so the background can change on
		// press and be restored on release or cancel. Returning true consumes every event, so no
		// click or long-click fires. Only ACTION_UP launches; ACTION_CANCEL, for example when a
		// parent scroll takes the gesture, only restores the look.
		tvGotoEmDevControl.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if(action == MotionEvent.ACTION_DOWN){
					tvGotoEmDevControl.setBackgroundResource(R.drawable.item_bg_down2);
					tvGotoEmDevControl.setTextColor(0x90000000);
				}
				else if(action == MotionEvent.ACTION_CANCEL)
				{
					tvGotoEmDevControl.setBackgroundResource(R.drawable.item_bg_up2);
					tvGotoEmDevControl.setTextColor(0xFFFFFFFF);
				}
				else if(action == MotionEvent.ACTION_UP)
				{
					tvGotoEmDevControl.setBackgroundResource(R.drawable.item_bg_up2);
					tvGotoEmDevControl.setTextColor(0xFFFFFFFF);
					Gson gson = new Gson();
					// The endpoint is passed to the activity as a Gson JSON string rather than as
					// a Parcelable.
					String tmp_endpoint = gson.toJson(EmDevControl.this.endpoint);
					Intent intent = new Intent();
					if(DeviceUtils.isDaiKintype(EmDevControl.this.endpoint)){
						intent.setClass(EmDevControl.this.context, DaiKinDevicesActivity.class);
					}
					else{
						intent.setClass(EmDevControl.this.context, EmDeviceListActivity.class);
					}
					intent.putExtra("endpoint",tmp_endpoint);
					// With CLEAR_TOP, if the target activity is already in the task, the
					// activities above it are finished and that instance is brought forward.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					EmDevControl.this.context.startActivity(intent);

				}
				return true;
			}
		});
	}	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
			
	}
	@Override
	public void runSave() {
			
	}
	@Override
	public void removeListeners() {
			
	}
}
