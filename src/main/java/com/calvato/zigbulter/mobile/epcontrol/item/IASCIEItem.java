/*
 * Shows the alarm panel's arm state as one toggle and mirrors it into the application preference
 * "IsArm". The state comes from three sources in turn: the cached IASCIE parameters in the
 * constructor, a background GetArmMode query delivered through itemHandler, and push messages from
 * MessageReceiver delivered through handler. ArmAllZone, DayArm and NightArm all count as armed
 * and DisArm as disarmed; other values leave the toggle alone. A click disarms at once, or arms
 * all zones either directly or through IsArmSuccessDialog depending on HttpReq.isStartRecord.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASCIE;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnCIEMessageListener;
import com.calvato.zigbulter.common.message.ZBCIEMessage;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.dialog.IsArmSuccessDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IASCIEItem extends LinearLayout implements View.OnClickListener, OnCIEMessageListener {

	private EndPointData endpoint = null;
	private ToggleView tgvArmDisarm = null;
	private Context context;

	public IASCIEItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.iascie_item, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		tgvArmDisarm = (ToggleView) findViewById(R.id.tgvArmDisarm);
		tgvArmDisarm.setOnClickListener(this);
		// Registered here and removed only in finalize.
		MessageReceiver.addCieMessageListener(this);

		IASCIE iascie = (IASCIE) endpoint.getDevparam();
		int armMode = iascie.getArmStatus();
		// Any other stored value leaves both the toggle and IsArm untouched.
		if (armMode == CIEArmStatus.ArmAllZone.getValue() || armMode == CIEArmStatus.DayArm.getValue()
				|| armMode == CIEArmStatus.NightArm.getValue()) {
			tgvArmDisarm.setYes(true);
			SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
		} else if (armMode == CIEArmStatus.DisArm.getValue()) {
			tgvArmDisarm.setYes(false);
			SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
		}
		new Thread() {

			@Override
			public void run() {

				// Runs off the UI thread; the result, possibly ErrorOccurs, reaches itemHandler as
				// what 1.
				CIEArmStatus armMode = API.GetArmMode();
				Message msg = itemHandler.obtainMessage();
				msg.obj = armMode;
				msg.what = 1;
				itemHandler.sendMessage(msg);
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tgvArmDisarm:
			// The toggle and IsArm are updated first; the network command runs afterwards on its
			// own thread.
			if ((tgvArmDisarm).isYes) {
				tgvArmDisarm.setYes(false);
				SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
				new Thread() {
					@Override
					public void run() {
						API.DisArm();
					}
				}.start();
			} else {
				tgvArmDisarm.setYes(true);
				SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
				// When HttpReq.isStartRecord is set, ArmAllZone is sent straight away; otherwise
				// IsArmSuccessDialog is constructed with ArmAllZone and takes over.
				if (HttpReq.isStartRecord) {
					new Thread() {
						@Override
						public void run() {
							API.ArmAllZone();
							super.run();
						}
					}.start();
				} else {
					new IsArmSuccessDialog(context, endpoint, CIEArmStatus.ArmAllZone);
				}
			}
			break;
		}
	}

	/**
	 * Applies the GetArmMode result on the handler's thread; as a field initialiser it already
	 * exists when the constructor body starts the thread that posts to it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler itemHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				CIEArmStatus armMode = (CIEArmStatus) msg.obj;
				// ErrorOccurs keeps whatever the constructor showed from the cache.
				if (armMode == CIEArmStatus.ErrorOccurs) {

				} else {
					IASCIE iascie = (IASCIE) endpoint.getDevparam();
					// The cache is updated even for values that are neither armed nor DisArm,
					// though the toggle then stays as it was.
					iascie.setArmStatus(armMode.getValue());
					if (armMode == CIEArmStatus.ArmAllZone || armMode == CIEArmStatus.DayArm
							|| armMode == CIEArmStatus.NightArm) {
						tgvArmDisarm.setYes(true);
						SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
					} else if (armMode == CIEArmStatus.DisArm) {
						tgvArmDisarm.setYes(false);
						SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
					}
				}
				break;

			default:
				break;
			}
		}

	};

	/**
	 * Only posts to handler rather than touching the view, so the change runs on the handler's
	 * thread. Messages for other IEEE/EP pairs are ignored; status "disarm" in any letter case
	 * becomes what 1, and every other status becomes what 2 (armed).
	 */
	@Override
	public void onCieMessageReceive(ZBCIEMessage message) {

		String ieee = Utils.getIEEE(endpoint);
		String ep = Utils.getEP(endpoint);
		if (ieee.equals(message.getIEEE()) && ep.equals(message.getEP())) {
			if (message.getStatus().toLowerCase().equals("disarm")) {// Arm changed to disarm
				handler.sendEmptyMessage(1);
			} else {
				handler.sendEmptyMessage(2);
			}
		}
	}

	/**
	 * Both cases write IsArm along with the toggle, matching the other two update paths.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				tgvArmDisarm.setYes(false);
				SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
				break;
			case 2:
				tgvArmDisarm.setYes(true);
				SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void finalize() throws Throwable {
		MessageReceiver.removeCieMessageListener(this);
		super.finalize();
	}

}
