/*
 * Shows and edits one thermostat endpoint: its on/off state, fan mode, and target temperature on a
 * circular seek bar, plus the current temperature and humidity with a Celsius/Fahrenheit toggle.
 * The endpoint arrives as JSON in the "endpoint" intent extra. Last-known values are read from
 * SPUtils under per-endpoint keys so the screen fills at once, then worker threads ask the device
 * for fresh values. Device replies reach OnThermostatBack and onChange, which pass them to
 * custHandler. Its cases call the set* methods, which update the views and write each value back
 * to SPUtils. User taps update the views first and then send the command on a new thread.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnThermostatListener;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.ThermostatCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.ThermostatCallbackType;
import com.calvato.zigbulter.common.utils.JSonUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.devices.set.ChangeDeviceNameView;
import com.calvato.zigbulter.mobile.component.CircularSeekBar;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

/**
 * Registers itself with MessageReceiver in setListener and unregisters in onDestroy, so it gets
 * thermostat and attribute callbacks only between those two points.
 */
public class ThermostatSettingActivity extends AdvBaseActivity implements View.OnClickListener,
		HeadView.OnLeftViewClickListener, OnZBAttributeChangeListener, OnThermostatListener,
		CircularSeekBar.OnCircularSeekBarChangeListener {
	private TextView tvDivider = null;
	// 缓存的端点数据
	private EndPointData endpoint = null;

	private LinearLayout lLayoutContent = null;// 用于在不同界面中添加一个分隔条

	private ImageView ivUnitChange = null;

	private ChangeDeviceNameView cdnv;
	private HeadView hvHead;
	private TextView tvOn;
	private TextView tvOff;
	private TextView tvAuto;
	private TextView tvLow;
	private TextView tvMiddle;
	private TextView tvHigh;
	private TextView tvTem;
	private TextView tvHum;
	private TextView tvTemChar;
	private LinearLayout llBind;

	private CircularSeekBar circle;
	private TextView tvCirTem;
	private TextView tvStartVale;
	private TextView tvEndVale;

	/**
	 * Raw strings as last received or restored, with temperatures in Celsius; they are kept so a
	 * unit toggle can redraw without asking the device again.
	 */
	private String tem;
	private String hum;
	private String setTemp;

	/**
	 * Local on/off codes used by setStatusBg and SPUtils. They differ from the 0x01/0x00 values
	 * exchanged with the device, which onClick and custHandler translate.
	 */
	public static final int OPEN = -1;
	public static final int CLOSE = -2;

	/**
	 * Fan mode values, sent unchanged to the device and stored in SPUtils; OFF is shown by
	 * highlighting the auto button.
	 */
	public static final int OFF = 0x00;
	public static final int LOW = 0x01;
	public static final int MEDIUM = 0x02;
	public static final int HIGH = 0x03;

	/**
	 * True shows Celsius and false shows Fahrenheit. oldisCT holds the value last saved, so
	 * runSave writes only when the two differ.
	 */
	private boolean isCT = true;

	private boolean oldisCT = true;

	/**
	 * Target range in Celsius. The seek bar works in half-degree steps over it, so the bar max is
	 * (35 − 10) × 2 = 50.
	 */
	private float startValue = 10;
	private float endValue = 35;

	/**
	 * Seek bar gradient colours, read once in initUI; gray is used for the whole bar and pointer
	 * when the thermostat is off.
	 */
	private int pink;
	private int blue;
	private int gray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_themostat_setting);
		// Order matters: initData calls set* methods that touch views found in initUI, and
		// setListener registers with MessageReceiver before initData sends its refresh requests.
		initUI();
		setListener();
		initData();
	}

	private void initUI() {
		hvHead = (HeadView) findViewById(R.id.hvHead);
		tvOn = (TextView) findViewById(R.id.tvOn);
		tvOff = (TextView) findViewById(R.id.tvOff);

		tvAuto = (TextView) findViewById(R.id.tv_auto);
		tvLow = (TextView) findViewById(R.id.tv_low);
		tvMiddle = (TextView) findViewById(R.id.tv_middle);
		tvHigh = (TextView) findViewById(R.id.tv_high);

		tvTem = (TextView) findViewById(R.id.tvTem);
		tvHum = (TextView) findViewById(R.id.tvHum);
		tvTemChar = (TextView) findViewById(R.id.tvTemChar);
		ivUnitChange = (ImageView) findViewById(R.id.ivUnitChange);
		llBind = (LinearLayout) findViewById(R.id.llBind);
		lLayoutContent = (LinearLayout) this.findViewById(R.id.lLayoutContent);

		circle = (CircularSeekBar) findViewById(R.id.circle);
		circle.setMax((endValue - startValue) * 2);// 这里与真实的值的范围对应,如果与10--35度对应,的话就是25*2

		tvCirTem = (TextView) findViewById(R.id.tvCirTem);
		tvStartVale = (TextView) findViewById(R.id.tvStartVale);
		tvEndVale = (TextView) findViewById(R.id.tvEndVale);

		pink = getResources().getColor(R.color.pink);
		blue = getResources().getColor(R.color.dark_blue);
		gray = getResources().getColor(R.color.divide_line_color);
	}

	private void setListener() {
		tvOn.setOnClickListener(this);
		tvOff.setOnClickListener(this);
		tvAuto.setOnClickListener(this);
		tvLow.setOnClickListener(this);
		tvMiddle.setOnClickListener(this);
		tvHigh.setOnClickListener(this);
		llBind.setOnClickListener(this);
		hvHead.setLeftViewClickListener(this);
		ivUnitChange.setOnClickListener(this);
		circle.setOnSeekBarChangeListener(this);

		MessageReceiver.addAttributeChangeListeners(this);
		MessageReceiver.addThermostatListener(this);
	}

	private void initData() {
		// The JSON constructor throws if the extra is missing or malformed; the catch only prints,
		// leaving endpoint and cdnv null.
		String endpointStr = getIntent().getStringExtra("endpoint");
		try {
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, obj, "");
			cdnv = new ChangeDeviceNameView(this, endpoint);
			cdnv.setAc(this);
			addItemView(cdnv);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Restore this endpoint's last-known state so the screen is filled before the device
		// answers. The defaults are Celsius, fan mode 0, OPEN, and a target of "10.0" taken from
		// startValue.
		isCT = SPUtils.getApplicationBooleanValue(this, SpKey.IsCT.getKey(endpoint), true);
		oldisCT = isCT;
		int fanMode = SPUtils.getApplicationIntValue(this, SpKey.ThermostatFan.getKey(endpoint), 0);
		setFanModeBg(fanMode);
		int status = SPUtils.getApplicationIntValue(this, SpKey.ThermostatStatus.getKey(endpoint), OPEN);
		setStatusBg(status);
		String setTemp = SPUtils.getApplicationStringValue(this, SpKey.ThermostatSetTemp.getKey(endpoint), startValue
				+ "");
		setSetTemp(setTemp);

		hum = SPUtils.getApplicationStringValue(this, SpKey.ThermostatHum.getKey(endpoint), "0");
		tem = SPUtils.getApplicationStringValue(this, SpKey.ThermostatTemp.getKey(endpoint), "0.0");
		setTem(tem);
		setHum(hum);

		// Ask the device for status, fan mode and target temperature, each request started about
		// 200 ms after the previous one; the replies arrive through OnThermostatBack.
		new GetDataThread(GetDataThread.GET_STATUS).start();
		delay(200);
		new GetDataThread(GetDataThread.GET_FAN).start();
		delay(200);
		new GetDataThread(GetDataThread.GET_TEMP).start();// 活动一启动就要获取一些温度
		delay(200);
	}

	/**
	 * Sleeps the calling thread; an interrupt only prints the stack trace and returns early.
	 */
	private void delay(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private void setHum(String hum) {
		// Humidity must be numeric text or parseFloat throws; the view gets an int, but the raw
		// string is what gets stored.
		tvHum.setText((int) Utils.getFiveAcceptValue(Float.parseFloat(hum), 0) + "");
		SPUtils.setApplicationStringValue(this, SpKey.ThermostatHum.getKey(endpoint), hum);
	}

	/**
	 * Stores the target, moves the seek bar and redraws its label in the current unit. Values
	 * outside 10–35 are still stored and labelled, but the bar stays where it was. Example: 22.5
	 * gives progress (22.5 − 10) × 2 = 25.
	 */
	private void setSetTemp(String temp) {
		setTemp = temp;
		float parseInt = Float.parseFloat(temp);
		if (parseInt >= startValue && parseInt <= endValue) {
			circle.setProgress((parseInt - startValue) * 2);
		}

		if (isCT) {
			tvCirTem.setText((int) Utils.getFiveAcceptValue(parseInt, 0) + "℃");
		} else {
			// Uses ×1.8 + 32, with the 32 added after the Utils.getFiveAcceptValue result is cast
			// to int.
			int fahrenheit = ((int) Utils.getFiveAcceptValue((parseInt * 1.8f), 0)) + 32;
			tvCirTem.setText(fahrenheit + "℉");
		}
		SPUtils.setApplicationStringValue(this, SpKey.ThermostatSetTemp.getKey(endpoint), setTemp);
	}

	/**
	 * @Title: addDivider
	 * @Description: 用于动态添加分隔条动作
	 */
	public void addDivider() {
		// Appends a full-width line one pixel high with a 5 px top margin; the field keeps only
		// the most recent divider.
		tvDivider = new TextView(this);
		int color = getResources().getColor(R.color.divide_line_color);
		tvDivider.setBackgroundColor(color);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		lp.topMargin = 5;
		tvDivider.setLayoutParams(lp);
		lLayoutContent.addView(tvDivider, lp);
	}

	public void addItemView(BaseDeviceItemView itemView) {
		// Each item added here is followed by its own divider.
		lLayoutContent.addView(itemView);
		addDivider();
	}

	/**
	 * Any status other than CLOSE is drawn as on. Off greys the fan buttons and seek bar and
	 * disables the fan buttons. On re-enables them and redraws the fan highlight from the stored
	 * mode, because the off branch cleared it.
	 */
	private void setStatusBg(int status) {
		if (CLOSE == status) {// 这个表示关闭
			tvOn.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
			tvOff.setBackgroundResource(R.drawable.adv_thermostat_btn_up);

			tvLow.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
			tvMiddle.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
			tvHigh.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
			tvAuto.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
			enableCircle(false);
			tvAuto.setEnabled(false);
			tvLow.setEnabled(false);
			tvHigh.setEnabled(false);
			tvMiddle.setEnabled(false);

		} else {
			tvOn.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
			tvOff.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
			enableCircle(true);
			tvAuto.setEnabled(true);
			tvLow.setEnabled(true);
			tvHigh.setEnabled(true);
			tvMiddle.setEnabled(true);

			int fanMode = SPUtils.getApplicationIntValue(this, SpKey.ThermostatFan.getKey(endpoint), 0);
			setFanModeBg(fanMode);
		}
		// Stored as the local OPEN/CLOSE codes, not as device values.
		SPUtils.setApplicationIntValue(this, SpKey.ThermostatStatus.getKey(endpoint), status);
	}

	private void setFanModeBg(int mode) {
		// Clear all four highlights first, so exactly one stays lit for modes 0–3 and none for any
		// other value.
		tvLow.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
		tvMiddle.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
		tvHigh.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
		tvAuto.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
		if (LOW == mode) {
			tvLow.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
		} else if (MEDIUM == mode) {
			tvMiddle.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
		} else if (HIGH == mode) {
			tvHigh.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
		} else if (OFF == mode) {
			tvAuto.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
		}
		SPUtils.setApplicationIntValue(this, SpKey.ThermostatFan.getKey(endpoint), mode);
	}

	private void enableCircle(boolean enable) {
		int[] colors;
		if (enable) {
			// Enabled uses a blue-to-pink gradient and the normal pointer colour; disabled paints
			// both gradient ends and the pointer gray.
			circle.setEnabled(true);
			colors = new int[] { blue, pink };
			circle.setLinearGradientProgress(true, colors);// 设置颜色
			circle.setPointerColor(getResources().getColor(R.color.emdevice_point));
		} else {
			circle.setEnabled(false);
			colors = new int[] { gray, gray };
			circle.setLinearGradientProgress(true, colors);// 设置颜色
			circle.setPointerColor(gray);
		}

	}

	@Override
	public void onLeftViewClick() {
		// Back in the header saves the unit choice, then lets cdnv run its own save; cdnv is null
		// if initData could not parse the endpoint.
		runSave();
		if (cdnv != null) {
			cdnv.runSave();
		}

	}

	/**
	 * This method, SetAutoTemp and setAutoModeStatus each start their own thread, so the API call
	 * does not block the UI thread. Rapid taps can send several requests with no ordering between
	 * them.
	 */
	private void SetFanMode(final int mode) {
		// 设置风扇模式
		new Thread() {
			public void run() {
				API.ChangeFanControlFanMode(endpoint, mode);
			}
		}.start();
	}

	private void SetAutoTemp(final float temp) {
		// 设置温度
		new Thread() {
			public void run() {
				API.setAutoModeTemp(endpoint, temp);
			}
		}.start();
	}

	private void setAutoModeStatus(final int status) {
		// 设置开关
		new Thread() {
			public void run() {
				API.setAutoModeStatus(endpoint, status);
			}
		}.start();
	}

	/**
	 * 保存设置
	 * 
	 * @Title: runSave
	 */
	private void runSave() {

		// Saves the unit and confirms with a toast only when it changed since the last save;
		// UnitChange on its own never persists it.
		if (oldisCT != isCT) {
			SPUtils.setApplicationBooleanValue(this, SpKey.IsCT.getKey(endpoint), isCT);
			String res = Utils.setToastContent(this, R.string.dev_mng_tem_hum_show_way, true);
			Utils.showToastContent(this, res);
			oldisCT = isCT;
		}

	}

	/**
	 * @Title: UnitChange
	 * @Description: 改变温度单位显示方式
	 */

	private void UnitChange() {
		// Flip first, because setTem and setSetTemp read isCT to choose the unit they draw.
		isCT = !isCT;
		setTem(tem);
		setSetTemp(setTemp);

		if (isCT) {
			tvStartVale.setText((int) startValue + "℃");
			tvEndVale.setText((int) endValue + "℃");

		} else {
			int startF = (int) Utils.getFiveAcceptValue(startValue * 1.8f, 0) + 32;
			int endF = (int) Utils.getFiveAcceptValue(endValue * 1.8f, 0) + 32;
			tvStartVale.setText(startF + "℉");
			tvEndVale.setText(endF + "℉");
		}

	}

	@Override
	public void onClick(View arg0) {
		int vid = arg0.getId();
		switch (vid) {
		case R.id.tvOn:
			setStatusBg(OPEN);
			// The device on/off values are 0x01 and 0x00, while the views use the local OPEN/CLOSE
			// codes.
			setAutoModeStatus(0x01);
			break;
		case R.id.tvOff:
			setStatusBg(CLOSE);
			setAutoModeStatus(0x00);
			break;
		case R.id.ivUnitChange:
			UnitChange();
			break;
		case R.id.tv_auto:
			// The auto button sends fan mode OFF (0).
			setFanModeBg(OFF);
			SetFanMode(OFF);
			break;
		case R.id.llBind:// 跳转到绑定服务界面
			// Passes the endpoint on as JSON in the same "endpoint" extra this screen reads.
			Intent intent = new Intent(this, ThermostBindActivity.class);
			intent.putExtra("endpoint", JSonUtils.toJSONString(endpoint));
			startActivity(intent);
			break;
		case R.id.tv_low:
			setFanModeBg(LOW);
			SetFanMode(LOW);
			break;
		case R.id.tv_middle:
			setFanModeBg(MEDIUM);
			SetFanMode(MEDIUM);
			break;
		case R.id.tv_high:
			setFanModeBg(HIGH);
			SetFanMode(HIGH);
			break;
		}

	}

	/**
	 * Celsius shows the Utils result with argument 1 as a float, while Fahrenheit shows an int. It
	 * also rewrites the range labels, which is how initData sets them. The stored value stays the
	 * raw Celsius string.
	 */
	private void setTem(String tem) {
		float parseTemp = Float.parseFloat(tem);

		if (isCT) {
			float temValue = Utils.getFiveAcceptValue(parseTemp, 1);
			tvTem.setText(temValue + "");
			tvTemChar.setText("℃");
			tvStartVale.setText(((int) startValue) + "℃");
			tvEndVale.setText(((int) endValue) + "℃");
		} else {
			int ftem = (int) Utils.getFiveAcceptValue(parseTemp * 1.8f, 0) + 32;
			tvTem.setText(ftem + "");
			tvTemChar.setText("℉");
			int startF = (int) Utils.getFiveAcceptValue(startValue * 1.8f, 0) + 32;
			int endF = (int) Utils.getFiveAcceptValue(endValue * 1.8f, 0) + 32;
			tvStartVale.setText(startF + "℉");
			tvEndVale.setText(endF + "℉");
		}
		SPUtils.setApplicationStringValue(this, SpKey.ThermostatTemp.getKey(endpoint), tem);
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		// An attribute report may carry temperature, humidity or neither. Each non-empty value is
		// kept in its field and redrawn through custHandler, so the views change on the handler's
		// thread.
		String current = API.getThermostatLocalTemperatureCallBack(endpoint, attribute);
		if (current != null && !current.equals("")) {
			tem = current;
			custHandler.sendEmptyMessage(4);

		}

		String hum = API.getThermostatRelativeHumidityCallBack(endpoint, attribute);
		if (hum != null && !hum.equals("")) {
			this.hum = hum;
			custHandler.sendEmptyMessage(3);
		}
	}

	/**
	 * Sends one request per thread, chosen by type; results come back later through
	 * OnThermostatBack, not from run, and an unknown type does nothing.
	 */
	class GetDataThread extends Thread {
		public static final int GET_STATUS = 0;
		public static final int GET_FAN = 1;
		public static final int GET_TEMP = 2;
		public static final int GET_HUM = 3;
		int type = -1;

		public GetDataThread(int type) {
			this.type = type;
		}

		public void run() {
			super.run();
			switch (type) {
			case GET_STATUS:
				API.getAutoModeStatus(endpoint);
				break;
			case GET_FAN:
				API.RefreshFanControlFanMode(endpoint);
				break;
			case GET_TEMP:
				API.getAutoModeTemp(endpoint);
				break;
			case GET_HUM:
				API.RefreshThermostatRelativeHumidity(endpoint);
				break;
			}
		};
	}

	/**
	 * Built with the no-argument Handler constructor while the activity is constructed, so it runs
	 * on the main looper. The what codes are: 0 for a fan mode in arg1; 1 for a device on/off in
	 * arg1 (0 off, 1 on, any other value ignored); 2 for a target temperature string in obj; 3 and
	 * 4 to redraw humidity and temperature from the fields that onChange set.
	 */
	private Handler custHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0: {
				int mode = msg.arg1;
				SPUtils.setApplicationIntValue(ThermostatSettingActivity.this,
						SpKey.ThermostatFan.getKey(endpoint), mode);
				setFanModeBg(mode);
			}
				break;
			case 1: {
				int status = msg.arg1;
				if (status == 0x00) {
					setStatusBg(CLOSE);
				} else if (0x01 == status) {
					setStatusBg(OPEN);
				}
			}
				break;

			case 2:
				String value = (String) msg.obj;
				setSetTemp(value);

				break;
			case 3:
				setHum(hum);
				break;
			case 4:
				setTem(tem);
				break;
			}
		};
	};

	@Override
	public void OnThermostatBack(ThermostatCB cb) {
		if (cb != null) {
			String ieee = cb.getIEEE();
			String ep = cb.getEP();

			// Ignore callbacks for other devices; both the IEEE address and the endpoint must
			// match.
			if (Utils.getIEEE(endpoint).equals(ieee) && Utils.getEP(endpoint).equals(ep)) {
				int callbackType = cb.getCallbackType();
				if (ThermostatCallbackType.FanMode.getType() == callbackType) {
					Message msg = custHandler.obtainMessage(0);

					// FanMode and GetAutoStatus values must be integer text, or Integer.parseInt
					// throws.
					msg.arg1 = Integer.parseInt(cb.getValue());
					custHandler.sendMessage(msg);

				} else if (ThermostatCallbackType.GetAutoStatus.getType() == callbackType) {// 这个表示开启或者是关闭的状态
					Message msg = custHandler.obtainMessage(1);
					msg.arg1 = Integer.parseInt(cb.getValue());
					custHandler.sendMessage(msg);
				} else if (ThermostatCallbackType.GetAutoTemp.getType() == callbackType) {
					Message msg = custHandler.obtainMessage(2);
					// The target temperature stays a string here and is parsed later in
					// setSetTemp.
					msg.obj = cb.getValue();
					custHandler.sendMessage(msg);
				}
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregister so MessageReceiver stops calling this activity once it is destroyed.
		MessageReceiver.removeThermostatListener(this);
		MessageReceiver.removeAttributeChangeListeners(this);
	}

	/**
	 * Dragging changes nothing; the target is applied only on release in onStopTrackingTouch.
	 */
	@Override
	public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(CircularSeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(CircularSeekBar seekBar) {
		// Maps progress back to Celsius in half-degree steps: progress 25 gives 10 + 0.5 × 25 =
		// 22.5. setSetTemp stores and redraws that value before it is sent to the device.
		float progress = seekBar.getProgress();
		String setTemp = startValue + 0.5f * progress + "";
		Log.e("此时的progress==>", progress + "");
		setSetTemp(setTemp);// 在这里就已经设置过了setTemp的值
		SetAutoTemp(Float.parseFloat(setTemp));
	}
}
