/*
 * Shows the security device's zone table in a pull-to-refresh list. Loading runs off the main
 * thread through Application.doLoadZoneList: the first call passes true, then msgHandler shows the
 * result and starts a single follow-up load with false. Pulling to refresh also loads with false.
 * Each load that returns a list replaces the adapter with a new one.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.ZoneTableAdapter;
import com.calvato.zigbulter.mobile.component.RefreshListView;

import java.util.ArrayList;

public class IASCIEStatusActivity extends Activity implements RefreshListView.OnRefreshListener {

	private RefreshListView lvZoneTable = null;
	private ZoneTableAdapter adapter = null;
	private ZoneRecArray zoneList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ias_cie_status);
		init();
	}

	public void init() {
		lvZoneTable = (RefreshListView) findViewById(R.id.lvZoneTable);
		lvZoneTable.setonRefreshListener(this);

		new Thread() {
			public void run() {
				zoneList = Application.doLoadZoneList(true);
				msgHandler.sendEmptyMessage(1);
			}
		}.start();
	}

	private Handler msgHandler = new Handler() {
		// False until the first message, so only the first display starts another load; the
		// follow-up's message finds it true.
		boolean res = false;

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// A null list or null items keep the adapter already shown.
				if (zoneList != null && zoneList.getZonerecList() != null) {
					ArrayList<ZoneRecArrayItem> zrl = zoneList.getZonerecList();
					adapter = new ZoneTableAdapter(zrl,
							IASCIEStatusActivity.this);
					lvZoneTable.setAdapter(adapter);

				}
				// after the first load, reload once more
				if (!res) {
					res = true;
					new Thread() {
						public void run() {
							zoneList = Application.doLoadZoneList(false);
							msgHandler.sendEmptyMessage(1);
						}
					}.start();
				}
				break;
			}
		};
	};

	@Override
	public void onRefresh() {
		AsyncTask<Object, Object, Object> task = new AsyncTask<Object, Object, Object>() {
			@Override
			protected Void doInBackground(Object... params) {
				zoneList = Application.doLoadZoneList(false);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (zoneList != null && zoneList.getZonerecList() != null) {
					ArrayList<ZoneRecArrayItem> zrl = zoneList.getZonerecList();
					adapter = new ZoneTableAdapter(zrl,
							IASCIEStatusActivity.this);
					lvZoneTable.setAdapter(adapter);
				}

				// Runs even when the load returns nothing, so the list is always told the refresh
				// ended.
				lvZoneTable.onRefreshComplete();
			}

		};

		task.execute("");

	}
}
