/*
 * Presents a five-button remote pad (volume down, volume up, play, power, pause) that sends
 * infrared commands through the server API. The target device's ieee and endpoint are held in
 * Application. On finger down, onTouch swaps the pad's background to a pressed image. On finger
 * up, it restores the normal image and starts a thread that calls API.ZBIRApply with the matching
 * command id. Each thread posts its Status to msgHandler with a code from 1 to 5, and the handler
 * picks the success or failure string for that button and passes it to showToastMsg.
 */
package com.calvato.zigbulter.mobile.advance;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IRApply;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IRControlActivity extends AdvBaseActivity implements
		View.OnTouchListener {
	private LinearLayout lLayoutIrControl = null;

	private ImageView ivSoundDown = null;
	private ImageView ivSoundUp = null;
	private ImageView ivPlay = null;
	private ImageView ivOnOff = null;
	private ImageView ivPause = null;

	private ImageView ivBack = null;

	private String IRbrand = "aboss";
	private String IRmodel = "aboss";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ir_control);

		// set application framework.
		lLayoutIrControl = (LinearLayout) findViewById(R.id.lLayoutIrControl);
		// The pad is a square 80% of the screen width, with an 8% left margin and a 50-pixel top
		// margin; a width of 1000 gives an 800 x 800 pad placed 80 pixels from the left.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				(int) (Application.width * 0.8),
				(int) (Application.width * 0.8));
		lp.setMargins(0, 50, 0, 0);

		int left = (int) (Application.width * 0.08);
		lp.leftMargin = left;
		lLayoutIrControl.setLayoutParams(lp);

		ivSoundDown = (ImageView) findViewById(R.id.ivSoundDown);
		ivSoundDown.setOnTouchListener(this);
		ivSoundUp = (ImageView) findViewById(R.id.ivSoundUp);
		ivSoundUp.setOnTouchListener(this);
		ivPlay = (ImageView) findViewById(R.id.ivPlay);
		ivPlay.setOnTouchListener(this);
		ivOnOff = (ImageView) findViewById(R.id.ivOnOff);
		ivOnOff.setOnTouchListener(this);
		ivPause = (ImageView) findViewById(R.id.ivPause);
		ivPause.setOnTouchListener(this);

		// The background bitmap loaded here is recycled in onBackPressed.
		Utils.loadBitMap(
				findViewById(R.id.main_pannel_bg),
				R.drawable.ir_background);
		
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	@Override
	public void onBackPressed() {

		// The background is recycled before the default back handling finishes the activity; the
		// on-screen back button goes through this same path.
		Utils.recycleBitMap(findViewById(R.id.main_pannel_bg).getBackground());
		super.onBackPressed();
	}
	public void showToastMsg(String illegalTip) {
	}

	public String getStringResource(int id) {
		// Concatenating with an empty string turns the resource's CharSequence into a String.
		return "" + getResources().getText(id);
	}

	/**
	 * The Handler is created while the activity is constructed on the main thread, so
	 * handleMessage runs on the UI thread even though worker threads post to it.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			String alert = "";
			Status status = (Status) msg.obj;
			// what is the button code set in onTouch (1 sound down, 2 sound up, 3 play, 4 on/off,
			// 5 pause); msg.obj is the Status from the call and may be null.
			switch (msg.what) {
			case 1:
				// The failure text is the default. Only a non-null status with code 0 switches to
				// the success text; a null status or any other code keeps the failure text. The
				// same rule applies in every case below.
				alert = getStringResource(R.string.apply_sound_down_fail);
				// in case no result
				if (status != null
						&& (status == null || status.getStatus() == 0)) {
					if (status != null && status.getStatus() == 0) {
						alert = getStringResource(R.string.apply_sound_down_success);
						showToastMsg(alert);
					}
				} else {
					showToastMsg(alert);
				}
				break;

			case 2:
				alert = getStringResource(R.string.apply_sound_up_fail);
				// in case no result
				if (status != null
						&& (status == null || status.getStatus() == 0)) {
					if (status != null && status.getStatus() == 0) {
						alert = getStringResource(R.string.apply_sound_up_success);
						showToastMsg(alert);
					}
				} else {
					showToastMsg(alert);
				}
				break;

			case 3:
				alert = getStringResource(R.string.apply_play_fail);
				// in case no result
				if (status != null
						&& (status == null || status.getStatus() == 0)) {
					if (status != null && status.getStatus() == 0) {
						alert = getStringResource(R.string.apply_play_success);
						showToastMsg(alert);
					}
				} else {
					showToastMsg(alert);
				}
				break;

			case 4:
				alert = getStringResource(R.string.apply_onoff_fail);
				// in case no result
				if (status != null
						&& (status == null || status.getStatus() == 0)) {
					if (status != null && status.getStatus() == 0) {
						alert = getStringResource(R.string.apply_onoff_success);
						showToastMsg(alert);
					}
				} else {
					showToastMsg(alert);
				}
				break;

			case 5:
				alert = getStringResource(R.string.apply_pause_fail);
				// in case no result
				if (status != null
						&& (status == null || status.getStatus() == 0)) {
					if (status != null && status.getStatus() == 0) {
						alert = getStringResource(R.string.apply_pause_success);
						showToastMsg(alert);
					}
				} else {
					showToastMsg(alert);
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		final int vid = v.getId();

		// An empty ieee or endpoint means no infrared device is configured; the touch then only
		// produces the no-device message and sends nothing.
		if (Application.irIeee.equals("") || Application.irEp.equals("")) {// 检查是否有红外设备
			 String str =""+getResources().getText(R.string.no_ir_device);
			showToastMsg(str);
		} else {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {// 采用action_down并执行的方法
				if (vid == R.id.ivSoundDown) {
					lLayoutIrControl.setBackgroundResource(R.drawable.sound_down);

				} else if (vid == R.id.ivSoundUp) {
					lLayoutIrControl.setBackgroundResource(R.drawable.sound_up);

				} else if (vid == R.id.ivPlay) {
					lLayoutIrControl.setBackgroundResource(R.drawable.play);
				} else if (vid == R.id.ivOnOff) {
					lLayoutIrControl.setBackgroundResource(R.drawable.onoff);

				} else if (vid == R.id.ivPause) {
					lLayoutIrControl.setBackgroundResource(R.drawable.pause);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// request server
				if (vid == R.id.ivSoundDown) {
					// After release the pad returns to the ir_normal image.
					lLayoutIrControl.setBackgroundResource(R.drawable.ir_normal);

					// The network call runs off the UI thread, and its result is delivered to
					// msgHandler with what = 1 so the sound-down strings are chosen.
					new Thread() {
						public void run() {
							Status status = API.ZBIRApply(new IRApply(
									Application.irIeee, Application.irEp,
									Application.cmdIdSoundDown));

							Message msg = msgHandler.obtainMessage();
							msg.obj = status;
							msg.what = 1;
							msgHandler.sendMessage(msg);
						}
					}.start();

				} else if (vid == R.id.ivSoundUp) {
					// Same pattern as sound down, with the sound-up command and code 2.
					lLayoutIrControl.setBackgroundResource(R.drawable.ir_normal);

					new Thread() {
						public void run() {
							Status status = API
									.ZBIRApply(new IRApply(
											Application.irIeee,
											Application.irEp,
											Application.cmdIdSoundUp));

							Message msg = msgHandler.obtainMessage();
							msg.obj = status;
							msg.what = 2;
							msgHandler.sendMessage(msg);
						}
					}.start();

				} else if (vid == R.id.ivPlay) {
					lLayoutIrControl.setBackgroundResource(R.drawable.ir_normal);
					new Thread() {
						public void run() {
							Status status = API.ZBIRApply(new IRApply(
									Application.irIeee, Application.irEp,
									Application.cmdIdPlay));

							Message msg = msgHandler.obtainMessage();
							msg.obj = status;
							msg.what = 3;

							msgHandler.sendMessage(msg);
						}
					}.start();

				} else if (vid == R.id.ivOnOff) {
					lLayoutIrControl.setBackgroundResource(R.drawable.ir_normal);
					new Thread() {
						public void run() {
							Status status = API
									.ZBIRApply(new IRApply(
											Application.irIeee,
											Application.irEp,
											Application.cmdIdOnOff));

							Message msg = msgHandler.obtainMessage();
							msg.obj = status;
							msg.what = 4;

							msgHandler.sendMessage(msg);
						}
					}.start();

				} else if (vid == R.id.ivPause) {
					lLayoutIrControl.setBackgroundResource(R.drawable.ir_normal);
					new Thread() {
						public void run() {
							Status status = API.ZBIRApply(new IRApply(
									Application.irIeee, Application.irEp,
									Application.cmdIdPause));

							Message msg = msgHandler.obtainMessage();
							msg.obj = status;
							msg.what = 5;

							msgHandler.sendMessage(msg);
						}
					}.start();
				}
			}
		}
		// Returning true consumes every touch, including ACTION_DOWN, which is what lets this
		// listener receive the matching ACTION_UP that sends the command.
		return true;
	}

}
