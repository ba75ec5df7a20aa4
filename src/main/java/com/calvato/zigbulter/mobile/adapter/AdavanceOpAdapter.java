/*
 * Builds the fixed menu of advanced operations. Row labels come from a string array resource and
 * icons from a parallel array of drawables, matched by position. Rows reuse a Holder stored in the
 * view tag. Each row shows only its icon and name, with the tip, value and arrow views hidden.
 * Rows alternate between two backgrounds.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class AdavanceOpAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private String[] opArrays = null;
	private Context context = null;
	/**
	 * Indexed by row position alongside opArrays, so the string array must have no more entries
	 * than this array has icons. A fourth label would make getView throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private int[] iconIds = new int[] { R.drawable.adv_mmaq,
			R.drawable.adv_ljdz, R.drawable.adv_native_setting_bg };

	public AdavanceOpAdapter(Context context) {
		// Labels are loaded once here. getCount, getItem and getView read this array from then on.
		opArrays = context.getResources().getStringArray(
				R.array.adavance_op_type);
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return opArrays == null ? 0 : opArrays.length;
	}

	public Object getItem(int position) {
		return opArrays[position];
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adv_listview_item, null);
			holder = new Holder();
			holder.ivAdvIcon = (ImageView) convertView
					.findViewById(R.id.ivAdvIcon);
			holder.tvAdvName = (TextView) convertView
					.findViewById(R.id.tvAdvName);
			holder.tvTip = (TextView) convertView.findViewById(R.id.tvTip);
			holder.tvValue = (TextView) convertView.findViewById(R.id.tvValue);
			holder.ivTriangle = (ImageView) convertView.findViewById(R.id.ivTriangle);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		/** 设置值 */
		holder.ivAdvIcon.setImageResource(iconIds[position]);
		holder.tvAdvName.setText(opArrays[position]);
		// These are set on every bind, so a recycled row always ends up with these views hidden.
		// INVISIBLE keeps the space of the value and the arrow in the layout, while GONE removes
		// the tip entirely.
		holder.tvTip.setVisibility(View.GONE);
		holder.tvValue.setVisibility(View.INVISIBLE);
		holder.ivTriangle.setVisibility(View.INVISIBLE);
		/** 设置背景 */
		if (position % 2 == 0)
			convertView.setBackgroundResource(R.drawable.mode_item_background01);
		else
			convertView.setBackgroundResource(R.drawable.mode_item_background02);

		return convertView;
	}

	private class Holder {
		ImageView ivAdvIcon;
		TextView tvAdvName;
		TextView tvTip;
		TextView tvValue;
		ImageView ivTriangle;
	}
}
