/*
 * Shows a remote-control panel for a multimedia endpoint and turns button taps into device
 * commands. Most buttons route to onClick, which stores a command string in func and hands it to
 * ExecFun; ExecFun calls API.ExecEmDeviceFunc on a new thread and posts the returned Status to
 * mHandler. The number, more and pull buttons have their own listeners, and the number and more
 * buttons open dialogs that are built on first use and cached. endpoint, type and relId are shared
 * by every command and dialog; setType replaces them and drops the cached dialogs so the next tap
 * rebuilds them with the new values.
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
import com.calvato.zigbulter.mobile.dialog.BlueRayMoreDialog;
import com.calvato.zigbulter.mobile.dialog.BlueRayNumDialog;
import com.calvato.zigbulter.mobile.dialog.PowerAmplMoreDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

public class MultimediaControlView extends LinearLayout implements View.OnClickListener {
	//控制命令
	public static String MULITIMEDIA_POWER = "1002"; 
	
	public static String MULITIMEDIA_MUTE = "1002"; 

	public static String MULITIMEDIA_BACK = "1002";
	
	public static String MULITIMEDIA_MENU = "1002";
	
	public static String MULITIMEDIA_LATER = "1002";
	
	public static String MULITIMEDIA_PLAY = "1002";
	 
	public static String MULITIMEDIA_BEFORE = "1002";
	
	public static String MULITIMEDIA_VOLUMEMINUS = "1002";
	 
	public static String MULITIMEDIA_PAUSE = "1002";
	
	public static String MULITIMEDIA_VOLUMEADD = "1002";

	public static String MULITIMEDIA_OK = "1002";
	
	public static String MULITIMEDIA_UP = "1002";
	
	public static String MULITIMEDIA_DOWN = "1002";
	
	public static String MULITIMEDIA_LEFT = "1002";
	
	public static String MULITIMEDIA_RIGHT = "1002";
	
	
	/**
	 * Target of every command: Utils derives the IEEE address and endpoint number from it, and
	 * relId is sent alongside.
	 */
	private EndPointData endpoint;
	private int relId = -1;
	/**
	 * Chooses the more dialog: 10002 or 10003, while any other value, including the -1 default,
	 * makes the more button do nothing.
	 */
	private int type = -1;
	
	/**
	 * Keeps the last chosen command between taps, since onClick sends it after the switch.
	 */
	private String func = "";
	private ImageView ivPower;
	private ImageView ivMute;
	private ImageView ivBack;
	private ImageView ivMenu;
	private ImageView ivLater;
	private ImageView ivPlay;
	private ImageView ivBefore;
	private ImageView ivVolumeMinus;
	private ImageView ivVolumeAdd;
	private ImageView ivPull;
	private ImageView ivNum;
	private ImageView ivMore;
	private ImageView ivOk;
	private ImageView ivUp;
	private ImageView ivDown;
	private ImageView ivLeft;
	private ImageView ivRight;
	private LinearLayout llMore;
	private LinearLayout llPlaceHolder;
	private Context context;
	
	private BlueRayNumDialog numDialog;
	private BlueRayMoreDialog moreDialog;
	private PowerAmplMoreDialog powerMoreDialog;
	
	public MultimediaControlView(Context context, EndPointData endpoint , int type, int relid) {
		super(context);
		this.context = context;
		this.endpoint = endpoint;
		this.relId = relid;
		this.type = type;
		init(context);
	}

	/**
	 * Constructor used by layout inflation: endpoint stays null and type and relId stay -1 until
	 * setType is called, so the more button does nothing until then.
	 */
	public MultimediaControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	private void init(Context context) {
		// Inflating with this as root and attach set to true puts the children inside this view,
		// which is what lets the findViewById calls below find them.
		LayoutInflater.from(context).inflate(R.layout.dev_blue_ray_control, this, true);
		
		ivPower = (ImageView) findViewById(R.id.ivPower);
		ivMute = (ImageView) findViewById(R.id.ivMute);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivMenu = (ImageView) findViewById(R.id.ivMenu);
		ivLater = (ImageView) findViewById(R.id.ivLater);
		ivPlay = (ImageView) findViewById(R.id.ivPlay);
		ivBefore = (ImageView) findViewById(R.id.ivBefore);
		ivVolumeMinus = (ImageView) findViewById(R.id.ivVolumeMinus);
		ivVolumeAdd = (ImageView) findViewById(R.id.ivVolumeAdd);
		ivNum = (ImageView) findViewById(R.id.ivNum);
		ivPull = (ImageView) findViewById(R.id.ivPull);
		ivMore = (ImageView) findViewById(R.id.ivMore);
		ivOk = (ImageView) findViewById(R.id.ivOk);
		ivUp = (ImageView) findViewById(R.id.ivUp);
		ivDown = (ImageView) findViewById(R.id.ivDown);
		ivLeft = (ImageView) findViewById(R.id.ivLeft);
		ivRight = (ImageView) findViewById(R.id.ivRight);
		
		llMore = (LinearLayout) findViewById(R.id.llMore);
		llPlaceHolder = (LinearLayout) findViewById(R.id.llPlaceHolder);
		// The panel starts with the more row hidden and the placeholder shown.
		llMore.setVisibility(View.GONE);
		llPlaceHolder.setVisibility(View.VISIBLE);
		
		setListener();
	}
	
	
	/**
	 * Updates the fields and drops the cached dialogs so they are rebuilt.
	 */
	public void setType(EndPointData endpoint , int type, int relid) {
		this.endpoint = endpoint;
		this.relId = relid;
		this.type = type;
		moreDialog = null;
		powerMoreDialog = null;
		numDialog = null;
	}

	/**
	 * Fourteen buttons share onClick, while the number, pull and more buttons get their own
	 * listeners and so never reach its switch.
	 */
	private void setListener() {
		ivPower.setOnClickListener(this);
		ivMute.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		ivMenu.setOnClickListener(this);
		ivLater.setOnClickListener(this);
		ivPlay.setOnClickListener(this);
		ivBefore.setOnClickListener(this);
		ivVolumeMinus.setOnClickListener(this);
		ivVolumeAdd.setOnClickListener(this);
		ivOk.setOnClickListener(this);
		ivUp.setOnClickListener(this);
		ivDown.setOnClickListener(this);
		ivLeft.setOnClickListener(this);
		ivRight.setOnClickListener(this);
		ivNum.setOnClickListener(numClickListener);
		ivPull.setOnClickListener(pullClickListener);
		ivMore.setOnClickListener(moreClickListener);
	}

	private OnClickListener moreClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// 10002: multimedia player, 10003: power amplifier
			if(type == 10002){
				// The dialog is built on the first tap and reused until setType drops it.
				if(moreDialog == null) {
					moreDialog = new BlueRayMoreDialog(context, endpoint, relId);
				}
				moreDialog.show();
			}else if(type == 10003){
				if(powerMoreDialog == null) {
					powerMoreDialog = new PowerAmplMoreDialog(context, endpoint, relId);
				}
				powerMoreDialog.show();
			}
		}
	};
	
	private OnClickListener pullClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};
	
	private OnClickListener numClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Unlike the more dialogs, this one is built for any type value.
			if(numDialog == null) {
				numDialog = new BlueRayNumDialog(context, endpoint, relId);
			}
			numDialog.show();
		}
	};
	
	/**
	 * Each tap starts a separate thread, so the click returns at once and several commands may be
	 * in flight together.
	 */
	private void ExecFun(final String func) {
		new Thread() {
			public void run() {
				Status status = API.ExecEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId,func);
				// obtainMessage takes a pooled Message already targeted at mHandler; what = 1
				// marks a command result and obj carries the Status.
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.obj = status;
				mHandler.sendMessage(msg);
			};
		}.start();
	}
	
	/**
	 * Play toggle state, starting at 2. First tap: 2 is not 1, so it becomes 1, shows the play
	 * image and sends PAUSE. Second tap: it is 1, so it becomes 2, shows the pause image and sends
	 * PLAY.
	 */
	private int isPlay = 2;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivBack:
			func = MULITIMEDIA_BACK;
			break;
			
		case R.id.ivUp:
			func = MULITIMEDIA_UP;
			break;
			
		case R.id.ivDown:
			func = MULITIMEDIA_DOWN;
			break;
			
		case R.id.ivRight:
			func = MULITIMEDIA_RIGHT;
			break;
			
		case R.id.ivLeft:
			func = MULITIMEDIA_LEFT;
			break;
			
		case R.id.ivPower:
			func = MULITIMEDIA_POWER;
			break;

		case R.id.ivMute:
			func = MULITIMEDIA_MUTE;
			break;
			
		case R.id.ivMenu:
			func = MULITIMEDIA_MENU;
			break;
			
		case R.id.ivLater:
			func = MULITIMEDIA_LATER;
			break;
			
		case R.id.ivPlay:
			if(isPlay == 1) {
				isPlay = 2;
				ivPlay.setImageResource(R.drawable.emdev_pause_bg);
				func = MULITIMEDIA_PLAY;
			}else {
				isPlay = 1;
				ivPlay.setImageResource(R.drawable.emdev_play_bg);
				func = MULITIMEDIA_PAUSE;
			}
			
			break;
			
		case R.id.ivBefore:
			func = MULITIMEDIA_BEFORE;
			break;
			
		case R.id.ivVolumeMinus:
			func = MULITIMEDIA_VOLUMEMINUS;
			break;
			
		case R.id.ivVolumeAdd:
			func = MULITIMEDIA_VOLUMEADD;
			break;

		case R.id.ivOk:
			func = MULITIMEDIA_OK;
			break;
			
		// An unmatched id leaves func as it was, so the previous command is sent again.
		default:
			break;
		}
		
		ExecFun(func);
	}
	
	/**
	 * Created with no Looper argument, so it binds to the looper of the thread that builds the
	 * view, and the Status posted from the worker thread is handled there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			default:
				return;
			}
		}
	};
}
