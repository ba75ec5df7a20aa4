/*
 * Picks a zone icon by matching the node's model ID against prefix lists, where the first match
 * wins. The order is water, then the Z308 prefix, then fire, burglar, emergency and panic;
 * anything else gets the burglar drawable. getCustomIconName applies the same lists, except for
 * Z308 and panic, to choose a suffix, and it also sets the matching built-in drawable.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IASZoneIcon extends CustomIcon {

	private EndPointData endpoint;
	private Context context;

	/**
	 * Each entry is a prefix tested with startsWith, so "Z311W" also matches "Z311W2".
	 */
	static String[] water = new String[] { "Z801WLS", "Z311W" };
	static String[] fire = new String[] { "ZA01A", "ZA01B", "ZA01C", "ZA01D",
			"ZA02R", "ZA02E" };
	static String[] burglar = new String[] { "Z302E", "Z311E", "Z801E",
			"Z302A", "Z302C", "Z311C", "Z311A", "Z302J", "Z801TXB", "ZB01A",
			"ZB11A", "ZB11C","ZB01C" };
	static String[] emergency = new String[] { "Z306A", "Z306B", "Z308E",
			"Z306C", "Z306D", "Z307E" };
	static String[] pannic = new String[] { "Z302D", "ZB02I"};

	public IASZoneIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		this.context = context;

		if (!loadCustomIcon()) {
			String modelid = Utils.getZBNode(endpoint).getModelID();
			if (isThisType(modelid, water)) {
				setImageResource(R.drawable.dev_mng_water_icon);
			} else if (modelid.startsWith("Z308")) {
				setImageResource(R.drawable.adv_notification_panic_button);
			} else if (isThisType(modelid, fire)) {
				setImageResource(R.drawable.d0402_s_fire_arm_icon);
			} else if (isThisType(modelid, burglar)) {
				setImageResource(R.drawable.d0402_s_burglar_arm_icon);
			} else if (isThisType(modelid, emergency)) {
				setImageResource(R.drawable.d0402_s_emer_arm_icon);
			} else if (isThisType(modelid, pannic)) {
				setImageResource(R.drawable.ep_control_panic_button);
			} else {
				setImageResource(R.drawable.d0402_s_burglar_arm_icon);
			}
		}
	}

	/**
	 * Returns true on the first prefix match and false for an empty list, for example "Z302E1"
	 * against burglar matches "Z302E".
	 */
	public boolean isThisType(String modelid, String[] type) {
		boolean res = false;
		for (String typeItem : type) {
			if (modelid.startsWith(typeItem)) {
				res = true;
				break;
			}
		}
		return res;
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	protected String getCustomIconName() {

		// Unlike the constructor, a "Z308E" model reaches the emergency branch here and returns
		// "_emergency.png". Panic models fall through to ".png" without any drawable being set.
		String modelid = Utils.getZBNode(endpoint).getModelID();
		if (isThisType(modelid, water)) {
			setImageResource(R.drawable.dev_mng_water_icon);
			return "_waterarm.png";
		} else if (isThisType(modelid, fire)) {
			setImageResource(R.drawable.d0402_s_fire_arm_icon);
			return "_firearm.png";
		} else if (isThisType(modelid, burglar)) {
			setImageResource(R.drawable.d0402_s_burglar_arm_icon);
			return "_burglararm.png";
		} else if (isThisType(modelid, emergency)) {
			setImageResource(R.drawable.d0402_s_emer_arm_icon);
			return "_emergency.png";
		}

		return ".png";
	}
}
