/*
 * Lists warning messages, each row showing a warning-type label and a line built from the room and
 * zone names. A Holder is stored in each inflated row's tag so a recycled row can be reused. The
 * label is taken from Application.WARNING_TYPE, using the parsed warning mode as the index.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class AlarmHistoryAdapter extends BaseAdapter
{
	private ArrayList<WarningMessageModel> warningList = null;
	private Context ctx = null;
	
	public AlarmHistoryAdapter(Context context, ArrayList<WarningMessageModel> models)
	{
		warningList = models;
		ctx = context;
	}
	
	class Holder
	{
		WarningMessageModel model;
		TextView tvName;
		TextView tvAlarmType;
	}
	
	@Override
	public int getCount() {
		return warningList.size();
	}

	@Override
	public Object getItem(int position) {
		return warningList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the model's own id rather than the position.
		return warningList.get(position).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		Holder holder;
		WarningMessageModel model = (WarningMessageModel) getItem(position);
		if(convertView == null)
		{
			holder = new Holder();
			convertView = LayoutInflater.from(ctx).inflate(R.layout.ias_cie_alarm_history_list_item, null);
			holder.model = model;
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.tvAlarmType = (TextView) convertView.findViewById(R.id.tvAlarmType);
			convertView.setTag(holder);
		}else
		{
			holder = (Holder) convertView.getTag();
			holder.model = model;
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.tvAlarmType = (TextView) convertView.findViewById(R.id.tvAlarmType);
		}
		// 找到对应的值
		int warnType = 9;
		// If the mode is null or not numeric, warnType stays 9. Any parsed value is used directly
		// as an index into Application.WARNING_TYPE, so it must lie inside that array.
		try {
			warnType = Integer.parseInt(holder.model.getW_mode());
		} catch (Exception e) {
		}
		String des = holder.model.getW_description();
		// Only types 7 and 8 put the description in front of the label. For example, description
		// "Door" with type 7 shows "Door" followed by WARNING_TYPE[7].
		if (des != null && (warnType == 7 || warnType == 8))
		{
			holder.tvAlarmType.setText(des + Application.WARNING_TYPE[warnType]);
		} else {
			holder.tvAlarmType.setText(Application.WARNING_TYPE[warnType]);
		}
		// 构建房间区域显示信息
		String zoneMsg = "";
		// Each name present is followed by a space. "Kitchen" and "Zone A" give "Kitchen Zone A ",
		// and if both are null the row text is empty.
		if (model.getRoom_name() != null) {
			zoneMsg += model.getRoom_name() + " ";
		}
		if (model.getZone_name() != null) {
			zoneMsg += model.getZone_name() + " ";
		}
		holder.tvName.setText(zoneMsg);
		return convertView;
	}

}
