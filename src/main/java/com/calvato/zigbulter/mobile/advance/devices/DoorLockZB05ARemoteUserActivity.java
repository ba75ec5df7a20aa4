/*
 * Shows the add-user and delete-user choices for one kind of lock user, then opens the remote user
 * settings screen in the chosen mode. The caller supplies an "input_type" extra and an "endpoint"
 * JSON string. "input_type" sets the header title and decides whether the add row is shown. The
 * endpoint string is passed on unchanged.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;

public class DoorLockZB05ARemoteUserActivity extends AdvBaseActivity implements
		View.OnClickListener {
	private LinearLayout lLayoutAddUser, lLayoutDeleteUser;
	/**
	 * The endpoint JSON string from the launching intent. It is only forwarded, never parsed here.
	 */
	private String endpointStr = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_doorlock_zb05a_remote_user);

		HeadView hv = (HeadView) findViewById(R.id.hvHead);
		// Defaults to 0 when the extra is absent. In that case no title is set and only the delete
		// row stays visible.
		int input_type = getIntent().getIntExtra("input_type", 0);
		endpointStr = getIntent().getStringExtra("endpoint");

		lLayoutAddUser = (LinearLayout) findViewById(R.id.lLayoutAddUser);
		lLayoutAddUser.setOnClickListener(this);
		// 2: password users, 1: fingerprint users, 3: card users
		if (input_type == 2) {
			// Only password users (type 2) can be added from here. Fingerprint and card users can
			// only be deleted.
			lLayoutAddUser.setVisibility(View.VISIBLE);
			hv.setTitle(R.string.doorlock_zb05a_password_user);
		} else {
			lLayoutAddUser.setVisibility(View.GONE);
			if (input_type == 1) {
				hv.setTitle(R.string.doorlock_zb05a_fingerprint_user);
			} else if (input_type == 3) {
				hv.setTitle(R.string.doorlock_zb05a_card_user);
			}
		}

		lLayoutDeleteUser = (LinearLayout) findViewById(R.id.lLayoutDeleteUser);
		lLayoutDeleteUser.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();

		// Both rows open the same screen, and the extras decide its mode. "is_add_user" true opens
		// the add form. Without it the target opens in delete mode and uses "input_type" to choose
		// the lock's delete type.
		Intent intent = new Intent(this,
				DoorLockZB05ARemoteUsersSettingActivity.class);
		intent.putExtra("endpoint", endpointStr);

		if (vid == R.id.lLayoutAddUser) {
			intent.putExtra("is_add_user", true);
		} else if (vid == R.id.lLayoutDeleteUser) {
			intent.putExtra("input_type", getIntent().getIntExtra("input_type",
					0));
		}

		// With CLEAR_TOP, if the settings screen is already in the task, the activities above it
		// are cleared instead of stacking a second copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

}
