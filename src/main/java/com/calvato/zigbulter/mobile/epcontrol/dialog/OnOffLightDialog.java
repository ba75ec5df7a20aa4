/*
 * Shows a dialog for switching one on/off light endpoint, built on the shared power-outlet layout
 * with its power meter hidden. The constructor reads the light's stored status to set the switch
 * image and isTurnOn, wires the switch image and the On and Off buttons to onClick, and shows
 * itself. onClick sends TurnOn or TurnOff on a new thread, and onAtrributeChange brings the image
 * and isTurnOn back in line with any status the device reports.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffLight;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;

public class OnOffLightDialog extends CustomDiaglog2 implements View.OnClickListener{
	private boolean isTurnOn = false;
	private LinearLayout lLayoutPowerMeter = null;
	private EndPointData endpoint= null;
	private CustomTextView btnOn = null;
	private CustomTextView btnOff = null;
	private ImageView ivSwitch = null;
	
	private int onImageId = R.drawable.d0100_s_on;	private int offImageId = R.drawable.d0100_s_off;
	public OnOffLightDialog(Context context,EndPointData endpoint) {
		// Width is 77% of the screen width and height is 95% of that; a width of 1080 gives
		// (int)831.6 = 831 and (int)790.02 = 790.
		super(context, R.style.Theme_dialog,
					(int)(0.77*Application.width),
					(int)(Application.width*0.77*0.95),
					R.layout.mainspoweroutlet_dialog);
		this.endpoint  = endpoint;
		lLayoutPowerMeter = (LinearLayout) findViewById(R.id.lLayoutPowerMeter);
		lLayoutPowerMeter.setVisibility(View.GONE);
		ivSwitch = (ImageView) findViewById(R.id.ivSwitch);
		// The endpoint's device parameter must be an OnOffLight, or this cast throws
		// ClassCastException.
		OnOffLight ool= (OnOffLight) endpoint.getDevparam();
		setTitle(ool.getName());
		int status = ool.getM_status();
		if(status == OnOffStatus.ON.getValue()){
			isTurnOn = true;
			ivSwitch.setImageResource(onImageId);
		}else if(status == OnOffStatus.OFF.getValue()){
			isTurnOn = false;
			ivSwitch.setImageResource(offImageId);
		}
		btnOn = (CustomTextView) findViewById(R.id.btnOn);
		btnOn.setOnClickListener(this);
		btnOff = (CustomTextView) findViewById(R.id.btnOff);
		btnOff.setOnClickListener(this);
		
		ivSwitch.setOnClickListener(this);
		show();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ivSwitch:
			{
				// The image flips at once, before the device answers; the next status report
				// through onAtrributeChange sets it again. Each command runs on a new thread, so
				// the click handler does not wait for the API call.
				isTurnOn = !isTurnOn;
				if(isTurnOn){
					ivSwitch.setImageResource(onImageId);
					new Thread(){
						public void run(){
							API.TurnOn(endpoint);
						};
					}.start();
				}else{
					ivSwitch.setImageResource(offImageId);
					new Thread(){
						public void run(){
							API.TurnOff(endpoint);
						};
					}.start();
				}
			}
			break;
		// These buttons change neither isTurnOn nor the image; both follow only when a status
		// report arrives.
		case R.id.btnOn:
			new Thread(){
				public void run(){
					API.TurnOn(endpoint);
				};
			}.start();
			break;
		case R.id.btnOff:
			new Thread(){
				public void run(){
					API.TurnOff(endpoint);
				};
			}.start();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		OnOffStatus onoffStatus = null;
		onoffStatus = API.getOnOffStatusCallBack(endpoint, attribute);
		if(onoffStatus == OnOffStatus.ON){
			ivSwitch.setImageResource(onImageId);
			isTurnOn = true;
		}else if(onoffStatus== OnOffStatus.OFF){
			ivSwitch.setImageResource(offImageId);
			isTurnOn = false;
	}
  }
}
