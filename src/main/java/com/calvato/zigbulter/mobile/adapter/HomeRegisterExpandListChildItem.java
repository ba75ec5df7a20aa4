/*
 * Adapter for one list of arming time windows, where each row shows a begin-end time and a weekday
 * summary colored by the entry's active flag. getView formats the times with
 * StringUtil.getHourMinuteString. getWeek turns the seven-character checked mask into a label
 * built from day names that the constructor reads from resources once.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.DeviceCheckSubData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.StringUtil;

import java.util.ArrayList;

/**
 * 
 ********************************************
 * <功能详述>
 * <布防设备的设置信息的展示的List>
 ********************************************
 */
public class HomeRegisterExpandListChildItem extends BaseAdapter {

	/**
	 * May be null, in which case getCount reports no rows; getView reads entries from it directly
	 * by position.
	 */
	ArrayList<DeviceCheckSubData> List = null;

	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Localized day names cached at construction; zhou is the prefix placed before any list of
	 * individual days.
	 */
	private String sun, mon, tues, wed, thur, fri, sat, zhou;
	private Resources res;

	public HomeRegisterExpandListChildItem(Context context,
			ArrayList<DeviceCheckSubData> checkSubDatas) {
		super();
		this.context = context;
		this.List = checkSubDatas;
		mInflater = LayoutInflater.from(context);
		res = context.getResources();
		zhou = res.getString(R.string.zhou);
		sun = res.getString(R.string.sun);
		mon = res.getString(R.string.mon);
		tues = res.getString(R.string.tues);
		wed = res.getString(R.string.wed);
		thur = res.getString(R.string.thur);
		fri = res.getString(R.string.fri);
		sat = res.getString(R.string.sat);
	}

	@Override
	public int getCount() {
		if (null == List) {
			return 0;
		}
		return List.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are not exposed through the adapter: getItem always yields null and getItemId
		// always 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListHolder holder;
		// A fresh row stores its two TextViews in a ListHolder tag, so reused rows skip the view
		// lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.expand_list_child_lv_item, null);
			holder = new ListHolder();
			holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
			holder.tvWeek = (TextView) convertView.findViewById(R.id.tvWeek);

			convertView.setTag(holder);
		} else {
			holder = (ListHolder) convertView.getTag();
		}

		DeviceCheckSubData checkSubData = List.get(position);

		// 0代表未激活
		// 1代表已激活
		int bActive = checkSubData.getbActive();
		// A bActive other than 0 or 1 changes no colors, so the row keeps whatever colors its
		// recycled view had.
		if (bActive == 1) {
			holder.tvTime.setTextColor(res.getColor(R.color.white));
			holder.tvWeek.setTextColor(res
					.getColor(R.color.home_register_week_selected));
		} else if (bActive == 0) {
			holder.tvTime
					.setTextColor(res.getColor(R.color.home_register_time_unselected));
			holder.tvWeek.setTextColor(res
					.getColor(R.color.home_register_week_unselected));
		}

		// Both formatted times must be non-empty for the range to show as begin-end; otherwise the
		// time text is cleared.
		String mBeginTime = StringUtil.getHourMinuteString(checkSubData.getBeginTime());
		String mEndTime = StringUtil.getHourMinuteString(checkSubData.getEndTime());
		//set tvTime
		if (!StringUtil.isStringEmpty(mBeginTime) && !StringUtil.isStringEmpty(mEndTime)) {
			String time = mBeginTime + "-" + mEndTime;
			holder.tvTime.setText(time);
		} else {
			holder.tvTime.setText("");
			holder.tvWeek.setText("");
		}
		
		//set tvWeek
		String weekChecked = checkSubData.getChecked();
		// getChecked must not be null, since getWeek reads its length first; the week text is set
		// here whether or not the time range was shown.
		String week = getWeek(weekChecked);
		holder.tvWeek.setText(week);

		return convertView;
	}

	private String getWeek(String checked) {
		String weeks = zhou;
		// A mask shorter than seven characters yields an empty label; characters past the seventh
		// are ignored.
		if (checked.length() < 7) {
			weeks = "";
		} else {
			/***
			 * @ 1代表选择有效，0代表未选择
			 * @ 从左到右0~6：第0位代表周日，第6位代表周六
			 */
			char sundaySelect = checked.charAt(0);
			char mondaySelect = checked.charAt(1);
			char tuesdaySelect = checked.charAt(2);
			char wednesdaySelect = checked.charAt(3);
			char thursdaySelect = checked.charAt(4);
			char fridaySelect = checked.charAt(5);
			char saturdaySelect = checked.charAt(6);
			// Full patterns are matched before the per-day listing: all seven '1' gives the
			// every-day string, and '0111110' (Monday to Friday) gives the work-day string.
			if ((sundaySelect == '1') && (mondaySelect == '1')
					&& (tuesdaySelect == '1') && (wednesdaySelect == '1')
					&& (thursdaySelect == '1') && (fridaySelect == '1')
					&& (saturdaySelect == '1')) {
				weeks = res.getString(R.string.every_day);
			} else if ((sundaySelect == '0') && (mondaySelect == '1')
					&& (tuesdaySelect == '1') && (wednesdaySelect == '1')
					&& (thursdaySelect == '1') && (fridaySelect == '1')
					&& (saturdaySelect == '0')) {
				weeks = res.getString(R.string.work_day);
			} else if ((sundaySelect == '0') && (mondaySelect == '0')
					&& (tuesdaySelect == '0') && (wednesdaySelect == '0')
					&& (thursdaySelect == '0') && (fridaySelect == '0')
					&& (saturdaySelect == '0')) {
				// All '0' gives an empty label; a mask mixing in characters other than '0' and '1'
				// falls to the listing below, where only '1' days appear.
				weeks = "";
			} else {
				// Days are appended Monday first and Sunday last even though the mask starts with
				// Sunday; for example '1100001' yields zhou + " " + mon + " " + sat + " " + sun.
				if (mondaySelect == '1') {
					weeks = weeks + " " + mon;
				}
				if (tuesdaySelect == '1') {
					weeks = weeks + " " + tues;
				}
				if (wednesdaySelect == '1') {
					weeks = weeks + " " + wed;
				}
				if (thursdaySelect == '1') {
					weeks = weeks + " " + thur;
				}
				if (fridaySelect == '1') {
					weeks = weeks + " " + fri;
				}
				if (saturdaySelect == '1') {
					weeks = weeks + " " + sat;
				}
				if (sundaySelect == '1') {
					weeks = weeks + " " + sun;
				}
			}
		}
		return weeks;
	}

	private class ListHolder {
		TextView tvTime, tvWeek;
	}
}
