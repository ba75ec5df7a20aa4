/*
 * Adapts a list of strings to list rows, showing each string in one TextView and reusing recycled
 * row views. setdata replaces the list reference. The list view sees the new list only after
 * notifyDataSetChanged is called on the adapter.
 */
package com.calvato.zigbulter.mobile.advance.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

/**
 * Results of the located-device search: one device name per row.
 */
public class DeviceFindAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private ArrayList<String> data;

	public DeviceFindAdapter(Context context, ArrayList<String> data) {
		this.data = data;
		this.layoutInflater = LayoutInflater.from(context);
	}

	public void setdata(ArrayList<String> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// The list must not be null. The constructor and setdata store whatever they are given.
		return data.size();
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
			convertView = layoutInflater.inflate(R.layout.location_devicefind, null);
		}
		// A recycled row keeps its old text, so the text is set again on every call.
		TextView tv = (TextView) convertView.findViewById(R.id.devicefindlvit);
		tv.setText(data.get(position));
		return convertView;
	}
}
