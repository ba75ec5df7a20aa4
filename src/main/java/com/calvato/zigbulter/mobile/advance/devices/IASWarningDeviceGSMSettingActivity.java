/*
 * Shows and edits the GSM alarm settings of one device, addressed by the "ieee" and "ep" intent
 * extras: three numbers to call, three numbers to text and three alarm message texts. onCreate
 * binds the views and click listeners, then fetches the current settings on a worker thread and
 * posts them to msgHandler with what 4 to fill the fields. Each confirm icon checks its input on
 * the UI thread, sends its setter call on a new thread and returns the Status to msgHandler with
 * what 1, 2 or 3, which turns it into a toast. Three further buttons open dialogs built with the
 * same ieee and ep.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.PhoneMsg;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.utils.Tools;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.dialog.GsmChangePasswordDialog;
import com.calvato.zigbulter.mobile.dialog.GsmDialDialog;
import com.calvato.zigbulter.mobile.dialog.GsmSendMsgDialog;
import com.calvato.zigbulter.mobile.listeners.MyTextChangeListener;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * Acts as the click listener itself, so a single onClick tells the six clickable views apart by
 * their view id.
 */
public class IASWarningDeviceGSMSettingActivity extends AdvBaseActivity
		implements View.OnClickListener {

	private LinearLayout lLayoutBottom = null;

	private EditText etPhoneNumberForCall1 = null;
	private EditText etPhoneNumberForCall2 = null;
	private EditText etPhoneNumberForCall3 = null;
	private ImageView ivCallNumberSettingInsure = null;

	private EditText etPhoneNumberForMsg1 = null;
	private EditText etPhoneNumberForMsg2 = null;
	private EditText etPhoneNumberForMsg3 = null;
	private ImageView ivMsgNumberSettingInsure = null;

	private EditText etFireMsg = null;
	private EditText etEmergencyMsg = null;
	private EditText etBurglarMsg = null;
	private ImageView ivMsgContentInsure = null;

	private ImageView ivBack = null;

	private CustomTextView ctvChangePassword = null;
	private CustomTextView ctvCallPhone = null;
	private CustomTextView ctvSendMsg = null;

	/**
	 * Both come from the launching intent and are passed unchanged to every API call and dialog;
	 * either is null if the extra is missing.
	 */
	private String ieee = null;
	private String ep = null;

	/**
	 * Set from the fetched settings' password; it stays empty when the fetch returns null.
	 */
	private String oldPassword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gsm_setting);
		ieee = getIntent().getStringExtra("ieee");
		ep = getIntent().getStringExtra("ep");

		// initial must run before setListener, because setListener uses the view fields that
		// initial assigns; in the other order it would dereference null fields.
		initial();
		setListener();

		// The fetch runs off the UI thread, and its result, which may be null, reaches the views
		// only through msgHandler.
		new Thread() {

			@Override
			public void run() {
				PhoneMsg phoneMsg = API.GetPhoneMsg(ieee, ep);
				Message msg = msgHandler.obtainMessage();
				msg.what = 4;
				msg.obj = phoneMsg;
				msgHandler.sendMessage(msg);
			}
		}.start();
	}

	public void initial() {

		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setOnBackListener(new HeadView.OnBackListener() {

			@Override
			public void onBack() {
				// Listeners are removed through DeviceUtils before the activity finishes.
				DeviceUtils.removeViewsListeners();
				finish();
			}
		});

		lLayoutBottom = (LinearLayout) findViewById(R.id.lLayoutBottom);

		etPhoneNumberForCall1 = (EditText) findViewById(R.id.etPhoneNumberForCall1);
		etPhoneNumberForCall2 = (EditText) findViewById(R.id.etPhoneNumberForCall2);
		etPhoneNumberForCall3 = (EditText) findViewById(R.id.etPhoneNumberForCall3);
		etPhoneNumberForCall1.addTextChangedListener(new MyTextChangeListener(
				this, etPhoneNumberForCall1, 15));
		etPhoneNumberForCall2.addTextChangedListener(new MyTextChangeListener(
				this, etPhoneNumberForCall2, 15));
		etPhoneNumberForCall3.addTextChangedListener(new MyTextChangeListener(
				this, etPhoneNumberForCall3, 15));
		ivCallNumberSettingInsure = (ImageView) findViewById(R.id.ivCallNumberSettingInsure);

		etPhoneNumberForMsg1 = (EditText) findViewById(R.id.etPhoneNumberForMsg1);
		etPhoneNumberForMsg2 = (EditText) findViewById(R.id.etPhoneNumberForMsg2);
		etPhoneNumberForMsg3 = (EditText) findViewById(R.id.etPhoneNumberForMsg3);
		etPhoneNumberForMsg1.addTextChangedListener(new MyTextChangeListener(
				this, etPhoneNumberForMsg1, 15));
		etPhoneNumberForMsg2.addTextChangedListener(new MyTextChangeListener(
				this, etPhoneNumberForMsg2, 15));
		etPhoneNumberForMsg3.addTextChangedListener(new MyTextChangeListener(
				this, etPhoneNumberForMsg3, 15));
		ivMsgNumberSettingInsure = (ImageView) findViewById(R.id.ivMsgNumberSettingInsure);

		ivBack = (ImageView) findViewById(R.id.ivBack);

		etFireMsg = (EditText) findViewById(R.id.etFireMsg);
		etEmergencyMsg = (EditText) findViewById(R.id.etEmergencyMsg);
		etBurglarMsg = (EditText) findViewById(R.id.etBurglarMsg);
		ivMsgContentInsure = (ImageView) findViewById(R.id.ivMsgContentInsure);

		ctvChangePassword = (CustomTextView) findViewById(R.id.ctvChangePassword);
		ctvCallPhone = (CustomTextView) findViewById(R.id.ctvCallPhone);
		ctvSendMsg = (CustomTextView) findViewById(R.id.ctvSendMsg);
	}

	public void setListener() {
		ivCallNumberSettingInsure.setOnClickListener(this);
		ivMsgNumberSettingInsure.setOnClickListener(this);
		ivMsgContentInsure.setOnClickListener(this);

		ctvChangePassword.setOnClickListener(this);
		ctvCallPhone.setOnClickListener(this);
		ctvSendMsg.setOnClickListener(this);
	}

	/**
	 * Created along with the activity, so handleMessage runs on that thread and may update views.
	 * The what codes are 1 for call numbers, 2 for SMS numbers, 3 for message texts and 4 for the
	 * initial fetch.
	 */
	private Handler msgHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Status status = (Status) msg.obj;
				// A null Status means the setter call returned no result, so only the network
				// error toast is shown.
				if (status == null) {
					String alert = "" + getResources().getText(R.string.network_error);
					showToastMsg(alert);
					return;
				}
				// The fields are read again when the reply arrives, not when the request was sent.
				// If the user clears all three numbers while the request is running, a status of 0
				// shows phone_call_not_null instead of the success toast.
				String phoneCall1 = etPhoneNumberForCall1.getText().toString();
				String phoneCall2 = etPhoneNumberForCall2.getText().toString();
				String phoneCall3 = etPhoneNumberForCall3.getText().toString();
				// Only status 0 counts as success; any other value shows the failure toast.
				if (status.getStatus() == 0) {
					final String CALL_NUBER_NULL = "" + getResources().getText(
							R.string.phone_call_not_null);
					final String CALL_NUMBER_SET_SUCCESS = "" + getResources().getText(
							R.string.call_number_setting_success_result);
					if (phoneCall1.equals("") && phoneCall2.equals("")
							&& phoneCall3.equals("")) {
						showToastMsg(CALL_NUBER_NULL);
						return;
					}
					showToastMsg(CALL_NUMBER_SET_SUCCESS);
				} else {
					final String CALL_NUMBER_SET_FAIL = ""
							+ getResources().getText(
									R.string.call_number_setting_fail_result);
					showToastMsg(CALL_NUMBER_SET_FAIL);
				}

				break;
			// Same flow as case 1, but for the SMS recipient numbers and their own strings.
			case 2:
				Status st = (Status) msg.obj;
				if (st == null) {
					String alert = "" + getResources().getText(R.string.network_error);
					showToastMsg(alert);
					return;
				}
				String phoneMsg1 = etPhoneNumberForMsg1.getText().toString();
				String phoneMsg2 = etPhoneNumberForMsg2.getText().toString();
				String phoneMsg3 = etPhoneNumberForMsg3.getText().toString();
				if (st.getStatus() == 0) {
					final String MSG_NUBER_NULL = "" + getResources().getText(
							R.string.phone_msg_not_null);
					final String MSG_NUBER_SET_SUCCESS = ""
							+ getResources().getText(
									R.string.msg_number_setting_success_result);
					if (phoneMsg1.equals("") && phoneMsg2.equals("")
							&& phoneMsg3.equals("")) {
						showToastMsg(MSG_NUBER_NULL);
						return;
					}
					showToastMsg(MSG_NUBER_SET_SUCCESS);
				} else {
					final String MSG_NUMBER_SET_FAIL = ""
							+ getResources().getText(
									R.string.msg_number_setting_fail_result);
					showToastMsg(MSG_NUMBER_SET_FAIL);
				}

				break;
			// Unlike cases 1 and 2, there is no check of the fields here: status 0 alone decides
			// between the success and failure toast.
			case 3:
				Status sta = (Status) msg.obj;
				if (sta == null) {
					final String NET_WORK_ERROR = "" + 
							getResources().getText(R.string.network_error);
					showToastMsg(NET_WORK_ERROR);
					return;
				}
				if (sta.getStatus() == 0) {
					final String MSG_CONTENT_SET_SUCCESS = ""
							+ getResources().getText(
									R.string.msg_content_success_result);
					showToastMsg(MSG_CONTENT_SET_SUCCESS);
				} else {
					final String MSG_CONTENT_SET_FAIL = ""
							+ getResources().getText(
									R.string.msg_content_fail_result);
					showToastMsg(MSG_CONTENT_SET_FAIL);
				}

				break;
			case 4:
				PhoneMsg phoneMsg = (PhoneMsg) msg.obj;
				// On a null result the fields keep their layout defaults and no toast is shown.
				// Message 1 goes to the burglar field, 2 to fire and 3 to emergency, which matches
				// the burglar, fire, emergency order used by SetAlarmSMSMessage.
				if (phoneMsg != null) {
					oldPassword = phoneMsg.getPasswd();
					etPhoneNumberForCall1.setText(phoneMsg
							.getAlarmtelph1());
					etPhoneNumberForCall2.setText(phoneMsg
							.getAlarmtelph2());
					etPhoneNumberForCall3.setText(phoneMsg
							.getAlarmtelph3());
					etPhoneNumberForMsg1.setText(phoneMsg
							.getAlarmsmstelph1());
					etPhoneNumberForMsg2.setText(phoneMsg
							.getAlarmsmstelph2());
					etPhoneNumberForMsg3.setText(phoneMsg
							.getAlarmsmstelph3());
					etFireMsg.setText(phoneMsg
							.getAlarmsmsmsg2());
					etEmergencyMsg.setText(phoneMsg
							.getAlarmsmsmsg3());
					etBurglarMsg.setText(phoneMsg
							.getAlarmsmsmsg1());
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Short toast with the given text; every caller in this class is on the UI thread.
	 */
	public void showToastMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid == R.id.ivCallNumberSettingInsure) {
			// The numbers are sent as they stand, empty ones included, unless all three are
			// empty. "" + getText() turns each Editable into a String.
			final String call1 = "" + etPhoneNumberForCall1.getText();
			final String call2 = "" + etPhoneNumberForCall2.getText();
			final String call3 = "" + etPhoneNumberForCall3.getText();
			if (call1.equals("") && call2.equals("") && call3.equals("")) {
				showToastMsg("" + getResources().getText(R.string.phone_call_not_null));
				return;
			}
			// The final copies let the worker thread use exactly the values that passed the check
			// above.
			new Thread() {

				public void run() {
					Status status = API.SetAlarmTelephoneForCall(ieee, ep,
							call1, call2, call3);
					Message msg = msgHandler.obtainMessage();
					msg.obj = status;
					msg.what = 1;
					msgHandler.sendMessage(msg);
				}
			}.start();
		} else if (vid == R.id.ivMsgNumberSettingInsure) {
			final String sms1 = "" + etPhoneNumberForMsg1.getText();
			final String sms2 = "" + etPhoneNumberForMsg2.getText();
			final String sms3 = "" + etPhoneNumberForMsg3.getText();
			// Same rule as for the call numbers: the request is blocked only when all three fields
			// are empty.
			if (sms1.equals("") && sms2.equals("") && sms3.equals("")) {
				showToastMsg("" + getResources().getText(R.string.phone_msg_not_null));
				return;
			}
			new Thread() {
				@Override
				public void run() {
					Status status = API.SetAlarmTelephoneForMsg(ieee, ep,
							sms1, sms2, sms3);
					Message msg = msgHandler.obtainMessage();
					msg.obj = status;
					msg.what = 2;
					msgHandler.sendMessage(msg);
				}
			}.start();
		} else if (vid == R.id.ivMsgContentInsure) {
			// toString() is used here where the number branches use "" + getText(); both give the
			// field's text as a String.
			final String burglarMsg = etBurglarMsg.getText().toString();
			final String fireMsg = etFireMsg.getText().toString();
			final String emergencyMsg = etEmergencyMsg.getText().toString();

			// Unlike the numbers, the message texts are all required: any single empty text blocks
			// the save.
			if (burglarMsg.equals("") || fireMsg.equals("")
					|| emergencyMsg.equals("")) {
				final String NOT_EMPTY = ""
						+ getResources().getText(R.string.msg_not_empty);
				showToastMsg(NOT_EMPTY);
				return;
			}
			// Each text is formatted with Tools.GetZ602BMessageFormat, and the byte length of the
			// result under the platform default charset must be 63 or less. For example, 63 bytes
			// pass and 64 bytes are rejected. The texts are checked in the order burglar, fire,
			// emergency, and the first one that is too long stops the save with its own toast.
			String msgBurgla = Tools.GetZ602BMessageFormat(burglarMsg);
			if (msgBurgla.getBytes().length > 63) {
				Toast.makeText(this,
						Utils.msgTooLarge(this, R.string.burgla_msg),
						Toast.LENGTH_SHORT).show();
				return;
			}
			String msgFire = Tools.GetZ602BMessageFormat(fireMsg);
			if (msgFire.getBytes().length > 63) {
				Toast.makeText(this,
						Utils.msgTooLarge(this, R.string.fire_msg),
						Toast.LENGTH_SHORT).show();
				return;
			}
			String msgEmergency = Tools.GetZ602BMessageFormat(emergencyMsg);
			if (msgEmergency.getBytes().length > 63) {
				Toast.makeText(this,
						Utils.msgTooLarge(this, R.string.emergency_msg),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The formatted strings serve only the length checks above; the request sends the
			// texts as typed.
			new Thread() {

				@Override
				public void run() {
					// The argument order is burglar, fire, emergency, followed by the fixed
					// encoding string "zh_CN.UTF-8".
					Status status = API.SetAlarmSMSMessage(ieee, ep,
							burglarMsg, fireMsg, emergencyMsg, "zh_CN.UTF-8");
					Message msg = msgHandler.obtainMessage();
					msg.obj = status;
					msg.what = 3;
					msgHandler.sendMessage(msg);
				}
			}.start();
		} else if (vid == R.id.ctvChangePassword) {
			// Each dialog is only constructed here with the activity, ieee and ep; nothing else in
			// this class keeps or touches the instance.
			new GsmChangePasswordDialog(IASWarningDeviceGSMSettingActivity.this,
					ieee, ep);
		} else if (vid == R.id.ctvCallPhone) {
			new GsmDialDialog(IASWarningDeviceGSMSettingActivity.this, ieee, ep);
		} else if (vid == R.id.ctvSendMsg) {
			new GsmSendMsgDialog(IASWarningDeviceGSMSettingActivity.this, ieee, ep);
		}
	}
}
