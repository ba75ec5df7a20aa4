/*
 * Shows a door lock's settings as two tabs, basic settings and device information, and each tab
 * hosts its own activity, which receives the endpoint string as its "endpoint" extra. The tab
 * host, tab widget and endpoint string are inherited from BaseTabActivity and are read only after
 * super.onCreate returns.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class DoorLockZB07TabActivity extends BaseTabActivity{
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Tab for basic settings
		TabHost.TabSpec ts0 = tabHost.newTabSpec("0");
		// Tab 0 is the one shown first, so it starts with its down drawable and a true flag, while
		// tab 1 starts with false.
		ts0.setIndicator(Utils.getTabView(this, R.drawable.adv_devices_iaswarning_alarm_down_new, R.string.dev_mng_basic_msg1, true));
		Intent intent = new Intent(this, DoorLockZB07BasicActivity.class);
		intent.putExtra("endpoint", endpointStr);
		ts0.setContent(intent);
		tabHost.addTab(ts0);

		// Tab for device information
		TabHost.TabSpec ts1 = tabHost.newTabSpec("1");
		ts1.setIndicator(Utils.getTabView(this, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false));
		Intent intent2 = new Intent(this, AboutDeviceActivity.class);
		intent2.putExtra("endpoint", endpointStr);
		ts1.setContent(intent2);
		tabHost.addTab(ts1);

		// Handles only the ids "0" and "1", which must match the spec tags above. The selected tab
		// switches to its down drawable and true, and the other switches to its up drawable and
		// false.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			public void onTabChanged(String tabId) 
			{ 
				if (tabId.equals("0")) {
					Utils.changeTabView(tabwidget, 0, R.drawable.adv_devices_iaswarning_alarm_down_new, R.string.dev_mng_basic_msg1, true);
					Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false);
				} else if (tabId.equals("1")) {
					Utils.changeTabView(tabwidget, 0, R.drawable.adv_devices_iaswarning_alarm_up_new, R.string.dev_mng_basic_msg1, false);
					Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_about_down_new, R.string.ias_cie_about1, true);
				} 
			}
		});
	}
	

}
