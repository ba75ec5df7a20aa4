/*
 * Shows a centered, dimmed dialog of six image buttons for one device endpoint and registers
 * itself as the click listener of each. Both constructors load the same layout and store the
 * endpoint and relId; they differ only in how the window is sized. ExecFun follows the same
 * pattern as the other device dialogs: a worker thread calls the device API and posts the Status
 * to mHandler on the dialog's thread.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class ProjectorMoreDialog extends Dialog implements
		android.view.View.OnClickListener {

	private Context context = null;
	private EndPointData endpoint = null;
	private int relId = -1;
	private ImageView ivBrightness, ivComputer, ivSource, ivPause, ivVideo,
			ivAuto;

	/**
	 * Width is 80% of the display width and height wraps the content, so a display 720 px wide
	 * gives a dialog 576 px wide.
	 */
	public ProjectorMoreDialog(Context context, EndPointData dev, int relid) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.projector_more_dialog);
		this.context = context;
		this.endpoint = dev;
		this.relId = relid;
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.dimAmount = 0.35f;
		int[] param = getDisplayMetrics();
		layoutParams.width = (int) (param[0] * 0.8);
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		window.setAttributes(layoutParams);
		setCanceledOnTouchOutside(true);
		initUI();
	}

	/**
	 * Lets a subclass or a caller in the same package give exact sizes instead. The values go
	 * straight into the window attributes, so LayoutParams constants such as WRAP_CONTENT also
	 * work.
	 */
	protected ProjectorMoreDialog(Context context, int width, int height,
			EndPointData dev, int relid) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.projector_more_dialog);
		this.context = context;
		this.endpoint = dev;
		this.relId = relid;
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.dimAmount = 0.35f;
		layoutParams.width = width;
		layoutParams.height = height;
		layoutParams.gravity = Gravity.CENTER;
		window.setAttributes(layoutParams);
		setCanceledOnTouchOutside(true);
		initUI();
	}

	/**
	 * Must run after setContentView. Each lookup is cast to ImageView, so the layout has to use
	 * ImageViews for these ids.
	 */
	private void initUI() {
		ivBrightness = (ImageView) findViewById(R.id.ivBrightness);
		ivComputer = (ImageView) findViewById(R.id.ivComputer);
		ivSource = (ImageView) findViewById(R.id.ivSource);
		ivPause = (ImageView) findViewById(R.id.ivPause);
		ivVideo = (ImageView) findViewById(R.id.ivVideo);
		ivAuto = (ImageView) findViewById(R.id.ivAuto);
		ivBrightness.setOnClickListener(this);
		ivComputer.setOnClickListener(this);
		ivSource.setOnClickListener(this);
		ivPause.setOnClickListener(this);
		ivVideo.setOnClickListener(this);
		ivAuto.setOnClickListener(this);
	}

	public int[] getDisplayMetrics() {
		int[] display = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		Display d = getWindow().getWindowManager().getDefaultDisplay();
		d.getMetrics(dm);
		display[0] = d.getWidth();
		display[1] = d.getHeight();
		return display;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {

		default:
			break;
		}
	}

	/**
	 * Each call starts a fresh thread that sends func to the endpoint found through Utils.getIEEE
	 * and Utils.getEP with relId, then posts the Status with what = 1.
	 */
	private void ExecFun(final String func) {
		new Thread() {
			public void run() {
				Status s = API
						.ExecEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint),
								relId, func);
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.obj = s;
				mHandler.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * Bound to the Looper of the thread that constructs the dialog.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:

				break;

			default:
				break;
			}
		};
	};
}
