/*
 * Provides a remote-control panel for a device endpoint. Each of fifteen key buttons maps to a
 * function code string that ExecFun sends through API.ExecEmDeviceFunc, using the endpoint's IEEE
 * address and endpoint number plus relId. Each send runs on a new thread and posts the resulting
 * Status to mHandler. The number and "more" buttons open dialogs that are built on first use and
 * cached. setType replaces endpoint, type and relId and clears those caches. type selects which
 * "more" dialog opens: 10002 gives the blue-ray one and 10003 the power-amplifier one.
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

public class BlueRayControlView extends LinearLayout implements
		View.OnClickListener {
	/**
	 * These codes are public, static and not final, so any reassignment is picked up by the next
	 * click, because onClick reads them at click time.
	 */
	public static String BLUERAY_POWER = "10004";
	public static String BLUERAY_MUTE = "10004";
	public static String BLUERAY_BACK = "10004";
	public static String BLUERAY_MENU = "10004";
	public static String BLUERAY_LATER = "10004";
	public static String BLUERAY_PLAY = "10004";
	public static String BLUERAY_BEFORE = "10004";
	public static String BLUERAY_VOLUMEMINUS = "10004";
	public static String BLUERAY_PAUSE = "10004";
	public static String BLUERAY_VOLUMEADD = "10004";
	public static String BLUERAY_OK = "10004";

	public static String BLUERAY_UP = "10004";
	public static String BLUERAY_DOWN = "10004";
	public static String BLUERAY_LEFT = "10004";
	public static String BLUERAY_RIGHT = "10004";
	
	private ImageView ivPower;//开机
	private ImageView ivMute;// 静音
	private ImageView ivBack;// 返回
	private ImageView ivMenu;// 菜单
	private ImageView ivLater;// 后一个
	private ImageView ivPlay;// 播放
	private ImageView ivBefore;// 前一个
	private ImageView ivVolumeMinus;// 音量减
	private ImageView ivPause;// 暂停
	private ImageView ivVolumeAdd;// 音量加
	private ImageView ivUp;// 方向--上
	private ImageView ivDown;// 方向--下
	private ImageView ivLeft;// 方向--左
	private ImageView ivRight;// 方向--右
	private ImageView ivOk;// 确定
	
	private ImageView ivPull;// 拉
	private ImageView ivMore;// 更多按键
	private ImageView ivNum;// 数字
	private EndPointData endpoint;//设备信息
	/**
	 * Sent with every function call. It stays -1 unless set by the four-argument constructor or
	 * setType.
	 */
	private int relId = -1;//继电器编号默认-1
	private int type = -1;
	private String func="";
    private BlueRayMoreDialog moreDialog;
    private PowerAmplMoreDialog powerMoreDialog;
    private BlueRayNumDialog numDialog;
	private Context context;
    
	/**
	 * Only the context reaches the superclass. endpoint stays null and type and relId stay -1
	 * until setType supplies them.
	 */
	public BlueRayControlView(Context context, AttributeSet attrs) {
		super(context);
		this.context=context;
		init(context);
	}
	
	public BlueRayControlView(Context context, EndPointData endpoint,
			int type,int relid) {
		super(context);
		this.context=context;
		this.endpoint=endpoint;
		this.relId = relid;
		this.type = type;
		init(context);
	}

	/**
	 * setListener runs last because it needs every view found above.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.dev_blue_ray_control,this, true);
		ivPower = (ImageView) findViewById(R.id.ivPower);
		ivMute = (ImageView) findViewById(R.id.ivMute);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivMenu = (ImageView) findViewById(R.id.ivMenu);
		ivLater = (ImageView) findViewById(R.id.ivLater);
		ivPlay = (ImageView) findViewById(R.id.ivPlay);
		ivBefore = (ImageView) findViewById(R.id.ivBefore);
		ivVolumeMinus = (ImageView) findViewById(R.id.ivVolumeMinus);
		ivPause = (ImageView) findViewById(R.id.ivPause);
		ivVolumeAdd = (ImageView) findViewById(R.id.ivVolumeAdd);
		ivNum = (ImageView) findViewById(R.id.ivNum);
		ivPull = (ImageView) findViewById(R.id.ivPull);
		ivMore = (ImageView) findViewById(R.id.ivMore);

		ivOk = (ImageView) findViewById(R.id.ivOk);
		ivUp = (ImageView) findViewById(R.id.ivUp);
		ivDown = (ImageView) findViewById(R.id.ivDown); 
		ivLeft = (ImageView) findViewById(R.id.ivLeft);
		ivRight = (ImageView) findViewById(R.id.ivRight);
		setListener();
	}
	
	/**
	 * Updates the fields and drops the cached dialogs so they are rebuilt.
	 */
	public void setType(EndPointData endpoint,int type,int relid){
		// The cached dialogs were built with the old endpoint and relId, so they must be dropped
		// here.
		this.endpoint=endpoint;
		this.relId = relid;
		this.type = type;
		moreDialog = null;
		powerMoreDialog = null;
		numDialog = null;
	}

	/**
	 * The fifteen key buttons share this view's onClick, while number, pull and more each get
	 * their own listener.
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
		ivPause.setOnClickListener(this);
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
	
	private View.OnClickListener pullClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
		}
	};
	
	/**
	 * For any type other than 10002 or 10003, a press does nothing.
	 */
	private View.OnClickListener moreClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			if(type==10002){
				// Built on first use and reused until setType drops it.
				if(moreDialog==null){
					moreDialog=new BlueRayMoreDialog(context, endpoint, relId);
				}
				moreDialog.show();
			}else if(type==10003){
				if(powerMoreDialog==null){
					powerMoreDialog=new PowerAmplMoreDialog(context, endpoint, relId);
				}
				powerMoreDialog.show();
			}
			
		}
	};
	
	/**
	 * Opens the number dialog for every type.
	 */
	private View.OnClickListener numClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			
			// Same lazy creation as the "more" dialogs, rebuilt after setType drops it.
			if(numDialog==null){
				numDialog=new BlueRayNumDialog(context, endpoint, relId);
			}
			numDialog.show();
		}
	};

	
	/**
	 * Built on the thread that constructs the view, so ExecFun's messages, with what 1 and the
	 * Status as obj, are handled on that thread.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			default:
				break;
			}
		}
	};

	/**
	 * 执行功能的线程方法
	 * 
	 */
	private void ExecFun(final String func) {
		// Each press starts its own thread, so the device call stays off the UI thread, and
		// nothing orders the calls from rapid presses.
		new Thread() {
			public void run() {
				Status status = API.ExecEmDeviceFunc(Utils.getIEEE(endpoint),
						Utils.getEP(endpoint), relId, func);

				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.obj = status;
				mHandler.sendMessage(msg);
			};
		}.start();
	}

	@Override
	public void onClick(View arg0) {
		// Only the fifteen key buttons use this listener, so each click matches one case. The code
		// is kept in func and then sent.
		switch (arg0.getId()) {
		case R.id.ivBack:
			func=BLUERAY_BACK;
			break;
		case R.id.ivUp:
			func=BLUERAY_UP;
			break;
		case R.id.ivDown:
			func=BLUERAY_DOWN;
			break;
		case R.id.ivRight:
			func=BLUERAY_RIGHT;
			break;
		case R.id.ivLeft:
			func=BLUERAY_LEFT;
			break;
			
		case R.id.ivPower:
			func=BLUERAY_POWER;
			break;	
		case R.id.ivMute:
			func=BLUERAY_MUTE;
			break;	
		case R.id.ivMenu:
			func=BLUERAY_MENU;
			break;	
		case R.id.ivLater:
			func=BLUERAY_LATER;
			break;	
		case R.id.ivPlay:
			func=BLUERAY_PLAY;
			break;	
		case R.id.ivBefore:
			func=BLUERAY_BEFORE;
			break;	
		case R.id.ivVolumeMinus:
			func=BLUERAY_VOLUMEMINUS;
			break;	
		case R.id.ivPause:
			func=BLUERAY_PAUSE;
			break;	
		case R.id.ivVolumeAdd:
			func=BLUERAY_VOLUMEADD;
			break;	
		case R.id.ivOk:
			func=BLUERAY_OK;
			break;	
		}
		ExecFun(func);
	}
}
