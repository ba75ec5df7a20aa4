/*
 * Shows an infrared endpoint with one of six drawables, chosen by the IR type stored in its
 * CustomIR parameters. No custom picture is tried, and attribute changes are ignored.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class CustomIRIcon extends CustomIcon {
	public CustomIRIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);

		// Requires a non-null endpoint whose device parameter is a CustomIR; otherwise the cast or
		// the call fails.
		CustomIR cir = (CustomIR) endpoint.getDevparam();
		int irtype = cir.getIrType();
		setImage(irtype);
	}

	/**
	 * IR types 0 to 5 each set their own drawable, and any other value leaves the current image
	 * untouched.
	 */
	public void setImage(int irtype){
		if (irtype == 0 ){
			setImageResource(R.drawable.v2_ir_icon_0);
		}else if (irtype == 1 ){
			setImageResource(R.drawable.v2_ir_icon_1);
		}else if (irtype == 2 ){
			setImageResource(R.drawable.v2_ir_icon_2);
		} else if (irtype == 3) {
			setImageResource(R.drawable.v2_ir_icon_3);
		} else  if (irtype == 4) {
			setImageResource(R.drawable.v2_ir_icon_4);
		} else  if (irtype == 5) {
			setImageResource(R.drawable.v2_ir_icon_5);
		}
	}

	@Override
	protected String getCustomIconName() {
		return "";
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}
}
