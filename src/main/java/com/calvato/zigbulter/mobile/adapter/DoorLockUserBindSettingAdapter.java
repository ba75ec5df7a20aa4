/*
 * Lists door lock bind records, one row each, showing the user ID, the bind time and a label for
 * the bind type. The list from the constructor replaces the default empty one and is read by
 * reference. Each new row is tagged with a BindHolder, and one shared lookup after the inflate
 * block serves both new and recycled rows.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoModel;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class DoorLockUserBindSettingAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<GetDoorLockBindInfoModel> getBindInfoList = new ArrayList<GetDoorLockBindInfoModel>();
	
	public DoorLockUserBindSettingAdapter(Context context,ArrayList<GetDoorLockBindInfoModel> getBindInfoList) {
		this.context = context;
		this.getBindInfoList = getBindInfoList;
	}

	@Override
	public int getCount() {
		// size() is never negative, so this always returns the list size, and 0 for an empty list.
		return getBindInfoList.size() > 0 ? getBindInfoList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return getBindInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GetDoorLockBindInfoModel model = (GetDoorLockBindInfoModel) getItem(position);
		// After this block the tag always holds a BindHolder, so the getTag cast below works for a
		// view that is new or recycled.
		if(convertView == null){
			BindHolder holder = new BindHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.dev_mng_doorlock_user_bind_item, null);
			holder.tvNum = (TextView)convertView.findViewById(R.id.tvNum);
			holder.tvBindTime = (TextView)convertView.findViewById(R.id.tvBindTime);
			holder.tvBindType = (TextView)convertView.findViewById(R.id.tvBindType);
			convertView.setTag(holder);
		}
		
		BindHolder holder = (BindHolder) convertView.getTag();
		holder.tvNum.setText(model.getUserID()+ "");
		holder.tvBindTime.setText(model.getTime());
		int type = model.getType();
		// Only the codes 0x30, 0x31 and 0x33 set a label; for any other code the TextView keeps
		// whatever it showed last, from the layout or from an earlier row.
		if(type == 0x30){
			holder.tvBindType.setText(R.string.doorlock_zb05a_password_user);
		}else if(type == 0x31){
			holder.tvBindType.setText(R.string.doorlock_zb05a_card_user);
		}else if(type == 0x33){
			holder.tvBindType.setText(R.string.doorlock_zb05a_fingerprint_user);
		}
		
		return convertView;
	}
	
	class BindHolder{
		TextView tvNum;
		TextView tvBindTime;
		TextView tvBindType;
	}

}
