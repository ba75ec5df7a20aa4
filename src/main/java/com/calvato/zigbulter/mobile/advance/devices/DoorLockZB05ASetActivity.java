/*
 * Settings tab page for this lock type that routes to three screens: remote user management, local
 * user management and super key change. Each row opens its screen with the same "endpoint" JSON
 * string this page received.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;

public class DoorLockZB05ASetActivity extends AdvBaseActivity implements
		View.OnClickListener {
	private EndPointData endpoint = null;
	private LinearLayout lLayoutRemoteUserManage, lLayoutLocalUserManage,
			lLayoutModifySuperKey;
	private String endpointStr = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_zb05a_set);

		endpointStr = getIntent().getStringExtra("endpoint");

		// initUI must run first, because initListeners attaches listeners to the views it looks
		// up. Reversing the calls would dereference null fields.
		initUI();
		initListeners();
	}

	private void initUI() {
		lLayoutRemoteUserManage = (LinearLayout) findViewById(R.id.lLayoutRemoteUserManage);
		lLayoutLocalUserManage = (LinearLayout) findViewById(R.id.lLayoutLocalUserManage);
		lLayoutModifySuperKey = (LinearLayout) findViewById(R.id.lLayoutModifySuperKey);

	}

	private void initListeners() {
		lLayoutRemoteUserManage.setOnClickListener(this);
		lLayoutLocalUserManage.setOnClickListener(this);
		lLayoutModifySuperKey.setOnClickListener(this);
	}

	/**
	 * Each branch forwards the launching intent's endpoint string unchanged and uses CLEAR_TOP so
	 * an existing instance of the target is reused. Clicks on any other view do nothing.
	 */
	public void onClick(View v) {
		int vid = v.getId();

		if (vid == R.id.lLayoutRemoteUserManage) {
			Intent intent = new Intent(this, DoorLockUserSettingActivity.class);
			intent.putExtra("endpoint", getIntent().getStringExtra("endpoint"));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (vid == R.id.lLayoutLocalUserManage) {
			Intent intent = new Intent(this,
					DoorLockZB05AUserSettingActivity.class);
			intent.putExtra("endpoint", getIntent().getStringExtra("endpoint"));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (vid == R.id.lLayoutModifySuperKey) {
			Intent intent = new Intent(this,
					DoorLockSettingModifySuperkeyActivity.class);
			intent.putExtra("endpoint", getIntent().getStringExtra("endpoint"));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

}
