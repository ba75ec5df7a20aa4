/*
 * A ten-digit keypad dialog that sends one device command per digit for a stored endpoint and
 * relation id. onClick picks the code and digit, and ExecFun calls API.ExecEmDeviceFunc on a new
 * thread. A toast names the digit right away. MyHandler receives the posted Status but discards
 * every message.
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

import java.lang.ref.WeakReference;

/**
 * 
 * Control Dialog: BLUERAY
 */
public class BlueRayNumDialog extends Dialog implements View.OnClickListener {
	// Send command
	public static String EMDEV_ZERO = "10001";
	/**
	 * These codes are public, static and not final, and onClick reads them at click time, so a
	 * reassignment takes effect on the next press.
	 */
	public static String EMDEV_ONE = "10001";
	public static String EMDEV_TWO = "10001";
	public static String EMDEV_THREE = "10001";
	public static String EMDEV_FOUR = "10001";
	public static String EMDEV_FIVE = "10001";
	public static String EMDEV_SIX = "10001";
	public static String EMDEV_SEVEN = "10001";
	public static String EMDEV_EIGHT = "10001";
	public static String EMDEV_NINE = "10001";

	private Context context;

	private EndPointData endpoint;
	private int relId = -1;
	/**
	 * This is a field, so a click on an unmatched id re-sends the last code, or the empty string
	 * if no digit has been pressed yet.
	 */
	private String func = "";

	private ImageView ivZero;
	private ImageView ivOne;
	private ImageView ivTwo;
	private ImageView ivThree;
	private ImageView ivFour;
	private ImageView ivFive;
	private ImageView ivSix;
	private ImageView ivSeven;
	private ImageView ivEight;
	private ImageView ivNine;

	/**
	 * Binds to the Looper of the constructing thread. The Status replies posted by ExecFun are
	 * delivered there.
	 */
	private Handler mHandler = new MyHandler(this);

	private final static class MyHandler extends Handler {
		private final WeakReference<BlueRayNumDialog> mDialog;

		public MyHandler(BlueRayNumDialog dialog) {
			mDialog = new WeakReference<BlueRayNumDialog>(dialog);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mDialog != null) {
				BlueRayNumDialog dialog = mDialog.get();
				if (dialog != null) {
					// Only a default branch exists, so every message, including code 1 from
					// ExecFun, is ignored once the weak reference is checked.
					switch (msg.what) {
					default:
					break;
					}
				}
			}
		}
	}

	/**
	 * Lets a subclass give an exact pixel size instead of the screen-relative one.
	 */
	protected BlueRayNumDialog(Context context, int width, int height,
			EndPointData endpoint, int relid) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.blue_ray_number_dialog);
		this.context = context;
		this.endpoint = endpoint;
		this.relId = relid;

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.35f;// 设置黑暗度
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);// 设置窗口外，点击撤销
		initUI();
	}

	/**
	 * Sizes the window to 80% of display width and 40% of display height. For example, 1080x1920
	 * gives (int)(1080*0.8)=864 by (int)(1920*0.4)=768.
	 */
	public BlueRayNumDialog(Context context, EndPointData endpoint, int relid) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.blue_ray_number_dialog);
		this.context = context;
		this.endpoint = endpoint;
		this.relId = relid;

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.35f;
		int[] displayMetrics = getDisplayMetrics();
        params.width = (int)(displayMetrics[0]*0.8);
        params.height =  (int)(displayMetrics[1]*0.4);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);
		initUI();
	}

	/**
	 * Views are looked up only after setContentView, then listeners are attached in setListener.
	 * Reversing this order would hit null views.
	 */
	private void initUI() {
		ivZero = (ImageView) findViewById(R.id.ivZero);
		ivOne = (ImageView) findViewById(R.id.ivOne);
		ivTwo = (ImageView) findViewById(R.id.ivTwo);
		ivThree = (ImageView) findViewById(R.id.ivThree);
		ivFour = (ImageView) findViewById(R.id.ivFour);
		ivFive = (ImageView) findViewById(R.id.ivFive);
		ivSix = (ImageView) findViewById(R.id.ivSix);
		ivSeven = (ImageView) findViewById(R.id.ivSeven);
		ivEight = (ImageView) findViewById(R.id.ivEight);
		ivNine = (ImageView) findViewById(R.id.ivNine);

		setListener();

	}

	private void setListener() {
		ivOne.setOnClickListener(this);
		ivTwo.setOnClickListener(this);
		ivThree.setOnClickListener(this);
		ivFour.setOnClickListener(this);
		ivFive.setOnClickListener(this);
		ivSix.setOnClickListener(this);
		ivSeven.setOnClickListener(this);
		ivEight.setOnClickListener(this);
		ivNine.setOnClickListener(this);
		ivZero.setOnClickListener(this);
	}

	// get the device's window width and height
	public int[] getDisplayMetrics() {
		// Returns {width, height} in pixels of the default display, with width at index 0.
		int[] displays = new int[2];
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		displays[0] = display.getWidth();
		displays[1] = display.getHeight();
		return displays;
	}

	/**
	 * Each press gets its own thread, so rapid presses run concurrently and complete in no fixed
	 * order.
	 */
	private void ExecFun(final String func) {
		new Thread() {
			public void run() {
				Status status = API.ExecEmDeviceFunc(Utils.getIEEE(endpoint),
						Utils.getEP(endpoint), relId, func);
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.obj = status;
				mHandler.sendMessage(msg);
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		// This stays -1 when no case matches, so the toast then reads "select-1". Pressing seven
		// gives "select7".
		int select = -1;
		switch (v.getId()) {
		case R.id.ivOne:
			func = EMDEV_ONE;
			select = 1;
			break;
		case R.id.ivTwo:
			func = EMDEV_TWO;
			select = 2;
			break;
		case R.id.ivThree:
			func = EMDEV_THREE;
			select = 3;
			break;
		case R.id.ivFour:
			func = EMDEV_FOUR;
			select = 4;
			break;
		case R.id.ivFive:
			func = EMDEV_FIVE;
			select = 5;
			break;
		case R.id.ivSix:
			func = EMDEV_SIX;
			select = 6;
			break;
		case R.id.ivSeven:
			func = EMDEV_SEVEN;
			select = 7;
			break;
		case R.id.ivEight:
			func = EMDEV_EIGHT;
			select = 8;
			break;
		case R.id.ivNine:
			func = EMDEV_NINE;
			select = 9;
			break;
		case R.id.ivZero:
			func = EMDEV_ZERO;
			select = 0;
			break;
		}
		ExecFun(func);
		// The toast appears as soon as the background call starts; it does not wait for the device
		// reply.
		Utils.showToastContent(context, "select" + select);
	}
}
