/*
 * Shows the state of a warning device and lets the user start or stop one of five kinds of warning
 * on it. onCreate parses the endpoint JSON passed in the intent and fills the name, power-source
 * and battery views. It places the device icon and, when a zone record exists for the device,
 * fills the zone fields through setValue(ZoneRecArrayItem). A tap on a warning icon goes through
 * onClick to setWarning, which toggles the shared isWarning flags with setValue(int), redraws the
 * five icons and starts or stops the warning on a background thread. The stop button clears every
 * flag and sends a stop directly.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASWarningDevice;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.ZoneType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.epcontrol.icon.IASWarningDeviceIcon;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

public class IASWarningDeviceAlarmActivity extends AdvBaseActivity implements OnClickListener {

	private TextView tvName, tvIsRegister, tvHeartBeatHour, tvHeartBeatMinute, tvIASType, tvIsTrouble, tvIsActrouble,
	tvIsTimedReport, tvBatteryLevel;
	private ImageView ivEmergency, ivBurglar, ivFire, ivDoorBell, ivDeviceTrouble, ivBatteryLevel;
	private CustomTextView btnStopWarning = null;

	private EndPointData endpoint;
	private String ieee, endpointStr;
	private String ep;
	/**
	 * Holds one flag per warning icon, indexed as onClick maps them: 0 emergency, 1 burglar, 2
	 * fire, 3 doorbell, 4 device trouble. setValue(int) keeps at most one of them true.
	 */
	private boolean[] isWarning = new boolean[5];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_devices_iaswarningdevice_alarm);
		Application.doLoadAllEp(false);
		ieee = getIntent().getStringExtra("ieee");
		ep = getIntent().getStringExtra("ep");
		endpointStr = getIntent().getStringExtra("endpoint");
		// If parsing fails, the exception is only printed and endpoint keeps its null value.
		try {
			Class<EndPointData> c = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		tvName = (TextView) findViewById(R.id.tvName);
		// The device parameters are cast to IASWarningDevice, so the endpoint must carry that type
		// for its name to be read.
		IASWarningDevice iasw = (IASWarningDevice) endpoint.getDevparam();
		tvName.setText(iasw.getName());
		ivEmergency = (ImageView) findViewById(R.id.ivEmergency);
		ivEmergency.setOnClickListener(this);
		ivBurglar = (ImageView) findViewById(R.id.ivBurglar);
		ivBurglar.setOnClickListener(this);
		ivFire = (ImageView) findViewById(R.id.ivFire);
		ivFire.setOnClickListener(this);
		ivDoorBell = (ImageView) findViewById(R.id.ivDoorBell);
		ivDoorBell.setOnClickListener(this);
		ivDeviceTrouble = (ImageView) findViewById(R.id.ivDeviceTrouble);
		ivDeviceTrouble.setOnClickListener(this);
		ivBatteryLevel = (ImageView) findViewById(R.id.ivBatteryLevel);
		tvBatteryLevel = (TextView) findViewById(R.id.tvBatteryLevel);
		tvIsRegister = (TextView) findViewById(R.id.tvIsRegister);
		tvHeartBeatHour = (TextView) findViewById(R.id.tvHeartBeatHour);
		tvHeartBeatMinute = (TextView) findViewById(R.id.tvHeartBeatMinute);
		tvIsTrouble = (TextView) findViewById(R.id.tvIsTrouble);
		tvIsActrouble = (TextView) findViewById(R.id.tvIsActrouble);
		tvIsTimedReport = (TextView) findViewById(R.id.tvIsTimedReport);
		tvIASType = (TextView) findViewById(R.id.tvIASType);
		btnStopWarning = (CustomTextView) findViewById(R.id.btnStopWarning);
		final int elecType = endpoint.getCurpowersource();
		// A value of -1 leaves the power-source text as the layout has it. A value of 1 shows the
		// DC-source string, and any other value shows the battery string.
		if (elecType != -1) {
			if (elecType == 1)
				tvIsActrouble.setText(R.string.dc_source);
			else
				tvIsActrouble.setText(R.string.battery_source);
		}
		btnStopWarning.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ivEmergency.setImageResource(R.drawable.ias_cie_setting_emergency);
				ivBurglar.setImageResource(R.drawable.ias_cie_setting_burglar);
				ivFire.setImageResource(R.drawable.ias_cie_setting_fire);
				ivDoorBell.setImageResource(R.drawable.set_sbgl_set_doorbell_down);
				ivDeviceTrouble.setImageResource(R.drawable.set_sbgl_set_trouble_down);
				// Clearing every flag makes the next tap on an icon start that warning rather than
				// toggle it off.
				for (int i = 0; i < isWarning.length; i++) {
					isWarning[i] = false;
				}
				// The stop runs on a new thread so the call is not made on the UI thread. The
				// icons are reset at once, without waiting for it to finish.
				new Thread() {

					public void run() {
						API.StopWarning(endpoint);
					}
				}.start();
			}
		});

		// The endpoint's own battery level is shown first, and setValue may replace it with the
		// level from the zone status.
		int batteryLevel = endpoint.getCurpowersourcelevel();
		Utils.setBatteryView(batteryLevel, endpoint, ivBatteryLevel, tvBatteryLevel);

		ImageView ivDevice = null;
		try {
			ivDevice = new IASWarningDeviceIcon(this, endpoint);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the custom icon cannot be built, a plain ImageView that fills its parent shows the
		// generic device icon instead.
		if (ivDevice == null) {
			ivDevice = new ImageView(this);
			ivDevice.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			ivDevice.setImageResource(R.drawable.device_icon);
		}
		LinearLayout lLayoutDeviceIcon = (LinearLayout) findViewById(R.id.lLayoutDeviceIcon);
		lLayoutDeviceIcon.removeAllViews();
		lLayoutDeviceIcon.addView(ivDevice);
		// Zone records are keyed by the IEEE address and the endpoint joined with an underscore:
		// ieee "A1" and ep "2" give "A1_2". With no record, the zone table is made invisible and
		// still keeps its space in the layout.
		ZoneRecArrayItem zr = Application.AllZoneTable.get(ieee + '_' + ep);
		if (zr != null) {
			setValue(zr);
		} else {
			findViewById(R.id.tLayoutZoneMsg).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Each warning icon maps to its index in isWarning, and any id not listed here is ignored.
		int vid = v.getId();
		if (vid == R.id.ivBack) {
			DeviceUtils.removeViewsListeners();
			finish();
		} else if (vid == R.id.ivEmergency) {
			setWarning(0);
		} else if (vid == R.id.ivBurglar) {
			setWarning(1);
		} else if (vid == R.id.ivFire) {
			setWarning(2);
		} else if (vid == R.id.ivDoorBell) {
			setWarning(3);
		} else if (vid == R.id.ivDeviceTrouble) {
			setWarning(4);
		}
	}

	public void setValue(ZoneRecArrayItem result) {
		// A null record changes nothing; otherwise registration is shown as yes in black.
		if (result != null) {
			tvIsRegister.setText(R.string.adv_device_iaswarningdevice_yes);
			tvIsRegister.setTextColor(Color.BLACK);
			ZoneRec zoneMsg = result.getCie();
			int batteryLevel = zoneMsg.getZoneStatus().getBatteryLevel();
			Utils.setBatteryView(batteryLevel, endpoint, ivBatteryLevel, tvBatteryLevel);
			int heartbeat = zoneMsg.getZoneheartbeat();
			// The heartbeat is split into hours and leftover minutes: 135 gives hour 2 and minute
			// 15.
			int hour = heartbeat / 60;
			int minute = heartbeat % 60;
			tvHeartBeatHour.setText(hour + "");
			tvHeartBeatMinute.setText(minute + "");

			// A trouble bit shows yes in red, otherwise no in black. Below, supervision reports
			// show as in use in black or unused in red.
			if (zoneMsg.getZoneStatus().isbTrouble()) {
				tvIsTrouble.setText(R.string.adv_device_iaswarningdevice_yes);
				tvIsTrouble.setTextColor(Color.RED);
			} else {
				tvIsTrouble.setText(R.string.adv_device_iaswarningdevice_no);
				tvIsTrouble.setTextColor(Color.BLACK);
			}

			if (zoneMsg.getZoneStatus().isbSupervisionReports()) {
				tvIsTimedReport.setText(R.string.dev_mng_use);
				tvIsTimedReport.setTextColor(Color.BLACK);
			} else {
				tvIsTimedReport.setText(R.string.dev_mng_unuse);
				tvIsTimedReport.setTextColor(Color.RED);
			}
			// The zone type code is turned into its enum and shown by its string form.
			tvIASType.setText(ZoneType.getZoneTypeEnum(zoneMsg.getZoneType()) + "");
		}
	}

	public void setWarning(int position) {
		// The flags are toggled first, so the test below sees the new state. False means the
		// tapped warning was active and is now being switched off.
		setValue(position);
		if (!isWarning[position]) {
			// Switching off resets all five icons to idle and sends a single stop.
			ivEmergency.setImageResource(R.drawable.ias_cie_setting_emergency);
			ivBurglar.setImageResource(R.drawable.ias_cie_setting_burglar);
			ivFire.setImageResource(R.drawable.ias_cie_setting_fire);
			ivDoorBell.setImageResource(R.drawable.set_sbgl_set_doorbell_down);
			ivDeviceTrouble.setImageResource(R.drawable.set_sbgl_set_trouble_down);
			new Thread() {
				public void run() {
					API.StopWarning(endpoint);
				}
			}.start();
		} else {
			// Only the tapped flag can be true here, so exactly one icon gets its active drawable
			// and exactly one start call is sent, each with the argument 3. The other icons are
			// drawn idle.
			if (isWarning[0]) {
				ivEmergency.setImageResource(R.drawable.ias_cie_setting_emergency_down);
				new Thread() {
					public void run() {
						API.StartWarningEmergency(endpoint, 3);
					}
				}.start();
			} else {
				ivEmergency.setImageResource(R.drawable.ias_cie_setting_emergency);
			}

			if (isWarning[1]) {
				ivBurglar.setImageResource(R.drawable.ias_cie_setting_burglar_down);
				new Thread() {
					public void run() {
						API.StartWarningBurglar(endpoint, 3);
					}
				}.start();
			} else {
				ivBurglar.setImageResource(R.drawable.ias_cie_setting_burglar);
			}

			if (isWarning[2]) {
				ivFire.setImageResource(R.drawable.ias_cie_setting_fire_down);
				new Thread() {
					public void run() {
						API.StartWarningFire(endpoint, 3);
					}
				}.start();
			} else {
				ivFire.setImageResource(R.drawable.ias_cie_setting_fire);
			}

			// For doorbell and trouble the active drawable is the _up one and the idle drawable is
			// the _down one, the reverse of the emergency, burglar and fire icons.
			if (isWarning[3]) {
				ivDoorBell.setImageResource(R.drawable.set_sbgl_set_doorbell_up);
				new Thread() {
					public void run() {
						API.StartWarningDoorBell(endpoint, 3);
					}
				}.start();
			} else {
				ivDoorBell.setImageResource(R.drawable.set_sbgl_set_doorbell_down);
			}

			if (isWarning[4]) {
				ivDeviceTrouble.setImageResource(R.drawable.set_sbgl_set_trouble_up);
				new Thread() {
					public void run() {
						API.StartWarningTrouble(endpoint, 3);
					}
				}.start();
			} else {
				ivDeviceTrouble.setImageResource(R.drawable.set_sbgl_set_trouble_down);
			}
		}
	}

	// Toggles the warning at the given position and clears all others.
	public void setValue(int position) {
		// The old flag is read before the loop clears it, and a position outside 0 to 4 throws
		// ArrayIndexOutOfBoundsException. Flags F,T,F,F,F with position 1 become all false, and
		// with position 2 they become F,F,T,F,F.
		boolean value;
		if (isWarning[position])
			value = false;
		else
			value = true;

		for (int i = 0; i < isWarning.length; i++) {
			isWarning[i] = false;
		}
		isWarning[position] = value;
	}

}
