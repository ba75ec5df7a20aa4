/*
 * Lists virtual or scene entries for one endpoint. It reuses the bind-list layout but replaces the
 * header title with the scene-configure string. The endpoint arrives as JSON in the "endpoint"
 * extra and is converted to EndPointData for Z503VirtualListAdapter, and the back image finishes
 * the activity.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.Z503VirtualListAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;

import org.json.JSONObject;

public class Z503VirtualListActivity extends AdvBaseActivity {
	private ListView listView;
	private ImageView ivBack;
	private EndPointData endpoint = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String endpointStr = getIntent().getStringExtra("endpoint");
		// Conversion failures are ignored, so a bad or missing extra leaves endpoint null and it
		// is still passed to the adapter.
		try {
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, obj, "");
		} catch (Exception e) {
		}
		setContentView(R.layout.adv_z503_bindlist);

		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		// The title must be set after setContentView, because the header view exists only once the
		// shared layout is inflated.
		hvHead.setTitle(R.string.sm_select_scene_configure);

		ivBack = (ImageView) findViewById(R.id.ivBack);
		listView = (ListView) findViewById(R.id.deviceList);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Z503VirtualListAdapter adapter = new Z503VirtualListAdapter(this, endpoint);
		listView.setAdapter(adapter);
	}

}
