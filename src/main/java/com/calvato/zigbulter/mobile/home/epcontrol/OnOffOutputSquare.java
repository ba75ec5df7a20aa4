/*
 * Tile for a switched output that also shows energy readings. The constructor sets the toggle from
 * the OnOffOutput model and subscribes to attribute changes. onChange applies on/off, power,
 * current, voltage and energy from each attribute, using -1 as "no reading". A tap flips the
 * toggle and sends TurnOn or TurnOff on a new thread.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.view.View;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.home.epcontrol.common.EnergyDeviceSquare;

public class OnOffOutputSquare extends EnergyDeviceSquare implements View.OnClickListener,OnZBAttributeChangeListener{
	private EndPointData endpoint = null;
	public OnOffOutputSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		OnOffOutput ool =(OnOffOutput) endpoint.getDevparam();
		// A status that is neither ON nor OFF keeps the inherited default.
		int status = ool.getM_status();
		if(status == OnOffStatus.ON.getValue()){
			setYes(true);
		}else if(status == OnOffStatus.OFF.getValue()){
			setYes(false);
		}
		OnOffOutput oo = (OnOffOutput)endpoint.getDevparam();
		String id = oo.getNode().getModelID();
		MessageReceiver.addAttributeChangeListeners(this);
	}
	
	@Override
	public void onChange(ZBAttribute attribute) {
		// Each attribute is checked by all five extractors. For example, a power-only attribute
		// yields no on/off status and -1 for current, voltage and energy, so only setTextKW runs.
		OnOffStatus s = API.getOnOffStatusCallBack(endpoint, attribute);
		if (s == OnOffStatus.OFF) {
			setYes(false);
		}else if(s == OnOffStatus.ON)
		setYes(true);
		
		int power = API.getPowerCallBack(endpoint, attribute);
		if (power != -1) {
			setTextKW(power);
		}
		
		int current = API.getCurrentCallBack(endpoint, attribute);
		if (current != -1) {
			setTextA(current);
		}
		
		int voltage = API.getVoltageCallBack(endpoint, attribute);
		if (voltage != -1) {
			setTextV(voltage);
		}
		
		float energy = API.getEnergyCallBack(endpoint, attribute);
		if (energy != -1) {
			setTextKWH(energy);
		}
	}

	@Override
	public void onClick(View arg0) {}
	
	@Override
	public void OnIconClick(View v) {
		 // The toggle changes before the command is sent. A failed TurnOn or TurnOff leaves it
		 // flipped until the next on/off attribute.
		 if(!isYes){
			 setYes(true);
			 new Thread(){
					@Override
					public void run() {
						API.TurnOn(endpoint);
					}
				}.start();
		 }else{
			 setYes(false);
			 new Thread(){
					@Override
					public void run() {
						API.TurnOff(endpoint);
					}
				}.start();
		 }
	}
}
