/*
 * Tile for a wall outlet that combines an on/off toggle with energy readings shown by
 * EnergyDeviceSquare. The constructor sets the toggle from the MainsPowerOutlet model and
 * subscribes to attribute changes. onChange tests every incoming attribute against five
 * extractors, for on/off, power, current, voltage and energy. A tap flips the toggle at once and
 * sends the command on a new thread.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;
import com.calvato.zigbulter.mobile.home.epcontrol.common.EnergyDeviceSquare;

/**
 * 墙壁插座
 *
 */
public class MainsPowerOutletSquare extends EnergyDeviceSquare implements OnZBAttributeChangeListener{
	private EndPointData endpoint = null;
	private LinearLayout lLOnOff;
	
	public MainsPowerOutletSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
    	MainsPowerOutlet mpo =(MainsPowerOutlet) endpoint.getDevparam();
    	// A status that is neither ON nor OFF leaves the toggle in its inherited default.
    	int status = mpo.getOnOffstatus();
    	if(status == OnOffStatus.ON.getValue()){
    		setYes(true);
    	}else if(status == OnOffStatus.OFF.getValue()){
    		setYes(false);
    	}
    	TextView tv1 = (TextView)findViewById(R.id.tv1);
    	CustomDiaglog.isLoadElectricalView(endpoint);
    	
    	MessageReceiver.addAttributeChangeListeners(this);
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		OnOffStatus s = API.getOnOffStatusCallBack(endpoint, attribute);
		if (s == OnOffStatus.ON) {
			setYes(true);
		} else if (s == OnOffStatus.OFF) {
			setYes(false);
		}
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
		
		// The float result is compared with -1 the same way as the integer readings.
		float energy = API.getEnergyCallBack(endpoint, attribute);
		if (energy != -1) {
			setTextKWH(energy);
		}
	}
	
    @Override
	public void OnIconClick(View v) {
		 // The toggle changes before the command is sent, and nothing here reverts it if TurnOn or
		 // TurnOff fails. Only a later on/off attribute corrects it. The commands run on their own
		 // threads so the caller is not blocked.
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
