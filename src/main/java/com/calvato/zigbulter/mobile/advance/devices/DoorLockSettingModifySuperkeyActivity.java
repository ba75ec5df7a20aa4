/*
 * Changes a door lock's super key. The old key and a new key typed twice are checked for presence,
 * six-character length and agreement, then API.ModifySuperKeyData runs on a background thread
 * while a waiting dialog is shown. The lock's answer comes back through onCallBack, which is
 * registered with MessageReceiver in onCreate and removed in onBackPressed. Each answer is posted
 * to msgHandler so its toast shows on the thread that created the activity. There is no timeout,
 * so the dialog stays open until a matching answer arrives.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

public class DoorLockSettingModifySuperkeyActivity extends AdvBaseActivity
		implements View.OnClickListener, OnDeviceCallBackListener {

	private HeadView headView = null;
	private EndPointData endpoint = null;
	private EditText etOldPassword = null;
	private EditText etNewPassword = null;
	private EditText etSurePassword = null;
	private WaitingDialog waitingDialog = null;
	/**
	 * what 1 shows the modify-success text and what 2 the old-password-error text; any other value
	 * is ignored.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Utils.showToastContent(
						DoorLockSettingModifySuperkeyActivity.this,
						R.string.doorlock_zb05a_modify_success);
			} else if (msg.what == 2) {
				Utils.showToastContent(
						DoorLockSettingModifySuperkeyActivity.this,
						R.string.old_password_input_error);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doorlock_setting_modify_superkey_cpy);

		Utils.loadBitMap(findViewById(R.id.main_pannel_bg),
				R.drawable.app_about_background);

		// If the extra is missing or is not valid JSON, the exception is only printed and endpoint
		// stays null. Both the send and the callback filter then use that value.
		String endpointStr = this.getIntent().getStringExtra("endpoint");
		try {
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(
					EndPointData.class, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		waitingDialog = new WaitingDialog(this);

		etOldPassword = (EditText) findViewById(R.id.etOldPassword);
		etNewPassword = (EditText) findViewById(R.id.etNewPassword);
		etSurePassword = (EditText) findViewById(R.id.etSurePassword);
		headView = (HeadView) findViewById(R.id.hvHead);
		headView.setOnBackListener(new HeadView.OnBackListener() {
			@Override
			public void onBack() {
				DoorLockSettingModifySuperkeyActivity.this.onBackPressed();
			}
		});
		headView.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {

			@Override
			public void onLeftViewClick() {
				final String oldPsd = etOldPassword.getText() + "";
				final String newPsd = etNewPassword.getText() + "";
				final String surePsd = etSurePassword.getText() + "";

				// Checks stop at the first failure, old key before new key and confirmation. For
				// example, an old key of "12345" is rejected for length before the new key is
				// looked at.
				if (StringUtil.isStringEmpty(oldPsd)) {
					Utils.showToastContent(
							DoorLockSettingModifySuperkeyActivity.this,
							R.string.z50a_motify_oldpwd_null);
				} else if (oldPsd.length() != 6) {
					Utils.showToastContent(
							DoorLockSettingModifySuperkeyActivity.this,
							R.string.doorlock_password_length_should_be_6);
				} else if (StringUtil.isStringEmpty(newPsd)) {
					Utils.showToastContent(
							DoorLockSettingModifySuperkeyActivity.this,
							R.string.input_newpassword);
				} else if (newPsd.length() != 6) {
					Utils.showToastContent(
							DoorLockSettingModifySuperkeyActivity.this,
							R.string.doorlock_password_length_should_be_6);
				} else if (StringUtil.isStringEmpty(surePsd)) {
					Utils.showToastContent(
							DoorLockSettingModifySuperkeyActivity.this,
							R.string.input_new_passwordconfirm);
				} else if (!newPsd.equals(surePsd)) {
					// The confirmation is compared only after both keys are known to be non-empty
					// and six characters long.
					String alert = getResources().getText(
							R.string.doorlock_new_again_not_equal)
							+ "";
					Toast.makeText(DoorLockSettingModifySuperkeyActivity.this,
							alert, Toast.LENGTH_SHORT).show();
				} else {
					new Thread() {
						public void run() {

							// surePsd equals newPsd at this point, so either one carries the new
							// key.
							API.ModifySuperKeyData(endpoint, oldPsd, surePsd);
						}
					}.start();
					// The dialog is closed only in onCallBack.
					waitingDialog.show();
				}

			}
		});

		MessageReceiver.addDeviceCallBackListeners(this);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCallBack(DeviceCB cb) {
		if (cb instanceof DoorLockCB) {
			// Only ModifySuperKey answers from this endpoint's IEEE and EP are handled. Every
			// other callback, including other door lock answers, leaves the dialog open.
			if (((DoorLockCB) cb).getCallbackType() == DoorlockCallBackType.ModifySuperKey
					.getType()
					&& ((DoorLockCB) cb).getIEEE().equals(
							Utils.getIEEE(endpoint))
					&& ((DoorLockCB) cb).getEP().equals(Utils.getEP(endpoint))) {
				int value = ((DoorLockCB) cb).getIntValue();
				// 0 is success and 3 is a wrong old key. Any other value closes the waiting dialog
				// without a message.
				if (value == 0) {
					msgHandler.sendEmptyMessage(1);
					if (waitingDialog != null) {
						waitingDialog.dismiss();
					}

				} else if (value == 3) {
					msgHandler.sendEmptyMessage(2);
					if (waitingDialog != null) {
						waitingDialog.dismiss();
					}
				} else {
					if (waitingDialog != null) {
						waitingDialog.dismiss();
					}
				}

			}
		}
	}

	@Override
	public void onBackPressed() {
		// Recycles the background bitmap that Utils.loadBitMap set in onCreate before the activity
		// finishes.
		Utils.recycleBitMap(findViewById(R.id.main_pannel_bg).getBackground());
		super.onBackPressed();
		// Undoes the listener registration made in onCreate, but only when the application-wide
		// MessageReceiver exists.
		if (Application.MessageReceiver != null) {
			MessageReceiver
					.removeDeviceCallBackListeners(DoorLockSettingModifySuperkeyActivity.this);
		}
	}
}
