/*
 * Shows one list row per string in the device_op_type array resource, which the constructor reads
 * once. getView inflates a row, caches its child views in a Holder kept as the view's tag, and
 * then sets the row's text and the visibility of its icon area, value and triangle on every bind.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class DeviceOpAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * getCount treats null here as zero rows.
	 */
	private String[] opArrays = null;
	private Context context;

	public DeviceOpAdapter(Context context) {
		// The array is read only here, so the row set is fixed for the life of this adapter.
		opArrays = context.getResources().getStringArray(R.array.device_op_type);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return opArrays == null ? 0 : opArrays.length;
	}

	@Override
	public Object getItem(int position) {
		return opArrays[position];
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Keeps the child views found in one row so a recycled row can be bound without searching the
	 * layout again.
	 */
	private class Holder {
		ImageView ivAdvIcon;
		TextView tvAdvName;
		TextView tvTip;

		RelativeLayout rLayoutIcon;
		TextView tvValue;

		ImageView ivTriangle;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;

		// The row is inflated with no parent, which the InflateParams suppression covers; the
		// Holder set as tag is what the else branch gets back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adv_dev_operator_listview_item, null);

			holder = new Holder();
			holder.ivAdvIcon = (ImageView) convertView.findViewById(R.id.ivAdvIcon);
			holder.tvAdvName = (TextView) convertView.findViewById(R.id.tvAdvName);
			holder.tvTip = (TextView) convertView.findViewById(R.id.tvTip);

			holder.rLayoutIcon = (RelativeLayout) convertView.findViewById(R.id.rLayoutIcon);
			holder.tvValue = (TextView) convertView.findViewById(R.id.tvValue);

			holder.tvValue = (TextView) convertView.findViewById(R.id.tvValue);
			holder.ivTriangle = (ImageView) convertView.findViewById(R.id.ivTriangle);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.tvAdvName.setText(opArrays[position]);

		// Visibility is reset on every bind because a recycled row may still carry the INVISIBLE
		// triangle of an earlier row.
		holder.rLayoutIcon.setVisibility(View.GONE);
		holder.tvValue.setVisibility(View.GONE);
		holder.ivTriangle.setVisibility(View.VISIBLE);

		// A blank entry and the entry at index 2 hide the triangle with INVISIBLE rather than
		// GONE, so it still takes up its space in the row.
		if("".equals(opArrays[position])) {
			holder.ivTriangle.setVisibility(View.INVISIBLE); //Default triangle back to hide
		}

		if(position == 2) {
			holder.ivTriangle.setVisibility(View.INVISIBLE); //Default triangle back to hide
		}

		convertView.setBackgroundResource(R.drawable.mode_item_background01);

		return convertView;
	}

}
