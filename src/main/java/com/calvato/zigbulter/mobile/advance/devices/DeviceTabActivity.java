/*
 * Hosts a two-tab screen for one endpoint, using the inherited tabHost, tabwidget and endpointStr.
 * The settings tab runs DeviceSetActivity with the raw intent JSON. The about tab runs
 * AboutDeviceActivity with the cached copy of the same endpoint from Application.AllEPTable. The
 * tab-change listener swaps icons and highlight so that only the selected tab looks active.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTabActivity extends BaseTabActivity {
	private EndPointData curEp ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared so the settings activity's onStart can publish a fresh list.
		DeviceUtils.deviceItemList = null;
		Gson gson = new Gson();
		EndPointData oldEp;
		try {
			JSONObject obj = new JSONObject(endpointStr);
			try {
				 oldEp = HttpReq.Convert2EndPoint(
						EndPointData.class, obj, "");
				 // The lookup key joins IEEE and endpoint number with an underscore. If there is
				 // no match, curEp stays null.
				 curEp = Application.AllEPTable.get(Utils.getIEEE(oldEp)+"_"+Utils.getEP(oldEp));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Gson serializes a null curEp as "null", so the about tab then receives that text.
		String curEpStr = gson.toJson(curEp);
		try{
			// Music devices get no settings tab. A null curEp throws here and is silently caught,
			// which also leaves out the settings tab.
			if(curEp.getDeviceID()!=DeviceType.MusicDevice.getValue()){
				TabHost.TabSpec ts1 = tabHost.newTabSpec("0");
				ts1.setIndicator(Utils.getTabView(this,
						R.drawable.ias_cie_setting_tab_setting_down_new,
						R.string.ias_cie_setting, true));
				final Intent intent1 = new Intent(this, DeviceSetActivity.class);
				intent1.putExtra("endpoint", endpointStr);
				ts1.setContent(intent1);
				tabHost.addTab(ts1);
			}
		}catch(Exception e){
			
		}

		// The about tab is always added, so it can be the only tab.
		TabHost.TabSpec ts2 = tabHost.newTabSpec("1");
		ts2.setIndicator(Utils.getTabView(this,
				R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1,
				false));
		final Intent intent2 = new Intent(this, AboutDeviceActivity.class);
		intent2.putExtra("endpoint", curEpStr);
		ts2.setContent(intent2);
		tabHost.addTab(ts2);
		
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				if (tabId.equals("0")) {
					Utils.changeTabView(tabwidget, 0,
							R.drawable.ias_cie_setting_tab_setting_down_new,
							R.string.ias_cie_setting, true);
					Utils.changeTabView(tabwidget, 1,
							R.drawable.ias_cie_setting_about_new,
							R.string.ias_cie_about1, false);
				} else if (tabId.equals("1")) {
					Utils.changeTabView(tabwidget, 0,
							R.drawable.ias_cie_setting_tab_setting_new,
							R.string.ias_cie_setting, false);
					Utils.changeTabView(tabwidget, 1,
							R.drawable.ias_cie_setting_about_down_new,
							R.string.ias_cie_about1, true);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The main panel background bitmap is recycled before finishing.
		Utils.recycleBitMap(findViewById(R.id.main_pannel_bg).getBackground());
		this.finish();
	}
}
