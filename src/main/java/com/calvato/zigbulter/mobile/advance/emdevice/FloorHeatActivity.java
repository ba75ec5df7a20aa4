/*
 * Drives a thermostat-style screen for one device endpoint. A circular dial picks a set point from
 * 5 to 35 ℃ in 0.5 ℃ steps, one button toggles power, and three buttons pick manual, auto or lock
 * mode. Every device request runs on its own background thread through API and reports back by
 * posting a numbered Message to MyHandler, which updates the views on the handler's thread. Device
 * state arrives as "ZB:" poll strings from MessageReceiver. onPollData filters them by IEEE and
 * channel, and SetModel parses fixed character positions into the views and caches the raw string
 * so the next launch can show it before the device answers. funcType and isOffState hold the shown
 * mode and power state and steer both the click handlers and the colouring.
 */
package com.calvato.zigbulter.mobile.advance.emdevice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.CmdData;
import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.PollDatatListener;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.FloorHeatFunc;
import com.calvato.zigbulter.mobile.advance.emdevice.view.EmdevHeader;
import com.calvato.zigbulter.mobile.component.AutoScaleTextView;
import com.calvato.zigbulter.mobile.component.CircularSeekBar;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

public class FloorHeatActivity extends BaseActivity implements View.OnClickListener, PollDatatListener,EmdevHeader.OnEmDevHeadListener{
	/**
	 * Dial range in ℃. With the dial maximum of 60 set in initData, each step is 0.5 ℃, so
	 * progress 60 gives 5 + 0.5 × 60 = 35.
	 */
	private float startValue = 5,endValue = 35;
	/**
	 * Both come from the launching intent and default to -1. relId selects the device entry in
	 * handler case 6 and in every API call, and channel must equal what getChannel parses for a
	 * poll frame to be applied.
	 */
	private int relId,channel = -1;
	private EmdevHeader mHeader;
	private EndPointData endpoint;
	private TextView tvOnOff,tvCirTem,tvCirTemChar,tvTemTitle;
	private AutoScaleTextView tvManual,tvAuto,tvLock;
	private TextView ivOnOff,tvStartVale,tvEndVale,tvCurTem,tvCurTemChar,tvTemSet;
	private CircularSeekBar circle;
	/**
	 * easyKey is "<IEEE>_<EP>" of the endpoint, json is the preference string stored under it, and
	 * modelKey extends easyKey with relId to cache the last applied state string.
	 */
	private String endpointStr,easyKey,modelKey,json;
	private int pink,blue,gray,black;
	/**
	 * Shown mode as recorded by SetFunCText: 1 manual, 2 auto, 3 lock, and -1 until a mode is
	 * known.
	 */
	private int funcType = -1;
	/**
	 * Set only by SetOnOfState; the power button sends ON when this is true and OFF otherwise.
	 */
	private boolean isOffState = false;
	private ArrayList<CmdData> cmds;
	private Handler handler = new MyHandler(this);
	/**
	 * Holds the activity through a WeakReference so messages still queued after the activity is
	 * gone do not keep it alive, and a cleared reference turns them into no-ops. Codes: 1 command
	 * result with toast, 2 template refresh result, 4 poll frame, 5 command result without toast,
	 * 6 device list.
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<FloorHeatActivity> mActivity;
		public MyHandler(FloorHeatActivity activity) {
			mActivity = new WeakReference<FloorHeatActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (null != mActivity) {
				FloorHeatActivity activity = mActivity.get();
				if(activity != null){
					switch (msg.what) {
						case 1:
							Status result = (Status)msg.obj;
							// On success the mode is queried again so the views follow what the
							// device reports rather than what was clicked.
							if (result != null && result.getStatus()==0) {
								activity.ExecFunc(FloorHeatFunc.GET_MODE);
								Toast.makeText(activity, R.string.dev_mng_doorlock_operate_success, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(activity, R.string.dev_mng_doorlock_operate_fail, Toast.LENGTH_SHORT).show();
								Log.d("floor", "指令执行失败");
							}
							break;
						case 2:
							Status status = (Status)msg.obj;
							if(status != null && status.getStatus()==0){
								// A finished refresh reloads the device list, which comes back
								// here as message 6.
								activity.GetEmDeviceFuncsById(activity.relId);
								Toast.makeText(activity, R.string.adv_485_refresh_success, Toast.LENGTH_SHORT).show();
								Log.d("floor", "模板更新已完成");
							}else{
								Toast.makeText(activity, R.string.adv_485_refresh_failed, Toast.LENGTH_SHORT).show();
								Log.d("floor", "模板更新失败");
							}
							break;
						case 4:
							PollData model = (PollData)msg.obj;
							activity.SetModel(model.getData());
							break;
						case 5:
							Status state = (Status)msg.obj;
							if (state != null && state.getStatus()==0) {
								activity.ExecFunc(FloorHeatFunc.GET_MODE);
							}
							break;
						case 6:
							// Every entry whose relId matches replaces cmds. When the cached
							// easy-use data marks this relId, that cache is rebuilt from the
							// entry, and a refresh event is fired once per match.
							ArrayList<EmDeviceList> list = (ArrayList<EmDeviceList>)msg.obj;
							if (list != null && list.size() > 0) {
								for(EmDeviceList data:list){
									if (data.getRelId() == activity.relId) {
										activity.cmds = data.getCmds();
										if(Utils.isEmDevEasyUse(Utils.getEmDevEasyData(activity.json), activity.relId)){
											Utils.refreshDevEasyUse(activity, activity.easyKey, data);
										}
										EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_EMDEVICE, new EventMessage());
									}
								}
							}
							break;
						default:
							break;
					}
				}
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_floor_heat);
		// initUI must come first because setListener and initData use the views it looks up.
		initUI();
		setListener();
		initData();
	}

	private void initUI() {
		mHeader = (EmdevHeader) findViewById(R.id.mHeader);
		ivOnOff = (TextView) findViewById(R.id.ivOnOff);
		tvManual = (AutoScaleTextView) findViewById(R.id.tvManual);
		tvAuto = (AutoScaleTextView) findViewById(R.id.tvAuto);
		tvLock = (AutoScaleTextView) findViewById(R.id.tvLock);
		tvCirTemChar = (TextView) findViewById(R.id.tvCirTemChar);
		tvCurTem = (TextView) findViewById(R.id.tvCurTem);
		tvCurTemChar = (TextView) findViewById(R.id.tvCurTemChar);
		tvTemSet = (TextView) findViewById(R.id.tvTemSet);
		tvOnOff = (TextView) findViewById(R.id.tvOnOff);
		tvTemTitle = (TextView) findViewById(R.id.tvTemTitle);
		tvStartVale = (TextView) findViewById(R.id.tvStartVale);
		tvEndVale = (TextView) findViewById(R.id.tvEndVale);
		circle = (CircularSeekBar) findViewById(R.id.circle);
		tvCirTem = (TextView) findViewById(R.id.tvCirTem);
		tvCirTemChar = (TextView) findViewById(R.id.tvCirTemChar);
		pink = getResources().getColor(R.color.pink);
		blue = getResources().getColor(R.color.dark_blue);
		gray = getResources().getColor(R.color.divide_line_color);
		black = getResources().getColor(R.color.black);
	}

	private void initData() {
		int[] colors = {blue,pink};
		// 60 steps of 0.5 ℃ cover startValue to endValue.
		circle.setMax(60);
		circle.setLinearGradientProgress(true,colors);
		circle.setPointerColor(getResources().getColor(R.color.emdevice_point));
		tvStartVale.setText(startValue+"℃");
		tvEndVale.setText(endValue+"℃");
		Intent intent = getIntent();
		if(intent != null){
			endpointStr = intent.getStringExtra("endpoint");
			mHeader.setData(intent);
			relId = intent.getIntExtra("relId", -1);
			channel = intent.getIntExtra("channel", -1);
		}
		// On a parse failure the trace is printed and endpoint stays null, and the keys and API
		// calls below receive that null.
		try {
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, new JSONObject(endpointStr), "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// For IEEE "A", endpoint "1" and relId 3, this gives easyKey "A_1" and modelKey
		// "A_1_3_emDevModel".
		easyKey = Utils.getIEEE(endpoint)+"_"+Utils.getEP(endpoint);
		json = SPUtils.getApplicationStringValue(FloorHeatActivity.this, easyKey,"");
		modelKey = easyKey+"_"+relId+"_emDevModel";
		// The cached state string is shown at once, and an empty value leaves the views untouched.
		// The GET_MODE request then asks the device for fresh state.
		String model = SPUtils.getApplicationStringValue(FloorHeatActivity.this, modelKey,"");
		SetModel(model);
		ExecFunc(FloorHeatFunc.GET_MODE);
	}

	private void setListener() {
		mHeader.setOnEmDevHeadListener(this);
		circle.setOnSeekBarChangeListener(new seekBarListener());
		ivOnOff.setOnClickListener(this);
		tvManual.setOnClickListener(this);
		tvAuto.setOnClickListener(this);
		tvLock.setOnClickListener(this);
		// Registered here and removed in onDestroy, so poll frames reach onPollData only while the
		// activity exists.
		MessageReceiver.addPollDataCallBackListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// The views switch immediately, without waiting for the command's result.
			case R.id.ivOnOff:
				if (isOffState) {
					ExecFunc(FloorHeatFunc.ON);
					SetOnOfState(true);
				}else {
					ExecFunc(FloorHeatFunc.OFF);
					SetOnOfState(false);
				}
				break;
			// SetFunCText also records funcType, which the dial's release handler checks.
			case R.id.tvManual:
				ExecFunc(FloorHeatFunc.MANUAL);
				SetFunCText(true,false,false);
				break;
			case R.id.tvAuto:
				ExecFunc(FloorHeatFunc.AUTO);
				SetFunCText(false,true,false);
				break;
			case R.id.tvLock:
				ExecFunc(FloorHeatFunc.LOCK);
				SetFunCText(false,false,true);
				break;
			default:
				break;
		}
	}

	private class seekBarListener implements CircularSeekBar.OnCircularSeekBarChangeListener {

		@Override
		public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
			// The shown value is startValue plus half the step that Utils.getFiveAcceptValue
			// returns; if it returns 30, the text is "20.0".
			float value = Utils.getFiveAcceptValue(progress,0);
			tvCirTem.setText((startValue+0.5F*value)+"");
		}

		@Override
		public void onStopTrackingTouch(CircularSeekBar seekBar) {
			float value = Utils.getFiveAcceptValue(seekBar.getProgress(),0);
			tvCirTem.setText((0.5F*value+startValue)+"");
			// Setting a temperature needs manual mode, so MANUAL is sent first and the write
			// follows once it has returned, both from one background thread.
			final float tem = 0.5F*value+startValue;
			// Auto, lock or an unknown mode (-1) first sends MANUAL and posts its status as
			// message 1, after which the write starts its own thread. In manual mode the value is
			// written directly. funcType itself changes only when a later frame or click calls
			// SetFunCText.
			if (funcType != 1) {
				new Thread() {
					public void run() {
						Status status = API.ExecEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId, FloorHeatFunc.MANUAL);
						handler.sendMessage(handler.obtainMessage(1, status));
						WriteCommandTem(tem);
					};
				}.start();
			} else {
				WriteCommandTem(tem);
			}
		}

		@Override
		public void onStartTrackingTouch(CircularSeekBar seekBar) {}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removePollDataCallBackListener(this);
	}

	private void WriteCommandTem(float value) {
		// The value is sent as a function code offset by 1000 in half-degree steps: 20.0 ℃ gives
		// (20 - 5) / 0.5 + 1000 = 1030, so 5–35 ℃ maps to 1000–1060. Such codes fall to the last
		// branch of ExecFunc, so their result arrives as message 5.
		int write = (int) ((value-startValue)/0.5+1000);
		ExecFunc(write+"");
		Log.d("floor", "写入数据： "+write);
	}
	/**
	 * Each call starts a new thread, so several requests can be in flight at once with no order
	 * between their replies. The code string picks the reply: "8" posts nothing, "1", "2", "5",
	 * "6" and "7" post message 1, and anything else posts message 5.
	 */
	private void ExecFunc(final String fun){
		new Thread() {
			public void run() {
				Status status = API.ExecEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId, fun);
				if(fun.equals("8")){
					// no result message for this command
				}else if (fun.equals("1") || fun.equals("2") || fun.equals("5") || fun.equals("6") || fun.equals("7")) {
					Message msg = handler.obtainMessage();
					msg.what = 1;
					msg.obj = status;
					handler.sendMessage(msg);
				}else {
					Message msg = handler.obtainMessage();
					msg.what = 5;
					msg.obj = status;
					handler.sendMessage(msg);
				}
			};
		}.start();
	}
	/**
	 * Fetches every device entry of the endpoint and posts the list as message 6, where entries
	 * are matched against the activity's relId.
	 */
	private void GetEmDeviceFuncsById(int relId){
		new Thread(){
			public void run(){
				final ArrayList<EmDeviceList> list = API.GetEmDevice(Utils.getIEEE(endpoint), Utils.getEP(endpoint));
				Message msg = handler.obtainMessage();
				msg.what = 6;
				msg.obj = list;
				handler.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * Reads a four-character little-endian value in tenths. The first pair is the low byte via
	 * Utils.hexStr2Int, and the second pair is parsed by Integer.parseInt in base 10 and shifted
	 * left by 8. With "C800", if hexStr2Int reads "C8" as 200, the result is 20.0. A parse failure
	 * keeps the values reached so far, so a failure on the high pair yields 0. Input shorter than
	 * four characters throws before the try.
	 */
	private float byteToFloat(String data){
		float high = 0,low = 0;
		String lowStr = data.substring(0, 2);
		String highStr = data.substring(2, 4);
		try {
			int highByte = Integer.parseInt(highStr);
			high = (highByte << 8);
			low = Utils.hexStr2Int(lowStr);
		} catch (Exception e) {}
		return (high+low)/10f;
	}

	/**
	 * A non-empty frame must hold at least 43 characters and is applied only if characters 21–22
	 * are "00". Characters 27–30 give the mode ("0000" auto, "0100" manual, "0300" lock), 23–26
	 * the power ("0000" on, "0100" off), 31–34 the set point and 39–42 the room temperature. Other
	 * mode or power codes leave those views as they are.
	 */
	private void SetModel(String data){
		if (!data.equals("") && data.substring(21, 23).equals("00")) {
			if (data.substring(27, 31).equals("0000")) {
				SetFunCText(false,true,false);
			}else if (data.substring(27, 31).equals("0100")) {
				SetFunCText(true,false,false);
			}else if (data.substring(27, 31).equals("0300")) {
				SetFunCText(false,false,true);
			}
			// Mode is applied before power because SetOnOfState reads the funcType just set. When
			// off, it must also override the enabled dial and black text that SetFunCText applied.
			if (data.substring(23, 27).equals("0100")) {
				SetOnOfState(false);
			}else if (data.substring(23, 27).equals("0000")) {
				SetOnOfState(true);
			}
			Log.d("floor", "模式："+data.substring(27, 31));
			float temSet = byteToFloat(data.substring(31, 35));
			// Only set points inside the dial range move it; for example, 22.5 ℃ becomes progress
			// (22.5 - 5) × 2 = 35. Detaching the listener keeps any callback that setProgress
			// raises from reaching seekBarListener.
			if (temSet >= 5 && temSet <= 35) {
				circle.setOnSeekBarChangeListener(null);
				circle.setProgress((int)((temSet-5)*2));
				circle.setOnSeekBarChangeListener(new seekBarListener());
				tvCirTem.setText(temSet+"");
			}
			Log.d("floor", "设定温度："+temSet);
			float currTem = byteToFloat(data.substring(39, 43));
			// Readings of 100 or more are not shown.
			if (currTem < 100) {
				tvCurTem.setText(currTem+"");
			}
			Log.d("floor", "室温："+currTem);
			// The applied frame is cached under modelKey so initData can show it on the next
			// launch.
			SPUtils.setApplicationStringValue(FloorHeatActivity.this, modelKey, data);
		}
	}
	/**
	 * true enables the mode buttons and dial, restores normal colours and re-highlights the mode
	 * in funcType, keeping the dial disabled in lock mode. false greys everything out and disables
	 * the controls. Button backgrounds are left as SetFunCText set them.
	 */
	private void SetOnOfState(boolean flag){
		tvManual.setEnabled(flag);
		tvAuto.setEnabled(flag);
		tvLock.setEnabled(flag);
		circle.setEnabled(flag);
		if (flag) {
			tvEndVale.setTextColor(black);
			tvStartVale.setTextColor(black);
			tvCirTem.setTextColor(black);
			tvCirTemChar.setTextColor(black);
			tvCurTem.setTextColor(black);
			tvCurTemChar.setTextColor(black);
			tvTemSet.setTextColor(black);
			tvTemTitle.setTextColor(black);
			tvManual.setTextColor(black);
			tvAuto.setTextColor(black);
			tvLock.setTextColor(black);
			tvOnOff.setTextColor(getResources().getColor(R.color.emdevice_green));
			tvOnOff.setText(R.string.onoffoutput_on);
			isOffState = false;
			int[] colors = {blue,pink};
			circle.setLinearGradientProgress(true,colors);
			circle.setPointerColor(getResources().getColor(R.color.emdevice_point));
			ivOnOff.setBackgroundResource(R.drawable.dev_floor_het_on);
			if (funcType == 1) {
				tvManual.setTextColor(getResources().getColor(R.color.white));
			}else if (funcType == 2) {
				tvAuto.setTextColor(getResources().getColor(R.color.white));
			}else if (funcType == 3) {
				tvLock.setTextColor(getResources().getColor(R.color.white));
				circle.setEnabled(false);
			}
		}else {
			tvEndVale.setTextColor(gray);
			tvStartVale.setTextColor(gray);
			tvCirTem.setTextColor(gray);
			tvCirTemChar.setTextColor(gray);
			tvCurTem.setTextColor(gray);
			tvCurTemChar.setTextColor(gray);
			tvTemSet.setTextColor(gray);
			tvTemTitle.setTextColor(gray);
			tvManual.setTextColor(gray);
			tvAuto.setTextColor(gray);
			tvLock.setTextColor(gray);
			isOffState = true;
			ivOnOff.setBackgroundResource(R.drawable.dev_floor_het_off);
			tvOnOff.setText(R.string.onoffoutput_off);
			tvOnOff.setTextColor(gray);
			int[] colors = {gray,gray};
			circle.setLinearGradientProgress(true,colors);
			circle.setPointerColor(gray);
		}
	}
	/**
	 * Resets all three buttons, then highlights at most one, checking manual, auto and lock in
	 * that order. With all false, funcType keeps its value and no button is highlighted. Lock
	 * disables the dial; the other two enable it.
	 */
	private void SetFunCText(boolean isManual,boolean isAuto,boolean isLock){
		tvManual.setBackgroundResource(R.drawable.dev_emdev_btn_bg_up);
		tvAuto.setBackgroundResource(R.drawable.dev_emdev_btn_bg_up);
		tvLock.setBackgroundResource(R.drawable.dev_emdev_btn_bg_up);
		tvManual.setTextColor(black);
		tvAuto.setTextColor(black);
		tvLock.setTextColor(black);
		if (isManual) {
			funcType = 1;
			tvManual.setBackgroundResource(R.drawable.dev_emdev_btn_bg_down);
			tvManual.setTextColor(getResources().getColor(R.color.white));
			circle.setEnabled(true);
		}else if (isAuto) {
			funcType = 2;
			tvAuto.setBackgroundResource(R.drawable.dev_emdev_btn_bg_down);
			tvAuto.setTextColor(getResources().getColor(R.color.white));
			circle.setEnabled(true);
		}else if (isLock) {
			funcType = 3;
			tvLock.setBackgroundResource(R.drawable.dev_emdev_btn_bg_down);
			tvLock.setTextColor(getResources().getColor(R.color.white));
			circle.setEnabled(false);
		}
	}
	/**
	 * Frames for other devices or without the "ZB:" prefix are dropped. Matching ones go through
	 * the handler so that SetModel touches the views on the handler's thread.
	 */
	@Override
	public void onPollData(PollData message) {
		if(message.getIEEE().equals(Utils.getIEEE(endpoint))&&message.getData().startsWith("ZB:")){
			Log.d("floor", "ZB:  "+message.getData());
			if (channel == getChannel(message.getData())) {
				Message msg = handler.obtainMessage();
				msg.obj = message;
				msg.what = 4;
				handler.sendMessage(msg);
			}
		}
	}
	/**
	 * Maps characters 19–20 of the frame, "00" to "06", to 0–6, and any other pair, such as "0A",
	 * to 1. The frame must hold at least 21 characters.
	 */
	private int getChannel(String data){
		int channel = 1;
		String s = data.substring(19, 21);
		if (s.equals("00")) {
			channel = 0;
		}else if (s.equals("01")) {
			channel = 1;
		}else if (s.equals("02")) {
			channel = 2;
		}else if (s.equals("03")) {
			channel = 3;
		}else if (s.equals("04")) {
			channel = 4;
		}else if (s.equals("05")) {
			channel = 5;
		}else if (s.equals("06")) {
			channel = 6;
		}
		Log.d("floor", "channel:  "+s);
		return channel;
	}
	/**
	 * Called by the header with a new relId and command list; later API calls and handler case 6
	 * then use the new relId.
	 */
	@Override
	public void getEmDevData(int relId, ArrayList<CmdData> datas) {
		this.relId = relId;
		this.cmds = datas;
	}
}
