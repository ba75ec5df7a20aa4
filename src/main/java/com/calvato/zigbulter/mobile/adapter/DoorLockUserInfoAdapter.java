package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

/**
 * Grid cells of the door-lock users: one user id per cell, under the user icon. CustomGridView
 * reads the id back from tvUserName when a cell is dragged onto the delete area.
 */
public class DoorLockUserInfoAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> userIds = new ArrayList<String>();

	/**
	 * The caller's list is kept, not copied, so refilling it and calling notifyDataSetChanged
	 * shows the new ids.
	 */
	public DoorLockUserInfoAdapter(Context context, ArrayList<String> userIds) {
		this.context = context;
		this.userIds = userIds;
	}

	@Override
	public int getCount() {
		return userIds.size();
	}

	@Override
	public Object getItem(int position) {
		return userIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserHolder holder;
		if (convertView == null) {
			holder = new UserHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.doorlock_userinfo_item, null);
			holder.tvUserName = (TextView) convertView.findViewById(R.id.tvUserName);
			holder.llIcon = (LinearLayout) convertView.findViewById(R.id.ivIcon);
			convertView.setTag(holder);
		} else {
			holder = (UserHolder) convertView.getTag();
		}
		holder.tvUserName.setText(userIds.get(position));
		holder.llIcon.setBackgroundResource(R.drawable.doorlock_user_icon);
		return convertView;
	}

	class UserHolder {
		TextView tvUserName;
		LinearLayout llIcon;
	}
}
