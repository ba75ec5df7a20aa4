/*
 * Feeds an expandable list whose groups come from the names list and whose children come from the
 * matching inner list of DeviceCheckData records. Both lists are shared by reference with the
 * caller. Each child row shows a device name looked up in Application.AllEPTable, a begin-end time
 * range, and a weekday summary built from seven "1"/"0" flags, coloured by the started flag. Group
 * rows show the name and an up or down indicator that follows the expanded state. The group count
 * comes from names but children are read from dataLists, so both lists must have the same length
 * and order.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.DeviceCheckData;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class HomeRegisterExpandablelistAdapter extends BaseExpandableListAdapter {
	private LayoutInflater mInflater = null;
	private ArrayList<String> names = new ArrayList<String>();// 分组名
	private ArrayList<ArrayList<DeviceCheckData>> dataLists = new ArrayList<ArrayList<DeviceCheckData>>();// 数据

	Resources res;
	/**
	 * zhou is the prefix that every custom weekday summary starts from; the other seven are
	 * appended in Monday-to-Sunday order.
	 */
	String zhou,sun,mon,tues,wed,thur,fri,sat;

	/**
	 * Both lists are stored as given, so edits the caller makes later appear after
	 * notifyDataSetChanged; the day labels are resolved once here, not per row.
	 */
	public HomeRegisterExpandablelistAdapter(Context context,ArrayList<ArrayList<DeviceCheckData>> dataLists,ArrayList<String> names) {
		this.dataLists = dataLists;
		this.names = names;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		res = context.getResources();
		zhou= res.getString(R.string.zhou);
		sun= res.getString(R.string.sun);
		mon= res.getString(R.string.mon);
		tues= res.getString(R.string.tues);
		wed= res.getString(R.string.wed);
		thur= res.getString(R.string.thur);
		fri= res.getString(R.string.fri);
		sat= res.getString(R.string.sat);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return "";
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A new row is inflated only when nothing is recycled; the steps below reset visibility,
		// background and texts on each call so a reused row shows the current record.
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.adv_home_register_expandablelist_child, null);
		}
		// Throws IndexOutOfBoundsException if either position lies outside dataLists.
		DeviceCheckData deviceCheckData = dataLists.get(groupPosition).get(
				childPosition);
		String isStarted = deviceCheckData.getIsStarted();
		LinearLayout llDeviceName = (LinearLayout) convertView
				.findViewById(R.id.llDeviceName);
		TextView tvReachTime = (TextView) convertView
				.findViewById(R.id.tvReachTime);
		TextView tvDeviceName = (TextView) convertView
				.findViewById(R.id.tvDeviceName);
		TextView tvTime = (TextView) convertView.findViewById(R.id.tvTime);
		TextView tvWeek = (TextView) convertView.findViewById(R.id.tvWeek);
		String deviceName = "";
		// The name stays empty when the table is null or empty; otherwise the lookup key is the
		// record's IEEE followed by "_01".
		if (Application.AllEPTable!=null && Application.AllEPTable.size()>0) {
			deviceName = Utils.getName(
					Application.AllEPTable.get(deviceCheckData.getIeee() + "_01"));
		}

		tvDeviceName.setText(deviceName);
		// Only the first child shows the device-name and reach-time header and uses the first-row
		// background. Later children hide them with GONE, so a group reads as one header row
		// followed by plain rows.
		if (childPosition == 0) {
			llDeviceName.setVisibility(View.VISIBLE);
			tvReachTime.setVisibility(View.VISIBLE);
			convertView.setBackgroundResource(R.drawable.home_register_child_bg);
		} else {
			llDeviceName.setVisibility(View.GONE);
			tvReachTime.setVisibility(View.GONE);
			convertView.setBackgroundResource(R.drawable.home_register_child_bg2);
		}
		// isStarted must be non-null; a value other than "1" or "0" leaves whatever colours the
		// recycled row already had.
		if (isStarted.equals("1")) {
			tvTime.setTextColor(res
					.getColor(R.color.white));
			tvWeek.setTextColor(res
					.getColor(R.color.home_register_week_selected));
		} else if(isStarted.equals("0")){
			tvTime.setTextColor(res
					.getColor(R.color.home_register_item_unselected));
			tvWeek.setTextColor(res
					.getColor(R.color.home_register_week_unselected));
		}
		String beginTime = StringUtil.getHourMinuteString(deviceCheckData
				.getBeginTime());
		String endTime = StringUtil.getHourMinuteString(deviceCheckData
				.getEndTime());
		// If either formatted time is empty, both texts are cleared and no weekday summary is
		// built.
		if (StringUtil.isStringEmpty(beginTime) || StringUtil.isStringEmpty(endTime)) {
			tvTime.setText("");
			tvWeek.setText("");
		} else {
			tvTime.setText(beginTime + "-" + endTime);
			String week = zhou;
			String isMonSelected = deviceCheckData.getIsMonSelected();
			String isTuesSelected = deviceCheckData.getIsTuesSelected();
			String isWedSelected = deviceCheckData.getIsWedSelected();
			String isThurSelected = deviceCheckData.getIsThurSelected();
			String isFriSelected = deviceCheckData.getIsFriSelected();
			String isSatSelected = deviceCheckData.getIsSatSelected();
			String isSunSelected = deviceCheckData.getIsSunSelected();
			// Example: all seven flags "1" shows every_day. Monday to Friday "1" with Saturday and
			// Sunday not "1" shows work_day. Monday, Wednesday and Sunday "1" gives zhou + " " +
			// mon + " " + wed + " " + sun, so Sunday comes last even though it is tested first
			// here. Each flag must be non-null.
			if (isSunSelected.equals("1") && isMonSelected.equals("1")
					&& isTuesSelected.equals("1") && isWedSelected.equals("1")
					&& isThurSelected.equals("1") && isFriSelected.equals("1")
					&& isSatSelected.equals("1")) {// 周日到周六
				tvWeek.setText(res.getString(R.string.every_day));
			} else if (isMonSelected.equals("1") && isTuesSelected.equals("1")
					&& isWedSelected.equals("1") && isThurSelected.equals("1")
					&& isFriSelected.equals("1") && !isSatSelected.equals("1")
					&& !isSunSelected.equals("1")) {// 周一到周五
				tvWeek.setText(res.getString(R.string.work_day));
			} else {
				if (isSunSelected.equals("0") && isMonSelected.equals("0")
						&& isTuesSelected.equals("0") && isWedSelected
							.equals("0")
						&& isThurSelected.equals("0")
						&& isFriSelected.equals("0")
						&& isSatSelected.equals("0")) {
					// All seven "0" gives an empty label rather than the bare prefix.
					week = "";
				} else {
					if (isMonSelected.equals("1")) {// 周一
						week = week + " " + mon;
					}
					if (isTuesSelected.equals("1")) {// 周二
						week = week + " " + tues;
					}
					if (isWedSelected.equals("1")) {// 周三
						week = week + " " + wed;
					}
					if (isThurSelected.equals("1")) {// 周四
						week = week + " " + thur;
					}
					if (isFriSelected.equals("1")) {// 周五
						week = week + " " + fri;
					}
					if (isSatSelected.equals("1")) {// 周六
						week = week + " " + sat;
					}
					if (isSunSelected.equals("1")) {// 周日
						week = week + " " + sun;
					}
				}
				tvWeek.setText(week);
			}
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		
		return dataLists.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return "";
		
	}

	@Override
	public int getGroupCount() {
		
		return names.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.adv_home_register_expandablelist_group, null);
		}
		String name = names.get(groupPosition);
		TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
		ImageView img_groupIndicator = (ImageView) convertView
				.findViewById(R.id.img_groupIndicator);
		tvName.setText(name);
		// Up is set first and replaced by down when collapsed, because a recycled group view may
		// hold either image.
		img_groupIndicator.setImageResource(R.drawable.home_register_up);
		// 判断isExpanded就可以控制是按下还是关闭，同时更换图片
		if (!isExpanded) {
			img_groupIndicator.setImageResource(R.drawable.home_register_down);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// 子选项是否可单击
		return true;
	}

	@Override
	public boolean hasStableIds() {
		// Ids come straight from positions, for both groups and children.
		return true;
	}
}
