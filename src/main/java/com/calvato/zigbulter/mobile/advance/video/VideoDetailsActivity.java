/*
 * Shows and edits the settings of one IP camera passed in the "cameral" intent extra: a live
 * preview, its name and room, stream quality, mirror and flip, Wi-Fi name, and links to further
 * camera screens. onCreate reads the camera and wires the views through initUI and setListener.
 * onStart builds the room picker, starts a fresh CameraView preview and fetches the Wi-Fi config,
 * and onStop stops that preview. Clicks go through the inner Listener, and background threads
 * report back to msgHandler by message code, which updates views, toasts and the stored camera
 * record. Header back navigation is held off for three seconds after each onStart by delayHandler.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.fos.sdk.WifiConfig;
import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.video.photo.MyPhotoActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.HeadView.OnBackListener;
import com.calvato.zigbulter.mobile.component.HeadView.OnLeftViewClickListener;
import com.calvato.zigbulter.mobile.dialog.VideoSettingFamilyDialog;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Acts as its own TextWatcher so the name field can be limited by its UTF-8 byte length; the
 * spinner and radio-group callbacks are implemented here as well.
 */
public class VideoDetailsActivity extends AdvBaseActivity implements
		OnItemSelectedListener, OnCheckedChangeListener, TextWatcher {

	private TextView tvRoom;
	private EditText tvName;
	private ImageView ivCamaraDetail;
	LinearLayout lLVedioDetail, llWifiSetting, lLPlayBack;
	LinearLayout prePointSetting, lLAlarm;
	private TextView tvChannel1, tvChannel2, tvPreSetting, tvAlarmSetting;
	private TextView hideLine;
	private TextView hideLine2;
	private View llDetail1, llDetail2;
	private TextView tvOverTurnCamera, tvMirror;
	private VideoSettingFamilyDialog lvDialog = null;
	private final String SELECT = "1";
	private final String NOT_SELECT = "0";
	private CameraView cv = null;
	private TextView tvWifi;
	private IpCameralInfo info;
	private ScrollLayout cameralPanel;

	boolean isDetail = false;
	boolean isSelect = false;

	private ArrayList<String> strs;
	private ArrayList<IpCameralInfo> camerals = new ArrayList<IpCameralInfo>();
	private WifiConfig config;
	private String uuid;
	/**
	 * Flip and mirror states are the strings "0" (off) and "1" (on); clicks toggle them, send them
	 * to the camera and keep them in shared preferences per camera uuid.
	 */
	private String currentFilpState = "0";
	private String currentMirrorState = "0";
	/**
	 * Copy of the camera's execute flag; "1" blocks every click except the room and detail views,
	 * and onCreate then greys out the preset and alarm labels.
	 */
	private String isDisableCameraFunction = "0";
	/**
	 * Set after a successful save so that leaving through the header posts a camera refresh event.
	 */
	private boolean isRefreshControlView = false;

	/**
	 * Latest text of the name field, captured in onTextChanged and then checked and trimmed in
	 * afterTextChanged.
	 */
	String temp = "";

	private Listener lis = new Listener();

	private class Listener implements OnClickListener {
		private Toast toast;

		@Override
		public void onClick(View v) {
			Log.e("====>isDisableCameraFunction", "msg "
					+ isDisableCameraFunction);
			// A disabled camera still lets the user change its room and open its details; any
			// other click only shows the toast.
			if (isDisableCameraFunction.equals("1")
					&& v.getId() != R.id.tvRoom
					&& v.getId() != R.id.ivVideoDetail) {
				showDisableToaster();
				return;
			}
			switch (v.getId()) {
			case R.id.tvRoom:
				lvDialog.setTextView(tvRoom);
				lvDialog.show();
				break;
			case R.id.ivVideoDetail:
				if (cv != null) {
					cv.stop();
				}
				showDetail();
				break;
			case R.id.lLWifiSetting:
				// Wi-Fi settings open only when the camera's status is not "offline"; otherwise
				// the click does nothing.
				if (info != null && !info.getStatus().equals("offline")) {
					Intent intent = new Intent(VideoDetailsActivity.this,
							VideoWifiSettingActivity.class);
					intent.putExtra("cameral", info);
					startActivity(intent);
				}
				break;
			case R.id.tvChannel1:

				// Speed-first stores the preference, records channel1 and asks the preview for
				// quality 0, while channel2 below uses quality 3. isSelect is true while
				// speed-first is shown, so the button styles swap only when the choice actually
				// changes.
				VideoUtils.enableSpeedPrior(info.getUuid(), true);
				VideoUtils.setIpCameraChannel(info.getUuid(), "channel1");
				int ret = cv.setQuality(0);
				Log.d("camera", "QUALITY_L ret:" + ret);
				if (!isSelect) {
					tvChannel1.setBackgroundResource(R.drawable.speed_first_bg);
					tvChannel2.setBackgroundResource(R.drawable.qulitify_first);
					tvChannel1.setTextColor(getResources().getColor(
							R.color.channel1));
					tvChannel2.setTextColor(getResources().getColor(
							R.color.channel2));
					isSelect = true;
				}
				break;
			case R.id.tvChannel2:
				VideoUtils.enableSpeedPrior(info.getUuid(), false);
				VideoUtils.setIpCameraChannel(info.getUuid(), "channel2");
				int ret2 = cv.setQuality(3);
				Log.d("camera", "QUALITY_H ret:" + ret2);
				if (isSelect) {
					tvChannel2.setBackgroundResource(R.drawable.speed_first_bg);
					tvChannel1.setBackgroundResource(R.drawable.qulitify_first);
					tvChannel1.setTextColor(getResources().getColor(
							R.color.channel2));
					tvChannel2.setTextColor(getResources().getColor(
							R.color.channel1));
					isSelect = false;
				}
				break;
			case R.id.llDetail2:
				Intent i = new Intent(VideoDetailsActivity.this,RecordActivity.class);
				startActivity(i);
				break;
			case R.id.tvMirror:
				// The state changes before overTurnCameraScreen starts its thread, so the request
				// carries the new mirror value together with the current flip value.
				if (currentMirrorState.equals("0")) {
					tvMirror.setBackgroundResource(R.drawable.speed_first_bg);
					tvMirror.setTextColor(getResources().getColor(
							R.color.channel1));
					currentMirrorState = "1";
					overTurnCameraScreen();
				} else {
					tvMirror.setBackgroundResource(R.drawable.qulitify_first);
					tvMirror.setTextColor(getResources().getColor(
							R.color.channel2));
					currentMirrorState = "0";
					overTurnCameraScreen();
				}
				// The key is the mirror key, "_", then the uuid, the same key initUI reads, so the
				// choice is restored the next time the screen opens.
				String mirrorKey = SpKey.CameraMirror.getKey() + "_"
						+ info.getUuid();
				SPUtils.setApplicationStringValue(VideoDetailsActivity.this,
						mirrorKey, currentMirrorState);
				break;
			case R.id.tvOverTurnCamera:
				// Same toggle as the mirror case, for the flip state; both values are sent
				// together on every change.
				if (currentFilpState.equals("0")) {
					tvOverTurnCamera
							.setBackgroundResource(R.drawable.speed_first_bg);
					tvOverTurnCamera.setTextColor(getResources().getColor(
							R.color.channel1));
					currentFilpState = "1";
					overTurnCameraScreen();
				} else {
					tvOverTurnCamera
							.setBackgroundResource(R.drawable.qulitify_first);
					tvOverTurnCamera.setTextColor(getResources().getColor(
							R.color.channel2));
					currentFilpState = "0";
					overTurnCameraScreen();
				}
				String flipKey = SpKey.CameraFlip.getKey() + "_"
						+ info.getUuid();
				SPUtils.setApplicationStringValue(VideoDetailsActivity.this,
						flipKey, currentFilpState);
				break;
			case R.id.lLpre_point_setting:
				presentPointSetting();
				break;
			case R.id.lLAlarm:
				alarmConnect();
				break;
			case R.id.lLPlayback:
				if (!TextUtils.isEmpty(info.getUuid())) {
					Intent intentveo = new Intent(VideoDetailsActivity.this,
							MyPhotoActivity.class);
					intentveo.putExtra("devUuid", info.getUid());
					VideoDetailsActivity.this.startActivity(intentveo);
				}
				break;
			}
		}

		/**
		 * One toast is created and then reused, so repeated taps show the same toast instead of
		 * creating a new one each time.
		 */
		private void showDisableToaster() {
			if (toast == null) {
				toast = Toast
						.makeText(
								VideoDetailsActivity.this,
								R.string.video_camera_current_camera_disable,
								Toast.LENGTH_SHORT);
				toast.show();
			} else {
				toast.show();
			}
		}

		private void alarmConnect() {
			// The preview is stopped before opening the preset bind list, as in
			// presentPointSetting and the detail image.
			if (cv != null)
				cv.stop();
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("info", info);
			intent.putExtras(bundle);
			intent.setClass(VideoDetailsActivity.this,
					PresetPointBindListActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initUI must run first: it reads the camera from the intent and finds the views that
		// setListener and the rest of onCreate use.
		setContentView(R.layout.adv_video_details_new);
		initUI();
		setListener();
		// MINDBOX cameras swap the first detail row for the one that opens RecordActivity.
		if (CameraView.MINDBOX.equals(info.getIpcamcode())) {
			llDetail1.setVisibility(View.GONE);
			llDetail2.setVisibility(View.VISIBLE);
		}
		// The stored speed-first preference decides which channel button starts highlighted and
		// seeds isSelect for later clicks.
		boolean isSpeedPrior = VideoUtils.isEnableSpeedPrior(info.getUuid());
		isSelect = isSpeedPrior;
		if (isDisableCameraFunction.equals("0")) {
			if (isSpeedPrior) {
				tvChannel1.setBackgroundResource(R.drawable.speed_first_bg);
				tvChannel1.setTextColor(getResources()
						.getColor(R.color.channel1));
			} else {
				tvChannel2.setBackgroundResource(R.drawable.speed_first_bg);
				tvChannel2.setTextColor(getResources()
						.getColor(R.color.channel1));
			}
		} else {
			tvPreSetting.setTextColor(getResources().getColor(R.color.channel2));
			tvAlarmSetting.setTextColor(getResources().getColor(
					R.color.channel2));

		}

		setMirrorOrOverType();
		// Header back stays ignored until delayHandler fires; onStart also resets this and
		// schedules that message.
		cameralBtnEnable = false;
		tvName.addTextChangedListener(this);

		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setCanBack(false);
		hvHead.setOnBackListener(new OnBackListener() {

			@Override
			public void onBack() {
				// Before the three-second delay ends, a header back press does nothing.
				if (cameralBtnEnable) {
					Log.e("msg", "back...");
					cv.pause();
					// Message 9 is queued before finish(), so the camera refresh event is still
					// posted after a successful save.
					if(isRefreshControlView){
						msgHandler.sendEmptyMessage(9);
						Log.e("刷新controlview摄像头", ""+isRefreshControlView);
					}
					finish();
				}
			}
		});
		hvHead.setLeftViewClickListener(new OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				// save() calls the API directly and reports its result through msgHandler, so it
				// runs on its own thread.
				new Thread() {
					public void run() {
						save();
					}
				}.start();
			}
		});

		Log.e("====>cameraType", "type: " + info.getIpcamcode());

		// Preset point and alarm entries, with their divider lines, stay only for P2401 and
		// MINDEYE cameras.
		if (!info.getIpcamcode().equals(CameraView.P2401)
				&& !info.getIpcamcode().equals(CameraView.MINDEYE)) {
			prePointSetting.setVisibility(View.GONE);
			lLAlarm.setVisibility(View.GONE);
			hideLine.setVisibility(View.GONE);
			hideLine2.setVisibility(View.GONE);
		}
	}

	private void initUI() {
		// Every later step reads this camera, so the intent must carry a non-null "cameral" extra.
		info = (IpCameralInfo) getIntent().getSerializableExtra("cameral");
		isDisableCameraFunction = info.getExecute_flag();
		// initCameraStatus
		String filpKey = SpKey.CameraFlip.getKey() + "_" + info.getUuid();
		String mirrorKey = SpKey.CameraMirror.getKey() + "_" + info.getUuid();
		// Saved flip and mirror values override the camera record; the record's values are used
		// only when nothing has been saved for this uuid.
		currentFilpState = SPUtils.getApplicationStringValue(this, filpKey,
				info.getFilp());
		currentMirrorState = SPUtils.getApplicationStringValue(this, mirrorKey,
				info.getMirror());
		// init View
		tvName = (EditText) findViewById(R.id.name);
		ivCamaraDetail = (ImageView) findViewById(R.id.ivVideoDetail);
		lLVedioDetail = (LinearLayout) findViewById(R.id.lLVideoDetail);
		llWifiSetting = (LinearLayout) findViewById(R.id.lLWifiSetting);
		lLAlarm = (LinearLayout) findViewById(R.id.lLAlarm);
		hideLine = (TextView) findViewById(R.id.hideLine);
		prePointSetting = (LinearLayout) findViewById(R.id.lLpre_point_setting);
		lLAlarm = (LinearLayout) findViewById(R.id.lLAlarm);

		tvChannel1 = (TextView) findViewById(R.id.tvChannel1);
		tvChannel2 = (TextView) findViewById(R.id.tvChannel2);
		lLPlayBack = (LinearLayout) findViewById(R.id.lLPlayback);
		tvPreSetting = (TextView) findViewById(R.id.tvPreSetting);
		tvAlarmSetting = (TextView) findViewById(R.id.tvAlarmSetting);
		hideLine2 = (TextView) findViewById(R.id.hideLine2);

		tvOverTurnCamera = (TextView) findViewById(R.id.tvOverTurnCamera);
		tvMirror = (TextView) findViewById(R.id.tvMirror);
		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);
		// The preview panel's height is the screen width times the video scale, so the video keeps
		// a fixed aspect ratio.
		cameralPanel.getLayoutParams().height = (int) (Application.width * Application.video_scale);
		tvRoom = (TextView) findViewById(R.id.tvRoom);
		tvRoom.setText(Utils.getRoomNameByRoomId(info.getRoomid()));
		TextView tvSave = (TextView) findViewById(R.id.tvSave);
		tvWifi = (TextView) findViewById(R.id.tvWifi);

		llDetail1 = findViewById(R.id.llDetail1);
		llDetail2 = findViewById(R.id.llDetail2);

		// Playback is hidden, so its click case is only reachable if it is made visible again.
		lLPlayBack.setVisibility(View.GONE);
	}

	private void setListener() {
		ivCamaraDetail.setOnClickListener(lis);
		tvChannel1.setOnClickListener(lis);
		tvChannel2.setOnClickListener(lis);
		prePointSetting.setOnClickListener(lis);
		lLAlarm.setOnClickListener(lis);
		tvRoom.setOnClickListener(lis);
		tvOverTurnCamera.setOnClickListener(lis);
		tvMirror.setOnClickListener(lis);
		llWifiSetting.setOnClickListener(lis);
		llDetail2.setOnClickListener(lis);
		lLPlayBack.setOnClickListener(lis);
	}

	@Override
	protected void onStart() {
		cameralBtnEnable = false;
		// After 3000 ms delayHandler sets cameralBtnEnable, enabling header back again.
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3000);
		// Room names are listed in Rooms key-set order; save() walks the same key order to turn
		// the chosen index back into a room id.
		String[] items = new String[Application.Rooms.size()];
		strs = new ArrayList<String>();
		if (info != null && Application.Rooms.get(info.getRoomid()) != null) {
			String roomName = Application.Rooms.get(info.getRoomid())
					.getRoom_name();
			Iterator<Integer> keys = Application.Rooms.keySet().iterator();
			int i = 0;
			int pos = 0;
			while (keys.hasNext()) {
				items[i] = Application.Rooms.get(keys.next()).getRoom_name();
				strs.add(items[i]);
				// pos ends on the last room whose name matches the camera's room, so duplicate
				// names select the later one.
				if (roomName.equals(items[i])) {
					pos = i;
				}
				i++;
			}
			tvRoom.setText(roomName);
			int width = (int) (Application.width * 0.5);
			int height = (int) (Application.height * 0.3);
			// With a known room the dialog is half the screen width and 30% of its height with
			// that room preselected; otherwise it is 70% by 70% with nothing selected (-1).
			lvDialog = new VideoSettingFamilyDialog(this, width, height);
			lvDialog.setContentData(strs, pos);
			lvDialog.setTitleText(R.string.dev_mng_select_rooms);
		} else {
			Iterator<Integer> keys = Application.Rooms.keySet().iterator();
			int i = 0;
			while (keys.hasNext()) {
				items[i] = Application.Rooms.get(keys.next()).getRoom_name();
				strs.add(items[i]);
				i++;
			}
			int width = (int) (Application.width * 0.7);
			int height = (int) (Application.height * 0.7);
			lvDialog = new VideoSettingFamilyDialog(this, width, height);
			lvDialog.setContentData(strs, -1);
			lvDialog.setTitleText(R.string.dev_mng_select_rooms);
		}
		String name = info.getIpcamname();
		try {
			// Only the part after the last "-" is shown, e.g. "abc-Door" becomes "Door"; a name
			// without "-" is shown whole, and any exception leaves the field unchanged.
			name = name.substring(name.lastIndexOf("-") + 1);
			tvName.setText(name);
			tvName.setSelection(name.length());
		} catch (Exception e) {
		}

		// A new CameraView is built on every start and replaces the panel's previous view; onStop
		// stops it.
		cv = new CameraView(info, this);
		android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		cameralPanel.removeAllViews();
		cameralPanel.addView(cv.getView(), params);
		cv.play();
		uuid = info.getUuid();
		getWifiConfig();
		super.onStart();
	}

	private void getWifiConfig() {
		if (null != cv && null != info) {
			// The Wi-Fi config is read off the main thread; onPostExecute then sends message 5
			// with the SSID, or "" when no config came back.
			new AsyncTask<Object, Object, Object>() {
				protected Void doInBackground(Object... params) {
					config = cv.getWifiConfig(info);
					return null;
				};

				protected void onPostExecute(Object result) {
					Message msg = msgHandler.obtainMessage();
					msg.what = 5;
					msg.obj = "";
					if (null != config) {
						String name = config.ssid;
						msg.obj = name;
					}
					msgHandler.sendMessage(msg);
				};
			}.execute("");
		}
	}

	/**
	 * Message codes: 1 save result, 2 plain success toast, 3 camera list refresh, 4 flip or mirror
	 * result, 5 Wi-Fi name, 9 camera refresh event.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Status status = (Status) msg.obj;
				// A status of 0 means success; a null status or any other value shows the failure
				// toast.
				if (status != null && status.getStatus() == 0) {
					isRefreshControlView = true;
					Utils.showToastContent(VideoDetailsActivity.this,
							R.string.save_ok);
				} else
					Utils.showToastContent(VideoDetailsActivity.this,
							R.string.save_failed);
				break;
			case 2:
				Utils.showToastContent(VideoDetailsActivity.this,
						R.string.save_ok);
				break;
			case 3:
				onRefresh();
				break;
			case 4:
				Status myStatus = (Status) msg.obj;
				if (myStatus != null && myStatus.getStatus() == 0) {
					// Only after the camera accepts the change are the new flip and mirror values
					// copied to the record and stored through the API, followed by a list refresh.
					info.setFilp(currentFilpState);
					info.setMirror(currentMirrorState);
					API.UpdateIpCamera(info);
					onRefresh();
					Log.e("====>", "====>刷新视频");
				}
				break;
			case 5:
				String wifiSSID = (String) msg.obj;
				// A fresh SSID is cached under the camera uuid; when none is read, the last cached
				// SSID is shown, or nothing if none was ever stored.
				if (!TextUtils.isEmpty(wifiSSID)) {
					SPUtils.setApplicationStringValue(VideoDetailsActivity.this,
							uuid, wifiSSID);
				} else {
					wifiSSID = SPUtils.getApplicationStringValue(
							VideoDetailsActivity.this, uuid, "");
				}
				tvWifi.setText(wifiSSID);
				break;
			case 9:
				EventMessage eventMessage = new EventMessage();
				// Code 102 is sent with the refresh camera event so other screens reload their
				// cameras.
				eventMessage.what = 102;
				EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_CAMERA,
						eventMessage);
				break;
			default:
				break;
			}
		}
	};
	private boolean cameralBtnEnable = false;
	/**
	 * Fires once, three seconds after onStart, to re-enable header back navigation.
	 */
	private Handler delayHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
		}
	};

	@Override
	public void onBackPressed() {
		if (cv != null) {
			cv.pause();
		}
		finish();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Same stored preference and styling as the channel buttons, but the preview quality is
		// not changed here.
		switch (checkedId) {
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
	 * 前置点设置
	 * 
	 */
	public void presentPointSetting() {
		if (cv != null) {
			cv.stop();
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("info", info);
		intent.putExtras(bundle);
		intent.setClass(VideoDetailsActivity.this,
				PrePointSettingActivity.class);
		startActivity(intent);
	}

	/**
	 * 保存摄像头的相关信息
	 */
	private void save() {
		int i = 0;
		// A negative position means no room was chosen in the dialog, so nothing is saved and no
		// refresh follows.
		int pos = lvDialog.getCurrentPosition();
		if (pos >= 0) {
			Iterator<Integer> keys = Application.Rooms.keySet().iterator();
			while (keys.hasNext()) {
				int key = keys.next();
				// The dialog index is matched by walking Rooms keys in the same order onStart
				// listed them, e.g. position 2 selects the third key.
				if (i == pos) {
					try {
						Status status = API
								.zbManualSetIpcamInfo(
										key,
										info.getUuid().substring(
												info.getUuid().lastIndexOf("-") + 1),
										URLEncoder.encode(tvName.getText()
												.toString(), "utf-8"));
						Message msg = msgHandler.obtainMessage();
						msg.what = 1;
						msg.obj = status;
						msgHandler.sendMessage(msg);
						// On success the room id is kept in the record, stored, and the camera
						// list and in-memory room mapping are reloaded.
						if (status != null && status.getStatus() == 0) {
							info.setRoomid(key);
							API.UpdateIpCamera(info);
							Application.loadIpCamera(true);
							VideoUtils.updataOfMemory(info.getUuid().substring(
									info.getUuid().lastIndexOf("-") + 1), key);
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					break;
				}
				i++;
			}
			// The refresh message is sent whether the save succeeded, failed or threw.
			Message msg = msgHandler.obtainMessage(3);
			msg.sendToTarget();
		}
	}

	/**
	 * 显示详情界面
	 */
	public void showDetail() {
		Intent intent = new Intent();
		intent.setClass(VideoDetailsActivity.this, VideoMessageActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("cameralInfo", info);
		intent.putExtras(bundle);
		startActivity(intent);
	}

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

	private void onRefresh() {
		new Thread() {
			public void run() {
				// A null result leaves the current camera list untouched; otherwise it replaces
				// both the local list and the shared online cameras.
				IpCameralInfoArray array = API.ZbGetIPCameraInfo(-2, false);
				if (array != null) {
					camerals = array.getIpCameralInfoDatas();
					Application.OnlineCameras = camerals;
				}
			}
		}.start();
	}

	/**
	 * camera翻转 或者摄像头镜像
	 */
	public void overTurnCameraScreen() {
		new Thread() {
			@Override
			public void run() {
				// Both current states are always sent together, so a single toggle resends the
				// other setting unchanged.
				Status status = API.overturnCameraScreen(info.getUuid(),
						currentMirrorState, currentFilpState);
				Message msg = msgHandler.obtainMessage(4);
				msg.obj = status;
				msg.sendToTarget();
			};
		}.start();
	}

	/**
	 * 按翻转和镜像状态设置按钮样式
	 */
	public void setMirrorOrOverType() {
		Log.e("===>", "===>当前filp" + currentFilpState);
		Log.e("===>", "===>当前morrid" + currentMirrorState);
		// Only "1" counts as on; any other stored value draws the button in its off style.
		if (currentFilpState.equals("1")) {
			tvOverTurnCamera.setBackgroundResource(R.drawable.speed_first_bg);
			tvOverTurnCamera.setTextColor(getResources().getColor(
					R.color.channel1));
		} else {
			tvOverTurnCamera.setBackgroundResource(R.drawable.qulitify_first);
			tvOverTurnCamera.setTextColor(getResources().getColor(
					R.color.channel2));
		}
		if (currentMirrorState.equals("1")) {
			tvMirror.setBackgroundResource(R.drawable.speed_first_bg);

			tvMirror.setTextColor(getResources().getColor(R.color.channel1));
		} else {
			tvMirror.setBackgroundResource(R.drawable.qulitify_first);
			tvMirror.setTextColor(getResources().getColor(R.color.channel2));
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			// Setting the trimmed text fires the watcher again, so characters are removed one by
			// one until the name fits 18 UTF-8 bytes; for example seven three-byte characters (21
			// bytes) are cut to six (18 bytes).
			if (temp.getBytes("utf-8").length > 18) {
				temp = temp.substring(0, temp.length() - 1);
				tvName.setText(temp);
				tvName.setSelection(temp.length());
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		temp = s.toString();
	}
}
