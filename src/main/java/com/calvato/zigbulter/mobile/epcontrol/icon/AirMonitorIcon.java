/*
 * Picks an icon for an air monitor endpoint. It uses a custom picture when the endpoint names one,
 * and otherwise a bundled drawable chosen by model and endpoint number. Attribute changes leave
 * the icon as it is.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class AirMonitorIcon extends CustomIcon {
	public AirMonitorIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);

		if(!loadCustomIcon()){
			if(endpoint != null){
				switchIcon(endpoint);
			}
		}
	}
	
	private void switchIcon(EndPointData endpoint) {
		// Only model IDs starting with ZA06E3R get a drawable here, and other models keep the
		// view's starting image. Endpoints "01", "02" and "03" each have their own drawable, and
		// any other endpoint gets the fallback.
		if(Utils.getZBNode(endpoint).getModelID().startsWith("ZA06E3R")){
			if("03".equals(Utils.getEP(endpoint))){
				setImageResource(R.drawable.za06_air_detector);
			}else if ("02".equals(Utils.getEP(endpoint))){
				setImageResource(R.drawable.za06_voc);
			}else if ("01".equals(Utils.getEP(endpoint))) {
				setImageResource(R.drawable.za06_temp);
			}else{
				setImageResource(R.drawable.d0402_s_burglar_arm_icon);
			}
		}
	}

	@Override
	protected String getCustomIconName() {
		// The suffix is empty, so a custom picture is fetched by its bare name.
		return "";
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		
	}
}
