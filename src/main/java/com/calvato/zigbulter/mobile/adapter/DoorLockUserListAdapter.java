/*
 * Lists door lock users, one row per DoorLockBindModel. Each row shows the user's name, their
 * fingerprint, password and card counts, and the same user icon for everyone. The caller's list is
 * used by reference. A new row gets a RemoteHolder as its tag, and the one lookup after the
 * inflate block then serves every bind.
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

import com.calvato.zigbulter.common.func.model.DoorLockBindModel;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.DoorLockUserTwoBtnDialog;

import java.util.ArrayList;

public class DoorLockUserListAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<DoorLockBindModel> userList = new ArrayList<DoorLockBindModel>();
	private DoorLockUserTwoBtnDialog dialog;
	
	public DoorLockUserListAdapter(Context context,ArrayList<DoorLockBindModel> userList) {
		this.context = context;
		this.userList = userList;
	}

	@Override
	public int getCount() {
		// Because size() can't be negative, this is simply the list size.
		return userList.size() > 0 ? userList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return userList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DoorLockBindModel model = (DoorLockBindModel) getItem(position);
		
		if(convertView == null){
			RemoteHolder holder = new RemoteHolder();
			// Inflated without a parent, which is what the InflateParams suppression on getView
			// covers.
			convertView = LayoutInflater.from(context).inflate(R.layout.dev_mng_doorlock_remote_user_item, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.tvFingerNum = (TextView) convertView.findViewById(R.id.tvFingerNum);
			holder.tvCardNum = (TextView) convertView.findViewById(R.id.tvCardNum);
			holder.tvPwdNum = (TextView) convertView.findViewById(R.id.tvPwdNum);
			holder.ivUserIcon = (ImageView) convertView.findViewById(R.id.ivUserIcon);
			convertView.setTag(holder);
		}
		
		// Set in the block above for a new view, or left on a recycled view by an earlier call.
		RemoteHolder holder = (RemoteHolder) convertView.getTag();
		holder.tvName.setText(model.getName());
		// Each count gets "" appended so setText receives a String.
		holder.tvFingerNum.setText(model.getFingerCount()+ "");
		holder.tvPwdNum.setText(model.getPwdCount()+ "");
		holder.tvCardNum.setText(model.getCardCount()+"");
		// Set on every bind, so a recycled row shows the same icon as a new one.
		holder.ivUserIcon.setBackgroundResource(R.drawable.user_icon);
		
		return convertView;
	}
	
	class RemoteHolder{
		TextView tvName;
		TextView tvFingerNum;
		TextView tvCardNum;
		TextView tvPwdNum;
		ImageView ivUserIcon;
	}

}
