/*
 * Lists delayed actions in ascending order of delay. Each row shows the action's display name and
 * the clock time at which the delay would end if it started now. The name is looked up as a field
 * of the generated string resource class, using the action name as the field name. The caller's
 * list is sorted in place, both at construction and in setData.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.DelayActionData;
import com.calvato.zigbulter.mobile.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class DelayListAdapter extends BaseAdapter {

	private ArrayList<DelayActionData> DelayActionDataList = null;
	private Context context = null;
	/**
	 * 24-hour hours and minutes, for example 14:05.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

	public DelayListAdapter(Context context,
			ArrayList<DelayActionData> DelayActionDataList) {
		this.context = context;
		this.DelayActionDataList = DelayActionDataList;
		sortList(DelayActionDataList);
	}

	/**
	 * Sorts the new list but does not call notifyDataSetChanged, so the caller must trigger the
	 * redraw. The list must be non-null for sorting.
	 */
	public void setData(ArrayList<DelayActionData> DelayActionDataList) {
		this.DelayActionDataList = DelayActionDataList;
		sortList(DelayActionDataList);
	}

	@Override
	public int getCount() {
		return DelayActionDataList == null ? 0 : DelayActionDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return DelayActionDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.delay_control_item, null);
		}

		TextView tvMode = (TextView) convertView.findViewById(R.id.tvMode);
		TextView tvTime = (TextView) convertView.findViewById(R.id.tvTime);

		String mode = DelayActionDataList.get(position).getActionname();
		try {
			// Any failure here, including a missing field, is swallowed and mode keeps the raw
			// action name.
			Field field = R.string.class.getDeclaredField(mode);
			field.setAccessible(true);
			int stringId = field.getInt(null);
			mode = context.getResources().getString(stringId);
		} catch (Exception e) {
		}

		tvMode.setText(mode);

		tvTime.setText(getSystemTime(DelayActionDataList.get(position)
				.getDelaytime()));

		return convertView;
	}

	/**
	 * Adds the delay in seconds to the current time and drops the seconds when formatting. With
	 * the clock at 10:00:00, a delay of 90 gives 10:01:30, shown as 10:01.
	 */
	private String getSystemTime(int time) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.SECOND, time);
		return sdf.format(c.getTimeInMillis());
	}

	/**
	 * Sorts in place with the shortest delay first. For example, delays 30, 5 and 120 become 5, 30
	 * and 120.
	 */
	private void sortList(ArrayList<DelayActionData> delayList) {
		Collections.sort(delayList, new Comparator<DelayActionData>() {
			@Override
			public int compare(DelayActionData ld, DelayActionData rd) {
				return ld.getDelaytime() - rd.getDelaytime();
			}
		});
	}

}
