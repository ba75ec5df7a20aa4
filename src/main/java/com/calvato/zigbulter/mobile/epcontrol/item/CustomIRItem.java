/*
 * Wraps an infrared endpoint in the matching remote-control panel. The IR type in the endpoint's
 * CustomIR parameters, 0 to 5, picks one of six panels, which is added at full size as the only
 * child. Any other type leaves the item empty. Attribute changes are ignored.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.epcontrol.simpleir.ACSimpleIR;
import com.calvato.zigbulter.mobile.epcontrol.simpleir.CustomSimpleIR;
import com.calvato.zigbulter.mobile.epcontrol.simpleir.DVDSimpleIR;
import com.calvato.zigbulter.mobile.epcontrol.simpleir.TVBoxSimpleIR;
import com.calvato.zigbulter.mobile.epcontrol.simpleir.TVSimpleIR;
import com.calvato.zigbulter.mobile.epcontrol.simpleir.TyySimpleIR;

public class CustomIRItem extends CustomItem {

	public CustomIRItem(Context context, EndPointData endpoint) {
		super(context);
		CustomIR cir = (CustomIR) endpoint.getDevparam();
		// MATCH_PARENT in both directions makes the panel fill the full-size area that CustomItem
		// sets by default.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		if (cir.getIrType() == 0) {
			addView(new ACSimpleIR(context, endpoint), lp);
		} else if (cir.getIrType() == 1) {
			addView(new TVSimpleIR(context, endpoint), lp);
		} else if (cir.getIrType() == 2) {
			addView(new TVBoxSimpleIR(context, endpoint), lp);
		} else if (cir.getIrType() == 3) {
			addView(new DVDSimpleIR(context, endpoint), lp);
		} else if (cir.getIrType() == 4) {
			addView(new TyySimpleIR(context, endpoint), lp);
		} else if (cir.getIrType() == 5) {
			addView(new CustomSimpleIR(context, endpoint), lp);
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

}
