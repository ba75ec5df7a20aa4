/*
 * Shows a shade endpoint as one of nine images according to its level. The constructor reads the
 * level from the Shade model, buckets it with changeLevel and draws it with setImageByLevel. Level
 * attribute reports repeat those two steps, except on Z825S devices, which get one fixed image.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;
import android.util.Log;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.Z825Utils;

public class ShadeIcon extends CustomIcon {

	public ShadeIcon(Context context, EndPointData endpointData) {
		super(context, endpointData);

		this.endpoint = endpointData;

		Shade shade = (Shade)endpointData.getDevparam();
		int levelValue = shade.getM_shadelevel();
		// changeLevel must run before setImageByLevel, because both the custom icon name
		// "_levelN.png" and the fallback drawable read the level field.
		changeLevel(levelValue);
		setImageByLevel();
	}

	private boolean res = false;

	private EndPointData endpoint;

	public void setImageByLevel() {
		res = loadCustomIcon();

		if (!res) {
			if (level == 0) {
				setImageResource(R.drawable.d0200_s_r_level0);
			} else if (level == 1)
				setImageResource(R.drawable.d0200_s_r_level1);
			else if (level == 2)
				setImageResource(R.drawable.d0200_s_r_level2);
			else if (level == 3)
				setImageResource(R.drawable.d0200_s_r_level3);
			else if (level == 4)
				setImageResource(R.drawable.d0200_s_r_level4);
			else if (level == 5)
				setImageResource(R.drawable.d0200_s_r_level5);
			else if (level == 6)
				setImageResource(R.drawable.d0200_s_r_level6);
			else if (level == 7)
				setImageResource(R.drawable.d0200_s_r_level7);
			else
				setImageResource(R.drawable.d0200_s_r_level8);
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		int level = API.getLevelCallBack(endpoint, attribute);
		// -1 means the report carried no level. On the Z825S path the level field is not updated
		// and no custom icon is tried.
		if (level != -1) {
			if (Z825Utils.isZ825SIconCheck(endpoint)) {
				int[] iconIds = Z825Utils.z825SshadeIcon();
				setImageResource(iconIds[0]);

			} else {
				changeLevel(level);
				setImageByLevel();
			}
			Log.d("msg", "level:" + level);
		}

	}

	private int level = 0;

	// maps the raw shade level (0-255) onto the nine icon steps 0-8
	private void changeLevel(int le) {
		// Buckets are 36 wide: 100 falls in 73..108 and gives 3, 254 gives 7, and 8 needs a value
		// of 255 or more. Zero or negative gives 0.
		if (le <= 0) {
			level = 0;
		} else if (le <= 36)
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
		else if (le < 255)
			level = 7;
		else
			level = 8;
	}

	@Override
	protected String getCustomIconName() {
		return "_level" + level + ".png";
	}
}
