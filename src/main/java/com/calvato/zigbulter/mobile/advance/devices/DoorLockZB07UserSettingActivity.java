/*
 * Menu screen for a door lock with two rows: one opens DoorLockZB07RemoteUserActivity, the other
 * DoorLockZB07LocalUserActivity. Each gets the endpoint JSON extra unchanged and
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;

/**
 * DoorLockZB07 用户设置
 */
public class DoorLockZB07UserSettingActivity extends AdvBaseActivity implements View.OnClickListener {
	
	private LinearLayout lLayoutUserSetting, lLayoutCountSetting;
	
	/**
	 * Read once in initUI and passed on as is; it stays null if the extra is missing.
	 */
	private String endpointStr = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_doorlock_user_setting2);
		initUI();
	}

	private void initUI() {
		endpointStr = getIntent().getStringExtra("endpoint");

		lLayoutUserSetting = (LinearLayout) findViewById(R.id.lLayoutUserSetting);
		lLayoutCountSetting = (LinearLayout) findViewById(R.id.lLayoutCountSetting);
		
		lLayoutUserSetting.setOnClickListener(this);
		lLayoutCountSetting.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		switch (arg0.getId()) {
		case R.id.lLayoutUserSetting:
			intent.setClass(this, DoorLockZB07RemoteUserActivity.class);
			intent.putExtra("endpoint", endpointStr);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.lLayoutCountSetting:
			intent.setClass(this,DoorLockZB07LocalUserActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("endpoint", endpointStr);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}

}
