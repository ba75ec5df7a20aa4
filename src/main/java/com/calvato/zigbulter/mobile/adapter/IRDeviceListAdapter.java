/*
 * Builds a two-level list of endpoints grouped by room: a header row for each room, followed by a
 * row for each of its devices. Tapping a device row opens IRActivity for that endpoint. The
 * constructor reads the global Application.AllEPTable once and keeps endpoints whose model id
 * begins with Z211 or Z210. refreshEP later reloads the table on a worker thread, keeps endpoints
 * with device id 8, orders them through setHomeFirstOtherTail, and posts the result to msgHandler.
 * Both paths append each endpoint to endPoints and pass it to initData, which builds the row list
 * datas.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Room;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.epcontrol.icon.RangeExtenderIcon;
import com.calvato.zigbulter.mobile.model.DeviceItemModel;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;

public class IRDeviceListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * A flat row list that mixes room headers (type 0) and device rows (type 1). initData keeps
	 * each room's devices directly after its header.
	 */
	private ArrayList<DeviceItemModel> datas = null;
	/**
	 * Holds the endpoints in the order they were loaded and is returned by getDatas. It is cleared
	 * and rebuilt together with datas.
	 */
	private ArrayList<EndPointData> endPoints = new ArrayList<EndPointData>();
	/**
	 * Shown while refreshEP reloads and hidden once the list is rebuilt. Both steps skip it when
	 * it is null.
	 */
	WaitingDialog wd = null;
	/**
	 * View type codes returned by getItemViewType: TYPE_1 for room headers, TYPE_2 for device
	 * rows.
	 */
	final  int TYPE_1 = 0;
	final  int TYPE_2 = 1;
	
	
	public IRDeviceListAdapter(Context context) {
		this.context = context;
		datas = new ArrayList<DeviceItemModel>();
		if (Application.AllEPTable != null) {
			Collection<EndPointData> eds = Application.AllEPTable.values();
			ArrayList<EndPointData> endpointList = new ArrayList<EndPointData>();
			for (EndPointData endpoint : eds) {
				String modeId = Utils.getModelId(endpoint)
						.toUpperCase();
				if (modeId.startsWith("Z211") || modeId.startsWith("Z210")) {
					endpointList.add(endpoint);
				}
			}
			datas.clear();
			for (EndPointData ed : endpointList) {
				endPoints.add(ed);
				initData(ed);
			}
		}
		
	}
	
	
	/**
	 * Finds the first row with the endpoint's room id, which is that room's header, since a header
	 * is always added before its devices. If a header is found, the device row is inserted right
	 * after it, so later devices of a room appear above earlier ones: adding A and then B to room
	 * 5 gives [header 5, B, A]. Otherwise a named header and a device row are appended at the end.
	 */
	private void initData(EndPointData ed) {
		boolean exist = false;
		int z = 0;
		for (; z < datas.size(); z++) {
			DeviceItemModel dim = datas.get(z);
			if (dim.roomid == ed.getRid()) {
				exist = true;
				break;
			}
		}
		if (exist) {
			DeviceItemModel m = new DeviceItemModel();
			m.roomid = ed.getRid();
			m.type = 1;
			m.ed = ed;
			datas.add(z + 1, m);
		} else {
			DeviceItemModel m = new DeviceItemModel();
			m.roomid = ed.getRid();
			m.type = 0;
			m.ed = ed;
			m.areaName = getRoomNameByRoomId(ed.getRid());

			datas.add(m);
			DeviceItemModel m1 = new DeviceItemModel();
			m1.roomid = ed.getRid();
			m1.type = 1;
			m1.ed = ed;
			datas.add(m1);

		}
	}

	/**
	 * Searches Application.roomArray by room id. Returns the literal "unknown" when the room list
	 * is missing or no room matches, and callers compare against that exact string.
	 */
	private String getRoomNameByRoomId(int roomId) {
		String ret = "unknown";
		if (Application.roomArray != null) {
			ArrayList<Room> rooms = Application.roomArray.getRoomDatas();
			if (rooms != null) {
				for (Room room : rooms) {
					if (room.getRoom().getRoom_id() == roomId) {
						ret = room.getRoom().getRoom_name();
						break;
					}
				}
			}
		}
		return ret;

	}
	
	
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		int p = datas.get(position).type;
		return p == 0 ? TYPE_1 : TYPE_2;
	}

	/**
	 * Two view types let ListView hand back a recycled convertView only for a row of the same
	 * type, so the tag cast below matches the row's layout.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;// 代表多少层结构
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 重载getView,getViewTypeCount,getItemViewType,三个方法。组装结构
		ViewHolder1 holder1 = null;
		ViewHolder2 holder2 = null;

		int type = getItemViewType(position);

		if (convertView == null) {
			switch (type) {
			case TYPE_1:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.zone_net_area_item, null);
				holder1 = new ViewHolder1();
				holder1.tv1 = (TextView) convertView.findViewById(R.id.tvName);
				convertView.setTag(holder1);
				break;
			case TYPE_2:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.ir_device_list_item, null);
				holder2 = new ViewHolder2();
				holder2.ivStatus = (ImageView) convertView.findViewById(R.id.ivStatus);
				holder2.lLayoutEp = (LinearLayout) convertView
						.findViewById(R.id.lLayoutEp);
				holder2.tvName = (TextView) convertView.findViewById(R.id.tvName);
				holder2.tvIEEE = (TextView) convertView
						.findViewById(R.id.tvIEEE);
				convertView.setTag(holder2);
				break;
			}
		} else {
			switch (type) {
			case TYPE_1:
				holder1 = (ViewHolder1) convertView.getTag();
				break;
			case TYPE_2:
				holder2 = (ViewHolder2) convertView.getTag();
				break;
			}
		}
		switch (type) {
		case TYPE_1:
			DeviceItemModel di = (DeviceItemModel) getItem(position);
			// The header label is resolved again at draw time. Ids with no matching room,
			// including the -200 set by setHomeFirstOtherTail, show the generic other-room string.
			String roomName = getRoomNameByRoomId(di.roomid);
			if (roomName.equals("unknown"))
				holder1.tv1.setText(R.string.dev_mng_other_room);
			else
				holder1.tv1.setText(roomName);
			break;
		case TYPE_2:
			DeviceItemModel dm2 = (DeviceItemModel) getItem(position);
			EndPointData ed = dm2.ed;
			String ieee = Utils.getIEEE(ed);
			String ep = Utils.getEP(ed);
			ImageView iv = null;
			// Builds the icon through the first declared constructor of RangeExtenderIcon, passing
			// the context and endpoint. If that throws, iv stays null and the generic device icon
			// below is used.
			try {
				Class<?> iconClass;
				iconClass = RangeExtenderIcon.class;
				Constructor<?> construct = iconClass.getDeclaredConstructors()[0];
				iv = (ImageView) construct
						.newInstance(new Object[] { context, ed });
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A recycled row may still hold the previous device's icon, so the container is
			// cleared before this one is added.
			holder2.lLayoutEp.removeAllViews();
			if (iv == null) {
				iv = new ImageView(context);
				iv.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				iv.setImageResource(R.drawable.device_icon);
			}
			holder2.lLayoutEp.addView(iv);
			holder2.tvIEEE.setText(ieee + "-" + ep);
			holder2.tvName.setText(Utils.getName(ed));
			holder2.ed = ed;
			
			ZBNode node = Utils.getZBNode(ed);
			// A node status of 1 selects the adv_zn_lost image. A missing node or any other status
			// selects adv_zn_unlost.
			if (node != null && node.getStatus() == 1) {
				holder2.ivStatus.setImageResource(R.drawable.adv_zn_lost);
			} else {
				holder2.ivStatus.setImageResource(R.drawable.adv_zn_unlost);
			}
			
			// The listener reads the endpoint from the holder in the view's tag rather than
			// capturing ed. This way it follows whichever device the recycled view currently
			// shows.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (v.getTag() instanceof ViewHolder2) {
						ViewHolder2 hd = (ViewHolder2) v.getTag();
						EndPointData ed = hd.ed;
						try {
							Intent intent = new Intent(context,
									IRActivity.class);
							
							// The start page is read from preferences under a key built from the
							// endpoint's IEEE value and endpoint. For example, "00AB" and "1" give
							// "00AB_1_select_ir_page", and the page is 0 when nothing is stored.
							// The endpoint is passed to IRActivity as a Gson JSON string.
							String key = Utils.getIEEE(ed) + "_" + Utils.getEP(ed)
									+ "_select_ir_page";
							intent.putExtra("page", SPUtils.getApplicationIntValue(context,
									key, 0));
							Gson gson = new Gson();
							String endpointStr = gson.toJson(ed);// 对象变成JSON字符串
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("endpoint", endpointStr);
							context.startActivity(intent);
						} catch (Exception e) {
						}
					}
				}
			});
			convertView.setBackgroundResource(R.drawable.mode_item_background01);
			break;
		}
		return convertView;
	}

	class ViewHolder1 {
		public TextView tv1;
	}

	public class ViewHolder2 {
		public EndPointData ed;
		public LinearLayout lLayoutEp;
		public TextView tvName, tvIEEE;
		public ImageView ivStatus;
	}

	/**
	 * Does nothing when res is false. Otherwise a background thread shows the waiting dialog
	 * through msgHandler, reloads the global endpoint table, then filters and orders it and hands
	 * the list to msgHandler. A null list, which happens when there is no table, leaves the rows
	 * unchanged but still refreshes and hides the dialog.
	 */
	public void refreshEP(boolean res) {
		if (!res)
			return;
		new Thread() {
			@Override
			public void run() {
				msgHandler.sendEmptyMessage(HANDLER_WAITING_FOR_WARN);
				Application.doLoadAllEp(false);
				ArrayList<EndPointData> sorted = null;
				
				if (Application.AllEPTable != null) {
					Collection<EndPointData> eds = Application.AllEPTable
							.values();
					ArrayList<EndPointData> endpointList = new ArrayList<EndPointData>();
					for (EndPointData endpoint : eds) {
						if ( endpoint.getDevice_id() == 8) {
							endpointList.add(endpoint);
						}
					}
					sorted = setHomeFirstOtherTail(endpointList);
				}
				msgHandler.obtainMessage(DO_REFRESH_LIST, sorted).sendToTarget();

			}
		}.start();
	}

	public ArrayList<EndPointData> getDatas() {
		return endPoints;
	}

	/**
	 * Splits endpoints into three lists, each kept in input order: room id -1 first, then
	 * endpoints whose room resolves to a name, then endpoints with no known room. The last group
	 * has its room id overwritten with -200 on the endpoint object itself, so initData gathers
	 * them under a single header. For example, rids [3 (unknown), -1, 7 (known)] come out as [-1,
	 * 7, -200].
	 */
	public ArrayList<EndPointData> setHomeFirstOtherTail(
			ArrayList<EndPointData> eds) {
		ArrayList<EndPointData> homeList = new ArrayList<EndPointData>();
		ArrayList<EndPointData> midList = new ArrayList<EndPointData>();
		ArrayList<EndPointData> otherList = new ArrayList<EndPointData>();
		for (int i = 0; i < eds.size(); i++) {
			EndPointData endpoint = eds.get(i);
			if (endpoint.getRid() == -1) {
				homeList.add(endpoint);
			} else {
				if (getRoomNameByRoomId(endpoint.getRid()).equals(
						"unknown")) {
					endpoint.setRid(-200);
					otherList.add(endpoint);
				} else {
					midList.add(endpoint);
				}
			}
		}
		homeList.addAll(midList);
		homeList.addAll(otherList);
		return homeList;
	}

	/**
	 * Created on the thread that constructs the adapter and bound to that thread's looper. As a
	 * result, the worker thread's list is applied to datas, and notifyDataSetChanged is called, on
	 * that thread rather than on the worker.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_WAITING_FOR_WARN:
				if (wd != null) {
					wd.show();
				}
				break;
			case DO_REFRESH_LIST:
				if (msg.obj != null) {
					@SuppressWarnings("unchecked")
					ArrayList<EndPointData> list = (ArrayList<EndPointData>) msg.obj;
					// Both lists are cleared before rebuilding so initData cannot find headers
					// left over from the previous load.
					datas.clear();
					endPoints.clear();
					for (int i = 0; i < list.size(); i++) {
						EndPointData ed = list.get(i);
						endPoints.add(ed);
						initData(ed);
					}
				}
				notifyDataSetChanged();
				if (wd != null) {
					wd.hide();
				}
				break;
			}
		}
	};
	private static final int HANDLER_WAITING_FOR_WARN = 0;
	private static final int DO_REFRESH_LIST = 1;

}
