/*
 * Shows one dimmable light endpoint as a home-screen square with an on/off toggle, a brightness
 * seek bar, a name, an icon and an optional power reading. The constructor fills these views from
 * the endpoint's DimmableLight parameters and then registers the square with MessageReceiver for
 * attribute changes. User actions send commands through API on short-lived worker threads.
 * Incoming attribute changes become messages for ChangeBgHandler, which updates the views on the
 * looper of the thread that built the square. destory removes the listener registration made in
 * the constructor.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;
import com.calvato.zigbulter.mobile.epcontrol.dialog.DimmableLightActivity;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

import java.lang.ref.WeakReference;

public class DimmableLightSquare extends AbstractSquare implements SeekBar.OnSeekBarChangeListener,
		View.OnClickListener, OnZBAttributeChangeListener {

	private LinearLayout llFrameShadow;// 设备离线时显示的遮罩
	private ToggleView toggleRemPsw;
	private EndPointData endpoint = null;// 要控制的设备（EndPointData里面包含了endpoint的id和设备的id）
	private SeekBar sbSetLevel = null;// 控制灯光亮度的SeekBar
	private TextView tvPower = null;
	private TextView tvEpName = null;// 用来显示设备的名字
	/**
	 * Created as a field initializer, so it is bound to the looper of the thread that constructs
	 * the square; ChangeBgHandler holds the square only weakly.
	 */
	Handler changeBgHandler = new ChangeBgHandler(this);
	private LinearLayout lLDeviceIcon;
	private Context context;
	private DimmableLightSquare dimmableLight; 

	public DimmableLightSquare(Context context, EndPointData endpoint1) {
		super(context, endpoint1);
		this.endpoint = endpoint1;
		this.context = context;
		this.dimmableLight = this;
		setContentView(R.layout.v2_dimmablelight_item);
		DimmableLight dl = (DimmableLight) endpoint.getDevparam();
		llFrameShadow = (LinearLayout) findViewById(R.id.llFrameShadow);
	
		tvPower = (TextView) findViewById(R.id.tvPower);
		tvEpName = (TextView) findViewById(R.id.tvDeviceName);
		lLDeviceIcon = (LinearLayout) findViewById(R.id.lLDeviceIcon);
		toggleRemPsw = (ToggleView) findViewById(R.id.tgOpenClose);
		toggleRemPsw.setOnClickListener(this);
		tvPower.setText(dl.getM_Power() + "");
		
		lLDeviceIcon.addView(getIcon());
		
		tvEpName.setText(Utils.getName(endpoint));

		sbSetLevel = (SeekBar) findViewById(R.id.sbSetLevel);
		
		DisplayMetrics dm = Utils.getDisplayMetrics(getContext());

		// The thumb is scaled to a square whose side is 107/1280 of the screen height, using
		// integer division: on a 1920-pixel-high screen, 1920 * 107 / 1280 = 205440 / 1280 = 160
		// (160.5 truncated).
		Bitmap bmp = Utils.convertResToBm(context,	R.drawable.v2_level_control_thumb	, 	dm.heightPixels * 107 /1280, dm.heightPixels * 107 / 1280);
		Drawable d = new BitmapDrawable(bmp);
		sbSetLevel.setThumb(d);
		sbSetLevel.setThumbOffset(0);
		int level = dl.getM_lightlevel();
		sbSetLevel.setProgress(level);
		sbSetLevel.setOnSeekBarChangeListener(this);

		final TextView tv1 = (TextView) findViewById(R.id.tv1);


		// A level of -1 leaves the toggle as the layout set it; any positive level shows the light
		// as on, and 0 shows it as off.
		if(level!=-1){
			if (level > 0) {
				toggleRemPsw.setYes(true);
			} else {
				toggleRemPsw.setYes(false);
				}
		}
		
		lLDeviceIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
                // Passes the square itself, since inside the anonymous listener this would refer
                // to the listener.
                OnIconClick(dimmableLight);
			}
			
		});

		// 因为只有部分设备才显示电量，所以就先隐藏起来，需要显示的时候再显示
		if(!CustomDiaglog.isLoadElectricalView(endpoint)) {
			tvPower.setVisibility(View.INVISIBLE);
			tv1.setVisibility(View.INVISIBLE);
		}
				
		// 如果设备已经下线了，就显示出来，否则就不显示
		if (isOffLine()) {
			llFrameShadow.setVisibility(View.VISIBLE);
		}
		// Paired with removeAttributeChangeListeners in destory; until that runs, every attribute
		// change reaches onChange.
		MessageReceiver.addAttributeChangeListeners(this);

	}


	// 拖动进度条时切换到的状态，暂未用到
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	// 触碰到滑动条
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}


	/**
	 * Only the final position is sent, once the touch ends, because onProgressChanged sends
	 * nothing. The progress is read on the calling thread before the worker thread starts; for
	 * example, releasing at 120 sends MoveToLevelWithOnOFF(endpoint, 120, 0).
	 */
	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
		final int sbId = seekBar.getId();
		final int progress = seekBar.getProgress();

		if (sbId == R.id.sbSetLevel) {
			if (endpoint != null) {
				new Thread() {
					public void run() {
						API.MoveToLevelWithOnOFF(endpoint, progress, 0);
					}
				}.start();
			}
		}
	}

	/**
	 * The command is chosen from the toggle's current state: if it shows on, TurnOff is sent,
	 * otherwise TurnOn. This class does not set the toggle here; it is set in the constructor and
	 * by handler messages 0 and 1 when onChange reports a level.
	 */
	@Override
	public void onClick(View v) {
		final int vid = v.getId();
		VibratorUtils.vibrateDeviceControl();
		if (vid == R.id.tgOpenClose) {
			new Thread() {
				public void run() {
					if (toggleRemPsw.isYes) {
						API.TurnOff(endpoint);
					} else {
						API.TurnOn(endpoint);
					}
				}
			}.start();
		}

	}

	@Override
	public int getSpace() {
		return 41;
	}

	// 处理多线程数据
	private static final class ChangeBgHandler extends Handler {

		/**
		 * A weak reference, so a queued message does not keep a removed square reachable; messages
		 * handled after the square is collected are dropped.
		 */
		private final WeakReference<DimmableLightSquare> mSquare;

		public ChangeBgHandler(DimmableLightSquare square) {

			mSquare = new WeakReference<DimmableLightSquare>(square);

		}

		@Override
		public void handleMessage(Message msg) {

			if (mSquare != null) {

				DimmableLightSquare square = mSquare.get();

				if (square != null) {

					// Codes: 0 shows on, 1 shows off, 3 moves the seek bar to arg1, and 4 shows
					// arg1 as the power text; any other code is ignored.
					switch (msg.what) {
					case 0:
						square.toggleRemPsw.setYes(true);
						break;
					case 1:
						square.toggleRemPsw.setYes(false);
						break;
					case 3:
						square.sbSetLevel.setProgress(msg.arg1);
						break;
					case 4:
						square.tvPower.setText(msg.arg1+"");
						break;
					default:
						break;
					}

				}

			}

		}

	}



	/**
	 * View changes go through changeBgHandler rather than being made directly. A level report
	 * sends code 3 followed by 0 or 1; for example, level 0 moves the bar to 0 and shows the
	 * toggle off. A power report sends code 4. A result of -1 from either callback is skipped.
	 */
	@Override
	public void onChange(ZBAttribute attribute) {
		int level = API.getLevelCallBack(endpoint, attribute);
		if (level != -1) {
			Message msg = changeBgHandler.obtainMessage(3);
			msg.arg1 = level;
			msg.sendToTarget();
			if (level > 0) {
				changeBgHandler.sendEmptyMessage(0);
			} else {
				changeBgHandler.sendEmptyMessage(1);
			}
		}
		int power = API.getPowerCallBack(endpoint, attribute);
		if (power != -1) {
			Message msg = changeBgHandler.obtainMessage(4);
			msg.arg1 = power;
			msg.sendToTarget();
		}
		
		// Both keys use the "ieee_ep" form. The endpoint is refreshed from Application.AllEPTable,
		// and the attribute value is applied to it, only when the attribute belongs to this
		// square's device and endpoint.
		final String attrIeeeAndEp = attribute.getDeviceIeee() + "_" + attribute.getDeviceEp();
		final String edIeeeAndEp = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint);
		if(attrIeeeAndEp.equals(edIeeeAndEp)) {
			endpoint = Application.AllEPTable.get(attrIeeeAndEp);
			Utils.changeEndpointAttributeValue(context, attribute, endpoint);
		}
	}



	/**
	 * The endpoint is serialized with Gson and passed as the "endpoint" extra.
	 * FLAG_ACTIVITY_CLEAR_TOP makes an existing DimmableLightActivity in the task come to the
	 * front by closing any activities above it.
	 */
	@Override
	public void OnIconClick(View v) {
		VibratorUtils.vibrateDeviceControl();
		Gson gson = new Gson();

		String endpointStr = gson.toJson(endpoint);

		Intent i = new Intent(context, DimmableLightActivity.class);

		i.putExtra("endpoint", endpointStr);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(i);
	
	}

	/**
	 * After this runs, onChange is no longer called for this square.
	 */
	@Override
	protected void destory() {
		MessageReceiver.removeAttributeChangeListeners(this);
	}



}
