/*
 * Adapts a list of strings to drop-down rows like the other house_ieee_item adapters, and marks
 * the row at curPos as selected.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

import java.util.List;

/**
 * Rows of a PullDownViewC drop-down; the chosen row is shown selected.
 */
public class CpulldownAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> data;
	/**
	 * -1 matches no position, so nothing is selected until setCurPos is called.
	 */
	private int curPos = -1;

	public CpulldownAdapter(Context context, List<String> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Does not redraw; a later notifyDataSetChanged or setCurPos call shows the new rows, and
	 * curPos keeps its old index.
	 */
	public void setData(List<String> data) {
		this.data = data;
	}

	/** Marks the row at curPos as the chosen one. */
	public void setCurPos(int curPos) {
		this.curPos = curPos;
		notifyDataSetChanged();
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
			convertView = inflater.inflate(R.layout.house_ieee_item, null);
		}
		TextView tvText = (TextView) convertView.findViewById(R.id.tvHouseIeee);
		ImageView ivDivider = (ImageView) convertView.findViewById(R.id.ivDivider);
		// every row but the last gets a divider
		ivDivider.setBackgroundResource(position != data.size() - 1 ? R.drawable.guide_xiala_divide_bg : 0);
		tvText.setText(data.get(position));
		// Both the row and its text take the state, and false is set as well, so a recycled row
		// that was selected is cleared; with curPos 1, only row 1 shows selected.
		convertView.setSelected(position == curPos);
		tvText.setSelected(position == curPos);
		return convertView;
	}
}
