/*
 * Lists the history device types as centred text rows, reading their names once from a string
 * array resource.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

/**
 * Device types of the history screens, in the order of R.array.historydata_type (the position picked is stored as an index into it).
 */
public class DeviceTypeSelectAdapter extends BaseAdapter {
	private Context context;
	private String[] data;

	public DeviceTypeSelectAdapter(Context context) {
		this.context = context;
		// Read once at construction, so the row order is the array's order and a stored position
		// points into this array.
		this.data = context.getResources().getStringArray(R.array.historydata_type);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.length;
	}

	@Override
	public Object getItem(int position) {
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position, which is the array index of the type.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.text_item_center_gravity, null);
		}
		TextView tvItem = (TextView) convertView.findViewById(R.id.tvItem);
		tvItem.setText(data[position]);
		return convertView;
	}
}
