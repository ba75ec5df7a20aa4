/*
 * Lists the infrared control endpoints, with a settings icon in the header that opens
 * IRSettingActivity. Pull-to-refresh reloads every endpoint off the main thread and then rebuilds
 * the list.
 */
package com.calvato.zigbulter.mobile.advance.ir;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.IRDeviceListAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshListView;

public class IRDeviceListActivity extends AdvBaseActivity implements
		RefreshListView.OnRefreshListener {

	private HeadView hv;
	private IRDeviceListAdapter adapter;
	private RefreshListView lvIRDeviceList;// 红外控制设备列表

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_ir_device_list);
		hv = (HeadView) findViewById(R.id.hvHead);
		lvIRDeviceList = (RefreshListView) findViewById(R.id.lvIRDeviceList);
		adapter = new IRDeviceListAdapter(this);
		lvIRDeviceList.setAdapter(adapter);
		lvIRDeviceList.setonRefreshListener(this);

		ImageView image = new ImageView(this);
		image.setImageResource(R.drawable.ir_setting_bg);
		hv.setRightView(image);
		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(IRDeviceListActivity.this,
						IRSettingActivity.class);
				IRDeviceListActivity.this.startActivity(intent);
			}
		});

	}

	@Override
	public void onRefresh() {
		// doLoadAllEp runs on the background thread. onPostExecute then builds a fresh adapter on
		// the main thread from whatever the load left, and onRefreshComplete ends the refresh
		// indicator only after the new adapter is set.
		new AsyncTask<Object, Object, Object>() {
			@Override
			protected Void doInBackground(Object... params) {
				Application.doLoadAllEp(false);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				adapter = new IRDeviceListAdapter(IRDeviceListActivity.this);
				lvIRDeviceList.setAdapter(adapter);
				lvIRDeviceList.onRefreshComplete();
			}

		}.execute("");
	}
}
