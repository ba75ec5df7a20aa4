/*
 * Shows an on or off drawable for an on/off light. The constructor converts the light's integer
 * status into an OnOffStatus, then draws the default on or off drawable if loadCustomIcon returns
 * false. Attribute callbacks store the new status from API.getOnOffStatusCallBack and repeat the
 * same step. getCustomIconName maps the stored status to a suffix.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffLight;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class OnOffLightIconV2 extends CustomIconV2 {
	private EndPointData endpoint;
	private boolean res = false;
	
	OnOffStatus status = null;

    /**
     * 自定义图标布局构造函数
     * 
     * @param context
     * @param endpoint
     */
    public OnOffLightIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		
		// This local int shadows the status field. A value matching neither ON nor OFF leaves the
		// field null, which gives the ".png" suffix and sets no drawable.
		int status = ((OnOffLight) endpoint.getDevparam()).getM_status();
		if (status == OnOffStatus.ON.getValue()) {
			this.status = OnOffStatus.ON;
		} else if (status == OnOffStatus.OFF.getValue()) {
			this.status = OnOffStatus.OFF;
		}
		
		res = loadCustomIcon();
        if (!res) {
        	if (status == OnOffStatus.ON.getValue()) {
        		this.setImageResource(R.drawable.v2_dev_mng_onofflight_on);
        	} else if (status == OnOffStatus.OFF.getValue()) {
        		this.setImageResource(R.drawable.v2_dev_mng_onofflight_off);
        	}
        }

    }

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// OnOff属性值的回调
		this.status = API.getOnOffStatusCallBack(endpoint, attribute);
		// The field is updated before the check, so the suffix follows the latest callback even
		// when the value is neither ON nor OFF.
		if (status == OnOffStatus.ON) {
			res = loadCustomIcon();
            if (!res) {
            	this.setImageResource(R.drawable.v2_dev_mng_onofflight_on);
            }
		} else if (status == OnOffStatus.OFF) {
			res = loadCustomIcon();
            if (!res) {
            	this.setImageResource(R.drawable.v2_dev_mng_onofflight_off);
            }
		}
	}
	
	@Override
	protected String getCustomIconName() {
		String s;
		if (status == OnOffStatus.ON) {
			s = "_on.png";
		} else if (status == OnOffStatus.OFF) {
			s = "_off.png";
		} else {
			s = ".png";
		}
		return s;
	}

}
