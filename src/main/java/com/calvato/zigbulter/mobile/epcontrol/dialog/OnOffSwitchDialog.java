/*
 * Shows a title-less dialog for an on/off switch endpoint using its own layout, sized from the
 * screen width, and displays it from the constructor.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;

public class OnOffSwitchDialog extends CustomNoTitleDiaglog{
	private EndPointData endpoint = null;
	public OnOffSwitchDialog(Context context,EndPointData endpoint) {
		// (int)(0.8*w) is truncated before the integer 5/7 scaling: w = 1080 gives 864, then
		// 864*5/7 = 617.
		super(context, R.style.Theme_dialog,
				(int)(0.8*Application.width), 
				(int)(0.8*Application.width)*5/7,
				R.layout.onoffswitch_dialog);
		this.endpoint = endpoint;
		show();
	}
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		
	}

}
