/*
 * Builds a three-tab screen whose tabs host a status activity, a settings activity and an about
 * activity, each started through its own intent. The inherited tabHost and tabwidget are used only
 * after super.onCreate has run. A change listener then redraws all three indicators on every
 * switch, so that only the current tab shows its pressed icon.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IASCIETabActivity extends BaseTabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tags "0", "1" and "2" are the ids the change listener compares against, so the two
		// must stay in step.
		TabSpec tabspec0 = tabHost.newTabSpec("0");
		// Tab 0 starts with its pressed alarm icon and true because the first tab added is the one
		// shown first.
		tabspec0.setIndicator(Utils.getTabView(IASCIETabActivity.this, R.drawable.adv_devices_iaswarning_alarm_down_new,
				R.string.ias_cie_status1, true));
		tabspec0.setContent(new Intent(this, IASCIEStatusActivity.class));
		tabHost.addTab(tabspec0);

		TabSpec tabspec1 = tabHost.newTabSpec("1");
		tabspec1.setIndicator(Utils.getTabView(IASCIETabActivity.this,
				R.drawable.ias_cie_setting_tab_setting_new, R.string.ias_cie_setting, false));
		tabspec1.setContent(new Intent(this, IASCIESettingActivity.class));
		tabHost.addTab(tabspec1);

		TabSpec tabspec2 = tabHost.newTabSpec("2");
		tabspec2.setIndicator(Utils.getTabView(IASCIETabActivity.this,
				R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false));
		Intent intent = new Intent(this, AboutDeviceActivity.class);
		// Only the about tab receives the endpoint JSON, taken from the inherited endpointStr
		// field.
		intent.putExtra("endpoint", endpointStr);
		tabspec2.setContent(intent);
		tabHost.addTab(tabspec2);

		tabHost.setOnTabChangedListener(new OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				// Each branch gives the chosen tab its pressed drawable and true, and the other
				// two their normal drawable and false. Any id other than "0" to "2" changes
				// nothing. The status tab switches between the alarm_down and alarm_up drawables
				// rather than a plain and down pair.
				if (tabId.equals("0")) {
					Utils.changeTabView(tabwidget, 0,
							R.drawable.adv_devices_iaswarning_alarm_down_new,
							R.string.ias_cie_status1, true);
					Utils.changeTabView(tabwidget, 1,
							R.drawable.ias_cie_setting_tab_setting_new,
							R.string.ias_cie_setting, false);
					Utils.changeTabView(tabwidget, 2,
							R.drawable.ias_cie_setting_about_new,
							R.string.ias_cie_about1, false);
				} else if (tabId.equals("1")) {
					Utils.changeTabView(tabwidget, 0,
							R.drawable.adv_devices_iaswarning_alarm_up_new,
							R.string.ias_cie_status1, false);
					Utils.changeTabView(tabwidget, 1,
							R.drawable.ias_cie_setting_tab_setting_down_new,
							R.string.ias_cie_setting, true);
					Utils.changeTabView(tabwidget, 2,
							R.drawable.ias_cie_setting_about_new,
							R.string.ias_cie_about1, false);
				} else if (tabId.equals("2")) {
					Utils.changeTabView(tabwidget, 0,
							R.drawable.adv_devices_iaswarning_alarm_up_new,
							R.string.ias_cie_status1, false);
					Utils.changeTabView(tabwidget, 1,
							R.drawable.ias_cie_setting_tab_setting_new,
							R.string.ias_cie_setting, false);
					Utils.changeTabView(tabwidget, 2,
							R.drawable.ias_cie_setting_about_down_new,
							R.string.ias_cie_about1, true);
				}
			}
		});
	}
}
