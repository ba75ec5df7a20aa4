/*
 * Shows a door lock's basic settings screen. The endpoint JSON from the intent is parsed, then a
 * device-name editor and a lock/unlock password view are added to the top container, separated by
 * one-pixel dividers. The user-setting row is hidden, so of the two click rows only the superkey
 * row can be tapped; it opens the modify-superkey screen with the same endpoint string. The
 * header's left button saves the name through runSave, and onDestroy lets the password view remove
 * its listeners.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.devices.basic.LockUnLockPswView;
import com.calvato.zigbulter.mobile.advance.devices.set.ChangeDeviceNameView;
import com.calvato.zigbulter.mobile.component.HeadView;

import org.json.JSONObject;

public class DoorLockZB07BasicActivity extends AdvBaseActivity implements	View.OnClickListener {

	private LinearLayout lLUserSetting;
	private LinearLayout lLayoutContentTop;
	private LinearLayout lLayoutModifySuperkey;
	
	private EndPointData endpoint = null;

	private String endpointStr = "";

	private ChangeDeviceNameView cdnv = null;
	private LockUnLockPswView lupv = null;

	private boolean isZB08 = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dev_mng_zb07_basic);

		// If parsing fails, endpoint stays null and the views built in addTopView receive null.
		endpointStr = getIntent().getStringExtra("endpoint");
		try {
			Class<EndPointData> c = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// initUI must run after parsing, because addTopView hands endpoint to the views it
		// creates.
		initUI();
		initListeners();
	}

	private void initUI() {
		lLUserSetting = (LinearLayout) findViewById(R.id.lLUserSetting);
		lLayoutContentTop = (LinearLayout) findViewById(R.id.lLayoutContentTop);
		addTopView();
		
		lLayoutModifySuperkey = (LinearLayout) findViewById(R.id.lLayoutModifySuperkey);
		lLUserSetting.setVisibility(View.GONE);
		
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				// cdnv is created in addTopView before this listener is set, so the check guards
				// only against a failed setup.
				if (cdnv != null) {
					cdnv.runSave();
				}
			}
		});

	}

	public TextView getDivider() {
		TextView tv = new TextView(this);
		// Full width and exactly 1 pixel high, coloured with the divider colour.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1);
		tv.setLayoutParams(lp);
		tv.setBackgroundColor(getResources()
				.getColor(R.color.divide_line_color));
		return tv;
	}

	private void addTopView() {

		cdnv = new ChangeDeviceNameView(this,endpoint);
		cdnv.setAc(this);

		lLayoutContentTop.addView(cdnv);

		lLayoutContentTop.addView(getDivider());

		lupv = new LockUnLockPswView(this,endpoint);
		lLayoutContentTop.addView(lupv);

		lLayoutContentTop.addView(getDivider());
		// Two dividers stacked here give a 2-pixel line under the password view.
		lLayoutContentTop.addView(getDivider());
	}

	private void initListeners() {

		lLUserSetting.setOnClickListener(this);
		lLayoutModifySuperkey.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid==R.id.lLayoutModifySuperkey) {
			Intent intent = new Intent(this,DoorLockSettingModifySuperkeyActivity.class);
			intent.putExtra("endpoint", endpointStr);
			// With CLEAR_TOP, if the target activity is already in the task, the activities above
			// it are finished and it is brought forward.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}else if (vid==R.id.lLUserSetting) {
			Intent intent = new Intent(this,DoorLockUserSettingActivity.class);
			intent.putExtra("endpoint", endpointStr);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}
	
	
	/**
	 * 启动 昵称和用户号码等详情的界面
	 */
	private void startIntent(String key,int value){
		// Besides the value under key, a boolean extra named key plus "_flag" is set to true. For
		// example, key "userid" gives the extras "userid" and "userid_flag".
		Intent intent = new Intent(this,DoorLockZB05AUserDetailSettingActivity.class);
		intent.putExtra("endpoint", endpointStr);
		intent.putExtra(key, value);//传用户号过去
		intent.putExtra(key+"_flag", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// lupv stays null only if the screen closes before addTopView runs.
		if (lupv != null) {
			lupv.removeListeners();
		}
	}

}
