/*
 * Tile for a water pump. The indicator is set through the inherited setYes1, first from
 * Utils.getOnOffStatus and then from on/off attribute reports. A tap sends StartWatering or
 * StopWatering on a new thread, chosen by the inherited isYes flag, and does not change the
 * indicator itself. The indicator follows the device's later report.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.view.View;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.home.epcontrol.common.NormalDeviceSquare;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 水泵
 */
public class PumpSquare extends NormalDeviceSquare  implements OnZBAttributeChangeListener{
	private EndPointData endpoint = null;
	private boolean isTurnOn = false;
	private Context context;

	public PumpSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		this.context = context;
		initStatus();
		MessageReceiver.addAttributeChangeListeners(this);
	}

	private void initStatus() {
		// Values other than ON and OFF leave the indicator as constructed.
		int pumpstatus = Utils.getOnOffStatus(endpoint).getValue();
		if(pumpstatus == OnOffStatus.ON.getValue()){
			setYes1(true);
		}else if(pumpstatus == OnOffStatus.OFF.getValue()){
			setYes1(false);
		}
	}

	@Override
	public int getSpace() {
		return 11;
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		// A null or other status, for attributes that are not on/off reports, leaves the indicator
		// unchanged.
		OnOffStatus s = API.getOnOffStatusCallBack(endpoint, attribute);
		if (s == OnOffStatus.OFF) {
			setYes1(false);
		}else if(s == OnOffStatus.ON)
		setYes1(true);
	}
	
	@Override
	public void OnIconClick(View v) {
		 // Unlike the light and outlet tiles, nothing is set locally before the command. The
		 // indicator only moves when the pump reports its new on/off state.
		 if(!isYes){
			 new Thread(){
					@Override
					public void run() {
						API.StartWatering(endpoint);
					}
				}.start();
		 }else{
			 new Thread(){
					@Override
					public void run() {
						API.StopWatering(endpoint);
					}
				}.start();
		 }
	}
}
