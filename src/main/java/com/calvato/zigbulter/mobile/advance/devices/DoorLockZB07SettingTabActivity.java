/*
 * Hosts the door lock screen as two tabs, one for opening the lock and one for managing users, for
 * a lock endpoint passed in as a JSON string under the "endpoint" extra. The raw string is passed
 * on unchanged to each tab's activity and to the settings screen. The parsed EndPointData only
 * decides which activity tab 0 hosts. The header's back and more icons route their clicks through
 * onClick.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.item.DoorLockDialogForItem;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

public class DoorLockZB07SettingTabActivity extends TabActivity implements View.OnClickListener{
	private TabHost tabHost;
	private TabWidget tabwidget;
 	private ImageView ivBack;
 	private ImageView ivMore;
 	
 	/**
 	 * Kept exactly as received so the same text can be passed on as the "endpoint" extra to the
 	 * child activities and the follow-up screen.
 	 */
 	private String endpointStr = "";
	private EndPointData endpoint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dev_mng_doorlock_tab);
		initUI();
	}

	private void initUI() {
		endpointStr = getIntent().getStringExtra("endpoint");
		// If the string is not valid JSON, the exception is only printed and endpoint stays null,
		// so the model check below reads whatever endpoint holds.
		try {
			Class<EndPointData> c = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		tabwidget = (TabWidget) findViewById(android.R.id.tabs);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivMore = (ImageView) findViewById(R.id.ivMore);
		ivBack.setOnClickListener(this);
		ivMore.setOnClickListener(this);
		
		tabHost = getTabHost();
		// Hides the strip drawn beneath the tab indicators.
		tabHost.getTabWidget().setStripEnabled(false);

		// Tab for opening the lock; ZB08 models reuse the item dialog
		TabHost.TabSpec ts0 = tabHost.newTabSpec("0");
		// Tab 0 is built with its down drawable and a true flag because it is the tab shown first;
		// tab 1 starts with its up drawable and false.
		ts0.setIndicator(Utils.getDoorLockTabView(this, R.drawable.dev_mng_doorlock_tab1_down ,R.string.doorlock_tab_open, true));
		Intent intent ;
		// A model id beginning with "ZB08" gets the item dialog with its info and title hidden;
		// every other model gets the remote-open activity. Both receive the same endpoint extra
		// below.
		if (Utils.getModelId(endpoint).startsWith("ZB08"))
			{
			intent = new Intent(this, DoorLockDialogForItem.class);
			intent.putExtra("hideinfo", true);
			intent.putExtra("hideTitle", true);
			}
			else
		intent = new Intent(this, DoorLockZB07OpenRemotectivity.class);
		intent.putExtra("endpoint", endpointStr);
		
		ts0.setContent(intent);
		tabHost.addTab(ts0);

		 
		// Tab for user management
		TabHost.TabSpec ts1 = tabHost.newTabSpec("1");
		ts1.setIndicator(Utils.getDoorLockTabView(this, R.drawable.dev_mng_doorlock_tab2_up ,R.string.doorlock_tab_user_manage, false));
		Intent itn = new Intent(this, DoorLockZB07UserSettingActivity.class);
		itn.putExtra("endpoint", endpointStr);
		ts1.setContent(itn);
		tabHost.addTab(ts1);

		 
		// The ids checked here must match the "0" and "1" spec tags above. The selected tab gets
		// its down drawable and true, and the other tab gets its up drawable and false.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			public void onTabChanged(String tabId) 
			{ 
				if (tabId.equals("0")) {
					Utils.changeDoorLockTabView(tabwidget, 0, R.drawable.dev_mng_doorlock_tab1_down, R.string.doorlock_tab_open, true);
					Utils.changeDoorLockTabView(tabwidget, 1, R.drawable.dev_mng_doorlock_tab2_up, R.string.doorlock_tab_user_manage, false);
				} else if (tabId.equals("1")) {
					Utils.changeDoorLockTabView(tabwidget, 0, R.drawable.dev_mng_doorlock_tab1_up, R.string.doorlock_tab_open, false);
					Utils.changeDoorLockTabView(tabwidget, 1, R.drawable.dev_mng_doorlock_tab2_down, R.string.doorlock_tab_user_manage, true);
				} 
			}
		});
		}

	 
	public void onClick(View arg0) {
		switch (arg0.getId())
		{
		case R.id.ivBack:
			// Runs the default back handling and then finishes the activity explicitly.
			onBackPressed();
			finish();
			break;
		case R.id.ivMore:
			// Opens the settings tabs for the same endpoint and finishes this screen, so backing
			// out of settings does not return here.
			Intent intent = new Intent();
			intent.setClass(this, DoorLockZB07TabActivity.class);
			intent.putExtra("endpoint", endpointStr);
			startActivity(intent);
			finish();
			break;
		}
		
	}

}
