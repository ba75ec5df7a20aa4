/*
 * Lists the warning-message filter options as centred text rows. The row at each position shows
 * its selection background only when the same index in the isSelect array is true. The array is
 * held by reference, so changes the caller makes to it appear once the list redraws.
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

import java.util.ArrayList;

/**
 * 报警消息过滤的菜单栏选择适配器
 * 
 *
 */
public class WarningMessageSlectorAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> data = null;
	/**
	 * Must have at least as many entries as data, because getView indexes it by list position.
	 */
	private boolean[] isSelect;

	public WarningMessageSlectorAdapter(Context context, ArrayList<String> data,boolean[] isSelect) {
		this.context = context;
		this.data = data;
		this.isSelect = isSelect;
	}

	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		String item = (String) getItem(position);
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.text_item_center_gravity, null);
			holder.ivTextBackground = (ImageView) convertView
					.findViewById(R.id.ivTextBackground);
			holder.tvItem = (TextView) convertView.findViewById(R.id.tvItem);
			holder.item = item;
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
			holder.ivTextBackground = (ImageView) convertView
					.findViewById(R.id.ivTextBackground);
			holder.tvItem = (TextView) convertView.findViewById(R.id.tvItem);
			holder.item = item;
		}
		holder.tvItem.setText(holder.item + "");
		holder.ivTextBackground.setVisibility(isSelect[position] ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}

	class Holder {
		TextView tvItem;
		ImageView ivTextBackground;
		String item;
	}
}
