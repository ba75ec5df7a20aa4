/*
 * Lets the user assign a stored mode to each of six slots of a thermostat endpoint and save that
 * assignment to the device. Startup parses the endpoint from the intent, loads the mode list on a
 * worker pool and asks the device for its work type. Device callbacks, filtered by IEEE and
 * endpoint, then request the mode configuration, and its reply is posted to a main-thread handler
 * that builds the six slot views. A save is started by the header's left button, runs only after
 * that reply has arrived, and ends with the device's ConfigureMode result or a timeout toast.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.ConfigureMode;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.ModeConfigureList;
import com.calvato.zigbulter.common.func.model.ModeStruct;
import com.calvato.zigbulter.common.func.model.TypeAndData;
import com.calvato.zigbulter.common.func.model.type.ModeOrScene;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.SceneSelectorCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.SceneSelectorCallbackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.component._825ModeSceneItem;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.TimeOutThread;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ThermostatModeSettingActivity extends AdvBaseActivity implements
		OnDeviceCallBackListener , HeadView.OnLeftViewClickListener {

	/**
	 * Icon and label for each slot, indexed by slot position 0 to 5; addModeConfigureView reads
	 * both arrays for i up to 5, so each must hold at least six entries.
	 */
	private static int[] IMGS = { R.drawable.sm_smselect_icon0,
			R.drawable.sm_smselect_icon4, R.drawable.sm_smselect_icon2,
			R.drawable.sm_smselect_icon0, R.drawable.sm_smselect_icon4,
			R.drawable.sm_smselect_icon2 };
	private static int[] STRS_MODE = { R.string.sm_select_mode1,
			R.string.sm_select_mode2, R.string.sm_select_mode3,
			R.string.sm_select_mode4, R.string.sm_select_mode5,
			R.string.sm_select_mode6 };

	private EndPointData endpoint;
	private HeadView headView;
	private ScrollLayout lLayoutContent = null;

	private ExecutorService exeService = null;

	/**
	 * Choices offered by every slot: position 0 is a synthetic "not selected" entry with mode id
	 * -1, followed by the cached modes, so positions are shifted by one from
	 * Application.modeArray. It stays empty if no mode list could be loaded.
	 */
	private ArrayList<Mode> tempModeArray = new ArrayList<Mode>();

	private WaitingDialog wDialog = null;
	/**
	 * isCanRunsave becomes true once the slot views exist; isRunSave is true while a save awaits
	 * the device reply or the timeout, and it blocks a second save.
	 */
	private boolean isCanRunsave = false;
	private boolean isRunSave = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_thermostat_mode_setting);
		initUI();
		initData();
	}

	private void initUI() {
		headView = (HeadView) findViewById(R.id.hvHead);
		lLayoutContent = (ScrollLayout) findViewById(R.id.lLayoutContent);
		headView.setLeftViewClickListener(this);
	}

	private void initData() {
		String endpointStr = getIntent().getStringExtra("endpoint");
		try {
			Class<EndPointData> c = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			// A parse failure is only logged, which leaves endpoint null for every later
			// Utils.getIEEE and Utils.getEP call.
			this.endpoint = HttpReq.Convert2EndPoint(c, obj, 0 + "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registered before any read request is sent, so the device's replies are not missed;
		// removed in onDestroy.
		MessageReceiver.addDeviceCallBackListeners(this);
		exeService = Executors.newFixedThreadPool(5);
		exeService.execute(new Thread() {
			@Override
			public void run() {
				// The mode list is fetched only when nothing is cached yet, and the result is kept
				// in Application.modeArray for later screens.
				if (Application.modeArray == null) {
					ModeArray ri = API.GetRoomAllModeInfo(-2, false);
					if (ri != null) {
						Application.modeArray = ri.getModeDatas();
					}
				}
				if (Application.modeArray != null) {
					ModeStruct ms = new ModeStruct();
					ms.setMode_id(-1);
					ms.setMode_name(getResources().getString(
							R.string.sm_select_not_select));
					Mode md = new Mode(ms);
					tempModeArray.add(md);
					tempModeArray.addAll(Application.modeArray);
				}
				// Sent after tempModeArray is filled, which starts the reply chain in onCallBack
				// that ends in building the views, so the views always see the finished choice
				// list.
				API.ReadCurrentWorkType(Utils.getIEEE(endpoint),
						Utils.getEP(endpoint));
			}
		});
		wDialog = new WaitingDialog(this);
		wDialog.show();
		// If no configuration reply has hidden the dialog within 8000 ms, the dialog is dismissed
		// and a failure toast is shown.
		new TimeOutThread(null, 8000) {
			@Override
			public void afterWait() {
				if (wDialog.isVisible()) {
					wDialog.dismiss();
					Utils.showToastContent(ThermostatModeSettingActivity.this,
							Application.FAIL_TIP);
				}
			}
		}.runIt();
	}

	public void addModeConfigureView(ArrayList<TypeAndData> data) {
		// Always creates six slots: extra data entries are ignored and missing ones give index -1,
		// so a list of four pairs leaves slots 4 and 5 at -1.
		for (int i = 0; i < 6; i++) {
			int index = -1;
			if (data != null && i < data.size()) {
				index = getModeInitIndex(data.get(i));
			}
			_825ModeSceneItem msi = new _825ModeSceneItem(this);
			msi.setImage(IMGS[i]);
			msi.setText(STRS_MODE[i]);
			msi.setMSOnclickListener(tempModeArray, index);
			// The slots go into the second page of the scroll layout, the page the handler snaps
			// to.
			LinearLayout ll = (LinearLayout) lLayoutContent.getChildAt(1);
			ll.addView(msi, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Only type 1 pairs are matched, by mode id, so type 1 with data 7 returns the position of the
	 * mode whose id is 7, while any other type or an unknown id gives -1.
	 */
	public int getModeInitIndex(TypeAndData dad) {
		int selectIndex = -1;
		int d = dad.getData();
		if (dad.getType() == 1 && Application.modeArray != null) {
			for (int i = 0; i < tempModeArray.size(); i++) {
				Mode md = tempModeArray.get(i);
				if (md.getMode().getMode_id() == d) {
					selectIndex = i;
					break;
				}
			}
		}
		return selectIndex;
	}

	public ConfigureMode getModeConfigure() {
		ConfigureMode cfmd = new ConfigureMode();
		cfmd.setIeee(Utils.getIEEE(endpoint));
		cfmd.setEp(Utils.getEP(endpoint));
		LinearLayout ll = (LinearLayout) lLayoutContent.getChildAt(1);
		int index = 0;
		// one type/data pair per mode item
		int allData[] = new int[12];
		for (int i = 0; i < 6; i++) {
			_825ModeSceneItem item = (_825ModeSceneItem) ll.getChildAt(i);
			if (item != null && item.getSelectData() != null) {
				Mode md = (Mode) item.getSelectData();
				// Position 0 is the "not selected" entry and is saved as (-1, -1), like a slot
				// with no selection; any other choice is saved as (1, mode id), so slot 2 set to
				// mode id 7 gives allData[4]=1 and allData[5]=7.
				if (item.getSelectIndex() == 0) {
					allData[index] = -1;
					allData[index + 1] = -1;
				} else {
					allData[index] = 1;
					allData[index + 1] = md.getMode().getMode_id();
				}
			} else {
				allData[index] = -1;
				allData[index + 1] = -1;
			}
			index += 2;
		}
		cfmd.setAllData(allData);
		return cfmd;
	}

	public void runSave() {
		// Ignored until the configuration has been shown, and while an earlier save is still
		// pending.
		if (isRunSave || !isCanRunsave) return;
		Thread th = new Thread() {
			@Override
			public void run() {
				super.run();
				// Reads the slot views on this worker thread and sends the twelve values to the
				// device.
				ConfigureMode cfm = getModeConfigure();
				API.ConfigureMode(cfm);
			}
		};
		new TimeOutThread(th) {
			@Override
			public void afterWait() {
				// Still true only when no ConfigureMode callback has cleared it, so reaching the
				// timeout reports a failure.
				if (isRunSave) {
					isRunSave = false;
					String str = Utils.setToastContent(
							ThermostatModeSettingActivity.this,
							R.string.sm_select_mode_configure,
							false);
					Utils.showToastContent(
							ThermostatModeSettingActivity.this, str);
				}
			}
		}.runIt();
		isRunSave = true;
	}

	/**
	 * Created with the activity and bound to its thread's looper, so view changes requested from
	 * onCallBack run there.
	 */
	private Handler msgHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Carries the device's ModeConfigureList; enabling saves only here ensures runSave
			// never reads slots that do not exist yet.
			case 1: {
				ModeConfigureList list = (ModeConfigureList) msg.obj;
				lLayoutContent.snapToScreen(1);
				addModeConfigureView(list.getList());
				wDialog.hide();
				isCanRunsave = true;
			}
				break;
			// Carries a ready-made toast text from the ConfigureMode reply.
			case 3:
				Utils.showToastContent(ThermostatModeSettingActivity.this,
						msg.obj.toString());
				break;
			}
		}
	};

	@Override
	public void onCallBack(DeviceCB device) {
		if (device instanceof SceneSelectorCB) {
			SceneSelectorCB sscb = (SceneSelectorCB) device;
			int callbacktype = sscb.getCallbackType();
			String ieee = sscb.getIEEE();
			String ep = sscb.getEP();
			String dieee = Utils.getIEEE(endpoint);
			String dep = Utils.getEP(endpoint);
			// Callbacks for any other device or endpoint are ignored.
			if (dieee.equals(ieee) && dep.equals(ep)) {
				if (callbacktype == SceneSelectorCallbackType.ReadModeConfigure
						.getType()) {
					ModeConfigureList list = sscb.getModeList();
					Message msg = msgHandler.obtainMessage();
					msg.what = 1;
					msg.obj = list;
					msgHandler.sendMessage(msg);
				} else if (callbacktype == SceneSelectorCallbackType.ReadCurrentWorkType
						.getType()) {
					int value = sscb.getIntValue();
					// The configuration is read only when the device reports mode work type;
					// otherwise nothing follows and the waiting dialog ends by timeout.
					if (value == ModeOrScene.Mode.getValue()) {
						exeService.execute(new Thread() {
							@Override
							public void run() {
								API.ReadModeConfigure(
										Utils.getIEEE(endpoint),
										Utils.getEP(endpoint));
								super.run();
							}
						});
					}
				} else if (callbacktype == SceneSelectorCallbackType.ConfigureMode
						.getType()) {
					String str = null;
					int value = sscb.getIntValue();
					// A result of 0 gives the success text; any other value gives the failure
					// text.
					if (value == 0) {
						str = Utils.setToastContent(
								this,
								R.string.sm_select_mode_configure,
								true);
					} else {
						str = Utils.setToastContent(
								this,
								R.string.sm_select_mode_configure,
								false);
					}
					// Clearing the flag stops the timeout from adding a failure toast and allows
					// another save.
					isRunSave = false;
					Message msg = msgHandler.obtainMessage(3);
					msg.obj = str;
					msgHandler.sendMessage(msg);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops callbacks from reaching this destroyed activity; shutdown lets
		// queued tasks finish but accepts no new ones.
		MessageReceiver.removeDeviceCallBackListeners(this);
		if (exeService != null) {
			exeService.shutdown();
		}
	}

	@Override
	public void onLeftViewClick() {
		// The header's left button is the only trigger for saving the slot choices.
		runSave();
	}
}
