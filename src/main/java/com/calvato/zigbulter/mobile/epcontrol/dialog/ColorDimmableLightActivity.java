/*
 * Shows a control screen for one color dimmable light endpoint, rebuilt from JSON passed in the
 * launching intent under the "endpoint" extra. onCreate parses that JSON, binds the views to the
 * parsed device parameters, then subscribes to attribute changes. Each user action (on, off, or
 * releasing the brightness or color temperature bar) starts a small worker that sends one API
 * command for the endpoint. Incoming attribute reports are passed to msgHandler, which updates the
 * brightness bar, the level image and the cached level on the UI thread.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.devices.DeviceTabActivity;
import com.calvato.zigbulter.mobile.component.AutoScrollTextView;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.component.SeekBarView;
import com.calvato.zigbulter.mobile.utils.BaseThread;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

/**
 * 彩色调光调色活动页
 */
public class ColorDimmableLightActivity extends AdvBaseActivity implements OnZBAttributeChangeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Parsed once in initialEnpointData. Its device parameter object is shared: initUI reads the
	 * level from it and msgHandler writes new levels into it, so the JSON sent to the info screen
	 * carries the latest level.
	 */
	private EndPointData endpoint;

	/**
	 * Shows one of nine brightness images, chosen by setImageByLevel.
	 */
	private ImageView ivLevel;

	/** 亮度拖动条 */
	private SeekBarView sbLightness;

	/** 色温拖动条 */
	private SeekBar sbColorTem;

	/** 开 */
	private CustomTextView btnOn;

	/** 关 */
	private CustomTextView btnOff;

	/**
	 * Built during activity construction, so its messages run on the UI thread. onChange may
	 * arrive on another thread and posts here so that view updates happen on the UI thread.
	 */
	private Handler msgHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:// onChange
				ZBAttribute attribute = (ZBAttribute) msg.obj;
				// A result of -1 is skipped, so an attribute that carries no level leaves the
				// screen unchanged.
				int level = API.getLevelCallBack(endpoint, attribute);
				ColorDimmableLight dl = ((ColorDimmableLight) endpoint.getDevparam());
				if (level != -1) {
					// Both the custom view's marker position and its inner bar's progress are set,
					// keeping them in step. Setting progress from code does not trigger
					// onStopTrackingTouch, so no command is echoed back to the device.
					sbLightness.setViewPosition(level);
					sbLightness.sb.setProgress(level);
					setImageByLevel(level);

					dl.setLevel(level);
				}
				break;
			default:
				break;
			}
		}
	};
	private AutoScrollTextView ctvName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_dimmablelight_dialog);
		// Must run before initUI, which reads endpoint. A parse failure is only printed and leaves
		// endpoint unset.
		initialEnpointData();
		initUI();
		// Registration happens only after the views exist; the matching removal is in
		// onBackPressed and onDestroy.
		MessageReceiver.addAttributeChangeListeners(this);
	}

	private void initialEnpointData() {
		try {
			final Class<EndPointData> c = EndPointData.class;
			// The JSON comes from the "endpoint" extra set by whoever launched this screen, for
			// example ColorDimmableLightDialog.
			final JSONObject obj = new JSONObject(getIntent().getStringExtra("endpoint"));
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initUI() {
		ivLevel = (ImageView) findViewById(R.id.ivLevel);
		sbLightness = (SeekBarView) findViewById(R.id.sbLightness);
		sbColorTem = (SeekBar) findViewById(R.id.sbColorTem);
		btnOn = (CustomTextView) findViewById(R.id.btnOn);
		btnOff = (CustomTextView) findViewById(R.id.btnOff);

		ctvName = (AutoScrollTextView) findViewById(R.id.ctvName);
		ctvName.SetText(Utils.getName(endpoint));

		ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);
		TextView ivInfo = (TextView) findViewById(R.id.ivInfo);
		ivInfo.setOnClickListener(this);

		// level
		final ColorDimmableLight cdl = (ColorDimmableLight) endpoint.getDevparam();
		// The initial image and bar position come from the stored level, before any report
		// arrives. The color temperature bar is not seeded here.
		final int level = cdl.getLevel();
		setImageByLevel(level);
		sbLightness.sb.setProgress(level);
		// The listener goes on the inner bar; onStopTrackingTouch identifies brightness by
		// R.id.sb, the id it expects from this bar.
		sbLightness.sb.setOnSeekBarChangeListener(this);
		sbColorTem.setOnSeekBarChangeListener(this);
		btnOn.setOnClickListener(this);
		btnOff.setOnClickListener(this);
	}

	// --------------------------------SeekBar相关-------------------------------------

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Commands go out only when a drag ends, using the final progress, so one drag sends a single
	 * command rather than one per step.
	 */
	public void onStopTrackingTouch(SeekBar seekBar) {
		final int vid = seekBar.getId();
		// progress
		final int progress = seekBar.getProgress();

		switch (vid) {
		case R.id.sb:
			// 亮度滚动
			new BaseThread(new MoveToLightnessThread(endpoint, progress)).runIt();
			break;
		// The color temperature bar's progress is passed unchanged as the new value.
		case R.id.sbColorTem:
			// 色温滚动
			new BaseThread(new SetColorTemThread(endpoint, progress)).runIt();
			break;
		}
	}

	// ---------------------------------------------------------------------

	public void setImageByLevel(int level) {
		// Each image covers a bucket of 36 levels. For example, level 100 fails <=72 and passes
		// <=108, giving image 3; 0 or below gives image 0, and 254 or more gives image 8.
		if (level <= 0) {// 0-0
			ivLevel.setImageResource(R.drawable.dimmablight_level0);
		} else if (level <= 36) {// 1-36
			ivLevel.setImageResource(R.drawable.dimmablight_level1);
		} else if (level <= 72) {// 37-72
			ivLevel.setImageResource(R.drawable.dimmablight_level2);
		} else if (level <= 108) {// 73-108
			ivLevel.setImageResource(R.drawable.dimmablight_level3);
		} else if (level <= 144) {// 109-144
			ivLevel.setImageResource(R.drawable.dimmablight_level4);
		} else if (level <= 180) {// 145-180
			ivLevel.setImageResource(R.drawable.dimmablight_level5);
		} else if (level <= 216) {// 181-216
			ivLevel.setImageResource(R.drawable.dimmablight_level6);
		} else if (level < 254) {// 217-253
			ivLevel.setImageResource(R.drawable.dimmablight_level7);
		} else {// 254-255
			ivLevel.setImageResource(R.drawable.dimmablight_level8);
		}
	}

	/**
	 * Each on/off action runs its API call on a worker thread, keeping the device call off the UI
	 * thread.
	 */
	public void onClick(View view) {
		final int vid = view.getId();
		switch (vid) {
		case R.id.btnOn:// 开
			// 开灯
			new BaseThread(new OnLightThread(endpoint)).runIt();
			break;
		case R.id.btnOff:// 关
			// 关灯
			new BaseThread(new OffLithtThread(endpoint)).runIt();
			break;
		case R.id.ivInfo:// 跳转到info
			Gson gson = new Gson();
			// The endpoint goes out as JSON under the same "endpoint" key this activity reads, so
			// the info screen gets the same data plus any level updated here.
			String endpointStr = gson.toJson(endpoint);
			Intent i = new Intent(this, DeviceTabActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("endpoint", endpointStr);
			startActivity(i);
			break;
		case R.id.imgBack:// 返回
			onBackPressed();
			break;
		}
	}

	/**
	 * Listener callback registered in onCreate. It only forwards the attribute to msgHandler as
	 * message 1.
	 */
	public void onChange(ZBAttribute attribute) {
		Message msg = msgHandler.obtainMessage();
		msg.what = 1;
		msg.obj = attribute;
		msgHandler.sendMessage(msg);
	}

	@Override
	public void onBackPressed() {
		// Removing before super.onBackPressed stops updates as soon as the user leaves; onDestroy
		// removes again for other ways of closing.
		MessageReceiver.removeAttributeChangeListeners(this);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		MessageReceiver.removeAttributeChangeListeners(this);
		super.onDestroy();
	}

	/**
	 * Each worker keeps its own endpoint reference and makes one API call. The super.run()
	 * afterwards does nothing, since no Runnable was given to Thread.
	 */
	private class OnLightThread extends Thread {

		private EndPointData endpoint;

		public OnLightThread(EndPointData endpoint) {
			this.endpoint = endpoint;
		}

		@Override
		public void run() {
			// 开灯
			API.TurnOn(endpoint);
			super.run();
		}

	}

	private class OffLithtThread extends Thread {

		private EndPointData endpoint;

		public OffLithtThread(EndPointData endpoint) {
			this.endpoint = endpoint;
		}

		@Override
		public void run() {
			// 关灯
			API.TurnOff(endpoint);
			super.run();
		}

	}

	/**
	 * Sends the released brightness progress as the new level, through the with-on/off variant of
	 * the move-to-level call.
	 */
	private class MoveToLightnessThread extends Thread {

		private EndPointData endpoint;
		private int newLevel;

		public MoveToLightnessThread(EndPointData endpoint, int newLevel) {
			this.endpoint = endpoint;
			this.newLevel = newLevel;
		}

		@Override
		public void run() {
			API.MoveToLevelWithOnOFF(endpoint, newLevel, 0);
			super.run();
		}

	}

	/**
	 * Sends the released color temperature progress as the new value.
	 */
	private class SetColorTemThread extends Thread {

		private EndPointData endpoint;
		private int newct;

		public SetColorTemThread(EndPointData endpoint, int newct) {
			this.endpoint = endpoint;
			this.newct = newct;
		}

		@Override
		public void run() {
			API.MoveToColorTemperature(endpoint, newct, 0);
			super.run();
		}

	}

}
