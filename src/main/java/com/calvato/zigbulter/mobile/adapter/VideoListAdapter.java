/*
 * Shows the user's cameras as draggable rows and pushes each new order to the server. getView
 * fills a row with the name, room, IP, MAC suffix and an online icon; for MINDEYE cameras it asks
 * TempValue.api for the online flag. drop moves the item in the shared camerals list, redraws, and
 * starts switchIpCamThread, which sends the UUID order through API.zbIpcamInfoSort. The thread
 * reports back through programHandler with message codes: 3 shows the waiting dialog, 1 carries
 * the server Status, and 4 hides the dialog. On failure or timeout the handler undoes the move
 * using the from and to fields that drop stored.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.camera.mindeye.TempValue;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCamUuidArray;
import com.calvato.zigbulter.common.func.model.IpCameraUUID;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.RoomStruct;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.advance.video.VideoSettingActivity;
import com.calvato.zigbulter.mobile.component.dragsort.DragSortListView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultApplyNextLevelNode;
import com.evmevex.mindeye.protocol.NodeInfo;

import java.util.ArrayList;

/**
 * 摄像头列表适配器
 * 
 */
public class VideoListAdapter extends BaseAdapter implements
		DragSortListView.DropListener {

	/**
	 * The list is held by reference, so drop and the revert path change the caller's list
	 * directly.
	 */
	private ArrayList<IpCameralInfo> camerals = null;

	private WaitingDialog wd = null;// 等待对话框

	/**
	 * These are written by every non-empty drop and read by the revert in programHandler, so a
	 * revert always undoes the most recent drop.
	 */
	private int from, to;
	private String ip, mac;// IP地址，MAC地址

	/**
	 * Reused for every sort request; switchIpCamThread fills it while holding ipUuidList's lock.
	 */
	IpCamUuidArray ipCamUuidArray = new IpCamUuidArray();// 最新的ipcam摄像头列表
	ArrayList<IpCameraUUID> ipUuidList = new ArrayList<IpCameraUUID>();// 最新的ipcam摄像头列表的排序举数组

	private Context context;
	
	public VideoListAdapter(Context context, ArrayList<IpCameralInfo> camerals) {
		super();
		this.camerals = camerals;
		this.context = context;
		ip = VLCApplication.getAppContext().getResources().getString(R.string.video_ip);
		mac = VLCApplication.getAppContext().getResources().getString(R.string.video_mac);
		if (wd == null) {
			wd = new WaitingDialog(context);
		}
	}

	@Override
	public int getCount() {
		return camerals.size();
	}

	@Override
	public Object getItem(int position) {
		return camerals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IpCameralInfo info = (IpCameralInfo) getItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adv_video_item, parent, false);
		}
		convertView.setTag(info);
		TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
		TextView tvRoom = (TextView) convertView
				.findViewById(R.id.tvCameralRoom);
		TextView tvIP = (TextView) convertView.findViewById(R.id.tvIP);
		TextView tvMac = (TextView) convertView.findViewById(R.id.tvMac);
		// The drag handle view also serves as the online or offline status icon.
		ImageView ivStatus = (ImageView) convertView.findViewById(R.id.drag_handle);// 摄像头在线状态图标
		// 房间名字
		String roomName = null;
		// If the room id is not in Application.Rooms, roomName stays null and the room text view
		// keeps whatever a recycled row last showed.
		RoomStruct rs = Application.Rooms.get(info.getRoomid());
		if (rs != null) {
			roomName = rs.getRoom_name();
		}
		// 名称和MAC地址取最后一个"-"之后的部分
		String uuid = info.getUuid();
		String name = info.getIpcamname();
		String macValue = "";
		try {
			if (name != null) {
				// lastIndexOf returns -1 when there is no "-", so +1 gives 0 and the whole string
				// is kept; "Hall-Cam1" becomes "Cam1".
				name = name.substring(name.lastIndexOf("-") + 1);
			}
			// A null uuid throws here, the catch leaves macValue as "", and the row shows only the
			// MAC label.
			macValue = uuid.substring(uuid.lastIndexOf("-") + 1);
		} catch (Exception e) {
		}

		tvName.setText(name);
		if(roomName!=null){
			tvRoom.setText(roomName);
		}
		tvIP.setText(ip + info.getIpcamip());
		tvMac.setText(mac + macValue);
		convertView.setBackgroundResource(R.drawable.mode_item_background01);
		// The server status string is the default; the MINDEYE branch below may replace it.
		boolean isOnline = info.getStatus().equals("online")? true: false;
		if (info.getIpcamcode() == CameraView.MINDEYE) {
			try {
				if (TempValue.api != null) {
					NodeInfo nodeInfo = new NodeInfo();
					nodeInfo.setDeviceID(info.getUid());
					nodeInfo.setDpi("IPC_2|8,1|8,0|10");
					ResultApplyNextLevelNode ranln = TempValue.api
							.applyNextLevelNode(nodeInfo);
					// The camera counts as online only when the first sub-node reports online ==
					// 1; any exception, such as an empty list, keeps the status-based value.
					isOnline = ranln.getResponse701Entity().getSubNodesList()
							.get(0).getOnline() == 1 ? true : false;
				}
			} catch (Exception e) {
			}
		}

		if (!isOnline) {
			ivStatus.setImageResource(R.drawable.adv_zn_lost);
		} else {
			ivStatus.setImageResource(R.drawable.adv_zn_unlost);
		}
		return convertView;
	}

	@Override
	public void drop(int from, int to) {
		// Dropping a row onto its own position does nothing, so no server request is made.
		if (from - to != 0) {
			this.from = from;
			this.to = to;
			IpCameralInfo ipCameralInfo = camerals.get(from);
			camerals.remove(from);
			// Example: [A,B,C] with drop(0,2) removes A and inserts it at 2, giving [B,C,A].
			camerals.add(to, ipCameralInfo);
			this.notifyDataSetChanged();
			// 开启线程下发摄像头排序列表
			switchIpCamThread sict = new switchIpCamThread();
			sict.start();
		}
	}

	/**
	 * The instance initializer runs on the thread that creates this object, inside drop, so the
	 * UUID order is taken right after the move and is unaffected by later list changes.
	 */
	public class switchIpCamThread extends Thread {
		// 在UI线程创建线程时复制当前的摄像头UUID顺序
		private final ArrayList<IpCameraUUID> sortedUuids = new ArrayList<IpCameraUUID>();
		{
			// 重新排列摄像头列表UUID顺序
			for (int i = 0; i < camerals.size(); i++) {
				IpCameraUUID ipCameraUUID = new IpCameraUUID(camerals.get(i)
						.getUuid());
				sortedUuids.add(ipCameraUUID);
			}
		}

		@Override
		public void run() {
			Status zbIpcamInfoSortStatus = null;
			// Code 3 makes the handler show the waiting dialog before the network call starts.
			programHandler.sendEmptyMessage(3);
			
			// 将要发往服务器的Gson数据进行处理
			Gson gson = new Gson();
			String json;
			// Locks the shared list and wrapper so that two overlapping sort threads cannot
			// interleave their clear, add and serialize steps.
			synchronized (ipUuidList) {
				ipUuidList.clear();
				ipUuidList.addAll(sortedUuids);
				// 将arraylist数组转换为对象进行转换成Json
				ipCamUuidArray.setList(ipUuidList);
				json = gson.toJson(ipCamUuidArray);
			}
			int start = json.indexOf("[");
			int stop = json.indexOf("]");
			// Keeps only the JSON array part of the wrapper object. For example,
			// {"list":[{"u":"a"}]} becomes [{"u":"a"}].
			String jsonArray = json.substring(start, stop + 1);
			// 1 发送排序的json 到服务器
			zbIpcamInfoSortStatus = API.zbIpcamInfoSort(jsonArray);
			// 线程间通信
			Message obtainMessage = programHandler.obtainMessage();
			obtainMessage.obj = zbIpcamInfoSortStatus;
			obtainMessage.what = 1;
			obtainMessage.sendToTarget();
			super.run();
		}

	}

	/**
	 * Created without a Looper, so it runs on the looper of the thread that builds the adapter;
	 * this is where list and view changes are made.
	 */
	private Handler programHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				Status s = (Status) msg.obj;
				if (s != null) {
					// Status 0 means success, and only then are the cameras refreshed and the
					// activity told to reload. The cast requires context to be a
					// VideoSettingActivity.
					if (s.getStatus() == 0) {
						IpCameralInfoArray ipArray = new IpCameralInfoArray(camerals);
						// 刷新摄像头
						API.refreshIpCamera(ipArray);
						//告诉摄像头页获取服务器数据
						((VideoSettingActivity)context).setRrefreshFlag(true);
					} else {
						Utils.showToastContent(context,
								R.string.video_sort_fail);
						// 恢复原来的排序
						IpCameralInfo ipCameralInfo = camerals.get(to);
						camerals.remove(to);
						camerals.add(from, ipCameralInfo);
						VideoListAdapter.this.notifyDataSetChanged();
					}
				} else {
					Utils.showToastContent(context, R.string.timeout_try_again);
					// 恢复原来的排序
					IpCameralInfo ipCameralInfo = camerals.get(to);
					camerals.remove(to);
					camerals.add(from, ipCameralInfo);
					VideoListAdapter.this.notifyDataSetChanged();
				}
				// Queued instead of hiding the dialog directly, so code 4 runs after this message
				// has been fully handled.
				programHandler.sendEmptyMessage(4);
				break;
			case 3:
				wd.show();
				break;
			case 4:
				wd.hide();
				break;
			}
		}
	};

}
