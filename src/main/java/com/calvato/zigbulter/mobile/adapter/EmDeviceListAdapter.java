/*
 * Shows endpoints grouped by room in a list with two row kinds: a room header and a device row.
 * The constructor and the handler's rebuild both pass each endpoint to initData, which keeps datas
 * (the rows drawn) and endPoints (the flat list returned by getDatas) in step. refreshEP reloads
 * on a worker thread, keeps endpoints with device id 0x0008, orders them with
 * setHomeFirstOtherTail and posts them to msgHandler, which rebuilds the rows on the adapter's own
 * thread. Tapping a device row opens one of two activities with the endpoint as JSON.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.calvato.zigbulter.mobile.advance.emdevice.DaiKinDevicesActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.EmDeviceListActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinUtils;
import com.calvato.zigbulter.mobile.epcontrol.icon.CustomIcon;
import com.calvato.zigbulter.mobile.model.DeviceItemModel;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class EmDeviceListAdapter extends BaseAdapter{

	/**
	 * Display rows, with header rows (type 0) and device rows (type 1) mixed; a list position
	 * indexes straight into it.
	 */
	private ArrayList<DeviceItemModel> datas = null;
	
	/**
	 * Endpoints in the order they were received, before grouping; it is cleared and refilled
	 * together with datas.
	 */
	private ArrayList<EndPointData> endPoints = new ArrayList<EndPointData>();
	
	private Context context = null;
	
	private WaitingDialog wd = null;
	
	/**
	 * View type ids returned by getItemViewType; they must stay within 0 to getViewTypeCount()
	 * minus 1, here 0 and 1.
	 */
	final int TYPE_1 = 0;
	final int TYPE_2 = 1;
	
	public EmDeviceListAdapter(Context context, ArrayList<EndPointData> endpointList) {
		this.context = context;
		this.datas = new ArrayList<DeviceItemModel>();
		
		// A null or empty list leaves datas empty, so the list shows no rows until refreshEP
		// delivers data.
		if (endpointList != null && endpointList.size() > 0) {
			for (EndPointData ed : endpointList) {
				endPoints.add(ed);
				initData(ed);
			}
		}else {
			return;
		}
		
	}
	
	// Adds a room header for the first endpoint of a room, otherwise inserts the endpoint right after that room's header
	private void initData(EndPointData ed) {
		// After the loop, z is the index of the first row with this room id, which is that room's
		// header because the header is always added first.
		boolean exist = false;
		int z = 0;
		for (z = 0; z < this.datas.size(); z++) {
			DeviceItemModel dim = this.datas.get(z);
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
			
			// Inserting at z+1 puts each later endpoint directly under the header, so a room's
			// device rows show newest first: A then B in room 5 gives [header 5, B, A].
			datas.add(z + 1,m);
		} else {
			DeviceItemModel m = new DeviceItemModel();
			m.roomid = ed.getRid();
			m.type = 0;
			m.ed = ed;
			// The header row also keeps the first endpoint in ed, but getView draws only its room
			// name.
			m.areaName = getRoomNameByRoomId(ed.getRid());
			
			datas.add(m);
			
			DeviceItemModel m1 = new DeviceItemModel();
			m1.roomid = ed.getRid();
			m1.type = 1;
			m1.ed = ed;
			datas.add(m1);
		}
	}
	
	private String getRoomNameByRoomId(int roomId) {
		// "unknown" is the marker the rest of the class checks with equals when no room in
		// Application.roomArray has this id or the room data is not loaded.
		String ret = "unknown";
		
		if(null != Application.roomArray) {
			ArrayList<Room> rooms = Application.roomArray.getRoomDatas();
			if(null != rooms) {
				
				for(Room room : rooms) {
					if(room.getRoom().getRoom_id() == roomId) {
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
        // Any type other than 0 is drawn as a device row.
        int p = datas.get(position).type;
		return p == 0 ? TYPE_1 : TYPE_2;
    }
	
	@Override
	public int getViewTypeCount() {
		// Two types let the list recycle a header view only for header rows, so the tag cast below
		// always matches the holder the view was made with.
		return 2;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder1 = null;
		ViewHolder2 holder2 = null;
        int type = getItemViewType(position);
		// New views are inflated with a null parent and get their holder stored as the tag;
		// recycled views reuse that holder.
		if (null == convertView) {
			switch (type) {
			case TYPE_1:
				convertView = LayoutInflater.from(context).inflate(R.layout.zone_net_area_item, null);
				
				holder1 = new ViewHolder1();
				holder1.tv1 = (TextView) convertView.findViewById(R.id.tvName);
				
				convertView.setTag(holder1);
				break;
			case TYPE_2:
				convertView = LayoutInflater.from(context).inflate(R.layout.ir_device_list_item, null);
				
				holder2 = new ViewHolder2();
				holder2.ivStatus = (ImageView) convertView.findViewById(R.id.ivStatus);
				holder2.lLayoutEp = (LinearLayout) convertView.findViewById(R.id.lLayoutEp);
				holder2.tvName = (TextView) convertView.findViewById(R.id.tvName);
				holder2.tvIEEE = (TextView) convertView.findViewById(R.id.tvIEEE);
				
				convertView.setTag(holder2);
				break;
			default:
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
			default:
				break;
			}
		}
		
		switch (type) {
		case TYPE_1:
			String roomName = getRoomNameByRoomId(((DeviceItemModel)getItem(position)).roomid);
			// Room ids with no match, including those set to -200 by setHomeFirstOtherTail, show
			// the generic other room label.
			if(roomName.equals("unknown")) {
				holder1.tv1.setText(R.string.dev_mng_other_room);
			}else {
				holder1.tv1.setText(roomName);
			}
			break;
		case TYPE_2:
			final EndPointData ed = ((DeviceItemModel)getItem(position)).ed;
			String ieee = Utils.getIEEE(ed);
    		String ep = Utils.getEP(ed);
    		CustomIcon iv = DeviceUtils.getDeviceIcon(context, ed);
    		
    		// The icon container is emptied first because a recycled row still holds the previous
    		// row's icon.
    		holder2.lLayoutEp.removeAllViews();
    		holder2.lLayoutEp.addView(iv);
    		holder2.tvIEEE.setText(ieee+"-"+ep);
    		holder2.tvName.setText(Utils.getName(ed));
    		// The holder keeps the endpoint so the click handler reads the one currently bound to
    		// this view.
    		holder2.ed = ed;
    		
    		ZBNode node = Utils.getZBNode(ed);
    		// Node status 1 selects the lost icon; a missing node or any other status shows the
    		// normal one.
    		if (null != node && node.getStatus() == 1) {
    			holder2.ivStatus.setImageResource(R.drawable.adv_zn_lost);
    		} else {
    			holder2.ivStatus.setImageResource(R.drawable.adv_zn_unlost);
    		}
    		
    		convertView.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				// The endpoint is serialized with Gson and passed under the "endpoint" extra;
    				// isDaiKintype picks which activity receives it, replacing the class set when
    				// the intent is created.
    				if (v.getTag() instanceof ViewHolder2) {
    					ViewHolder2 hd = (ViewHolder2)v.getTag();
    					EndPointData ed = hd.ed;
    					
    					Gson gson = new Gson();
    					String endpointStr = gson.toJson(ed);
    					try {
    						Log.d(DaiKinUtils.LOG_TAG, "是否是大金空调设备：" + (DeviceUtils.isDaiKintype(ed) ? "是" : "不是"));
    						Intent intent = new Intent(context, EmDeviceListActivity.class);
    						if (DeviceUtils.isDaiKintype(ed)) {
    							intent.setClass(context, DaiKinDevicesActivity.class);
    						} else {
    							intent.setClass(context, EmDeviceListActivity.class);
    						}
    						// With CLEAR_TOP, if the target activity is already in the task, the
    						// activities above it are closed instead of a new copy being stacked.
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
		default:
			break;
		}
		return convertView;
	}
	
	/**
	 * Messages are handled on the thread that created the adapter. The background load posts 0 to
	 * show the dialog and 1, with the ordered endpoints it loaded, to rebuild the list and hide it.
	 */
	private Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
            case 0:
            	// wd is checked for null here and at hide, so the load runs without a dialog when
            	// none is set.
            	if (wd != null) {
            		wd.show();
            	}
            	break;
            case 1:
            	// The rows the list reads are rebuilt here, on the thread that draws the list.
            	if (msg.obj != null) {
            		ArrayList<EndPointData> endpointList = (ArrayList<EndPointData>) msg.obj;
            		datas.clear();
            		endPoints.clear();
            		for (int i = 0; i < endpointList.size(); i++) {
            			EndPointData ed = endpointList.get(i);
            			endPoints.add(ed);
            			initData(ed);
            		}
            	}
            	// Called even when msg.obj is null, which happens when Application.AllEPTable was
            	// null, so the list redraws its current rows and the dialog is still hidden.
            	notifyDataSetChanged();
            	if (wd != null) {
            		wd.hide();
            	}
            	break;
            default:
                break;
            }
        };
    };
	
	/**
	 * Does nothing when res is false. The loading work runs off the calling thread; only messages
	 * cross back to msgHandler.
	 */
	public void refreshEP(boolean res) {
		if (res) {
			new Thread() {
        		@Override
				public void run() {
        			// Message 0 is sent before the load so the dialog shows while doLoadAllEp
        			// runs.
        			msgHandler.sendEmptyMessage(0);
        			Application.doLoadAllEp(false);
        			Message msg = msgHandler.obtainMessage(1);
        			if (Application.AllEPTable != null) {
        	            Collection<EndPointData> eds = Application.AllEPTable.values();
        	            ArrayList<EndPointData> endpointList = new ArrayList<EndPointData>();
        	            for(EndPointData endpoint:eds)
        	            {
        	            	if (endpoint.getDevice_id() == 0x0008) {
        	            		endpointList.add(endpoint);
        	            	}
        	            }
        	            
        	            // Only the ordered list is sent; the rows are built later by the handler,
        	            // not on this thread.
        	            msg.obj = setHomeFirstOtherTail(endpointList);
        			}
        			msg.sendToTarget();
        		}
        	}.start();
            
			
		}
	}
	
	/**
	 * Returns the live endpoint list, not a copy, so its contents change when the handler rebuilds
	 * it.
	 */
	public ArrayList<EndPointData> getDatas() {
		return endPoints;
	}
	
	// Orders endpoints: home (rid -1) first, known rooms next, unknown rooms last (marked with rid -200)
	public ArrayList<EndPointData> setHomeFirstOtherTail(ArrayList<EndPointData> eds) {
    	ArrayList<EndPointData> homeList = new ArrayList<EndPointData>();
    	ArrayList<EndPointData> midList = new ArrayList<EndPointData>();
    	ArrayList<EndPointData> otherList = new ArrayList<EndPointData>();
    	
    	for (int i = 0; i < eds.size(); i++) {
    		EndPointData endpoint = eds.get(i);
    		// Example: rids 3, -1 and 99, where only room 3 exists, give the order -1, 3, then the
    		// 99 endpoint with its rid now -200.
    		if (endpoint.getRid() == -1) {
        		homeList.add(endpoint);
        	} else {
        		if(getRoomNameByRoomId(endpoint.getRid()).equals("unknown")) {
        			// The endpoint object itself is changed; from refreshEP these are the objects
        			// held in Application.AllEPTable.
        			endpoint.setRid(-200);
        			otherList.add(endpoint);
        		}else {
        			midList.add(endpoint);
        		}
        	}
    	}
    	
    	// The order inside each group follows the input order.
    	homeList.addAll(midList);
    	homeList.addAll(otherList);
    	
    	return homeList;
    }
	
	class ViewHolder1 {
    	public TextView tv1;
    }
	
	public class ViewHolder2 {
    	public ImageView ivStatus;
    	public LinearLayout lLayoutEp;
    	public TextView tvName; 
    	public TextView tvIEEE;
    	public EndPointData ed;
    }

}
