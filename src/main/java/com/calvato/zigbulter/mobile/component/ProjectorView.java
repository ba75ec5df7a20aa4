/*
 * Shows a projector remote-control panel and turns each button tap into a device function call.
 * initUI inflates the layout, finds the image buttons and, outside the layout editor, registers
 * this view as their click listener. onClick maps the tapped button's id to one of the public code
 * strings and passes it to ExecFun. ExecFun calls API.ExecEmDeviceFunc on a new background thread
 * with the endpoint's IEEE address and endpoint from Utils and the stored relId, then posts the
 * returned Status to mHandler. Only the three-argument constructor sets endpoint and relId; the
 * other two leave endpoint null and relId at -1.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.ProjectorMoreDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

public class ProjectorView extends LinearLayout implements View.OnClickListener {

	/**
	 * Public and non-final, so other code can reassign any button's function code before the view
	 * sends it.
	 */
	public static String PROFECTOR_POWER = "10004";
	public static String PROFECTOR_MUTE = "10004";
	public static String PROFECTOR_BACK = "10004";
	public static String PROFECTOR_MENU = "10004";
	public static String PROFECTOR_LATER = "10004";
	public static String PROFECTOR_ZOOMMINUS = "10004";
	public static String PROFECTOR_ZOOMADD = "10004";

	public static String PROFECTOR_VOLUMEMINUS = "10004";
	public static String PROFECTOR_VOLUMEADD = "10004";
	public static String PROFECTOR_OK = "10004";
	public static String PROFECTOR_UP = "10004";
	public static String PROFECTOR_DOWN = "10004";
	public static String PROFECTOR_LEFT = "10004";
	public static String PROFECTOR_RIGHT = "10004";
	private ImageView ivPower;
	private ImageView ivMute;
	private ImageView ivBack;
	private ImageView ivMenu;
	private ImageView ivZoomMinus;
	private ImageView ivZoomAdd;
	private ImageView ivVolumeMinus;
	private ImageView ivVolumeAdd;
	private ImageView ivLeft;
	private ImageView ivRight;
	private ImageView ivDown;
	private ImageView ivUp;
	private ImageView ivOk;
	private ImageView ivMore;
	/**
	 * Built on the first tap that reaches the more case and reused on later taps.
	 */
	private ProjectorMoreDialog moreDialog;

	private Context context;

	private EndPointData endpoint;
	/**
	 * Stays -1 unless the three-argument constructor supplies a value.
	 */
	private int relId = -1;
	/**
	 * Holds the code chosen by the latest onClick and keeps it between taps.
	 */
	private String func = "";

	public ProjectorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		initUI();
	}

	public ProjectorView(Context context) {
		super(context);

		this.context = context;

		initUI();
	}

	/**
	 * Created during construction, so the no-argument Handler constructor binds it to the looper
	 * of the thread building the view; messages posted from ExecFun's worker thread are handled on
	 * that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			}
		}

	};

	public ProjectorView(Context context, EndPointData endpoint, int relid) {
		super(context);

		this.context = context;
		this.endpoint = endpoint;
		this.relId = relid;

		initUI();

	}

	/**
	 * Inflating with attachToRoot true makes the layout's children children of this LinearLayout,
	 * which is why the findViewById calls below on this view find them.
	 */
	private void initUI() {
		LayoutInflater.from(context).inflate(R.layout.dev_projector_control,
				this, true);

		ivPower = (ImageView) findViewById(R.id.ivPower);
		ivMute = (ImageView) findViewById(R.id.ivMute);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivMenu = (ImageView) findViewById(R.id.ivMenu);
		ivZoomMinus = (ImageView) findViewById(R.id.ivZoomMinus);
		ivZoomAdd = (ImageView) findViewById(R.id.ivZoomAdd);
		ivVolumeMinus = (ImageView) findViewById(R.id.ivVolumeMinus);
		ivVolumeAdd = (ImageView) findViewById(R.id.ivVolumeAdd);
		ivRight = (ImageView) findViewById(R.id.ivRight);
		ivLeft = (ImageView) findViewById(R.id.ivLeft);
		ivDown = (ImageView) findViewById(R.id.ivDown);
		ivUp = (ImageView) findViewById(R.id.ivUp);
		ivOk = (ImageView) findViewById(R.id.ivOk);
		setListener();
	}

	private void setListener() {
		// isInEditMode is true in the layout editor preview, so listeners are attached only at run
		// time.
		if (!isInEditMode()) {
			ivPower.setOnClickListener(this);
			ivBack.setOnClickListener(this);
			ivMute.setOnClickListener(this);
			ivMenu.setOnClickListener(this);
			ivZoomMinus.setOnClickListener(this);
			ivZoomAdd.setOnClickListener(this);

			ivVolumeMinus.setOnClickListener(this);
			ivVolumeAdd.setOnClickListener(this);
			ivLeft.setOnClickListener(this);
			ivRight.setOnClickListener(this);
			ivDown.setOnClickListener(this);
			ivUp.setOnClickListener(this);
			ivOk.setOnClickListener(this);

		}
	}

	/**
	 * 调用指令接口
	 */
	private void ExecFun(final String func) {
		// The device call runs on its own thread so a tap does not block the UI; the result
		// returns through mHandler.
		new Thread() {

			@Override
			public void run() {
				// Uses the endpoint and relId given to the three-argument constructor.
				Status status = API.ExecEmDeviceFunc(
						Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId,
						func);
				// obtainMessage takes a pooled Message already targeted at mHandler; what is 1 and
				// obj carries the Status.
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.obj = status;
				mHandler.sendMessage(msg);
			}

		}.start();
	}

	@Override
	public void onClick(View arg0) {
		// Each case only picks the code; the single ExecFun call after the switch sends it.
		switch (arg0.getId()) {
		case R.id.ivBack:
			func = PROFECTOR_BACK;
			break;
		case R.id.ivUp:
			func = PROFECTOR_UP;
			break;
		case R.id.ivDown:
			func = PROFECTOR_DOWN;
			break;
		case R.id.ivRight:
			func = PROFECTOR_RIGHT;
			break;
		case R.id.ivLeft:
			func = PROFECTOR_LEFT;
			break;
		case R.id.ivPower:
			func = PROFECTOR_POWER;
			break;
		case R.id.ivMute:
			func = PROFECTOR_MUTE;
			break;
		case R.id.ivMenu:
			func = PROFECTOR_MENU;
			break;
		case R.id.ivVolumeMinus:
			func = PROFECTOR_VOLUMEMINUS;
			break;
		case R.id.ivVolumeAdd:
			func = PROFECTOR_VOLUMEADD;
			break;
		// Opens the extra-controls dialog for the same endpoint and relId as this panel.
		case R.id.ivMore:
			if (moreDialog == null) {
				moreDialog = new ProjectorMoreDialog(context, endpoint, relId);
			}
			moreDialog.show();
			break;
		case R.id.ivZoomMinus:
			func = PROFECTOR_ZOOMMINUS;
			break;
		case R.id.ivZoomAdd:
			func = PROFECTOR_ZOOMADD;
			break;
		case R.id.ivOk:
			func = PROFECTOR_OK;
			break;
		default:
			break;
		}
		ExecFun(func);

	}
}
