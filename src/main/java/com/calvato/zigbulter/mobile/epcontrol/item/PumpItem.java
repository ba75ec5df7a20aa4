/*
 * Presents a pump endpoint as a toggle that starts or stops watering. The initial state comes from
 * Utils.getOnOffStatus rather than from a cast of the device model. A click flips the toggle
 * immediately and sends StartWatering or StopWatering on a new thread. On/off attribute reports
 * then set the toggle to the reported state.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.utils.Utils;

public class PumpItem extends CustomItem{

	private EndPointData endpoint=null;
	private ToggleView tgvOnOff;
	private boolean isTurnOn=false;
	public PumpItem(Context context, EndPointData endpoint) {
		super(context);
		tgvOnOff=null;
		this.endpoint=endpoint;
		// This is the same layout the on/off light item uses, so the toggle id is shared.
		LayoutInflater.from(context).inflate(R.layout.onoff_item, this, true);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tgvOnOff=(ToggleView)findViewById(R.id.tgvOnOff);
		// getOnOffStatus must return a non-null status, or getValue throws.
		int pumpstatus = Utils.getOnOffStatus(endpoint).getValue();
		if(pumpstatus==OnOffStatus.OFF.getValue()){
			tgvOnOff.setYes(false);
		}else if(pumpstatus==OnOffStatus.ON.getValue()){
			tgvOnOff.setYes(true);
		}
		tgvOnOff.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The toggle's state before the flip decides the command: off starts watering, on
				// stops it.
				if(!tgvOnOff.isYes){
					tgvOnOff.setYes(true);
					new Thread(){
						public void run(){
							API.StartWatering(PumpItem.this.endpoint);
						}
					}.start();
				}else {
					tgvOnOff.setYes(false);
					new Thread(){
						public void run(){
							API.StopWatering(PumpItem.this.endpoint);
						}
					}.start();
				}
				
			}
		});
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// Only ON and OFF move the toggle; any other result leaves it unchanged.
		OnOffStatus status = API.getOnOffStatusCallBack(endpoint, attribute);
		if(status==OnOffStatus.ON){
			tgvOnOff.setYes(true);
		}else if(status==OnOffStatus.OFF){
			tgvOnOff.setYes(false);
		}
	}
}
