/*
 * Gives a range-extender endpoint a fixed icon, chosen once at construction. A custom icon is used
 * if one loads; otherwise model Z725CE3R, or endpoint "02" of Z725CDE3R, gets the soil-humidity
 * drawable and everything else gets the range-extender drawable.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class RangeExtenderIcon extends CustomIcon {

	public RangeExtenderIcon(Context context, EndPointData endpointData) {
		super(context, endpointData);

		this.endpoint = endpointData;

		if (!loadCustomIcon()) {

			// getModelId's result is dereferenced, so it must not be null.
			if (Utils.getModelId(endpoint).equals("Z725CE3R")
					|| (Utils.getModelId(endpoint).equals("Z725CDE3R") && Utils.getEP(endpoint).equals("02"))) {
				setImageResource(R.drawable.adv_soil_humidity);
			} else {
				setImageResource(R.drawable.dev_mng_range_extender);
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

	private EndPointData endpoint;

}
