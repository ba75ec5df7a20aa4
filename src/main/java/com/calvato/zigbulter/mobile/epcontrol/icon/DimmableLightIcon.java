/*
 * Shows a dimmable light with one of nine drawables, level0 to level8, derived from its light
 * level. The constructor buckets the level stored in the DimmableLight parameters and draws; each
 * later attribute change supplies a new level and triggers a redraw. A named custom picture
 * replaces the drawables and gets a per-level suffix.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class DimmableLightIcon extends CustomIcon {

	private boolean res = false;
	private EndPointData endpoint = null;
	/**
	 * Holds a bucket from 0 to 8, set by changeLevel and read by both the drawable choice and the
	 * custom suffix.
	 */
	private int level = 0;

	public DimmableLightIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;

		// Requires an endpoint whose device parameter is a DimmableLight.
		DimmableLight dl = (DimmableLight) endpoint.getDevparam();
		changeLevel(dl.getM_lightlevel());

		setImageByLevel();
	}

	public void setImageByLevel() {
		// loadCustomIcon reads the level-based suffix, so level must already be updated before
		// this call.
		res = loadCustomIcon();
		if (!res) {
			if (level == 0) {
				setImageResource(R.drawable.d0101_s_level0);
			} else if (level == 1) {
				setImageResource(R.drawable.d0101_s_level1);
			} else if (level == 2) {
				setImageResource(R.drawable.d0101_s_level2);
			} else if (level == 3) {
				setImageResource(R.drawable.d0101_s_level3);
			} else if (level == 4) {
				setImageResource(R.drawable.d0101_s_level4);
			} else if (level == 5) {
				setImageResource(R.drawable.d0101_s_level5);
			} else if (level == 6) {
				setImageResource(R.drawable.d0101_s_level6);
			} else if (level == 7) {
				setImageResource(R.drawable.d0101_s_level7);
			} else{
				setImageResource(R.drawable.d0101_s_level8);
			}
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		int le = API.getLevelCallBack(endpoint, attribute);
		// A result of -1 is skipped, which leaves both the level and the image unchanged.
		if (le != -1) {
			changeLevel(le);
			setImageByLevel();
		}
	}

	private void changeLevel(int le) {
		// Uses buckets of 36: 0 or less gives 0, 1–36 gives 1, and so on up to 217–252, which
		// gives 7; anything above 252 gives 8. For example, 100 falls in 73–108, so the level is
		// 3.
		if (le <= 0) {
			level = 0;
		} else if (le <= 36) {
			level = 1;
		} else if (le <= 72) {
			level = 2;
		} else if (le <= 108) {
			level = 3;
		} else if (le <= 144) {
			level = 4;
		} else if (le <= 180) {
			level = 5;
		} else if (le <= 216) {
			level = 6;
		} else if (le <= 252) {
			level = 7;
		} else{
			level = 8;
		}
	}

	@Override
	protected String getCustomIconName() {
		return "_level" + level + ".png";
	}

}
