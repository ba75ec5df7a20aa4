/*
 * Shows an infrared endpoint's icon by reading the IR type from the endpoint's device parameters
 * and choosing one of six bundled drawables. Attribute changes are ignored, and no custom image is
 * ever loaded.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class CustomIRIconV2 extends CustomIconV2 {

	public CustomIRIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		// The cast assumes the device parameter object is a CustomIR; any other type throws
		// ClassCastException in the constructor.
		CustomIR cir = (CustomIR) endpoint.getDevparam();
		int irtype = cir.getIrType();
		setImage(irtype);
	}

	@Override
	protected String getCustomIconName() {
		return "";
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

	public void setImage(int irtype) {
		// Values 0 through 5 each map to their own drawable. Any other value leaves the current
		// image unchanged, which right after construction means no image.
		if (irtype == 0) {
			setImageResource(R.drawable.v2_ir_icon_0);
		} else if (irtype == 1) {
			setImageResource(R.drawable.v2_ir_icon_1);
		} else if (irtype == 2) {
			setImageResource(R.drawable.v2_ir_icon_2);
		} else if (irtype == 3) {
			setImageResource(R.drawable.v2_ir_icon_3);
		} else if (irtype == 4) {
			setImageResource(R.drawable.v2_ir_icon_4);
		} else if (irtype == 5) {
			setImageResource(R.drawable.v2_ir_icon_5);
		}
	}
}
