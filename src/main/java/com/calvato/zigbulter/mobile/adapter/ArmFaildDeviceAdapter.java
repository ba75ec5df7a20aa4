/*
 * Shows a list of device names as centred text rows from text_item_center_gravity, one name per
 * row, with recycled rows refilled on each getView call.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

/**
 * Names of the devices that kept the security system from arming, one per row.
 */
public class ArmFaildDeviceAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference; a null list counts as zero rows.
	 */
	private ArrayList<String> data;

	public ArmFaildDeviceAdapter(Context context, ArrayList<String> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.text_item_center_gravity, null);
		}
		TextView tvItem = (TextView) convertView.findViewById(R.id.tvItem);
		// Unlike the setting list, the item is a String, so setText shows it as text.
		tvItem.setText(data.get(position));
		return convertView;
	}
}
