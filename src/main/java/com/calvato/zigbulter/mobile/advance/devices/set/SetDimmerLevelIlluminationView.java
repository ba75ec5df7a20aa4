/*
 * Provides a clickable list row, labelled with the dimmer-setting string, that opens
 * SetDimmerLevelIlluminationActivity for one endpoint. The endpoint is serialized to JSON with
 * Gson and passed as the "endpoint" extra, which the activity parses back. removeListeners and
 * runSave do nothing here, because the editing and saving happen in the activity.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;

public class SetDimmerLevelIlluminationView extends BaseSetView {

	private EndPointData endpoint = null;
	private Context context = null;

	public SetDimmerLevelIlluminationView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_adv_item, this,
				true);
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		this.context = context;
		((TextView) findViewById(R.id.tvDevMngItemName))
				.setText(R.string.dev_mng_set_dim);
		setClickable(true);
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(SetDimmerLevelIlluminationView.this.context,
						SetDimmerLevelIlluminationActivity.class);
				Gson gson = new Gson();
				String endpointStr = gson.toJson(SetDimmerLevelIlluminationView.this.endpoint);
				i.putExtra("endpoint", endpointStr);
				// If the activity is already in the task, the activities above it are cleared
				// instead of another copy being stacked on top.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				SetDimmerLevelIlluminationView.this.context.startActivity(i);
			}
		});
	}

	@Override
	public void removeListeners() {

	}

	@Override
	public void runSave() {

	}
}
