/*
 * Shows the armed or disarmed state of the CIE endpoint. The constructor sets a first image from
 * the stored "curArmStatus" preference or the endpoint's arm status. It then queries
 * API.GetArmMode on a background thread and posts the result to iconHandler. CIE messages for this
 * endpoint go through handler instead. Both handlers write the state to the endpoint and the
 * preference, then save the endpoint. The shared status field feeds getCustomIconName's suffix.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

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
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IASCIEIcon extends CustomIcon implements OnCIEMessageListener{
	private EndPointData endpoint;
	/**
	 * Result of the last loadCustomIcon call made by iconHandler.
	 */
	private boolean res = false;
	/**
	 * Null until the constructor or iconHandler sets it; while it is null, getCustomIconName
	 * returns ".png".
	 */
	CIEArmStatus status = null;
	private Context context;

	private Handler iconHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// The value here is whatever GetArmMode returned in the constructor's thread.
				status = (CIEArmStatus) msg.obj;
				SPUtils.setApplicationIntValue(context, "curArmStatus", status.getValue());
				
				// status is assigned before this call, so getCustomIconName, which reads status,
				// reflects the new state.
				res = loadCustomIcon();
				if (!res) {
					// DayArm and NightArm share the armed drawable with ArmAllZone; any other
					// status leaves the image and the endpoint's arm status unchanged, but the
					// endpoint is still saved.
					if (status == CIEArmStatus.ArmAllZone
							|| status == CIEArmStatus.DayArm
							|| status == CIEArmStatus.NightArm) {
						setImageResource(R.drawable.d0400_s_arm);
						Utils.setArmStatus(endpoint,status.getValue());
					} else if (status == CIEArmStatus.DisArm) {
						setImageResource(R.drawable.d0400_s_disarm);
						Utils.setArmStatus(endpoint,status.getValue());
					}
					API.saveEndPoint(endpoint);
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Updates the icon when the CIE reports an arm state change.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 1 means disarm and 2 means armed. Case 2 always records ArmAllZone, whatever arm
			// mode the message carried. Neither case consults a custom icon or updates the status
			// field.
			switch (msg.what) {
			case 1:// disarm
				{
					SPUtils.setApplicationIntValue(context, "curArmStatus", CIEArmStatus.DisArm.getValue());
					setImageResource(R.drawable.d0400_s_disarm);
					Utils.setArmStatus(endpoint,CIEArmStatus.DisArm.getValue());
				}
				API.saveEndPoint(endpoint);
				break;
			case 2:{
				setImageResource(R.drawable.d0400_s_arm);
				Utils.setArmStatus(endpoint, CIEArmStatus.ArmAllZone.getValue());
				SPUtils.setApplicationIntValue(context, "curArmStatus", CIEArmStatus.ArmAllZone.getValue());
			}
			API.saveEndPoint(endpoint);
				break;
			}
		}
	};

	public IASCIEIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		this.context = context;
		MessageReceiver.addCieMessageListener(this);
		int armMode = Utils.getArmStatus(endpoint);
		// Defaults to 0 when no value has been stored.
		int curArmStatus = SPUtils.getApplicationIntValue(context, "curArmStatus", 0);
		// The preference is checked first and can only select armed; the endpoint's own arm status
		// can only select disarmed. If neither matches, no image is set until the background query
		// returns.
		if(curArmStatus == CIEArmStatus.ArmAllZone.getValue() ||
				curArmStatus == CIEArmStatus.DayArm.getValue() ||
				curArmStatus == CIEArmStatus.NightArm.getValue()){
			// Any armed variant is recorded as ArmAllZone, for example a stored NightArm becomes
			// ArmAllZone.
			status = CIEArmStatus.ArmAllZone;
			boolean res = loadCustomIcon();
			if (!res) {
				setImageResource(R.drawable.d0400_s_arm);
			}
		}else if(armMode == CIEArmStatus.DisArm.getValue()){
			status = CIEArmStatus.DisArm;
			boolean res = loadCustomIcon();
			if (!res) {
				setImageResource(R.drawable.d0400_s_disarm);
			}
		}

		// GetArmMode runs off the constructing thread; its result is handed back through
		// iconHandler, which runs on the thread that created it.
		new Thread() {
			public void run() {
				CIEArmStatus status = API.GetArmMode();
				Message msg = iconHandler.obtainMessage();
				msg.obj = status;
				msg.what = 1;
				iconHandler.sendMessage(msg);
			}
		}.start();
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
				// As a side effect, this also writes the current status into the endpoint.
				Utils.setArmStatus(endpoint,status.getValue());
				return "_arm.png";
			} else if (status == CIEArmStatus.DisArm) {
				Utils.setArmStatus(endpoint,status.getValue());
				return "_disarm.png";
			}
		}

		return ".png";
	}

	@Override
	public void destory() {
		// The listener is removed before the superclass cleanup runs.
		MessageReceiver.removeCieMessageListener(this);
		super.destory();
	}

	@Override
	public void onCieMessageReceive(ZBCIEMessage message) {

		String ieee = Utils.getIEEE(endpoint);
		String ep = Utils.getEP(endpoint);

		if (ieee.equals(message.getIEEE()) && ep.equals(message.getEP())) {
			// Case-insensitive comparison, so "DisArm" also disarms; any other status text counts
			// as armed.
			if (message.getStatus().toLowerCase().equals("disarm")) {
				handler.sendEmptyMessage(1);
			}else{
				handler.sendEmptyMessage(2);
			}
		}
	}
}
