/*
 * Icon for the IAS CIE endpoint showing whether the system is armed. The constructor shows the arm
 * mode stored for the endpoint. A worker thread then queries the current arm mode and posts it to
 * iconHandler, which redraws and saves the result in both the endpoint's stored status and the
 * app-wide "IsArm" preference. CIE messages for the same IEEE address and endpoint go through a
 * second handler that switches directly to the armed or disarmed drawable.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnCIEMessageListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.ZBCIEMessage;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IASCIEIconV2 extends CustomIconV2 implements
		OnCIEMessageListener {

	private EndPointData endpoint;
	private boolean res = false;
	/**
	 * Stays null until an arm mode is known; while it is null, getCustomIconName returns ".png".
	 */
	CIEArmStatus status = null;

	private Handler iconHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// If the query returns null, neither branch matches and only status is cleared.
				status = (CIEArmStatus) msg.obj;
				res = loadCustomIcon();
				// When a custom image loads, the preference is not updated. The endpoint status is
				// still saved, because getCustomIconName stores it while building the filename.
				if (!res) {
					if (status == CIEArmStatus.ArmAllZone
							|| status == CIEArmStatus.DayArm
							|| status == CIEArmStatus.NightArm) {
						setImageResource(R.drawable.v2_ias_arm);
						SPUtils.setApplicationBooleanValue(
								VLCApplication.getAppContext(), "IsArm",
								true);
						Utils.setArmStatus(endpoint, status.getValue());
					} else if (status == CIEArmStatus.DisArm) {
						SPUtils.setApplicationBooleanValue(
								VLCApplication.getAppContext(), "IsArm",
								false);
						setImageResource(R.drawable.v2_ias_disarm);
						Utils.setArmStatus(endpoint, status.getValue());
					}
				}
				break;
			}
		}
	};

	public IASCIEIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		this.context = context;
		MessageReceiver.addCieMessageListener(this);
		int armMode = Utils.getArmStatus(endpoint);

		if (armMode == CIEArmStatus.ArmAllZone.getValue()
				|| armMode == CIEArmStatus.DayArm.getValue()
				|| armMode == CIEArmStatus.NightArm.getValue()) {
			// DayArm and NightArm are both recorded as ArmAllZone here. This only affects the
			// chosen image and suffix until the live query returns.
			status = CIEArmStatus.ArmAllZone;
			boolean res = loadCustomIcon();
			if (!res) {
				setImageResource(R.drawable.v2_ias_arm);
			}
		} else if (armMode == CIEArmStatus.DisArm.getValue()) {
			status = CIEArmStatus.DisArm;
			boolean res = loadCustomIcon();
			if (!res) {
				setImageResource(R.drawable.v2_ias_disarm);
			}
		}
		Thread curThread = new Thread() {
			public void run() {
				CIEArmStatus status = API.GetArmMode();
				Message msg = iconHandler.obtainMessage();
				msg.obj = status;
				msg.what = 1;
				iconHandler.sendMessage(msg);
			}
		};
		curThread.start();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

	@Override
	protected String getCustomIconName() {
		if (status != null) {
			if (status == CIEArmStatus.ArmAllZone
					|| status == CIEArmStatus.DayArm
					|| status == CIEArmStatus.NightArm) {
				// Building the name also saves the arm status for the endpoint, so every custom
				// icon load doubles as a save.
				Utils.setArmStatus(endpoint, status.getValue());
				return "_arm.png";
			} else if (status == CIEArmStatus.DisArm) {
				Utils.setArmStatus(endpoint, status.getValue());
				return "_disarm.png";
			}
		}
		return ".png";
	}

	@Override
	public void destory() {
		super.destory();
		MessageReceiver.removeCieMessageListener(this);
	}

	private Context context;

	/**
	 * Bound to the constructing thread, so CIE callbacks from other threads change the image on
	 * that thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case 1:
				setImageResource(R.drawable.v2_ias_disarm);
				Utils.setArmStatus(endpoint, CIEArmStatus.DisArm.getValue());
				break;
			case 2:
				setImageResource(R.drawable.v2_ias_arm);
				Utils.setArmStatus(endpoint, CIEArmStatus.ArmAllZone.getValue());
				break;
			}
		};
	};

	@Override
	public void onCieMessageReceive(ZBCIEMessage message) {
		String ieee = Utils.getIEEE(endpoint);
		String ep = Utils.getEP(endpoint);
		if (ieee.equals(message.getIEEE()) && ep.equals(message.getEP())) {
			// Any status other than "disarm" (in any case) counts as armed and is stored as
			// ArmAllZone. This path never touches the "IsArm" preference or a custom image.
			if (message.getStatus().toLowerCase().equals("disarm")) {
				handler.sendEmptyMessage(1);
			} else {
				handler.sendEmptyMessage(2);
			}
		}
	}
}
