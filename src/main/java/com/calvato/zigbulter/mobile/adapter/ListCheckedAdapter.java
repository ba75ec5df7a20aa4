/*
 * Shows an array of strings as centred text rows with one checked index, set by the constructor
 * and then by taps on each row's text.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

/**
 * Single-choice list: the checked row is highlighted; tapping a row checks it and tells the listener.
 */
public class ListCheckedAdapter extends BaseAdapter {
	private Context context;
	private String[] data;
	/**
	 * An index outside 0..length-1 highlights no row.
	 */
	private int checkedIndex;
	private AdapterView.OnItemClickListener listener;

	public ListCheckedAdapter(Context context, String[] data, int checkedIndex) {
		this.context = context;
		this.data = data;
		this.checkedIndex = checkedIndex;
	}

	/** Told of the row tapped (parent null, id = position) after it becomes the checked one. */
	public void setListener(AdapterView.OnItemClickListener listener) {
		this.listener = listener;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.text_item_center_gravity, null);
		}
		TextView tvItem = (TextView) convertView.findViewById(R.id.tvItem);
		tvItem.setText(data[position]);
		// Setting 0 on unchecked rows clears the highlight a recycled view may still carry.
		tvItem.setBackgroundResource(position == checkedIndex ? R.drawable.adv_warning_message_item_background : 0);
		// A new handler per getView call binds the current position, so a recycled view does not
		// report its old row.
		tvItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: with row 2 checked, tapping row 0 sets checkedIndex 0 and redraws
				// before the listener gets position 0 and id 0.
				checkedIndex = position;
				notifyDataSetChanged();
				if (listener != null) {
					listener.onItemClick(null, v, position, position);
				}
			}
		});
		return convertView;
	}
}
