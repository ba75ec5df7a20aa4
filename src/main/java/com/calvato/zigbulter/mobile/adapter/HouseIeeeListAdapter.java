/*
 * Shows house IEEE strings, one text row each, drawing a divider under every row except the last;
 * the list is kept by reference from the caller.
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

public class HouseIeeeListAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private ArrayList<String> houseIeeeList = new ArrayList<String>();

	public HouseIeeeListAdapter(Context context,ArrayList<String> houseIeeeList){
		this.houseIeeeList = houseIeeeList;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return houseIeeeList.size();
	}

	@Override
	public Object getItem(int position) {
		return houseIeeeList==null?0:houseIeeeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final String ieee = (String) getItem(position);
		if(convertView==null){
			convertView = inflater.inflate(R.layout.house_ieee_item, null);
		}
		// Stops the row from building a drawing cache.
		convertView.setWillNotCacheDrawing(true);
		TextView tvHouseIeee = (TextView)convertView.findViewById(R.id.tvHouseIeee);
		ImageView ivDivider = (ImageView)convertView.findViewById(R.id.ivDivider);
		// Example: with three items, positions 0 and 1 get the divider and position 2 has its
		// background cleared to 0, which also removes a divider left on a recycled row.
		if(position!=houseIeeeList.size()-1){
			ivDivider.setBackgroundResource(R.drawable.guide_xiala_divide_bg);
		}else{
			ivDivider.setBackgroundResource(0);
		}
		tvHouseIeee.setText(ieee);
		return convertView;
	}
}
