/*
 * Shows an on or off drawable for a pump endpoint. The constructor reads the on/off status through
 * Utils.getOnOffStatus, keeps it as an OnOffStatus, and draws the default pump drawable only when
 * loadCustomIcon returns false. Attribute callbacks store the value from
 * API.getOnOffStatusCallBack and repeat that step. getCustomIconName maps the stored status to a
 * suffix.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class PumpIconV2 extends CustomIconV2 {
	private EndPointData endpoint;
	private boolean res = false;
	
	OnOffStatus status = null;
	
    /**
     * 自定义图标布局构造函数
     * 
     * @param context
     * @param endpoint
     */
    public PumpIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;

        // Compared as integer values; a value matching neither ON nor OFF leaves status null and
        // sets no drawable.
        int pumpstatus = Utils.getOnOffStatus(endpoint).getValue();
        if (pumpstatus == OnOffStatus.ON.getValue()) {
            status = OnOffStatus.ON;
        } else if (pumpstatus == OnOffStatus.OFF.getValue()) {
            status = OnOffStatus.OFF;
        }

        res = loadCustomIcon();
        if (!res) {
        	 if (pumpstatus == OnOffStatus.ON.getValue()) {
             	this.setImageResource(R.drawable.v2_d0303_s_on);
             } else if (pumpstatus == OnOffStatus.OFF.getValue()) {
             	this.setImageResource(R.drawable.v2_d0303_s_off);
             }
        }
    }

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// OnOff属性值的回调
		this.status = API.getOnOffStatusCallBack(endpoint, attribute);
		if (status == OnOffStatus.ON) {
			res = loadCustomIcon();
            if (!res) {
            	this.setImageResource(R.drawable.v2_d0303_s_on);
            }
		} else if (status == OnOffStatus.OFF) {
			res = loadCustomIcon();
            if (!res) {
            	this.setImageResource(R.drawable.v2_d0303_s_off);
            }
		}
	}
	
	@Override
	protected String getCustomIconName() {
		String s;
		// A null status, as when neither case matched in the constructor, gives the plain ".png"
		// suffix.
		if (status != null) {
			if (status == OnOffStatus.ON) {
				s = "_on.png";
			} else if (status == OnOffStatus.OFF) {
				s = "_off.png";
			} else {
				s = ".png";
			}
		} else {
			s = ".png";
		}
		return s;
	}

}
