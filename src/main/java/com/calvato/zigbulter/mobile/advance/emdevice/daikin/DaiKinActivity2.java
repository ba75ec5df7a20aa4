/*
 * Controls one indoor air-conditioner unit reached through a gateway endpoint. It builds command
 * strings with DaiKinUtils and sends them from a background task through the raw-message API;
 * results come back later as poll data. initData reads the endpoint JSON, unit ID and status from
 * the intent, then either replays the cached feature-support reply or requests it. Handling that
 * support reply stores ranges and flags and then asks for the unit state, whose reply drives the
 * display. onPollData routes replies by type into two handlers: one updates the screen, the other
 * toasts operation results. The waiting dialog doubles as a busy flag: control clicks are ignored
 * while it shows, the task opens it, and a reply's handler dismisses it.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.daikin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DaiKinSendRawMessage;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.PollDatatListener;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.daikin.view.ArrowView;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinRequest;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinUtils;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.EmDevUtils;
import com.calvato.zigbulter.mobile.advance.emdevice.view.AirConModeItemView;
import com.calvato.zigbulter.mobile.advance.emdevice.view.ImageButtonView;
import com.calvato.zigbulter.mobile.advance.emdevice.view.TextButtonView;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.model.EmDevModel;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The activity is its own listener for every control and registers itself with MessageReceiver in
 * setListener; onDestroy undoes that registration.
 */
public class DaiKinActivity2 extends AdvBaseActivity
		implements View.OnClickListener, PollDatatListener, AirConModeItemView.OnAirConModeClickListener,
		ImageButtonView.OnImageButtonClickListener, TextButtonView.OnTextButtonClickListener,
		View.OnTouchListener {

	private ImageView ivDaiKinBack;
	private LinearLayout llTemp, llDaiKinEasyUse;
	private TextView tvEasyUse, tvAirConTem, tvRoomTem, tvDaiKinTitle, tvUnit;
	private ImageView ivDaikinMode, ivDaiKinWindVolume, ivDaiKinWindDirection;
	private ArrowView arrow;
	private AirConModeItemView itemWind, itemHeating, itemCooling, itemAuto, itemDehum;
	private ImageButtonView ivOnOff, ivTempPlus, ivTempMinus;
	private TextButtonView tvWindVolume, tvWindDirection;
	/**
	 * Holds the five mode views in the order wind, heating, cooling, auto, dehum; it is passed to
	 * the DaiKinUtils mode helpers, and setOnOffState uses it to gray every mode at once.
	 */
	private AirConModeItemView[] modeItems;

	/**
	 * Preference keys, each suffixed with the unit ID: dataKey caches the latest state reply,
	 * funKey the support reply, and statusKey the status the support reply was cached under.
	 * easyKey holds the shortcut list for this IEEE address and endpoint.
	 */
	private String dataKey, funKey, statusKey, easyKey;

	private EndPointData endpoint; // 空调的节点信息
	/**
	 * One message object is reused by every send; initData sets its address and EP once, and each
	 * task only replaces its data.
	 */
	private DaiKinSendRawMessage sendMessage;
	private WaitingDialog wait;

	private String indoor_unitID;// 空调的标识ID
	private String status;// 空调状态

	private int currentDirect;// 当前风向
	/**
	 * Filled from the support reply, not the state reply; together with currentSpeed it chooses
	 * the speed icon and the next speed step.
	 */
	private int currentWindGrade;// 档位
	private int currentSpeed;// 风速
	/**
	 * OnAirConModeClick sets 0 for wind, 1 for heating, 2 for cooling, 3 for auto and 7 for dehum.
	 * Only 1 and 2 enable temperature control in setTempEnable.
	 */
	private int currentMode;// 当前功能
	private float currentSetTemp;// 当前设置温度
	private boolean currentOnOffStatus;// 当前开关状态

	private float coolMax, coolMin;// 制冷温度范围
	private float heatMax, heatMin;// 制热温度范围

	/**
	 * setTempEnable copies these from the cooling or heating range. In other modes they keep their
	 * previous values, which start at 0.
	 */
	private float tempMax, tempMin;// 当前模式温度范围

	private boolean isDirectionSupport = false, isSpeedSupport = false;

	/**
	 * These are set on ACTION_DOWN and gate the later MOVE and UP events. A press that starts at a
	 * limit therefore changes nothing and sends no command.
	 */
	private boolean isCanPlus = false, isCanMinus = false;
	/**
	 * Receives what 1 for a state reply and what 2 for a support reply. The handler is bound to
	 * the thread that creates the activity, so view updates run there. It dismisses the waiting
	 * dialog even when the data is empty.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			wait.dismiss();
			String data = (String) msg.obj;
			if (data != null && !TextUtils.isEmpty(data)) {
				switch (msg.what) {
				case 1:
					// Caching the state lets the next opening of this screen show it right away
					// through the delayed replay in initData.
					SPUtils.setApplicationStringValue(DaiKinActivity2.this, dataKey, data);
					if (!DaiKinUtils.isCommunication(data)) {
						Utils.showToastContent(DaiKinActivity2.this, "当前室内机通信异常");
					}
					currentSetTemp = DaiKinUtils.getSettingTemperature(data);
					tvAirConTem.setText(currentSetTemp + "");

					float indoorTemp = DaiKinUtils.getIndoorTemperature(data);
					String tip = getResources().getString(R.string.adv_485_room_tem);
					// The room-temperature template has '#' replaced by the reading; for example,
					// 24.5 gives the template with 24.5 in place of '#'.
					tvRoomTem.setText(tip.replace("#", indoorTemp + ""));

					currentMode = DaiKinUtils.getOperationMode(data);
					DaiKinUtils.setModeIcon(currentMode, ivDaikinMode, modeItems, arrow);
					setTempEnable(currentMode);

					currentSpeed = DaiKinUtils.getWindVolume(data);
					// The icon also depends on currentWindGrade, which only a support reply sets.
					// On the normal path, the state query is sent at the end of case 2, so the
					// grade arrives first.
					DaiKinUtils.setWindSpeedIcon(ivDaiKinWindVolume, currentWindGrade, currentSpeed);

					currentDirect = DaiKinUtils.getWindDirection(data);
					DaiKinUtils.setWindDirectIcon(ivDaiKinWindDirection, currentDirect);

					currentOnOffStatus = DaiKinUtils.isIndoorMachineRun(data);
					// This runs last because setOnOffState re-applies the mode icon, temperature
					// enablement and support flags, or grays them all when the unit is off.
					setOnOffState(currentOnOffStatus);
					break;
				case 2:
					// initData reuses this cached support reply while the stored status still
					// equals the status passed in the intent.
					SPUtils.setApplicationStringValue(DaiKinActivity2.this, funKey, data);
					// 运行模式
					int[] modeSupport = DaiKinUtils.getModeSupport(data);
					DaiKinUtils.setModeSupport(modeSupport, modeItems);
					// 风向控制
					isDirectionSupport = DaiKinUtils.isSupportWindDirectionSetting(data);
					if (isDirectionSupport) {
						tvWindDirection.setSelectStatus();
					} else {
						tvWindDirection.setGrayStatus();
					}

					// 风速控制
					isSpeedSupport = DaiKinUtils.isSupportWindVolumeSetting(data);
					if (isSpeedSupport) {
						tvWindVolume.setSelectStatus();
					} else {
						tvWindVolume.setGrayStatus();
					}
					// Speed cycling in OnTextButtonClick and the speed icon use this grade.
					currentWindGrade = DaiKinUtils.getWindGrade(data);

					// 制冷温度范围
					float[] CoolRange = DaiKinUtils.getCoolRange(data);
					// Each range is read as a two-element array, with the minimum at index 0 and
					// the maximum at index 1.
					coolMin = CoolRange[0];
					coolMax = CoolRange[1];

					// 制热温度范围
					float[] HeatRange = DaiKinUtils.getHeatingRange(data);
					heatMin = HeatRange[0];
					heatMax = HeatRange[1];

					// The state query is sent only after the support data is parsed, so ranges and
					// support flags exist when the state reply calls setTempEnable and
					// setOnOffState.
					String stateData = DaiKinUtils.StateOfAnIndoorMachineCmd(endpoint, indoor_unitID);
					DaiKinAsyncTask asyncTAsk = new DaiKinAsyncTask();
					asyncTAsk.execute(stateData);
					break;

				default:
					break;
				}

			}
		}
	};

	/**
	 * Turns operation replies into a toast. onPollData sets what: 1 for run/stop, 2 for mode, 3
	 * for temperature, 4 for wind direction and 5 for wind volume. Success is read from the reply
	 * itself.
	 */
	private Handler operationHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			wait.dismiss();
			String data = (String) msg.obj;
			if (data != null && !TextUtils.isEmpty(data)) {
				boolean isSuccess = DaiKinUtils.isOperateSuccess(data);
				String action = "";
				switch (msg.what) {
				case 1:
					action = getResources().getString(R.string.doorlock_tab_open);
					break;
				case 2:
					action = getResources().getString(R.string.adv_ir_ac_mode);
					break;
				case 3:
					action = getResources().getString(R.string.dev_mng_tem);
					break;
				case 4:
					action = getResources().getString(R.string.daikin_wind_direct);
					break;
				case 5:
					action = getResources().getString(R.string.adv_ir_ac_wind);
					break;

				default:
					break;
				}
				// For an unknown what code, the action label stays an empty string.
				Utils.showOperationToast(DaiKinActivity2.this, action, isSuccess);
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_daikin2);
		// initUI must run first because initData writes to views and may post to handlers that use
		// them.
		initUI();
		initData();
	}

	private void initUI() {
		ivDaiKinBack = (ImageView) findViewById(R.id.ivDaiKinBack);
		tvEasyUse = (TextView) findViewById(R.id.tvEasyUse);
		tvDaiKinTitle = (TextView) findViewById(R.id.tvDaiKinTitle);
		llDaiKinEasyUse = (LinearLayout) findViewById(R.id.llDaiKinEasyUse);
		llTemp = (LinearLayout) findViewById(R.id.llTemp);
		tvAirConTem = (TextView) findViewById(R.id.tvAirConTem);
		tvRoomTem = (TextView) findViewById(R.id.tvRoomTem);
		tvUnit = (TextView) findViewById(R.id.tvUnit);

		ivDaikinMode = (ImageView) findViewById(R.id.ivDaikinMode);
		ivDaiKinWindVolume = (ImageView) findViewById(R.id.ivDaiKinWindVolume);
		ivDaiKinWindDirection = (ImageView) findViewById(R.id.ivDaiKinWindDirection);
		arrow = (ArrowView) findViewById(R.id.arrow);
		itemWind = (AirConModeItemView) findViewById(R.id.itemWind);
		itemHeating = (AirConModeItemView) findViewById(R.id.itemHeating);
		itemCooling = (AirConModeItemView) findViewById(R.id.itemCooling);
		itemAuto = (AirConModeItemView) findViewById(R.id.itemAuto);
		itemDehum = (AirConModeItemView) findViewById(R.id.itemDehum);
		ivOnOff = (ImageButtonView) findViewById(R.id.ivOnOff);
		ivTempPlus = (ImageButtonView) findViewById(R.id.ivTempPlus);
		ivTempMinus = (ImageButtonView) findViewById(R.id.ivTempMinus);
		tvWindVolume = (TextButtonView) findViewById(R.id.tvWindVolume);
		tvWindDirection = (TextButtonView) findViewById(R.id.tvWindDirection);
		modeItems = new AirConModeItemView[] { itemWind, itemHeating, itemCooling, itemAuto, itemDehum };

		// Besides showing progress, isShowing() on this dialog blocks new commands until a reply
		// or a failure dismisses it.
		wait = new WaitingDialog(this);
		setListener();
	}

	private void setListener() {
		ivDaiKinBack.setOnClickListener(this);
		llDaiKinEasyUse.setOnClickListener(this);
		itemWind.setOnAirConModeClickListener(this);
		itemHeating.setOnAirConModeClickListener(this);
		itemCooling.setOnAirConModeClickListener(this);
		itemAuto.setOnAirConModeClickListener(this);
		itemDehum.setOnAirConModeClickListener(this);
		ivOnOff.setOnImageButtonClickListener(this);

		// The temperature buttons use touch events instead of clicks. Holding and moving steps the
		// value, and releasing sends a single command.
		ivTempMinus.setOnTouchListener(this);
		ivTempPlus.setOnTouchListener(this);

		tvWindDirection.setOnTextButtonClickListener(this);
		tvWindVolume.setOnTextButtonClickListener(this);

		MessageReceiver.addPollDataCallBackListener(this);
	}

	private void initData() {
		Intent intent = getIntent();
		try {
			// Any failure reading or converting the endpoint JSON is only printed, and endpoint
			// then stays null for the steps below.
			String endpointStr = "";
			if (intent != null) {
				String name = intent.getStringExtra("Indoor_name");
				endpointStr = intent.getStringExtra("endpoint");
				indoor_unitID = intent.getStringExtra("Indoor_unitID");
				status = intent.getStringExtra("Indoor_status");
				tvDaiKinTitle.setText(name);
				Log.d(DaiKinUtils.LOG_TAG, "RoomID:" + indoor_unitID);
			}
			Class<EndPointData> c = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		sendMessage = new DaiKinSendRawMessage();
		// The address and EP are read from the endpoint once here; every later command goes to
		// this address.
		sendMessage.setNwk_addr(Utils.getNwkAddress(endpoint));
		sendMessage.setEp(Utils.getEP(endpoint));

		// The unit ID suffix keeps separate caches for each indoor unit on the same endpoint; for
		// example, key K and unit "0A" give "K_0A".
		funKey = SpKey.DaiKinSupport.getKey(endpoint) + "_" + indoor_unitID;
		dataKey = SpKey.DaiKinData.getKey(endpoint) + "_" + indoor_unitID;
		statusKey = SpKey.DaiKinStatus.getKey(endpoint) + "_" + indoor_unitID;
		easyKey = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint);

		String json = SPUtils.getApplicationStringValue(this, easyKey, "");
		// The unit ID is parsed as hexadecimal, so "1A" becomes 26. The same number identifies the
		// unit in the shortcut list.
		boolean isEasy = Utils.isEmDevEasyUse(Utils.getEmDevEasyData(json), Integer.valueOf(indoor_unitID, 16));
		if (isEasy) {
			tvEasyUse.setBackgroundResource(R.drawable.em_dev_easy_cancel_bg);
		} else {
			tvEasyUse.setBackgroundResource(R.drawable.em_dev_easy_bg);
		}

		String saveStatus = SPUtils.getApplicationStringValue(this, statusKey, "-1");
		String support = SPUtils.getApplicationStringValue(this, funKey, "");
		// The "-1" default means that on first opening the stored status cannot match, so support
		// is always requested then. Posting what 2 runs the same path as a live reply, including
		// the follow-up state query.
		if (saveStatus.equals(status) && !TextUtils.isEmpty(support)) {
			Message msg = mHandler.obtainMessage();
			msg.what = 2;
			msg.obj = support;
			mHandler.sendMessage(msg);
		} else {
			String data2 = DaiKinUtils.SpecifyIndoorUnitFunctionCmd(endpoint, indoor_unitID);
			// The status is stored before the support reply arrives, and the handler caches that
			// reply under funKey.
			SPUtils.setApplicationStringValue(this, statusKey, status);
			new DaiKinAsyncTask().execute(new String[] { data2 });
		}

		// The cached state is read now and posted to mHandler from a worker thread after a
		// two-second sleep. Nothing is posted if no state was cached.
		final String data = SPUtils.getApplicationStringValue(this, dataKey, "");
		new Thread() {
			public void run() {

				try {
					Thread.sleep(2000);
					if (!TextUtils.isEmpty(data)) {
						Message msg = mHandler.obtainMessage();
						msg.what = 1;
						msg.obj = data;
						mHandler.sendMessage(msg);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			};
		}.start();

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.ivDaiKinBack:
			onBackPressed();
			break;
		case R.id.llDaiKinEasyUse:
			// A tap while a command is pending is ignored.
			if (!wait.isShowing()) {
				String json = SPUtils.getApplicationStringValue(this, easyKey, "");
				boolean isEasy = Utils.isEmDevEasyUse(Utils.getEmDevEasyData(json), Integer.valueOf(indoor_unitID, 16));
				// An existing shortcut is removed immediately; otherwise the dialog offers to
				// create one, and that dialog sets the cancel background.
				if (isEasy) {
					EasyUseCancel();
					tvEasyUse.setBackgroundResource(R.drawable.em_dev_easy_bg);
				} else {
					getEasyUseDialog();
				}

			}
			break;
		default:
			break;
		}
	}

	@Override
	public void OnAirConModeClick(View view) {
		// The mode is applied on screen before any reply: currentMode, the icons and temperature
		// enablement change as soon as the command is sent.
		if (!wait.isShowing()) {
			String data = "";
			switch (view.getId()) {
			case R.id.itemWind:
				currentMode = 0;
				data = DaiKinUtils.OperationModeCmd(endpoint, indoor_unitID, DaiKinRequest.WIND);
				break;
			case R.id.itemHeating:
				currentMode = 1;
				data = DaiKinUtils.OperationModeCmd(endpoint, indoor_unitID, DaiKinRequest.HEATING);
				break;
			case R.id.itemCooling:
				currentMode = 2;
				data = DaiKinUtils.OperationModeCmd(endpoint, indoor_unitID, DaiKinRequest.COOLING);
				break;
			case R.id.itemAuto:
				currentMode = 3;
				data = DaiKinUtils.OperationModeCmd(endpoint, indoor_unitID, DaiKinRequest.AUTO);
				break;
			case R.id.itemDehum:
				currentMode = 7;
				data = DaiKinUtils.OperationModeCmd(endpoint, indoor_unitID, DaiKinRequest.DEHUM);
				break;

			default:
				break;
			}
			new DaiKinAsyncTask().execute(data);
			DaiKinUtils.setModeIcon(currentMode, ivDaikinMode, modeItems, arrow);
			setTempEnable(currentMode);
		}

	}

	@Override
	public void OnImageButtonClick(View view, int status) {
		if (!wait.isShowing()) {
			switch (view.getId()) {
			case R.id.ivOnOff:
				// The on/off state flips locally first. The run or stop command carries the current
				// wind direction and volume commands.
				currentOnOffStatus = !currentOnOffStatus;
				setOnOffState(currentOnOffStatus);
				// Both helpers turn the stored state into command fragments that the run and stop
				// commands embed.
				String direction = DaiKinUtils.getCurrentWindDirectionCmd(currentDirect);
				String volume = DaiKinUtils.getCurrentWindVolumeCmd(currentSpeed);
				String data = currentOnOffStatus ? DaiKinUtils.DaiKinRunCmd(endpoint, indoor_unitID, volume, direction)
						: DaiKinUtils.DaiKinStopCmd(endpoint, indoor_unitID, volume, direction);
				new DaiKinAsyncTask().execute(data);
				break;

			default:
				break;
			}
		}

	}

	@Override
	public void OnTextButtonClick(View view) {
		if (!wait.isShowing()) {

			String data = "";
			switch (view.getId()) {
			case R.id.tvWindVolume:
				// getWindSpeed gives the next speed for the current grade, or -1. On -1 the method
				// returns before sending anything.
				int getSpeed = DaiKinUtils.getWindSpeed(currentSpeed, currentWindGrade);
				if (getSpeed != -1) {
					currentSpeed = getSpeed;
					DaiKinUtils.setWindSpeedIcon(ivDaiKinWindVolume, currentWindGrade, currentSpeed);
					String m_direction = DaiKinUtils.getCurrentWindDirectionCmd(currentDirect);
					String m_volume = DaiKinUtils.getCurrentWindVolumeCmd(currentSpeed);
					// The volume command also carries the current direction and run state, so each
					// command describes the full fan state.
					String runState = DaiKinUtils.getRunStateCmds(currentOnOffStatus);
					data = DaiKinUtils.SetWindVolumeCmd(endpoint, indoor_unitID, m_volume, m_direction, runState);
				} else {
					return;
				}
				break;
			case R.id.tvWindDirection:
				// Moves to the next entry of WIND_DIRECTION_STATUS and wraps from the last entry
				// to the first. For a three-entry table, index 2 goes to index 0. A value not in
				// the table is left unchanged.
				final int[] DIRECT = DaiKinUtils.WIND_DIRECTION_STATUS;
				int len = DIRECT.length;
				for (int i = 0; i < len; i++) {
					if (currentDirect == DIRECT[i]) {
						if (i != len - 1) {
							currentDirect = DIRECT[i + 1];
							break;
						} else {
							currentDirect = DIRECT[0];
							break;
						}
					}
				}

				String m_direction = DaiKinUtils.getCurrentWindDirectionCmd(currentDirect);
				String m_volume = DaiKinUtils.getCurrentWindVolumeCmd(currentSpeed);
				String runState = DaiKinUtils.getRunStateCmds(currentOnOffStatus);
				DaiKinUtils.setWindDirectIcon(ivDaiKinWindDirection, currentDirect);
				// SetWindDirectionCmd takes direction before volume, while SetWindVolumeCmd takes
				// volume first.
				data = DaiKinUtils.SetWindDirectionCmd(endpoint, indoor_unitID, m_direction, m_volume, runState);
				break;

			default:
				break;
			}
			new DaiKinAsyncTask().execute(data);
		}

	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		switch (arg0.getId()) {
		case R.id.ivTempPlus:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The range check on press uses tempMin and tempMax from setTempEnable. The tip
				// shows the range as, for example, "16.0 -- 30.0" after the range text.
				if (currentSetTemp < tempMax) {
					isCanPlus = true;
				} else {
					isCanPlus = false;
					String rangeTip = getResources().getString(R.string.daikin_temp_rang_tip);
					Utils.showToastContent(this, rangeTip + tempMin + " -- " + tempMax);
				}

			} else if (event.getAction() == MotionEvent.ACTION_MOVE && isCanPlus) {
				if (currentSetTemp < tempMax) {
					// Each move event adds 0.1 before passing the result to
					// Utils.getFiveAcceptValue with 1. The limit is checked before the step, not
					// after.
					currentSetTemp = Utils.getFiveAcceptValue(currentSetTemp + 0.1f, 1);
					tvAirConTem.setText(currentSetTemp + "");
				}

			} else if (event.getAction() == MotionEvent.ACTION_UP && isCanPlus) {
				// Only the value held at release is sent, as a single temperature command.
				String tempData = DaiKinUtils.SetTemperatureCmd(endpoint, indoor_unitID, currentSetTemp);
				new DaiKinAsyncTask().execute(tempData);
			}
			break;

		case R.id.ivTempMinus:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (currentSetTemp > tempMin) {
					isCanMinus = true;
				} else {
					isCanMinus = false;
					String rangeTip = getResources().getString(R.string.daikin_temp_rang_tip);
					Utils.showToastContent(this, rangeTip + tempMin + " -- " + tempMax);
				}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE && isCanMinus) {
				if (currentSetTemp > tempMin) {
					currentSetTemp = Utils.getFiveAcceptValue(currentSetTemp - 0.1f, 1);
					tvAirConTem.setText(currentSetTemp + "");
				}

			} else if (event.getAction() == MotionEvent.ACTION_UP && isCanMinus) {
				String tempData = DaiKinUtils.SetTemperatureCmd(endpoint, indoor_unitID, currentSetTemp);
				new DaiKinAsyncTask().execute(tempData);
			}
			break;

		default:
			break;
		}
		// Returning true consumes the whole gesture, so the button keeps receiving the MOVE and UP
		// events after DOWN.
		return true;
	}

	@Override
	public void onPollData(PollData message) {
		// Replies for other endpoints are ignored. Each type check below also takes the unit ID,
		// so replies for other indoor units are skipped.
		if (message.getIEEE().equals(Utils.getIEEE(endpoint)) && message.getEP().equals(Utils.getEP(endpoint))) {
			String data = message.getData();
			if (data != null && !TextUtils.isEmpty(data)) {
				Log.d(DaiKinUtils.LOG_TAG, data);
				// 室内机运行状态查询返回
				if (DaiKinUtils.isIndoorMachineDataCallBackType(data, indoor_unitID)) {
					Message msg = mHandler.obtainMessage();
					msg.what = 1;
					msg.obj = data;
					mHandler.sendMessage(msg);
					Log.d(DaiKinUtils.LOG_TAG, "室内机数据返回" + data);
				}
				// 功能支持性返回
				else if (DaiKinUtils.isSpecifyIndoorUnitFunctionCallBackType(data, indoor_unitID)) {
					Message msg = mHandler.obtainMessage();
					msg.what = 2;
					msg.obj = data;
					mHandler.sendMessage(msg);
					Log.d(DaiKinUtils.LOG_TAG, "支持功能数据返回" + data);
				}

				// 开关操作返回
				else if (DaiKinUtils.isRunStopCallBackType(data, indoor_unitID)) {
					Message msg = operationHandler.obtainMessage();
					msg.what = 1;
					msg.obj = data;
					operationHandler.sendMessage(msg);
					Log.d(DaiKinUtils.LOG_TAG, "开关操作返回" + data);
				}
				// 模式操作
				else if (DaiKinUtils.isOperationModeCallBackType(data, indoor_unitID)) {
					Message msg = operationHandler.obtainMessage();
					msg.what = 2;
					msg.obj = data;
					operationHandler.sendMessage(msg);
					Log.d(DaiKinUtils.LOG_TAG, "模式操作返回" + data);
				}
				// 温度操作
				else if (DaiKinUtils.isTemperatureSettingCallBackType(data, indoor_unitID)) {
					Message msg = operationHandler.obtainMessage();
					msg.what = 3;
					msg.obj = data;
					operationHandler.sendMessage(msg);
					Log.d(DaiKinUtils.LOG_TAG, "温度操作返回" + data);
				}
				// 风向操作
				else if (DaiKinUtils.isWindDirectionCallBackType(data, indoor_unitID)) {
					Message msg = operationHandler.obtainMessage();
					msg.what = 4;
					msg.obj = data;
					operationHandler.sendMessage(msg);
					Log.d(DaiKinUtils.LOG_TAG, "风向操作返回" + data);
				}
				// 风速操作
				else if (DaiKinUtils.isWindVolumeCallBackType(data, indoor_unitID)) {
					Message msg = operationHandler.obtainMessage();
					msg.what = 5;
					msg.obj = data;
					operationHandler.sendMessage(msg);
					Log.d(DaiKinUtils.LOG_TAG, "风速操作返回" + data);
				}
			}
		}

	}

	/**
	 * onPreExecute opens the waiting dialog, and doInBackground sends the command string. On
	 * success the dialog stays open until a matching poll reply's handler dismisses it;
	 * onPostExecute dismisses it only on failure.
	 */
	private class DaiKinAsyncTask
			extends AsyncTask<String, Void, com.calvato.zigbulter.common.func.model.Status> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			wait.show();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			wait.dismiss();
		}

		@Override
		protected com.calvato.zigbulter.common.func.model.Status doInBackground(String... arg0) {
			// Only the first argument is used, and it is written into the shared message object
			// before the send.
			sendMessage.setData(arg0[0]);
			com.calvato.zigbulter.common.func.model.Status status = API.DaiKinSendRawMessageToComPort(sendMessage);

			return status;
		}

		@Override
		protected void onPostExecute(com.calvato.zigbulter.common.func.model.Status result) {
			// A null result or any non-zero status counts as failure and produces the failure
			// toast.
			if (result == null || result.getStatus() != 0) {
				Utils.showToastContent(DaiKinActivity2.this, R.string.dev_mng_doorlock_operate_fail);
				wait.dismiss();
			}
		}
	}

	/**
	 * When off, this grays every mode, the temperature buttons and both fan buttons, and hides the
	 * three status icons. When on, it restores the mode view, the temperature state and the two
	 * fan buttons according to the support flags.
	 */
	private void setOnOffState(boolean isOnStatus) {
		int onColor = getResources().getColor(R.color.emdev_aircon_btn_bg);
		int offColor = getResources().getColor(R.color.divide_line_color);
		if (!isOnStatus) {
			for (int i = 0; i < modeItems.length; i++) {
				modeItems[i].setGrayStatus();
			}
			ivOnOff.setUnSelectStstus();
			ivTempMinus.setGrayStstus();
			ivTempPlus.setGrayStstus();
			tvWindDirection.setGrayStatus();
			tvWindVolume.setGrayStatus();

			llTemp.setBackgroundResource(R.drawable.dev_daikin_pannel_gray);
		} else {
			DaiKinUtils.setModeIcon(currentMode, ivDaikinMode, modeItems, arrow);
			ivOnOff.setSelectStstus();
			// setTempEnable also resets the temperature panel background, replacing the gray one
			// set while the unit was off.
			setTempEnable(currentMode);
			if (isDirectionSupport) {
				tvWindDirection.setSelectStatus();
			} else {
				tvWindDirection.setGrayStatus();
			}
			if (isSpeedSupport) {
				tvWindVolume.setSelectStatus();
			} else {
				tvWindVolume.setGrayStatus();
			}
		}
		ivDaikinMode.setVisibility(isOnStatus ? View.VISIBLE : View.INVISIBLE);
		ivDaiKinWindVolume.setVisibility(isOnStatus ? View.VISIBLE : View.INVISIBLE);
		ivDaiKinWindDirection.setVisibility(isOnStatus ? View.VISIBLE : View.INVISIBLE);

		tvUnit.setTextColor(isOnStatus ? onColor : offColor);
		tvAirConTem.setTextColor(isOnStatus ? onColor : offColor);
		tvRoomTem.setTextColor(isOnStatus ? onColor : offColor);
	}

	private void setTempEnable(int mode) {
		// Only cooling (2) and heating (1) allow temperature setting. For example, mode 2 with a
		// cooling range of 18 to 32 gives tempMin 18 and tempMax 32.
		boolean isTempEnable = mode == 2 || mode == 1;
		if (isTempEnable) {
			ivTempMinus.setSelectStstus();
			ivTempPlus.setSelectStstus();
			llTemp.setBackgroundResource(R.drawable.dev_daikin_pannel);
			tempMax = mode == 2 ? coolMax : heatMax;
			tempMin = mode == 2 ? coolMin : heatMin;
		} else {
			ivTempMinus.setGrayStstus();
			ivTempPlus.setGrayStstus();
			llTemp.setBackgroundResource(R.drawable.dev_daikin_pannel_gray);
		}
	}

	private void getEasyUseDialog() {
		// Resets the two-step state of the confirm button every time the dialog opens.
		i = 0;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final Dialog dialog = builder.create();
		// 设置点击其他地方字段
		dialog.setCancelable(true);
		View inflate = LayoutInflater.from(this).inflate(R.layout.ir_dialog, null);
		dialog.show();
		// 把自己的定义的view添加到dialog中
		dialog.getWindow().setContentView(inflate);
		// 设置标题
		final TextView textView = (TextView) dialog.findViewById(R.id.tvtitle);
		textView.setText(R.string.adv_485_create_shortcuts);
		final TextView center = (TextView) dialog.findViewById(R.id.tvirmessage);
		String tip = getResources().getString(R.string.adv_485_create_shortcuts_tip);
		try {
			// If the lookup of room -1 throws, the exception is ignored and the tip keeps its '#'
			// placeholder.
			tip = tip.replace("#", Application.Rooms.get(-1).getRoom_name());
		} catch (Exception e) {
		}
		center.setText(tip);
		final TextView create = (TextView) dialog.findViewById(R.id.tvSure);

		final TextView cancle = (TextView) dialog.findViewById(R.id.tvCancel);
		create.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tvEasyUse.setBackgroundResource(R.drawable.em_dev_easy_cancel_bg);
				// i is reset on every dialog opening. 0 means the next tap creates the shortcut.
				// 1 means the next tap opens the main activity and resets to 0.
				if (i == 0) {
					i = 1;
					// 创建快捷方式
					EmDevModel model = new EmDevModel(tvDaiKinTitle.getText().toString(), EmDevUtils.DAIKIN,
							Integer.valueOf(indoor_unitID, 16), 0, null);
					String json = SPUtils.getApplicationStringValue(DaiKinActivity2.this, easyKey, "");
					Log.d("EmDevice", "创建快捷方式前json==>" + json);
					ArrayList<EmDevModel> listData = Utils.getEmDevEasyData(json);
					Utils.addEmDevEasyData(listData, model);

					// The list is written back only when it has at least one entry after the add.
					if (listData.size() > 0) {
						SPUtils.setApplicationStringValue(DaiKinActivity2.this, easyKey, Utils.toJson(listData));
					}

					Log.d("EmDevice", "新增后快捷方式json==>" + Utils.toJson(listData));
					create.setText(R.string.go_application);
					cancle.setText(R.string.waitfoamonent);
					textView.setText(R.string.create_succesee);
					center.setVisibility(View.GONE);
					// Listeners of the shortcut event are told about the change right after the
					// new list is saved.
					fireAddIrShoutCutEvent();
				} else {
					i = 0;
					Intent intent = new Intent(DaiKinActivity2.this, ZigBulterForMobileV2Activity.class);
					// The main activity receives the endpoint's room ID, and a preference flag is
					// set before the dialog closes.
					intent.putExtra("roomId", endpoint.getRid());
					startActivity(intent);
					SPUtils.setApplicationBooleanValue(DaiKinActivity2.this, "go_application_actity", true);
					dialog.dismiss();
				}
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	/**
	 * Removes the entry matching the hexadecimal unit ID and always writes the remaining list
	 * back, even an empty one. It then shows a toast and fires the same event as creation.
	 */
	private void EasyUseCancel() {
		String json = SPUtils.getApplicationStringValue(DaiKinActivity2.this, easyKey, "");
		ArrayList<EmDevModel> list = Utils.delEmDevEasyUse(Utils.getEmDevEasyData(json),
				Integer.valueOf(indoor_unitID, 16));
		SPUtils.setApplicationStringValue(DaiKinActivity2.this, easyKey, Utils.toJson(list));
		Utils.showToastContent(DaiKinActivity2.this, R.string.simple_ir_control_easy_control_cancle_success);
		fireAddIrShoutCutEvent();
	}

	private void fireAddIrShoutCutEvent() {
		EventMessage message = new EventMessage();
		// The event carries what 100 and roomId -1; its listeners receive it through EventManager.
		message.what = 100;
		message.put("roomId", -1);

		EventManager.getInstance().callback(Event.EVENT_MSG_ADDIRSHORTCUT, message);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops MessageReceiver from delivering poll data to this activity after it is destroyed.
		MessageReceiver.removePollDataCallBackListener(this);
	}

	/**
	 * The step of the confirm button in the shortcut dialog: 0 creates the shortcut, 1 opens the
	 * main activity.
	 */
	private int i = 0;
}
