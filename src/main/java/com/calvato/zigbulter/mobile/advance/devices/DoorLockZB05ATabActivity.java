/*
 * Hosts three tabs for this lock: basic information, settings and device information. Each tab is
 * an activity launched with the inherited endpoint JSON string. Tabs are added in the order 0, 1,
 * 2, and that order gives each indicator's index in tabwidget. The tab ids "0", "1" and "2" are
 * also the keys the change listener matches on. On every change the listener redraws all three
 * indicators so that only the selected one uses its highlighted icon and the true flag.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class DoorLockZB05ATabActivity extends BaseTabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ////////////////[0]基本信息////////////////////////
		{
			// This id must match the string checked in onTabChanged, or the tab's indicator is
			// never redrawn.
			TabHost.TabSpec tsBasic = tabHost.newTabSpec("0");
			// Drawn as selected (true) at creation, because the first tab added is the one shown
			// first.
			tsBasic.setIndicator(Utils.getTabView(this,
					R.drawable.adv_devices_iaswarning_alarm_down_new,
					R.string.dev_mng_basic_msg1, true));
			Intent intent = new Intent(this, DoorLockZB05ABasicActivity.class);
			intent.putExtra("endpoint", endpointStr);
			tsBasic.setContent(intent);
			tabHost.addTab(tsBasic);
		}
		// ////////////////[1]属性项设置////////////////////////
		{
			// Starts unselected, with the plain settings icon and the false flag.
			TabHost.TabSpec tsSet = tabHost.newTabSpec("1");
			tsSet.setIndicator(Utils.getTabView(this,
					R.drawable.ias_cie_setting_tab_setting_new,
					R.string.ias_cie_setting, false));
			Intent setIntent = new Intent(this, DoorLockZB05ASetActivity.class);
			setIntent.putExtra("endpoint", endpointStr);
			tsSet.setContent(setIntent);
			tabHost.addTab(tsSet);
		}
		// ////////////////[2]关于设备////////////////////////
		{
			TabHost.TabSpec tsAbout = tabHost.newTabSpec("2");
			tsAbout.setIndicator(Utils.getTabView(this,
					R.drawable.ias_cie_setting_about_new,
					R.string.ias_cie_about1, false));
			Intent aboutIntent = new Intent(this, AboutDeviceActivity.class);
			aboutIntent.putExtra("endpoint", endpointStr);
			tsAbout.setContent(aboutIntent);
			tabHost.addTab(tsAbout);
		}
		// All three indicators are redrawn on each change so the previously selected tab loses its
		// highlight. The indexes 0 to 2 follow the order the tabs were added.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// The basic tab uses its "down" icon when selected and its "up" icon otherwise.
				// The settings and about tabs switch between their plain and "down" icons.
				if (tabId.equals("0")) {
					Utils.changeTabView(tabwidget, 0,
							R.drawable.adv_devices_iaswarning_alarm_down_new,
							R.string.dev_mng_basic_msg1, true);
					Utils.changeTabView(tabwidget, 1,
							R.drawable.ias_cie_setting_tab_setting_new,
							R.string.ias_cie_setting, false);
					Utils.changeTabView(tabwidget, 2,
							R.drawable.ias_cie_setting_about_new,
							R.string.ias_cie_about1, false);
				} else if (tabId.equals("1")) {
					Utils.changeTabView(tabwidget, 0,
							R.drawable.adv_devices_iaswarning_alarm_up_new,
							R.string.dev_mng_basic_msg1, false);
					Utils.changeTabView(tabwidget, 1,
							R.drawable.ias_cie_setting_tab_setting_down_new,
							R.string.ias_cie_setting, true);
					Utils.changeTabView(tabwidget, 2,
							R.drawable.ias_cie_setting_about_new,
							R.string.ias_cie_about1, false);
				} else if (tabId.equals("2")) {
					Utils.changeTabView(tabwidget, 0,
							R.drawable.adv_devices_iaswarning_alarm_up_new,
							R.string.dev_mng_basic_msg1, false);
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
