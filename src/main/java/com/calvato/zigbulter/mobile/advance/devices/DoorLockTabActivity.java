/*
 * Builds a three-tab screen for one door lock endpoint. Each tab hosts its own activity: basic
 * info, settings and about. Each child gets the same "endpoint" extra, taken from the base class.
 * The ids "0", "1" and "2" given to newTabSpec are the strings the change listener compares, so
 * they must stay in step with the tab order.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class DoorLockTabActivity extends BaseTabActivity{

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//第一个tab
		TabHost.TabSpec tab1 = tabHost.newTabSpec("0");
		// The final true draws this first tab as selected when the screen opens, and the other two
		// tabs pass false; the listener below keeps this look in step after each switch.
		tab1.setIndicator(Utils.getTabView(this,R.drawable.adv_devices_iaswarning_alarm_down_new,R.string.dev_mng_basic_msg1,true));
		Intent intent1 = new Intent(this,DoorLockBasicActivity.class);
		// endpointStr and tabHost come from BaseTabActivity, and the same endpoint JSON string
		// goes unchanged to every child activity.
		intent1.putExtra("endpoint", endpointStr);
		tab1.setContent(intent1);
		tabHost.addTab(tab1);
		//第二个tab
		TabHost.TabSpec tab2 = tabHost.newTabSpec("1");
		tab2.setIndicator(Utils.getTabView(this,R.drawable.ias_cie_setting_tab_setting_new,R.string.ias_cie_setting,false));
		Intent intent2 = new Intent(this,DoorLockSetActivity.class);
		intent2.putExtra("endpoint", endpointStr);
		tab2.setContent(intent2);
		tabHost.addTab(tab2);
		//第三个tab
		TabHost.TabSpec tab3 = tabHost.newTabSpec("2");
		tab3.setIndicator(Utils.getTabView(this,R.drawable.ias_cie_setting_about_new,R.string.ias_cie_about1,false));
		Intent intent3 = new Intent(this,AboutDeviceActivity.class);
		intent3.putExtra("endpoint", endpointStr);
		tab3.setContent(intent3);
		tabHost.addTab(tab3);
		
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tabId) {
				// Each branch redraws all three indicators, not just the old and new tab, so the
				// result never depends on which tab was selected before. An id other than these
				// three leaves the indicators as they were.
				if(tabId.equals("0")){
					Utils.changeTabView(tabwidget,0,R.drawable.adv_devices_iaswarning_alarm_down_new,R.string.dev_mng_basic_msg1,true);
					Utils.changeTabView(tabwidget,1,R.drawable.ias_cie_setting_tab_setting_new,R.string.ias_cie_setting,false);
					Utils.changeTabView(tabwidget,2,R.drawable.ias_cie_setting_about_new,R.string.ias_cie_about1,false);
				}
				else if(tabId.equals("1")){
					// Tab 0 uses an "up" drawable when unselected, while tabs 1 and 2 fall back to
					// their plain drawables.
					Utils.changeTabView(tabwidget,0,R.drawable.adv_devices_iaswarning_alarm_up_new,R.string.dev_mng_basic_msg1,false);
					Utils.changeTabView(tabwidget,1,R.drawable.ias_cie_setting_tab_setting_down_new,R.string.ias_cie_setting,true);
					Utils.changeTabView(tabwidget,2,R.drawable.ias_cie_setting_about_new,R.string.ias_cie_about1,false);
				}
				else if(tabId.equals("2")){
					Utils.changeTabView(tabwidget,0,R.drawable.adv_devices_iaswarning_alarm_up_new,R.string.dev_mng_basic_msg1,false);
					Utils.changeTabView(tabwidget,1,R.drawable.ias_cie_setting_tab_setting_new,R.string.ias_cie_setting,false);
					Utils.changeTabView(tabwidget,2,R.drawable.ias_cie_setting_about_down_new,R.string.ias_cie_about1,true);
				}
			}
		});
	}
	
}
