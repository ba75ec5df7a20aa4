/*
 * Shows a dialog for one on/off output endpoint with a switch image and, for some models, power,
 * energy, current and voltage readings. The constructor picks the switch images by node model,
 * fills the readings and switch state from the stored device parameter, and wires the switch image
 * and the On and Off buttons to onClick. onClick sends TurnOn or TurnOff on a new thread.
 * onAtrributeChange copies each reading and on/off status a report carries into the views, keeping
 * isTurnOn in step with the image.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;

public class OnOffOutputDialog extends CustomDiaglog2 implements View.OnClickListener{
	private boolean isTurnOn = false;
	private LinearLayout lLayoutPowerMeter = null;
	private EndPointData endpoint= null;
	private CustomTextView btnOn = null;
	private CustomTextView btnOff = null;
	private ImageView ivSwitch = null;
	private TextView tvPower = null;
	private TextView tvEnergy = null;
	private TextView tvCurrent = null;
	private TextView tvVoltage = null;
	
	private int onImageId = R.drawable.d0009_adv_m2_up;	private int offImageId = R.drawable.switch_insert_off;
	public OnOffOutputDialog(Context context,EndPointData endpoint) {
		// The size is 77% of the screen width by 95% of that, e.g. 831 by 790 for a width of 1080.
		super(context, R.style.Theme_dialog,
					(int)(0.77*Application.width),
					(int)(Application.width*0.77*0.95),
					R.layout.mainspoweroutlet_dialog);
		this.endpoint  = endpoint;
		
		lLayoutPowerMeter = (LinearLayout) findViewById(R.id.lLayoutPowerMeter);
		// The endpoint's device parameter must be an OnOffOutput, or this cast throws
		// ClassCastException.
		OnOffOutput ool= (OnOffOutput) endpoint.getDevparam();
		setTitle(ool.getName());
		
		// only these models show the power meter, with their own switch images
		String modelId = ool.getNode().getModelID();
		if(modelId.equals("Z803E3R")){
			onImageId = R.drawable.d0002_adv_on;
			offImageId = R.drawable.d0002_adv_off;
		}else if(modelId.equals("Z817CE3R")){
			onImageId = R.drawable.switch_on;
			offImageId = R.drawable.switch_off;
		} else{
			// Other models keep the default images from the field initialisers.
			lLayoutPowerMeter.setVisibility(View.GONE);
		}
		
		tvPower = (TextView) findViewById(R.id.tvPower);
		tvEnergy = (TextView) findViewById(R.id.tvEnergy);
		tvCurrent = (TextView) findViewById(R.id.tvCurrent);
		tvVoltage = (TextView) findViewById(R.id.tvVoltage);
		ivSwitch = (ImageView) findViewById(R.id.ivSwitch);
		
		tvPower.setText(ool.getPower()+"");
		// Energy starts with two decimals, so 12.345 shows as "12.35", while later updates in
		// onAtrributeChange print the plain float.
		tvEnergy.setText(String.format("%.2f", ool.getEnergy()));
		tvCurrent.setText(ool.getCurrent()+"");
		tvVoltage.setText(ool.getVoltage()+"");
		
		// The off image is set first so that a status matching neither ON nor OFF still shows the
		// switch as off, in line with isTurnOn being false.
		ivSwitch.setImageResource(offImageId);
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
				// Image and isTurnOn change before the device answers; the next status report sets
				// both again if the device state differs. The command runs on a new thread so the
				// click handler does not wait for it.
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
		// The buttons only send the command; the image and isTurnOn follow once a status report
		// arrives.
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
		// -1 is treated as no value for each reading, so a report carrying one attribute updates
		// only its own view.
		int power = API.getPowerCallBack(endpoint, attribute);
		if(power != -1){
			tvPower.setText(power+"");
		}
		int current= API.getCurrentCallBack(endpoint, attribute);
		if(current!= -1){
			tvCurrent.setText(current+"");
		}
		int voltage= API.getVoltageCallBack(endpoint, attribute);
		if(voltage!= -1){
			tvVoltage.setText(voltage+"");
		}
		float energy = API.getEnergyCallBack(endpoint, attribute);
		if(energy!= -1){
			tvEnergy.setText(energy+"");
		}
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
