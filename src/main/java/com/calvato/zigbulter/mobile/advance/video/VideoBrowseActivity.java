/*
 * Shows live camera video for an alarm, whether it came from a tapped warning entry or a pushed
 * warning message. The user can record, arm or disarm all zones, or open the alarmed zone's
 * screen. onCreate runs init, which turns the incoming warning into a WarningMessageModel. onStart
 * and onResume call cameralPlay, which builds a CameraView for each camera that has an IP and
 * plays the first one. The static cameral array and cameralPanel are shared with the static
 * handler that resets a camera picture after swapCameral. Leaving and navigating are blocked for
 * three seconds after each start, and a screen wake lock is held from resume to pause.
 */
package com.calvato.zigbulter.mobile.advance.video;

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
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.ZoneNetActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.notification.ZBNotificationService;
import com.calvato.zigbulter.mobile.slidingmenu.CameralSwapable;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.WarnMessageUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Registered with ZBNotificationService for camera changes, with the panel for screen swaps, and
 * with MessageReceiver for CIE arm state.
 */
public class VideoBrowseActivity extends AdvBaseActivity implements View.OnClickListener,
		ZBNotificationService.CameralInfoChangeListener, CameralSwapable, OnCIEMessageListener {

	// Message code: reset a camera view to its initial picture
	private static final int CAMERALVIEW_INIT_PIC = 4369;

	private TextView tvCameralName;

	private TextView tvDate;

	private TextView tvDeviceName;

	private int roomId;

	private IpCameralInfo info;

	private WarningMessageModel warningMessageModel;

	private ImageView ivRecord;

	private ImageView ivArmAll;

	/**
	 * Shared by all instances and used only by getCurrentDate to stamp the date label.
	 */
	static SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * True when the alarmed zone's device should not open ZoneNetActivity; then the triangle icon
	 * is hidden and the goto row does nothing.
	 */
	private boolean isZ501AorZB05A = false;

	private CameraView cv = null;

	private TextView tvWarningType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_video_browse);
		// Keeps the screen on, wakes it, and lets this screen appear over and dismiss the
		// keyguard, so an alarm video can show on a locked device.
		getWindow().addFlags((WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON));
		// Requires the activity to be started with an extras bundle, since getExtras() returns
		// null otherwise.
		isFromMessage = getIntent().getExtras().getBoolean("fromMessage", false);
		init();
		Listener();
	}

	private boolean isRecord = false;

	private void init() {
		acquireWakeLock();
		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);
		// Panel height is the screen width times Application.video_scale, e.g. width 1080 and
		// scale 0.75 give 810 pixels.
		cameralPanel.getLayoutParams().height = (int) (Application.width * Application.video_scale);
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
		// The pool runs the blocking arm and disarm API calls off the UI thread; it is shut down
		// on back or destroy.
		exeService = Executors.newFixedThreadPool(6);
		Intent intent = getIntent();
		camerals = (ArrayList<IpCameralInfo>) intent.getSerializableExtra("camerals");
		flag = intent.getStringExtra("flag");
		// The "click" path receives a ready model and room id; any other flag expects a
		// ZBWarningMessage and derives both, so that message's room id must parse as an integer.
		if (flag.equals("click")) {
			roomId = intent.getIntExtra("roomId", -4);
			warningMessageModel = (WarningMessageModel) intent.getSerializableExtra("warningMessageModel");
		} else {
			message = (ZBWarningMessage) intent.getSerializableExtra("ZBWarningMessage");
			messageToModel(message);
			roomId = Integer.parseInt(message.getRoomId());
		}
		String zoneieee = warningMessageModel.getZone_ieee();
		String zoneep = warningMessageModel.getZone_ep();
		EndPointData enp = null;
		if (Application.AllEPTable != null) {
			enp = Application.AllEPTable.get(zoneieee + "_" + zoneep);
		}
		// By operator grouping, the prefix test needs a found endpoint, but isAceHasRegisterFun
		// runs on its own and is passed enp even when it is null; a false result there also sets
		// the flag.
		if (enp != null && (Utils.getZBNode(enp).getModelID().startsWith("Z501A")
				|| Utils.getZBNode(enp).getModelID().startsWith("ZB05A")) || !DeviceUtils.isAceHasRegisterFun(enp)) {
			isZ501AorZB05A = true;
		}

		if (isZ501AorZB05A) {
			ImageView ivTriangle = (ImageView) findViewById(R.id.ivTriangle);
			ivTriangle.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Copies a pushed warning into warningMessageModel, replacing a zone ieee or endpoint that is
	 * null or "000" with the CIE's own value; e.g. zone_ep "000" with cie_ep "01" stores "01", so
	 * the endpoint lookup then targets the CIE.
	 */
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
		warningMessageModel.setInfo(message.getInfo());
		String zoneep = message.getZone_ep();
		if (zoneep == null || zoneep.equals("000")) {
			warningMessageModel.setZone_ep(message.getCie_ep());
		} else {
			warningMessageModel.setZone_ep(zoneep);
		}
		String zoneieee = message.getZone_ieee();
		if (zoneieee == null || zoneieee.equals("000")) {
			warningMessageModel.setZone_ieee(message.getCie_ieee());
		} else {
			warningMessageModel.setZone_ieee(zoneieee);
		}
		warningMessageModel.setZone_name(message.getZone_name());
		// Does nothing when a lock is already held, so calling it from cameralInfoChange while
		// visible does not stack locks.
		acquireWakeLock();
	}

	private boolean canBack = false;

	/**
	 * Fires once after the delay posted in onStart and re-enables back and the goto row.
	 */
	private Handler delayHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			canBack = true;
		};
	};

	/**
	 * Each start closes the back gate for 3000 ms, so back presses and goto taps right after the
	 * screen appears are ignored.
	 */
	protected void onStart() {
		canBack = false;
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3000L);
		cameralPlay();
		super.onStart();
	}

	private ZBWarningMessage message;

	protected void onResume() {
		// Set only by cameralInfoChange, so the new camera list is played when the screen returns;
		// clearing it stops later resumes from rebuilding again.
		if (isChangeCameralInfo) {
			cameralPlay();
			isChangeCameralInfo = false;
		}
		// Pairs with the release in onPause.
		acquireWakeLock();
		super.onResume();
	}

	private Handler msgHandler = new Handler() {
		public void handleMessage(Message msg) {
			int what = msg.what;
		};
	};


	/**
	 * Rebuilds the panel from camerals and plays the first view; it does nothing unless the room
	 * and device table is loaded and a camera info is available.
	 */
	private void cameralPlay() {
		cameralPanel.setCameralSwapable(this);
		if (Application.AllRoomAndDeviceIdTable != null && Application.AllRoomAndDeviceIdTable.size() > 0) {
			if (camerals != null && camerals.size() > 0) {
				// Title, camera name and warning text follow the first camera; a null or empty
				// list keeps any earlier info.
				info = camerals.get(0);
			}
			System.out.println("info:" + info);
			if (info != null) {
				String roomName = "";
				try {
					// Any failure, such as a room id absent from Application.Rooms, leaves the
					// title empty.
					roomName = Application.Rooms.get(info.getRoomid()).getRoom_name();
				} catch (Exception e) {
				}
				HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
				hvHead.setTitle(roomName);
				// 监听回退键
				HeadView.OnBackListener listener = new HeadView.OnBackListener() {

					public void onBack() {
						// onBackPressed may do nothing during the first three seconds, but the
						// PLAY_CAMERA broadcast below is still sent when the screen came from a
						// message.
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
				name = name.substring(name.lastIndexOf("-") + 1);
				uuid = uuid.substring(uuid.lastIndexOf("-") + 1);

				tvDate.setText(getCurrentDate());
				setWarningInfo(warningMessageModel);
				// Stops whatever CameraView was last playing before new views are made.
				if (CameraView.CURRENT != null) {
					CameraView.CURRENT.pause();
				}
				// Views are stored in panel order, so screen indexes match array indexes. Slots
				// past the last created view stay null.
				cameral = new CameraView[camerals.size()];
				System.out.println("camerals.size():" + camerals.size());
				cameralPanel.removeAllViews();
				// Counts created views; e.g. with three cameras where the second lacks an IP,
				// slots 0 and 1 are filled and slot 2 stays null.
				int added = 0;
				for (int i = 0; i < camerals.size(); i++) {
					if (!StringUtil.isStringEmpty(camerals.get(i).getIpcamip())) {
						IpCameralInfo iif = camerals.get(i);
						cv = new CameraView(iif, this);
						ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
								ViewGroup.LayoutParams.FILL_PARENT);
						cv.getView().setBackgroundResource(R.drawable.camera_init);
						cameralPanel.addView(cv.getView(), params);
						cameral[added++] = cv;
					}
					// Playback starts once, on the last loop pass, for slot 0 only, and only when
					// API.IsConnect reports a connection.
					if (i == camerals.size() - 1 && API.IsConnect()) {
						if (cameral != null && cameral.length > 0 && cameral[0] != null) {
							cameral[0].play();
						}
					}
				}
				// Record controls appear only when the first view supports recording; swapCameral
				// updates them for other screens.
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

	private void Listener() {
		// onDestroy undoes both registrations; onBackPressed removes only the CIE listener.
		ZBNotificationService.setCameralInfoChangeListener(this);
		MessageReceiver.addCieMessageListener(this);
	}

	@Override
	public void onBackPressed() {
		// Ignored until delayHandler fires; the panel's current screen index picks the view,
		// matching the array order set in cameralPlay.
		if (canBack) {
			if (cameral != null) {
				cameral[cameralPanel.getCurScreen()].stopRecord();
			}
			isRecord = false;
			if (cameral != null) {
				cameral[cameralPanel.getCurScreen()].pause();
			}
			releaseWakeLock();
			exeService.shutdown();
			MessageReceiver.removeCieMessageListener(this);
			finish();
		}
	}

	PowerManager.WakeLock wakeLock;

	private static ScrollLayout cameralPanel;

	private TextView tvRecord;

	private String flag = "click";

	ArrayList<IpCameralInfo> camerals = null;

	private boolean isChangeCameralInfo = false;

	private ImageView ivDisArm;

	private ExecutorService exeService = null;

	private boolean isFromMessage = false;

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.video_record:
			// Shows a toast and leaves isRecord unchanged when there is no view at the current
			// screen.
			if (cameral == null || cameral.length <= 0 || cameral[cameralPanel.getCurScreen()] == null) {
				Utils.showToastContent(this, R.string.video_null);
				break;
			}
			isRecord = !isRecord;
			// isRecord is one flag for the whole activity, not one per camera; the icon stays
			// pressed while recording.
			if ((isRecord ? true : false)) {
				ivRecord.setImageResource(R.drawable.video_record_down);
				cameral[cameralPanel.getCurScreen()].startRecord();
			} else {
				ivRecord.setImageResource(R.drawable.video_record_up);
				cameral[cameralPanel.getCurScreen()].stopRecord();
			}
			break;
		case R.id.ivArmAll:
			// Icons change at once, before the API call runs.
			setArmDisArmImage(true);
			// The Thread object is used only as a Runnable here; the pool's own threads run it.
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
			// Uses the same three-second gate as back; devices that set isZ501AorZB05A never
			// navigate.
			if (canBack) {
				String zoneieee = warningMessageModel.getZone_ieee();
				String zoneep = warningMessageModel.getZone_ep();
				if (!isZ501AorZB05A) {
					// The current view is destroyed before leaving; onStart rebuilds the views
					// when the screen returns.
					cameral[cameralPanel.getCurScreen()].destory();
					Intent intent = new Intent(VideoBrowseActivity.this, ZoneNetActivity.class);
					intent.putExtra("zone_ieee", zoneieee);
					intent.putExtra("zone_ep", zoneep);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * true shows arm pressed and disarm released; false shows the reverse.
	 */
	public void setArmDisArmImage(boolean res) {
		if (res) {
			ivArmAll.setImageResource(R.drawable.ias_cie_setting_arm_down);
			ivDisArm.setImageResource(R.drawable.notification_disarm);
		} else {
			ivArmAll.setImageResource(R.drawable.notification_arm);
			ivDisArm.setImageResource(R.drawable.disarm);
		}
	}

	public String getCurrentDate() {
		Date date = new Date();
		return sdf_date.format(date);
	}

	/**
	 * Callback from ZBNotificationService; it only stores the new data and marks it, leaving
	 * playback to onResume, and message.getRoomId must parse as an integer.
	 */
	public void cameralInfoChange(IpCameralInfo info, ZBWarningMessage message, ArrayList<IpCameralInfo> camerals) {
		this.info = info;
		this.message = message;
		roomId = Integer.parseInt(message.getRoomId());
		messageToModel(message);
		this.camerals = camerals;
		isChangeCameralInfo = true;
	}

	/**
	 * Static so the static cameralViewInitPicHandler can reach the views; indexed like the panel's
	 * screens.
	 */
	public static CameraView[] cameral;

	protected void onDestroy() {
		releaseWakeLock();
		exeService.shutdown();
		MessageReceiver.removeCieMessageListener(this);
		// Clears the static listener slot so the service no longer calls into this finished
		// activity.
		ZBNotificationService.setCameralInfoChangeListener(null);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		releaseWakeLock();
		super.onPause();
	}

	/**
	 * Builds the warning text after switching WarnMessageUtil to the current language; when the
	 * endpoint lookup names the device "unknown", the name is looked up by IEEE instead.
	 */
	private void setWarningInfo(WarningMessageModel warningMessageModel) {
		WarnMessageUtil wmu = WarnMessageUtil.getInstance(this);
		wmu.changeLanguage(this);
		String warnStr = wmu.getAlarmWarnMessage(this, warningMessageModel, false);
		EndPointData ed = null;
		if (Application.AllEPTable != null) {
			ed = Application.AllEPTable.get(warningMessageModel.getZone_ieee() + "_"
					+ warningMessageModel.getZone_ep());
		}

		String deviceName = Utils.getName(ed);
		if (deviceName.equals("unknown")) {
			deviceName = DeviceUtils.getNameByIeee(warningMessageModel.getZone_ieee());
		}
		tvWarningType.setText(warnStr);
		tvDeviceName.setText(deviceName);
	}

	/**
	 * Non-negative values pass through and negatives map past 14, e.g. "-3" gives 17 and "5" gives
	 * 5; non-numeric text throws NumberFormatException.
	 */
	public int getModeIndex(String mode) {
		int modeIndex = Integer.parseInt(mode);
		if (modeIndex < 0) {
			modeIndex = Math.abs(modeIndex) + 14;
		}
		return modeIndex;
	}

	@Override
	public void swapCameral(int curScreen, int whichScreen) {
		// Out-of-range indexes are ignored; an in-range slot must hold a view for the calls below.
		if (camerals == null || cameral == null || curScreen >= cameral.length || whichScreen >= cameral.length){
			return;
		}
		System.out.println("swapCameral--curScreen:" + curScreen + "whichScreen:" + whichScreen);
		// The old view is paused and destroyed at once, while resetting its picture is queued on
		// the handler, so it runs after this call returns.
		cameral[curScreen].pause();
		cameral[curScreen].destory();
		Message msg = cameralViewInitPicHandler.obtainMessage();
		msg.what = CAMERALVIEW_INIT_PIC;
		msg.arg1 = curScreen;
		msg.arg2 = whichScreen;
		cameralViewInitPicHandler.sendMessage(msg);
		try {
			// A failed play is only logged, and the record controls are still updated for the new
			// view.
			cameral[whichScreen].play();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(cameral[whichScreen].canRecord()){
			ivRecord.setVisibility(View.VISIBLE);
			tvRecord.setVisibility(View.VISIBLE);
		}else{
			ivRecord.setVisibility(View.GONE);
			tvRecord.setVisibility(View.GONE);
		}
	}

	/**
	 * Static, so it holds no activity reference; it does nothing when HttpImpl.NetType is 2.
	 */
	private static Handler cameralViewInitPicHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			if (HttpImpl.NetType == 2) {
				return;
			}

			switch (msg.what) {
			case CAMERALVIEW_INIT_PIC:
				// 摄像机停止播放画面时，将摄像机UI初始化
				if (cameral != null && cameralPanel.getCurScreen() < cameral.length) {
					// Resets the view that was left, msg.arg1, to the placeholder picture; the
					// case then falls into default, which only breaks.
					cameral[msg.arg1].getView().setBackgroundResource(R.drawable.camera_init);
				}
			default:
				break;
			}
		};
	};

	/**
	 * Creates a lock only when the field is empty, so repeated calls keep a single lock;
	 * ACQUIRE_CAUSES_WAKEUP also turns the screen on.
	 */
	private void acquireWakeLock() {
		if (wakeLock == null) {
			Log.e("msg", "Acquiring wake lock");
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "SimpleTimer");
			wakeLock.acquire();
		}
	}

	private void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			Log.e("msg", "Release wake lock");
			wakeLock.release();
			// Clearing the field lets the next acquireWakeLock create a new lock.
			wakeLock = null;
		}
	}

	/**
	 * Stores the arm state in shared preferences: false only for status "disarm" in any letter
	 * case, and true for every other status.
	 */
	public void onCieMessageReceive(ZBCIEMessage message) {
		if (message.getStatus().toLowerCase().equals("disarm")) {
			SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
		} else {
			SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
		}
	}

}
