/*
 * Lists the devices fetched for one endpoint, which arrives as the "endpoint" JSON extra, and lets
 * the user open, delete or refresh them. Worker threads call the API and post results to
 * MyHandler. A what of 0 carries a fetched list; a what of 1 carries a delete Status, with the
 * relId in arg1. After a successful delete, the handler removes the device from the list saved in
 * shared preferences under the IEEE_EP key, fires a shortcut event with the room id, and
 * refetches. The header button opens EmDevTemplateActivity with the same endpoint string. Event
 * 117 from EventManager also triggers a refetch; the event handler is registered in initUI and
 * removed in onDestroy.
 */
package com.calvato.zigbulter.mobile.advance.emdevice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.EmDevListAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.EmDevUtils;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.model.EmDevModel;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 设备列表
 * 
 */
public class EmDeviceListActivity extends AdvBaseActivity implements
		RefreshListView.OnRefreshListener {
	private HeadView hvHead;
	/** 设备列表控件 */
	private RefreshListView lvDevice;
	/** 设备列表数据 */
	private ArrayList<EmDeviceList> devList;
	/** 列表适配器 */
	private EmDevListAdapter adapter;
	/** 根据json字符串获取的endpoint对象 */
	private EndPointData endpoint;
	/**
	 * Raw JSON kept so child screens receive exactly the string this screen got.
	 */
	private String endpointStr;
	/** 等待对话框 */
	private WaitingDialog wait;
	/** 删除提示对话框 */
	private CommonTwoBtnDialog delDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_485_dev);
		initUI();
		initData();
	}

	/**
	 * 初始化控件
	 */
	private void initUI() {
		hvHead = (HeadView) findViewById(R.id.hvHead);
		lvDevice = (RefreshListView) findViewById(R.id.lvDevice);

		lvDevice.setOnItemClickListener(onItemListener);
		lvDevice.setOnItemLongClickListener(itemLongClickListener);
		lvDevice.setonRefreshListener(this);
		wait = new WaitingDialog(this);
		// Paired with removeHandler in onDestroy.
		EventManager.getInstance().addHandler(eventHandler);

	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		endpointStr = getIntent().getStringExtra("endpoint");
		try {
			// If parsing fails, the exception is only printed and endpoint stays null, so later
			// Utils.getIEEE and Utils.getEP calls receive null.
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageView image = new ImageView(this);
		image.setImageResource(R.drawable.em_dev_down_model_bg);
		hvHead.setRightView(image, 25, 25);
		image.setOnClickListener(downModelListener);
		// An empty list makes the click guards see size 0 until the first load arrives.
		devList = new ArrayList<EmDeviceList>();
		wait.show();
		onRefresh();
	}

	/**
	 * 下载模板
	 */
	private View.OnClickListener downModelListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent itn = new Intent();
			itn.setClass(EmDeviceListActivity.this,
					EmDevTemplateActivity.class);
			itn.putExtra("endpoint", endpointStr);
			startActivity(itn);
		}
	};

	/**
	 * 列表点击事件
	 */
	private AdapterView.OnItemClickListener onItemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			if (devList != null && devList.size() > 0) {
				Intent intent = new Intent();
				// The header row takes position 0, so position - 1 indexes devList. The type
				// chooses floor heating, Mitsubishi air conditioning or the generic detail screen.
				int type = devList.get(position - 1).getType();
				if (type == EmDevUtils.FLOOR_HEAT) {
					intent.setClass(EmDeviceListActivity.this,
							FloorHeatActivity.class);
				} else if (type == EmDevUtils.MITSUBISHI_AIR_CON) {
					intent = new Intent(EmDeviceListActivity.this,
							MitsubishiControlActivity.class);
				} else {
					intent = new Intent(EmDeviceListActivity.this,
							EmDevDetailActivity.class);
				}

				intent.putExtra("name", devList.get(position - 1).getName());
				intent.putExtra("relId", devList.get(position - 1).getRelId());
				intent.putExtra("type", devList.get(position - 1).getType());
				intent.putExtra("channel", devList.get(position - 1)
						.getChannel());
				intent.putExtra("endpoint", endpointStr);
				// An existing device passes relId, channel and its commands with isAdd false; the
				// template screen instead passes emDeviceId with isAdd true.
				intent.putExtra("cmdData", devList.get(position - 1).getCmds());
				intent.putExtra("isAdd", false);
				startActivity(intent);
			}
		}
	};

	/**
	 * 列表长按事件
	 */
	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				final int position, long id) {
			if (devList != null && devList.size() > 0) {
				if (delDialog == null) {
					delDialog = new CommonTwoBtnDialog(
							EmDeviceListActivity.this);
					delDialog.setTitle(R.string.delete_ask);
				}
				// The listener is replaced on each long press so it captures the position just
				// pressed, while the dialog itself is built once.
				delDialog
						.setOnSureClickListener(new CommonTwoBtnDialog.onNoTextSureClickListener() {
							@Override
							public void sureClick() {
								delete(devList.get(position - 1).getRelId());
							}
						});
				delDialog.show();
			}

			// Returning true consumes the long press, so the normal item click does not also fire.
			return true;
		}
	};

	private Handler handler = new MyHandler(this);

	/**
	 * 从网络获取设备列表
	 */
	private void getEmDevList() {
		new Thread() {
			public void run() {
				super.run();
				// The list may be null; MyHandler copies it into devList unchanged.
				ArrayList<EmDeviceList> list = API
						.GetEmDevice(Utils.getIEEE(endpoint),
								Utils.getEP(endpoint));
				Message msg = handler.obtainMessage();
				msg.obj = list;
				msg.what = 0;
				handler.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * Tells EventManager listeners that the shortcuts of this room changed, using message what 100
	 * with the room id.
	 */
	private void fireAddIrShoutCutEvent(int roomId) {
		EventMessage message = new EventMessage();
		message.what = 100;
		message.put("roomId", roomId);
		EventManager.getInstance().callback(Event.EVENT_MSG_ADDIRSHORTCUT, message);
	}

	/**
	 * 删除设备
	 */
	private void delete(final int relId) {
		new Thread() {
			@Override
			public void run() {
				Status status = API.DeletEmDeviceFunc(Utils.getIEEE(endpoint),
						Utils.getEP(endpoint), relId);
				Message msg = handler.obtainMessage();
				msg.what = 1;
				msg.obj = status;
				// relId travels in arg1 so the handler can remove the same device from the saved
				// list.
				msg.arg1 = relId;
				handler.sendMessage(msg);
			};
		}.start();
	}

	@Override
	public void onRefresh() {
		getEmDevList();
	}

	private static final class MyHandler extends Handler {
		private final WeakReference<EmDeviceListActivity> mActivity;

		public MyHandler(EmDeviceListActivity activity) {
			mActivity = new WeakReference<EmDeviceListActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity != null) {
				EmDeviceListActivity activity = mActivity.get();
				if (activity != null) {
					switch (msg.what) {
					case 0: // 获取设备列表
						// A null result sets devList to null but leaves the adapter untouched, so
						// old rows stay visible while the click guards ignore taps.
						activity.devList = (ArrayList<EmDeviceList>) msg.obj;
						if (activity.devList != null) {
							if (activity.adapter == null) {
								activity.adapter = new EmDevListAdapter(
										activity, activity.devList);
								activity.lvDevice.setAdapter(activity.adapter);
							} else {
								activity.adapter.setData(activity.devList);
								activity.adapter.notifyDataSetChanged();
							}
						}
						// Dismissed for every fetch, including pull-to-refresh and the refetch
						// after a delete.
						activity.wait.dismiss();
						activity.lvDevice.onRefreshComplete();
						break;
					case 1: // 删除设备
						Status status = (Status) msg.obj;
						int relId = msg.arg1;
						// Only a non-null Status with code 0 counts as success; anything else
						// shows the failure toast.
						if (status != null && status.getStatus() == 0) {
							// The key joins IEEE and endpoint with an underscore, so IEEE "AB" and
							// endpoint 1 give "AB_1".
							String easyKey = Utils.getIEEE(activity.endpoint)
									+ "_" + Utils.getEP(activity.endpoint);
							String json = SPUtils.getApplicationStringValue(
									activity, easyKey, "");
							ArrayList<EmDevModel> list = Utils
									.getEmDevEasyData(json);
							// The saved list is read, the entry with this relId is dropped, and
							// the result is written back as JSON.
							list = Utils.delEmDevEasyUse(list, relId);
							SPUtils.setApplicationStringValue(activity,
									easyKey, Utils.toJson(list));
							activity.fireAddIrShoutCutEvent(activity.endpoint
									.getRid());
							// Refetches so the deleted row disappears from the list.
							activity.onRefresh();
							Utils.showToastContent(activity,
									R.string.delete_success);
							Log.d("EmDevice", "delete success");
						} else {
							Utils.showToastContent(activity,
									R.string.delete_failed);
							Log.d("EmDevice", "delete failed");
						}
						break;
					}
				}
			}

		}
	}

	/** 事件处理 */
	private EventHandler eventHandler = new EventHandler() {
		@Override
		public void handleMessage(EventMessage message) {
			switch (message.what) {
			case 117:
				// Message 117 refetches the list, so changes reported by other screens are shown.
				onRefresh();
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the handler stops EventManager from calling onRefresh on this destroyed
		// activity.
		EventManager.getInstance().removeHandler(eventHandler);
	}
}
