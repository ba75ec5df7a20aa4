/*
 * Shows the indoor units behind one endpoint as a refreshable list. A refresh sends a
 * connect-status command from an AsyncTask, but the send result only matters when it fails. The
 * real answer arrives later as poll data: onPollData keeps only this endpoint's replies and passes
 * them to mHandler. The handler cuts the status bits out of the reply, builds one model per bit,
 * and fills or updates the adapter. Tapping a row opens DaiKinActivity2 with that unit's name, ID
 * and status and the endpoint JSON.
 */
package com.calvato.zigbulter.mobile.advance.emdevice;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DaiKinSendRawMessage;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.PollDatatListener;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.emdevice.daikin.DaiKinActivity2;
import com.calvato.zigbulter.mobile.advance.emdevice.daikin.DaiKinDeviceModel;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinTools;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinUtils;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 大金空调室内机列表
 * 
 */
public class DaiKinDevicesActivity extends BaseActivity implements
		RefreshListView.OnRefreshListener, PollDatatListener {
	private RefreshListView lvDevice;
	/**
	 * Null until the first status reply arrives, then replaced by a fresh list on each reply; the
	 * click listener reads it to map rows to units.
	 */
	private ArrayList<DaiKinDeviceModel> devices;//大金空调列表
	private GetStatusAsyncTask getStatus;

	private com.calvato.zigbulter.common.func.model.Status status;
	private DaiKinDevAdapter adapter;

	private WaitingDialog wait;

	/**
	 * Parsed form of endpointStr, used to address commands and filter replies; stays null if the
	 * JSON extra fails to parse.
	 */
	private EndPointData endpoint;
	/**
	 * Raw JSON from the launching intent, kept so it can be passed on unchanged to
	 * DaiKinActivity2.
	 */
	private String endpointStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_485_dev);
		initUI();
		initData();
	}

	private void initUI() {
		lvDevice = (RefreshListView) findViewById(R.id.lvDevice);
		lvDevice.setonRefreshListener(this);
		wait = new WaitingDialog(this);
		// Paired with removal in onDestroy, so this activity gets poll callbacks only between
		// these two points.
		MessageReceiver.addPollDataCallBackListener(this);
		lvDevice.setOnItemClickListener(onItemListener);
	}

	private void initData() {
		endpointStr = this.getIntent().getStringExtra("endpoint");
		try {
			Class<EndPointData> c = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The first load takes the same path as a pull-to-refresh.
		onRefresh();
	}

	/**
	 * 获取大金空调室内机连接状态
	 */
	private void getDaiKinConnectStatus() {
		String nwk_addr = Utils.getNwkAddress(endpoint);
		String ep = Utils.getEP(endpoint);
		String data = DaiKinUtils.DaiKinConnectStatusCmd(nwk_addr, ep);
		DaiKinSendRawMessage message = new DaiKinSendRawMessage(1,
				nwk_addr, ep, data);
		// A new task is built for each refresh because an AsyncTask instance can only be executed
		// once.
		getStatus = new GetStatusAsyncTask();
		getStatus.execute(message);
	}

	@Override
	public void onRefresh() {
		getDaiKinConnectStatus();
	}

	/**
	 * 接收本设备返回的连接状态数据并交给 mHandler 处理
	 */
	@Override
	public void onPollData(PollData message) {
		// Replies from other devices or endpoints share this callback and are dropped here.
		if (message.getIEEE().equals(Utils.getIEEE(endpoint))
				&& message.getEP().equals(Utils.getEP(endpoint))) {
			String data = message.getData();
			Log.d(DaiKinUtils.LOG_TAG, "数据返回：" + data);
			if (DaiKinUtils.isConnectStatusCallBackType(data)) {
				Log.d(DaiKinUtils.LOG_TAG, "设备列表数据返回：" + data);
				// The data goes through mHandler so that list and adapter changes run on the
				// thread that owns the handler.
				Message msg = mHandler.obtainMessage();
				msg.obj = data;
				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * The no-argument Handler constructor binds to the looper of the thread creating the activity,
	 * which is the main thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String data = (String) msg.obj;
			try {
				// Characters 18–20 hold the reply type and 20–36 hold 16 hex characters of status.
				// A shorter string throws into the empty catch, which leaves the refresh indicator
				// and dialog unchanged.
				String type = data.substring(18, 20);
				if (type.equals("00")) {
					String connectStatus = data.substring(20, 36);
					devices = getDaiKinDevs(connectStatus);
					if (adapter == null) {
						adapter = new DaiKinDevAdapter(DaiKinDevicesActivity.this, devices) ;
						lvDevice.setAdapter(adapter);
					} else {
						adapter.setData(devices) ;
						adapter.notifyDataSetChanged() ;
					}
				}
				lvDevice.onRefreshComplete();
				// The dialog is closed for any reply type that parses, not only "00". onPostExecute
				// closes it only on a failed send, so otherwise it stays up until a reply arrives
				// here.
				wait.dismiss();
			} catch (Exception e) {
			}
		}
	};

	/**
	 * 
	 * @param connect 大金空调室内机在线状态
	 */
	private ArrayList<DaiKinDeviceModel> getDaiKinDevs(String connect) {
		DaiKinDeviceModel model;
		ArrayList<DaiKinDeviceModel> list = new ArrayList<DaiKinDeviceModel>();
		// Each character of the binary string becomes one unit. Its index i gives the unit ID
		// (through intTohexString) and the decimal number in the name. For example, character 3
		// becomes "大金空调室内机 3" with that character ("0" or "1") as its status.
		String all = DaiKinTools.hexString2binaryString(connect);
		for (int i=0;i<all.length();i++) {
			model = new DaiKinDeviceModel();
			model.setStatus(all.substring(i, i + 1));
			String indoorId = DaiKinTools.intTohexString(i);
			model.setIndoor_unitID(indoorId);
			model.setName("大金空调室内机 " + i);
			list.add(model);
		}
		return list;
	}

	/**
	 * 控制室内机
	 */
	private AdapterView.OnItemClickListener onItemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Rows are looked up at position - 1, so list position 1 opens devices.get(0).
			if (devices != null && devices.size() > 0) {
				Intent intent = new Intent(DaiKinDevicesActivity.this,
						DaiKinActivity2.class);
				intent.putExtra("Indoor_name", devices.get(position - 1)
						.getName());
				intent.putExtra("Indoor_unitID", devices.get(position - 1)
						.getIndoor_unitID());
				intent.putExtra("endpoint", endpointStr);
				intent.putExtra("Indoor_status", devices.get(position - 1)
						.getStatus());
				startActivity(intent);
			}
		}
	};

	private class GetStatusAsyncTask extends
			AsyncTask<DaiKinSendRawMessage, Void, com.calvato.zigbulter.common.func.model.Status> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is closed in one of three places: by mHandler when a reply arrives, by
			// onPostExecute on a failed send, or by onCancelled.
			wait.show();
		}

		@Override
		protected com.calvato.zigbulter.common.func.model.Status doInBackground(DaiKinSendRawMessage... params) {
			status = API.DaiKinSendRawMessageToComPort(params[0]);
			return status;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			wait.dismiss();
		}

		@Override
		protected void onPostExecute(com.calvato.zigbulter.common.func.model.Status result) {
			super.onPostExecute(result);
			// A null result or non-zero status counts as a failed send. On success nothing happens
			// here, and the spinner and dialog wait for the poll reply.
			if (result == null || result.getStatus() != 0) {
				wait.dismiss();
				lvDevice.onRefreshComplete();
				Utils.showToastContent(DaiKinDevicesActivity.this, "获取数据失败！");
			}
		}
	}

	public class DaiKinDevAdapter extends BaseAdapter {
		private List<DaiKinDeviceModel> devList = new ArrayList<DaiKinDeviceModel>();
		private Context context;
		/**
		 * The adapter holds the caller's list itself, not a copy. setData swaps that reference, so
		 * the caller must call notifyDataSetChanged afterwards.
		 */
		public DaiKinDevAdapter(Context context,ArrayList<DaiKinDeviceModel> devList) {
			this.context = context ;
			this.devList = devList ;
		}

		public void  setData(ArrayList<DaiKinDeviceModel> devList) {
			this.devList = devList ;
		}

		@Override
		public int getCount() {
			return devList.size() > 0 ? devList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return devList.get(position) ;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder ;
			DaiKinDeviceModel emDevice = (DaiKinDeviceModel) getItem(position) ;

			// Recycled row views reuse their Holder from the tag, so the findViewById lookups run
			// only when a row is first inflated.
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate(R.layout.adv_em_dev_listview_item, null);
				holder.ivAdvIcon = (ImageView) convertView.findViewById(R.id.ivAdvIcon);
				holder.ivStatus = (ImageView) convertView.findViewById(R.id.ivStatus);
				holder.tvAdvName = (TextView) convertView.findViewById(R.id.tvAdvName);
				holder.rLayoutIcon = (RelativeLayout) convertView.findViewById(R.id.rLayoutIcon);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			//显示状态
			holder.ivStatus.setVisibility(View.VISIBLE);
			// Only status "1" shows the connected icon; any other value shows the lost icon.
			if (emDevice.getStatus().equals("1")) {
				holder.ivStatus.setBackgroundResource(R.drawable.adv_zn_unlost);
			} else {
				holder.ivStatus.setBackgroundResource(R.drawable.adv_zn_lost);
			}
			//显示设备图标
			holder.ivAdvIcon.setImageResource(R.drawable.dev_em_dev_icon);
			//显示设备名称
			holder.tvAdvName.setText(emDevice.getName());
			//背景
			if (position % 2 == 0) {
				convertView.setBackgroundResource(R.drawable.advance_list_bg1);
			} else {
				convertView.setBackgroundResource(R.drawable.advance_list_bg2);
			}

			return convertView;
		}

		class Holder {
			RelativeLayout rLayoutIcon;
			ImageView ivAdvIcon; //图标
			ImageView ivStatus; //状态图标
			TextView tvAdvName; // 名称
		};
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy() ;
		MessageReceiver.removePollDataCallBackListener(this);
	}
}
