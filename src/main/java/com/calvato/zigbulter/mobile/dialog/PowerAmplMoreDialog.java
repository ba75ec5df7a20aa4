/*
 * Shows a centered, dimmed dialog of fourteen text buttons for one device endpoint, and each
 * button sends a function code to that device. A click picks the code for the tapped view in
 * onClick and hands it to ExecFun. ExecFun makes the API call on a new thread and posts the
 * returned Status to mHandler. The handler runs on the thread that built the dialog and shows a
 * failure toast when the call reports a nonzero status or returns nothing, so only failures give
 * visible feedback.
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
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class PowerAmplMoreDialog extends Dialog implements
		android.view.View.OnClickListener {
	/**
	 * Function codes sent by each button, read at click time. They are public and non-final, so
	 * any code that reassigns one changes what the next click sends. As written, every one holds
	 * the same string.
	 */
	public static String POWER_MODE = "10001";
	public static String POWER_AD = "10001";
	public static String POWER_BAND = "10001";
	public static String POWER_DAT = "10001";
	public static String POWER_DIM = "10001";
	public static String POWER_PANEL = "10001";
	public static String POWER_TONE = "10001";
	public static String POWER_VCRL = "10001";
	public static String POWER_TV = "10001";
	public static String POWER_AUX = "10001";
	public static String POWER_THX = "10001";
	public static String POWER_CBL = "10001";
	public static String POWER_AM = "10001";
	public static String POWER_STB = "10001";
	private Context context = null;
	private EndPointData endpoint = null;
	private int relId = -1;
	private String func = "";

	/**
	 * Sizes the window from the default display to 80% of its width and 40% of its height, so a
	 * 1080×1920 screen gives 864×768 px. setContentView comes before initUI because findViewById
	 * searches the content view.
	 */
	public PowerAmplMoreDialog(Context context, EndPointData dev, int relid) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.power_ampl_more_dialog);
		this.context = context;
		this.endpoint = dev;
		this.relId = relid;
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.dimAmount = 0.35f;
		int[] param = getDisplayMetrics();
		layoutParams.width = (int) (param[0] * 0.8);
		layoutParams.height = (int) (param[1] * 0.4);
		layoutParams.gravity = Gravity.CENTER;
		window.setAttributes(layoutParams);
		setCanceledOnTouchOutside(true);
		initUI();
	}

	private void initUI() {
		tvMode = (TextView) findViewById(R.id.tvMode);
		tvAD = (TextView) findViewById(R.id.tvAD);
		tvBand = (TextView) findViewById(R.id.tvBand);
		tvDAT = (TextView) findViewById(R.id.tvDAT);
		tvDim = (TextView) findViewById(R.id.tvDim);
		tvPanel = (TextView) findViewById(R.id.tvPanel);
		tvTone = (TextView) findViewById(R.id.tvTone);
		tvVcrl = (TextView) findViewById(R.id.tvVcrl);
		tvTV = (TextView) findViewById(R.id.tvTV);
		tvAUX = (TextView) findViewById(R.id.tvAUX);
		tvTHX = (TextView) findViewById(R.id.tvTHX);
		tvCBL = (TextView) findViewById(R.id.tvCBL);
		tvAM = (TextView) findViewById(R.id.tvAM);
		tvSTB = (TextView) findViewById(R.id.tvSTB);
		tvMode.setOnClickListener(this);
		tvAD.setOnClickListener(this);
		tvBand.setOnClickListener(this);
		tvDAT.setOnClickListener(this);
		tvDim.setOnClickListener(this);
		tvPanel.setOnClickListener(this);
		tvTone.setOnClickListener(this);
		tvVcrl.setOnClickListener(this);
		tvTV.setOnClickListener(this);
		tvAUX.setOnClickListener(this);
		tvTHX.setOnClickListener(this);
		tvCBL.setOnClickListener(this);
		tvAM.setOnClickListener(this);
		tvSTB.setOnClickListener(this);
	}

	/**
	 * Returns {width, height} of the default display in pixels, taken from Display.getWidth and
	 * getHeight. The DisplayMetrics filled by getMetrics is not read for the result.
	 */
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
		case R.id.tvMode:
			func = POWER_MODE;
			break;
		case R.id.tvAD:
			func = POWER_AD;
			break;
		case R.id.tvBand:
			func = POWER_BAND;
			break;
		case R.id.tvDAT:
			func = POWER_DAT;
			break;
		case R.id.tvDim:
			func = POWER_DIM;
			break;
		case R.id.tvPanel:
			func = POWER_PANEL;
			break;
		case R.id.tvTone:
			func = POWER_TONE;
			break;
		case R.id.tvVcrl:
			func = POWER_VCRL;
			break;
		case R.id.tvTV:
			func = POWER_TV;
			break;
		case R.id.tvAUX:
			func = POWER_AUX;
			break;
		case R.id.tvTHX:
			func = POWER_THX;
			break;
		case R.id.tvCBL:
			func = POWER_CBL;
			break;
		case R.id.tvAM:
			func = POWER_AM;
			break;
		case R.id.tvSTB:
			func = POWER_STB;
			break;
		// An unmatched id leaves func as it was, so ExecFun below resends the previous click's
		// code, or the empty string if nothing was clicked before.
		default:
			break;
		}
		ExecFun(func);
	}

	private TextView tvMode, tvAD, tvBand, tvDAT, tvDim, tvPanel, tvTone,
			tvVcrl, tvTV, tvAUX, tvTHX, tvCBL, tvAM, tvSTB;

	/**
	 * Each call starts a fresh thread, so rapid clicks can have several calls in flight at once.
	 * The endpoint is addressed through Utils.getIEEE and Utils.getEP together with relId. The
	 * Status is not inspected here; it travels as msg.obj with what = 1 so that all UI work
	 * happens in mHandler.
	 */
	private void ExecFun(final String func) {
		new Thread() {
			public void run() {
				Status s = API
						.ExecEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId, func);
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.obj = s;
				mHandler.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread
	 * constructing the dialog, and toasts are shown there rather than on the worker thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Status s = (Status) msg.obj;
				// A null Status and a nonzero status code both count as failure and show the same
				// toast; status 0 shows nothing.
				if (s != null) {
					if (s.getStatus() != 0) {
						Utils.showToastContent(context, R.string.dev_mng_doorlock_operate_fail);
					}
				} else {
					Utils.showToastContent(context, R.string.dev_mng_doorlock_operate_fail);
				}
				break;
			default:
				break;
			}
		};
	};
}
