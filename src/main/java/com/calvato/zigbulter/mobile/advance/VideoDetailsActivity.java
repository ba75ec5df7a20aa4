/*
 * Shows and edits the settings of one IP camera passed in the "cameral" intent extra: its name,
 * room, channel preference, and mirror and flip states, with preset point and alarm screens
 * offered only for P2401 cameras. onCreate reads the camera info and wires the views. onStart
 * rebuilds the room dialog, trims the name and places a fresh CameraView in cameralPanel, playing
 * it when API.IsConnect() is true; onStop stops it. Network calls run on worker threads and post
 * results to msgHandler, which shows toasts and reloads the online camera list. Header back is
 * ignored until delayHandler fires three seconds after each onStart.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.camera.p2401.P2401CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.TextViewSpinner;
import com.calvato.zigbulter.mobile.dialog.VideoSettingFamilyDialog;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.advance.video.PrePointSettingActivity;
import com.calvato.zigbulter.mobile.advance.video.PresetPointBindListActivity;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The AdapterView selection callbacks are empty; onCheckedChanged reacts only to the rbChannel1
 * and rbChannel2 ids.
 */
public class VideoDetailsActivity extends AdvBaseActivity implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {
	private EditText tvName;
	private TextView tvChannel1;
	private TextView tvChannel2;
	private TextViewSpinner tvSpinner;
	private ImageView ivCamaraDetail;
	private TextView tvRoom;
	private IpCameralInfo info;
	private VideoSettingFamilyDialog lvDialog = null;
	LinearLayout lLVedioDetail;
	LinearLayout lLAlarm;
	private TextView hideLine;
	private TextView hideLine2;
	private final String SELECT = "1";
	private final String NOT_SELECT = "0";
	LinearLayout prePointSetting;
	private ScrollLayout cameralPanel;
	private CameraView cv = null;
	boolean isDetail = false;
	/**
	 * True when speed priority (channel1) is enabled for this camera's uuid; read in onCreate and
	 * flipped by the channel clicks, so the highlight changes only when the choice actually
	 * switches.
	 */
	boolean isSelect = false;
	private TextView tvPreSetting;
	private TextView tvAlarmSetting;
	private ArrayList<IpCameralInfo> camerals = new ArrayList<IpCameralInfo>();
	/**
	 * "1" means on and "0" off; both states start from info in onCreate and are sent as they stand
	 * to API.overturnCameraScreen.
	 */
	private String currentFilpState="0";
	private String currentMirrorState="0";
	private TextView tvMirror;
	private TextView tvOverTurnCamera;
	/**
	 * When this is "1", clicks other than the room and detail views only show a toast.
	 */
	private String isDisableCameraFunction="0";
	/**
	 * Room names in the key iteration order of Application.Rooms; save() walks the keys in that
	 * same order to turn the dialog position back into a room id.
	 */
	private ArrayList<String> strs;

	private Toast toast=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_video_details_new);
		// The starting intent must carry this extra, since info is dereferenced straight after.
		info = (IpCameralInfo) getIntent().getSerializableExtra("cameral");
		
		isDisableCameraFunction = info.getExecute_flag();
		currentFilpState=info.getFilp();
		currentMirrorState=info.getMirror();
		tvName = (EditText) findViewById(R.id.name);
		ivCamaraDetail = (ImageView) findViewById(R.id.ivVideoDetail);
		lLVedioDetail = (LinearLayout) findViewById(R.id.lLVideoDetail);
		
		lLAlarm=(LinearLayout) findViewById(R.id.lLAlarm);
		hideLine=(TextView) findViewById(R.id.hideLine);
		
		prePointSetting = (LinearLayout) findViewById(R.id.lLpre_point_setting);
		lLAlarm=(LinearLayout) findViewById(R.id.lLAlarm);
		
		tvChannel1 = (TextView) findViewById(R.id.tvChannel1);
		tvChannel2 = (TextView) findViewById(R.id.tvChannel2);
		tvPreSetting = (TextView) findViewById(R.id.tvPreSetting);
		tvAlarmSetting = (TextView) findViewById(R.id.tvAlarmSetting);
		hideLine2=(TextView)findViewById(R.id.hideLine2);
		tvOverTurnCamera = (TextView) findViewById(R.id.tvOverTurnCamera);
		tvMirror =(TextView) findViewById(R.id.tvMirror);
		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);
		// The panel height follows the screen width, e.g. a width of 1080 with a video_scale of
		// 0.75 gives 810.
		cameralPanel.getLayoutParams().height = (int) (ZigBulterForMobileActivity.width * Application.video_scale);
		tvRoom = (TextView) findViewById(R.id.tvRoom);
		tvRoom.setText(Utils.getRoomNameByRoomId(info.getRoomid()));
		TextView view = (TextView) findViewById(R.id.tvSave);

		// Each view gets its own Listener instance, so the toast kept inside Listener is shared
		// only by clicks on the same view.
		ivCamaraDetail.setOnClickListener(new Listener());
		tvChannel1.setOnClickListener(new Listener());
		tvChannel2.setOnClickListener(new Listener());
		prePointSetting.setOnClickListener(new Listener());
		lLAlarm.setOnClickListener(new Listener());
		tvRoom.setOnClickListener(new Listener());
		tvOverTurnCamera.setOnClickListener(new Listener());
		tvMirror.setOnClickListener(new Listener());
		isSelect = VideoUtils.isEnableSpeedPrior(info.getUuid());
		// Only an enabled camera has its current channel highlighted; a disabled one greys the
		// preset and alarm labels instead.
		if (isDisableCameraFunction.equals("0")) {
			if (isSelect) {
				tvChannel1.setBackgroundResource(R.drawable.speed_first_bg);
				tvChannel1.setTextColor(getResources().getColor(R.color.channel1));
			} else {
				tvChannel2.setBackgroundResource(R.drawable.speed_first_bg);
				tvChannel2.setTextColor(getResources().getColor(R.color.channel1));
			}
		} else {
			tvPreSetting.setTextColor(getResources().getColor(R.color.channel2));
			tvAlarmSetting.setTextColor(getResources().getColor(R.color.channel2));

		}
		setMirrorOrOverType();
		// Header back stays inert until delayHandler sets this flag; onStart resets it again.
		cameralBtnEnable = false;
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setCanBack(false);
		hvHead.setOnBackListener(new HeadView.OnBackListener() {
			
			@Override
			public void onBack() { //可经过按钮控制返回键
				// Pauses cv before finishing, so the flag also keeps this from running before
				// onStart has created cv.
				if(cameralBtnEnable){
					Log.e("msg", "back...");
					cv.pause();
					VideoDetailsActivity.this.finish();
				}
			}
		});
		hvHead.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			
			@Override
			public void onLeftViewClick() {
				// save() makes a blocking API call, so it runs off the UI thread and reports back
				// through msgHandler.
				new Thread(){
					public void run() {
						save();
					};
				}.start();
			}
		});
		Log.e("====>cameraType", "type: " + info.getIpcamcode());
		// Cameras other than P2401 lose the preset and alarm rows together with their separator
		// lines.
		if (!info.getIpcamcode().equals(CameraView.P2401)) {
			prePointSetting.setVisibility(View.GONE);
			lLAlarm.setVisibility(View.GONE);
			hideLine.setVisibility(View.GONE);
			hideLine2.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStart() {
		// Restarts the three second lock on every start, including returning from the preset,
		// alarm or detail screens.
		cameralBtnEnable = false;
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3000);
		// The array is sized to the room count, and both branches fill it in key iteration order.
		String[] items = new String[Application.Rooms.size()];
		strs = new ArrayList<String>();
		// With a known room, pos is the index whose name equals the camera's room name (if two
		// rooms share a name, the later one wins) and a smaller dialog is used; otherwise the
		// dialog gets -1, so nothing is preselected and save() returns early.
		if (info != null && Application.Rooms.get(info.getRoomid()) != null) {
			String roomName = Application.Rooms.get(info.getRoomid()).getRoom_name();
			Iterator<Integer> it = Application.Rooms.keySet().iterator();
			int i = 0;
			int pos = 0;
			while (it.hasNext()) {
				items[i] = Application.Rooms.get(it.next()).getRoom_name();
				strs.add(items[i]);
				if (roomName.equals(items[i])) {
					pos = i;
				}
				i++;
			}
			tvRoom.setText(roomName);
			int width = (int) (ZigBulterForMobileActivity.width * 0.5);
			int height = (int) (ZigBulterForMobileActivity.height * 0.3);
			lvDialog = new VideoSettingFamilyDialog(this, width, height);
			lvDialog.setContentData(strs, pos);
			lvDialog.setTitleText(R.string.dev_mng_select_rooms);
		} else {
			Iterator<Integer> it = Application.Rooms.keySet().iterator();
			int i = 0;
			while (it.hasNext()) {
				items[i] = Application.Rooms.get(it.next()).getRoom_name();
				strs.add(items[i]);
				i++;
			}
			int width = (int) (ZigBulterForMobileActivity.width * 0.7);
			int height = (int) (ZigBulterForMobileActivity.height * 0.7);
			lvDialog = new VideoSettingFamilyDialog(this, width, height);
			lvDialog.setContentData(strs, -1);
			lvDialog.setTitleText(R.string.dev_mng_select_rooms);
		}
		String uuid = info.getUuid();
		String name = info.getIpcamname();

		// Keeps the text after the last "-", e.g. "Hall-Cam1" becomes "Cam1"; with no dash
		// lastIndexOf gives -1, so substring(0) keeps the whole string. A null value throws inside
		// the try and the exception is swallowed.
		try {
			name = name.substring(name.lastIndexOf("-") + 1);
			uuid = uuid.substring(uuid.lastIndexOf("-") + 1);
		} catch (Exception e) {

		}

		tvName.setText(name);

		// A new CameraView is built on each start and the panel is cleared first, so only one
		// camera view is ever attached.
		cv = new CameraView(info, this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		cameralPanel.removeAllViews();
		cameralPanel.addView(cv.getView(), params);

		// Playback starts only while connected; a P2401 view gets setNeedDelay(true) before
		// play().
		if (API.IsConnect()) {
			if (cv.getInfo().getIpcamcode().equals(CameraView.P2401)) {
				((P2401CameraView) cv.getView()).setNeedDelay(true);
			}
			cv.play();
		}

		super.onStart();
	}

	@Override // 点击系统返回键
	public void onBackPressed() {
		if (cv != null) {
			cv.pause();
		}
		this.finish();
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	/**
	 * Stops cv before opening PrePointSettingActivity with the camera under the "info" key.
	 */
	public void presentPointSetting() {
		if (cv != null) {
			cv.stop();
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("info", info);
		intent.putExtras(bundle);
		intent.setClass(VideoDetailsActivity.this, PrePointSettingActivity.class);
		startActivity(intent);
	}

	/**
	 * Runs on a worker thread. The dialog position is matched against the Rooms keys in the order
	 * used to build strs, e.g. position 2 picks the third key, whose id is sent with the uuid
	 * suffix after its last "-" and the name URL-encoded as UTF-8.
	 */
	private void save() {
		int pos = lvDialog.getCurrentPosition();
		if(pos<0)return;
		Iterator<Integer> it = Application.Rooms.keySet().iterator();
		int i = 0;
		while (it.hasNext()) {
			int roomid = it.next();
			if (i == pos) {
				try {
					Status status = API.zbManualSetIpcamInfo(
							roomid,
							info.getUuid().substring(info.getUuid().lastIndexOf("-") + 1),
							URLEncoder.encode(tvName.getText().toString(), "utf-8"));
					// The save result goes to msgHandler as what 1 for a toast, then the cached
					// camera record is updated with the new room.
					Message msg = msgHandler.obtainMessage();
					msg.what = 1;
					msg.obj = status;
					msgHandler.sendMessage(msg);

					VideoUtils.updataOfMemory(
							info.getUuid().substring(info.getUuid().lastIndexOf("-") + 1), 
							roomid);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			}
			i++;
		}
		// Reached whenever pos is not negative, even if no key matched pos, and asks msgHandler to
		// reload the camera list.
		Message msg =msgHandler.obtainMessage(3);
		msg.sendToTarget();
	}

	private class Listener implements View.OnClickListener {
		private Toast toast;

		@Override
		public void onClick(View v) {
			Log.e("====>isDisableCameraFunction", "msg " + isDisableCameraFunction);
			// Only room and detail stay usable on a disabled camera; every other view returns
			// after the toast.
			if (isDisableCameraFunction.equals("1") && 
					(v.getId() != R.id.tvRoom && v.getId() != R.id.ivVideoDetail)) {
				showDisableToaster();
				return;
			}
			switch (v.getId()) {
			case R.id.tvRoom:
				// The dialog is handed tvRoom before being shown.
				lvDialog.setTextView(tvRoom);
				lvDialog.show();
				break;
			case R.id.ivVideoDetail:
				if (cv != null) {
					// The live view is stopped before showing the detail screen.
					cv.stop();
				}
				showDetail();
				break;
			case R.id.tvChannel1:
				// The preference is stored on every click, but the views are restyled only when
				// isSelect was false, i.e. when the choice really changes.
				VideoUtils.enableSpeedPrior(info.getUuid(), true);
				VideoUtils.setIpCameraChannel(info.getUuid(), "channel1");
				if (!isSelect) {
					tvChannel1.setBackgroundResource(R.drawable.speed_first_bg);
					tvChannel2.setBackgroundResource(R.drawable.qulitify_first);
					tvChannel1.setTextColor(getResources().getColor(R.color.channel1));
					tvChannel2.setTextColor(getResources().getColor(R.color.channel2));
					isSelect = true;
				}
				break;
			case R.id.tvChannel2:
				VideoUtils.enableSpeedPrior(info.getUuid(), false);
				VideoUtils.setIpCameraChannel(info.getUuid(), "channel2");
				if (isSelect) {
					tvChannel2.setBackgroundResource(R.drawable.speed_first_bg);
					tvChannel1.setBackgroundResource(R.drawable.qulitify_first);
					tvChannel1.setTextColor(getResources().getColor(R.color.channel2));
					tvChannel2.setTextColor(getResources().getColor(R.color.channel1));
					isSelect = false;
				}
				break;
			case R.id.lLpre_point_setting:
				presentPointSetting();
				break;
			case R.id.lLAlarm:
				alarmConnect();
				break;
			case R.id.tvMirror://镜像模式
				// The state field changes before overTurnCameraScreen starts its thread, and that
				// thread reads both mirror and flip, so the request always carries the combined
				// current state.
				if (currentMirrorState.equals("0")) {
					tvMirror.setBackgroundResource(R.drawable.speed_first_bg);
					tvMirror.setTextColor(getResources().getColor(R.color.channel1));
					currentMirrorState = "1";
					overTurnCameraScreen();
				} else {
					tvMirror.setBackgroundResource(R.drawable.qulitify_first);
					tvMirror.setTextColor(getResources().getColor(R.color.channel2));
					currentMirrorState = "0";
					overTurnCameraScreen();
				}				
				break;
			case R.id.tvOverTurnCamera://翻滚模式
				// Same toggle pattern as mirror, for the flip state.
				if (currentFilpState.equals("0")) {
					tvOverTurnCamera.setBackgroundResource(R.drawable.speed_first_bg);
					tvOverTurnCamera.setTextColor(getResources().getColor(R.color.channel1));
					currentFilpState="1";
					overTurnCameraScreen();
				} else {
					tvOverTurnCamera.setBackgroundResource(R.drawable.qulitify_first);
					tvOverTurnCamera.setTextColor(getResources().getColor(R.color.channel2));
					currentFilpState="0";
					overTurnCameraScreen();
				}
				break;
			default:
				break;
			}
		}
		/**
		 * The toast is built once per Listener and then shown again, so repeated clicks on one
		 * view reuse it.
		 */
		private void showDisableToaster() {
			if (toast == null) {
				toast=Toast.makeText(VideoDetailsActivity.this, R.string.video_camera_current_camera_disable, Toast.LENGTH_SHORT);
				toast.show();
			} else {
				toast.show();// 多次点击时只显示一个，点击后一直显示直到超时消失
			}
		}
		/**
		 * Stops cv, then opens PresetPointBindListActivity with the camera under the "info" key.
		 */
		private void alarmConnect() {
			if (cv != null) {
				cv.stop();
			}
			Intent intent = new Intent();
			Bundle b = new Bundle();
			b.putSerializable("info", info);
			intent.putExtras(b);
			intent.setClass(VideoDetailsActivity.this, PresetPointBindListActivity.class);
			VideoDetailsActivity.this.startActivity(intent);
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	/**
	 * Stores the channel preference and recolours the labels, but leaves isSelect and the
	 * backgrounds as they were.
	 */
	@Override
	public void onCheckedChanged(RadioGroup arg0, int arg1) {
		switch (arg1) {
		case R.id.rbChannel1:
			VideoUtils.enableSpeedPrior(info.getUuid(), true);
			VideoUtils.setIpCameraChannel(info.getUuid(), "channel1");
			tvChannel1.setTextColor(getResources().getColor(R.color.channel1));
			tvChannel2.setTextColor(getResources().getColor(R.color.channel2));
			break;
		case R.id.rbChannel2:
			VideoUtils.enableSpeedPrior(info.getUuid(), false);
			VideoUtils.setIpCameraChannel(info.getUuid(), "channel2");

			tvChannel2.setTextColor(getResources().getColor(R.color.channel1));
			tvChannel1.setTextColor(getResources().getColor(R.color.channel2));
			break;
		default:
			break;
		}

	}

	/**
	 * This screen receives the camera under the "cameralInfo" key, not the "info" key the other
	 * screens use.
	 */
	public void showDetail() {
		Intent intent = new Intent();
		intent.setClass(this, VideoMessageActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("cameralInfo", info);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Stopping here pairs with the fresh CameraView created in onStart.
	 */
	@Override
	protected void onStop() {
		if (cv != null) {
			cv.stop();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs on the main thread. what 1 is the save result and what 2 a plain success toast; what 3
	 * reloads the list, and what 4 is the mirror or flip result, which reloads only when its
	 * status is 0.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Status status = (Status) msg.obj;
				// A null status, e.g. from a failed call, is treated as a failure.
				if (status != null && status.getStatus() == 0) {

					Utils.showToastContent(VideoDetailsActivity.this, R.string.save_ok);

				} else {

					Utils.showToastContent(VideoDetailsActivity.this, Application.FAIL_TIP);

				}
				break;
			case 2:
				Utils.showToastContent(VideoDetailsActivity.this, R.string.save_ok);
				break;
			case 3:
				onRefresh();
				break;
			case 4:
				Status myStatus = (Status) msg.obj;
				if (myStatus != null && myStatus.getStatus() == 0) {
					onRefresh();
					Log.e("====>", "====>刷新视频");
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Fetches the camera list on a new thread with the arguments -2 and false. A null result
	 * leaves both camerals and Application.OnlineCameras unchanged; otherwise both point to the
	 * new list.
	 */
	private void onRefresh() {
		new Thread() {
			public void run() {
				IpCameralInfoArray array = API.ZbGetIPCameraInfo(-2, false);
				if (array != null) {
					camerals = array.getIpCameralInfoDatas();
					Application.OnlineCameras = camerals;
				}
			};
		}.start();
	}
	/**
	 * Sends the current mirror and flip states from a worker thread and posts the returned status
	 * as what 4.
	 */
	public void overTurnCameraScreen() {
		new Thread() {
			public void run() {
				Status status = API.overturnCameraScreen(info.getUuid(),currentMirrorState ,currentFilpState);
				Message msg =msgHandler.obtainMessage(4);
				msg.obj=status;
				msg.sendToTarget();
			};
		}.start();

	}
	/**
	 * Highlights each toggle whose state is exactly "1"; any other value, including "0", gets the
	 * plain style.
	 */
	public void setMirrorOrOverType(){
		Log.e("===>", "===>当前filp"+currentFilpState);
		Log.e("===>", "===>当前morrid"+currentMirrorState);
		if (currentFilpState.equals("1")) {
			tvOverTurnCamera.setBackgroundResource(R.drawable.speed_first_bg);
			tvOverTurnCamera.setTextColor(getResources().getColor(R.color.channel1));
		}else {
			tvOverTurnCamera.setBackgroundResource(R.drawable.qulitify_first);
			tvOverTurnCamera.setTextColor(getResources().getColor(R.color.channel2));
		}
		if (currentMirrorState.equals("1")) {
			tvMirror.setBackgroundResource(R.drawable.speed_first_bg);
			tvMirror.setTextColor(getResources().getColor(R.color.channel1));
		}else {
			tvMirror.setBackgroundResource(R.drawable.qulitify_first);
			tvMirror.setTextColor(getResources().getColor(R.color.channel2));
		}
	}
	/**
	 * Set only by delayHandler three seconds after a start, and cleared in onCreate and onStart.
	 */
	private boolean cameralBtnEnable=false;
	// enables the back button once the start delay has passed
	private Handler delayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
		}
	};
}
