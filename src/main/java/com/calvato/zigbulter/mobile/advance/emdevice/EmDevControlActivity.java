/*
 * Lists DaiKin-type endpoints and other Em devices taken from the shared Application.AllEPTable.
 * Each rebuild makes a new list and a new adapter. A pull-to-refresh reloads that shared table in
 * the background, then rebuilds the list on the main thread.
 */
package com.calvato.zigbulter.mobile.advance.emdevice;

import android.os.AsyncTask;
import android.os.Bundle;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.EmDeviceListAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Collection;

public class EmDevControlActivity extends AdvBaseActivity implements
		RefreshListView.OnRefreshListener {
	private RefreshListView lvEmDeviceList;
	private ArrayList<EndPointData> endpointList;
	private EmDeviceListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_em_device_list);
		initUI();
		getEmDevList();
	}

	private void initUI() {
		lvEmDeviceList = (RefreshListView) findViewById(R.id.lvIRDeviceList);
		lvEmDeviceList.setonRefreshListener(this);
	}

	private void getEmDevList() {
		endpointList = new ArrayList<EndPointData>();
		// When the table is null, the list stays empty and an empty adapter is still set.
		if (Application.AllEPTable != null) {
			Collection<EndPointData> eds = Application.AllEPTable.values() ;
			for (EndPointData endpoint : eds) {
				if (DeviceUtils
						.isDaiKintype(endpoint)) {
					endpointList.add(endpoint);
				}
				// Excluding DaiKin types here keeps an endpoint that passes both checks from being
				// added twice.
				if(DeviceUtils .isEmDevice(endpoint) && !DeviceUtils.isDaiKintype(endpoint)) {
					endpointList.add(endpoint);
				}
			}
		}

		adapter = new EmDeviceListAdapter(EmDevControlActivity.this,
				endpointList);
		lvEmDeviceList.setAdapter(adapter);
	}

	@Override
	public void onRefresh() {
		// doLoadAllEp runs off the main thread, and the list is rebuilt in onPostExecute after it
		// finishes.
		new AsyncTask<Object, Object, Object>() {

			@Override
			protected Void doInBackground(Object... params) {
				Application.doLoadAllEp(false);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				getEmDevList() ;
				lvEmDeviceList.onRefreshComplete();
			};

		}.execute("");
	}
}
