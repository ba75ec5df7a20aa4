/*
 * Lists endpoints grouped by room, flattening them into datas as a header row (TYPE_1) for each
 * room followed by one row (TYPE_2) per endpoint. The source is the list passed in, or every value
 * of Application.AllEPTable when that list is null. refreshEP reloads the table on a worker
 * thread. The handler shows a waiting dialog on message 0 and, on message 1, rebuilds both lists
 * from the table, notifies and hides the dialog. A long press on an endpoint row builds a
 * DeleteDialog placed at the row's top plus the list's top. If it is dismissed with result 1, the
 * endpoint goes to the listener set by setDl, which must be set beforehand.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.DeleteDialog;
import com.calvato.zigbulter.mobile.model.DeviceItemModel;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 解绑device的列表适配器
 */
public class BindListAdapter extends BaseAdapter {
	/**
	 * Holds the flattened header and endpoint rows that the list draws, while endPoints keeps the
	 * raw endpoints returned by getDatas.
	 */
	public ArrayList<DeviceItemModel> datas = null;
	private ArrayList<EndPointData> endPoints = new ArrayList<EndPointData>();
	private Context context;
	private DeleteListener dl = null;
    private ListView mlvWarningMessageType;
	/**
	 * These values also serve as view-type ids, so they must stay within 0 to getViewTypeCount() -
	 * 1.
	 */
	final int TYPE_1 = 0;
	final int TYPE_2 = 1;

	WaitingDialog wd = null;

	public BindListAdapter(Context context, ArrayList<EndPointData> edss,ListView mlvWarningMessageType) {

		this.context = context;
		this.mlvWarningMessageType=mlvWarningMessageType;
		wd = new WaitingDialog(context);

		datas = new ArrayList<DeviceItemModel>();
		if (edss == null) {
			// When the table is missing, the adapter starts with no rows and an empty endPoints
			// list.
			if (Application.AllEPTable == null)
				return;
			Iterator<EndPointData> eds = Application.AllEPTable.values()
					.iterator();

			datas.clear();
			while (eds.hasNext()) {
				EndPointData ed = eds.next();
				endPoints.add(ed);
				/* 根据房间对设备进行分组 */
				initData(ed);
			}
		} else {
			// The caller's list is kept as it is, so getDatas returns that same list.
			this.endPoints = edss;
			datas.clear();
			for (EndPointData ed : edss)
				initData(ed);
		}
	}

	public void refreshEP(boolean res) {
		// A false argument does nothing.
		if (res == true) {
			new Thread() {
				public void run() {
					// Messages go to msgHandler, which is tied to the looper of the thread that
					// built the adapter, so UI work stays off this worker thread.
					msgHandler.sendEmptyMessage(0);
					Application.doLoadAllEp(false);
					msgHandler.sendEmptyMessage(1);
				}
			}.start();
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler msgHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				wd.show();
				break;
			case 1:
				if (Application.AllEPTable != null) {
					Iterator<EndPointData> eds = Application.AllEPTable
							.values().iterator();
					// The lists are rebuilt only when the table exists; if it is null, the old
					// rows remain and are just redrawn.
					datas.clear();
					endPoints = new ArrayList<EndPointData>();
					while (eds.hasNext()) {
						EndPointData ed = eds.next();
						endPoints.add(ed);
						/* 根据房间对设备进行分组 */
						initData(ed);
					}
				}
				notifyDataSetChanged();
				wd.hide();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Finds the first row with the endpoint's room, which is always that room's header because
	 * headers are added before endpoint rows. The new row is inserted right after it, so later
	 * endpoints of a room come first. For example, A and B in room 3 give [H3, B, A], and C in
	 * room 5 is then appended as [H3, B, A, H5, C].
	 */
	private void initData(EndPointData ed) {
		boolean exist = false;
		int z;
		for (z = 0; z < datas.size(); z++) {
			DeviceItemModel dim = datas.get(z);
			if (dim.roomid == ed.getRid()) {
				exist = true;
				break;
			}
		}
		if (exist) {
			DeviceItemModel m = new DeviceItemModel();
			m.roomid = ed.getRid();
			m.type = TYPE_2;
			m.ed = ed;

			datas.add(z + 1, m);

		} else {
			DeviceItemModel m = new DeviceItemModel();
			m.roomid = ed.getRid();
			m.type = TYPE_1;
			m.ed = ed;
			m.areaName = Utils.getRoomNameByRoomId(ed.getRid());
			datas.add(m);

			DeviceItemModel m1 = new DeviceItemModel();
			m1.roomid = ed.getRid();
			m1.type = TYPE_2;
			m1.ed = ed;
			datas.add(m1);
		}
	}

	class ViewHolder1 {
		public TextView tv1;
	}

	public class ViewHolder2 {
		public EndPointData ed;
		public ImageView ivStatus;
		public LinearLayout lLayoutEp;
		public TextView tvName;
		public TextView tvIEEE;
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
		// Any type other than TYPE_1 is drawn as an endpoint row.
		return p == TYPE_1 ? TYPE_1 : TYPE_2;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder1 = null;
		ViewHolder2 holder2 = null;
		// The list recycles a view only into a row of the same type, so the tag cast below matches
		// the layout.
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
						R.layout.device_list_item, null);
				holder2 = new ViewHolder2();
				holder2.ivStatus = (ImageView) convertView
						.findViewById(R.id.ivStatus);
				holder2.lLayoutEp = (LinearLayout) convertView
						.findViewById(R.id.lLayoutEp);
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
			holder1.tv1.setText(Utils
					.getRoomNameByRoomId(((DeviceItemModel) getItem(position)).roomid));
			break;
		case TYPE_2:
			EndPointData ed = ((DeviceItemModel) getItem(position)).ed;
			ZBNode infe = Utils.getZBNode(ed);
			String ieee = Utils.getIEEE(ed);
			String ep = Utils.getEP(ed);
			ImageView iv = DeviceUtils.getDeviceIcon(context, ed);
			// Status 1 shows the lost icon; a missing node shows the online icon.
			if (infe != null && infe.getStatus() == 1) {
				holder2.ivStatus.setImageResource(R.drawable.adv_zn_lost);
			} else {
				holder2.ivStatus.setImageResource(R.drawable.adv_zn_unlost);
			}
			// The container is emptied first so a recycled row does not collect icons from earlier
			// binds.
			holder2.lLayoutEp.removeAllViews();
			// When no device icon is available, a full-size ImageView with the generic device icon
			// is used instead.
			if (iv == null) {
				iv = new ImageView(context);
				iv.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				iv.setImageResource(R.drawable.device_icon);
			}
			holder2.lLayoutEp.addView(iv);
			// Displays, for example, ieee "A1" and ep "2" as "A1-2".
			holder2.tvIEEE.setText(ieee + "-" + ep);
			holder2.tvName.setText(Utils.getName(ed));
			// The holder is updated with the current endpoint so the long-press handler, which
			// reads the tag, acts on the row now shown.
			holder2.ed = ed;
			convertView.setTag(holder2);
			 convertView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						final ViewHolder2 hd = (ViewHolder2) v.getTag();
						// The dialog's vertical offset is the row's top plus the list's top within
						// its parent.
						final DeleteDialog dDialog = new DeleteDialog(context,v.getTop()+mlvWarningMessageType.getTop());
						dDialog.setDeleteText(R.string.devicemng_unbind);
						dDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							
							@Override
							public void onDismiss(DialogInterface dialog) {
								// Only result 1 passes the endpoint to the listener; any other
								// result leaves it alone.
								if(dDialog.getResult()==1)
								{
									dl.delete(hd.ed);
								}
							}
						});
						// Returning true consumes the long press.
						return true;
					}
				});
			break;
		default:
			break;
		}

		return convertView;
	}

	/**
	 * Returns the raw endpoints, not the grouped rows that the list draws.
	 */
	public ArrayList<EndPointData> getDatas() {

		return endPoints;
	}
	
	public interface DeleteListener {
		public void delete(EndPointData ed);
	}
	public void setDl(DeleteListener dl) {
		this.dl = dl;
	}
}
