/*
 * Shows a door lock's state as locked or open text and stores the last known state in application
 * preferences. The key is IEEE + "_" + EP + "_isdoorlock"; for example IEEE "ABC" and endpoint 1
 * give "ABC_1_isdoorlock". The view first shows the stored value, then queries the lock on a
 * background thread and posts the result to IconHandler as what=1. That handler and
 * onAtrributeChange both update the text and the stored flag, so the saved state tracks whichever
 * arrived last.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.common.func.model.type.Lockstatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * 门锁的显示界面
 *
 */
public class DoorAndLockStatusView extends BaseBasicView {

	private EndPointData endpoint = null;
	private Context context = null;
	private TextView tvDoorState = null;//门的开关状态
	private TextView tvLockState = null;//锁的开关状态

	/**
	 * Holds the view only weakly, so a slow lock query finishing after the view is gone does not
	 * keep it alive.
	 */
	private Handler iconHandler = new IconHandler(this);
	
	public DoorAndLockStatusView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_door_and_lock_status, this,true);
		setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		
		this.context = context;
		// 锁的状态
		tvLockState = (TextView) findViewById(R.id.tvLockState);
		// 上次保存的锁状态
		Boolean isdoorlock = SPUtils.getApplicationBooleanValue(
				context,
				Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint) + "_"
						+ "isdoorlock", false);
		// 初始状态
		tvLockState
				.setText(isdoorlock ? context.getResources().getText(R.string.dev_mng_lock_close) : context.getResources().getText(R.string.dev_mng_lock_open));
				
		// 初次进入界面就获取锁的状态
		new Thread() {
			@Override
			public void run() {
				LockState state = API.GetLockState(endpoint);
				Message msg = iconHandler.obtainMessage();
				msg.obj = state;
				msg.what = 1;
				iconHandler.sendMessage(msg);
			};
		}.start();

	}

	


	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

		// 获取锁和门的状态
		Lockstatus state = API.getLockStatusCallBack(endpoint, attribute);
		API.getOpenCloseStatusCallBack(endpoint, attribute);

		if (state == Lockstatus.Lock) {
			tvLockState.setText(context.getResources().getText(R.string.dev_mng_lock_close));
			// 更新上次设置状态
			SPUtils.setApplicationBooleanValue(context, Utils.getIEEE(endpoint)
					+ "_" + Utils.getEP(endpoint) + "_" + "isdoorlock", true);
		} else if (state == Lockstatus.Unlock) {
			tvLockState.setText(context.getResources().getText(R.string.dev_mng_lock_open));
			// 更新上次设置状态
			SPUtils.setApplicationBooleanValue(context, Utils.getIEEE(endpoint)
					+ "_" + Utils.getEP(endpoint) + "_" + "isdoorlock", false);
		}

	}

	@Override
	public void runSave() {
		
	}

	

	@Override
	public void removeListeners() {
	}

	
	
	/**
	 * 处理门锁的状态的消息
	 *
	 */
	private static final class IconHandler extends Handler{
		private final WeakReference<DoorAndLockStatusView> mView;
		
		public IconHandler(DoorAndLockStatusView view) {
			mView = new WeakReference<DoorAndLockStatusView>(view);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mView != null) {
				DoorAndLockStatusView view = mView.get();
				if (view != null) {
					switch (msg.what) {
					case 1: {
						LockState state = (LockState) msg.obj;
						// The state read from preferences at construction stays on screen when the
						// query result is null or an error.
						if (state == null || state == LockState.ErrorOccurs) {
							break;
						}
						// A failed query (ErrorOccurs) keeps the saved state; anything else other
						// than Locked is shown as open and stored as false.
						view.tvLockState.setText(state == LockState.Locked ? 
							view.context.getResources().getText(R.string.dev_mng_lock_close) : view.context.getResources().getText(R.string.dev_mng_lock_open));
						// 更新上次设置状态
						if (state == LockState.Locked) {
							// Persisted so the next view built for this endpoint can show the last
							// known state before its own query returns.
							SPUtils.setApplicationBooleanValue(view.context,
									Utils.getIEEE(view.endpoint) + "_"
											+ Utils.getEP(view.endpoint)
											+ "_" + "isdoorlock", true);
						} else {
							SPUtils.setApplicationBooleanValue(view.context,
									Utils.getIEEE(view.endpoint) + "_"
											+ Utils.getEP(view.endpoint)
											+ "_" + "isdoorlock", false);
						}
					}
						break;
					default:
						break;
					}
				}
			}
		}
	}

}
