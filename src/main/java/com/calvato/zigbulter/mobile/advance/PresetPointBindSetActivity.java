/*
 * Lets the user bind one preset point of an IP camera to one alarm zone device while the camera's
 * live view plays above the selectors. On create it reads the camera info from the intent, filters
 * the global zone list down to zones whose endpoint is known, and fetches the camera's preset
 * points on a worker thread. Worker results go to the main-thread handler, which builds the two
 * picker dialogs. Saving reads the chosen positions, calls the bind API off the main thread and
 * reports the returned status by toast. The header back action is ignored for three seconds after
 * each start.
 */
package com.calvato.zigbulter.mobile.advance;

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
import com.calvato.zigbulter.mobile.ZigBulterForMobileActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.dialog.AddDefaultPointDialog;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;

import org.videolan.Util;

public class PresetPointBindSetActivity extends BaseActivity implements
		View.OnClickListener,
		com.calvato.zigbulter.mobile.dialog.AddDefaultPointDialog.WhenListDialogDismiss {
	private TextView tvSelectPrePoint;
	private TextView tvSelectAlarmDevice;
	private HeadView tvAdd;
	/**
	 * Position in prePointArrayList of the chosen preset; it is read from the preset dialog only
	 * when saving.
	 */
	private int selectIndex = 0;
	/**
	 * Position in the filtered zoneList of the chosen device, set when the device dialog is
	 * dismissed; it stays 0 until then.
	 */
	private int deviceIndex = 0;
	private String currentSelectPP;
	private String currentSelectAD;

	private CameraView cv = null;
	private Context context = null;
	private ScrollLayout cameralPanel;
	private EndPointData endpoint = null;
	private IpCameralInfo info;
	private ListView mlvWarningMessageType = null;
	private ArrayList<String> zoneNames = new ArrayList<String>();
	private ArrayList<String> presentPointNames = new ArrayList<String>();
	private ArrayList<ZoneRecArrayItem> zoneList;
	private AddDefaultPointDialog addDefaultDialog = null;
	private AddDefaultPointDialog addDeviceDialog = null;
	private String macAddress;
	private PresetPointArray prePoingArray;
	/**
	 * Fetch state: 3 while the request is pending or was never started, 0 with points, 1 with an
	 * empty list, 2 when the API returned null. onClick picks its reaction from it.
	 */
	private int prePointType = 3;
	private ArrayList<PresetPointInfo> prePointArrayList;
	ArrayList<ZoneRecArrayItem> tempZoneList = null;
	/**
	 * Held false for three seconds after each onStart, so the header back action does nothing
	 * until delayHandler fires.
	 */
	private boolean cameralBtnEnable = false;
	/**
	 * 监听视频预览按钮是否可用
	 */
	private Handler delayHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			cameralBtnEnable = true;
		}
	};
	/**
	 * Created on the main thread, so the dialogs and toasts below run on the UI thread even though
	 * the messages come from worker threads. What 1 builds the preset dialog, 2 the device dialog,
	 * and 3 reports the bind result.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				prePointArrayList = prePoingArray
						.getPresetPointInfoDatas();
				// Names are appended, so a second what-1 message would duplicate them;
				// getPrePoints sends it at most once per init.
				for (int i = 0; i < prePointArrayList.size(); i++) {
					presentPointNames.add(prePointArrayList.get(i)
							.getDisplayname());
				}

				addDefaultDialog = new AddDefaultPointDialog(
						PresetPointBindSetActivity.this, width, height);

				addDefaultDialog.setContentData(presentPointNames);

				addDefaultDialog.setTitleText(R.string.selec_bind_device);
				break;
			case 2:
				if (zoneNames != null && zoneNames.size() > 0) {
					addDeviceDialog = new AddDefaultPointDialog(
							PresetPointBindSetActivity.this, width, height);
					addDeviceDialog.setContentData(zoneNames);
					addDeviceDialog.setTitleText(R.string.selec_pre_poing);
					addDeviceDialog.setWdListener(PresetPointBindSetActivity.this);
				}
				break;
			case 3:
				Status status = (Status) msg.obj;
				// A null status is shown as a timeout; status 0 means success and any other value
				// means failure.
				if (status != null) {
					if (status.getStatus() == 0) {
						Toast.makeText(PresetPointBindSetActivity.this,
								R.string.bind_pre_point_succss,
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(PresetPointBindSetActivity.this,
								R.string.bind_pre_point_fail,
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(PresetPointBindSetActivity.this,
							R.string.bind_pre_point_timeout, Toast.LENGTH_SHORT)
							.show();
				}
				break;
			}
		}
	};
	int width, height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_connect_setting);
		tvSelectPrePoint = (TextView) findViewById(R.id.sele_present_point);
		tvSelectAlarmDevice = (TextView) findViewById(R.id.sele_alarm_device);
		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);
		ViewGroup.LayoutParams params = cameralPanel.getLayoutParams();
		// The panel height follows the screen width, e.g. a width of 1080 and a scale of 0.75 give
		// 810 pixels after truncation.
		params.height = (int) (ZigBulterForMobileActivity.width * Application.video_scale);
		info = (IpCameralInfo) getIntent().getSerializableExtra("info");
		tvAdd = (HeadView) findViewById(R.id.hvHead);
		tvSelectPrePoint.setOnClickListener(this);
		tvSelectAlarmDevice.setOnClickListener(this);
		tvAdd.setCanBack(false);
		tvAdd.setOnBackListener(new HeadView.OnBackListener() {
			@Override
			public void onBack() {
				if (cameralBtnEnable) {
					Log.e("msg", "back...");
					cv.pause();
					finish();
				}

			}
		});
		tvAdd.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				String prePoint = tvSelectPrePoint.getText().toString();
				String iasDevice = tvSelectAlarmDevice.getText().toString();
				// Both selector texts must be non-empty before any binding request is sent.
				if (prePoint.equals("")) {
					Utils.showToastContent(PresetPointBindSetActivity.this,
							R.string.pre_point_not_null);
				} else if (iasDevice.equals("")) {
					Utils.showToastContent(PresetPointBindSetActivity.this,
							R.string.ias_zone_not_null);
				} else {
					new Thread() {
						public void run() {

							try {

								// The preset position is taken from the dialog now, while the
								// device position was stored when its dialog closed.
								selectIndex = addDefaultDialog
										.getCurrentPosition();
								Log.e("msg",
										"=============================="
												+ selectIndex);
								Status s = API.addIpcamBindPresetPoint(
										prePointArrayList.get(selectIndex)
												.getPresetname(), macAddress,
										zoneList.get(deviceIndex).getCie()
												.getIEEE(), zoneList.get(
												deviceIndex).getCie().getEP());
								Message m = handler.obtainMessage(3);
								m.obj = s;
								m.sendToTarget();
							} catch (Exception e) {

								e.printStackTrace();
							}
						}
					}.start();
				}

			}
		});
		init();
	}

	private void init() {
		// The dialogs take half the screen width and 30% of its height, e.g. 1080x1920 gives
		// 540x576.
		width = (int) (ZigBulterForMobileActivity.width * 0.5);
		height = (int) (ZigBulterForMobileActivity.height * 0.3);
		// The camera's uuid serves as the address for both the preset fetch and the bind call.
		macAddress = info.getUuid();
		zoneList = Application.ZoneArray.getZonerecList();
		// When there is no zone list, init returns before either dialog message or the preset
		// fetch, so prePointType stays 3 and the preset selector only shows the searching toast.
		if (zoneList == null || zoneList.size() < 0)
			return;
		tempZoneList = new ArrayList<ZoneRecArrayItem>();
		for (int i = 0; i < zoneList.size(); i++) {
			ZoneRecArrayItem item = zoneList.get(i);
			String ieee = item.getCie().getIEEE();
			String ep = item.getCie().getEP();
			// Endpoints are keyed as IEEE plus "_" plus endpoint, e.g. "ABC_1"; zones with no
			// entry in the table are dropped.
			EndPointData ept = Application.AllEPTable.get(ieee
					+ "_" + ep);
			String EpName = null;
			if (ept != null) {
				EpName = Utils.getName(ept);
				if (zoneList.get(i) != null) {
					tempZoneList.add(zoneList.get(i));
					// keep names aligned with the filtered zone list
					zoneNames.add(EpName);
				}
			}
		}
		// The filtered list replaces the original, so a dialog position maps to the same index in
		// zoneList and zoneNames.
		zoneList = tempZoneList;
		Message m = handler.obtainMessage(2);
		m.sendToTarget();
		getPrePoints();
	}

	@Override
	protected void onStart() {
		// Restarts the three-second back lock on every start, including returns to this activity.
		cameralBtnEnable = false;
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3000);
		String[] items = new String[Application.Rooms.size()];
		ArrayList<String> strs = new ArrayList<String>();
		if (info == null || Application.Rooms.get(info.getRoomid()) == null) {
			int i = 0;
			for (Iterator<Integer> iter = Application.Rooms.keySet().iterator(); iter
					.hasNext(); ++i) {
				items[i] = Application.Rooms.get(iter.next())
						.getRoom_name();
				strs.add(items[i]);
			}

		} else {
			String roomName = Application.Rooms
					.get(info.getRoomid()).getRoom_name();
			int i = 0;
			for (Iterator<Integer> iter = Application.Rooms.keySet().iterator(); iter
					.hasNext(); ++i) {
				items[i] = Application.Rooms.get(iter.next())
						.getRoom_name();
				strs.add(items[i]);
				if (roomName.equals(items[i])) {
				}
			}

		}
		// onStart runs again after each return, so any earlier CameraView is paused before a new
		// one replaces it in the panel.
		if (cv != null)
			cv.pause();
		cv = new CameraView(info, this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		cameralPanel.removeAllViews();
		cameralPanel.addView(cv.getView(), params);
		// Without a connection, the view is added but playback is not started.
		if (API.IsConnect() == true) {
			cv.play();
		}
		super.onStart();
	}

	@Override
	public void onBackPressed() {
		if (cv != null)
			cv.pause();
		finish();
	}

	/**
	 * 获取预设点列表
	 */
	private void getPrePoints() {
		new Thread() {
			public void run() {
				// The list is fetched on a worker thread; only the non-empty case posts a message,
				// and the other outcomes are seen only through prePointType.
				prePoingArray = API.getIpcamPresetPointList(macAddress);
				if (prePoingArray != null) {
					if (prePoingArray.getPresetPointInfoDatas().size() > 0) {
						prePointType = 0;
						Message m = handler
								.obtainMessage(1);
						m.sendToTarget();
					} else {
						prePointType = 1;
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
			// prePointType becomes 0 before the what-1 message is handled, so a tap in between
			// finds no dialog and falls through to the searching toast.
			if (prePointType == 0 && addDefaultDialog != null) {
				addDefaultDialog.setTextView(tvSelectPrePoint);
				addDefaultDialog.show();
				Log.e("msg set", "=========================" + selectIndex);
			} else if (prePointType == 1) {
				Util.toaster(this, R.string.no_pre_point_warning);
			} else if (prePointType == 2) {
				Util.toaster(this, R.string.get_pre_point_list_timeout);
			} else {
				Util.toaster(this, R.string.data_searching);
			}
			break;
		case R.id.sele_alarm_device:
			// the dialog only exists when at least one zone is known
			if (addDeviceDialog != null) {
				addDeviceDialog.setTextView(tvSelectAlarmDevice);
				addDeviceDialog.show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onListDialogDismiss(Object curItem) {
		// Records the picked zone position for the save thread; the dismissed item itself is not
		// used.
		deviceIndex = addDeviceDialog.getCurrentPosition();
		
	}

}
