/*
 * Fills a grid with one cell per node name and shows one cell as selected. The cell whose position
 * equals the stored click index gets the selected background and white text. Every other cell gets
 * the unselected background and black text. Callers record a choice with setSeclect, which only
 * stores the index, so the grid must be redrawn separately.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class BringDeviceAdapter extends BaseAdapter {
	
	/**
	 * The constructor replaces this empty list with the caller's own list, so the caller's later
	 * changes to it appear on the next redraw.
	 */
	private ArrayList<String> nodeNameList = new ArrayList<String>();
	private LayoutInflater inflater;
	
	// 记录一下当前点击位置索引
	private int clickIndex = -1;
	
	public BringDeviceAdapter(Context context, ArrayList<String> nodeNameList) {	
		this.nodeNameList = nodeNameList;	
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	}

	/**
	 * Stores the index only. A value of -1, or any index outside the list, leaves every cell
	 * unselected.
	 */
	public void setSeclect(int position) {
		clickIndex = position;
	}
	
	@Override
	public int getCount() {
		return nodeNameList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused. The background and text color are both set below on every
		// call, so a reused cell does not keep the previous item's selection look.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.bring_device_grid_item, null);
		}
		
		LinearLayout llDeviceName = (LinearLayout)convertView.findViewById(R.id.llDeviceName);
		TextView tvDeviceName = (TextView)convertView.findViewById(R.id.tvDeviceName);
		tvDeviceName.setText(nodeNameList.get(position));

		// 选中
		if(position == clickIndex){
			llDeviceName.setBackgroundResource(R.drawable.device_selected_bg);
			tvDeviceName.setTextColor(Color.WHITE);
		}else{
			llDeviceName.setBackgroundResource(R.drawable.device_unselected_bg);
			tvDeviceName.setTextColor(Color.BLACK);
		}

		return convertView;
	}
}
