/*
 * Icon for a dimmable light. It shows a fixed drawable and, on attribute changes, converts the
 * reported level into a bucket from 0 to 8, which becomes the "_levelN.png" custom icon suffix.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class DimmableLightIconV2 extends CustomIconV2 {

	private EndPointData endpoint;
	private boolean res = false;
	private int level = 0;
	public DimmableLightIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		DimmableLight dl = (DimmableLight) endpoint.getDevparam();
		setImageResource(R.drawable.v2_device_control_play);
	}

	@Override
	protected String getCustomIconName() {
		return "_level" + level + ".png";
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// A result of -1 is treated as no level, and the previous bucket stays.
		int le = API.getLevelCallBack(endpoint, attribute);
		if (le != -1) {
			changeLevel(le);
		}
	}

	private void changeLevel(int le) {
		// The buckets are 36 wide: 100 falls into the "<= 108" step and gives level 3, 0 or less
		// gives 0, and anything above 252 gives 8.
		if (le <= 0)
			level = 0;
		else if (le <= 36)
			level = 1;
		else if (le <= 72)
			level = 2;
		else if (le <= 108)
			level = 3;
		else if (le <= 144)
			level = 4;
		else if (le <= 180)
			level = 5;
		else if (le <= 216)
			level = 6;
		else if (le <= 252)
			level = 7;
		else
			level = 8;
	}
}
