/*
 * Presents an on/off output endpoint as a toggle plus a power reading. The constructor reads the
 * status and power from the cached OnOffOutput model. It hides the power text and its unit label
 * unless the node's model ID is one of two listed values. Clicks flip the toggle and send TurnOn
 * or TurnOff on a background thread. Attribute reports update the toggle and, when they carry a
 * power value, the power text.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;

public class OnOffOutputItem extends CustomItem implements View.OnClickListener{

	private EndPointData endpoint=null;
	private ToggleView tgvOnOff=null;
	private TextView tvPower=null;
	private TextView tv1=null;
	
	public OnOffOutputItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint=endpoint;
		LayoutInflater.from(context).inflate(R.layout.mainspoweroutlet_item, this, true);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) );
		tgvOnOff=(ToggleView)findViewById(R.id.tgvOnOff);
		int status = ((OnOffOutput)endpoint.getDevparam()).getM_status();
		if(status==OnOffStatus.ON.getValue()){
			tgvOnOff.setYes(true);
		}else if(status==OnOffStatus.OFF.getValue()){
			tgvOnOff.setYes(false);
		}
		tvPower=(TextView)findViewById(R.id.tvPower);
		// Concatenating with "" turns the numeric power into its decimal text.
		tvPower.setText(((OnOffOutput)endpoint.getDevparam()).getPower()+"");
		tv1=(TextView)findViewById(R.id.tv1);
		//不显示功耗
		OnOffOutput outLightLevelImpl = (OnOffOutput) endpoint.getDevparam();
		// A null model ID would throw NullPointerException at the equals calls below.
		String modelID = outLightLevelImpl.getNode().getModelID();
		// Only these two exact IDs keep the power row visible; every other model hides both views.
		if(!modelID.equals("Z803E3R") && !modelID.equals("Z817CE3R"))
		{
			tvPower.setVisibility(View.GONE);
			tv1.setVisibility(View.GONE);
		}
		tgvOnOff.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tgvOnOff) {
			if(!tgvOnOff.isYes){
				tgvOnOff.setYes(true);
				new Thread(){
					public void run(){
						API.TurnOn(OnOffOutputItem.this.endpoint);
					};
				}.start();
			}else{
				tgvOnOff.setYes(false);
				new Thread(){
					public void run(){
						API.TurnOff(OnOffOutputItem.this.endpoint);
					};
				}.start();
			}
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		OnOffStatus status = API.getOnOffStatusCallBack(endpoint, attribute);
		if(status==OnOffStatus.OFF){
			tgvOnOff.setYes(false);
		}else if(status==OnOffStatus.ON){
			tgvOnOff.setYes(true);
		}
		// A result of -1 is skipped, leaving the last power text in place.
		int power = API.getPowerCallBack(endpoint, attribute);
		if(power!=-1){
			tvPower.setText(power+"");
		}
	}
	
}
