/*
 * Builds a three-tab thermostat screen on the inherited tabHost: a settings tab, a
 * mode-configuration tab and an about tab, each hosting its own activity. The first tab gets the
 * raw endpoint JSON that arrived with the activity. The other two get a JSON copy of the live
 * endpoint entry looked up in Application.AllEPTable. A tab-change listener redraws all three
 * indicators so that only the selected one shows its highlighted icon and text. Back releases the
 * panel background bitmap before finishing.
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

public class ThermostatTabActivity2 extends BaseTabActivity {

	private EndPointData curEp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears the shared device item list so screens opened from these tabs start without items
		// left over from a previous device.
		DeviceUtils.deviceItemList=null;
		// Tab ids "0", "1" and "2" are the keys the tab-change listener below matches on, so
		// renaming any of them breaks the indicator switching.
		TabHost.TabSpec spec_tab1 = tabHost.newTabSpec("0");
		spec_tab1.setIndicator(Utils.getTabView(ThermostatTabActivity2.this, R.drawable.ias_cie_setting_tab_setting_down_new,
				R.string.ias_cie_setting,true));

		Intent i_tab1 = new Intent(ThermostatTabActivity2.this,
				ThermostatActivity.class);
		// The settings tab receives the endpoint JSON exactly as passed to this activity, not the
		// refreshed table entry.
		i_tab1.putExtra("endpoint", endpointStr);
		spec_tab1.setContent(i_tab1);

		tabHost.addTab(spec_tab1);
		
		Gson g = new Gson();
		
		try {
			// Parses the incoming endpoint only to get its IEEE address and endpoint number. The
			// key is built as IEEE + "_" + EP; for example IEEE "ABC" and endpoint 1 give "ABC_1".
			// That key finds the current entry in the global endpoint table.
			JSONObject obj = new JSONObject(endpointStr);
			try {
				EndPointData oldEp = HttpReq.Convert2EndPoint(EndPointData.class,
						obj, "");
				curEp = Application.AllEPTable.get(Utils.getIEEE(oldEp)
						+ "_" + Utils.getEP(oldEp));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		// If parsing failed or the key is absent, curEp stays null and Gson serialises it as the
		// text "null", which is then what the mode and about tabs receive.
		String curEpStr = g.toJson(curEp);
		TabHost.TabSpec spec_tab2 = tabHost.newTabSpec("1");
		spec_tab2.setIndicator(Utils.getTabView(ThermostatTabActivity2.this, R.drawable.adv_model_setting_down, R.string.adv_mode_config,false));

		Intent i_tab2 = new Intent(ThermostatTabActivity2.this,
				ThermostatModeSettingActivity.class);
		i_tab2.putExtra("endpoint", curEpStr);
		spec_tab2.setContent(i_tab2);
		tabHost.addTab(spec_tab2);


		TabHost.TabSpec spec_tab3 = tabHost.newTabSpec("2");
		spec_tab3.setIndicator(Utils.getTabView(ThermostatTabActivity2.this,
				R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1,false));

		Intent i_tab3 = new Intent(ThermostatTabActivity2.this,
				AboutDeviceActivity.class);
		i_tab3.putExtra("endpoint", curEpStr);
		spec_tab3.setContent(i_tab3);
		tabHost.addTab(spec_tab3);
		
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// Each branch sets every tab's drawable and the highlighted flag, so exactly one
				// tab looks selected after any change.
				if (tabId.equals("0")) {
					Utils.changeTabView(tabwidget, 0,
							R.drawable.ias_cie_setting_tab_setting_down_new, R.string.ias_cie_setting,true);
					Utils.changeTabView(tabwidget, 1, R.drawable.adv_model_setting_down,R.string.adv_mode_config,false);
					Utils.changeTabView(tabwidget, 2, R.drawable.ias_cie_setting_about_new,
							R.string.ias_cie_about1,false);
				} else if (tabId.equals("1")) {
					Utils.changeTabView(tabwidget, 0,
							R.drawable.ias_cie_setting_tab_setting_new, R.string.ias_cie_setting,false);
					Utils.changeTabView(tabwidget, 1, R.drawable.adv_model_setting_up,R.string.adv_mode_config,true);
					Utils.changeTabView(tabwidget, 2,
							R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1,false);
				} else if (tabId.equals("2")) {
					Utils.changeTabView(tabwidget, 0,
							R.drawable.ias_cie_setting_tab_setting_new, R.string.ias_cie_setting,false);
					Utils.changeTabView(tabwidget, 1, R.drawable.adv_model_setting_down,R.string.adv_mode_config,false);
					Utils.changeTabView(tabwidget, 2,
							R.drawable.ias_cie_setting_about_down_new, R.string.ias_cie_about1,true);
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Releases the bitmap behind the main panel background before closing.
		Utils.recycleBitMap(findViewById(R.id.main_pannel_bg).getBackground());
		finish();
	}
}
