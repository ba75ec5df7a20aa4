/*
 * Collects a new door lock user (number, super key and a password typed twice), validates the
 * input, sends it to the lock and reports the lock's answer as a toast. Models whose id starts
 * with "ZB08" send through API.DoorLockSetPrivateKeyDataEx on a plain thread. Others send through
 * CallbackResultExcutor, which sends and then waits 20 seconds. Answers reach onCallBack through
 * the MessageReceiver listener and are posted to msgHandler by number. The isSave and isStartRun
 * flags let the timeout tell whether an answer arrived in time.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DoorLockOpenResData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

public class DoorLockSettingAddUserActivity extends AdvBaseActivity implements
		View.OnClickListener, OnDeviceCallBackListener {

	private WaitingDialog waitingDialog = null;
	private EndPointData endpoint = null;
	private EditText etUserName = null;
	private EditText etSuperKey = null;
	private EditText etLockUnlockPassword = null;
	private EditText etSurePassword = null;
	/**
	 * Set by onCallBack when an answer to the add request arrives; CallbackResultExcutor reads it
	 * after its wait to decide whether to report a failure.
	 */
	private boolean isSave = false;
	private boolean isStartRun = false;
	/**
	 * Door lock id from the "doorlock_id" extra, read only for ZB08 models; it is -1 if the extra
	 * is absent.
	 */
	private int ID = -1;
	private boolean isZB08 = false;
	/**
	 * Created together with the activity, so toasts posted from onCallBack run on that thread.
	 * what 1 is success, 2 the user-exists text, 3 the user-full text and 4 the doorlock_add_user
	 * text from Utils.setToastContent. Only a ZB08 success also raises the bind-user refresh event
	 * and leaves the screen.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Utils.showToastContent(DoorLockSettingAddUserActivity.this,
						R.string.doorlock_zb05a_add_success);
				if (isZB08) {
					EventMessage message = new EventMessage();
					EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_DOORLOCK_BIND_USER, message);
					DoorLockSettingAddUserActivity.this.onBackPressed();
				}
			} else if (msg.what == 2) {
				Utils.showToastContent(DoorLockSettingAddUserActivity.this,
						R.string.doorlock_user_exist);
			} else if (msg.what == 3) {
				Utils.showToastContent(DoorLockSettingAddUserActivity.this,
						R.string.doorlock_user_full);
			} else if (msg.what == 4) {
				String res = Utils.setToastContent(
						DoorLockSettingAddUserActivity.this,
						R.string.doorlock_add_user, false);
				Utils.showToastContent(DoorLockSettingAddUserActivity.this, res);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doorlock_setting_add_user_cpy);

		Utils.loadBitMap(findViewById(R.id.main_pannel_bg),
				R.drawable.app_about_background);

		String endpointStr = this.getIntent().getStringExtra("endpoint");
		try {
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(
					EndPointData.class, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Utils.getModelId must return a non-null string here. The result also chooses which send
		// path the save button uses.
		if (Utils.getModelId(endpoint).startsWith("ZB08")) {
			isZB08 = true;
			ID = getIntent().getIntExtra("doorlock_id", -1);
		}

		waitingDialog = new WaitingDialog(this);
		etUserName = (EditText) findViewById(R.id.etUserName);
		// The user number is limited to three characters, so at most 999 can be typed before the
		// 1–254 range check.
		etUserName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				3) });
		etSuperKey = (EditText) findViewById(R.id.etSuperKey);
		etLockUnlockPassword = (EditText) findViewById(R.id.etLockUnlockPassword);
		etSurePassword = (EditText) findViewById(R.id.etSurePassword);
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setCanBack(false);
		hvHead.setOnBackListener(new HeadView.OnBackListener() {

			@Override
			public void onBack() {
				Utils.recycleBitMap(findViewById(R.id.main_pannel_bg)
						.getBackground());
				DoorLockSettingAddUserActivity.this.onBackPressed();

			}
		});
		hvHead.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {

			@Override
			public void onLeftViewClick() {
				// Anything Long.valueOf cannot parse, including an empty field, becomes -1. The
				// first check reports that as a missing user id; for example "abc" gives -1.
				long username = -1;
				try {
					username = Long.valueOf(etUserName.getText() + "");
				} catch (Exception e) {
					username = -1;
				}
				final long userid = username;
				final String superkey = etSuperKey.getText() + "";
				final String lockunlockPsd = etLockUnlockPassword.getText()
						+ "";
				final String surePsd = etSurePassword.getText() + "";

				// The checks run in this order and stop at the first failure, so empty fields are
				// reported before range or length problems. For example, user "300" with matching
				// six-character passwords and key fails only the range check.
				if (userid == -1) {
					Utils.showToastContent(DoorLockSettingAddUserActivity.this,
							R.string.userid_not_null);
				} else if (superkey.equals("")) {
					Utils.showToastContent(DoorLockSettingAddUserActivity.this,
							R.string.doorlock_superkey_not_null);
				} else if (lockunlockPsd.equals("")) {
					Utils.showToastContent(DoorLockSettingAddUserActivity.this,
							R.string.new_pwd_no_null);
				} else if (surePsd.equals("")) {
					Utils.showToastContent(DoorLockSettingAddUserActivity.this,
							R.string.sure_pwd_no_null);
				} else if (!lockunlockPsd.equals(surePsd)) {
					String alert = getResources().getText(
							R.string.doorlock_lock_new_again_not_equal)
							+ "";
					Toast.makeText(DoorLockSettingAddUserActivity.this, alert,
							Toast.LENGTH_SHORT).show();
				} else if (userid < 1 || userid > 254) {
					// 用户编号范围为1~254
					Utils.showToastContent(DoorLockSettingAddUserActivity.this,
							R.string.doorlock_user_add_user_scope);
				} else if (lockunlockPsd.length() != 6) {
					Utils.showToastContent(DoorLockSettingAddUserActivity.this,
							R.string.doorlock_password_length_should_be_6);
				} else if (superkey.length() != 6) {
					Utils.showToastContent(DoorLockSettingAddUserActivity.this,
							R.string.doorlock_superkey_length_should_be_6);
				} else {
					waitingDialog.show();
					if (isZB08) // 如果是ZB08
					{
						final String userId = etUserName
								.getText().toString();
						int userCode = Integer.parseInt(userId);
						// ZB08 models accept a narrower range. For example, 15 passes the earlier
						// 1–254 check but is rejected here, and the dialog just shown is
						// dismissed.
						if (userCode >= 21 && userCode <= 254) {
							new Thread() {
								public void run() {
									// There is no timeout on this path; the waiting dialog is
									// closed by onCallBack when an answer arrives.
									API.DoorLockSetPrivateKeyDataEx(endpoint, ID
											+ "", userId,
											lockunlockPsd,
											superkey);
								}
							}.start();
						} else {
							Utils.showToastContent(
									DoorLockSettingAddUserActivity.this,
									"用户编号的应该在21~254之间");
							waitingDialog.dismiss();
						}

					} else {
						// doInBackground reads the arguments by position: super key, user id boxed
						// as Long, password, and the wait in milliseconds boxed as Integer.
						new CallbackResultExcutor().execute(superkey,
								userid, lockunlockPsd, 20000);
					}

				}

			}
		});

		// The registration is undone in onBackPressed.
		MessageReceiver.addDeviceCallBackListeners(this);
	}

	public void checkEditText() {

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCallBack(DeviceCB cb) {
		if (cb instanceof DoorLockCB) {
			if (!((DoorLockCB) cb).getIEEE().equals(Utils.getIEEE(endpoint))
					|| !((DoorLockCB) cb).getEP().equals(Utils.getEP(endpoint))) {
				return;
			}

			if (((DoorLockCB) cb).getCallbackType() == DoorlockCallBackType.SetPrivateKey
					.getType()) {
				int value = ((DoorLockCB) cb).getIntValue();
				// Values other than 0, 4 and 8 leave isSave unchanged and show no toast, but they
				// still close the dialog.
				if (value == 0) {
					isSave = true;
					msgHandler.sendEmptyMessage(1);
				} else if (value == 4) {

					isSave = true;
					msgHandler.sendEmptyMessage(2);
				} else if (value == 8) {

					isSave = true;
					msgHandler.sendEmptyMessage(3);

				}
				if (waitingDialog != null) {
					waitingDialog.dismiss();
				}

			} else if (((DoorLockCB) cb).getCallbackType() == DoorlockCallBackType.DoorLockOpenResData
					.getType()) {
				// Unlike the SetPrivateKey answer, every status here, including unknown ones,
				// marks the request answered and shows a toast. A null payload only closes the
				// dialog.
				DoorLockOpenResData data = ((DoorLockCB) cb).getDlord();
				if (data != null) {
					if (data.getStatus() == 0) {
						isSave = true;
						msgHandler.sendEmptyMessage(1);
					} else if (data.getStatus() == 4) {

						isSave = true;
						msgHandler.sendEmptyMessage(2);
					} else if (data.getStatus() == 8) {

						isSave = true;
						msgHandler.sendEmptyMessage(3);

					} else {
						isSave = true;
						msgHandler.sendEmptyMessage(4);
					}
				}
				if (waitingDialog != null) {
					waitingDialog.dismiss();
				}
			}

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (Application.MessageReceiver != null) {
			MessageReceiver
					.removeDeviceCallBackListeners(DoorLockSettingAddUserActivity.this);
		}
	}

	/**
	 * Sends the add-user request, then sleeps its background thread for the given wait so that
	 * onPostExecute can detect a missing answer.
	 */
	class CallbackResultExcutor extends AsyncTask<Object, Integer, String> {
		private long userid;
		private String lockunlockPsd;
		private String superkey;

		@Override
		protected String doInBackground(Object... params) {
			// isSave is reset before sending, so only answers after this point count for this run.
			isStartRun = true;
			isSave = false;

			superkey = (String) params[0];
			userid = (Long) params[1];
			lockunlockPsd = (String) params[2];
			API.SetPrivateKeyData(endpoint, superkey, userid, lockunlockPsd);
			try {
				Thread.sleep((Integer) params[3]);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs after the wait. If no answer set isSave, the generic failure toast is shown and
			// the dialog is closed; for example, no callback within 20000 ms gives that toast.
			if (!isSave && isStartRun) {
				String res = Utils.setToastContent(
						DoorLockSettingAddUserActivity.this,
						R.string.doorlock_add_user, false);
				Utils.showToastContent(DoorLockSettingAddUserActivity.this, res);
				if (waitingDialog != null) {
					waitingDialog.dismiss();
				}
			}
			isStartRun = false;
		}

	}
}
