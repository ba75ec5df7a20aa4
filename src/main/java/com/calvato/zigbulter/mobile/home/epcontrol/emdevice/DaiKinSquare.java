/*
 * Builds a home-screen control tile for one indoor air-conditioner unit behind a serial-port
 * gateway endpoint, and keeps the tile in step with the unit. Taps on the power, mode and
 * temperature buttons build command strings with DaiKinUtils and send them from an ExecAsyncTask.
 * A waiting dialog blocks further taps until a reply comes back. Replies arrive through
 * onPollData, which sorts them by type. State and feature replies go to MyHandler, which caches
 * them in shared preferences and redraws the tile. Operation acknowledgements go to
 * OperationHandler, which shows a success or failure toast.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.emdevice;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DaiKinSendRawMessage;
import com.calvato.zigbulter.common.func.model.EmDevice;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.PollDatatListener;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinRequest;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinTools;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinUtils;
import com.calvato.zigbulter.mobile.component.AutoScaleTextView;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

public class DaiKinSquare extends BaseSimpleEmDevice implements View.OnClickListener, PollDatatListener {
	private AutoScaleTextView	tvSwitch, tvMode, tvTemUp, tvTemDown;

	/**
	 * Indexed directly by currentMode for modes 0 to 3, while mode 7 is shown with the last entry,
	 * index 4.
	 */
	private String[]			modes		= new String[] {
			"送风",
			"制热",
			"制冷",
			"自动",
			"除湿"
											};

	private DaiKinSendRawMessage sendMessage;
	/**
	 * These are compared with windGrade in setWindVolume; they are public and not final, so any
	 * caller can change the grade that a branch matches.
	 */
	public static int			GRADE_1		= 1;
	public static int			GRADE_2		= 2;
	public static int			GRADE_3		= 3;
	public static int			GRADE_4		= 4;
	public static int			GRADE_5		= 5;

	private TextView			tvTitle;
	private int					currentVolume;
	/**
	 * Holds 0 to 3 or 7; any other value parsed from state data would make modes[currentMode] go
	 * out of bounds.
	 */
	private int					currentMode;
	private int					currentDirection;
	private float				currentTemp;
	/**
	 * Stays 0 until a function reply reports wind volume support, and 0 matches no grade branch in
	 * setWindVolume.
	 */
	private int					windGrade;

	/**
	 * Filled from the function reply; until then all four are 0.0f, so in modes 1 and 2 the up
	 * button cannot step and the down button cannot step unless the current temperature is above
	 * 0.
	 */
	private float				coolMaxTemp;
	private float				coolMinTemp;
	private float				heatMaxTemp;
	private float				heatMinTemp;

	private TextView			tvDaikinTem;
	/**
	 * Preference key for the last state reply, built in initData as the endpoint's data key plus
	 * "_" plus indoor_ID; funKey is built the same way for the function reply.
	 */
	private String				tempKey;
	private EmDevice dev = null;
	private int relId;
	private String indoor_ID;
	private WaitingDialog		waitDialog;

	private String				funKey;
	private ImageView			ivDaikinVolume, ivDaikinDirection;
	/**
	 * Indexed by the level that setWindVolume derives, 0 to 5; entries 0 and 1 share the same
	 * image, so level 0 still shows the lowest icon.
	 */
	private int[]				windVolumes	= new int[] {
			R.drawable.emdev_aircon_level1,
			R.drawable.emdev_aircon_level1,
			R.drawable.emdev_aircon_level2,
			R.drawable.emdev_aircon_level3,
			R.drawable.emdev_aircon_level4,
			R.drawable.emdev_aircon_level5
											};

	/**
	 * Indexed by the raw direction code from state data, so only codes 0 to 7 are accepted; codes
	 * 4 to 6 share one image and 7 shows the auto-wind icon.
	 */
	private int[]				windDirections	= new int[] {
			R.drawable.daikin_direction_1,
			R.drawable.daikin_direction_2,
			R.drawable.daikin_direction_3,
			R.drawable.daikin_direction_4,
			R.drawable.daikin_direction_5,
			R.drawable.daikin_direction_5,
			R.drawable.daikin_direction_5,
			R.drawable.adv_ir_ac_auto_wind
											};

	/**
	 * Starts true and is flipped in onClick before the device confirms; the next state reply sets
	 * it to what the unit reports.
	 */
	private boolean				isRunState	= true;
	private ExecAsyncTask		exec;
	private Handler				mHandler	= new MyHandler(this);

	/**
	 * Holds the tile through a WeakReference so that queued messages do not keep a discarded tile
	 * alive. what 1 carries indoor state data and what 2 carries supported-function data.
	 */
	private static final class MyHandler extends Handler {

		private final WeakReference<DaiKinSquare>	mSquare;

		public MyHandler(DaiKinSquare homeActivity) {
			mSquare = new WeakReference<DaiKinSquare>(homeActivity);
		}

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			if (mSquare != null) {
				DaiKinSquare square = mSquare.get();

				if (square != null) {

					// The dialog is dismissed for every message, including the empty cached
					// strings that initData posts when nothing was saved yet.
					square.waitDialog.dismiss();
					String data = (String) msg.obj;
					if (data == null || TextUtils.isEmpty(data)) {
						return;
					}
					switch (msg.what) {
						case 1:
							SPUtils.setApplicationStringValue(square.context, square.tempKey, data);
							square.currentMode = DaiKinUtils.getOperationMode(data);
							if (square.currentMode == 7) {
								square.tvMode.setText(square.modes[4]);
							} else {
								square.tvMode.setText(square.modes[square.currentMode]);
							}

							square.currentVolume = DaiKinUtils.getWindVolume(data);
							// This uses whatever windGrade the last function message left; if none
							// has been handled yet it is 0 and the volume icon falls back to index
							// 0.
							square.setWindVolume(square.currentVolume, square.windGrade);

							square.currentDirection = DaiKinUtils.getWindDirection(data);
							square.setWindDirectionIcon(square.currentDirection);

							square.currentTemp = DaiKinUtils.getSettingTemperature(data);
							square.tvDaikinTem.setText(String.valueOf(square.currentTemp));
							DaiKinUtils.getIndoorTemperature(data);
							square.isRunState = DaiKinUtils.isIndoorMachineRun(data);
							square.setStateBg(square.isRunState);
							// The switch label is only updated here, from device data, and never
							// in onClick.
							if (square.isRunState) {
								square.tvSwitch.setText(R.string.onoffoutput_on);
							} else {
								square.tvSwitch.setText(R.string.onoffoutput_off);
							}
							break;
						case 2:
							SPUtils.setApplicationStringValue(square.context, square.funKey, data);
							DaiKinUtils.getModeSupport(data);
							DaiKinUtils.isSupportWindDirectionSetting(data);
							boolean isVolumeSupport = DaiKinUtils.isSupportWindVolumeSetting(data);
							// When the unit does not support volume setting, the previous
							// windGrade is kept.
							if (isVolumeSupport) {
								square.windGrade = DaiKinUtils.getWindGrade(data);
							}

							// Index 0 is the minimum and index 1 the maximum, for both the cool
							// and heat ranges.
							float[] CoolRange = DaiKinUtils.getCoolRange(data);
							square.coolMinTemp = CoolRange[0];
							square.coolMaxTemp = CoolRange[1];

							float[]HeatRange = DaiKinUtils.getHeatingRange(data);
							square.heatMinTemp = HeatRange[0];
							square.heatMaxTemp = HeatRange[1];
							// Once the feature set is known, the current state is queried; its
							// reply returns through onPollData as a what 1 message.
							String indoorStateCmd = DaiKinUtils.StateOfAnIndoorMachineCmd(square.endpoint, square.indoor_ID);

							ExecAsyncTask asyncTAsk = square.new ExecAsyncTask();
							asyncTAsk.execute(indoorStateCmd);
							break;
					}

				}
			}

		}

	};

	/**
	 * Sends one command string through the shared sendMessage, whose address fields were set in
	 * initData. The dialog is dismissed here only on failure; on success it stays until a reply
	 * reaches one of the handlers.
	 */
	private class ExecAsyncTask extends AsyncTask<String, Void, com.calvato.zigbulter.common.func.model.Status> {

		@Override
		protected com.calvato.zigbulter.common.func.model.Status doInBackground(String... arg0) {
			// The same sendMessage instance is reused for every task, with only its data replaced
			// before each send.
			sendMessage.setData(arg0[0]);
			com.calvato.zigbulter.common.func.model.Status status = API.DaiKinSendRawMessageToComPort(sendMessage);
			return status;
		}

		@Override
		protected void onPostExecute(com.calvato.zigbulter.common.func.model.Status result) {

			super.onPostExecute(result);

			// A null result and any non-zero status are both treated as failure.
			if (result != null) {
				if (result.getStatus() != 0) {
					Utils.showToastContent(getContext(), R.string.dev_mng_doorlock_operate_fail);
					waitDialog.dismiss();
				}
			}else{
				Utils.showToastContent(getContext(), R.string.dev_mng_doorlock_operate_fail);
				waitDialog.dismiss();
			}

		}
	};

	private EndPointData endpoint;

	/**
	 * initUI must run first because setListener and initData use the views, and initData must
	 * create sendMessage before any command is sent.
	 */
	public DaiKinSquare(Context context, EndPointData endpoint) {
		super(context, R.layout.square_485_air_con, endpoint);
		super.context = context;
		this.endpoint = endpoint;
		initUI();
		setListener();
		initData();

	}

	private void initUI() {
		ivDaikinVolume = ((ImageView) findViewById(R.id.ivDaikinVolume));
		ivDaikinDirection = ((ImageView) findViewById(R.id.ivDaikinDirection));
		tvDaikinTem = ((TextView) findViewById(R.id.tvDaikinTem));
		tvSwitch = (AutoScaleTextView) findViewById(R.id.tvSwitch);
		tvMode = (AutoScaleTextView) findViewById(R.id.tvMode);
		tvTemUp = (AutoScaleTextView) findViewById(R.id.tvTemUp);
		tvTemDown = (AutoScaleTextView) findViewById(R.id.tvTemDown);
		tvTitle = ((TextView) findViewById(R.id.tvTitle));
		waitDialog = new WaitingDialog(super.context);
	}

	private void setListener() {
		tvSwitch.setOnClickListener(this);
		tvMode.setOnClickListener(this);
		tvTemUp.setOnClickListener(this);
		tvTemDown.setOnClickListener(this);
		// After this, gateway poll data for every device reaches onPollData, which drops data that
		// is not for this endpoint.
		MessageReceiver.addPollDataCallBackListener(this);
	}

	private void initData() {
	try {
		// If devparam is not an EmDevice, the exception is only printed: relId stays 0, indoor_ID
		// is built from 0 and the title is left unset.
		dev = (EmDevice) endpoint.getDevparam();
		String  title= dev.getTypeName();
		relId = dev.getRelId();
		tvTitle.setText(title);
	} catch (Exception e) {
		e.printStackTrace();
	}
		indoor_ID = DaiKinTools.intTohexString(relId);
		sendMessage = new DaiKinSendRawMessage();
		sendMessage.setNwk_addr(Utils.getNwkAddress(endpoint));
		sendMessage.setEp(Utils.getEP(endpoint));
		// Both keys include indoor_ID, so several indoor units on one endpoint cache their data
		// separately.
		funKey = 	new StringBuilder(String.valueOf(SpKey.DaiKinSupport.getKey(endpoint)))
		.append("_").append(indoor_ID).toString();
		String funcData = SPUtils.getApplicationStringValue(getContext(), funKey, "");
		tempKey = new StringBuilder(String.valueOf(SpKey.DaiKinData.getKey(endpoint)))
		.append("_").append(indoor_ID).toString();
		String tempData = SPUtils.getApplicationStringValue(getContext(), tempKey, "");
		String functionCmd = DaiKinUtils.SpecifyIndoorUnitFunctionCmd(endpoint, indoor_ID);

		// The live function query is sent first, and the cached function data is then shown at
		// once, so the tile is filled before the reply arrives.
		ExecAsyncTask asyncTAsk2 = new ExecAsyncTask();
		asyncTAsk2.execute(functionCmd);
		Message msg = mHandler.obtainMessage();
		msg.what = 2;
		msg.obj = funcData;
		mHandler.sendMessage(msg);
		// The cached state message is delivered 2 seconds later, so it is handled well after the
		// cached function data.
		Message msg1 = mHandler.obtainMessage();
		msg1.what = 1;
		msg1.obj = tempData;
		mHandler.sendMessageDelayed(msg1, 2000);
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for direction codes outside 0 to 7.
	 */
	public void setWindDirectionIcon(int direction) {
		ivDaikinDirection.setBackgroundResource(windDirections[direction]);
	}

	/**
	 * Maps the raw volume to an icon level according to how many steps the unit supports. For
	 * example, grade 3 with volume 3 gives level 2 and the level2 image, grade 5 with volume 4
	 * gives level 4, and grade 1 with volume 1 gives -1, which hides the icon. Grade 4 or 0
	 * matches no branch, so the level stays 0.
	 */
	public void setWindVolume(int volume, int windGrade) {
		int currentVolume = 0;
		if (windGrade == GRADE_1) {
			if (volume == 5){
				currentVolume = 3;
			}else{
				currentVolume = -1;
			}
		} else if (windGrade == GRADE_2) {
			if (volume == 1){
				currentVolume = 1;
			}else if (volume == 5) {
				currentVolume = 3;
			}else{
				currentVolume = -1;
			}
		} else if (windGrade == GRADE_3) {
			if (volume == 1){
				currentVolume = 1;
			}else if (volume == 3){
				currentVolume = 2;
			}else if (volume == 5){
				currentVolume = 3;
			}else{
				currentVolume = -1;
			}
		} else if (windGrade == GRADE_5) {
			if (volume <= 5 && volume >= 1) {
				currentVolume = volume;
			} else {
				currentVolume = -1;
			}
		}
		if (currentVolume == -1) {

			ivDaikinVolume.setVisibility(View.INVISIBLE);

		} else{
			ivDaikinVolume.setVisibility(View.VISIBLE);
			ivDaikinVolume.setBackgroundResource(windVolumes[currentVolume]);
		}

	}

	@Override
	public void onClick(View arg0) {

		int vid = arg0.getId();

		// While a command is waiting for its reply, all taps are ignored.
		if(waitDialog.isShowing()){
			return;
		}

		switch (vid) {
			case R.id.tvSwitch:
				// The run state is flipped and the buttons are greyed before the command is sent;
				// the run and stop commands both carry the current volume and direction codes.
				isRunState = !isRunState;
				setStateBg(isRunState);

				String stateCmds;
				if (isRunState) {
					stateCmds = DaiKinUtils.DaiKinRunCmd(
						endpoint, indoor_ID,
						DaiKinUtils.getCurrentWindVolumeCmd(currentVolume),
						DaiKinUtils.getCurrentWindDirectionCmd(currentDirection));

				} else {
					stateCmds = DaiKinUtils.DaiKinStopCmd(
						endpoint, indoor_ID,
						DaiKinUtils.getCurrentWindVolumeCmd(currentVolume),
						DaiKinUtils.getCurrentWindDirectionCmd(currentDirection));

				}
				ExecFunc(stateCmds);
				break;

			case R.id.tvMode:
				String modedata;
				// Cycles 0, 1, 2, 3, 7, then back to 0: from 3 the step gives 4, which is raised
				// to 7, and from 7 it wraps to 0.
				currentMode = currentMode == 7 ? 0 : currentMode + 1;
				if (currentMode > 3) {
					currentMode = 7;
				}
				if (currentMode == 0) {
					modedata = DaiKinUtils.OperationModeCmd(endpoint, indoor_ID,
						DaiKinRequest.WIND);
				} else if (currentMode == 1) {
					modedata = DaiKinUtils.OperationModeCmd(endpoint, indoor_ID,
						DaiKinRequest.HEATING);
				} else if (currentMode == 2) {
					modedata = DaiKinUtils.OperationModeCmd(endpoint, indoor_ID,
						DaiKinRequest.COOLING);
				} else if (currentMode == 3) {
					modedata = DaiKinUtils.OperationModeCmd(endpoint, indoor_ID,
						DaiKinRequest.AUTO);
				} else {
					modedata = DaiKinUtils.OperationModeCmd(endpoint, indoor_ID,
						DaiKinRequest.DEHUM);
				}
				if (currentMode == 7) {
					tvMode.setText(modes[4]);
				} else {
					// Temperature buttons are enabled only for modes 1 and 2, the only modes whose
					// temperature limits are known.
					if (currentMode == 1 || currentMode == 2) {
						tvTemUp.setEnabled(true);
						tvTemDown.setEnabled(true);
						tvTemUp.setBackgroundResource(R.drawable.daikin_mode_control_up);
						tvTemDown.setBackgroundResource(R.drawable.daikin_mode_control_up);
					} else {
						tvTemUp.setEnabled(false);
						tvTemDown.setEnabled(false);
						tvTemUp.setBackgroundResource(R.drawable.daikin_mode_control_grade);
						tvTemDown.setBackgroundResource(R.drawable.daikin_mode_control_grade);
					}
					tvMode.setText(modes[currentMode]);
				}

				ExecFunc(modedata);
				break;

			case R.id.tvTemUp:

				float max;
				// In any other mode the click returns before the dialog is shown, so nothing is
				// sent.
				if(currentMode ==1){
					max = heatMaxTemp;
				}else if(currentMode ==2){
					max = coolMaxTemp;
				}else{
					return;
				}
				// At or above the limit, the temperature is left unchanged but is still sent and
				// shown again.
				if(currentTemp < max){
					currentTemp = Utils.getFiveAcceptValue(currentTemp + 0.1f, 1);
				}

				String tempData = DaiKinUtils.SetTemperatureCmd(endpoint, indoor_ID, currentTemp);
				ExecFunc(tempData);
				tvDaikinTem.setText(String.valueOf(Utils.getFiveAcceptValue(currentTemp,1)));
				break;
			case R.id.tvTemDown:

				float min ;
				float max1;
				if(currentMode ==1){
					max1 = heatMaxTemp;
					min = heatMinTemp;
				}else if(currentMode ==2){
					max1 = coolMaxTemp;
					min = coolMinTemp;
				}else{
					return;
				}
				// This mirrors the up button, but with the lower limit; max1 is assigned and not
				// read.
				if(currentTemp > min){
					currentTemp = Utils.getFiveAcceptValue(currentTemp - 0.1f, 1);
				}
				String tempdown = DaiKinUtils.SetTemperatureCmd(endpoint, indoor_ID, currentTemp);
				ExecFunc(tempdown);
				tvDaikinTem.setText(String.valueOf(Utils.getFiveAcceptValue(currentTemp,1)));
				break;

		}
		// This is reached by every handled click that did not return early, so each sent command
		// shows the dialog until a reply or a failed send.
		waitDialog.show();
	}

	/**
	 * tvSwitch is never disabled, so the unit can be turned back on from the off state.
	 */
	private void setStateBg(boolean isRunState) {
		if (isRunState) {
			tvMode.setEnabled(true);
			tvTemUp.setEnabled(true);
			tvTemDown.setEnabled(true);
			tvSwitch.setBackgroundResource(R.drawable.daikin_mode_control_up);
			tvMode.setBackgroundResource(R.drawable.daikin_mode_control_up);
			tvTemUp.setBackgroundResource(R.drawable.daikin_mode_control_up);
			tvTemDown.setBackgroundResource(R.drawable.daikin_mode_control_up);
		} else {
			tvMode.setEnabled(false);
			tvTemUp.setEnabled(false);
			tvTemDown.setEnabled(false);
			tvSwitch.setBackgroundResource(R.drawable.daikin_mode_control_grade);
			tvMode.setBackgroundResource(R.drawable.daikin_mode_control_grade);
			tvTemUp.setBackgroundResource(R.drawable.daikin_mode_control_grade);
			tvTemDown.setBackgroundResource(R.drawable.daikin_mode_control_grade);
		}
	}

	/**
	 * A new task is made for each command because an AsyncTask can run only once.
	 */
	private void ExecFunc(String fun) {
		exec = new ExecAsyncTask();
		exec.execute(fun);
	}

	private Handler operationHandler = new OperationHandler(this);

	/**
	 * Turns an operation acknowledgement into a toast. msg.what picks the label: 1 power, 2 mode,
	 * 3 temperature, 4 wind direction, 5 wind volume. Success is read from the reply data itself.
	 */
	private static final class OperationHandler extends Handler {

		private final WeakReference<DaiKinSquare>	mSquare;

		public OperationHandler(DaiKinSquare homeActivity) {
			mSquare = new WeakReference<DaiKinSquare>(homeActivity);
		}

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			if (mSquare != null) {
				DaiKinSquare square = mSquare.get();

				if (square != null) {
					square.waitDialog.dismiss();
					String data = (String) msg.obj;
					if (data == null || TextUtils.isEmpty(data)) {
						return;
					}
					// An unknown what still shows a toast, with an empty action label.
					boolean isSuccess = DaiKinUtils.isOperateSuccess(data);
					String action = "";
					Resources resources = square.getResources();

					switch (msg.what) {
						case 1:
							action = resources.getString(R.string.doorlock_tab_open);
							break;
						case 2:

							action = resources.getString(R.string.adv_ir_ac_mode);
							break;
						case 3:
							action = resources.getString(R.string.dev_mng_tem);
							break;
						case 4:
							action = resources.getString(R.string.daikin_wind_direct);
							break;
						case 5:
							action = resources.getString(R.string.adv_ir_ac_wind);
							break;

						default:
							break;
					}

					Utils.showOperationToast(square.context, action, isSuccess);

				}
			}
		}

	}

	@Override
	public void onPollData(PollData message) {

		// Poll data for other devices, or for another endpoint on the same device, is ignored.
		if(!message.getIEEE().equals(Utils.getIEEE(endpoint)) || !message.getEP().equals(Utils.getEP(endpoint))){
            return;
		}
		String data = message.getData();

		if (data == null || TextUtils.isEmpty(data)) {
			return;
		}

		// The type checks are tried in order and the first match wins. Matching data is handed to
		// a handler instead of touching views here. Data that matches no type is dropped without a
		// toast, so the dialog stays until another reply arrives.
		if (DaiKinUtils.isIndoorMachineDataCallBackType(data, indoor_ID)) {
			Message msg = mHandler.obtainMessage();
			msg.what = 1;
			msg.obj = data;
			mHandler.sendMessage(msg);
			Log.d(DaiKinUtils.LOG_TAG, "控制页室内机数据返回" + data);
		} else if (DaiKinUtils.isSpecifyIndoorUnitFunctionCallBackType(data,indoor_ID)) {
			Message msg = mHandler.obtainMessage();
			msg.what = 2;
			msg.obj = data;
			mHandler.sendMessage(msg);
			Log.d(DaiKinUtils.LOG_TAG, "控制页支持功能数据返回" + data);
		} else if (DaiKinUtils.isRunStopCallBackType(data, indoor_ID)) {
			// 开关
			Message msg = operationHandler.obtainMessage();
			msg.what = 1;
			msg.obj = data;
			operationHandler.sendMessage(msg);
			Log.d(DaiKinUtils.LOG_TAG, "开关操作返回" + data);
		} else if (DaiKinUtils.isOperationModeCallBackType(data, indoor_ID)) {
			// 模式
			Message msg = operationHandler.obtainMessage();
			msg.what = 2;
			msg.obj = data;
			operationHandler.sendMessage(msg);
			Log.d(DaiKinUtils.LOG_TAG, "模式操作返回" + data);
		} else if (DaiKinUtils.isTemperatureSettingCallBackType(data, indoor_ID)) {
			// 温度
			Message msg = operationHandler.obtainMessage();
			msg.what = 3;
			msg.obj = data;
			operationHandler.sendMessage(msg);
			Log.d(DaiKinUtils.LOG_TAG, "温度操作返回" + data);
		} else if (DaiKinUtils.isWindDirectionCallBackType(data, indoor_ID)) {
			// 风向
			Message msg = operationHandler.obtainMessage();
			msg.what = 4;
			msg.obj = data;
			operationHandler.sendMessage(msg);
			Log.d(DaiKinUtils.LOG_TAG, "风向操作返回" + data);
		}
	}

}
