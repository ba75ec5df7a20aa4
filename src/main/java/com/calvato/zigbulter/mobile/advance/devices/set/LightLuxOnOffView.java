/*
 * A settings row that opens a lux threshold dialog when tapped, choosing LightLuxOnOffDialog2 or
 * LightLuxOnOffDialog from the node's model ID and endpoint through DeviceUtils. Each dialog shows
 * itself and registers its own listener in its constructor, so no reference is kept here. runSave
 * and removeListeners are empty because this row saves nothing and registers no listeners.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class LightLuxOnOffView extends BaseSetView {

	private EndPointData edpoint = null;
	private Context context = null;

	public LightLuxOnOffView(final Context context, EndPointData endpoint) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.dev_mng_light_lux_onoff,
				this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		this.edpoint = endpoint;
		this.context = context;
		this.setClickable(true);
		this.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The node is looked up on every click, so the choice follows the node's current
				// model ID.
				String modelID = Utils.getZBNode(edpoint).getModelID();
				if (DeviceUtils.isThisTypeOfLightLuxOnOffDialog2(modelID,
						Utils.getEP(edpoint))) {
					new LightLuxOnOffDialog2(context, edpoint);
				} else {
					new LightLuxOnOffDialog(context, edpoint);
				}

			}
		});

	}

	@Override
	public void runSave() {
	}

	@Override
	public void removeListeners() {
	}
}
