/*
 * Lock, unlock and normally-open controls for a door-lock endpoint. initUI wires the buttons and
 * registers for device callbacks. For ZB05A models it also shows the always-open button and
 * queries the lock state on a background thread. onCallBack keeps callbacks for this endpoint,
 * tags them by type (1 lock status, 2 normally-open result, 3 remote-open result) and passes them
 * to msgHandler, which updates the always-open icon or shows a toast. The unlock path depends on
 * the model id, and each device command runs on a new thread.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DoorLockState;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.LockWay;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB07SettingTabActivity;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.epcontrol.AlertSuperKeyDialog;
import com.calvato.zigbulter.mobile.epcontrol.item.DoorLockDialogForItem;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class LockUnLockPswView extends BaseBasicView implements
		View.OnClickListener, OnDeviceCallBackListener {
	private EndPointData endpoint = null;
	private Context context = null;
	private LockWay lockWay = LockWay.ErrorOccurs;
	private ImageView ivUnlock = null;
	private ImageView ivLock = null;
	/**
	 * This field is looked up only for ZB05A models and stays null for all others.
	 */
	private ImageView ivZb05aAlwaysOpen = null;
	private ImageView ivPsw = null;
    private Activity ac=null;
    private CommonTwoBtnMsgDialog myDialog=null;

	public LockUnLockPswView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_lock_operate,
				this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		this.context = context;
		initUI();
	}

	private void initUI() {
		ivPsw = (ImageView) findViewById(R.id.ivPsw);
		ivLock = (ImageView) findViewById(R.id.ivLock);
		ivUnlock = (ImageView) findViewById(R.id.ivUnlock);

		ivPsw.setOnClickListener(this);
		ivLock.setOnClickListener(this);
		ivUnlock.setOnClickListener(this);
		MessageReceiver.addDeviceCallBackListeners(this);
		
		// This match is case-sensitive, while onClick upper-cases the model id before its own
		// checks.
		if(Utils.getModelId(endpoint).startsWith("ZB05A")){
			ivZb05aAlwaysOpen = (ImageView) findViewById(R.id.ivZb05aAlwaysOpen);
			ivZb05aAlwaysOpen.setVisibility(View.VISIBLE);
			ivZb05aAlwaysOpen.setOnClickListener(this);
			
		    new Thread(){
		    	 public void run() {
		    		  // This first state query lets the always-open icon reflect the lock as soon
		    		  // as the view opens; the answer comes back as a DoorLockStatus callback.
		    		  API.DoorLockStateInquiry(Utils.getIEEE(endpoint), Utils.getEP(endpoint), "1");
					}	 	
		    }.start();
		}
	}

	@Override
	public void onCallBack(DeviceCB callback) {
		if (callback instanceof DoorLockCB) {
			if (((DoorLockCB) callback).getIEEE().equals(
					Utils.getIEEE(endpoint))
					&& ((DoorLockCB) callback).getEP().equals(
							Utils.getEP(endpoint))) {
				// For any other callback type, msg.what stays 0 and the message is still sent, but
				// the handler takes no action on 0.
				Message msg = msgHandler.obtainMessage();
				msg.obj = callback;
				
				if (((DoorLockCB) callback).getCallbackType() == DoorlockCallBackType.DoorLockStatus
						.getType())
					msg.what = 1;
				if (((DoorLockCB) callback).getCallbackType() == DoorlockCallBackType.RemoteSetNormallyOpenClose
						.getType())
					msg.what = 2;
				if (((DoorLockCB) callback).getCallbackType() == DoorlockCallBackType.DoorLockOpenDoorRemote
						.getType())
					msg.what = 3;
				
				msgHandler.sendMessage(msg);
			}
		}
	}
	
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			DoorLockCB callback = (DoorLockCB) msg.obj;
			// A null obj is skipped. An exception in any branch is caught and printed, so one bad
			// callback cannot stop the handler.
			if (callback != null)
				try {
					if (msg.what == 1) {
						DoorLockState state = callback.getDls();
						if (state != null) {
							int openmode = state.getNormallyOpenMode();
							// A normally-open mode of 1 shows the "yes" image; any other value
							// shows the "no" image.
							if (openmode == 1)
								ivZb05aAlwaysOpen.setImageResource(R.drawable.dev_mng_zb05a_always_on_yes_bg);
							else {
								ivZb05aAlwaysOpen.setImageResource(R.drawable.dev_mng_zb05a_always_on_no_bg);
							}
						}
					}
					if (msg.what == 2) {
						String res;
						// An int value of 0 means the command succeeded, and only then does the
						// icon change. On failure, the icon stays as it was and a failure toast is
						// shown.
						if (callback.getIntValue() == 0) {
							res = Utils.setToastContent(context,R.string.doorlock_zb05a_open_mode, true);
							ivZb05aAlwaysOpen.setImageResource(R.drawable.dev_mng_zb05a_always_on_yes_bg);
						} else {
							res = Utils.setToastContent(context,R.string.doorlock_zb05a_open_mode, false);
						}
						Utils.showToastContent(context,res);
					}
					if (msg.what == 3) {
						// 0 shows the success toast; any other value shows the failure toast.
						if(callback.getIntValue() == 0){
							Utils.showToastContent(context, R.string.doorlock_open_success);
						}
						else
							Utils.showToastContent(context, R.string.doorlock_open_failed);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
		}
	};

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		Gson gson = new Gson();
		// The endpoint is sent to the started activities as a JSON string extra.
		final String endpointStr = gson.toJson(endpoint);
		if (vid == R.id.ivUnlock) { // 开锁

			// ZB07's remote open uses a password stored under "<IEEE>_<EP>doorlock_pwd", gated by
			// the "<IEEE>_<EP>doorlock_remember" flag.
			String modelId = Utils.getModelId(endpoint).toUpperCase();
			if (modelId.startsWith("ZB07") || modelId.startsWith("ZB08")) {
				final String pwdkey = Utils.getIEEE(endpoint) + "_"
						+ Utils.getEP(endpoint) + "doorlock_pwd";
				final String remkey = Utils.getIEEE(endpoint) + "_"
						+ Utils.getEP(endpoint) + "doorlock_remember";
				final boolean isRememberPwd = SPUtils
						.getApplicationBooleanValue(context, remkey, false);
				// The default is an empty string, so a password that was never saved fails the
				// length check below.
				final String pwd = SPUtils.getApplicationStringValue(context,
						pwdkey, "");
				// The remote open needs both the remember flag and a non-empty stored password.
				// Otherwise the settings screen opens, and always for ZB08, whose settings screen
				// holds its own unlock dialog.
				if (isRememberPwd && pwd.length() > 0 && modelId.startsWith("ZB07")) {
					new Thread() {
						public void run() {
							API.DoorLockOpenDoorRemote(endpoint, pwd);
						}
					}.start();
				} else {
					Intent intent = new Intent(context,
							DoorLockZB07SettingTabActivity.class);
					intent.putExtra("endpoint", endpointStr);
					context.startActivity(intent);
				}
			} else {
				Intent intent = new Intent(context,
						DoorLockDialogForItem.class); // 请输入开锁密码
				intent.putExtra("hideinfo", true);
				intent.putExtra("endpoint", endpointStr);
				// CLEAR_TOP reuses a password activity already in the task instead of stacking a
				// second one.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
				
				// The direct unlock command is sent only when lockWay is OrdinaryLock, in addition
				// to opening the password screen.
				if (lockWay == LockWay.OrdinaryLock) {
					new Thread() {
						public void run() {
							API.UnLockDoor(endpoint);
						}
					}.start();
				}
			}
		} else if (vid == R.id.ivLock) { // 上锁
			new Thread() {
				public void run() {
					API.LockDoor(endpoint);
					// For ZB05A, after a 200 ms pause, the lock and door state are read again on
					// the same background thread.
					if(Utils.getModelId(endpoint).startsWith("ZB05A")){
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						refreshDoorLockState();
							
					}
				}
			}.start();

		} else if (vid == R.id.ivPsw) {
		}else if(vid == R.id.ivZb05aAlwaysOpen){
			
			// The dialog is sized from the application's screen size: for a width of 1080, 1080 ×
			// 0.85 gives 918.
			int width = (int) (Application.width * 0.85);
			int height = (int) (Application.height * 0.6);
		    myDialog = new CommonTwoBtnMsgDialog(context,width,height);
		    myDialog.setTitle(R.string.tip);
		    myDialog.setMsg(R.string.doorlock_zb05a_always_open);
		 	// Confirming moves on to the super-key prompt; cancelling only closes this dialog.
		 	myDialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {
				
				@Override
				public void sureClick() {
				  showSuperkeyDialog();
				}
			});
		 	myDialog.setOnCancleClickListener(new CommonTwoBtnMsgDialog.onCancleClickListener() {
				
				@Override
				public void cancleClick() {
					myDialog.dismiss();
				}
			});
		 	
		}

	}
	/**
	 * Shows the super-key prompt at the bottom of the screen. When it is dismissed with a non-null
	 * key, SetNormallyOpenClose is sent on a background thread, and the result comes back as a
	 * what 2 callback.
	 */
	public void showSuperkeyDialog() {
		final AlertSuperKeyDialog askDialog = new AlertSuperKeyDialog(context);
		Window window = askDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle);
		askDialog.show();
		askDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface arg0) {
				final String superkey = askDialog.getSuperKey();
				if (superkey != null) {
					new Thread() {
						public void run() {
							API.SetNormallyOpenClose(Utils.getIEEE(endpoint),
									Utils.getEP(endpoint), "1", superkey);
						}
					}.start();
				}
			}

		});

	}
	/**
	 * Sends the two state reads one after the other on the caller's thread; the lock thread in
	 * onClick calls it off the UI thread.
	 */
	public void refreshDoorLockState(){
		API.GetLockState(endpoint);
		API.GetDoorState(endpoint);

	}
	@Override
	public void runSave() {

	}
	public void setAc(Activity ac) {
		this.ac = ac;
	}
	public Activity getAc() {
		return ac;
	}
	public void showToastMsg(int id){
		Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void removeListeners() {
		// The listener is removed only when Application.MessageReceiver is non-null.
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeDeviceCallBackListeners(this);
		}
	}
}
