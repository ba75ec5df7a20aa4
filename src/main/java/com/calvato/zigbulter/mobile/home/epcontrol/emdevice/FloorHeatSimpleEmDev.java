/*
 * Shows and controls one floor-heating unit behind a Zigbee endpoint as a tile with on/off,
 * Auto/Manual and lock buttons, a set-temperature seek bar and a room-temperature readout. Taps
 * and seek-bar releases send numbered function codes through ExecFunc on background threads.
 * Replies come back to the handler, which shows a toast and re-reads the state with code 8. Poll
 * frames are filtered by IEEE, a "ZB:" prefix and channel, then SetModel decodes them into the
 * widgets and caches them. currentModel, onOffState and isManualStatus are shared between the
 * click paths and the frame decoder.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.emdevice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EmDevice;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.PollDatatListener;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.AutoScaleTextView;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class FloorHeatSimpleEmDev extends BaseSimpleEmDevice implements View.OnClickListener,PollDatatListener{
	private Context context;
	private EndPointData endpoint;

	private SeekBar seekBar;
	private TextView tvTitle;
	private AutoScaleTextView tvOnOff, tvAuto, tvLock;
	private TextView tvSetTem, tvCurrTem;
	private String name = "";
	private String modelKey;
	private int currentModel = -1;// 点击Auto\Manual\锁后的模式
	/**
	 * relId and channel stay -1 if the endpoint's devparam cannot be read as an EmDevice; relId
	 * goes into every command and the cache key, and channel is compared with each poll frame's
	 * channel.
	 */
	private int relId = -1;
	private int channel = -1;
	private int onOffState = -1;
	/**
	 * ON and OFF are stored in onOffState, and AUTO, MANUAL and LOCK in currentModel; -1 in either
	 * means nothing is known yet.
	 */
	private int ON = 0;
	private int OFF = 1;
	private int AUTO = 2;
	private int MANUAL = 3;
	private int LOCK = 4;
	private EmDevice dev = null;
	private boolean isManualStatus = false;// 最近一次设置的模式是否为Manual

	public FloorHeatSimpleEmDev(Context context, EndPointData endPoint) {
		super(context, R.layout.square_485_floor_heat, endPoint);
		this.context = context;
		this.endpoint = endPoint;
		initUI();
		setListener();
		initData();
	}
	
	
	private void initUI() {
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvOnOff = (AutoScaleTextView) findViewById(R.id.tvOnOff);
		tvAuto = (AutoScaleTextView) findViewById(R.id.tvAuto);
		tvLock = (AutoScaleTextView) findViewById(R.id.tvLock);
		tvSetTem = (TextView) findViewById(R.id.tvSetTem);
		tvCurrTem = (TextView) findViewById(R.id.tvCurrTem);
		DisplayMetrics dm = Utils.getDisplayMetrics(getContext());
		// The thumb is a square 107/1280 of the screen height, so a 1920-pixel-tall screen gives
		// 160 by 160 pixels.
		Bitmap bmp = Utils.convertResToBm(context,
				R.drawable.v2_level_control_thumb,
				(dm.heightPixels * 107) / 1280, (dm.heightPixels * 107) / 1280);
		Drawable d = new BitmapDrawable(bmp);
		seekBar.setThumb(d);
		seekBar.setThumbOffset(0);
		try {
			dev = (EmDevice) endpoint.getDevparam();
			name = dev.getTypeName();
			relId = dev.getRelId();
			channel = dev.getChannel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initData() {
		tvTitle.setText(name);
		// The cache key combines IEEE, endpoint and relId, so each bus unit keeps its own last frame.
		modelKey = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint) + "_" + relId + "_emDevModel";
		String model = SPUtils.getApplicationStringValue(context,
				modelKey, "");
		// The cached frame paints the tile at once; the state read by code 8 arrives later as poll
		// data, not as that call's result.
		SetModel(model);
		// 读取模式
		ExecFunc("8");
	}

	private void setListener() {
		seekBar.setOnSeekBarChangeListener(new seekBarListener());
		tvAuto.setOnClickListener(this);
		tvOnOff.setOnClickListener(this);
		tvLock.setOnClickListener(this);

		MessageReceiver.addPollDataCallBackListener(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		MessageReceiver.addPollDataCallBackListener(this);
	}

	/**
	 * A view taken off the screen, as when the page builds its tiles anew, leaves the receiver, so
	 * it is not kept; attaching it again registers it again.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		MessageReceiver.removePollDataCallBackListener(this);
	}

	/**
	 * An empty string means nothing is cached, and any other frame must have at least 43
	 * characters or substring throws. Characters 21-23 hold a flag, 23-27 on/off, 27-31 the mode,
	 * 31-35 the set temperature and 39-43 the room temperature. Only frames flagged "00" are
	 * applied and cached.
	 */
	private void SetModel(String data) {
		if (data.equals(""))
			return;
		String flag = "00";
		if (data.substring(21, 23).equals(flag)) {
			if (data.substring(23, 27).equals("0100")) {
				// "0100" means off and "0000" means on; any other value leaves the on/off state as
				// it was.
				SetOnOffBg(OFF);
			} else if (data.substring(23, 27).equals("0000")) {
				SetOnOffBg(ON);
			}

			// The mode is applied after on/off, so in LOCK SetEnableStatus keeps the Auto and lock
			// buttons enabled even when the unit is off.
			if (data.substring(27, 31).equals("0000")) {
				SetModelBg(AUTO);
			} else if (data.substring(27, 31).equals("0100")) {
				SetModelBg(MANUAL);
			} else if (data.substring(27, 31).equals("0300")) {
				SetModelBg(LOCK);
				seekBar.setEnabled(false);
			}
			Log.d("floor", "模式：" + data.substring(27, 31));

			float setTem = byteToFloat(data.substring(31, 35));
			tvSetTem.setText(setTem + "");
			// The listener is removed while the decoded value is set, so onProgressChanged does
			// not run. For example, 22.5 degrees gives progress (22.5 - 5) * 2 = 35.
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setProgress((int) ((setTem - 5) * 2));
			seekBar.setOnSeekBarChangeListener(new seekBarListener());
			Log.d("floor", "设定温度：" + setTem);

			float currTem = byteToFloat(data.substring(39, 43));
			tvCurrTem.setText(String.valueOf(currTem));
			Log.d("floor", "室温：" + currTem);
			SPUtils.setApplicationStringValue(context,
					modelKey, data);
			return;
		}
	}

	private void SetOnOffBg(int model) {
		if (model == ON) {
			onOffState = ON;
			SetEnableStatus(true);
			seekBar.setEnabled(true);
			tvOnOff.setText(R.string.onoffoutput_on);
			tvOnOff.setBackgroundResource(R.drawable.dev_mng_485_up);
		} else if (model == OFF) {
			tvOnOff.setText(R.string.onoffoutput_off);
			onOffState = OFF;
			SetEnableStatus(false);
			seekBar.setEnabled(false);
			tvOnOff.setBackgroundResource(R.drawable.dev_mng_485_down);
		}

	}

	/**
	 * While LOCK is current, both buttons stay enabled whatever flag says, so the Auto button can
	 * still take the tile out of lock.
	 */
	private void SetEnableStatus(boolean flag) {
		if(currentModel == LOCK){
			tvAuto.setEnabled(true);
			tvLock.setEnabled(true);
		} else {

			tvAuto.setEnabled(flag);
			tvLock.setEnabled(flag);
		}
	}

	private void SetModelBg(int model) {
		// Both backgrounds are reset first so only the chosen mode shows pressed; an unknown value
		// only resets them and keeps currentModel.
		tvAuto.setBackgroundResource(R.drawable.dev_mng_485_up);
		tvLock.setBackgroundResource(R.drawable.dev_mng_485_up);
		if (model == AUTO) {
			currentModel = AUTO;
			isManualStatus = false;
			SetEnableStatus(true);
			tvAuto.setText(R.string.adv_485_square_auto);
			tvAuto.setBackgroundResource(R.drawable.dev_mng_485_down);
			
		} else if (model == MANUAL) {
			currentModel = MANUAL;
			isManualStatus = true;
			tvAuto.setText(R.string.adv_485_square_manual);
			SetEnableStatus(true);
			tvAuto.setBackgroundResource(R.drawable.dev_mng_485_down);
		} else if (model == LOCK) {
			currentModel = LOCK;
			SetEnableStatus(false);
			tvLock.setBackgroundResource(R.drawable.dev_mng_485_down);
		}
		Log.d("floor", "current: " + model);
	}

	/**
	 * The first pair goes through Utils.hexStr2Int as the low part, and the second is read with
	 * Integer.parseInt and shifted up eight bits. The sum is then divided by ten, so a second pair
	 * "01" gives (256 + low) / 10. If Integer.parseInt throws, the exception is swallowed and 0.0
	 * is returned.
	 */
	private float byteToFloat(String data) {
		float value = 0f;
		String str1 = data.substring(0, 2);
		String str2 = data.substring(2, 4);
		try {
			value = Integer.parseInt(str2) << 8;
			value = value + Utils.hexStr2Int(str1);
		} catch (Exception e) {
		}
		return value / 10;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvAuto:
			if (currentModel == AUTO) {// 当前为Auto,发送Manual命令5
				ExecFunc("5");
				SetModelBg(MANUAL);
			} else if (currentModel == MANUAL) {// 当前为Manual,发送Auto命令6
				ExecFunc("6");
				SetModelBg(AUTO);
			} else {// 当前为free 或lock 状态
				if (isManualStatus) {
					ExecFunc("5");
					SetModelBg(MANUAL);
				} else {
					ExecFunc("6");
					SetModelBg(AUTO);
				}
			}
			break;
		case R.id.tvOnOff:
			// Any state other than ON sends code 1, including -1 before the first frame.
			if (onOffState == ON) {
				ExecFunc("2");
				SetOnOffBg(OFF);
			} else {
				ExecFunc("1");
				SetOnOffBg(ON);
			}

			break;
		case R.id.tvLock:
			// Tapping lock while locked does nothing; leaving lock goes through the Auto button,
			// which picks Manual or Auto from isManualStatus.
			if (currentModel != LOCK) {
				ExecFunc("7");
				SetModelBg(LOCK);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 执行设备功能指令：1开、2关、5手动、6自动、7锁定、8读取模式，其余为设定温度
	 */
	private void ExecFunc(final String func) {
		// Each call gets its own thread, so replies can arrive in any order. Code 8's Status is
		// dropped. Codes 1, 2, 5, 6 and 7 post what 0, and all other codes, which are the
		// temperature codes, post what 2.
		new Thread() {
			@Override
			public void run() {
				Status status = API.ExecEmDeviceFunc(Utils.getIEEE(endpoint),
						Utils.getEP(endpoint), relId, func);
				if (func.equals("8")) {
					// 读取模式的结果由轮询数据返回
				} else if (func.equals("1") || // on
						func.equals("2") || // off
						func.equals("5") || // manual
						func.equals("6") || // auto
						func.equals("7")) { // lock
					Message msg = handler.obtainMessage();
					msg.what = 0;
					msg.obj = status;
					handler.sendMessage(msg);
				}else{
					Message msg = handler.obtainMessage();
					msg.what = 2;
					msg.obj = status;
					handler.sendMessage(msg);
				}
			}
		}.start();
	}

	/**
	 * 写入设定温度指令.0.00-0.50-1.00-1.50……
	 */
	private void WriteCommandTem(float value) {
		// The code is 1000 plus the half-degree steps above 5; 22.5 gives (22.5 - 5) / 0.5 + 1000
		// = 1035. Such codes never equal a button code, so ExecFunc reports them with what 2.
		int write = (int) ((value - 5.00) / 0.5 + 1000.0);
		ExecFunc(write + "");
		Log.d("floor", "写入数据： " + write);
	}
	@Override
	public void onPollData(PollData message) {
		// An accepted frame is posted to the handler, so SetModel updates the views on the
		// handler's thread.
		if(message.getIEEE().equals(Utils.getIEEE(endpoint))){
			if(message.getData().startsWith("ZB:")){
				Log.d("floor", "data: " +  message.getData());
				if(channel == getChannel(message.getData())) {
					Message msg = handler.obtainMessage();
					msg.obj = message;
					msg.what = 1;
					handler.sendMessage(msg);
				}
			}			
		}
	}

	private int getChannel(String data) {
		int channel = 0;
		// Only "00" to "06" are recognised, and any other value gives 0, so such a frame is
		// accepted by a unit whose channel is 0.
		String str = data.substring(19, 21);
		if (str.equals("00")) {
			channel = 0;
		} else if (str.equals("01")) {
			channel = 1;
		} else if (str.equals("02")) {
			channel = 2;
		} else if (str.equals("03")) {
			channel = 3;
		} else if (str.equals("04")) {
			channel = 4;
		} else if (str.equals("05")) {
			channel = 5;
		} else if (str.equals("06")) {
			channel = 6;
		}
		Log.d("floor", "channel:" + str);
		return channel;
	}
	private class seekBarListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Progress p shows as 5 + 0.5p degrees, so progress 35 shows 22.5.
			tvSetTem.setText((5.0F + (0.5F * progress)) + "");
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			tvSetTem.setText((5.0F + (0.5F * seekBar.getProgress())) + "");
			// Outside Manual, the unit first gets code 5. The sleep runs on the thread delivering
			// the touch and holds the temperature command back half a second after the Manual
			// command's thread starts.
			if (currentModel != MANUAL) {
				try {
					ExecFunc("5");// 设定温度操作之前,先发送Manual指令
					SetModelBg(MANUAL);// 更新界面Manual按钮背景
					Thread.sleep(500);
				} catch (Exception e) {
				}
			}
			WriteCommandTem(5.0F + (0.5F * seekBar.getProgress()));
		}
	}

	// 处理指令执行结果和轮询数据
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what 0 is a button command's reply, what 1 is a matching poll frame, and what 2 is a
			// temperature reply that only triggers a re-read. The field is initialised before the
			// constructor body runs, so initData's code 8 already finds it.
			switch (msg.what) {
			case 0: {
				Status status = (Status) msg.obj;
				// A null Status counts as failure; status 0 is the only success.
				if (status == null || status.getStatus() != 0) {
					Toast.makeText(context,
							R.string.dev_mng_doorlock_operate_fail,
							Toast.LENGTH_SHORT).show();
				} else {
					ExecFunc("8");// 读取模式
					Toast.makeText(context,
							R.string.dev_mng_doorlock_operate_success,
							Toast.LENGTH_SHORT).show();
				}

			}
				break;
			case 1: {
				PollData model = (PollData) msg.obj;
				SetModel(model.getData());
			}
				break;
			case 2: {
				Status status = (Status) msg.obj;
				if(status != null && status.getStatus() == 0){
					ExecFunc("8");
				}
				break;
			}
			default:
				break;
			}
		}

	};
	
}
