/*
 * Presents an on/off light endpoint as a toggle. The constructor sets the toggle from the cached
 * status integer. A click flips the toggle at once and sends TurnOn or TurnOff on a new thread,
 * which keeps the network call off the UI thread. Attribute reports then set the toggle to the
 * reported state, which can overrule that immediate flip.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffLight;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;

public class OnOffLightItem extends CustomItem implements View.OnClickListener{

	private EndPointData endpoint=null;
	private ToggleView tgvOnOff=null;
	
	public OnOffLightItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint=endpoint;
		LayoutInflater.from(context).inflate(R.layout.onoff_item, this, true);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) );
		tgvOnOff=(ToggleView)findViewById(R.id.tgvOnOff);
		tgvOnOff.setOnClickListener(this);
		int status = ((OnOffLight)endpoint.getDevparam()).getM_status();
		// A status matching neither the ON nor the OFF value leaves the toggle in its layout
		// default.
		if(status==OnOffStatus.ON.getValue()){
			tgvOnOff.setYes(true);
		}else if(status==OnOffStatus.OFF.getValue()){
			tgvOnOff.setYes(false);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tgvOnOff) {
			// The state is read before flipping, so a toggle that is off means the user asked to
			// turn the light on.
			if(!tgvOnOff.isYes){
				tgvOnOff.setYes(true);
				new Thread(){
					public void run(){
						API.TurnOn(OnOffLightItem.this.endpoint);
					};
				}.start();
			}else{
				tgvOnOff.setYes(false);
				new Thread(){
					public void run(){
						API.TurnOff(OnOffLightItem.this.endpoint);
					};
				}.start();
			}
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// An unrecognised status leaves the toggle as it is.
		OnOffStatus status = API.getOnOffStatusCallBack(endpoint, attribute);
		if(status==OnOffStatus.OFF){
			tgvOnOff.setYes(false);
		}else if(status==OnOffStatus.ON){
			tgvOnOff.setYes(true);
		}
	}
}
