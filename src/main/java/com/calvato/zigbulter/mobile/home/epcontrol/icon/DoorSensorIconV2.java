/*
 * Door sensor icon showing whether the sensor's alarm zone is in use or bypassed. The constructor
 * reloads the zone list, finds the zone whose CIE IEEE address and endpoint match this endpoint,
 * and sets isUse from its bypass flag. After that, warning messages, bypass updates and alarm
 * messages that match the same address and endpoint post message 1, so setImage runs on the
 * handler's thread. destory also removes the three listeners added here.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.ZBAlarmMessage;
import com.calvato.zigbulter.common.message.ZBAlarmMessageListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.ZBMessageReceiveListener;
import com.calvato.zigbulter.common.message.ZBUpdateByPass;
import com.calvato.zigbulter.common.message.ZBUpdateByPassListener;
import com.calvato.zigbulter.common.message.ZBWarningMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

public class DoorSensorIconV2 extends CustomIconV2 implements
		ZBMessageReceiveListener, ZBAlarmMessageListener,
		ZBUpdateByPassListener {
	private EndPointData endpoint;

	/**
	 * True when the zone is not bypassed. It stays false when no matching zone is found, so the
	 * icon then starts with the closed drawable.
	 */
	private boolean isUse = false;

	public DoorSensorIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		// Any custom image loaded here is replaced by setImage at the end of the constructor,
		// which always sets a bundled drawable.
		boolean res = loadCustomIcon();
		if (!res) {
			setImageResource(R.drawable.v2_doorsensor_use_open);
		}
		MessageReceiver.addZBUpdateByPassListener(this);
		MessageReceiver.addZBMessageReceiveListeners(this);
		MessageReceiver.addZBAlarmMessageReceiveListeners(this);
		Application.doLoadZoneList(true);
		for (ZoneRecArrayItem item : Application.ZoneArray.getZonerecList()) {
			// A zone whose lookup throws, for example one with missing CIE data, is skipped rather
			// than ending the scan. The first match ends the loop.
			try {

				if (item.getCie().getIEEE().equals(Utils.getIEEE(endpoint))
						&& item.getCie().getEP().equals(Utils.getEP(endpoint))) {

					if (item.getCie().getElseRec().isbBypass()) {
						isUse = false;
					} else {
						isUse = true;
					}
					break;
				}
			} catch (Exception err) {
				continue;
			}
		}

		setImage();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

	@Override
	protected String getCustomIconName() {
		return ".png";
	}

	public void setImage() {
		int drawableid;
		if (isUse) {
			drawableid = R.drawable.v2_doorsensor_use_open;
		} else {
			drawableid = R.drawable.v2_doorsensor_use_close;
		}
		setImageResource(drawableid);
	}

	@Override
	public void onAlarmChange(ZBAlarmMessage message) {
		if (message.getIEEEE().equals(Utils.getIEEE(endpoint))
				&& message.getEP().equals(Utils.getEP(endpoint))) {
			if (!message.getValue().isAlerm1()) {
				message.getValue().isAlerm2();
			}

			API.updateZoneIASStatus(message);
			// Alarm messages do not change isUse; after the zone status is updated, the icon is
			// redrawn from the current flag.
			msgHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onChange(ZBWarningMessage message) {
		if (message.getZone_ieee().equals(Utils.getIEEE(endpoint))
				&& message.getZone_ep().equals(Utils.getEP(endpoint))) {

			if (message.getW_mode().equals("-2")) {// 代表该设备已经被绕过
				isUse = false;
			} else {
				isUse = true;
			}
			// Listener callbacks can come from another thread, so the redraw is posted to the
			// handler instead of calling setImage directly.
			msgHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * Field initialisers run before the constructor body, so this handler exists before any
	 * listener is registered.
	 */
	private Handler msgHandler = new MsgHandler(this);

	@Override
	public void destory() {
		super.destory();
		MessageReceiver.removeZBMessageReceiveListeners(this);
		MessageReceiver.removeZBAlarmMessageReceiveListeners(this);
		MessageReceiver.removeZBUpdateByPassListeners(this);
	}

	private static final class MsgHandler extends Handler {
		private final WeakReference<DoorSensorIconV2> mIcon;

		public MsgHandler(DoorSensorIconV2 icon) {
			mIcon = new WeakReference<DoorSensorIconV2>(icon);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mIcon != null) {
				DoorSensorIconV2 icon = mIcon.get();
				if (icon != null)
					if (msg.what == 1) {
						icon.setImage();
					}
			}
		}
	}

	@Override
	public void onBPChange(ZBUpdateByPass message) {
		// Both sides are trimmed here, unlike in the other two callbacks, so padded addresses
		// still match. Any STATE other than "bypass" marks the zone as in use.
		if (message.getZONE_IEEE().trim().equals(Utils.getIEEE(endpoint).trim())
				&& message.getZONE_EP().trim()
						.equals(Utils.getEP(endpoint).trim())) {
			if (message.getSTATE().equals("bypass")) {
				isUse = false;
			} else {
				isUse = true;
			}
			msgHandler.sendEmptyMessage(1);
		}
	}
}
