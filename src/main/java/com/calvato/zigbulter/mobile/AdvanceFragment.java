/*
 * Shows the advanced settings list inside the mobile activity and opens the screen that matches
 * each tapped row. When built with an activity it joins the app-wide warning message listeners,
 * and it leaves them in onDestroy. Each warning and each onStart schedule refreshes of the list
 * adapter's alarm count and zone/device data through a Handler, so those adapter calls run on the
 * handler's thread rather than the caller's. The list view and adapter exist only after
 * onActivityCreated, which is why the handler paths check for a null adapter.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.ZBMessageReceiveListener;
import com.calvato.zigbulter.common.message.ZBWarningMessage;
import com.calvato.zigbulter.mobile.adapter.AdanceListAdapter;
import com.calvato.zigbulter.mobile.advance.AboutCalvatoActivity;
import com.calvato.zigbulter.mobile.advance.ConnSettingActivity;
import com.calvato.zigbulter.mobile.advance.DeviceMngActivity;
import com.calvato.zigbulter.mobile.advance.HomeRegisterActivity;
import com.calvato.zigbulter.mobile.advance.NativeSettingActivity;
import com.calvato.zigbulter.mobile.advance.NotificationAlarmActivity;
import com.calvato.zigbulter.mobile.advance.PassWordSettingActivity;
import com.calvato.zigbulter.mobile.advance.RoomAreaActivity;
import com.calvato.zigbulter.mobile.advance.TabEconomyEnergyActivity;
import com.calvato.zigbulter.mobile.advance.VideoSettingActivity;
import com.calvato.zigbulter.mobile.advance.ZoneNetActivity;
import com.calvato.zigbulter.mobile.advance.ir.IRDeviceListActivity;
import com.calvato.zigbulter.mobile.dialog.ExitSystemDialog;

public class AdvanceFragment extends Fragment implements AdapterView.OnItemClickListener,ZBMessageReceiveListener {
	public ZigBulterForMobileActivity activity;
	private ListView advanceList;
	private AdanceListAdapter adanceListAdapter;
	private ExitSystemDialog exitSystemDialog;

	/**
	 * Message 1 refreshes the alarm count and message 2 the zone and device data. The null checks
	 * cover messages that arrive before onActivityCreated builds the adapter, since onChange can
	 * fire as soon as the constructor registers this fragment.
	 */
	private Handler waitHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				if (adanceListAdapter != null) {
					adanceListAdapter.getAlarmCount();
				}
				break;

			case 2:
				if (adanceListAdapter != null) {
					adanceListAdapter.getZoneAndDevice();
				}
				break;
			}
		};
	};

	/**
	 * Only this constructor registers with MessageReceiver, so a fragment made through the no-arg
	 * constructor gets no warning callbacks, although onDestroy still removes it.
	 */
	public AdvanceFragment(Activity act) {
		this.activity = (ZigBulterForMobileActivity) act;
		MessageReceiver.addZBMessageReceiveListeners(this);
		
	}
	
	public void onDestroy() {
		MessageReceiver.removeZBMessageReceiveListeners(this);
		super.onDestroy();		
	}

	public AdvanceFragment() {
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.advance, null);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Re-reads the host from getActivity, so activity is set even when the no-arg constructor
		// was used.
		activity = (ZigBulterForMobileActivity) getActivity();
		// The list is looked up in the activity's view hierarchy, so the inflated advance layout
		// must already be attached there.
		this.advanceList = (ListView) activity.findViewById(R.id.advanceList);
		this.adanceListAdapter = new AdanceListAdapter(activity, this);
		this.advanceList.setAdapter(adanceListAdapter);
		advanceList.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long itemID) {
		
		// Taps are ignored unless the sliding menu is on page 2.
		if (activity.getSlidingMenuCurrentPage() == 2) {
			Intent intent = null;
			System.gc();
			// Rows 0 to 11 each map to one activity. Row 12 opens the exit dialog instead and
			// leaves intent null, so the launch steps below are skipped for it, as they are for
			// any unknown position.
			switch (position) {
			case 0: // phone alarm
				intent = new Intent(activity, NotificationAlarmActivity.class);
				break;
			case 1: // zone net
				intent = new Intent(activity, ZoneNetActivity.class);
				break;

			case 2:// economy energy
				intent = new Intent(activity, TabEconomyEnergyActivity.class);
				break;
			case 3:// home register
				intent = new Intent(activity, HomeRegisterActivity.class);
				break;
			case 4:// device Management
				intent = new Intent(activity, DeviceMngActivity.class);
				break;
			case 5://ir remote
				intent = new Intent(activity, IRDeviceListActivity.class);
				break;
			case 6:// room area
				intent = new Intent(activity, RoomAreaActivity.class);
				break;
			case 7:// video setting
				intent = new Intent(activity, VideoSettingActivity.class);
				break;
			case 8:// password setting
				intent = new Intent(activity, PassWordSettingActivity.class);
				break;
			case 9:// connection setting
				intent = new Intent(activity, ConnSettingActivity.class);
				break;
			case 10:// Native setting
				intent = new Intent(activity, NativeSettingActivity.class);
				break;
			case 11:// about calvato
				intent = new Intent(activity, AboutCalvatoActivity.class);
				break;
			case 12:// exit system
				HttpImpl.RemoveAllRequestFailedListener();
				// The dialog is sized to 70% of the screen width and 30% of the height, so a 1080
				// by 1920 screen gives 756 by 576.
				int width = (int) (ZigBulterForMobileActivity.width * .7);
				int height = (int) (ZigBulterForMobileActivity.height * .3);
				// The first tap only constructs the dialog, and later taps reuse that instance and
				// call show.
				if(exitSystemDialog == null){
					exitSystemDialog = new ExitSystemDialog(activity, width, height);
				}else{
					exitSystemDialog.show();
				}
				break;
			default:
				break;
			}
			if (intent != null) {
				// With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of the target activity in the
				// task is brought forward and the activities above it are finished, instead of
				// another copy being stacked.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				// Only a launched screen stops the host's camera and sets Application.isAdvance.
				activity.stopCameral();
				Application.isAdvance = true;
			}
		}
	}

	
	@Override
	public void onStart() 
	{
		super.onStart();
		// A background thread waits 200 ms and then posts both refresh messages, so the adapter
		// work runs on the handler's thread after the delay; an interrupt during the wait skips
		// both refreshes.
		new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(200);
					waitHandler.sendEmptyMessage(1);
					waitHandler.sendEmptyMessage(2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		.start();
	}

	public void refreshDeviceTip() 
	{
		// Unlike the handler path, this calls the adapter directly on the caller's thread with no
		// null check, so onActivityCreated must already have run.
		this.adanceListAdapter.getZoneAndDevice();
	}
	

	@Override
	public void onChange(ZBWarningMessage warningMessage) 
	{
		// A warning refreshes only the alarm count, and the work hops onto the handler's thread.
		waitHandler.sendEmptyMessage(1);
	}


	public AdanceListAdapter getAdanceListAdapter() {
		return adanceListAdapter;
	}

	/**
	 * Replacing the adapter here does not rebind the list view, but later handler refreshes go to
	 * the new adapter.
	 */
	public void setAdanceListAdapter(AdanceListAdapter adanceListAdapter) {
		this.adanceListAdapter = adanceListAdapter;
	}

}
