/*
 * Wraps one endpoint in a CustomDiaglog sized to 80% of the screen width and 60% of its height
 * with layout main; the constructor shows it at once, and attribute changes are received but
 * ignored.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;

public class ShadeControllerDialog extends CustomDiaglog
{
	private EndPointData endpoint = null;	
	
	public ShadeControllerDialog(Context context, EndPointData endpoint)
	{
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.8),
				(int) ((Application.height * 0.6)),
				R.layout.main);
		this.endpoint = endpoint;
		
		this.show();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute)
	{
		
	}

}
