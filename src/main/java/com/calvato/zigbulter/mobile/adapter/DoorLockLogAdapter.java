/*
 * Shows door lock log entries as list rows. Each entry is a HashMap read through the keys
 * "UserName", "LockState", "Date" and "Time". The caller's list is held by reference, so the row
 * count and the items follow whatever that list holds when the ListView asks. getView puts the
 * current map into the row's Holder and reads every value it shows from there.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Door lock log ListView Adapter
 */
public class DoorLockLogAdapter extends BaseAdapter {
	//定义变量
	private Context context = null; 
	/**
	 * LockState must map to a LockState and Date and Time to Strings, or the casts in getView
	 * throw ClassCastException; a null list makes getCount throw.
	 */
	private ArrayList<HashMap<String,Object>> dataList = null; 
	
	
	public DoorLockLogAdapter(Context context,
							  ArrayList<HashMap<String,Object>> dataList){
		
		this.context = context;
		this.dataList = dataList;
		
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Holder holder; 
		HashMap<String,Object> item = (HashMap) getItem(position);
		
		if(convertView == null){
			
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.doorlock_log_item, null);
			// Both branches set the Holder's item to this position's map, so a recycled row shows
			// the new entry and not the one it was first built for.
			holder.item = item;
			holder.tvUserName = (TextView)convertView.findViewById(R.id.tvUserName);
			holder.tvTimeDate = (TextView)convertView.findViewById(R.id.tvTimeDate);
			holder.tvDetailTime = (TextView)convertView.findViewById(R.id.tvDetailTime);
			holder.ivLockState = (ImageView) convertView.findViewById(R.id.ivLockState);
			convertView.setTag(holder);
			
		}else{
			holder = (Holder) convertView.getTag();
			holder.item = item;
			holder.tvUserName = (TextView)convertView.findViewById(R.id.tvUserName);
			holder.tvTimeDate = (TextView)convertView.findViewById(R.id.tvTimeDate);
			holder.tvDetailTime = (TextView)convertView.findViewById(R.id.tvDetailTime);
			holder.ivLockState = (ImageView) convertView.findViewById(R.id.ivLockState);
		}
		// Appending "" turns a missing name into the text "null" instead of throwing.
		holder.tvUserName.setText(holder.item.get("UserName") + "");
		LockState lockState = (LockState)holder.item.get("LockState");
		// Any value other than Locked, a missing one included, shows the unlock icon.
		holder.ivLockState.setImageResource(lockState == LockState.Locked?R.drawable.doorlock_log_lock:R.drawable.doorlock_log_unlock);
		String date = (String)holder.item.get("Date");
		holder.tvTimeDate.setText(date);
		String time = (String)holder.item.get("Time");
		holder.tvDetailTime.setText(time);
		
		
		
		return convertView;
		
	}
	
	
	class Holder{
		TextView tvUserName;
		TextView tvTimeDate;
		TextView tvDetailTime;
		ImageView ivLockState;
		
		//存储listview中的每一个item的内容
		HashMap<String,Object> item;
		
	}

}
