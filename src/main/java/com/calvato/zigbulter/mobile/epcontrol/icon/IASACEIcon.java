/*
 * Icon for an IAS ACE endpoint; when no custom icon loads, it picks a bell or an arm drawable from
 * the node's model ID prefix.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IASACEIcon extends CustomIcon {

	private EndPointData endpoint;
	/**
	 * Only takes effect when loadCustomIcon succeeds, because the fallback branch always
	 * overwrites it.
	 */
	private int aceImageId = R.drawable.d0401_icon_bell_ring;

	public IASACEIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.aceImageId = R.drawable.d0401_icon_bell_ring;
		this.endpoint = endpoint;
		String modeId = Utils.getModelId(endpoint);

		if (!loadCustomIcon()) {
			// Z312 and ZB02 models use the bell icon
			if (modeId.startsWith("Z312")||modeId.startsWith("ZB02")){
				aceImageId = R.drawable.d0401_icon_bell_ring;
			} else
				aceImageId = R.drawable.energy_arm;
			setImageResource(aceImageId);
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	protected String getCustomIconName() {
		return ".png";
	}
}
