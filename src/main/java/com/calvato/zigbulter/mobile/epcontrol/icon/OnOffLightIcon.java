/*
 * Draws an on/off light endpoint as a lit or unlit bulb, trying a custom icon first and falling
 * back to built-in drawables. The state comes from the OnOffLight model at construction and from
 * on/off attribute reports afterwards.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffLight;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class OnOffLightIcon extends CustomIcon {

	public OnOffLightIcon(Context context, EndPointData endpointData) {
		super(context, endpointData);

		this.endpoint = endpointData;

		// The raw int is mapped to the enum before loadCustomIcon so the custom name carries _on
		// or _off; a value matching neither leaves status null, which gives ".png" and sets no
		// fallback image.
		int status1 = ((OnOffLight) endpoint.getDevparam()).getM_status();

		if (status1 == OnOffStatus.ON.getValue()) {
			status = OnOffStatus.ON;

		} else if (status1 == OnOffStatus.OFF.getValue()) {
			status = OnOffStatus.OFF;

		}

		res = loadCustomIcon();
		if (!res) {
			if (status1 == OnOffStatus.ON.getValue()) {
				setImageResource(R.drawable.dev_mng_onlight);

			} else if (status1 == OnOffStatus.OFF.getValue()) {
				setImageResource(R.drawable.dev_mng_offlight);
			}
		}

	}

	private boolean res = false;

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// status is overwritten even when the report maps to neither ON nor OFF; in that case the
		// image stays as it was.
		status = API.getOnOffStatusCallBack(endpoint, attribute);
		if (status == OnOffStatus.ON) {
			res = loadCustomIcon();
			if (!res)
				setImageResource(R.drawable.dev_mng_onlight);
		} else if (status == OnOffStatus.OFF) {
			res = loadCustomIcon();
			if (!res)
				setImageResource(R.drawable.dev_mng_offlight);
		}

	}

	@Override
	protected String getCustomIconName() {
		return status == OnOffStatus.ON ? "_on.png"
				: status == OnOffStatus.OFF ? "_off.png" : ".png";
	}

	private EndPointData endpoint;
	OnOffStatus status = null;

}
