/*
 * Menu screen of advanced functions whose rows each open a screen picked by position, and which
 * also shows counts for zones and cameras. The counts come from TipValueTask runs on a two-thread
 * pool: flag 0 counts zones and zones with a heartbeat count above zero, and flag 2 counts
 * cameras. Zone counts are reloaded after enroll or unenroll results, warning messages with mode 5
 * and events with what 113. All of these go through Application.loadZoneArray, and a message with
 * what 1 on myHandler then reruns the zone count. Every listener added in intiUI is removed in
 * onDestroy, which also shuts the pool down.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnEnrollResultListener;
import com.calvato.zigbulter.common.message.OnUnEnrollResultListener;
import com.calvato.zigbulter.common.message.RegisterMessage;
import com.calvato.zigbulter.common.message.ZBMessageReceiveListener;
import com.calvato.zigbulter.common.message.ZBWarningMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.MoreFuncationAdapter;
import com.calvato.zigbulter.mobile.advance.emdevice.EmDevControlActivity;
import com.calvato.zigbulter.mobile.advance.ir.IRDeviceListActivity;
import com.calvato.zigbulter.mobile.advance.video.VideoSettingActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MoreFuncationActivity extends Activity implements
		AdapterView.OnItemClickListener, OnEnrollResultListener, OnUnEnrollResultListener,
		ZBMessageReceiveListener {

	private ListView lvDeviceOp;

	private MoreFuncationAdapter adapter;

	private ExecutorService exeService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.second_level_menu);

		intiUI();

		initData();
	}

	private void intiUI() {
		lvDeviceOp = (ListView) findViewById(R.id.lvDeviceOp);

		HeadView hv = (HeadView) findViewById(R.id.hvHead);
		hv.setTitle(R.string.more_funcation);

		lvDeviceOp.setOnItemClickListener(this);
		// Each add here has a matching remove in onDestroy; keep the two lists paired when adding
		// listeners.
		MessageReceiver.addEnrollResultListener(this);
		MessageReceiver.addUnEnrollResultListener(this);
		MessageReceiver.addZBMessageReceiveListeners(this);
		
		EventManager.getInstance().addHandler(eventHandler);
	}

	private void initData() {
		// The adapter is set before the tasks start, so a finished task finds it in place.
		adapter = new MoreFuncationAdapter(this);
		lvDeviceOp.setAdapter(adapter);
		// Two threads let the zone load and the camera load run at the same time instead of one
		// after the other.
		exeService = Executors.newFixedThreadPool(2);
		getLocalZoneCount();
		getLocalCamCount();
	}

	private void getLocalCamCount() {
		// Flag 2 selects the camera branch of TipValueTask.
		new TipValueTask().executeOnExecutor(exeService, 2);
	}

	private void getLocalZoneCount() {
		// A zone refresh can arrive through myHandler after onDestroy has shut the pool down, and
		// submitting to a shut-down executor throws RejectedExecutionException.
		if (exeService.isShutdown()) {
			return;
		}
		new TipValueTask().executeOnExecutor(exeService, 0);
	}

	private void refreshZoneCount() {
		// The count is not read here; it is read again when myHandler gets a message with what 1.
		Application.loadZoneArray(myHandler, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = null;
		System.gc();
		// Positions 0 to 7 each pick one screen; any other position leaves intent null, so nothing
		// is started.
		switch (position) {
		case 0:
			intent = new Intent(this, ZoneNetActivity.class);
			break;
		case 1:
			intent = new Intent(this, RoomAreaActivity.class);
			break;
		case 2:
			intent = new Intent(this, VideoSettingActivity.class);
			break;
		case 3:
			intent =new Intent(this,BackgroundMusicActivity.class);
			break;
		case 4:
			intent =new Intent(this,TabEconomyEnergyActivity.class);
			break;
		case 5:
			intent = new Intent(this, HomeRegisterActivity.class);
			break;
		case 6:
			intent = new Intent(this, IRDeviceListActivity.class);
			break;
		case 7:
			intent = new Intent(this, EmDevControlActivity.class);
			break;

		default:
			break;
		}
		if (intent != null) {
			// If the target is already in the task, the activities above it are closed and it is
			// brought forward instead of a second copy being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	@Override
	public void onChange(ZBWarningMessage message) {

		// Only warnings whose w_mode parses to 5 cause a reload; a w_mode that is not numeric
		// makes parseInt throw.
		if (message != null
				&& 5 == Integer.parseInt(message
						.getW_mode())) {
			refreshZoneCount();
		}

	}

	@Override
	public void onUnEnrollResultBack(RegisterMessage message) {
		refreshZoneCount();
	}

	@Override
	public void onEnrollResultBack(RegisterMessage message) {
		refreshZoneCount();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeEnrollResultListener(this);
		MessageReceiver.removeUnEnrollResultListener(this);
		MessageReceiver.removeZBMessageReceiveListeners(this);
		EventManager.getInstance().removeHandler(eventHandler);
		// Tasks already queued still finish, but later submissions are refused, which is what the
		// isShutdown check guards.
		exeService.shutdown();
	}

	/**
	 * Each instance serves one query chosen by the flag; its fields carry the results from the
	 * background thread to onPostExecute.
	 */
	private class TipValueTask extends AsyncTask<Object, Void, String> {
		private int zoneTipCount = 0;
		private int camCount;

		private int zoneValueCount = 0;
		private int flag = -1;

		@Override
		protected String doInBackground(Object... params) {
			flag = (Integer) params[0];
			if (flag == 0) {
				ZoneRecArray doLoadZoneList = Application.doLoadZoneList(true);
				if (doLoadZoneList != null
						&& doLoadZoneList.getZonerecList() != null) {
					ArrayList<ZoneRecArrayItem> zonerecList = doLoadZoneList
							.getZonerecList();
					// For example, with 5 zones of which 2 have a heartbeat count above 0, the
					// value count is 5 and the tip count is 2.
					zoneValueCount = zonerecList.size();
					for (ZoneRecArrayItem item : zonerecList) {
						if (item.getCie().getElseRec().getHeartBeatCount() > 0) {
							zoneTipCount++;
						}
					}
				} else {
					// onPostExecute ignores the result string, so a failed load still writes
					// counts of 0 to the zone row.
					return "";
				}
			} else if (2 == flag) { // 初始化 个数
				IpCameralInfoArray camList = null;
				try {
					// Any exception leaves camList null, so camCount stays 0.
					camList = API.ZbGetIPCameraInfo(-2, true);
				} catch (Exception e) {
				}
				if (camList != null && camList.getIpCameralInfoDatas() != null) {
					camCount = camList.getIpCameralInfoDatas().size();
				}
			}
			return "finish";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// This runs on the UI thread, so the adapter can be updated and redrawn directly.
			if (adapter != null) {
				if (flag == 0) {
					adapter.setTipData(flag, zoneTipCount);
					adapter.setValueCount(flag, zoneValueCount);
				} else if (2 == flag) {
					adapter.setValueCount(flag, camCount);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what 1 is acted on; any other message is dropped.
			switch (msg.what) {
			case 1:
				getLocalZoneCount();
				break;

			default:
				break;
			}
		}

	};

	private EventHandler eventHandler = new EventHandler() {

		@Override
		public void handleMessage(EventMessage message) {

			if (message.what == 113) {
				refreshZoneCount();
			}

		}

	};

}
