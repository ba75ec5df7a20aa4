/*
 * Icon for a level control switch; when no custom icon loads, Z825S endpoints take the first
 * drawable of the array that Z825Utils builds from model ID and EP, and all others get the generic
 * level-switch drawable.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.LevelControlSwitch;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.Z825Utils;

public class LevelControlSwitchIcon extends CustomIcon {

	private EndPointData endpoint;

	public LevelControlSwitchIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		if (!loadCustomIcon()) {
			LevelControlSwitch dl = (LevelControlSwitch) endpoint.getDevparam();
			if(Z825Utils.isZ825SIconCheck(endpoint)){
				// Index 0 of the returned array is the drawable used for the icon.
				setImageResource(Z825Utils.z825SdimmableIcon(dl.getNode().getModelID(),dl.getEp())[0]);
			}else{
				setImageResource(R.drawable.dev_mng_level_control_switch);
			}
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	protected String getCustomIconName() {
		return ".png";
	}
}
