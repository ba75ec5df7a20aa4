/*
 * Shows and changes the power-on behaviour of an on/off switch endpoint. At construction it reads
 * the stored int for this endpoint's preference key into oldState and requests the device's
 * current value on a background thread. Replies arrive through the MessageReceiver listener
 * callbacks, are filtered by IEEE and message type, and are posted to the handler so the label and
 * fields change on the thread that built the view. Tapping the row opens a dialog of three
 * mutually exclusive checkboxes, and confirming a changed value sends a set request, shows a
 * waiting dialog and arms a 10-second timeout. removeListeners must be called to unregister from
 * MessageReceiver.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.GetStateRequestData;
import com.calvato.zigbulter.common.message.GetStateRequestListener;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.StatusCallBackListener;
import com.calvato.zigbulter.common.message.StatusData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnNoTitleDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class OnoffSwitchPowerOnStateView extends BaseSetView implements
		View.OnClickListener, GetStateRequestListener,StatusCallBackListener {
	private String PowerOnState = "";
	private TextView tvPowerOnState;
	private LinearLayout llSetOnoffPowerOnState;
	private CommonTwoBtnNoTitleDialog setOnoffPowerState;
	private CheckBox cboxOn, cboxOff, cboxRemain;
	private Context context;
	private EndPointData endpoint;
	private String ieee;
	private String ep;
	/**
	 * Current choice: 0 shuts off, 1 turns on, 2 recalls the previous status; stays -1 until a
	 * reply or a selection sets it.
	 */
	private int OnoffPowerOnState = -1;
	/**
	 * Last known device value; sureClick compares the choice against it and skips sending when
	 * they match.
	 */
	private int oldState = -1;
	private String key;
	private WaitingDialog wait;
	/**
	 * Lets only the first status reply after a set show a toast; it is cleared each time a set
	 * request is sent.
	 */
	private boolean isSettingSuccess=false;
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Reply to the get request; a state outside 0..2 leaves the label and
			// OnoffPowerOnState as they were but is still copied into oldState.
			case 2:
				GetStateRequestData getState = (GetStateRequestData) msg.obj;
				if (getState != null) {
					int state = getState.getState();
					if (state == 0) {
						tvPowerOnState
								.setText(R.string.adv_shut_of_at_powering_on);
						OnoffPowerOnState = 0;
					} else if (state == 1) {
						tvPowerOnState
								.setText(R.string.adv_turn_on_at_powering_on);
						OnoffPowerOnState = 1;
					} else if (state == 2) {
						tvPowerOnState.setText(R.string.adv_recall_the_status);
						OnoffPowerOnState = 2;
					}
					oldState = state;
				}
				break;
			// A null Status is treated as a timeout.
			case 0:
				Status status = (Status) msg.obj;
				if (status == null) {
					Utils.showToastContent(context, R.string.timeout_try_again);
					wait.dismiss();
				}
				break;
			// Reply to a set request: the first reply flips the flag, re-queries the device so the
			// label shows its real state, and toasts success when the status is 0 and failure
			// otherwise.
			case 1:
				wait.dismiss();
				if(!isSettingSuccess){
					isSettingSuccess=!isSettingSuccess;
				String information;
				StatusData s = (StatusData) msg.obj;
				if (s.getStatus() == 0) {
					GetOnOffSwitchPowerOnState();
					information = Utils.setToastContent(context,
							R.string.status_at_powering_on, true);
				} else {
					GetOnOffSwitchPowerOnState();
					information = Utils.setToastContent(context,
							R.string.status_at_powering_on, false);
				}
				Utils.showToastContent(context, information);
				}
				break;
			// Fires 10 s after a set; if a reply came first the flag is true and the dialog is
			// dismissed, so nothing happens.
			case 3:
				if(wait.isShowing()||!isSettingSuccess){
					Utils.showToastContent(getContext(), R.string.refresh_fail);
					wait.dismiss();
				}
				break;
			}
		};
	};

	public OnoffSwitchPowerOnStateView(Context context, EndPointData endpoint) {
		super(context);
		// The layout must be inflated before initUI, whose findViewById calls need it, and
		// initData runs after initUI because the get request uses ieee and ep.
		LayoutInflater.from(context).inflate(
				R.layout.adv_onoff_switch_power_on_state, this, true);
		this.context = context;
		this.endpoint = endpoint;
		initUI();
		initData();
	}

	private void initUI() {
		ieee = Utils.getIEEE(endpoint);
		ep = Utils.getEP(endpoint);
		tvPowerOnState = (TextView) findViewById(R.id.tvPowerOnState);
		llSetOnoffPowerOnState = (LinearLayout) findViewById(R.id.llSetOnoffPowerOnState);
		wait = new WaitingDialog(context);
		// These registrations stay active until removeListeners runs.
		MessageReceiver.addStatusCallBackListener(this);
		MessageReceiver.addGetStateRequestListener(this);
		llSetOnoffPowerOnState.setOnClickListener(this);
	}

	private void initData() {
		// The key is the IEEE, then the EP, then "_powerOnState".
		key = new StringBuilder().append(Utils.getIEEE(endpoint))
				.append(Utils.getEP(endpoint)).append("_powerOnState")
				.toString();
		int value = SPUtils.getApplicationIntValue(context, key, -1);
		oldState = value;
		GetOnOffSwitchPowerOnState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llSetOnoffPowerOnState:
			SetOnOffSwitchPowerOnState();
			break;

		}
	}

	private void SetOnOffSwitchPowerOnState() {
		// The dialog is built once; later taps reuse it and only resync the checkboxes.
		if (setOnoffPowerState == null) {
			setOnoffPowerState = new CommonTwoBtnNoTitleDialog(context);
			setOnoffPowerState.setCanceledOnTouchOutside(false);
			setOnoffPowerState
					.setTitleText(R.string.adv_select_on_off_state);
			View view = LayoutInflater.from(context).inflate(
					R.layout.dev_mng_z831_set_onoff_power_state, null);
			cboxOn = (CheckBox) view.findViewById(R.id.cboxOn);
			cboxOff = (CheckBox) view.findViewById(R.id.cboxOff);
			cboxRemain = (CheckBox) view.findViewById(R.id.cboxRemain);
			// Each checkbox listener records its value and unchecks the other two, so exactly one
			// box shows as selected.
			cboxOff.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					PowerOnState = getResources().getString(
							R.string.adv_shut_of_at_powering_on);
					OnoffPowerOnState = 0;
					cboxOff.setChecked(true);
					cboxOn.setChecked(false);
					cboxRemain.setChecked(false);

				}
			});
			cboxOn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					PowerOnState = getResources().getString(
							R.string.adv_turn_on_at_powering_on);
					OnoffPowerOnState = 1;
					cboxOff.setChecked(false);
					cboxOn.setChecked(true);
					cboxRemain.setChecked(false);

				}
			});
			cboxRemain.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					PowerOnState = getResources().getString(
							R.string.adv_recall_the_status);
					OnoffPowerOnState = 2;
					cboxOff.setChecked(false);
					cboxOn.setChecked(false);
					cboxRemain.setChecked(true);

				}
			});
			setOnoffPowerState.setView(view);
			setOnoffPowerState
					.setOnSureClickListener(new CommonTwoBtnNoTitleDialog.onSureClickListener() {

						@Override
						public void sureClick() {
							// The label changes as soon as the user confirms, before the device
							// answers.
							if (OnoffPowerOnState == 0) {
								tvPowerOnState.setText(R.string.adv_shut_of_at_powering_on);
							} else if (OnoffPowerOnState == 1) {
								tvPowerOnState.setText(R.string.adv_turn_on_at_powering_on);
							} else if (OnoffPowerOnState == 2) {
								tvPowerOnState.setText(R.string.adv_recall_the_status);
							}
							// Choosing the value already held closes the dialog without any
							// request.
							if (oldState != OnoffPowerOnState) {
								wait.show();
								isSettingSuccess=false;
								// Cancels a timeout left from an earlier attempt, so only one
								// 10-second timer is pending.
								handler.removeMessages(3);
								handler.sendEmptyMessageDelayed(3, 10*1000);
								new Thread() {
									public void run() {
										API.SetOnoffswitchPowerOnStateRequest(ieee,
												ep, OnoffPowerOnState);
									}
								}.start();

							}
						}
					});
		}
		// Syncs the boxes with the current value each time the dialog opens; -1 leaves them as
		// they were.
		setCheck(OnoffPowerOnState);
		setOnoffPowerState.show();
	}

	private void setCheck(int state) {
		if (state == 0) {
			cboxOff.setChecked(true);
			cboxOn.setChecked(false);
			cboxRemain.setChecked(false);
		} else if (state == 1) {
			cboxOff.setChecked(false);
			cboxOn.setChecked(true);
			cboxRemain.setChecked(false);
		} else if (state == 2) {
			cboxOff.setChecked(false);
			cboxOn.setChecked(false);
			cboxRemain.setChecked(true);
		}

	}

	/**
	 * Fire-and-forget; the result comes back through onGetStateRequest as message 2.
	 */
	private void GetOnOffSwitchPowerOnState() {
		new Thread() {
			public void run() {
				API.GetOnOffSwitchPowerOnStateRequest(ieee, ep);
			};
		}.start();
	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeGetStateRequestListener(this);
		MessageReceiver.removeStatusCallBackListener(this);
	}

	@Override
	public void runSave() {

	}

	@Override
	public void onStatusCallBack(StatusData message) {
		// Only the IEEE is matched, not the endpoint; only type 59 goes on, as message 1.
		if (message.getIEEE().equals(Utils.getIEEE(endpoint))) {
			Message msg = handler.obtainMessage();
			msg.obj = message;
			if (message.getMsgtype() == 59) {
				msg.what = 1;
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onGetStateRequest(GetStateRequestData message) {
		if (message.getIEEE().equals(Utils.getIEEE(endpoint))) {
			Message msg = handler.obtainMessage();
			msg.obj = message;
			// Only type 60 goes on to the handler, as message 2.
			if (message.getMsgtype() == 60) {
				msg.what = 2;
				handler.sendMessage(msg);
			}
		}
	}

}
