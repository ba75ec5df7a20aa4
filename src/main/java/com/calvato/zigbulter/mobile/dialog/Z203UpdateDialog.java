package com.calvato.zigbulter.mobile.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.UpdateSHCActivity;
import com.calvato.zigbulter.mobile.utils.SPUtils;

/**
 * Gateway firmware offer, started as a dialog-themed activity by ZBNotificationService when the
 * gateway pushes a new version (extras "id", "version", "update_time", "description"). The
 * version is stored under the same "203UPDATE..." keys as the home screen's update check, so
 * "update now" opens UpdateSHCActivity, which updates to the stored id. "Ignore" only closes.
 */
public class Z203UpdateDialog extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.z203update_dialog);

		Bundle bundle = getIntent().getExtras();
		int id = bundle.getInt("id");
		String version = bundle.getString("version");
		String updateTime = bundle.getString("update_time");
		String description = bundle.getString("description");

		SPUtils.setApplicationStringValue(getApplicationContext(), "203UPDATETIME", updateTime);
		SPUtils.setApplicationStringValue(getApplicationContext(), "203UPDATEDESCRIPTION", description);
		SPUtils.setApplicationStringValue(getApplicationContext(), "203UPDATEVERSION", version);
		SPUtils.setApplicationIntValue(getApplicationContext(), "203UPDATEID", id);
		// Status 1 marks that an update is waiting, as the home screen's check does.
		SPUtils.setApplicationIntValue(getApplicationContext(), "203UPDATESTATUS", 1);

		TextView tvMsg = (TextView) findViewById(R.id.tvMsg);
		tvMsg.setText(getResources().getString(R.string.z203_version_update_tip) + " V" + version);
		findViewById(R.id.tvSure).setOnClickListener(this);
		findViewById(R.id.tvCancle).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tvSure) {
			Intent intent = new Intent(this, UpdateSHCActivity.class);
			startActivity(intent);
			finish();
		} else if (id == R.id.tvCancle) {
			finish();
		}
	}
}
