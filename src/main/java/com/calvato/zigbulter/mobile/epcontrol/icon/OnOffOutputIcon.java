/*
 * Shows an on/off output endpoint with an on or off image, using a drawable pair chosen by the
 * device's model ID. The constructor picks the pair, reads the current state from the OnOffOutput
 * model and draws it, and onAtrributeChange redraws from attribute reports. In both places a
 * custom icon with an _on or _off suffix is tried first, and the pair is used only when none
 * loads.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;
import android.text.TextUtils;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.Z825Utils;

public class OnOffOutputIcon extends CustomIcon {

	/**
	 * Default pair, kept for any model ID that matches none of the checks in the constructor.
	 */
	private int onImageId = R.drawable.d0009_s2_on;

	private int offImageId = R.drawable.d0009_s2_off;

	public OnOffOutputIcon(Context context, EndPointData endpointData) {
		super(context, endpointData);

		this.endpoint = endpointData;
		OnOffOutput ool = ((OnOffOutput) endpointData.getDevparam());
		String modelID = ool.getNode().getModelID();
		String soildModeID = ool.getNode().getSolid_model_id();

		if (soildModeID != null && TextUtils.isEmpty(soildModeID)) {

		}

		// The Z825S check runs first, so it wins over the Z825C/J/K prefix branch below. For
		// example, model "Z806X" falls to the startsWith("Z806") branch and gets the d0009_s1
		// pair. Outside the Z825S case the model ID is dereferenced, so it must not be null.
		if (Z825Utils.isZ825SIconCheck(endpointData)) {
			int[] iconIds = Z825Utils.z825SOnOffOutputIcon(modelID);
			onImageId = iconIds[0];
			offImageId = iconIds[1];
		} else if (modelID.equals("Z803E3R")) {
			onImageId = R.drawable.d0009_s_on;
			offImageId = R.drawable.d0009_s_off;
		} else if (modelID.equals("Z817CE3R")) {
			onImageId = R.drawable.icon_top_on;
			offImageId = R.drawable.icon_top_off;
		} else if (modelID.equals("Z801RXE3R") || modelID.equals("Z801RXE0R")
				|| modelID.equals("Z826CE3ED")) {
			onImageId = R.drawable.d0009_s1_on;
			offImageId = R.drawable.d0009_s1_off;
		} else if (modelID.startsWith("Z806")) {
			onImageId = R.drawable.d0009_s1_on;
			offImageId = R.drawable.d0009_s1_off;
		} else if (modelID.startsWith("Z831CE3R")) {
			onImageId = R.drawable.d0009_s1_on;
			offImageId = R.drawable.d0009_s1_off;
		} else if (modelID.startsWith("Z812A")) {
			onImageId = R.drawable.d0009_s1_on;
			offImageId = R.drawable.d0009_s1_off;
		} else if (modelID.startsWith("Z825C") || modelID.startsWith("Z825J")
				|| modelID.startsWith("Z825K")) {
			onImageId = R.drawable.d0009_s1_on;
			offImageId = R.drawable.d0009_s1_off;
		}

		status = ((OnOffOutput) endpoint.getDevparam()).getM_status();

		res = loadCustomIcon();
		if (!res) {
			// The off image is set first as a default, so a state that is neither ON nor OFF still
			// shows an image.
			setImageResource(offImageId);

			if (status == OnOffStatus.ON.getValue()) {
				setImageResource(onImageId);

			} else if (status == OnOffStatus.OFF.getValue()) {
				setImageResource(offImageId);
			}
		}

	}

	private boolean res = false;

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		OnOffStatus onOffStatus = API.getOnOffStatusCallBack(endpoint, attribute);
		// onOffStatus is dereferenced directly, so the callback must return a value. The raw int is
		// saved before loadCustomIcon so the custom name matches the new state.
		status = onOffStatus.getValue();
		if (onOffStatus == OnOffStatus.ON) {
			res = loadCustomIcon();
			if (!res) {
				setImageResource(onImageId);
			}
		} else if (onOffStatus == OnOffStatus.OFF) {
			res = loadCustomIcon();
			if (!res) {
				setImageResource(offImageId);
			}
		}
	}

	/**
	 * Holds the raw OnOffStatus int rather than the enum; getCustomIconName compares it against
	 * getValue().
	 */
	private int status = 0;

	@Override
	protected String getCustomIconName() {
		return status == OnOffStatus.ON.getValue() ? "_on.png"
				: status == OnOffStatus.OFF.getValue() ? "_off.png" : ".png";
	}

	private EndPointData endpoint;

}
