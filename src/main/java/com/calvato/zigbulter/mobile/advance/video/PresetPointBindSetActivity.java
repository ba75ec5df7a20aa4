/*
 * Lets the user pair one camera preset point with one alarm zone device and send that binding to
 * the server. onCreate reads the camera from the "info" extra and calls init, which filters the
 * zone list, queues building the device picker and starts fetching the camera's presets off the
 * main thread, after which the handler builds the preset picker. onStart replaces the live camera
 * view each time and blocks the header back button for three seconds. The header's left button
 * checks both picks, then calls API.addIpcamBindPresetPoint on a worker thread and reports the
 * result through message 3 of the handler.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.PresetPointArray;
import com.calvato.zigbulter.common.func.model.PresetPointInfo;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.dialog.AddDefaultPointDialog;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;

public class PresetPointBindSetActivity extends BaseActivity implements View.OnClickListener, AddDefaultPointDialog.WhenListDialogDismiss {

	private TextView tvSelectPrePoint;
	private TextView tvSelectAlarmDevice;

	/**
	 * Position chosen in the preset picker; it is read from addDefaultDialog only at submit time
	 * and used to index prePointArrayList.
	 */
	private int selectIndex = 0;
	/**
	 * Position chosen in the device picker, updated in onListDialogDismiss; it indexes the
	 * filtered zoneList, whose order matches zoneNames.
	 */
	private int deviceIndex = 0;

	private CameraView cv = null;
	private Context context = null;
	private EndPointData endpoint = null;
	private IpCameralInfo info;
	private ScrollLayout cameralPanel;

	private ListView mlvWarningMessageType = null;
	/**
	 * Camera UUID from the "info" extra, sent as the camera identifier both when fetching presets
	 * and when binding.
	 */
	private String macAddress;
	private ArrayList<String> zoneNames = new ArrayList<String>();
	private ArrayList<String> presentPointNames = new ArrayList<String>();
	private AddDefaultPointDialog addDefaultDialog = null;
	private AddDefaultPointDialog addDeviceDialog = null;
	private PresetPointArray prePoingArray;
	private ArrayList<ZoneRecArrayItem> zoneList;
	private HeadView tvAdd;
	private String currentSelectAD;
	private int prePointType = 3;// 0:有预置点　1：无预置点
											// 2：获取预置点失败　3：获取中
	ArrayList<ZoneRecArrayItem> tempZoneList = null;
	/**
	 * Size in pixels for both picker dialogs, set in init: half the screen width and 30% of the
	 * screen height.
	 */
	int height;
	int width;
	private String currentSelectPP;
	private ArrayList<PresetPointInfo> prePointArrayList;

	/**
	 * False while the camera view starts up; the header back button does nothing until
	 * delayHandler sets it true 3 seconds after onStart.
	 */
	private boolean cameralBtnEnable = false;
	private Handler delayHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
		};
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_connect_setting);

		tvSelectPrePoint = (TextView) findViewById(R.id.sele_present_point);
		tvSelectAlarmDevice = (TextView) findViewById(R.id.sele_alarm_device);
		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);

		// Panel height follows screen width times the video scale, e.g. a 1080-pixel width with a
		// scale of 0.5625 gives 607 pixels.
		cameralPanel.getLayoutParams().height = (int) (Application.width * Application.video_scale);
		// The extra must be present, because init calls info.getUuid() straight away.
		info = (IpCameralInfo) getIntent().getSerializableExtra("info");

		tvAdd = (HeadView) findViewById(R.id.hvHead);
		tvSelectPrePoint.setOnClickListener(this);
		tvSelectAlarmDevice.setOnClickListener(this);

		tvAdd.setCanBack(false);
		tvAdd.setOnBackListener(new HeadView.OnBackListener() {
			@Override
			public void onBack() {
			    // Ignored during the first 3 seconds after onStart; the system back key in
			    // onBackPressed has no such guard.
			    if(cameralBtnEnable){
			    	Log.e("msg", "back...");
					cv.pause();
		            finish();
			    }
			}
		});
		
		tvAdd.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				String name = tvSelectPrePoint.getText().toString();
				String device = tvSelectAlarmDevice.getText().toString();

				// Empty text on either view stops the submit with a toast; the request is sent
				// only when both hold text.
				if (name.equals("")) {
					Utils.showToastContent(PresetPointBindSetActivity.this, R.string.pre_point_not_null);
				} else if (device.equals("")) {
					Utils.showToastContent(PresetPointBindSetActivity.this, R.string.ias_zone_not_null);
				} else {
					// The network call runs off the main thread; its Status, or null, goes back
					// through message 3 so the toast is shown on the main thread.
					new Thread() {
						public void run() {
							try {
								// The preset position is read here, not on dismiss, because only
								// the device dialog has a dismiss listener.
								selectIndex = addDefaultDialog.getCurrentPosition();
								Log.e("msg", "==============================" + selectIndex);
								// The preset is sent by getPresetname, not by the display name
								// shown in the picker; the zone's CIE IEEE address and endpoint
								// identify the alarm device.
								Status status = API.addIpcamBindPresetPoint(prePointArrayList.get(selectIndex).getPresetname(), macAddress, zoneList
										.get(deviceIndex).getCie().getIEEE(), zoneList.get(deviceIndex).getCie().getEP());

								Message msg = handler.obtainMessage(3);
								msg.obj = status;
								msg.sendToTarget();
							} catch (Exception ex) {
								// Failures here, such as an index out of range, are only logged;
								// no message is sent, so the user sees no toast.
								ex.printStackTrace();
							}
						};
					}.start();

				}
			}
		});

		init();
	}

	private void init() {
		// Example: a 1080 by 1920 screen gives pickers 540 wide and 576 high.
		width = (int) (Application.width * 0.5);
		height = (int) (Application.height * 0.3);
		macAddress = info.getUuid();
		zoneList = Application.ZoneArray.getZonerecList();
		// With no zone list the device picker is still built, empty, and the presets are fetched.
		if (zoneList == null || zoneList.size() < 0)
			zoneList = new ArrayList<ZoneRecArrayItem>();
		tempZoneList = new ArrayList<ZoneRecArrayItem>();
		for (int i = 0; i < zoneList.size(); i++) {
			ZoneRecArrayItem item = zoneList.get(i);
			String ieee = item.getCie().getIEEE();
			String ep = item.getCie().getEP();
			// Zones are matched by the key IEEE + "_" + endpoint, e.g. IEEE "00AB" with endpoint
			// "01" looks up "00AB_01".
			EndPointData ept = Application.AllEPTable.get(ieee + "_" + ep);
			String EpName = null;
			if (ept != null) {
				EpName = Utils.getName(ept);
				// Z602A and Z602B models, like zones missing from AllEPTable, are left out of both
				// the zone list and the names, so entries at the same position refer to the same
				// zone.
				if (zoneList.get(i) != null && (!Utils.getModelId(ept).toUpperCase().startsWith("Z602A")&&!Utils.getModelId(ept).toUpperCase().startsWith("Z602B")))
					tempZoneList.add(zoneList.get(i));
			}
			if (ept != null && !Utils.getModelId(ept).toUpperCase().startsWith("Z602A")&&!Utils.getModelId(ept).toUpperCase().startsWith("Z602B")) {
				zoneNames.add(EpName);
			}

		}
		// Replacing zoneList matters: the submit indexes zoneList with the picker position, and
		// that position counts only kept zones.
		zoneList = tempZoneList;
		// The device picker is built by message 2 on the main thread; the message is queued, so it
		// runs after onCreate returns.
		Message msg = handler.obtainMessage(2);
		msg.sendToTarget();
		// Presets load asynchronously; until message 1 arrives, taps on the preset field get a
		// searching toast.
		getPrePoints();
	}

	@Override
	protected void onStart() {
		// Each start blocks the header back button again and re-enables it 3 seconds later.
		cameralBtnEnable = false;
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3000);
		String[] items = new String[Application.Rooms.size()];
		ArrayList<String> strs = new ArrayList<String>();
		if (info == null || Application.Rooms.get(info.getRoomid()) == null) {
			Iterator<Integer> keys = Application.Rooms.keySet().iterator();
			int i = 0;
			while (keys.hasNext()) {
				items[i] = Application.Rooms.get(keys.next()).getRoom_name();
				strs.add(items[i]);
				i++;
			}
		} else {
			// 当前的房间
			String roomName = Application.Rooms.get(info.getRoomid()).getRoom_name();
			Iterator<Integer> keys = Application.Rooms.keySet().iterator();
			int i = 0;
			while (keys.hasNext()) {
				items[i] = Application.Rooms.get(keys.next()).getRoom_name();
				strs.add(items[i]);
				if (roomName.equals(items[i])) {
				}
				i++;
			}
		}
		// A camera view from an earlier start is paused and dropped, and a fresh CameraView
		// replaces the panel's children.
		if (cv != null)
			cv.pause();
		cv = new CameraView(info, this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		cameralPanel.removeAllViews();
		cameralPanel.addView(cv.getView(), params);
		// Playback starts only when API reports a connection; otherwise the view is added but not
		// played.
		if (API.IsConnect())
			cv.play();
		super.onStart();
	}

	@Override
	public void onBackPressed() {
		// Unlike the header back button, the system back key pauses the camera and leaves at once.
		if (cv != null)
			cv.pause();
		finish();
	}

	/**
	 * The outcome is stored in prePointType before message 1 is sent; a null list sets 2 and sends
	 * nothing, so the picker is never built and taps show the timeout toast.
	 */
	private void getPrePoints() {
		new Thread() {
			public void run() {
				prePoingArray = API.getIpcamPresetPointList(macAddress);
				if (prePoingArray != null) {
					if (prePoingArray.getPresetPointInfoDatas().size() > 0) {
						prePointType = 0;
						Message msg = handler.obtainMessage(1);
						msg.sendToTarget();
					} else {// 无预置点
						prePointType = 1;
						Message msg = handler.obtainMessage(1);
						msg.sendToTarget();
					}
				} else {
					prePointType = 2;
				}
			};
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sele_present_point:
			// The picker opens only after the fetch ended with presets or an empty list and
			// message 1 has built the dialog; type 3, or type 0 or 1 before the handler ran, gives
			// the searching toast.
			if ((prePointType == 0 || prePointType == 1) && addDefaultDialog != null) {
				addDefaultDialog.setTextView(tvSelectPrePoint);
				addDefaultDialog.show();
				Log.e("msg set", "=========================" + selectIndex);
			} else if (prePointType == 2) {// 获取预置点失败
				Utils.toaster(this, R.string.get_pre_point_list_timeout);
			} else {
				Utils.toaster(this, R.string.data_searching);
			}
			break;
		case R.id.sele_alarm_device:
			addDeviceDialog.setTextView(tvSelectAlarmDevice);
			addDeviceDialog.show();
			break;
		default:
			break;
		}
	}
	@Override
	public void onListDialogDismiss(Object curItem) {
	    // Only the device dialog registers this listener (in message 2), so the position always
	    // comes from addDeviceDialog.
	    deviceIndex =addDeviceDialog.getCurrentPosition();
		
	}
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1: {// 初始化预置点
				// Display names are added in list order, so picker position i is prePointArrayList
				// item i.
				if (prePointType == 0) {// 有预置点
					prePointArrayList =prePoingArray.getPresetPointInfoDatas();
					for (int i = 0; i < prePointArrayList.size(); i++) {
						presentPointNames.add(prePointArrayList.get(i).getDisplayname());
					}
					addDefaultDialog = new AddDefaultPointDialog(PresetPointBindSetActivity.this,width,height);
					addDefaultDialog.setContentData(presentPointNames);
					addDefaultDialog.setTitleText(R.string.selec_bind_device);
				} else if (prePointType == 1) {

					// With no presets the picker is built over the still-empty name list, and
					// prePointArrayList stays unassigned.
					addDefaultDialog = new AddDefaultPointDialog(PresetPointBindSetActivity.this,width,height);
					addDefaultDialog.setContentData(presentPointNames);
					addDefaultDialog.setTitleText(R.string.selec_bind_device);
				}

				break;
			}
			case 2: {// 初始化IASZone
				addDeviceDialog = new AddDefaultPointDialog(PresetPointBindSetActivity.this,width,height);
				addDeviceDialog.setContentData(zoneNames);
				addDeviceDialog.setTitleText(R.string.selec_pre_poing);
				addDeviceDialog.setWdListener(PresetPointBindSetActivity.this);
				
				break;
			}
			case 3: {// 添加预置点与报警设备绑定
				Status status = (Status) msg.obj;
				// A null status means the call returned nothing and is shown as a timeout; status
				// 0 is success, and any other value is a failure.
				if (status != null) {
					if (status.getStatus() == 0) {
						Toast.makeText(PresetPointBindSetActivity.this, R.string.bind_pre_point_succss, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(PresetPointBindSetActivity.this, R.string.bind_pre_point_fail, Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(PresetPointBindSetActivity.this, R.string.bind_pre_point_timeout, Toast.LENGTH_SHORT).show();
				}
			}
			}
		}
	};

}
