/*
 * Builds a panel of buttons from learned IR entries stored as a JSON array under the endpoint's
 * "customir_easy" key. Each entry supplies a display name and an index that becomes the button's
 * sequence number. Taps go to the base class, which sends that number.
 */
package com.calvato.zigbulter.mobile.epcontrol.simpleir;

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

/**
 * function:自定义简单红外
 * 
 */
public class CustomSimpleIR extends BaseSimpleIR {

	/**
	 * getData runs after super, which is the point where loadAllIcon has set lLayoutContent; that
	 * field has no initializer, so the assignment survives.
	 */
	public CustomSimpleIR(Context context, EndPointData endpoint) {
		super(context, R.layout.ir_simple_operate_custom, endpoint);
		getData();

	}

	private LinearLayout lLayoutContent;

	@Override
	public void loadAllIcon() {
		lLayoutContent = (LinearLayout) findViewById(R.id.lLayoutContent);
	}

	/**
	 * 说    明： 红外信息的显示
	 */
	private void getData() {
		// Cleared first so that calling this again does not duplicate buttons.
		lLayoutContent.removeAllViews();
		String str = SPUtils.getApplicationStringValue(context,
				Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint) + "customir_easy", null);
		// A null value means nothing is stored for this endpoint, and the panel stays empty.
		if (str != null) {
			Gson gson = new Gson();
			JSONArray arr;
			try {
				arr = new JSONArray(str);
				for (int i = 0; i < arr.length(); i++) {
					// An element that is not an object throws ClassCastException, which the
					// JSONException catch does not handle.
					JSONObject jo = (JSONObject) arr.get(i);
					DeviceLearnedIRDataInfoItem item = gson.fromJson(jo.toString(),
							DeviceLearnedIRDataInfoItem.class);
					String name = item.getIrdisplayname();
					// This index is the sequence number the base onClick sends.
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

	/**
	 * 说    明： 状态的显示
	 */
	@Override
	public void loadStatus() {

	}

}
