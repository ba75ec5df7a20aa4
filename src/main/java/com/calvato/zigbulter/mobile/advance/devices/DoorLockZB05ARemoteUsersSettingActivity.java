/*
 * Collects a user number and super key, plus a six-character password entered twice in add mode,
 * and sends a remote add-user or delete-user request for one door lock endpoint. The mode comes
 * from the "is_add_user" extra, and the endpoint is parsed from the "endpoint" JSON extra in
 * onCreate. Add is triggered from the header's left view; delete is triggered from the delete
 * button after a confirmation dialog. Each request runs on a new thread while the waiting dialog
 * is shown. The lock's answer arrives through onCallBack, which is filtered to this endpoint and
 * posted to msgHandler; msgHandler shows a result toast and hides the dialog. The listener is
 * registered in onCreate and removed in onBackPressed and onDestroy.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

public class DoorLockZB05ARemoteUsersSettingActivity extends AdvBaseActivity
		implements View.OnClickListener, OnDeviceCallBackListener {
	/**
	 * Always this activity. It is kept so the toasts and the dialog builder inside anonymous
	 * classes can reach it.
	 */
	private Context context;

	private WaitingDialog waitingDialog = null;
	/**
	 * Stays null if the extra is missing or is not valid JSON, because the parse exception is only
	 * printed.
	 */
	private EndPointData endpoint = null;

	private EditText etUserName = null;
	private EditText etSuperKey = null;
	private EditText etLockUnlockPassword = null;
	private EditText etSurePassword = null;
	private CustomTextView ctvDelete = null;
	/**
	 * True shows the add form. False switches the layout to delete mode.
	 */
	private boolean isAddUser = false;

	/**
	 * Set by the caller as 1 fingerprint, 2 password or 3 card. It is read only on the delete
	 * path, to pick the delete type.
	 */
	private int input_type = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doorlock_setting_add_user_cpy);

		input_type = getIntent().getIntExtra("input_type", 0);
		context = this;
		isAddUser = getIntent().getBooleanExtra("is_add_user", false);
		String endpointStr = getIntent().getStringExtra("endpoint");
		try {
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class,
					new JSONObject(endpointStr), "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		waitingDialog = new WaitingDialog(this);
		
		etUserName = (EditText) findViewById(R.id.etUserName);
		// Caps the user number at two characters, which fits the 10 to 99 range checked before any
		// request.
		etUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
		etSuperKey = (EditText) findViewById(R.id.etSuperKey);
		etLockUnlockPassword = (EditText) findViewById(R.id.etLockUnlockPassword);
		etSurePassword = (EditText) findViewById(R.id.etSurePassword);
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		ctvDelete = (CustomTextView) findViewById(R.id.ctvDelete);

		// Delete mode hides the password fields and shows the delete button. It also hides the
		// header's left view, which is the add trigger.
		if (!isAddUser) {
			hvHead.setTitle(R.string.doorlock_delete_user);
			hvHead.hideLeftView();
			etLockUnlockPassword.setVisibility(View.GONE);
			etSurePassword.setVisibility(View.GONE);
			ctvDelete.setVisibility(View.VISIBLE);
			ctvDelete.setOnClickListener(this);
		}

		// Msg
		MessageReceiver.addDeviceCallBackListeners(this);

		{// Head
			hvHead.setCanBack(false);
			// Header back is routed through this activity's onBackPressed, which also unregisters
			// the callback listener.
			hvHead.setOnBackListener(new HeadView.OnBackListener() {
				@Override
				public void onBack() {
					onBackPressed();
				}
			});
			hvHead.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {

				@Override
				public void onLeftViewClick() {
					// -1 is a sentinel. Empty or non-numeric text makes Long.valueOf throw, which
					// leaves -1, and that value fails the range check below.
					long username = -1L;
					try {
						username = Long.valueOf(""
								+ etUserName.getText());
					} catch (Exception e) {
					}
					final long userid = username;
					String superkey = "" + etSuperKey.getText();
					final String lockunlockPsd = "" + etLockUnlockPassword.getText();
					String surePsd = "" + etSurePassword.getText();
					
					// Checks run in order and only the first failure is shown. The user number
					// must be 10 to 99, so "5" fails and "42" passes. The super key and password
					// must each be exactly 6 characters; these are length checks, not digit
					// checks.
					if (userid < 10 || userid >99) {
						Utils.showToastContent(context,
								R.string.doorlock_zb05a_users_fanwei);
					} else if (superkey.length() != 6) {
						Utils.showToastContent(DoorLockZB05ARemoteUsersSettingActivity.this,
								R.string.doorlock_superkey_length_should_be_6);
					} else if (lockunlockPsd.length() != 6) {
						Utils.showToastContent(DoorLockZB05ARemoteUsersSettingActivity.this,
								R.string.doorlock_password_length_should_be_6);
					} else {
						// Only add mode sends a request from here, and only when both password
						// entries match exactly.
						if (isAddUser) {
							if (!lockunlockPsd.equals(surePsd)) {
								String alert = ""
										+ getResources()
												.getText(R.string.doorlock_lock_new_again_not_equal);
								Toast.makeText(DoorLockZB05ARemoteUsersSettingActivity.this, alert,
										Toast.LENGTH_SHORT).show();
								return;
							}
							
							// The dialog is shown on the UI thread before the request starts, and
							// msgHandler hides it when the reply arrives. The API call runs on a
							// background thread so the UI thread is not blocked.
							waitingDialog.show();
							new Thread() {
								@Override
								public void run() {
									// The account name saved under "userName" in the app
									// preferences, or empty when none is saved, is sent along with
									// the request.
									String user = SPUtils.getApplicationStringValue(DoorLockZB05ARemoteUsersSettingActivity.this,
													"userName", "");
									// The user number goes out as a decimal string; for example 42
									// becomes "42".
									API.DoorLockRemoteAddUser(
											Utils.getIEEE(endpoint),
											Utils.getEP(endpoint), superkey,
											lockunlockPsd, userid+"", user);
								}
							}.start();
						}
					}
				}
			});
		}

	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();

		// Parsed the same way as on the add path, with -1 marking unusable input.
		long username = -1L;
		try {
			username = Long.valueOf(""
					+ etUserName.getText());
		} catch (Exception e) {
		}
		String superkey = "" + etSuperKey.getText();
		final long userid = username;

		// Deleting needs only the user number and super key, because the password fields are
		// hidden in this mode.
		if (vid == R.id.ctvDelete) {
			if (userid < 10 || userid >99) {
				Utils.showToastContent(context,
						R.string.doorlock_zb05a_users_fanwei);
			} else if (superkey.length() != 6) {
				Utils.showToastContent(this,
						R.string.doorlock_superkey_length_should_be_6);
			} else {
				String delete = Utils.getTextFromResId(R.string.delete);
				String user = Utils.getTextFromResId(R.string.doorlock_user_name);
				// The confirmation message joins the delete string, the user-name string, ":" and
				// the number, for example ending in ":42?".
				Dialog dialog = new AlertDialog.Builder(context).setTitle(R.string.tip)
						.setMessage(delete + user + ":" + userid + "?")
						.setPositiveButton(R.string.adv_ir_import_yes,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										waitingDialog.show();

										// Map the user input type to the lock's delete type
										int deleteType = 0;
										// The lock's delete codes differ from the screen's types:
										// 1 becomes 2, 2 becomes 1, and 3 becomes 6. Any other
										// input_type stays 0. For example, a card user (3) is sent
										// as "6".
										if(input_type == 1){
											deleteType = 2;
										}else if(input_type == 2){
											deleteType = 1;
										}else if(input_type == 3){
											deleteType = 6;
										}
										
										// Copied into a final local so the anonymous thread can
										// capture it.
										final int fdeleteType = deleteType;
										new Thread() {
											@Override
											public void run() {
												API.DoorLockRemoteDeleteUser(
														Utils.getIEEE(endpoint),
														Utils.getEP(endpoint),
														superkey, fdeleteType+"",userid+"");
											}
										}.start();
									}
								})
						.setNegativeButton(R.string.adv_ir_import_no,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int whichButton) {
										dialog.dismiss();
									}
								}).create();
				dialog.show();
			}
		}

	}

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and can show toasts and hide the dialog.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			DoorLockCB dlcb = (DoorLockCB) msg.obj;

			if (dlcb != null) {
				// Result codes: 0 means success, 1 means the user already exists on add or does
				// not exist on delete, 3 means a wrong password, and anything else is a failure.
				// Messages whose what is not 1 or 2 are ignored, so the dialog stays open.
				int value = dlcb.getIntValue();
				if (msg.what == 1) {// Add User CallBack
					if (value == 0) {
						Utils.showToastContent(context, R.string.doorlook_add_user_success);
					} else if (value == 1) {
						Utils.showToastContent(context,
								R.string.doorlock_user_exist);
					} else if (value == 3) {
						Utils.showToastContent(context,
								R.string.password_error);
					} else {
						Utils.showToastContent(context,
								R.string.doorlook_add_user_fail);
					}
					waitingDialog.hide();
				} else if (msg.what == 2) {// Delete User CallBack
					if (value == 0) {
						Utils.showToastContent(context,
								R.string.doorlook_delete_user_success);
					} else if (value == 1) {
						Utils.showToastContent(context,
								R.string.login_user_no_exist);
					} else if (value == 3) {
						Utils.showToastContent(context,
								R.string.password_error);
					} else {
						Utils.showToastContent(context,
								R.string.doorlook_delete_user_fail);
					}

					waitingDialog.hide();
				}
			}
		}
	};

	/**
	 * Invoked by MessageReceiver. Only door lock callbacks whose IEEE and EP match this endpoint
	 * pass the filter, so replies for other devices are dropped. Each matching callback is handed
	 * to msgHandler instead of touching the UI here.
	 */
	public void onCallBack(DeviceCB callBack) {

		{ // Msg
			if (callBack instanceof DoorLockCB) {
				if (((DoorLockCB) callBack).getIEEE().equals(
						Utils.getIEEE(endpoint))
						&& ((DoorLockCB) callBack).getEP().equals(
								Utils.getEP(endpoint))) {
					Message msg = msgHandler.obtainMessage();
					// For any other door lock callback type, "what" stays 0 and the handler does
					// nothing with the message.
					if (((DoorLockCB) callBack).getCallbackType() == DoorlockCallBackType.RemoteAddUser
							.getType()) {
						msg.what = 1;// Add User CallBack
					} else if (((DoorLockCB) callBack).getCallbackType() == DoorlockCallBackType.RemoteDeleteUser
							.getType()) {
						msg.what = 2;// Delete User CallBack
					}
					msg.obj = (DoorLockCB) callBack;
					msgHandler.sendMessage(msg);
				}
			}
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Unregisters so this activity no longer receives device callbacks after leaving.
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeDeviceCallBackListeners(this);
		}
	}

	@Override
	protected void onDestroy() {
		// Also unregisters here for exits that do not go through onBackPressed.
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeDeviceCallBackListeners(this);
		}
		super.onDestroy();
	}
}
