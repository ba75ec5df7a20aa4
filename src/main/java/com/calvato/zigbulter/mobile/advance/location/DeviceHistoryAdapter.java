/*
 * Adapts a list of strings to grid cells, one TextView per cell, and reuses recycled views.
 * setdata replaces the list reference. getdata returns that same list object, so in-place edits by
 * a caller show once notifyDataSetChanged is called.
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
 * The search history grid: one earlier search text per cell (blank cells are unused slots).
 */
public class DeviceHistoryAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private ArrayList<String> data;

	public DeviceHistoryAdapter(Context context, ArrayList<String> data) {
		this.data = data;
		this.layoutInflater = LayoutInflater.from(context);
	}

	public void setdata(ArrayList<String> data) {
		this.data = data;
	}

	public ArrayList<String> getdata() {
		return data;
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
			// This row layout differs from the find list's, but the text view id devicefindlvit is
			// the same.
			convertView = layoutInflater.inflate(R.layout.location_devicefindhistory, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.devicefindlvit);
		// Recycled cells keep their old text, so the text is set again on every call.
		tv.setText(data.get(position));
		return convertView;
	}
}
