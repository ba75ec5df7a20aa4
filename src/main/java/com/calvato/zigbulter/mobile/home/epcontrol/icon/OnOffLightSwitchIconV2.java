/*
 * Shows a fixed light-switch drawable when loadCustomIcon returns false; it ignores attribute
 * changes and always reports the ".png" suffix.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class OnOffLightSwitchIconV2 extends CustomIconV2 {
	private EndPointData endpoint;

    /**
     * 自定义图标布局构造函数
     * 
     * @param context
     * @param endpoint
     */
    public OnOffLightSwitchIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		
		if (!loadCustomIcon()) {
			setImageResource(R.drawable.dev_mng_onofflight_switch);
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
