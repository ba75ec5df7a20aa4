/*
 * Builds a remote from user-learned codes. getData reads a JSON array stored under the endpoint's
 * IEEE address and endpoint, and adds one button per entry. Each button is labelled with the
 * entry's display name, sends its hadaemonindex, and is handled by the base class's onClick.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.simpleir;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.DeviceLearnedIRDataInfoItem;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomIRSimpleOperateButton;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomSimpleIRV2 extends BaseSimpleIRV2 {

	private LinearLayout lLayoutContent;

	/**
	 * getData runs after the base constructor, so lLayoutContent is already found, and it has no
	 * initializer to reset it.
	 */
	public CustomSimpleIRV2(Context context, EndPointData endpoint) {
		super(context, R.layout.v2_ir_simple_operate_custom, endpoint);
		getData();
	}

	@Override
	public void loadAllIcon() {
		lLayoutContent = (LinearLayout) findViewById(R.id.lLayoutContent);
	}

	@Override
	public void loadStatus() {

	}

	private void getData() {
		// Existing views are cleared first; a missing entry leaves the layout empty.
		lLayoutContent.removeAllViews();
		String irDataJson = SPUtils.getApplicationStringValue(context, Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint) + "customir_easy", null);
		if (irDataJson != null) {
			Gson gson = new Gson();

			try {
				JSONArray arr= new JSONArray(irDataJson);
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jsonObject = (JSONObject) arr.get(i);
					DeviceLearnedIRDataInfoItem item = gson.fromJson(jsonObject.toString(), DeviceLearnedIRDataInfoItem.class);
					String name = item.getIrdisplayname();
					int irseq = item.getHadaemonindex();
					CustomIRSimpleOperateButton btn = new CustomIRSimpleOperateButton(context, name, irseq);
					btn.setClickLisener(this);
					lLayoutContent.addView(btn);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
