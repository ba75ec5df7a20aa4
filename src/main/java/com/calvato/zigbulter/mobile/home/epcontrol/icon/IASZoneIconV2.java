/*
 * Picks an icon for an IAS zone endpoint from its node's model ID when loadCustomIcon returns
 * false. The model ID is prefix-matched against five static lists in a fixed order (water, fire,
 * burglar, emergency, panic), and the first list that matches chooses the drawable. A model that
 * matches none of them gets the burglar icon. getCustomIconName repeats the same lookup to return
 * a file suffix, and it also sets the matching drawable as it goes.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IASZoneIconV2 extends CustomIconV2 {
	private EndPointData endpoint;
	private Context context;

    /**
     * Each entry is a model ID prefix, not a full ID; a model belongs to a type when its ID starts
     * with any entry in that list.
     */
    static String[] water = {"Z801WLS", "Z311W"};
    static String[] fire = {"ZA01A", "ZA01B", "ZA01C", "ZA01D", "ZA02R", "ZA02E"};
    static String[] burglar = {"Z302E", "Z311E", "Z801E", "Z302A", "Z302C", "Z311C", "Z311A", "Z302J", "Z801TXB", "ZB01A", "ZB11A", "ZB11C", "ZB01C"};
    static String[] emergency = {"Z306A", "Z306B", "Z308E", "Z306C", "Z306D", "Z307E", "ZB02I"};
    static String[] pannic = {"Z302D"};

	public IASZoneIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		this.context = context;
		if (!loadCustomIcon()) {
			// The order of checks decides the type, because the first list that matches wins; for
			// example "Z311W1" starts with "Z311W" and is shown as water before the burglar
			// prefixes such as "Z311E" are tried.
			String modelId = Utils.getZBNode(endpoint).getModelID();
		    if (isThisType(modelId, water)) {
		        setImageResource(R.drawable.dev_mng_water_icon);
		    } else if (isThisType(modelId, fire)) {
		        setImageResource(R.drawable.d0402_s_fire_arm_icon);
		    } else if (isThisType(modelId, burglar)) {
		        setImageResource(R.drawable.d0402_s_burglar_arm_icon);
		    } else if (isThisType(modelId, emergency)) {
		        setImageResource(R.drawable.d0402_s_emer_arm_icon);
		    } else if (isThisType(modelId, pannic)) {
		        setImageResource(R.drawable.ep_control_panic_button);
		    } else {
		        setImageResource(R.drawable.d0402_s_burglar_arm_icon);
		    }
		}
	}
	
	/**
	 * Stops at the first entry that modelid starts with and returns true; an empty array gives
	 * false, and a null modelid throws NullPointerException from startsWith.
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
		// Panic models are not checked here, so they fall to the plain ".png" suffix and no
		// drawable is set for them.
		String s = null;
		String modelId = Utils.getZBNode(endpoint).getModelID();
	    if (isThisType(modelId, water)) {
	        setImageResource(R.drawable.dev_mng_water_icon);
	        s = "_waterarm.png";
	    } else if (isThisType(modelId, fire)) {
	        setImageResource(R.drawable.d0402_s_fire_arm_icon);
	        s = "_firearm.png";
	    } else if (isThisType(modelId, burglar)) {
	        setImageResource(R.drawable.d0402_s_burglar_arm_icon);
	        s = "_burglararm.png";
	    } else if (isThisType(modelId, emergency)) {
	        setImageResource(R.drawable.d0402_s_emer_arm_icon);
	        s = "_emergency.png";
	    } else {
	        s = ".png";
	    }
	    return s;
	}

}
