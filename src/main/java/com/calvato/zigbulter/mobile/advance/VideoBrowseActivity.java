/*
 * Shows live camera video for an alarm warning, with the warning's device name and type, arm and
 * disarm buttons, a record toggle and a link to the zone screen. onCreate reads the intent:
 * "click" mode takes a ready WarningMessageModel, and any other flag builds one from a
 * ZBWarningMessage. onStart schedules a 3-second delay before back and zone navigation work, then
 * calls cameralPlay. cameralPlay fills the static cameral array and the static cameralPanel with
 * one CameraView per camera that has an IP, and plays screen 0. Swiping calls swapCameral, and the
 * static handler resets view backgrounds using the same shared array. A wake lock is taken in
 * init, messageToModel and onResume, and is let go in onPause, onDestroy and on back.
 */
package com.calvato.zigbulter.mobile.advance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.camera.p2401.P2401CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnCIEMessageListener;
import com.calvato.zigbulter.common.message.ZBCIEMessage;
import com.calvato.zigbulter.common.message.ZBWarningMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.ZigBulterForMobileActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.notification.ZBNotificationService;
import com.calvato.zigbulter.mobile.slidingmenu.CameralSwapable;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SharedPreferencesUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.WarnMessageUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.videolan.libvlc.EventHandler;

/**
 * @desc advance 模式下的视频浏览界面
 */

public class VideoBrowseActivity extends AdvBaseActivity implements
		View.OnClickListener, ZBNotificationService.CameralInfoChangeListener, CameralSwapable,
		OnCIEMessageListener {
	
	/**
	 * Shared formatter used by getCurrentDate to show today's date in the header as
	 * year-month-day.
	 */
	static SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd");
	private IpCameralInfo info;
	private ZBWarningMessage message;
	private int roomId;
	private TextView tvCameralName;
	private TextView tvDate;
	private TextView tvRecord;
	
	private TextView tvDeviceName;
	private TextView tvWarningType;
	
	
	private ImageView ivRecord;
	private ImageView ivArmAll; 	// 布防按钮
	private ImageView ivDisArm; 	// 撤防按钮
	PowerManager.WakeLock wakeLock;
	private boolean isZ501AorZB05A = false;
	/**
	 * Static so the static cameralViewInitPicHandler can reach it; index i holds the view on panel
	 * screen i.
	 */
	public static CameraView []cameral;
	private CameraView cv = null;
	private static ScrollLayout cameralPanel;
	/**
	 * "click" means the intent carries a WarningMessageModel and a roomId; any other value means
	 * it carries a ZBWarningMessage instead.
	 */
	private String flag = "click";
	ArrayList<IpCameralInfo> camerals = null;
	private boolean isChangeCameralInfo = false;
	private boolean isFromMessage = false;
	private ExecutorService exeService = null;
	/**
	 * Tracks the record button's toggle state; reset to false on back.
	 */
	private boolean isRecord = false; 
	private EndPointData endpointData = null;
	private WarningMessageModel warningMessageModel;
	
	/**
	 * @desc cameralPanel中cameral progressView的管理Handler
    */
	@SuppressLint("HandlerLeak")
	private static Handler cameralViewInitPicHandler = new Handler() {

		// Receives two kinds of messages: what 4369 from swapCameral, where arg1 is the screen
		// being left, and libvlc events, which carry an "event" int in their bundle. Nothing
		// changes when HttpImpl.NetType is 2. Case 4369 restores the placeholder image on the left
		// view. Event 274 clears the current screen's background so the video is not covered.
		public void handleMessage(Message msg) {
			if (HttpImpl.NetType == 2) {
				return;
			}
			switch (msg.what) {
			case 4369:
				if(cameral != null && cameralPanel.getCurScreen() < cameral.length){
					cameral[msg.arg1].getView().setBackgroundResource(R.drawable.camera_init);
				}
				break;
			}
			Bundle b = msg.getData();
			int event = b.getInt("event", -1);
			if(event == 274){
				if (cameral != null && cameralPanel.getCurScreen() < cameral.length) {
					cameral[cameralPanel.getCurScreen()].getView().setBackgroundDrawable(null);
				}
			}
		}
	};

	/**
	 * Stays false until delayHandler fires 3000 ms after onStart; until then onBackPressed and the
	 * zone link do nothing.
	 */
	private boolean canBack = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_video_browse);
		// Lets the screen turn on and show this activity over the lock screen, and keeps it on
		// while video plays.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The intent must carry extras, since getExtras() is dereferenced directly.
		isFromMessage = getIntent().getExtras()
				.getBoolean("fromMessage", false);
		init();
		Listener();
	}

	private void init() {
		acquireWakeLock();
		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);
		cameralPanel.getLayoutParams().height = (int) (ZigBulterForMobileActivity.width * Application.video_scale);
		tvCameralName = (TextView) findViewById(R.id.tvCameralName);
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvRecord = (TextView) findViewById(R.id.textRecord);
		tvDeviceName = (TextView) findViewById(R.id.tvDeviceName);
		tvWarningType = (TextView) findViewById(R.id.tvWarningType);
		ivRecord = (ImageView) findViewById(R.id.video_record);
		ivRecord.setOnClickListener(this);
		ivArmAll = (ImageView) findViewById(R.id.ivArmAll);
		ivArmAll.setOnClickListener(this);
		ivDisArm = (ImageView) findViewById(R.id.ivDisArm);
		ivDisArm.setOnClickListener(this);
		LinearLayout lLayoutGotoActivity = (LinearLayout) findViewById(R.id.lLayoutGotoActivity);
		lLayoutGotoActivity.setOnClickListener(this);
		// Six worker threads run the blocking arm and disarm API calls off the UI thread; they are
		// shut down on back and in onDestroy.
		exeService = Executors.newFixedThreadPool(6);
		Intent intent = getIntent();
		camerals = (ArrayList<IpCameralInfo>) intent.getSerializableExtra("camerals");
		flag = intent.getStringExtra("flag");
		if(flag.equals("click")){
			roomId = intent.getIntExtra("roomId", -4);
			warningMessageModel = (WarningMessageModel) intent.getSerializableExtra("warningMessageModel");
		}else{
			message = (ZBWarningMessage) intent.getSerializableExtra("ZBWarningMessage");
			messageToModel(message);
			roomId = Integer.parseInt(message.getRoomId());
		}
		// warningMessageModel is non-null here only if the click intent supplied it or
		// messageToModel built it.
		String zoneieee = warningMessageModel.getZone_ieee();
		String zoneep = warningMessageModel.getZone_ep();
		if(Application.AllEPTable != null){
			// Endpoints are keyed as zone IEEE + "_" + zone endpoint.
			endpointData = Application.AllEPTable.get(zoneieee + "_" + zoneep);
		}
		// For devices whose model ID starts with Z501A or ZB05A, the triangle hint is hidden and
		// onClick never opens ZoneNetActivity.
		if (endpointData != null 
				&& (Utils.getZBNode(endpointData).getModelID().startsWith("Z501A") 
						|| Utils.getZBNode(endpointData).getModelID().startsWith("ZB05A"))) {
			isZ501AorZB05A = true;
		} 
		if(isZ501AorZB05A){
			ImageView ivTriangle = (ImageView) findViewById(R.id.ivTriangle);
			ivTriangle.setVisibility(View.INVISIBLE);
		}
	}

	private void messageToModel(ZBWarningMessage message) {
		warningMessageModel = new WarningMessageModel();
		warningMessageModel.setCie_ep(message.getCie_ep());
		warningMessageModel.setCie_ieee(message.getCie_ieee());
		warningMessageModel.setCie_name(message.getCie_name());
		warningMessageModel.setHome_id(message.getHome_id());
		warningMessageModel.setHome_name(message.getHome_name());
		warningMessageModel.setRoom_id(message.getRoomId());
		warningMessageModel.setRoom_name(message.getRoom_name());
		warningMessageModel.setW_description(message.getW_description());
		warningMessageModel.setW_mode(message.getW_mode());
		String zoneep = message.getZone_ep();
		// A missing zone, or one given as "000", falls back to the CIE's own endpoint. For
		// example, zone_ep "000" with cie_ep "01" gives the model zone_ep "01". The IEEE below
		// follows the same rule.
		if(zoneep == null || zoneep.equals("000")){
			warningMessageModel.setZone_ep(message.getCie_ep());
		}else{
			warningMessageModel.setZone_ep(zoneep);
		}
		String zoneieee = message.getZone_ieee();
		if(zoneieee == null || zoneieee.equals("000")){
			warningMessageModel.setZone_ieee(message.getCie_ieee());
		}else{
			warningMessageModel.setZone_ieee(zoneieee);
		}
		warningMessageModel.setZone_name(message.getZone_name());
		// A second call does nothing while a lock is already held, because acquireWakeLock checks
		// for null.
		acquireWakeLock();
	}

	@Override
	protected void onStart() {
		canBack = false;
		// Each start resets canBack and schedules its re-enable 3000 ms later.
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg,3000);
		cameralPlay();
		super.onStart();
	}

	@Override
	protected void onResume() {
		// Camera data replaced by cameralInfoChange is only played here, because the callback just
		// stores it.
		if (isChangeCameralInfo) {
			cameralPlay();
			isChangeCameralInfo = false;
		}
		acquireWakeLock();
		super.onResume();
	}
    /**
     * advance模式下的视频播放
     */
	private void cameralPlay() {
		// The handler is added to libvlc's shared EventHandler on every call, so both swaps and
		// player events reach it.
		cameralPanel.setCameralSwapable(this);
		EventHandler eventHandler = EventHandler.getInstance();
		eventHandler.addHandler(cameralViewInitPicHandler);
		// With no room/device table, nothing is built and the panel keeps whatever views it had.
		if (Application.AllRoomAndDeviceIdTable != null && Application.AllRoomAndDeviceIdTable.size() > 0) {
			if (camerals != null && camerals.size() > 0) {
				// An empty or null list keeps the previous info, for example one set by
				// cameralInfoChange.
				info = camerals.get(0);
			}
			System.out.println("info:"+info);
			if (info != null) {
				String roomName = "";
				// If the room lookup fails for any reason, the title stays empty.
				try {
					roomName = Application.Rooms.get(info.getRoomid()).getRoom_name();
				} catch (Exception e) {
				}
				HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
				hvHead.setTitle(roomName);
				HeadView.OnBackListener listener = new HeadView.OnBackListener() {
					@Override
					public void onBack() {
						// onBackPressed may ignore the press before the delay, but the PLAY_CAMERA
						// broadcast is still sent when opened from a message.
						onBackPressed();
						if(isFromMessage){
							Intent intent = new Intent("android.intent.action.PLAY_CAMERA");
							Bundle bundle = new Bundle();
							bundle.putString("action", "android.intent.action.PLAY_CAMERA");
							intent.putExtras(bundle);
							sendBroadcast(intent);
						}
						
					}
				};
				hvHead.setOnBackListener(listener);
				String uuid = info.getUuid();
				String name = info.getIpcamname();
				tvCameralName.setText(name);
				name.substring(name.lastIndexOf("-")+1);
				uuid.substring(uuid.lastIndexOf("-") + 1);
				tvDate.setText(getCurrentDate());
				setWarningInfo(warningMessageModel);
				// Pauses whichever camera is globally current before new views are made.
				if (CameraView.CURRENT != null) {
					CameraView.CURRENT.pause();
				}
				// Views are stored in panel order, so screen indexes match array indexes. Slots
				// past the last created view stay null.
				cameral = new CameraView[camerals.size()];
				System.out.println("camerals.size():"+camerals.size());
				// Old views are cleared so panel screens and array indexes start aligned again.
				cameralPanel.removeAllViews();
				int added = 0;
				for (int i = 0; i < camerals.size(); i++) {
					// Cameras with an empty IP get no view. For example, with three cameras where
					// the second has no IP, views fill slots 0 and 1.
					if (!StringUtil.isStringEmpty(camerals.get(i).getIpcamip())) {
						IpCameralInfo cameralInfo = camerals.get(i);
						cv = new CameraView(cameralInfo, this);
						ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT);
						cv.getView().setBackgroundResource(R.drawable.camera_init);
						cameralPanel.addView(cv.getView(), params);
						cameral[added++] = cv;
					}
					// Playback starts only on the last iteration, after every view is in the
					// panel, and it always plays screen 0. It is skipped when API reports no
					// connection. The P2401 delay flag is checked on the view for screen 0.
					if (i == camerals.size() - 1) {
						if (!API.IsConnect()) {
							// On the last iteration this just ends the loop without starting
							// playback.
							continue;
						}
						if (cameral != null && cameral.length > 0 && cameral[0] != null) {
							if (cameral[0].getInfo().getIpcamcode()
									.equals(CameraView.P2401)) {
								((P2401CameraView) cameral[0].getView()).setNeedDelay(true);
							}
							cameral[0].play();
						}
					}
				}
				// The record controls follow screen 0's camera here and are updated again on every
				// swap.
				if (cameral.length > 0 && cameral[0] != null && cameral[0].canRecord()) {
					ivRecord.setVisibility(View.VISIBLE);
					tvRecord.setVisibility(View.VISIBLE);
				} else {
					ivRecord.setVisibility(View.GONE);
					tvRecord.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Both listeners are dropped in onDestroy; the CIE listener is also dropped on back.
	 */
	private void Listener() {
		ZBNotificationService.setCameralInfoChangeListener(this);
		MessageReceiver.addCieMessageListener(this);
	}

	@Override
	public void onBackPressed() {
		// Before the 3-second delay, back presses are swallowed entirely.
		if(canBack){
			if (cameral != null && cameral.length > 0 && cameral[cameralPanel.getCurScreen()] != null) {
				// Recording on the current screen is stopped before the view is paused.
				cameral[cameralPanel.getCurScreen()].stopRecord();
			}
			isRecord = false;
			if (cameral != null && cameral.length > 0 && cameral[cameralPanel.getCurScreen()] != null) {
				cameral[cameralPanel.getCurScreen()].pause();
			}
			releaseWakeLock();
			exeService.shutdown();
			MessageReceiver.removeCieMessageListener(this);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.video_record:
			if(cameral != null && cameral.length > 0 && cameral[cameralPanel.getCurScreen()] != null){
				// The toggle flips only when the current screen has a view; otherwise a toast is
				// shown and the state is kept.
				isRecord = !isRecord;
				if (isRecord) { 
					ivRecord.setImageResource(R.drawable.video_record_down);
					cameral[cameralPanel.getCurScreen()].startRecord();
				} else {
					ivRecord.setImageResource(R.drawable.video_record_up);
					cameral[cameralPanel.getCurScreen()].stopRecord();
				} 
			}else{
				Utils.showToastContent(this, R.string.video_null);
			}
			break;
		case R.id.ivArmAll:
			// The button images change at once, before the background API call returns.
			setArmDisArmImage(true);
			// The Thread object is only used as a Runnable here; the pool's worker runs it.
			exeService.execute(new Thread() {
				public void run() {
					API.ArmAllZone();
					msgHandler.sendEmptyMessage(1);
					super.run();
				}
			});
			break;
		case R.id.ivDisArm:
			setArmDisArmImage(false);
			exeService.execute(new Thread() {
				public void run() {
					API.DisArm();
					super.run();
				}
			});
			break;
		case R.id.lLayoutGotoActivity:
			// Navigation waits for the same delay as back, and does nothing for Z501A/ZB05A
			// devices.
			if(canBack){
				String zoneieee = warningMessageModel.getZone_ieee();
				String zoneep = warningMessageModel.getZone_ep();
				if(!isZ501AorZB05A){
					// The current camera, if the screen has one, is destroyed before ZoneNetActivity
					// is opened.
					if (cameral != null && cameral.length > 0 && cameral[cameralPanel.getCurScreen()] != null)
						cameral[cameralPanel.getCurScreen()].destory();
					Intent intent = new Intent(this, ZoneNetActivity.class); 
					intent.putExtra("zone_ieee", zoneieee);
					intent.putExtra("zone_ep", zoneep);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.startActivity(intent);
				}
			}
			break;
		}
	}
	/**
	 * true shows the pressed arm image with the plain disarm image; false shows the reverse pair.
	 */
	public void setArmDisArmImage(boolean res){
		if(res){
			ivArmAll.setImageResource(R.drawable.ias_cie_setting_arm_down);
			ivDisArm.setImageResource(R.drawable.notification_disarm);
		} else {
			ivArmAll.setImageResource(R.drawable.notification_arm);
			ivDisArm.setImageResource(R.drawable.disarm);
		}
	}
	/**
	 * Uses the shared sdf_date formatter with the device's current time.
	 */
	public String getCurrentDate() {
		Date date = new Date();
		return sdf_date.format(date);
	}

	@SuppressWarnings("static-access")
	@Override
	public void cameralInfoChange(IpCameralInfo info, ZBWarningMessage message,
			ArrayList<IpCameralInfo> camerals) {
		// Called from ZBNotificationService; it only stores the new data and sets
		// isChangeCameralInfo so onResume replays. The message's room ID must parse as an int.
		this.info = info;
		this.message = message;
		this.roomId = Integer.parseInt(message.getRoomId());
		messageToModel(message);
		this.camerals = camerals;
		isChangeCameralInfo = true;
	}
	
	@Override
	protected void onDestroy() {
		// Cleanup repeats what back does; a second shutdown on the executor has no further effect.
		releaseWakeLock();
		exeService.shutdown();
		MessageReceiver.removeCieMessageListener(this);
		ZBNotificationService.setCameralInfoChangeListener(null);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Each pause lets go of the lock; onResume acquires a new one.
		releaseWakeLock();
		super.onPause();
	}

	private void setWarningInfo(WarningMessageModel warningMessageModel) {
		// The warning text comes from WarnMessageUtil, and the name comes from the endpoint found
		// by zone IEEE and endpoint.
		WarnMessageUtil utils = WarnMessageUtil.getInstance(this);
		String warnStr = utils.getAlarmWarnMessage(this, warningMessageModel, false);
		EndPointData endpointData = null;
		if (Application.AllEPTable != null) {
			endpointData = Application.AllEPTable.get(warningMessageModel.getZone_ieee() + "_" + warningMessageModel.getZone_ep());
		}
		String deviceName = Utils.getName(endpointData);
		if(deviceName.equals("unknown")){
			// opened by click there is no ZBWarningMessage, so fall back to the model
			deviceName = DeviceUtils.getNameByIeee(message != null ? message.getZone_ieee() : warningMessageModel.getZone_ieee());
		}
		tvWarningType.setText(warnStr);
		tvDeviceName.setText(deviceName);
	}

	/**
	 * @desc 获取条目在WarningMode中的下标
	 */
	public int getModeIndex(String mode) {
		// Non-negative modes are returned as is; negative ones map past 13. For example, "5" gives
		// 5 and "-2" gives 15. Input that is not a number throws NumberFormatException.
		int index = Integer.parseInt(mode);
		if (index < 0) {
			index = (Math.abs(index) + 13);
		}
		return index;
	}

	/**
	 * @desc 切换正在播放的CameraView并初始化已播放的CameraView
	 */
	@Override
	public void swapCameral(int curScreen, int whichScreen) {
		// Both screen indexes must be inside the array. The left view is paused and destroyed,
		// 4369 is posted so the handler restores its placeholder, and the new screen then plays. A
		// failed play is only logged, so the record controls are still updated.
		if(camerals != null && cameral != null 
				&& curScreen < cameral.length && whichScreen < cameral.length){
			System.out.println("swapCameral--curScreen:"+curScreen+"whichScreen:"+whichScreen);
			cameral[curScreen].pause();
			cameral[curScreen].destory();
			Message msg = cameralViewInitPicHandler.obtainMessage();
			msg.what = 4369;
			msg.arg1 = curScreen;
			msg.arg2 = whichScreen;
			cameralViewInitPicHandler.sendMessage(msg);
			try {
				cameral[whichScreen].play();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (cameral[whichScreen].canRecord()) {
				ivRecord.setVisibility(View.VISIBLE);
				tvRecord.setVisibility(View.VISIBLE);
			} else {
				ivRecord.setVisibility(View.GONE);
				tvRecord.setVisibility(View.GONE);
			}	
		}
	}
	private Handler msgHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
		}		
	};
	/**
	 * Created on the UI thread, so canBack is set on that thread when the 3000 ms message arrives.
	 */
	private Handler delayHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			canBack = true;
		}
	};
	
	/**
	 * @desc 获取电源管理锁
	 */
	private void acquireWakeLock() {
		// A lock is created only when the field is null; releaseWakeLock nulls it, so the next
		// call makes a fresh one. SCREEN_DIM with ACQUIRE_CAUSES_WAKEUP keeps the screen on and
		// turns it on when acquired.
		if (wakeLock == null) {
			Log.e("msg", "Acquiring wake lock");
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK //保持屏幕中等亮度
					| PowerManager.ACQUIRE_CAUSES_WAKEUP, //使其点亮
					                         "SimpleTimer"); 
			wakeLock.acquire();
		}
	}

	/**
	 * @desc 释放电源管理锁
	 */
	private void releaseWakeLock() {
		// Only a lock that is still held is released and cleared.
		if (wakeLock != null && wakeLock.isHeld()) {
			Log.e("msg", "Release wake lock");
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	public void onCieMessageReceive(ZBCIEMessage message) {
		// The status is compared without regard to case: "disarm" stores IsArm false, and any
		// other status stores true.
		if (message.getStatus().toLowerCase().equals("disarm")) {
			SharedPreferencesUtils.setApplicationBooleanValue(
					VLCApplication.getAppContext(),
					"IsArm", false);
		} else {
			SharedPreferencesUtils.setApplicationBooleanValue(
					VLCApplication.getAppContext(),
					"IsArm", true);
		}
		
	}
}
