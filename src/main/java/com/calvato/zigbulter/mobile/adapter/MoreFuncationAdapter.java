/*
 * Builds the fixed eight-row menu of advanced functions, each row with an icon and a title. Two
 * optional counters sit beside a row: a tip badge and a value. Callers set the counters by index
 * through setTipData and setValueCount. getView shows them only on the rows that allow them, and
 * only when they are positive.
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

public class MoreFuncationAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Sizes the tip and value arrays; it must match the eight entries of iconIds and titles,
	 * because all four arrays are indexed by the same row position.
	 */
	private static final int itemCount = 8;
	private int tips[] = new int[itemCount];
	private int values[] = new int[itemCount];
	
	private int iconIds[] = { R.drawable.sensor_net_icon, R.drawable.adv_qysz, R.drawable.adv_spsz, R.drawable.adv_bjyy, R.drawable.economy_energy_icon, R.drawable.adv_jjzg, R.drawable.adv_hwkz, R.drawable.adv_em_dev };
	/**
	 * getCount returns this array's length, so adding a row means adding a title, an icon and
	 * raising itemCount together.
	 */
	private int titles[] = { R.string.sensor_net, R.string.fjqy, R.string.spsz, R.string.bjyy, R.string.economy_energy, R.string.jjzg, R.string.hwkz, R.string.device_virtual };

	public MoreFuncationAdapter(Context ctx) {
		this.context = ctx;
	}
	/**
	 * index must be 0..7 or the array write throws; there is no redraw here, so the new count
	 * shows on the next getView.
	 */
	public void setTipData(int index,int count){
		tips[index] = count;
	}
	/**
	 * Same index range as setTipData, and also no redraw.
	 */
	public void setValueCount(int index,int value){
		values[index] = value;
	}
	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adv_listview_item, null);
			holder.ivAdvIcon = (ImageView) convertView.findViewById(R.id.ivAdvIcon);
			holder.tvAdvName = (TextView) convertView.findViewById(R.id.tvAdvName);
			holder.tvTip = (TextView) convertView.findViewById(R.id.tvTip);
			holder.tvValue = (TextView) convertView.findViewById(R.id.tvValue);
			holder.ivTri = (ImageView) convertView.findViewById(R.id.ivTriangle);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// 设置图片
		holder.ivAdvIcon.setImageResource(iconIds[position]);
		// 设置标题
		holder.tvAdvName.setText(titles[position]);
		// The triangle is hidden on every row.
		holder.ivTri.setVisibility(View.INVISIBLE);
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.advance_list_bg1);
		} else {
			convertView.setBackgroundResource(R.drawable.advance_list_bg2);
		}
		// 设置尖角和显示
		if (position == 0) {
			holder.tvTip.setVisibility(View.VISIBLE);
			holder.tvValue.setVisibility(View.VISIBLE);
		} else if (position == 2) {
			holder.tvTip.setVisibility(View.INVISIBLE);
			holder.tvValue.setVisibility(View.VISIBLE);
		} else {
			holder.tvTip.setVisibility(View.INVISIBLE);
			holder.tvValue.setVisibility(View.INVISIBLE);
		}
		// Checked after the per-row visibility, so a zero or negative count removes the badge from
		// the layout even on row 0.
		if (tips[position] <= 0) {
			holder.tvTip.setVisibility(View.GONE);
		}
		// Counts above 99 are capped for display, for example 150 shows "99+" and 42 shows "42".
		if (tips[position] > 99){
			holder.tvTip.setText("99+");
		} else {
			holder.tvTip.setText(tips[position] + "");
		}
		// Likewise a zero or negative value removes the value view, even on rows 0 and 2.
		if (values[position] <= 0) {
			holder.tvValue.setVisibility(View.GONE);
		}

		holder.tvValue.setText(values[position] + "");
		return convertView;
	}

	private class Holder {
		ImageView ivAdvIcon;
		TextView tvAdvName;
		TextView tvTip;
		TextView tvValue;
		ImageView ivTri;
	}
}
