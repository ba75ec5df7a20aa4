/*
 * Shows the devices of a room or area as rows, each with a name and a delete icon, and asks for
 * confirmation before a delete. The context must be a RoomAreaDetailsActivity, because getView
 * casts it to read the room id; a room id of -1 hides the delete icon. A confirmed delete only
 * passes the endpoint to the registered OnDeleteDeviceListener. The list itself changes only when
 * removeDevice is called. Names are read by reflection from each endpoint's device parameter.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.RoomAreaDetailsActivity;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class AdvDeviceAdapter extends BaseAdapter {
	private ArrayList<EndPointData> devices;
	private Context context;
	private LayoutInflater inflater;
	private CommonTwoBtnDialog deleteDialog;
	private OnDeleteDeviceListener deleteDeviceListener;

	public AdvDeviceAdapter(Context context, ArrayList<EndPointData> devices) {
		this.devices = devices;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * This does not call notifyDataSetChanged, so the caller must trigger a redraw after swapping
	 * lists.
	 */
	public void setData(ArrayList<EndPointData> devices) {
		this.devices = devices;
	}

	@Override
	public int getCount() {
		return devices.size();// 作为有区域房间的设备，必不为null，如果为null是有问题的
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final EndPointData ep = devices.get(position);
		if (convertView == null) {
			ViewHolder holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.adv_roomarea_item, null);
			holder.tvContent = (TextView) convertView.findViewById(R.id.text);
			holder.ivDelete = (ImageView) convertView
					.findViewById(R.id.ivDelete);
			convertView.setTag(holder);

		}
		// The holder is read from the tag for both new and recycled views, since the new-view
		// branch stored it there.
		ViewHolder holder = (ViewHolder) convertView.getTag();

		holder.tvContent.setText(getName(ep.getDevparam()));
		// The icon is reset to VISIBLE first so a recycled row does not stay INVISIBLE. The
		// whole-house case, room id -1, then hides it again.
		holder.ivDelete.setVisibility(View.VISIBLE);
		if(((RoomAreaDetailsActivity) context).getRoomId() == -1) //全屋设备
			holder.ivDelete.setVisibility(View.INVISIBLE);
		// The endpoint is carried on the icon's tag. The confirm handler reads it back from the
		// clicked view.
		holder.ivDelete.setTag(ep);
		holder.ivDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				// One dialog is created and then reused across all rows, and later clicks call
				// show on it again. The sure-click listener is replaced on every click, so it
				// always refers to the icon tapped last.
				if (null == deleteDialog) {
					deleteDialog = new CommonTwoBtnDialog(context);
					deleteDialog.setTitle(R.string.delete_ask);
				} else
					deleteDialog.show();

				deleteDialog.setOnSureClickListener(new CommonTwoBtnDialog.onNoTextSureClickListener() {
					@Override
					public void sureClick() {
						EndPointData ep = (EndPointData) v.getTag();
						if (deleteDeviceListener != null)
							deleteDeviceListener.onDeleteDevice(ep);
					}
				});

			}
		});
		return convertView;
	}

	/**
	 * 移除指定设备
	 * 
	 * @param ep
	 */
	public void removeDevice(EndPointData ep) {
		// Removes the endpoint by equals and redraws. The caller's list changes too, because it is
		// the same list object.
		devices.remove(ep);
		notifyDataSetChanged();
	}

	/**
	 * Calls a public no-argument getName on the runtime class of devparam. If that method is
	 * missing, throws, or devparam is null, the exception is swallowed and an empty string is
	 * returned. A result that is not a String also gives an empty string, because the cast fails
	 * inside the try.
	 */
	public String getName(AbstractModel devparam) {
		String name = "";
		try {
			Method me = devparam.getClass().getMethod("getName");
			name = (String) me.invoke(devparam);
			Log.e("msg", name);
		} catch (Exception e) {

		}
		return name;
	}

	public ArrayList<EndPointData> getDevices() {
		return devices;
	}

	class ViewHolder {
		public TextView tvContent;
		public ImageView ivDelete;
	}

	/**
	 * 删除设备监听类
	 */
	public interface OnDeleteDeviceListener {
		public void onDeleteDevice(EndPointData device);
	}

	public void setOnDeleteDeviceListener(
			OnDeleteDeviceListener deleteDeviceListener) {
		this.deleteDeviceListener = deleteDeviceListener;
	}
}
