/*
 * A collapsible door-lock history list for one endpoint. When the list is collapsed, a tap on the
 * header row asks for a super key in a dialog anchored to the bottom of the screen. When that
 * dialog is dismissed with a key, the view shows a waiting dialog, requests control info on a
 * background thread and starts an 8-second timeout. ReadControlInfo callbacks whose IEEE and EP
 * match this endpoint are passed to msgHandler, which expands the list, hides the waiting dialog
 * and adds one row per record. A tap while the list is expanded clears the rows and collapses it.
 * The view registers as a callback listener in initUI and unregisters in removeListeners.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.DoorLockInfo;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.DoorLockLogAdapter;
import com.calvato.zigbulter.mobile.epcontrol.AlertSuperKeyDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.TimeOutThread;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class LockHistoryView extends BaseBasicView implements View.OnTouchListener,OnDeviceCallBackListener{
	private EndPointData endpoint = null;
	private Context context = null;
	
	/**
	 * True once a record has arrived and the list is shown; it decides whether the next tap
	 * collapses the list or starts a new request.
	 */
	private boolean isVisable = false;
	private WaitingDialog wd = null;
	
	private ImageView ivArrow = null;
	private LinearLayout lLayoutLockUnLockLog = null;
	private LinearLayout lLayoutTitle = null;
	private ImageView ivLockUnLockLogIcon = null;
	
	private ListView lvHistoryLog = null;

	private DoorLockLogAdapter logAdapter = null;
	/**
	 * logAdapter holds this same list, so rows are added or removed here and the adapter is then
	 * told to refresh.
	 */
	private ArrayList<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();
	
	/**
	 * Each message carries a DoorLockCB in obj and runs on the thread that created the view, so it
	 * can touch the widgets directly.
	 */
	private Handler msgHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			DoorLockCB callback = (DoorLockCB) msg.obj;
				//执行控件的操作
				isVisable = true;
				lLayoutTitle.setVisibility(View.VISIBLE);
				lvHistoryLog.setVisibility(View.VISIBLE);
				wd.hide();
				ivArrow.setImageResource(R.drawable.uparraw);
				DoorLockInfo dli = callback.getInfo();
				HashMap<String, Object> map = new HashMap<String, Object>();
				//用户编号
				map.put("UserName",dli.getUsercode());
				//开关状态
				map.put("LockState",dli.getLockstatus()==LockState.Unlocked.getValue()?LockState.Unlocked:LockState.Locked);
				// The year is stored as an offset from 2000, so 24 becomes "2024". No field is
				// zero-padded, so 9:05:03 shows as "9:5:3".
				map.put("Date", ((dli.getYear() + 2000) + "-" + dli
						.getMonth() + "-" + dli.getDay()));
				map.put("Time", (dli.getHour() + ":"
						+ dli.getMinute() + ":" + dli
						.getSecond()));
				int userid = dli.getUsercode();
				// Only user codes from 0 to 255 get a row; the adapter is refreshed either way.
				if(userid >=0 && userid <=255)
					dataList.add(map);
				logAdapter.notifyDataSetChanged();
		}
		
	};

	public LockHistoryView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_lock_history,
				this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		this.context = context;
		initUI();
	}

	private void initUI() {
		ivArrow = (ImageView) findViewById(R.id.ivArrow);
		lvHistoryLog = (ListView) findViewById(R.id.lvHistoryLog);
		lLayoutTitle = (LinearLayout) findViewById(R.id.lLayoutTitle);
		lLayoutLockUnLockLog = (LinearLayout)findViewById(R.id.lLayoutLockUnLockLog);
		ivLockUnLockLogIcon = (ImageView)findViewById(R.id.ivLockUnLockLogIcon);
		
		// The view starts collapsed, with no list or title, until a super-key request succeeds.
		lvHistoryLog.setVisibility(View.GONE);
		lLayoutTitle.setVisibility(View.GONE);
		lLayoutLockUnLockLog.setOnTouchListener(this);

		logAdapter = new DoorLockLogAdapter(context, dataList);
		lvHistoryLog.setAdapter(logAdapter);
		
		wd = new WaitingDialog(context);
		// Registration happens here, so removeListeners must be called when the view goes away.
		MessageReceiver.addDeviceCallBackListeners(this);	
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

	@Override
	public void onCallBack(DeviceCB callback) {
		if (callback instanceof DoorLockCB) {
			if (((DoorLockCB) callback).getCallbackType() == DoorlockCallBackType.ReadControlInfo
					.getType()) {
				// Callbacks from other locks or endpoints are dropped by comparing IEEE and EP
				// with this endpoint.
				if (((DoorLockCB) callback).getIEEE().equals(Utils.getIEEE(endpoint))
						&& ((DoorLockCB) callback).getEP().equals(Utils.getEP(endpoint))) {
					Message msg = msgHandler.obtainMessage();
					msg.obj = callback;
					msgHandler.sendMessage(msg);
				}
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int vid = v.getId();
		// The icon shows its pressed image on ACTION_DOWN and goes back to normal on ACTION_UP;
		// the action runs only on ACTION_UP.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (vid == R.id.lLayoutLockUnLockLog) {
				ivLockUnLockLogIcon.setImageResource(R.drawable.doorlock_log_down);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (vid == R.id.lLayoutLockUnLockLog) {
				ivLockUnLockLogIcon.setImageResource(R.drawable.doorlock_log_up);
				if (isVisable) {
					isVisable = false;
					// Collapsing throws the rows away, so the next expand shows only records that
					// arrive after the new request.
					dataList.clear();
					lLayoutTitle.setVisibility(View.GONE);
					lvHistoryLog.setVisibility(View.GONE);
					ivArrow.setImageResource(R.drawable.downarraw);
				} else {
					final AlertSuperKeyDialog askDialog = new AlertSuperKeyDialog(
							context);
					Window window = askDialog.getWindow();
					window.setGravity(Gravity.BOTTOM);
					window.setWindowAnimations(R.style.mystyle);
					askDialog.show();
					askDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface arg0) {
							final String superkey = askDialog.getSuperKey();
							// A null super key skips the request, the waiting dialog and the
							// timeout.
							if (superkey != null) {
								wd.show();
								// The device request runs on its own thread so the touch handler
								// returns at once.
								new Thread() {
									public void run() {
										API.ReadControlInfoData(endpoint,
												superkey, 255);
									}
								}.start();
								
								// After 8 × 1000 = 8000 ms, if the waiting dialog is still visible
								// because no record arrived, it is closed and a failure toast is
								// shown.
								new TimeOutThread(null, 8 * 1000) {
									@Override
									public void afterWait() {
										if (wd.isVisible()) {
											wd.dismiss();
											Utils.showToastContent(context,
													Application.FAIL_TIP);
										}
									}
								}.runIt();
							}
						}

					});

				}
			}
		}
		// Every event is consumed; returning false on ACTION_DOWN would stop the matching
		// ACTION_UP from reaching this listener.
		return true;
	}

	@Override
	public void runSave() {

	}

	@Override
	public void removeListeners() {
		// The listener is removed only when Application.MessageReceiver is non-null.
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeDeviceCallBackListeners(this);
		}
	}

	
}
