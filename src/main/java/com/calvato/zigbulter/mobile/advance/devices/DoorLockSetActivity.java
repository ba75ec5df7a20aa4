/*
 * Offers two door lock setting entries, modify super key and user setting, each opening its own
 * activity when a touch on its row ends. The JSON received in the "endpoint" extra is passed on
 * unchanged under the same key, so each following screen parses it itself.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;

import org.json.JSONObject;

public class DoorLockSetActivity extends AdvBaseActivity implements
		View.OnTouchListener {
	private String ieee = null;
	private String ep = null;
	private EndPointData endpoint = null;
	private LinearLayout lLayoutModifySuperKey = null;
	private LinearLayout lLayoutUserSetting = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doorlock_setting);
		String endpointStr = this.getIntent().getStringExtra("endpoint");
		// A missing or malformed extra only prints the exception and leaves endpoint null.
		try {
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(
					EndPointData.class, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		lLayoutModifySuperKey = (LinearLayout) findViewById(R.id.lLayoutModifySuperKey);
		lLayoutModifySuperKey.setOnTouchListener(this);
		lLayoutUserSetting = (LinearLayout) findViewById(R.id.lLayoutUserSetting);
		lLayoutUserSetting.setOnTouchListener(this);
	}

	public boolean onTouch(View v, MotionEvent event) {
		int vid = v.getId();
		// Only ACTION_UP starts an activity, so down and move events on a row open nothing.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (vid == R.id.lLayoutModifySuperKey) {
				Intent intent = new Intent(DoorLockSetActivity.this,
						DoorLockSettingModifySuperkeyActivity.class);
				intent.putExtra("endpoint",
						DoorLockSetActivity.this.getIntent().getStringExtra(
								"endpoint"));
				// If the target activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes
				// the activities above it rather than stacking another copy on top.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			} else if (vid == R.id.lLayoutUserSetting) {
				Intent intent = new Intent(DoorLockSetActivity.this,
						DoorLockUserSettingActivity.class);
				intent.putExtra("endpoint",
						DoorLockSetActivity.this.getIntent().getStringExtra(
								"endpoint"));
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

	protected void onStart() {
		super.onStart();
	}

}
