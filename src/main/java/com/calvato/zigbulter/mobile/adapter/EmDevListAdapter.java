/*
 * Lists EmDeviceList items by name, with the same device icon on every row and backgrounds that
 * alternate between two drawables. The list is held by reference, and setData only swaps that
 * reference. Each new row is tagged with a Holder of its child views, which recycled rows get back
 * through getTag.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class EmDevListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The default empty list is replaced by the one passed to the constructor.
	 */
	private List<EmDeviceList> devList = new ArrayList<EmDeviceList>();
	
	public EmDevListAdapter(Context context,ArrayList<EmDeviceList> devList) {
		this.context = context;
		this.devList = devList;
	}
	
	/**
	 * It does not notify the ListView; the caller must call notifyDataSetChanged to redraw.
	 */
	public void setData(ArrayList<EmDeviceList> devList){
		this.devList = devList;
	}

	@Override
	public int getCount() {
		return devList.size() > 0 ? devList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return devList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmDeviceList emDevice = (EmDeviceList) getItem(position);
		Holder holder;
		
		if(convertView == null){
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adv_em_dev_listview_item, null);
			holder.ivAdvIcon = (ImageView) convertView.findViewById(R.id.ivAdvIcon);
			holder.tvAdvName = (TextView) convertView.findViewById(R.id.tvAdvName);
			holder.rLayoutIcon = (RelativeLayout) convertView.findViewById(R.id.rLayoutIcon);
			
			convertView.setTag(holder);
		}else {
			holder = (Holder) convertView.getTag();
		}
		// The icon is set and the icon layout hidden on every bind, so recycled rows match new
		// ones.
		holder.ivAdvIcon.setImageResource(R.drawable.dev_em_dev_icon);
		holder.rLayoutIcon.setVisibility(View.GONE);
		holder.tvAdvName.setText(emDevice.getName());
		// Even positions (0, 2, 4) use bg1 and odd positions use bg2; this is set on every bind
		// because a recycled view can move to a position with the other parity.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.advance_list_bg1);
		} else {
			convertView.setBackgroundResource(R.drawable.advance_list_bg2);
		}
		
		return convertView;
		
	}
	
	class Holder{
		ImageView ivAdvIcon;
		TextView tvAdvName;
		RelativeLayout rLayoutIcon;
	} 

}
