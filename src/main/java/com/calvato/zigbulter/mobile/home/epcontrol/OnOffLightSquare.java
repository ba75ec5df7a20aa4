/*
 * Tile that shows and toggles an on/off light. The constructor sets the toggle from the OnOffLight
 * model and subscribes to attribute changes. onChange follows on/off reports. A tap flips the
 * toggle first and then sends TurnOn or TurnOff on a new thread.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.view.View;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffLight;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.home.epcontrol.common.NormalDeviceSquare;

public class OnOffLightSquare extends NormalDeviceSquare  implements OnZBAttributeChangeListener{
	private EndPointData endpoint = null;
	public OnOffLightSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		OnOffLight ool =(OnOffLight) endpoint.getDevparam();
		// A status other than ON or OFF leaves the inherited default.
		int status = ool.getM_status();
		if(status == OnOffStatus.ON.getValue()){
			setYes(true);
		}else if(status == OnOffStatus.OFF.getValue()){
			setYes(false);
		}
		MessageReceiver.addAttributeChangeListeners(this);
	}

	@Override
	public int getSpace() {
		return 11;
	}
	
	@Override
	public void onChange(ZBAttribute attribute) {
		// Only OFF and ON change the toggle. A null or other result, for attributes that are not
		// on/off reports, is ignored.
		OnOffStatus s = API.getOnOffStatusCallBack(endpoint, attribute);
		if (s == OnOffStatus.OFF) {
			setYes(false);
		}else if(s == OnOffStatus.ON)
		setYes(true);
	}
	
	@Override
	public void OnIconClick(View v) {
		 // The inherited isYes flag chooses the command. The display is flipped before the command
		 // and is only corrected by a later on/off report if the command fails.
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
