/*
 * Gives a scene-selector endpoint a fixed icon, set once at construction: a custom icon if one
 * loads, otherwise a built-in drawable chosen by model ID and endpoint.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class SceneSelectorIcon extends CustomIcon {

	public SceneSelectorIcon(Context context, EndPointData endpointData) {
		super(context, endpointData);

		this.endpoint = endpointData;
		if (!loadCustomIcon()) {
			// The generic selector image is set first. It is then replaced by the Z962 scene image
			// for models in saveSceneModelIDs, for model/EP pairs in saveSceneModelIDsAndEp, or
			// for model IDs starting with "Z501G". getZBNode must return non-null here.
			setImageResource(R.drawable.dev_mng_scene_slector);

			if (DeviceUtils.isThisType(Utils.getZBNode(endpoint)
					.getModelID(), DeviceUtils.saveSceneModelIDs)
					|| DeviceUtils.isThisTypeOfSaveSceneView(
							Utils.getZBNode(endpoint).getModelID(),
							DeviceUtils.saveSceneModelIDsAndEp,
							Utils.getEP(endpoint))) {
				setImageResource(R.drawable.dev_mng_z962_scene);
			} else if (Utils.getModelId(endpoint).startsWith("Z501G")) {
				setImageResource(R.drawable.dev_mng_z962_scene);
			}
		}

	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	protected String getCustomIconName() {
		return ".png";
	}

	private EndPointData endpoint;

}
