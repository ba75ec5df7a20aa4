/*
 * Shows a fixed play drawable for a shade endpoint at construction. Attribute changes are passed
 * to API.getLevelCallBack without changing the image. getCustomIconName builds its suffix from the
 * level field, which stays 0 in this class and so gives "_level0.png".
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class ShadeIconV2 extends CustomIconV2 {
	private EndPointData endpoint;
	private boolean res = false;
	private int level = 0;
	
	public ShadeIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		Shade shade = ((Shade)endpoint.getDevparam());
		shade.getM_shadelevel();
		setImageResource(R.drawable.v2_device_control_play);
	}
	
	/** 根据窗帘的等级状态来显示不同的状态图片 */
	public void setImageByLevel() {
		// Stores whether loadCustomIcon succeeded; nothing else is drawn here when it fails.
		res = loadCustomIcon();
        if (res) {
        }
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		API.getLevelCallBack(endpoint, attribute);
		
	}
	
	private void changeLevel(int level) {
		
	}

	@Override
	protected String getCustomIconName() {
		return "_level"+level+".png";
	}

}
