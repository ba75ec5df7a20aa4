/*
 * Shows devices in a grid and highlights the one whose SubID equals the selected value. setData
 * swaps in a new device list and setSelect changes the highlight; both redraw the grid at once.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.modelib.model.mode.Device;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class ModeEditorDevicesAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Device> devices = new ArrayList<Device>();
	/**
	 * SubID of the highlighted device; setSelect replaces it.
	 */
	private String SubID = "";

	public ModeEditorDevicesAdapter(Context context, ArrayList<Device> devices) {
		this.context = context;
		this.devices = devices;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show on the
	 * next redraw.
	 */
	public void setData(ArrayList<Device> devices) {
		this.devices = devices;
		this.notifyDataSetChanged();
	}

	public void setSelect(String s) {
		this.SubID = s;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int arg0) {
		return devices.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is the position, so it changes whenever the list is replaced.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		DeviceHolder holder = null;
		if (convertView == null) {
			holder = new DeviceHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.mode_editor_device_grid_item, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			convertView.setTag(holder);
		} else {
			holder = (DeviceHolder) convertView.getTag();
		}
		// equals is called on the device's SubID, so each device needs a non-null SubID; every
		// other device gets the normal background.
		if (devices.get(position).getSubID().equals(SubID)) {
			holder.tvName.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		} else {
			holder.tvName.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		}

		holder.tvName.setText(devices.get(position).getDescription());
		return convertView;
	}

	class DeviceHolder {
		TextView tvName;
	}
}
