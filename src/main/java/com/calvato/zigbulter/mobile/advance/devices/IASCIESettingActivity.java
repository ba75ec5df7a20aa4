/*
 * Settings screen for a security control device: it reads the device's arm-check time, door bell
 * status, heartbeat values and arm mode, lets the user arm, disarm or raise a warning, and writes
 * edited values back when the header's left button is pressed. Every API call runs on a worker
 * thread, and results come back through doClickHandler, which applies them on the main thread. The
 * old... fields hold the last values read or confirmed, so saving sends only what differs from
 * them. onStart and onStop bracket the arm receiver's lifetime.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IASCIE;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationResData;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.set.ChangeDeviceNameView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.utils.ArmReceiverListener;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.reflect.Constructor;

public class IASCIESettingActivity extends Activity implements View.OnClickListener,
		HeadView.OnLeftViewClickListener {

	/**
	 * Indexes for setWarningImage.
	 */
	private static final int INDEX_EMERGENCY = 0;
	private static final int INDEX_BURGLAR = 1;
	private static final int INDEX_FIRE = 2;

	/**
	 * Holds the name-change view, which is added only when Application.endpointCIE was set at
	 * init.
	 */
	private LinearLayout lLayoutModifyNameRoom;

	private ImageView ivArmAll = null;
	private ImageView ivDisArm = null;
	private ImageView ivArmNight = null;
	private ImageView ivArmDay = null;
	private ImageView ivEmergency = null;
	private ImageView ivPanic = null;
	private ImageView ivFire = null;
	private EditText etIdentifyTime = null;

	private TextView tvIsUseDoorBell = null;
	private EditText etHeartBeatCount = null;

	/**
	 * Stays null when Application.endpointCIE was null at init; each later use checks for null
	 * first.
	 */
	private ChangeDeviceNameView cdnv = null;
	/**
	 * Baseline for the identify time; saving sends a new time only when the field differs from it.
	 */
	private int oldIdentifyTime = 0;
	/**
	 * olddoorBellon is the state last read or confirmed; newdoorBellon is what the toggle shows
	 * and stays pending until saved.
	 */
	private boolean olddoorBellon = false;
	private boolean newdoorBellon = false;
	/**
	 * Baseline for the heartbeat count, set only from the device read in case 4.
	 */
	private int oldheartbeatCount = 0;
	/**
	 * The heartbeat period the device last reported. It goes back unchanged with a new count.
	 */
	private int heartbeatPeriod = 0;

	/**
	 * Told the current arm state when it is read and the requested operation when a button is
	 * clicked; started in onStart, stopped in onStop.
	 */
	private ArmReceiverListener armRcevier = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ias_cie_setting);
		init();
	}

	public void init() {
		lLayoutModifyNameRoom = (LinearLayout) findViewById(R.id.lLayoutModifyNameRoom);
		armRcevier = new ArmReceiverListener(this);
		if (Application.endpointCIE != null) {
			cdnv = new ChangeDeviceNameView(this, Application.endpointCIE);
			cdnv.setAc(this);
			lLayoutModifyNameRoom.addView(cdnv);
		}
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(this);
		hvHead.setTitleSize(17f);

		ivArmAll = (ImageView) findViewById(R.id.ivArmAll);
		ivArmAll.setOnClickListener(this);
		ivDisArm = (ImageView) findViewById(R.id.ivDisArm);
		ivDisArm.setOnClickListener(this);
		ivArmNight = (ImageView) findViewById(R.id.ivArmNight);
		ivArmNight.setOnClickListener(this);
		ivArmDay = (ImageView) findViewById(R.id.ivArmDay);
		ivArmDay.setOnClickListener(this);
		ivEmergency = (ImageView) findViewById(R.id.ivEmergency);
		ivEmergency.setOnClickListener(this);
		ivPanic = (ImageView) findViewById(R.id.ivPanic);
		ivPanic.setOnClickListener(this);
		ivFire = (ImageView) findViewById(R.id.ivFire);
		ivFire.setOnClickListener(this);
		etIdentifyTime = (EditText) findViewById(R.id.etIdentifyTime);
		tvIsUseDoorBell = (TextView) findViewById(R.id.tvIsUseDoorBell);
		tvIsUseDoorBell.setOnClickListener(this);
		etHeartBeatCount = (EditText) findViewById(R.id.etHeartBeatCount);
		// The four reads start 0, 200, 400 and 600 ms apart, spacing their requests to the device;
		// each posts its result with what set to 2 to 5.
		new Thread() {
			public void run() {
				final int checkArmTime = API.GetCheckArmTime();
				Message msg = doClickHandler.obtainMessage();
				msg.obj = checkArmTime;
				msg.what = 2;
				doClickHandler.sendMessage(msg);
			}
		}.start();

		new Thread() {
			public void run() {
				sleepWithTime(200);
				int status = API.GetDoorBellStatus();

				Message msg = doClickHandler.obtainMessage();
				msg.obj = status;
				msg.what = 3;
				doClickHandler.sendMessage(msg);
			}
		}.start();

		new Thread() {
			public void run() {
				sleepWithTime(400);
				LocalCIEOperationResData hb = API.GetCIEHeartBeat();

				Message msg = doClickHandler.obtainMessage();
				msg.obj = hb;
				msg.what = 4;
				doClickHandler.sendMessage(msg);
			}
		}.start();

		new Thread() {
			public void run() {
				sleepWithTime(600);
				CIEArmStatus armMode = API.GetArmMode();
				Message msg = doClickHandler.obtainMessage();
				msg.obj = armMode;
				msg.what = 5;
				doClickHandler.sendMessage(msg);
			}
		}.start();

	}

	@Override
	protected void onStart() {
		super.onStart();
		armRcevier.startRecevier();
	}

	/**
	 * Created on the main thread, so handleMessage runs there and may touch views; what 2 to 5
	 * carry the initial reads and 6 a save or command result.
	 */
	private Handler doClickHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2:
				// A read of -1 is shown as 0; the baseline also becomes 0, so saving a field of 0
				// then sends nothing.
				int time = (Integer) msg.obj;
				if (time == -1) {
					time = 0;
				}
				oldIdentifyTime = time;
				etIdentifyTime.setText(time + "");
				break;
			case 3:
				int status = (Integer) msg.obj;
				// Any status other than 1 counts as off; both flags are set alike, so no door bell
				// write is pending.
				if (status == 1) {
					setUseDoorBell(true);
					olddoorBellon = true;
					newdoorBellon = true;
				} else {
					setUseDoorBell(false);
					olddoorBellon = false;
					newdoorBellon = false;
				}
				break;
			case 4:
				if (msg.obj != null) {
					LocalCIEOperationResData hb = (LocalCIEOperationResData) msg.obj;
					// param2 is the count and shows as 0 when missing; heartbeatPeriod keeps its
					// previous value when param1 is missing.
					int heartBeat = 0;
					if (hb != null && hb.getParam2() != null) {
						heartBeat = (Integer) hb.getParam2();
					}
					if (hb.getParam1() != null) {
						heartbeatPeriod = (Integer) hb.getParam1();
					}
					oldheartbeatCount = heartBeat;
					etHeartBeatCount.setText(heartBeat + "");
				}
				break;
			case 5:
				CIEArmStatus armMode = (CIEArmStatus) msg.obj;
				// Maps the mode to setImage's index (all 0, disarm 1, day 2, night 3); any other
				// mode leaves the buttons unchanged.
				if (armMode == CIEArmStatus.ArmAllZone) {
					armRcevier.setCurrentArmStates("ArmAllZone");
					setImage(0);
				} else if (armMode == CIEArmStatus.DisArm) {
					armRcevier.setCurrentArmStates("DisArm");
					setImage(1);
				} else if (armMode == CIEArmStatus.DayArm) {
					armRcevier.setCurrentArmStates("DayArm");
					setImage(2);
				} else if (armMode == CIEArmStatus.NightArm) {
					armRcevier.setCurrentArmStates("NightArm");
					setImage(3);
				}
				break;
			case 6:
				// Only messages with a Boolean obj produce a toast; arg1 is the string id naming
				// the setting the result is for.
				if (msg.obj != null) {
					boolean res = (Boolean) msg.obj;
					int resid = msg.arg1;
					final String str = Utils.setToastContent(
							IASCIESettingActivity.this, resid, res);
					Utils.showToastContent(IASCIESettingActivity.this, str);
				}
				break;

			}
		}
	};

	@Override
	public void onClick(View v) {
		// Commands go to a worker thread, while the button images below change at once on the main
		// thread without waiting for the command.
		final int vid = v.getId();
		new Thread() {
			public void run() {
				if (vid == R.id.ivArmAll) {
					// The receiver learns the requested operation before the command is sent.
					armRcevier.setCurrentArmOperator("ArmAllZone");
					API.ArmAllZone();
					doClickHandler.sendEmptyMessage(6);
				} else if (vid == R.id.ivDisArm) {
					armRcevier.setCurrentArmOperator("DisArm");
					API.DisArm();
				} else if (vid == R.id.ivArmNight) {
					armRcevier.setCurrentArmOperator("NightArm");
					doClickHandler.sendEmptyMessage(8);
					API.ArmNightZone();
				} else if (vid == R.id.ivArmDay) {
					armRcevier.setCurrentArmOperator("DayArm");
					API.ArmDayZone();
					doClickHandler.sendEmptyMessage(7);
				} else if (vid == R.id.ivEmergency) {
					API.EmergencyWarn();
				} else if (vid == R.id.ivPanic) {
					API.PanicWarn();
				} else if (vid == R.id.ivFire) {
					API.FireWarn();
				}
			};
		}.start();
		// Tapping only flips the pending flag; for example, with the bell off, two taps leave it
		// off again, so saving sends nothing.
		if (vid == R.id.tvIsUseDoorBell) {
			newdoorBellon = !newdoorBellon;
			if (newdoorBellon) {
				setUseDoorBell(true);
			} else {
				setUseDoorBell(false);
			}
		}

		if (vid == R.id.ivArmAll) {
			setImage(0);
		} else if (vid == R.id.ivDisArm) {
			setImage(1);
		} else if (vid == R.id.ivArmNight) {
			setImage(3);
		} else if (vid == R.id.ivArmDay) {
			setImage(2);
		} else if (vid == R.id.ivEmergency) {
			setWarningImage(INDEX_EMERGENCY);
		} else if (vid == R.id.ivPanic) {
			setWarningImage(INDEX_BURGLAR);
		} else if (vid == R.id.ivFire) {
			setWarningImage(INDEX_FIRE);
		}
	}

	/**
	 * Shows one arm button pressed and resets the other three on every call; values outside 0 to 3
	 * change nothing.
	 */
	public void setImage(int armState) {
		if (armState == 0) {
			ivArmAll.setImageResource(R.drawable.ias_cie_setting_arm_down);
			ivDisArm.setImageResource(R.drawable.ias_cie_setting_disarm);
			ivArmDay.setImageResource(R.drawable.ias_cie_setting_arm_day);
			ivArmNight.setImageResource(R.drawable.ias_cie_setting_arm_night);

		} else if (armState == 1) {
			ivArmAll.setImageResource(R.drawable.ias_cie_setting_arm);
			ivDisArm.setImageResource(R.drawable.ias_cie_setting_disarm_down);
			ivArmDay.setImageResource(R.drawable.ias_cie_setting_arm_day);
			ivArmNight.setImageResource(R.drawable.ias_cie_setting_arm_night);

		} else if (armState == 2) {
			ivArmAll.setImageResource(R.drawable.ias_cie_setting_arm);
			ivDisArm.setImageResource(R.drawable.ias_cie_setting_disarm);
			ivArmDay.setImageResource(R.drawable.ias_cie_setting_arm_day_down);
			ivArmNight.setImageResource(R.drawable.ias_cie_setting_arm_night);

		} else if (armState == 3) {
			ivArmAll.setImageResource(R.drawable.ias_cie_setting_arm);
			ivDisArm.setImageResource(R.drawable.ias_cie_setting_disarm);
			ivArmDay.setImageResource(R.drawable.ias_cie_setting_arm_day);
			ivArmNight.setImageResource(R.drawable.ias_cie_setting_arm_night_down);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The returned name is cut at its last underscore: "abc_12" gives picname "abc", while the
		// image loads from DeviceImgPath plus the full "abc_12".
		if (requestCode == ChangeDeviceNameView.REQUESTCODE) {
			switch (resultCode) {
			case RESULT_OK:
				Bundle bundle = data.getExtras();
				if (bundle != null && cdnv != null) {
					String dateString = bundle.getString("picname");
					String picname = dateString.substring(0,
							dateString.lastIndexOf("_"));
					if (!picname.equals("")) {
						Application.imageLoader.displayImage(
								Application.DeviceImgPath + dateString,
								cdnv.ivDevice, R.drawable.device_icon);
						cdnv.getEndpoint().setPicname(picname);
					} else {
						// An empty name resets the icon: the device's icon view is built by
						// reflection through its first declared constructor, taking this activity
						// and the endpoint, only to borrow its drawable; on any failure a plain
						// ImageView with the default icon is used instead.
						cdnv.getEndpoint().setPicname("");
						ImageView iv = null;
						try {
							Class<?> iconClass = Class
									.forName("com.calvato.zigbulter.mobile.epcontrol."
											+ IASCIE.class.getSimpleName()
											+ "Icon");
							Constructor<?> constructor = iconClass
									.getDeclaredConstructors()[0];
							iv = (ImageView) constructor.newInstance(this,
									cdnv.getEndpoint());
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (iv == null) {
							iv = new ImageView(this);
							iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
							iv.setImageResource(R.drawable.device_icon);
						}
						cdnv.ivDevice.setImageDrawable(iv.getDrawable());
					}
				} else
					return;
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Only styles the toggle's text and colours; it changes neither the flags nor the device.
	 */
	@SuppressLint("NewApi")
	public void setUseDoorBell(boolean res) {
		if (res) {
			tvIsUseDoorBell.setText(R.string.use_it);
			tvIsUseDoorBell.setBackgroundResource(R.drawable.speed_first_bg);
			tvIsUseDoorBell.setTextColor(getResources().getColor(
					R.color.channel1));
		} else {
			tvIsUseDoorBell.setText(R.string.donot_use_it);
			tvIsUseDoorBell.setBackgroundResource(R.drawable.qulitify_first);
			tvIsUseDoorBell.setTextColor(getResources().getColor(
					R.color.channel2));
		}
	}

	@Override
	public void onLeftViewClick() {
		if (cdnv != null) {
			cdnv.runSave();
		}
		final int indetifytime = Utils.inputAlert(this,
				R.string.part_delay, etIdentifyTime, 0, 255);
		final int heartbeatCount = Utils.inputAlert(this,
				R.string.max_heartbeat_count, etHeartBeatCount, 0, 255);
		new Thread() {
			public void run() {

				// With baseline 10 and field 30, it sets 30, waits 500 ms and reads back; the
				// baseline becomes 30 only if the read returns 30, and the toast reports whether
				// it did.
				if (indetifytime != -1
						&& indetifytime != oldIdentifyTime) {
					API.SetCheckArmTime(indetifytime);
					sleepWithTime(500);
					int checkArmTime = API.GetCheckArmTime();
					boolean confirmed = checkArmTime == indetifytime;
					if (confirmed) {
						oldIdentifyTime = checkArmTime;
					}
					sendResult(confirmed, R.string.part_delay);
				}
			};
		}.start();

		new Thread() {
			public void run() {
				if (olddoorBellon != newdoorBellon) {
					// Waits 1 s so this write follows the identify-time request; the status read
					// back is stored under "doorBell_status" whether or not it matches.
					sleepWithTime(1000);
					if (newdoorBellon) {
						API.SetDoorBell(1);
					} else {
						API.SetDoorBell(0);
					}
					sleepWithTime(500);
					int status = API.GetDoorBellStatus();
					boolean res = status == 1;
					SPUtils.setApplicationBooleanValue(
							IASCIESettingActivity.this, "doorBell_status",
							(res));

					boolean confirmed = res == newdoorBellon;
					if (confirmed) {
						olddoorBellon = newdoorBellon;
					}
					sendResult(confirmed, R.string.doorbell_control);
				}
			};
		}.start();

		new Thread() {
			public void run() {
				if (heartbeatCount != -1
						&& heartbeatCount != oldheartbeatCount) {
					// The 2 s delay lets this request follow those of the two threads above.
					sleepWithTime(2000);
					// Sends the count with the period last read from the device; no read-back or
					// toast follows.
					API.SetCIEHeartBeat(heartbeatPeriod, heartbeatCount);
				}
			};
		}.start();
	}

	/**
	 * Hands a result to the handler's case 6, which turns it into a toast on the main thread.
	 */
	public void sendResult(boolean res, int resid) {
		Message msg = doClickHandler.obtainMessage();
		msg.what = 6;
		msg.obj = res;
		msg.arg1 = resid;
		doClickHandler.sendMessage(msg);
	}

	/**
	 * An interrupt ends the sleep early; it is logged and the caller goes on.
	 */
	public void sleepWithTime(int time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		armRcevier.stopReceiver();
	}

	/**
	 * Resets all three warning buttons, then presses the one for index; it only marks the choice,
	 * since onClick sends the command, and an unknown index leaves all released.
	 */
	private void setWarningImage(int index) {
		ivEmergency.setImageResource(R.drawable.ias_cie_setting_emergency);
		ivPanic.setImageResource(R.drawable.ias_cie_setting_burglar);
		ivFire.setImageResource(R.drawable.ias_cie_setting_fire);
		switch (index) {
		case INDEX_EMERGENCY:
			ivEmergency.setImageResource(R.drawable.ias_cie_setting_emergency_down);
			break;
		case INDEX_BURGLAR:
			ivPanic.setImageResource(R.drawable.ias_cie_setting_burglar_down);
			break;
		case INDEX_FIRE:
			ivFire.setImageResource(R.drawable.ias_cie_setting_fire_down);
			break;
		default:
			break;
		}
	}

}
