/*
 * Shows one air-conditioner endpoint as a square tile and sends it on/off, mode and setpoint
 * commands. On creation it shows any status frame cached in SPUtils, then asks for a fresh read
 * with function "51". Commands go through API.ExecEmDeviceFunc on a single background thread.
 * Replies arrive as hex strings through the poll-data listener and are filtered by endpoint
 * address and a "05" prefix. They are then posted to MyHandler, which parses them on the handler's
 * thread into on/off text, a mode image, the setpoint and button enablement. onDestroy must be
 * called to unregister the listener and stop the executor.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.emdevice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EmDevice;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.PollDatatListener;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.MitsubishiUtils;
import com.calvato.zigbulter.mobile.component.AutoScaleTextView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MitsubishiAirconSquare extends BaseSimpleEmDevice implements
		View.OnClickListener, PollDatatListener {

	/**
	 * When true, ExecFunc feeds fixed frames straight into onPollData instead of calling the API.
	 * Mode and switch clicks then update runMode and runStatus locally, and unexpected codes throw
	 * instead of only being logged.
	 */
	boolean isTest = false;

	private String easyKey;
	private String modelKey;
	private EndPointData endpoint;
	private EmDevice dev = null;
	private int relId;

	private final Gson gson = new Gson();

	/**
	 * Indexed by the position chosen in changeRunMode, so its order must match the runModes arrays
	 * there. Through setImageRunMode these codes show the auto, cooling, heating, dehumidification
	 * and air-distribution images, in that order.
	 */
	private final String[] funcOfRunModes = new String[] { "3", "4", "7", "6",
			"5" };

	private TextView tvTitle, tvState, tvTem;

	private String ieee, nwk_addr, ep;

	private String simpleName = this.getClass().getSimpleName();

	private AutoScaleTextView tvSwitch, tvMode;
	private AutoScaleTextView tvTemUp, tvTemDown;
	private ImageView ivState;

	/**
	 * Field initializers run after the superclass constructor returns, so getResources() is
	 * already usable here.
	 */
	private final String ON = getResources().getString(
			R.string.onoffoutput_on);
	private final String OFF = getResources().getString(
			R.string.onoffoutput_off);

	/**
	 * 0:call back set command 1:call back method or call back status message
	 */
	private Handler mHandler = new MyHandler(this);

	/**
	 * Holds the square only through a weak reference; once the square has been collected, queued
	 * messages are dropped. It is built with the no-argument Handler constructor, so messages run
	 * on the looper of the thread that constructed the square.
	 */
	private static class MyHandler extends Handler {

		private final WeakReference<MitsubishiAirconSquare> mSquare;

		public MyHandler(MitsubishiAirconSquare square) {
			mSquare = new WeakReference<MitsubishiAirconSquare>(square);
		}

		public static final int TYPE_CALLBACK_SET = 0;
		public static final int TYPE_CALLBACK_GET = 1;
		public static final int TYPE_DIALOG_SHOW = 2;
		public static final int TYPE_DIALOG_DISMISS = 3;
		public static final int TYPE_TOAST_SHOW_BY_ID = 4;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (mSquare == null) {
				return;
			}

			MitsubishiAirconSquare square = mSquare.get();

			if (square == null) {
				return;
			}

			String data;
			String msgType;
			String msgContent;
			WaitingDialog waitDialog;

			switch (msg.what) {
			// Used for frames whose characters 4–6 are "00". Characters 4–8 choose the parser
			// ("0000" run status, "0001" mode, "0003" setpoint), and characters 8–12 are the value
			// passed to it. After the update, a full status read ("51") is requested so the whole
			// tile resyncs.
			case TYPE_CALLBACK_SET:

				data = (String) msg.obj;

				msgType = data.substring(4, 8);
				msgContent = data.substring(8, 12);

				Log.e(square.simpleName + " handleMessage() ", "msg type is "
						+ msgType);

				switch (msgType) {
				case "0001":
					square.parseRunMode(msgContent);
					break;
				case "0003":
					square.parseSettingTemp(msgContent);
					break;
				case "0000":
					square.parseRunStatus(msgContent);
					break;
				}

				square.waitDialog.dismiss();

				if (!square.isTest) {
					square.ExecFunc("51");
				}

				break;
			// Handles a full status frame. It is stored under modelKey so that the next
			// construction of this square can display it before any reply arrives.
			case TYPE_CALLBACK_GET:

				data = (String) msg.obj;

				square.SetModel(data);
				square.waitDialog.dismiss();

				if (!square.isTest) {
					SPUtils.setApplicationStringValue(square.context,
							square.modelKey, data);
				}

				break;

			case TYPE_DIALOG_SHOW:

				waitDialog = (WaitingDialog) msg.obj;
				waitDialog.show();

				break;

			case TYPE_DIALOG_DISMISS:

				waitDialog = (WaitingDialog) msg.obj;
				waitDialog.dismiss();

				break;
			case TYPE_TOAST_SHOW_BY_ID:

				int strid = (Integer) msg.obj;

				Utils.showToastContent(square.context, strid);

				break;
			}
		}
	}

	private WaitingDialog waitDialog;

	/**
	 * initUI must run before initData, because initData writes the title and may call SetModel,
	 * which needs the views and waitDialog in place.
	 */
	public MitsubishiAirconSquare(Context context, EndPointData endpoint) {
		super(context, R.layout.square_mitsubishi_air_con, endpoint);

		this.context = context;
		this.endpoint = endpoint;

		initUI();
		initData();
	}

	private void initUI() {
		tvSwitch = (AutoScaleTextView) findViewById(R.id.tvSwitch);
		tvMode = (AutoScaleTextView) findViewById(R.id.tvMode);
		tvTemUp = (AutoScaleTextView) findViewById(R.id.tvTemUp);
		tvTemDown = (AutoScaleTextView) findViewById(R.id.tvTemDown);

		tvTitle = (TextView) findViewById(R.id.tvTitle);

		tvState = (TextView) findViewById(R.id.tvState);
		ivState = (ImageView) findViewById(R.id.ivState);
		tvTem = (TextView) findViewById(R.id.tvTem);

		waitDialog = new WaitingDialog(context);

		setListener();

		// Default Temperature both cannot be clicked
		tvTemUp.setEnabled(false);
		tvTemDown.setEnabled(false);

		// Switch and mode stay disabled until SetModel handles the first status frame and sets
		// hasFirstCallback.
		initEnabled(false);
	}

	private void initEnabled(boolean enabled) {
		tvSwitch.setEnabled(enabled);

		tvMode.setEnabled(enabled);
	}

	private void setListener() {
		tvSwitch.setOnClickListener(this);
		tvMode.setOnClickListener(this);
		tvTemUp.setOnClickListener(this);
		tvTemDown.setOnClickListener(this);

		// Registration lasts until onDestroy removes it. Every poll frame from any device reaches
		// onPollData, which filters it.
		MessageReceiver.addPollDataCallBackListener(this);
	}

	/**
	 * After this, ExecFunc silently drops non-test commands, because it checks
	 * executor.isShutdown().
	 */
	public void onDestroy() {
		MessageReceiver.removePollDataCallBackListener(this);
		executor.shutdown();
	}

	private void initData() {
		Log.e(simpleName, "initData");
		// Assumes the endpoint's devparam is an EmDevice; the cast throws ClassCastException
		// otherwise.
		dev = (EmDevice) endpoint.getDevparam();

		String title = dev.getTypeName();
		relId = dev.getRelId();

		tvTitle.setText(title);
		Log.e(simpleName, "relId = " + relId + " , tvTitle = " + tvTitle);

		// These three values must all equal the fields of an incoming PollData for isCurrentDevice
		// to accept it.
		ieee = Utils.getIEEE(endpoint);
		nwk_addr = Utils.getNwkAddress(endpoint);
		ep = Utils.getEP(endpoint);
		Log.e(simpleName, "ieee = " + ieee + " , nwk = " + nwk_addr + " , ep = "
				+ ep);

		getFunction();
	}

	private String runStatus;
	private void getFunction() {
		Log.e(simpleName, "getFunctionAndStatus");

		easyKey = ieee + "_" + ep;
		modelKey = easyKey + "_" + relId + "_emDevModel";
		// A cached status frame, stored under ieee_ep_relId_emDevModel, is shown at once. A fresh read
		// ("51") is always requested after it.
		String model = SPUtils
				.getApplicationStringValue(context, modelKey, "");

		if (model.length() > 0) {
			Log.e(simpleName, "initData() read status info with SP.\n model = "
					+ model);
			SetModel(model);
		}

		Log.e(simpleName, "initData() read status info with func");
		ExecFunc("51");
	}

	private String runMode;
	private float settingTemperature;

	/**
	 * Reads fixed 4-hex-digit fields from a status frame: run status at 6–10, mode at 10–14 and
	 * setpoint at 18–22. A frame shorter than 22 characters throws
	 * StringIndexOutOfBoundsException.
	 */
	private void SetModel(String data) {
		 if (!hasFirstCallback) {
			hasFirstCallback = true;
			initEnabled(true);
		}

		Log.e(simpleName, "SetModel() Start parse status info");

		runStatus = data.substring(6, 10);
		parseRunStatus(runStatus);
		Log.e(simpleName, "SetModel() 【0 :关 1 :开】 runStatus = " + runStatus);

		// The setpoint is parsed before the mode, because parseRunMode clamps settingTemperature
		// against the mode's limits and needs the new value already in place.
		String setTem = data.substring(18, 22);

		parseSettingTemp(setTem);
		Log.e(simpleName, "SetModel() 【16~31℃ (x10)，最小单位0.5℃】 setTem = "
				+ setTem);

		runMode = data.substring(10, 14);

		parseRunMode(runMode);

		Log.e(simpleName, "SetModel() 【0:自动，1:制冷，2:送风，3:除湿，4:制热】 runMode = "
				+ runMode);
	}

	private void parseSettingTemp(String strSetTemp) {
		settingTemperature = tempByteToFloat(strSetTemp);

		Log.e(simpleName, "settingTemperature = " + settingTemperature);

		showSettingTemp();
	}

	/**
	 * Reads the field as hex tenths of a degree. For example, "00FA" gives 250 × 0.1 = 25.0.
	 * Non-hex input throws NumberFormatException.
	 */
	private float tempByteToFloat(String data) {
		float temp = 0;

		temp = Integer.parseInt(data, 16) * 0.1f;

		return temp;
	}

	private void parseRunMode(String runMode) {
		Log.e(
				simpleName,
				"parseRunMode - start 【0:自动，1:制冷，2:送风，3:除湿，4:制热】  runMode = "
						+ runMode + " , settingTemp = " + settingTemperature);

		int resId = 0;
		boolean tempChangeable = false;
		this.runMode = runMode;

		// Only cooling ("0001", 19–30) and heating ("0004", 17–28) allow setpoint changes. Their
		// limit check may also clamp settingTemperature.
		switch (runMode) {
		case "0000":
			resId = R.drawable.emdev_aircon_auto;
			break;
		case "0001":
			resId = R.drawable.emdev_aircon_cooling;
			tempChangeable = true;
			isTempLimitAndSetEnabled(19f, 30f);
			break;
		case "0002":
			resId = R.drawable.emdev_air_air_distribution;
			break;
		case "0003":
			resId = R.drawable.emdev_aircon_dehumidification;
			break;
		case "0004":
			resId = R.drawable.emdev_aircon_heating;
			tempChangeable = true;
			isTempLimitAndSetEnabled(17f, 28f);
			break;
		// An unknown code is stored as "0000", so the next changeRunMode steps from auto to
		// cooling.
		default:
			Log.e(simpleName, "This mode is ERROR . CODE = " + runMode
					+ " . Force Change to 【AUTO】");
			resId = R.drawable.emdev_aircon_auto;
			this.runMode = "0000";
			break;
		}

		ivState.setImageResource(resId);

		if (!tempChangeable) {
			Log.e(simpleName, "This mode is can't to change temperature.");
			isTempChangeEnabled(false, false);
		}
	}

	/**
	 * Clamps settingTemperature into [min, max] and disables the button pointing past the limit.
	 * For example, in cooling 18.5 becomes 19.0 with only the up button enabled. The display is
	 * refreshed only when a clamp happened.
	 */
	private void isTempLimitAndSetEnabled(float min, float max) {
		Log.e(simpleName, "settingTemp = " + settingTemperature + "温度范围 ："
				+ "(" + min + "~" + max + ")");
		boolean isLimit = false;

		if (settingTemperature <= min) {
			isLimit = true;
			settingTemperature = min;
			isTempChangeEnabled(true, false);
		} else if (settingTemperature >= max) {
			isLimit = true;
			settingTemperature = max;
			isTempChangeEnabled(false, true);
		} else {
			isTempChangeEnabled(true, true);
		}

		if (isLimit) {
			Log.e(simpleName, "到达限制 ， settingTemp = " + settingTemperature);
			showSettingTemp();
		}
	}

	/**
	 * Values outside 16–31 leave the previous text on screen.
	 */
	private void showSettingTemp() {
		if (settingTemperature >= 16 && settingTemperature <= 31) {
			tvTem.setText(String.format("%1.1f", settingTemperature));
		}
	}

	/**
	 * upEnabled enables the up button and downEnabled the down button.
	 */
	private void isTempChangeEnabled(boolean upEnabled, boolean downEnabled) {
		tvTemUp.setEnabled(upEnabled);
		tvTemDown.setEnabled(downEnabled);

		Log.e(simpleName, "上调按钮.isEnabled() = " + tvTemUp.isEnabled());
		Log.e(simpleName, "下调按钮.isEnabled() = " + tvTemDown.isEnabled());
	}

	/**
	 * Codes other than "0000" and "0001" leave the state text unchanged.
	 */
	private void parseRunStatus(String strIsRun) {
		int id = 0;
		switch (strIsRun) {
		case "0000":
			id = R.string.onoffoutput_off;
			break;
		case "0001":
			id = R.string.onoffoutput_on;
			break;
		default:
			return;
		}

		tvState.setText(getResources().getString(id));
	}

	/**
	 * One worker thread, so commands run one at a time in the order they were submitted.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	private void ExecFunc(String func) {
		Log.e(simpleName, "ExecFunc() func = " + func);

		// In test mode only "51" always answers. "1" and "2" answer only when runStatus matches,
		// and any other function does nothing.
		if (isTest) {
			PollData message = new PollData(ieee, ep, "", nwk_addr, "");

			String data = "";
			if ("51".equals(func)) {
				data = " 05 03 0E 00 01 00 01 00 02 01 04 01 0E 00 00 80 00 32 85";
			} else if ("1".equals(func) && "0001".equals(runStatus)) {
				data = " 05 06 00 00 00 00 88 4E";
			} else if ("2".equals(func) && "0000".equals(runStatus)) {
				data = "05 06 00 00 00 01 49 8E";
			} else {
				return;
			}

			data = data.replace(" ", "");
			message.setData(data);
			this.onPollData(message);
		} else if (!executor.isShutdown()) {
			executor.execute(new ExecFuncRunnable(func));
		}
	}

	/**
	 * Runs on the executor. It shows the waiting dialog, calls the API synchronously, then posts a
	 * result toast and dismisses the dialog, all through mHandler so the UI work happens on the
	 * handler's thread.
	 */
	private final class ExecFuncRunnable implements Runnable {
		private String func;

		public ExecFuncRunnable(String func) {
			this.func = func;
		}

		@Override
		public void run() {

			mHandler.sendMessage(mHandler.obtainMessage(
					MyHandler.TYPE_DIALOG_SHOW, waitDialog));
			Log.e("MitsubishiAirconSquare", "ExecFuncThread-run()");

			if (null == func || 0 == func.length()) {
				return;
			}

			Status status = API.ExecEmDeviceFunc(Utils.getIEEE(endpoint),
					Utils.getEP(endpoint), relId, func);
			Log.e("MitsubishiAirconSquare",
					"ExecFuncThread-run() status is null = " + (status == null));

			// Only a non-null Status whose getStatus() is 0 counts as success. A null result and
			// any other value both give the failure toast.
			if ((null != status) && (0 == status.getStatus())) {
				mHandler.sendMessage(mHandler.obtainMessage(
						MyHandler.TYPE_TOAST_SHOW_BY_ID,
						R.string.dev_mng_doorlock_operate_success));
				Log.e("MitsubishiAirconSquare",
						"ExecFuncThread-run() is seccess ");
			} else {
				mHandler.sendMessage(mHandler.obtainMessage(
						MyHandler.TYPE_TOAST_SHOW_BY_ID,
						R.string.dev_mng_doorlock_operate_fail));
				Log.e("MitsubishiAirconSquare", "ExecFuncThread-run() is fail ");
			}

			if (status != null) {
				Log.e("MitsubishiAirconSquare",
						"ExecFuncThread-run() status.status() = "
								+ status.getStatus());
			}

			mHandler.sendMessage(mHandler.obtainMessage(
					MyHandler.TYPE_DIALOG_DISMISS, waitDialog));
		}
	}

	private boolean hasFirstCallback = false;

	@Override
	public void onClick(View v) {

		// Temperature buttons move the setpoint by 0.5 before any limit check. The new value is
		// then clamped for the current mode, displayed and sent.
		boolean isChangeTemp = false;
		switch (v.getId()) {
		case R.id.tvSwitch:
			operationSwitch();
			break;
		case R.id.tvMode:// 修改模式
			Log.e(simpleName, "before change .  runMode = " + runMode);
			changeRunMode();
			Log.e(simpleName, "after change .  runMode = " + runMode);
			break;
		case R.id.tvTemUp:// 调高温度
			isChangeTemp = true;
			Log.e(simpleName, "Temp change Up");

			settingTemperature = (float) (settingTemperature + 0.5);

			break;
		case R.id.tvTemDown:
			Log.e(simpleName, "Temp change Down");
			isChangeTemp = true;

			settingTemperature = (float) (settingTemperature - 0.5);

			break;
		}

		if (isChangeTemp) {
			Log.e("ChangeTemperature", "new setting temperature is "
					+ settingTemperature);
			Log.e(simpleName, "修改温度");

			// A null runMode means no status frame has been parsed yet, so no setpoint command is
			// sent.
			if (runMode != null) {
				// Example in cooling: 29.5 + 0.5 = 30.0 reaches the upper limit, so it stays 30.0
				// and the up button is disabled before the command is built.
				initTempChangeEnabled(runMode, "0001", "0004");

				switch (runMode) {
				case "0001":
					isTempLimitAndSetTemp(19f, 30f);
					break;
				case "0004":
					isTempLimitAndSetTemp(17f, 28f);
					break;
				}

				String settingTempFunc = MitsubishiUtils.Request
						.getSettingTempFunc(settingTemperature);
				showSettingTemp();
				ExecFunc(settingTempFunc);
			}
		}
	}

	/**
	 * Uses strict comparisons and changes enablement only when the value was out of range. The
	 * in-range case keeps the enablement set by initTempChangeEnabled just before.
	 */
	private void isTempLimitAndSetTemp(float min, float max) {
		if (settingTemperature < min) {
			settingTemperature = min;
			isTempChangeEnabled(true, false);
		} else if (settingTemperature > max) {
			settingTemperature = max;
			isTempChangeEnabled(false, true);
		}
	}

	private void operationSwitch() {
		// updateSwitch expects "2" (shown as on) or "1" (shown as off). The tile updates before
		// any reply, and the next status read corrects it.
		String func = MitsubishiUtils.Request.changeRunStatus(runStatus);
		updateSwitch(func);
		ExecFunc(func);
	}

	@Override
	public void onPollData(PollData message) {
		Log.e(simpleName, "onPollData() message = " + message);
		// Frames from other endpoints, empty data and data not starting with "05" are ignored.
		if (isCurrentDevice(message)) {
			Log.e(simpleName, "onPollData() isCurrentDevice");
			String data = message.getData();

			if ((null == data) || (0 == data.length())) {
				return;
			}

			Log.e(simpleName, "onPollData() data = " + data);

			if (isCurrentMachine(data)) {
				Message msg;
				// Characters 4–6 set to "00" mark the reply to a single-value write; anything else
				// is treated as a full status frame.
				if (data.substring(4, 6).equals("00")) {
					Log.e(simpleName, "onPollData() control this machine");
					msg = mHandler.obtainMessage(MyHandler.TYPE_CALLBACK_SET,
							data);
				} else {
					Log.e(simpleName,
							"onPollData() get status info with this machine");
					msg = mHandler.obtainMessage(MyHandler.TYPE_CALLBACK_GET,
							data);
				}

				mHandler.sendMessage(msg);
			}
		}
	}

	private boolean isCurrentDevice(PollData message) {
		return ieee.equals(message.getIEEE()) && ep.equals(message.getEP())
				&& nwk_addr.equals(message.getNwkaddr());
	}

	private boolean isCurrentMachine(String data) {
		boolean isCurrentMachine = data.startsWith("05");
		Log.e(simpleName, "isCurrentMachine = " + isCurrentMachine);
		return isCurrentMachine;
	}

	/**
	 * Uses the command codes from funcOfRunModes, not the 4-digit status codes. Unknown codes keep
	 * the current image.
	 */
	private void setImageRunMode(String mode) {
		int resId = 0;

		switch (mode) {
		case "3":
			resId = R.drawable.emdev_aircon_auto;
			break;
		case "4":
			resId = R.drawable.emdev_aircon_cooling;
			break;
		case "5":
			resId = R.drawable.emdev_air_air_distribution;
			break;
		case "6":
			resId = R.drawable.emdev_aircon_dehumidification;
			break;
		case "7":
			resId = R.drawable.emdev_aircon_heating;
			break;
		default:
			if (isTest) {
				throw new RuntimeException("Mode Code is ERROR . runMode = "
						+ mode);
			}
			Log.e(simpleName, "Mode Code is ERROR . runMode = " + mode);
			break;
		}

		if (resId != 0) {
			ivState.setImageResource(resId);
		}
	}

	/**
	 * Cycles auto → cooling → heating → dehumidification → air distribution → auto. For example,
	 * "0004" is found at index 2, so position 3 selects "6". "0002" sits at the last index and so
	 * leaves position 0. An unmatched or null runMode also gives position 0.
	 */
	private void changeRunMode() {
		Log.e(simpleName, "改变运行模式，改变前 changeRunMode 为：" + runMode);

		final String[] runModes = new String[] { "0000", "0001", "0004",
				"0003", "0002" };

		int i, position = 0;

		for (i = 0; i < runModes.length; i++) {
			Log.e(simpleName, "runmode = " + runMode + " , runModes[" + i
					+ "] = " + runModes[i]);
			if (runModes[i].equals(runMode)) {
				initTempChangeEnabled(runMode, "0001", "0004");

				Log.e(simpleName, "i = " + i + "position = " + position);
				if ((i + 1) < runModes.length) {
					position = i + 1;
					Log.e(simpleName, "i = " + i + " , position = " + position);
				}

				break;
			}
		}

		Log.e(simpleName, "position = " + position);
		changeModeFunction(position);
	}

	private void initTempChangeEnabled(String runMode, String coolingMode,
			String heatingMode) {
		Log.e(simpleName, "运行模式func = " + runMode + " , 制冷模式func = "
				+ coolingMode + " , 制热模式func = " + heatingMode);
		if (coolingMode.equals(runMode)) {
			Log.e(simpleName, "制冷模式");
			isTempLimitAndSetEnabled(19f, 30f);
		} else if (heatingMode.equals(runMode)) {
			Log.e(simpleName, "制热模式");
			isTempLimitAndSetEnabled(17f, 28f);
		} else {
			Log.e(simpleName, "非制冷或制热模式");
			isTempChangeEnabled(false, false);
		}
	}

	/**
	 * Outside test mode, runMode is not changed here; it is updated only when the device's reply
	 * is parsed.
	 */
	private void changeModeFunction(int position) {
		if (isTest) {
			final String[] runModes = new String[] { "0000", "0001", "0004",
					"0003", "0002" };

			runMode = runModes[position];
		}

		String func = funcOfRunModes[position];
		setImageRunMode(func);
		// Function codes "4" and "7" stand for cooling and heating here, so the limits for the new
		// mode apply at once.
		initTempChangeEnabled(func, "4", "7");

		ExecFunc(func);

		if (isTest) {
			Log.e(simpleName, "改变运行模式，改变后 changeRunMode 为：" + runMode);
		}
	}

	/**
	 * Outside test mode, runStatus is left for the next status frame to update. An unexpected func
	 * still writes OFF and ON to the texts after logging.
	 */
	private void updateSwitch(String func) {
		String stateMsg = OFF;
		String switchMsg = ON;

		if ("2".equals(func)) {
			Log.e(simpleName, "开关状态显示为开，按钮显示为关");
			stateMsg = ON;
			switchMsg = OFF;
			tvMode.setEnabled(true);
			initTempChangeEnabled(runMode, "0001", "0004");
			if (isTest) {
				runStatus = "0001";
			}
		} else if ("1".equals(func)) {
			Log.e(simpleName, "开关状态显示为关，按钮显示为开");
			tvMode.setEnabled(false);
			isTempChangeEnabled(false, false);
			if (isTest) {
				runStatus = "0000";
			}
		} else {
			if (isTest != false) {
				throw new RuntimeException(
						"run status is OFF or ON only . current funcOfRunStatus is "
								+ func);
			} else {
				Log.e(simpleName,
						"run status is OFF or ON only . current funcOfRunStatus is "
								+ func);
			}
		}

		tvState.setText(stateMsg);
		tvSwitch.setText(switchMsg);
	}

}
