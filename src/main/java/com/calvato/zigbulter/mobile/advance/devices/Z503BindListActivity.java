/*
 * Shows the bind list for one endpoint. It reads the endpoint JSON from the "endpoint" intent
 * extra and converts it to EndPointData. It then hands that endpoint to Z503BindListAdapter, which
 * fills the device list, and the back image finishes the activity.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.Z503BindListAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;

import org.json.JSONObject;

public class Z503BindListActivity extends AdvBaseActivity {
	private ListView listView;
	private ImageView ivBack;
	private EndPointData endpoint = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Gson gson = new Gson();
		String endpointStr = getIntent().getStringExtra("endpoint");
		// Any parse or conversion error is swallowed, leaving endpoint null, and the adapter is
		// still created with that null.
		try {
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, obj, "");
		} catch (Exception e) {
		}
		setContentView(R.layout.adv_z503_bindlist);

		ivBack = (ImageView) findViewById(R.id.ivBack);
		listView = (ListView) findViewById(R.id.deviceList);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Z503BindListAdapter adapter = new Z503BindListAdapter(this, endpoint);
		listView.setAdapter(adapter);
	}

}
