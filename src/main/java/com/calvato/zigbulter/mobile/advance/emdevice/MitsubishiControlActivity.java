/*
 * Drives a single air-conditioner endpoint. It reads the endpoint JSON and ids from the launching
 * Intent, draws any cached status, then asks the device for a full status read with command "51".
 * User taps become command strings, mostly from MitsubishiUtils.Request, which are queued on a
 * single-thread executor; the executor calls API.ExecEmDeviceFunc and posts dialog and toast
 * messages back. Device reports arrive through onPollData, are filtered by IEEE, endpoint, network
 * address and a "05" prefix, and are passed to MyHandler on the main thread. The handler either
 * parses a single-field control reply and then re-reads status, or hands a full status reply to
 * SetModel, which redraws every field and caches the raw string in SPUtils.
 */
package com.calvato.zigbulter.mobile.advance.emdevice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.PollDatatListener;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.emdevice.daikin.view.ArrowView;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.MitsubishiUtils;
import com.calvato.zigbulter.mobile.advance.emdevice.view.EmdevHeader;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 三菱的空调界面
 */
@SuppressLint("DefaultLocale")
public class MitsubishiControlActivity extends Activity implements View.OnClickListener, PollDatatListener {

	/**
	 * When true, ExecFunc answers with canned replies through onPollData instead of calling the
	 * API, and unknown fan-direction or run-status codes throw. The state fields are also advanced
	 * locally after each command, and the handler neither re-reads status nor caches it.
	 */
	private boolean isTest = false;

	private WaitingDialog wait;
	/**
	 * Parsed into endpoint by initData; if parsing fails, endpoint stays null.
	 */
	private String endpointStr;
	private EndPointData endpoint;
	private String ieee, ep, nwk_addr, json, easyKey, hex_indoor_unitID, modelKey;
	/**
	 * Both default to -1 when the Intent lacks the extra; relId is also sent with every API call
	 * and forms part of modelKey.
	 */
	private int relId, channel;
	/**
	 * These hold the last four-character hex codes reported by the device. They are the input from
	 * which the MitsubishiUtils.Request helpers compute the next command, and runMode also decides
	 * the temperature limits.
	 */
	private String runStatus;
	private String runMode;
	private String fanSpeed;
	private String fanDirect;
	/**
	 * Set temperature in degrees, parsed from tenths of a degree; onClick moves it in 0.5 steps
	 * and the limit checks clamp it to the mode's range.
	 */
	private float settingTemperature;

	private EmdevHeader mHeader;
	private View m_lLayout_mitsubishi_aircon_modeAuto, m_lLayout_mitsubishi_aircon_modeCooling,
			m_lLayout_mitsubishi_aircon_modeHeating, m_lLayout_mitsubishi_aircon_modeDehumidification,
			m_lLayout_mitsubishi_aircon_modeDistribution;
	private View m_lLayout_mitsubishi_aircon_mode;

	/**
	 * Room temperature text and mode layout, hidden while the unit is switched off and shown again
	 * after a status redraw or power-on.
	 */
	private View[] m_vs;

	private ImageView iv_mitsubishi_aircon_mode_auto, iv_mitsubishi_aircon_mode_cooling,
			iv_mitsubishi_aircon_mode_heatting, iv_mitsubishi_aircon_mode_dehumidification,
			iv_mitsubishi_aircon_mode_distribution;

	private TextView m_tv_mitsubishi_aircon_auto, m_tv_mitsubishi_aircon_cooling, m_tv_mitsubishi_aircon_heatting,
			m_tv_mitsubishi_aircon_dehumidification, m_tv_mitsubishi_aircon_distribution;

	private TextView m_tv_mitsubishi_aircon_settingTemperature, m_tv_mitsubishi_aircon_temperature,
			m_tv_mitsubishi_aircon_temperatureUnit;
	private TextView m_tv_mitsubishi_aircon_windVolume, m_tv_mitsubishi_aircon_windDirection;
	private ImageView m_iv_mitsubishi_aircon_switch, m_iv_mitsubishi_aircon_temperatureUp,
			m_iv_mitsubishi_aircon_temperatureDown;

	private View m_rLayout_mitsubishi_aircon_operation_switch, m_rLayout_mitsubishi_aircon_operation_more;

	/**
	 * Mode entries in position order: auto, cooling, heating, dehumidification, air distribution.
	 * The icon arrays, runModes and the positions used in onClick and parseRunMode all share this
	 * order, so a change to one entry has to be made in every one of them.
	 */
	private View[] m_mode_panels;

	private ImageView[] m_mode_panel_images;
	private TextView[] m_tvSelectModes; // 右上角模式列表
	/**
	 * Recolored gray when switched off and back to the default color when switched on.
	 */
	private TextView[] m_tvs;
	private TextView m_tv_mitsubishi_aircon_currentTemperature;

	private ImageView m_iv_mitsubishi_aircon_currentRunMode, m_iv_mitsubishi_aircon_currentFanDirect, m_iv_mitsubishi_aircon_currentFanSpeed;

	/**
	 * Indexed by mode position and drawn as the current-mode icon.
	 */
	private final int[] idOfRunModes = { R.drawable.emdev_aircon_auto, R.drawable.emdev_aircon_cooling,
			R.drawable.emdev_aircon_heating, R.drawable.emdev_aircon_dehumidification , R.drawable.emdev_air_air_distribution };
	/**
	 * Passed with the fan-speed icon view to MitsubishiUtils.Request.changeFanSpeed; parseFanSpeed
	 * uses the same drawables directly.
	 */
	private final int[] idOfFanSpeeds = { R.drawable.emdev_aircon_level1, R.drawable.emdev_aircon_level2,
			R.drawable.emdev_aircon_level3, R.drawable.emdev_aircon_level4 , R.drawable.emdev_aircon_level5 };
	/**
	 * Same drawables and order as resIdOfFanDirect; this copy is handed to
	 * MitsubishiUtils.Request.changeFanDirect.
	 */
	private final int[] idOfFanDirects = { R.drawable.emdev_aircon_fixed, R.drawable.daikin_direction_1,
		R.drawable.daikin_direction_2, R.drawable.daikin_direction_3, R.drawable.daikin_direction_4, R.drawable.daikin_direction_5, R.drawable.emdev_aircon_sway};

	/**
	 * Three icon sets per mode position: greyed while switched off, focused for the selected mode,
	 * and unfocused for the others.
	 */
	private final int[] idOfUnClickableModes = { R.drawable.daikin_auto_mode_3, R.drawable.daikin_cooling_mode_3,
			R.drawable.daikin_heating_mode_3, R.drawable.daikin_wet_mode_3, R.drawable.daikin_wind_mode_3 },
			idOfFocusModes = { R.drawable.daikin_auto_mode_2, R.drawable.daikin_cooling_mode_2,
					R.drawable.daikin_heating_mode_2, R.drawable.daikin_wet_mode_2, R.drawable.daikin_wind_mode_2 },
					idOfUnfocusModes = { R.drawable.daikin_auto_mode_1, R.drawable.daikin_cooling_mode_1,
					R.drawable.daikin_heating_mode_1, R.drawable.daikin_wet_mode_1, R.drawable.daikin_wind_mode_1 };

	/**
	 * Device report code for each mode position; for example, heating is "0004" at position 2.
	 * changeTextColor with isRunStatusON uses it to turn the stored runMode back into a position,
	 * and in test mode operationRunMode writes it into runMode.
	 */
	private final String[] runModes = { "0000", "0001", "0004", "0003", "0002" };

	private String simpleName = this.getClass().getSimpleName();
	private Resources resources;
	private ArrowView arrow;
	/**
	 * Becomes true on the first status redraw. Until then the panel stays unclickable and
	 * isTempLimitAndSetEnabled returns early, so the temperature buttons stay disabled.
	 */
	private boolean hasFirstCallback = false;

	/**
	 * Runs messages on the Looper of the thread that created it. It is built in a field
	 * initializer while the Activity is constructed, so parsing and all view updates happen on the
	 * main thread even though command results are posted from the executor thread.
	 */
	private static class MyHandler extends Handler {

		public static final int TYPE_CALLBACK_SET = 0;
		public static final int TYPE_CALLBACK_GET = 1;
		public static final int TYPE_DIALOG_SHOW = 2;
		public static final int TYPE_DIALOG_DISMISS = 3;
		public static final int TYPE_TOAST_SHOW_BY_ID = 4;

		/**
		 * The weak reference lets a destroyed Activity be collected while messages for it are
		 * still queued.
		 */
		private final WeakReference<MitsubishiControlActivity> mActivity;

		public MyHandler(MitsubishiControlActivity activity) {
			mActivity = new WeakReference<MitsubishiControlActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity != null) {
				MitsubishiControlActivity activity = mActivity.get();
				// onDestroy shuts the executor down, so messages that arrive later are dropped
				// here instead of touching views that are gone.
				if (activity != null && !activity.executor.isShutdown()) {
					String msgType, msgContent;
					String data;

					switch (msg.what) {
						case TYPE_CALLBACK_SET:
							data = (String) msg.obj;
							// onPollData routes a reply here only when characters 4 and 5 are
							// "00", so the type is "00" plus characters 6 and 7. For example, type
							// "0003" sends characters 8 to 11 to parseSettingTemp. The reply needs
							// at least 12 characters, or substring throws
							// StringIndexOutOfBoundsException.
							msgType = data.substring(4, 8); // 获取当前返回数据是什么类型的 ( 检测第三、四个字节 )
							msgContent = data.substring(8, 12); // 获取当前返回数据的内容详情
							Log.e(activity.simpleName + " handleMessage() ", "msg type is " + msgType);
							switch (msgType) {
								case "0000":// runStatu
									activity.parseRunStatus(msgContent);
									break;
								case "0001":// runMode

									activity.parseRunMode(msgContent);
									break;
								case "0002":// fanSpeed

									activity.parseFanSpeed(msgContent);
									break;
								case "0003":// settingTemp

									activity.parseSettingTemp(msgContent);
									break;
								case "0004":// currTemp

									activity.parseRoomTemp(msgContent);
									break;
								case "0005":// fanDirect

									activity.parseFanDirect(msgContent);
									break;
								// Type "0006" and unknown types change nothing here, but they
								// still reach the dialog dismissal and status re-read below.
								case "0006":

									break;

								default:
									break;
							}
							// A control reply updates only one field, so a full status read with
							// "51" follows to bring every field back in line with the device.
							activity.wait.dismiss();
							if (!activity.isTest) {

								activity.ExecFunc("51");
							}
							break;
						case TYPE_CALLBACK_GET:
							data = (String) msg.obj;
							// A full status reply redraws the whole panel, and its raw string is
							// cached under modelKey so that initData can draw it at once on the
							// next launch.
							activity.SetModel(data);
							activity.wait.dismiss();
							if (!activity.isTest) {

								SPUtils.setApplicationStringValue(activity, activity.modelKey, data);
							}
							break;
						// The executor thread posts these so that the dialog is shown and
						// dismissed on the main thread.
						case TYPE_DIALOG_SHOW:
							WaitingDialog wait = (WaitingDialog) msg.obj;
							wait.show();
							break;
						case TYPE_DIALOG_DISMISS:
							wait = (WaitingDialog) msg.obj;
							wait.dismiss();
							break;
						case TYPE_TOAST_SHOW_BY_ID:
							// msg.obj carries a string resource id boxed as an Integer.
							int strid = (Integer) msg.obj;
							Utils.showToastContent(activity, strid);
							break;
						default:
							break;
					}
				}
			}
		}
	}

	private Handler mHandler = new MyHandler(this);
	/**
	 * With one worker thread, commands reach API.ExecEmDeviceFunc one at a time in the order
	 * ExecFunc queued them; for example, powering on sends the mode command before the on command.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	/**
	 * 三菱空调回复的风向的各种状态
	 */
	private int[] resIdOfFanDirect = new int[]{
		R.drawable.emdev_aircon_fixed,
		R.drawable.daikin_direction_1,
		R.drawable.daikin_direction_2,
		R.drawable.daikin_direction_3,
		R.drawable.daikin_direction_4,
		R.drawable.daikin_direction_5,
		R.drawable.emdev_aircon_sway
	};

	/**
	 * initUI must run before initData, because initData writes to the header, shows the dialog and
	 * may redraw cached status, and all of these use the views and dialog created in initUI.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mitsubishi_control);

		initUI();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops new reports, shutdownNow tries to interrupt a running command and
		// drops queued ones, and removing callbacks clears anything already posted.
		MessageReceiver.removePollDataCallBackListener(this);
		executor.shutdownNow();
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * 初始化界面
	 */
	private void initUI() {
		Log.e(simpleName, "initUI() find View");
		mHeader = (EmdevHeader) findViewById(R.id.mHeader);

		// 模式列表的条目设置点击监听
		m_lLayout_mitsubishi_aircon_modeAuto = findViewById(R.id.lLayout_mitsubishi_aircon_modeAuto);
		m_lLayout_mitsubishi_aircon_modeCooling = findViewById(R.id.lLayout_mitsubishi_aircon_modeCooling);
		m_lLayout_mitsubishi_aircon_modeHeating = findViewById(R.id.lLayout_mitsubishi_aircon_modeHeatting);
		m_lLayout_mitsubishi_aircon_modeDehumidification = findViewById(R.id.lLayout_mitsubishi_aircon_modeDehumidification);
		m_lLayout_mitsubishi_aircon_modeDistribution = findViewById(R.id.lLayout_mitsubishi_aircon_modeDistribution);

		m_lLayout_mitsubishi_aircon_modeAuto.setOnClickListener(this);
		m_lLayout_mitsubishi_aircon_modeCooling.setOnClickListener(this);
		m_lLayout_mitsubishi_aircon_modeHeating.setOnClickListener(this);
		m_lLayout_mitsubishi_aircon_modeDehumidification.setOnClickListener(this);
		m_lLayout_mitsubishi_aircon_modeDistribution.setOnClickListener(this);

		m_mode_panels = new View[]{
			m_lLayout_mitsubishi_aircon_modeAuto, m_lLayout_mitsubishi_aircon_modeCooling,
			m_lLayout_mitsubishi_aircon_modeHeating, m_lLayout_mitsubishi_aircon_modeDehumidification,
			m_lLayout_mitsubishi_aircon_modeDistribution
		};

		// 模式列表中运行模式的图标
		iv_mitsubishi_aircon_mode_auto = (ImageView) findViewById(R.id.iv_mitsubishi_aircon_mode_auto);
		iv_mitsubishi_aircon_mode_cooling = (ImageView) findViewById(R.id.iv_mitsubishi_aircon_mode_cooling);
		iv_mitsubishi_aircon_mode_heatting = (ImageView) findViewById(R.id.iv_mitsubishi_aircon_mode_heatting);
		iv_mitsubishi_aircon_mode_dehumidification = (ImageView) findViewById(R.id.iv_mitsubishi_aircon_mode_dehumidification);
		iv_mitsubishi_aircon_mode_distribution = (ImageView) findViewById(R.id.iv_mitsubishi_aircon_mode_distribution);

		m_mode_panel_images = new ImageView[]{
				iv_mitsubishi_aircon_mode_auto, iv_mitsubishi_aircon_mode_cooling,
				iv_mitsubishi_aircon_mode_heatting, iv_mitsubishi_aircon_mode_dehumidification,
			iv_mitsubishi_aircon_mode_distribution
		};

		// 模式列表中运行模式下的小箭头
		arrow = (ArrowView) findViewById(R.id.arrow);

		// 模式列表中每个条目的标题 文本框
		m_tv_mitsubishi_aircon_auto = (TextView) findViewById(R.id.tv_mitsubishi_aircon_auto);
		m_tv_mitsubishi_aircon_cooling = (TextView) findViewById(R.id.tv_mitsubishi_aircon_cooling);
		m_tv_mitsubishi_aircon_heatting = (TextView) findViewById(R.id.tv_mitsubishi_aircon_heating);
		m_tv_mitsubishi_aircon_dehumidification = (TextView) findViewById(R.id.tv_mitsubishi_aircon_dehumidification);
		m_tv_mitsubishi_aircon_distribution = (TextView) findViewById(R.id.tv_mitsubishi_aircon_distribution);

		// 右上角下拉菜单中运行模式列表集合
		m_tvSelectModes = new TextView[]{
				m_tv_mitsubishi_aircon_auto, m_tv_mitsubishi_aircon_cooling, m_tv_mitsubishi_aircon_heatting,
				m_tv_mitsubishi_aircon_dehumidification, m_tv_mitsubishi_aircon_distribution
		};

		// 设置温度 文本框
		m_tv_mitsubishi_aircon_settingTemperature = (TextView) findViewById(R.id.tv_mitsubishi_aircon_settingTemperature);
		m_tv_mitsubishi_aircon_temperature = (TextView) findViewById(R.id.tv_mitsubishi_aircon_temperature);
		m_tv_mitsubishi_aircon_temperatureUnit = (TextView) findViewById(R.id.tv_mitsubishi_aircon_temperatureUnit);

		// 当前温度 文本框
		m_tv_mitsubishi_aircon_currentTemperature = (TextView) findViewById(R.id.tv_mitsubishi_aircon_currentTemperature);

		// 各种运行状态 图片view
		m_iv_mitsubishi_aircon_currentRunMode = (ImageView) findViewById(R.id.iv_mitsubishi_aircon_currentRunMode);
		m_iv_mitsubishi_aircon_currentFanSpeed = (ImageView) findViewById(R.id.iv_mitsubishi_aircon_currentWindVolume);
		m_iv_mitsubishi_aircon_currentFanDirect = (ImageView) findViewById(R.id.iv_mitsubishi_aircon_currentWindDirection);

		m_lLayout_mitsubishi_aircon_mode = findViewById(R.id.lLayout_mitsubishi_aircon_mode);

		// 面板上的 开关和更多
		m_rLayout_mitsubishi_aircon_operation_switch = findViewById(R.id.rLayout_mitsubishi_aircon_operation_switch);
		m_rLayout_mitsubishi_aircon_operation_more = findViewById(R.id.rLayout_mitsubishi_aircon_operation_more);

		// 面板上的 开关用的图片 , 这个图片用来显示开关的当前状况
		m_iv_mitsubishi_aircon_switch = (ImageView) findViewById(R.id.iv_mitsubishi_aircon_switch);

		// 面板上的 增加温度 和 减少温度 的按钮
		m_iv_mitsubishi_aircon_temperatureUp = (ImageView) findViewById(R.id.iv_mitsubishi_aircon_temperatureUp);
		m_iv_mitsubishi_aircon_temperatureDown = (ImageView) findViewById(R.id.iv_mitsubishi_aircon_temperatureDown);
		// 风速 和 风向
		m_tv_mitsubishi_aircon_windVolume = (TextView) findViewById(R.id.tv_mitsubishi_aircon_windVolume);
		m_tv_mitsubishi_aircon_windDirection = (TextView) findViewById(R.id.tv_mitsubishi_aircon_windDirection);

		// 面板上的温度和风速风向文本框 , 方便修改颜色
		m_tvs = new TextView[]{ m_tv_mitsubishi_aircon_settingTemperature,
				m_tv_mitsubishi_aircon_temperature,
				m_tv_mitsubishi_aircon_temperatureUnit,
				m_tv_mitsubishi_aircon_windVolume,
				m_tv_mitsubishi_aircon_windDirection };

		m_vs = new View[]{ m_tv_mitsubishi_aircon_currentTemperature, m_lLayout_mitsubishi_aircon_mode };

		Log.e(simpleName, "initUI() set listener");
		// 设置面板上的开关和更多的按钮监听
		m_rLayout_mitsubishi_aircon_operation_switch.setOnClickListener(this);
		m_rLayout_mitsubishi_aircon_operation_more.setOnClickListener(this);

		// 设置风速风向的按钮点击监听
		m_tv_mitsubishi_aircon_windVolume.setOnClickListener(this);
		m_tv_mitsubishi_aircon_windDirection.setOnClickListener(this);

		// 设置 增加温度和减少温度的按钮监听
		m_iv_mitsubishi_aircon_temperatureUp.setOnClickListener(this);
		m_iv_mitsubishi_aircon_temperatureDown.setOnClickListener(this);

		// 注册设备上报数据的回调监听
		MessageReceiver.addPollDataCallBackListener(this);

		// 初始化 温度设置按钮为禁用
		m_iv_mitsubishi_aircon_temperatureUp.setEnabled(false);
		m_iv_mitsubishi_aircon_temperatureDown.setEnabled(false);

		// 将按钮全部设置为不可点击
		initClickable(false);

		Log.e(simpleName, "initUI() Create Dialog");
		// Created here because initData shows it right after queuing the first status read.
		wait = new WaitingDialog(this);
	}

	/**
	 * 设置面板内 除了 开关上下温度 的控件内容是否可点击
	 * @param flag 是否可点击
	 */
	private void initClickable(boolean flag) {
		// Passing false keeps the power switch under flag as well.
		initClickable(flag, false);
	}

	/**
	 * 设置面板内 除了 开关上下温度 的控件内容是否可点击
	 * @param flag 是否可点击
	 * @param isOnOff 如果为true , 表示开关在当前界面不归flag进行控制
	 */
	private void initClickable(boolean flag, boolean isOnOff) {

		// The temperature buttons are not touched here. setTempChangeEnabled switches them with
		// setEnabled, which lets the limit checks disable one direction while the rest of the
		// panel stays clickable.
		for (int i = 0; i < m_mode_panels.length; i++) {
			m_mode_panels[i].setClickable(flag);
		}

		// When isOnOff is true the switch is left alone, so it stays clickable while the unit is
		// off and can turn it back on.
		if (!isOnOff) {
			m_rLayout_mitsubishi_aircon_operation_switch.setClickable(flag);
		}
		m_rLayout_mitsubishi_aircon_operation_more.setClickable(flag);

		m_tv_mitsubishi_aircon_windVolume.setClickable(flag);
		m_tv_mitsubishi_aircon_windDirection.setClickable(flag);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Log.e(simpleName, "initData() get intent extra");
		resources = getResources();
		Intent intent = getIntent();
		if (intent != null) {
			// 获取设备的实体类的JSONString
			endpointStr = intent.getStringExtra("endpoint");
			// 设置头部 , 头部所需信息 , 为intent中各个extra
			mHeader.setData(intent);

			relId = intent.getIntExtra("relId", -1);
			channel = intent.getIntExtra("channel", -1);
		}
		// A parse failure is only printed; endpoint then stays null, and the Utils getters below
		// receive null.
		try {
			Class<EndPointData> c = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// 从实体类中获取设备特征
		ieee = Utils.getIEEE(endpoint);
		ep = Utils.getEP(endpoint);
		nwk_addr = Utils.getNwkAddress(endpoint);

		// For example, relId 5 gives "05" and relId 26 gives "1A".
		hex_indoor_unitID = int2HexString(relId, 1); // 实际上为 relID , 这里使用的变量名字有问题
		Log.e(simpleName, "initData() ieee = " + ieee + " , nwk_addr = " + nwk_addr + " , ep = " + ep
				+ " , indoor_unitID = " + hex_indoor_unitID + " , relId = " + relId + " , channel = " + channel);

		easyKey = ieee + "_" + ep;
		json = SPUtils.getApplicationStringValue(this, easyKey, "");

		// For example, ieee "A1", ep "01" and relId 3 give the key "A1_01_3_emDevModel".
		modelKey = easyKey + "_" + relId + "_emDevModel";
		String model = SPUtils.getApplicationStringValue(this, modelKey, "");
		// A cached string is drawn at once. Because this is the first SetModel call, it also makes
		// the panel clickable before the device has answered.
		if (model.length() > 0) {
			// SP中保存的有值 , 就根据SP中的值回显状态 ( 即请求之前保存了状态 )
			Log.e(simpleName, "initData() read status info with SP");
			SetModel(model);
		}
		Log.e(simpleName, "initData() read status info with func");
		// 读取状态
		ExecFunc("51");
		Log.e(simpleName, "initData() show dialog");
		wait.show();
	}

	/**
	 * 根据实际返回的json的data字符串更新UI
	 *
	 * @param data
	 */
	private void SetModel(String data) {
		// Setting the flag before any field is parsed lets parseRunMode's limit check run on this
		// first status.
		if (!hasFirstCallback) {
			hasFirstCallback = true;
			initClickable(true);
		}

		Log.e(simpleName, "SetModel() Start parse status info");

		// 取得运行状态
		runStatus = data.substring(6, 10);
		parseRunStatus(runStatus);
		Log.e(simpleName, "SetModel() runStatus = " + runStatus);

		// 取得设置温度值
		String setTem = data.substring(18, 22);
		// The set temperature is parsed before the mode because the mode's limit check clamps
		// settingTemperature and sets the buttons from it; in the other order it would check the
		// previous value.
		parseSettingTemp(setTem);
		Log.e(simpleName, "SetModel() setTem = " + setTem);

		// 取得运行模式
		runMode = data.substring(10, 14);
		int position = parseRunMode(runMode);
		Log.e(simpleName, "SetModel() runMode = " + runMode);

		// 取得风速
		fanSpeed = data.substring(14, 18);
		parseFanSpeed(fanSpeed);
		Log.e(simpleName, "SetModel() fanSpeed = " + fanSpeed);

		// 取得当前温度
		String currTem = data.substring(22, 26);

		parseRoomTemp(currTem);

		Log.e(simpleName, "SetModel() currTem = " + currTem);

		// 取得风向
		fanDirect = data.substring(26, 30);

		parseFanDirect(fanDirect);

		Log.e(simpleName, "SetModel() fanDirect = " + fanDirect);

		// Brings back the room temperature and mode layout, which operationRunStatus hides when
		// switching off.
		changeVisibility(View.VISIBLE, m_vs);

		// A status redraw only draws the mode; the mode keys and the on key send it.
		operationRunMode(position, false);

	}

	/**
	 * 解析并操作风向
	 * @param fanDirect 返回的风向数据
	 */
	private void parseFanDirect(String fanDirect) {
		int resId = 0;
		// fanDirects and resIdOfFanDirect share indices, so fanDirects must not have more entries
		// than resIdOfFanDirect. If a code appears twice, the last index wins.
		for (int i = 0; i < MitsubishiUtils.Response.fanDirects.length; i++) {
			if (MitsubishiUtils.Response.fanDirects[i].equals(fanDirect)) {
				resId = resIdOfFanDirect[i];
			}
		}
		// 没有正确的fanDirect
		if (resId == 0) {
			if (isTest) {
				throw new RuntimeException("this fanDirect is ERROR . fanDirect = " + fanDirect);
			}
			Log.e(simpleName, "this fanDirect is ERROR . fanDirect = " + fanDirect);
		} else {
			m_iv_mitsubishi_aircon_currentFanDirect.setImageResource(resId);
		}
	}

	/**
	 * 解析解析风速数据
	 * @param fanSpeed 风速数据
	 */
	private void parseFanSpeed(String fanSpeed) {
		int resId;
		// Codes "0001" and "0004" have no level here, so, like any other unknown code, they leave
		// the icon unchanged.
		switch (fanSpeed) {
			case "0000":
				resId = R.drawable.emdev_aircon_level1;
				break;
			case "0002":
				resId = R.drawable.emdev_aircon_level2;
				break;
			case "0003":
				resId = R.drawable.emdev_aircon_level3;
				break;
			case "0005":
				resId = R.drawable.emdev_aircon_level4;
				break;
			case "0006":
				resId = R.drawable.emdev_aircon_level5;
				break;
			default:
				return;
		}
		m_iv_mitsubishi_aircon_currentFanSpeed.setImageResource(resId);
	}

	/**
	 * 解析并显示当前室温数据
	 * @param strCurrTemp 当前室温数据
	 */
	private void parseRoomTemp(String strCurrTemp) {
		float currTemp = tempByteToFloat(strCurrTemp);
		Log.e(simpleName, "currTemp = " + currTemp);

		// The value is in tenths: "00FA" is 250, shown as about 25.0. Readings outside 10 to 38
		// keep the previous text.
		if ((currTemp >= 10) && (currTemp <= 38)) {
			m_tv_mitsubishi_aircon_currentTemperature.setText(String.format(
					resources.getString(R.string.indoorTemperature), currTemp));
		}
	}

	/**
	 * 解析设置温度
	 * @param strSetTemp 设置温度字符串
	 */
	private void parseSettingTemp(String strSetTemp) {
		// The value is stored even when it is out of range; only the display is limited, so the
		// limit checks and the next command still see the raw value.
		settingTemperature = tempByteToFloat(strSetTemp);
		Log.e(simpleName, "settingTemperature = " + settingTemperature);

		showSettingTemp();

	}

	/**
	 * 显示当前的设置温度
	 */
	private void showSettingTemp() {
		// 左边的设置温度只支持一位小数 , 直接显示即可
		if ((settingTemperature >= 16) && (settingTemperature <= 31)) {
			// Because of @SuppressLint("DefaultLocale"), String.format uses the default locale, so
			// some locales show 24.5 as "24,5". Values outside 16 to 31 keep the previous text.
			m_tv_mitsubishi_aircon_settingTemperature.setText(String.format("%1.1f", settingTemperature));
		}
	}

	/**
	 * 温度byteString转float浮点数类型
	 * @param data 要转换的16进制字符串
	 * @return 转换结果
	 */
	private float tempByteToFloat(String data) {
		// Parses base 16 and scales by 0.1, so "0118" is 280, giving about 28.0. A non-hex string
		// throws NumberFormatException, which nothing here catches.
		float temp = Integer.parseInt(data, 16);
		temp *= 0.1f;
		return temp;
	}

	/**
	 * 解析运行状态
	 * @param strIsRun 运行状态
	 */
	private void parseRunStatus(String strIsRun) {
		int resId;
		// Only "0000" and "0001" change the switch icon; the caller keeps runStatus itself.
		switch (strIsRun) {
			case "0000":
				resId = R.drawable.emdev_air_con_off;
				break;
			case "0001":
				resId = R.drawable.emdev_air_con_on;
				break;
			default:
				return;
		}
		m_iv_mitsubishi_aircon_switch.setImageResource(resId);
	}

	/**
	 * 解析运行模式
	 * @param runMode 运行模式
	 */
	private int parseRunMode(String runMode) {

		// Defaults to position 0, auto; the caller uses the returned position for the mode-list
		// redraw.
		int position = 0;

		// 强制修改成 [自动] 模式
		if (runMode == null) {
			Log.e(simpleName, "This mode is NULL " + " . Force Change to 【AUTO】");
			// The parameter shadows the field, so this.runMode writes the stored mode while the
			// local runMode is the code being parsed.
			this.runMode = "0000";

		// 正确的模式
		} else {

			boolean tempChangeable = false;
			// Cooling allows 19 to 30 degrees and heating 17 to 28. Auto, dehumidification and air
			// distribution disable both temperature buttons. A null code skips the button update
			// entirely.
			switch (runMode) {
				// 自动模式
				case "0000":

					break;
				// 制冷模式
				case "0001":
					position = 1;
					tempChangeable = true;

					isTempLimitAndSetEnabled(19.0f, 30.0f);
					break;
				// 制热模式
				case "0004":
					position = 2;
					tempChangeable = true;

					isTempLimitAndSetEnabled(17.0f, 28.0f);
					break;
				// 除湿模式
				case "0003":
					position = 3;

					break;
				// 送风模式
				case "0002":
					position = 4;

					break;
				// 模式错误 , 强制成 自动 模式
				default:

					Log.e(simpleName, "This mode is ERROR . CODE = " + runMode + " . Force Change to 【AUTO】");
					this.runMode = "0000";

					break;
			}

			// 温度固定模式 ( 不是制冷模式也不是制热模式 )
			if (!tempChangeable) {
				Log.e(simpleName, "This mode is can't to change temperature.");
				setTempChangeEnabled(false, false);
			}
		}
		return position;
	}

	/**
	 * 温度范围
	 * @param min 最小温度
	 * @param max 最大温度
	 */
	private void isTempLimitAndSetEnabled(float min, float max) {
		// Before the first status redraw, settingTemperature has not been read from the device, so
		// the buttons keep their initial disabled state.
		if (!hasFirstCallback) {
			return;
		}
		// 设置左边的温度的加减按钮是否可以点击和状态
		Log.e(simpleName, "温度范围 ：(" + min + "~" + max + ")");

		boolean isLimit = false;
		// For cooling, 18.5 is raised to 19.0 with only Up enabled, 30.0 stays 30.0 with only Down
		// enabled, and 24.0 enables both. setTempChangeEnabled takes (up, down).
		if (settingTemperature <= min) {
			isLimit = true;
			settingTemperature = min; // 如果获取的设置温度比极限温度低 , 强制设置为极限温度

			// 这是最低温了 , 不让他往低了调整
			setTempChangeEnabled(true, false);
		} else if (settingTemperature >= max) {
			isLimit = true;
			settingTemperature = max; // 如果获取的设置温度比极限温度高 , 强制设置为极限温度

			// 这是最高温了 , 不让他往高了调整
			setTempChangeEnabled(false, true);
		} else {
			setTempChangeEnabled(true, true);
		}

		// 如果设置温度被限定了 , 显示被限定后的数值
		if (isLimit) {
			showSettingTemp();
		}
	}

	/**
	 * 设置面板的温度设定按钮的可点击状态
	 * @param tempUp 设为上调温度的可点击状态
	 * @param tempDown 设为下调温度的可点击状态
	 */
	private void setTempChangeEnabled(boolean tempUp, boolean tempDown) {
		// A disabled view delivers no click, so onClick never sees a tap in a blocked direction.
		m_iv_mitsubishi_aircon_temperatureUp.setEnabled(tempUp);
		m_iv_mitsubishi_aircon_temperatureDown.setEnabled(tempDown);

		Log.e(simpleName, "上调按钮.isEnabled() = " + m_iv_mitsubishi_aircon_temperatureUp.isEnabled());
		Log.e(simpleName, "下调按钮.isEnabled() = " + m_iv_mitsubishi_aircon_temperatureDown.isEnabled());
	}

	/**
	 * Every command passes through here. In test mode the canned reply goes to onPollData on the
	 * calling thread; power commands get a reply only when runStatus allows the change, and other
	 * commands return without one. Otherwise the command is queued on the executor.
	 */
	private void ExecFunc(String func) {
		Log.e(simpleName, "ExecFunc() func = " + func);
		if (isTest) {
			PollData message = new PollData(ieee, ep, "", nwk_addr, "");

			if ("51".equals(func)) {
				message.setData(" 05 03 0E 00 01 00 01 00 02 01 04 01 0E 00 00 80 00 32 85");
			} else if ("1".equals(func) && "0001".equals(runStatus)) {
				message.setData(" 05 06 00 00 00 00 88 4E");
			} else if ("2".equals(func) && "0000".equals(runStatus)) {
				message.setData("05 06 00 00 00 01 49 8E");
			} else {
				return;
			}
			String data = message.getData();
			// Removing the spaces makes the character offsets used by onPollData and SetModel
			// count hex digits only.
			data = data.replace(" ", "");
			message.setData(data);
			onPollData(message);
		} else {
			executor.execute(new ExecFuncRunnable(func));
		}
	}

	@Override
	public void onClick(View v) {
		boolean isChangeMode = false;
		boolean isChangeTemperature = false;
		// Follows the mode order of m_mode_panels.
		int position = 0;
		String funcOfRunMode;
		switch (v.getId()) {
			case R.id.lLayout_mitsubishi_aircon_modeAuto:
				isChangeMode = true;
				Log.e("select", "new =m_select_auto");
				break;
			case R.id.lLayout_mitsubishi_aircon_modeCooling:
				isChangeMode = true;
				position = 1;
				Log.e("select", "new =m_select_cooling");
				break;
			case R.id.lLayout_mitsubishi_aircon_modeHeatting:
				isChangeMode = true;
				position = 2;
				Log.e("select", "new =m_select_heatting");
				break;
			case R.id.lLayout_mitsubishi_aircon_modeDehumidification:
				isChangeMode = true;
				position = 3;
				Log.e("select", "new =m_select_dehumidification");
				break;
			case R.id.lLayout_mitsubishi_aircon_modeDistribution:
				isChangeMode = true;
				position = 4;
				Log.e("select", "new =m_select_distribution");
				break;

			case R.id.rLayout_mitsubishi_aircon_operation_switch:
				Log.e(simpleName, "operation run status ");
				// 改变运行状态
				operationRunStatus();
				break;
			case R.id.rLayout_mitsubishi_aircon_operation_more:
				Log.e(simpleName, "more");
				// This key only logs.
				break;

			case R.id.iv_mitsubishi_aircon_temperatureUp:
				Log.e(simpleName, "change setting temp Up");
				isChangeTemperature = true;
				// The step is 0.5 degrees; clamping happens further down.
				settingTemperature += 0.5;
				break;
			case R.id.iv_mitsubishi_aircon_temperatureDown:
				Log.e(simpleName, "change setting temp Down");
				isChangeTemperature = true;
				settingTemperature -= 0.5;
				break;
			case R.id.tv_mitsubishi_aircon_windVolume:
				Log.e(simpleName, "change fan speed");
				// 改变风速
				operationFanSpeed();
				break;
			case R.id.tv_mitsubishi_aircon_windDirection:
				Log.e(simpleName, "change fan direct");
				// 改变风向
				operationFanDirect();
				break;
			default:
				return;
		}

		// A mode tap sends the mode command first, then sets the temperature buttons from it. The
		// returned command string is compared with "4" for the cooling range and "7" for the
		// heating range; any other command disables both buttons.
		if (isChangeMode) {

			funcOfRunMode = operationRunMode(position, true);
			Log.e(simpleName, "修改运行模式");

			isTempChangeableAndSetEnabled(funcOfRunMode, "4", "7");

		} else if (isChangeTemperature) {
			Log.e("ChangeTemperature", "new setting temperature is " + settingTemperature);
			Log.e(simpleName, "修改温度");

			// Here the stored report code is compared ("0001" for cooling, "0004" for heating);
			// this clamps the new value and redraws it if it was clamped.
			isTempChangeableAndSetEnabled(runMode, "0001", "0004");

			// 该模式可能改变温度
			if (runMode != null) {

				// 判断当前是制冷还是制热 , 是的话就判断是否应该禁用控制按钮
				isCoolOrHeatAndSetEnable(runMode);

				String settingTempFunc = MitsubishiUtils.Request.getSettingTempFunc(settingTemperature);
				showSettingTemp();
				ExecFunc(settingTempFunc);
			}
		}
	}

	/**
	 * 如果此模式是制冷或制热 , 判断是否温度达到极值 , 如果达到了极值 , 设置相应按钮不可点击
	 * @param currRunMode
	 */
	private void isCoolOrHeatAndSetEnable(String currRunMode) {
		// Modes other than cooling and heating leave the buttons as they are.
		if ("0001".equals(currRunMode)) {

			isTempLimitAndSetTemp(19.0f, 30.0f);

		} else if ("0004".equals(currRunMode)) {

			isTempLimitAndSetTemp(17.0f, 28.0f);

		}
	}

	/**
	 * 检测参数温度和当前设置的温度是否达到该参数温度
	 * @param min 对应的最小设置温度
	 * @param max 对应的最大设置温度
	 */
	private void isTempLimitAndSetTemp(float min, float max) {
		// The comparisons are inclusive, so a value exactly at min or max disables that direction.
		// The display is not refreshed here; onClick calls showSettingTemp afterwards.
		if (settingTemperature <= min) {
			settingTemperature = min;
			setTempChangeEnabled(true, false);
		} else if (settingTemperature >= max) {
			settingTemperature = max;
			setTempChangeEnabled(false, true);
		} else {
			setTempChangeEnabled(true, true);
		}
	}

	/**
	 * Shared by the mode and temperature paths, which pass different code sets: command strings
	 * "4"/"7" after a mode tap, and report codes "0001"/"0004" after a temperature tap.
	 */
	private void isTempChangeableAndSetEnabled(String runMode, String modeCool, String modeHeat) {
		Log.e(simpleName, "运行模式func = " + runMode + " , 制冷模式func = " + modeCool + " , 制热模式func = " + modeHeat);
		// 制冷模式
		if (modeCool.equals(runMode)) {
			Log.e(simpleName, "制冷模式");
			isTempLimitAndSetEnabled(19.0f, 30.0f);
			// 制热模式
		} else if (modeHeat.equals(runMode)) {
			Log.e(simpleName, "制热模式");
			isTempLimitAndSetEnabled(17.0f, 28.0f);
			// 其他模式
		} else {
			Log.e(simpleName, "非制冷或制热模式");
			setTempChangeEnabled(false, false);
		}
	}

	/**
	 * 操作运行模式
	 * @param position 下拉菜单中当前运行模式的索引
	 * @param send true sends the mode's command; false only draws it
	 */
	private String operationRunMode(int position, boolean send) {

		// 切换小箭头的显示位置
		arrow.setArrowShow(position);

		// 然后判断 , 如果哪个模式和当前选中的模式一样 , 就切换此模式为[获得焦点效果]
		String newFuncOfRunMode = null; // 根据用户切换的索引改变面板指令

		// Only the entry at position sends a command, and only when send is true. A position outside
		// 0..4 sends nothing, greys every entry and returns null.
		for (int i = 0; i < runModes.length; i++) {
			if (i == position) {
				Log.e(simpleName + " operationRunMode() ", "m_SelectModes[" + (i) + "] set Visibility is [VISIBLE]");
				if (isTest) {
					// In test mode no status report follows, so the stored mode is updated here.
					this.runMode = runModes[i];
				}

				// MitsubishiUtils.Request.runModes is indexed by the same position as runModes.
				newFuncOfRunMode = MitsubishiUtils.Request.runModes[i];
				if (send) {
					ExecFunc(newFuncOfRunMode);
				}

				// 设置左侧显示运行模式的图片
				m_iv_mitsubishi_aircon_currentRunMode.setImageResource(idOfRunModes[i]);
				// 修改当前列表项目的图标
				m_mode_panel_images[i].setImageResource(idOfFocusModes[i]);
				// 设置字体颜色为 获得焦点颜色
				changeTextColor(resources.getColor(R.color.black), m_tvSelectModes[i]);

			} else {
				Log.e(simpleName + " operationRunMode() ", "m_SelectModes[" + (i) + "] set Visibility is [INVISIBLE]");
				// 修改当前列表项目的图标为失去焦点
				m_mode_panel_images[i].setImageResource(idOfUnfocusModes[i]);
				// 设置字体颜色为失去焦点颜色
				changeTextColor(resources.getColor(R.color.gray), m_tvSelectModes[i]);
			}
		}
		return newFuncOfRunMode;

	}

	/**
	 * 改变字体颜色
	 * @param color
	 * @param textViews
	 */
	private void changeTextColor(int color, TextView...textViews) {
		// Being varargs, this takes a single view or an array.
		for (TextView tv : textViews) {
			tv.setTextColor(color); // 设置指定颜色
		}
	}

	/**
	 * 改变当前运行状态
	 */
	private void operationRunStatus() {
		// The returned command picks the branch: "2" puts the panel into its on state and "1" into
		// its off state.
		String func = MitsubishiUtils.Request.changeRunStatus(runStatus);

		Log.e(simpleName + " operationRunStatus() ", "new run status is " + func);

		int resId = 0;
		if ("2".equals(func)) { // 开启, 正常显示
			// 设置面板内各种控件字体颜色为默认颜色
			changeTextColor(resources.getColor(R.color.default_color), m_tvs);
			// With true, the color is ignored; the mode list is redrawn from runMode and the mode
			// command is sent, so switching on queues the mode command before the on command sent
			// at the end.
			changeTextColor(resources.getColor(R.color.black), m_tvSelectModes, true);
			changeVisibility(View.VISIBLE, m_vs);
			// Enables and clamps the temperature buttons for cooling or heating; other modes keep
			// the state they had, which after switching off is disabled.
			isCoolOrHeatAndSetEnable(runMode);
			// 设置除了开关外的面板内控件可点击
			initClickable(true, true);
			resId = R.drawable.emdev_air_con_on;

			if (isTest) {
				this.runStatus = "0001";
			}

		} else if ("1".equals(func)) {
			// 设置面板内各种控件字体颜色为灰色不可用
			changeTextColor(resources.getColor(R.color.gray), m_tvs);
			changeTextColor(resources.getColor(R.color.gray), m_tvSelectModes);
			// Greys every mode icon, including the selected one.
			changeImageShow(m_mode_panel_images, idOfUnClickableModes);
			// 隐藏模式列表中的小箭头
			arrow.setArrowAllHide();

			// 隐藏所有具体的项目内容
			changeVisibility(View.INVISIBLE, m_vs);

			setTempChangeEnabled(false, false);
			// 设置除了开关外的面板内控件不可点击
			initClickable(false, true);

			resId = R.drawable.emdev_air_con_off;

			if (isTest) {
				this.runStatus = "0000";
			}

		} else {
			if (isTest) {
				throw new RuntimeException("current run status is ERROR . run status is (" + runStatus);
			}
			Log.e(simpleName, "current run status is ERROR . run status is (" + runStatus);
		}

		// The icon changes and the command goes out before any reply arrives; a later report
		// redraws the switch from the device's status.
		if (resId != 0) {
			m_iv_mitsubishi_aircon_switch.setImageResource(resId);
			ExecFunc(func);
		}
	}

	private void changeImageShow(ImageView[] iv, int[] resIds) {

		// resIds needs at least as many entries as iv.
		for (int i = 0; i < iv.length; i++) {
			iv[i].setImageResource(resIds[i]);
		}

	}

	private void changeTextColor(int color, TextView[] textViews, boolean isRunStatusON) {
		if (isRunStatusON) {
			int position = 0;
			// The last match wins; if runMode matches no entry, position stays 0 and auto is
			// selected and sent.
			for (int i = 0; i < runModes.length; i++) {
				if (runModes[i].equals(runMode)) {
					position = i;
				}
			}
			operationRunMode(position, true);
		} else {
			changeTextColor(color, textViews);
		}
	}

	/**
	 * 修改一组view的可见性
	 * @param visibility 可见性
	 * @param views 要修改可见性的view
	 */
	private void changeVisibility(int visibility, View...views) {
		for (View v : views) {
			v.setVisibility(visibility);
		}
	}

	/**
	 * 操作风向
	 */
	private void operationFanDirect() {

		// Only the returned command is sent here; fanDirect itself changes only in test mode or
		// with the next status report.
		String func = MitsubishiUtils.Request.changeFanDirect(fanDirect, m_iv_mitsubishi_aircon_currentFanDirect, idOfFanDirects);

		if (isTest) {
			fanDirect = testChangeFan(fanDirect, MitsubishiUtils.Response.fanDirects);
		}

		Log.e(simpleName + " operationFanDirect() ", "new fan direct is " + func);
		ExecFunc(func);
	}

	/**
	 * 操作风速
	 */
	private void operationFanSpeed() {

		// Follows the same pattern as operationFanDirect, with the fan-speed codes.
		String func = MitsubishiUtils.Request.changeFanSpeed(fanSpeed, m_iv_mitsubishi_aircon_currentFanSpeed, idOfFanSpeeds);

		if (isTest) {
			fanSpeed = testChangeFan(fanSpeed, MitsubishiUtils.Response.fanSpeeds);
		}
		Log.e(simpleName + " operationFanSpeed() ", "new fan speed is " + func);
		ExecFunc(func);
	}

	/**
	 * 用于测试改变风向或风速
	 * @param typeCode
	 * @param types
	 * @return
	 */
	private String testChangeFan(String typeCode, String[] types) {

		Log.e(simpleName, "typeCode = " + typeCode + " , types = " + Arrays.toString(types));

		int position = 0;
		// Picks the code after the current one, and wraps to index 0 at the end or when the code
		// is not found: with {"a","b","c"}, "b" gives "c" and "c" gives "a".
		for (int i = 0; i < types.length; i++) {
			if (types[i].equals(typeCode) && i + 1 < types.length) {
				position = i + 1;
			}
		}
		String s = types[position];
		Log.e(simpleName, "typeCode = " + s + " , position = " + position);
		return s;
	}

	@Override
	public void onPollData(PollData message) {
		Log.e(simpleName, "onPollData() message = " + message);
		// 判断 : 只有当为上传数据的是当前设备时才更新UI
		if (isCurrentDevice(message)) {
			Log.e(simpleName, "onPollData() isCurrentDevice");

			String data = message.getData();
			if (data != null && data.length() > 0) {
				Log.e(simpleName, "onPollData() data = " + data);
				if (isCurrentMachine(data)) { // 确实是当前这款机器上报的数据
					// 取得这台机器上报数据的第三个字节 ,
					// 00表示控制, 其它表示是读取回来的
					String length = data.substring(4, 6);

					Message msg;
					if ("00".equals(length)) {// 设置

						Log.e(simpleName, "onPollData() control this machine");
						msg = mHandler.obtainMessage(MyHandler.TYPE_CALLBACK_SET, data);

					} else {// 读取
						Log.e(simpleName, "onPollData() get status info with this machine");
						msg = mHandler.obtainMessage(MyHandler.TYPE_CALLBACK_GET, data);

					}
					mHandler.sendMessage(msg);
				}
			}
		}
	}

	/**
	 * 判断此条有效信息是来自当前这款机器的
	 * @param data 有效信息
	 * @return true : 就是当前这款机器
	 */
	private boolean isCurrentMachine(String data) {
		// Only the "05" prefix is checked; onPollData drops replies without it.
		boolean isCurrentMachine = data.startsWith("05");
		Log.e(simpleName, "isCurrentMachine = " + isCurrentMachine);
		return isCurrentMachine;
	}

	/**
	 * 10进制整数转16进制字符串
	 * @param int_10 要转换的10进制数
	 * @param byteCount 要转为几个字节的16进制
	 * @return
	 */
	private String int2HexString(int int_10, int byteCount) {
		// Pads at most one zero: with byteCount 1, 5 gives "05" and 171 gives "AB"; a negative
		// value gives eight hex digits.
		String hexString = Integer.toHexString(int_10).toUpperCase();

		// 长度不足时
		if (hexString.length() < (2 * byteCount)) {
			// 将高位补零
			hexString = 0 + hexString;
		}
		return hexString;
	}

	/**
	 * 判断: 如果需要监听的设备有数据上报, 那么就属于当前设备 , 需要刷新 UI
	 * @param message
	 * @return
	 */
	private boolean isCurrentDevice(PollData message) {
		// All three ids must match; ieee, ep and nwk_addr come from initData and sit on the
		// receiver side of each equals.
		boolean isIeee = ieee.equals(message.getIEEE());
		boolean isEp = ep.equals(message.getEP());
		boolean isNwk = nwk_addr.equals(message.getNwkaddr());
		boolean isCurrentDevice = isIeee && isEp && isNwk;

		Log.e(simpleName, "isIeee = " + isIeee + " , isEp = " + isEp + " , isNwk = " + isNwk + " , isCurrentDevice = " + isCurrentDevice);
		return isCurrentDevice;
	}

	/**
	 * Runs one command on the executor thread; it only posts to mHandler, which does every UI
	 * effect.
	 */
	private final class ExecFuncRunnable implements Runnable {
		private String func;

		public ExecFuncRunnable(String func) {
			this.func = func;
		}

		@Override
		public void run() {
			mHandler.sendMessage(mHandler.obtainMessage(MyHandler.TYPE_DIALOG_SHOW, wait));
			Log.e(simpleName, "ExecFuncThread-run()");
			// A null or empty command is not sent.
			if (func != null && !(func.length() == 0)) {
				// The ids are read again from endpoint rather than from the ieee and ep fields.
				Status status = API.ExecEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint),
						relId, func);
				Log.e(simpleName, "ExecFuncThread-run() status is null = " + (status == null));
				// A status of 0 counts as success; a null result or any other status shows the
				// failure toast.
				if (status != null && status.getStatus() == 0) {
					mHandler.sendMessage(mHandler.obtainMessage(MyHandler.TYPE_TOAST_SHOW_BY_ID,
							R.string.dev_mng_doorlock_operate_success));
					Log.e(simpleName, "ExecFuncThread-run() is seccess ");
				} else {
					mHandler.sendMessage(mHandler.obtainMessage(MyHandler.TYPE_TOAST_SHOW_BY_ID,
							R.string.dev_mng_doorlock_operate_fail));
					Log.e(simpleName, "ExecFuncThread-run() is fail ");
				}
				if (status != null) {
					Log.e(simpleName, "ExecFuncThread-run() status.status() = " + status.getStatus());
				}
				// The dialog is dismissed whatever the outcome; a status reply later dismisses it
				// again in the handler.
				mHandler.sendMessage(mHandler.obtainMessage(MyHandler.TYPE_DIALOG_DISMISS, wait));
			}
		}
	}
}
