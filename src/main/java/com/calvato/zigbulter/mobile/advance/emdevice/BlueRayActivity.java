/*
 * Control screen for a blue-ray emulated device: it rebuilds the endpoint from JSON in the intent,
 * shows a BlueRayControlView for it, and offers refresh, creating or cancelling a shortcut, and
 * return to the device list. When opened from the add-device flow it shows a wait dialog and
 * requests the command set on a background thread; otherwise commands, relId and channel come from
 * the intent. Shortcuts are kept in SPUtils as a JSON list of EmDevModel under "<IEEE>_<EP>", and
 * creating or cancelling one fires event 100. Background API results are posted to MyHandler, and
 * command data pushed by MessageReceiver arrives in getCmdData between registration in setListener
 * and removal in onDestroy.
 */
package com.calvato.zigbulter.mobile.advance.emdevice;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.CmdData;
import com.calvato.zigbulter.common.func.model.EmDeviceCmdsData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.GetCmdDataListener;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.component.BlueRayControlView;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.model.EmDevModel;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

public class BlueRayActivity extends BaseActivity implements View.OnClickListener, GetCmdDataListener{
	private EndPointData endpoint;
	private String title;
	private TextView tvTitle;
	private ImageView ivBackView;
	private LinearLayout llRefresh, llEasyUse, llEasyCancel, llReturn;
	/**
	 * Preference key of this endpoint's shortcut list, set in initData and used by both create and
	 * cancel.
	 */
	private String easyKey;
	private ArrayList<CmdData> cmds;
	/**
	 * Set from the intent only in the non-add branch; otherwise it keeps its field default.
	 */
	private int relId;
	private int emDeviceID = -1;// emDevice的id
	private String endpointStr;

	private boolean isAdd = false;// 判断是否为添加设备,true时从添加设备界面进来
	/**
	 * Shortcut JSON as read once in initData; EasyUseCancel works from this copy rather than
	 * rereading preferences.
	 */
	private String easyJson;
	private Handler mHandler = new MyHandler(this);
	private WaitingDialog wait;
	/**
	 * Passed unchanged to the control view and to every saved shortcut model.
	 */
	private int type = 10002;
	private LinearLayout llControlView;
	private int channel = -1;// 蓝光设置为-1
	private int i = 0; // 标记对话框确认按钮的状态。i=0时点击为创建，i=1时点击为进入程式。

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_emdev_view);
		initUI();
		initData();
	}

	private void initUI() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		ivBackView = (ImageView) findViewById(R.id.ivBackView);
		llRefresh = (LinearLayout) findViewById(R.id.llRefresh);
		llEasyUse = (LinearLayout) findViewById(R.id.llEasyUse);
		llEasyCancel = (LinearLayout) findViewById(R.id.llEasyCancel);
		llReturn = (LinearLayout) findViewById(R.id.llReturn);
		llControlView = (LinearLayout) findViewById(R.id.llControlView);

		wait = new WaitingDialog(BlueRayActivity.this);
		setListener();
	}

	private void setListener() {
		ivBackView.setOnClickListener(this);
		llRefresh.setOnClickListener(this);
		llEasyUse.setOnClickListener(this);
		llEasyCancel.setOnClickListener(this);
		llReturn.setOnClickListener(this);
		MessageReceiver.addGetCmdDataListener(this);
	}

	/**
	 * Reads the intent, builds the control view and sets which shortcut button is visible; the
	 * order matters because endpoint must be parsed before the view and easyKey are built from it.
	 */
	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			title = intent.getStringExtra("name");
			isAdd = intent.getBooleanExtra("isAdd", false);
			endpointStr = intent.getStringExtra("endpoint");
			tvTitle.setText(title);
		}
		try {
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(
					EndPointData.class, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (isAdd) {//判断是否为添加界面跳转过来
			wait.show(); //显示“加载中。。。”界面
			llReturn.setVisibility(View.VISIBLE);
			emDeviceID = intent.getIntExtra("emDeviceId", -1);
			// 如果是从添加设备界面跳转过来的，那么先获取一下指令集和relid
			GetEmDeviceFuncs();
		} else {
			cmds = (ArrayList<CmdData>) intent.getSerializableExtra("cmdData");
			relId = intent.getIntExtra("relId", -1);
			channel = intent.getIntExtra("channel", -1);
		}
		// The view receives relId as it stands now, so in the add path it gets the field default
		// rather than a value from the device.
		BlueRayControlView content = new BlueRayControlView(BlueRayActivity.this, endpoint, type, relId);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		llControlView.removeAllViews();
		llControlView.addView(content, lp);

		// For example, IEEE "00124B0001" and EP "01" give the key "00124B0001_01".
		easyKey = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint);
		easyJson = SPUtils.getApplicationStringValue(this, easyKey, "");
		// If a shortcut for this relId already exists only the cancel button shows, otherwise only
		// the create button.
		if (Utils.isEmDevEasyUse(Utils.getEmDevEasyData(easyJson), relId)) {
			llEasyCancel.setVisibility(View.VISIBLE);// 取消
			llEasyUse.setVisibility(View.GONE);// 创建
		} else {
			llEasyCancel.setVisibility(View.GONE);
			llEasyUse.setVisibility(View.VISIBLE);
		}

	}

	@SuppressLint("InflateParams")
	private void getEasyUseDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final Dialog dialog = builder.create();
		dialog.setCancelable(true);
		// Resets the two-step confirm state so every new dialog starts in "create" mode.
		i = 0;

		LayoutInflater inflater = LayoutInflater.from(this);
		View inflate = inflater.inflate(R.layout.ir_dialog, null);
		// The dialog is shown before its window content is replaced with the custom layout, and
		// the views below are looked up from that layout.
		dialog.show();
		dialog.getWindow().setContentView(inflate);

		final TextView textView = (TextView) dialog.findViewById(R.id.tvtitle);
		textView.setText(R.string.adv_485_create_shortcuts);
		final TextView center = (TextView) dialog.findViewById(R.id.tvirmessage);
		String tip = getResources().getString(R.string.adv_485_create_shortcuts_tip);
		try {
			// The "#" placeholder is replaced with the name of the room stored under key -1; if
			// that lookup throws, the tip keeps the "#".
			tip = tip.replace("#", Application.Rooms.get(Integer.valueOf(-1)).getRoom_name());
		} catch (Exception e) {
		}
		center.setText(tip);
		final TextView create = (TextView) dialog.findViewById(R.id.tvSure);
		final TextView cancle = (TextView) dialog.findViewById(R.id.tvCancel);

		create.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// First tap saves the shortcut and relabels the dialog; a second tap on the same
				// button opens the main screen.
				if (i == 0) {
					i = 1;
					EmDevModel model = new EmDevModel(title, type, relId, channel, cmds);
					String json = SPUtils.getApplicationStringValue(BlueRayActivity.this, easyKey, "");// 获取快捷方式数据
					Log.d("EmDevice", "创建快捷方式前json==>" + json);
					ArrayList<EmDevModel> listData = new ArrayList<EmDevModel>();
					listData = Utils.getEmDevEasyData(json);
					Utils.addEmDevEasyData(listData, model);
					// The list is written back only when it holds at least one entry.
					if (listData.size() > 0) {
						SPUtils.setApplicationStringValue(BlueRayActivity.this,
								easyKey, Utils.toJson(listData));
					}
					Log.d("EmDevice", "新增后快捷方式json==>" + Utils.toJson(listData));
					create.setText(R.string.go_application);
					cancle.setText(R.string.waitfoamonent);
					textView.setText(R.string.create_succesee);
					center.setVisibility(View.GONE);
					llEasyUse.setVisibility(View.GONE);
					llEasyCancel.setVisibility(View.VISIBLE);
					BlueRayActivity.this.fireAddIrShoutCutEvent();
				} else {
					// Returns the state to "create" so a reopened dialog behaves like a new one.
					i = 0;
					// 如果点击的是“进入程式”，则跳转到主界面并传入设备所在房间的id
					Intent intent = new Intent(BlueRayActivity.this,
							ZigBulterForMobileV2Activity.class);
					intent.putExtra("roomId", endpoint.getRid());
					startActivity(intent);
					// Records in preferences that the user chose to go to the main screen from
					// here.
					SPUtils.setApplicationBooleanValue(BlueRayActivity.this, "go_application_actity", true);
					dialog.dismiss();
				}
			}
		});

		cancle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void EasyUseCancel() {
		// Removes the entry for relId from the list parsed from easyJson, then overwrites the
		// stored JSON with what is left.
		ArrayList<EmDevModel> list = Utils.delEmDevEasyUse(
				Utils.getEmDevEasyData(easyJson), relId);
		SPUtils.setApplicationStringValue(this, easyKey, Utils.toJson(list));
		Utils.showToastContent(
				this,
				R.string.simple_ir_control_easy_control_cancle_success);
		llEasyUse.setVisibility(View.VISIBLE);
		llEasyCancel.setVisibility(View.GONE);
		this.fireAddIrShoutCutEvent();
		Log.d("EmDevice", "取消便捷方式成功");
	}

	/**
	 * Sends event 100 with roomId -1 through EventManager; creating and cancelling a shortcut both
	 * send it.
	 */
	private void fireAddIrShoutCutEvent() {
		EventMessage message = new EventMessage();
		message.what = 100;
		message.put("roomId", -1);
		EventManager.getInstance().callback(
				100, message);
	}

	/**
	 * Runs on a worker thread because API calls must not block the UI thread; nothing is posted to
	 * mHandler from here.
	 */
	private void GetEmDeviceFuncs() {
		new Thread() {
			public void run() {
				API.GetEmDeviceFuncs(Utils.getIEEE(endpoint), Utils.getEP(endpoint),
						relId, emDeviceID);
			}
		}.start();
	}

	/**
	 * Posts the resulting Status to mHandler with what = 2.
	 */
	private void Refresh() {
		new Thread() {
			public void run() {
				Status status = API.RefreshEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId);
				Message msg = mHandler.obtainMessage();
				msg.what = 2;
				msg.obj = status;
				mHandler.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * Posts the resulting Status with what = 1, the only code MyHandler inspects.
	 */
	private void ExecFunc(final String fun) {
		new Thread() {
			public void run() {
				Status status = API.ExecEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId, fun);
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.obj = status;
				mHandler.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * Holds the activity through a WeakReference, so messages still queued do not keep a finished
	 * activity in memory.
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<BlueRayActivity> mActivity;

		public MyHandler(BlueRayActivity activity) {
			mActivity = new WeakReference<BlueRayActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (null != mActivity) {
				BlueRayActivity bulRayActivity = mActivity.get();

				if (null != bulRayActivity) {
					Status status = null;
					// Only what = 1 is inspected; codes 2 (refresh) and 3 (command data) fall into
					// the default branch.
					switch (msg.what) {
					case 1:
						status = (Status) msg.obj;
						if (null != status) {
							status.getStatus();
						}
						break;

					default:
						break;
					}
				}
			}
		}
	}

	@Override
	public void getCmdData(EmDeviceCmdsData data) {
		if (data != null) {
			EmDeviceCmdsData handleData = data;
			// 如果是这个emdevice返回的数据的话
			if (Utils.getIEEE(endpoint).equals(handleData.getIeee())) {
				if (Utils.getEP(endpoint).equals(handleData.getEp())) {
					Message msg = mHandler.obtainMessage();
					msg.what = 3;
					msg.obj = data;
					mHandler.sendMessage(msg);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the listener added in setListener, so the receiver stops calling back into a
		// destroyed activity.
		MessageReceiver.removeGetCmdDataListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivBackView:
			onBackPressed();
			break;
		case R.id.llRefresh:
			 Refresh();
			break;
		case R.id.llEasyUse:
			getEasyUseDialog();
			break;
		case R.id.llEasyCancel:
			EasyUseCancel();
			break;
		// llReturn is made visible only in the add path; it opens EmDeviceListActivity and
		// finishes this screen so it is not left on the back stack.
		case R.id.llReturn:
			Intent intent = new Intent(this,EmDeviceListActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}
}
