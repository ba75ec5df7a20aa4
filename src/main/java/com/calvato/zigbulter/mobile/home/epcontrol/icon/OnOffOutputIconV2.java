/*
 * Shows an on or off drawable for an on/off output endpoint. The constructor picks the drawable
 * pair by exact model ID, reads the integer status, and draws the default only when loadCustomIcon
 * returns false. Attribute callbacks store the new status and repeat that step. getCustomIconName
 * maps the stored integer to a suffix.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class OnOffOutputIconV2 extends CustomIconV2 {
	private EndPointData endpoint;
	private int onImageId = R.drawable.v2_d0009_s2_on;
	private int offImageId = R.drawable.v2_d0009_s2_off;
	
	private boolean res = false;
	/**
	 * Holds the raw status value compared against OnOffStatus values; it is set before each
	 * loadCustomIcon call.
	 */
	private int status = 0;
	
    /**
     * 自定义图标布局构造函数
     */
    public OnOffOutputIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		
		OnOffOutput ool = (OnOffOutput) endpoint.getDevparam();
		String modelId = ool.getNode().getModelID();
		// Matching uses equals, so only exact IDs change the pair: "Z817CE3R" gets the top icons,
		// and every other model keeps the defaults.
		if (modelId.equals("Z803E3R")) {
			onImageId = R.drawable.v2_d0009_s2_on;
			offImageId = R.drawable.v2_d0009_s2_off;
		} else if (modelId.equals("Z817CE3R")) {
			onImageId = R.drawable.v2_icon_top_on;
			offImageId = R.drawable.v2_icon_top_off;
		}

		status = ((OnOffOutput) endpoint.getDevparam()).getM_status();
		res = loadCustomIcon();
        if (!res) {
            // Set first so that a status matching neither ON nor OFF still shows the off drawable.
            this.setImageResource(offImageId);
            if (status == OnOffStatus.ON.getValue()) {
                this.setImageResource(onImageId);
            } else if (status == OnOffStatus.OFF.getValue()) {
                this.setImageResource(offImageId);
            }
        }
	}
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// OnOff属性值的回调
		OnOffStatus status = API.getOnOffStatusCallBack(endpoint, attribute);
		this.status = status.getValue();
		if (status == OnOffStatus.ON) {
			res = loadCustomIcon();
            if (!res) {
            	this.setImageResource(onImageId);
            }
		} else if (status == OnOffStatus.OFF) {
			res = loadCustomIcon();
            if (!res) {
            	this.setImageResource(offImageId);
            }
		}
	}


	@Override
	protected String getCustomIconName() {
		String s;
		if (status == OnOffStatus.ON.getValue()) {
			s = "_on.png";
		} else if (status == OnOffStatus.OFF.getValue()) {
			s = "_off.png";
		} else {
			s = ".png";
		}
		return s;
	}

}
