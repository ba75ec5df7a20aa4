/*
 * Binds a list of StyleDataInformationItem to rows of adv_ir_listview_item. Each row shows the
 * item's style text and a select icon whose visibility comes from a parallel boolean array. The
 * caller owns isSelect and indexes it by row position.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.StyleDataInformationItem;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class IRTypeListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Must have at least as many entries as typeList; isSelect[i] marks row i. Changes to the
	 * array appear only after the caller calls notifyDataSetChanged.
	 */
	private boolean[] isSelect;
	private ArrayList<StyleDataInformationItem> typeList;

	public IRTypeListAdapter(Context context, ArrayList<StyleDataInformationItem> typeList,
			boolean[] isSelect) {
		this.typeList = typeList;
		this.context = context;
		this.isSelect = isSelect;
	}

	@Override
	public int getCount() {
		return typeList.size();
	}

	@Override
	public Object getItem(int position) {
		return typeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		StyleDataInformationItem item = (StyleDataInformationItem) getItem(position);
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adv_ir_listview_item, null);
			holder = new Holder();

			holder.tvItem = (TextView) convertView.findViewById(R.id.tvItem);
			holder.ivSelectIcon = (ImageView) convertView
					.findViewById(R.id.ivSelectIcon);

			convertView.setTag(holder);

		} else {
			holder = (Holder) convertView.getTag();

			holder.tvItem = (TextView) convertView.findViewById(R.id.tvItem);
			holder.ivSelectIcon = (ImageView) convertView
					.findViewById(R.id.ivSelectIcon);

		}
		holder.tvItem.setText(item.getStyle());
		// INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout whether
		// or not they are selected.
		holder.ivSelectIcon.setVisibility(isSelect[position] ? View.VISIBLE : View.INVISIBLE);

		return convertView;
	}

	class Holder {
		TextView tvItem;
		ImageView ivSelectIcon;
	}

}
