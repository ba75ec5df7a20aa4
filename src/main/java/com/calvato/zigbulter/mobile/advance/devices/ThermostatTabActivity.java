/*
 * Builds the thermostat's two-tab screen: a settings tab running ThermostatSettingActivity and an
 * about tab running AboutDeviceActivity, both fed through the "endpoint" extra. The settings tab
 * gets the inherited endpointStr unchanged. The about tab gets the matching entry from
 * Application.AllEPTable, looked up by IEEE and endpoint and serialised with Gson. A tab-change
 * listener redraws both indicators so only the selected one uses its highlighted icon.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ThermostatTabActivity extends BaseTabActivity {
	private EndPointData curEp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DeviceUtils.deviceItemList = null;

		// 1.设置
		TabHost.TabSpec ts1 = tabHost.newTabSpec("0");
		ts1.setIndicator(Utils.getTabView(this, R.drawable.ias_cie_setting_tab_setting_down_new,
				R.string.ias_cie_setting, true));
		Intent intent = new Intent(this, ThermostatSettingActivity.class);
		intent.putExtra("endpoint", endpointStr);
		ts1.setContent(intent);
		tabHost.addTab(ts1);

		// 创建一个gson
		Gson g = new Gson();
		JSONObject obj;
		try {
			obj = new JSONObject(endpointStr);

			EndPointData oldEp;
			try {

				oldEp = HttpReq.Convert2EndPoint(EndPointData.class, obj, "");
				// The key format is IEEE + "_" + EP. If parsing fails or no entry matches, curEp
				// stays null and Gson turns it into the JSON text null.
				curEp = Application.AllEPTable.get(Utils.getIEEE(oldEp) + "_" + Utils.getEP(oldEp));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String curEpStr = g.toJson(curEp);
		// 2.关于
		TabHost.TabSpec ts2 = tabHost.newTabSpec("1");
		ts2.setIndicator(Utils.getTabView(this, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false));
		Intent intent2 = new Intent(this, AboutDeviceActivity.class);
		intent2.putExtra("endpoint", curEpStr);
		ts2.setContent(intent2);
		tabHost.addTab(ts2);

		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				if (tabId.equals("0")) {
					Utils.changeTabView(tabwidget, 0, R.drawable.ias_cie_setting_tab_setting_down_new,
							R.string.ias_cie_setting, true);
					Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1,
							false);
				} else if (tabId.equals("1")) {
					Utils.changeTabView(tabwidget, 0, R.drawable.ias_cie_setting_tab_setting_new, R.string.ias_cie_setting,
							false);
					Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_about_down_new, R.string.ias_cie_about1,
							true);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Passes the main panel background to Utils.recycleBitMap, then finishes without calling
		// super.onBackPressed.
		Utils.recycleBitMap(findViewById(R.id.main_pannel_bg).getBackground());
		finish();

	}

}
