/*
 * Builds a history of lock records grouped by day for a PinnedSectionListView. The constructor and
 * setData sort the records newest first, then initData flattens them into modelList, adding a date
 * header entry before the first record of each day. getItemViewType reads each entry's type to
 * choose one of two row layouts, and getView shows a header as today, yesterday or the raw day
 * string. Both sorting and flattening cut fixed character ranges out of each record's time string,
 * and no section is pinned.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.views.PinnedSectionListView;
import com.calvato.zigbulter.common.message.ReadDoorLockSwitchLockRecordInfo;
import com.calvato.zigbulter.mobile.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class DoorLockZB07HistoryAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{
	
	private Context context;
	/**
	 * The two view type ids that getItemViewType returns: a header entry (LogModel.type 0) uses
	 * TYPE_1, and a record entry uses TYPE_2.
	 */
	final int TYPE_1 = 0; // 日期
	final int TYPE_2 = 1; // 开门信息
	/**
	 * Day strings that already have a header; initData uses it to find the first record of each
	 * day.
	 */
	private ArrayList<String> days = new ArrayList<String>();
	private ArrayList<ReadDoorLockSwitchLockRecordInfo> dataList = null;
	/**
	 * The flattened rows the list shows, with day headers and records interleaved.
	 */
	private ArrayList<LogModel> modelList = new ArrayList<LogModel>();;
	
	public DoorLockZB07HistoryAdapter(Context context, ArrayList<ReadDoorLockSwitchLockRecordInfo> dataList) {
		this.context = context;
		
		this.dataList = dataList;
		// Sorts the caller's list in place before initData runs, so headers come out in
		// newest-first order.
		sortList1(dataList);
		
		initData();
	}
	
	/**
	 * Replaces the records and rebuilds the rows; nothing is redrawn until the caller calls
	 * notifyDataSetChanged.
	 */
	public void setData(ArrayList<ReadDoorLockSwitchLockRecordInfo> dataList) {
		this.dataList = dataList;
		sortList1(dataList);
		
		initData();
	}
	
	private void initData() {
		// Both lists are cleared so a rebuild from setData does not add to the rows of an earlier
		// build.
		if(modelList.size() > 0) modelList.clear();
		if(days.size() > 0) days.clear();
		for (int i = 0; i < dataList.size(); i++) {
			String day,time,doorLockTime;
			doorLockTime = dataList.get(i).getTime();
			// The day is characters 0 to 7 and the time characters 12 to 19, so getTime must
			// return at least 20 characters or substring throws.
			day = doorLockTime.substring(0, 8);
			time = doorLockTime.substring(12, 20);
			// Since the records are sorted, equal days sit next to each other, so a header lands
			// directly before the first record of its day.
			if(!days.contains(day)){
				days.add(day);
				LogModel model = new LogModel();
				model.type = 0;
				model.day = day;
				model.time = time;
				// A header also carries its first record's time and info, but getView reads only
				// its day.
				model.info = dataList.get(i);
				modelList.add(model);
			}
			// Every record gets its own row, so n records over d distinct days make n + d rows;
			// for example 3 records on 2 days make 5.
			LogModel model = new LogModel();
			model.type = 1;
			model.info = dataList.get(i);
			model.day = day;
			model.time = time; 
			modelList.add(model);
			
		}
	}

	@Override
	public int getCount() {
		return modelList.size() > 0 ? modelList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return modelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogHolder1 holder1 = null; // 日期
		LogHolder2 holder2 = null; // 开门信息
		LogModel model = (LogModel) getItem(position);
		// The layout is chosen by type, and getViewTypeCount returns 2, so the ListView only hands
		// back a convertView built for the same type.
		int type = getItemViewType(position);
		if(convertView == null){
			switch (type) {
			case TYPE_1:
				holder1 = new LogHolder1();
				convertView = LayoutInflater.from(context).inflate(R.layout.dev_mng_doorlock_history_time_item, null);
				holder1.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
				convertView.setTag(holder1);
				break;
			case TYPE_2:
				holder2 = new LogHolder2();
				convertView = LayoutInflater.from(context).inflate(R.layout.dev_mng_doorlock_history_item, null);
				holder2.tvName = (TextView) convertView.findViewById(R.id.tvName);
				holder2.tvType = (TextView) convertView.findViewById(R.id.tvType);
				holder2.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
				convertView.setTag(holder2);
				break;
			}
		}else{
			switch (type) {
			case TYPE_1:
				holder1 = (LogHolder1) convertView.getTag();
				break;

			case TYPE_2:
				holder2 = (LogHolder2) convertView.getTag();
				break;
			}
		}
		switch (type) {
		case TYPE_1:
			// The day must use the same "yy-MM-dd" form as getCurrentTime and getCurrentTimeBefore
			// to be labeled today or yesterday; any other day is shown as stored.
			if(model.day.equals(getCurrentTime())){
				holder1.tvDate.setText(R.string.doorlock_zb07_history_today);
			}else if(model.day.equals(getCurrentTimeBefore())){
				holder1.tvDate.setText(R.string.doorlock_zb07_history_yesterday);
			}else{
				holder1.tvDate.setText(model.day);
			}
			
			break;
		case TYPE_2:
			if(model.info.getName() != null){
				holder2.tvName.setText(model.info.getName());
			}else{
				holder2.tvName.setText(R.string.doorlock_zb07_unknown_member);
			}
			// Only operation types 0, 1 and 6 set a label; any other type leaves the text the row
			// showed before.
			if(model.info.getOperatetype() == 0){
				holder2.tvType.setText(R.string.doorlock_zb07_password_unlock);
			}else if(model.info.getOperatetype() == 1){
				holder2.tvType.setText(R.string.doorlock_zb07_fingerprint_unlock);
			}else if(model.info.getOperatetype() == 6){
				holder2.tvType.setText(R.string.doorlock_zb07_card_unlock);
			}
			holder2.tvTime.setText(model.time);
			break;
		}
		
		
		return convertView;
	}
	
	/**
	 * Builds today's date as a two-digit year, month and day joined by hyphens; a value below 10
	 * gets a leading zero, so month 3 and day 5 become "03" and "05".
	 */
	public static String getCurrentTime(){
		Calendar c = Calendar.getInstance();
		String strYear =  c.get(Calendar.YEAR) + "";
		String month = getCurrentMonth() +"";
		String strDay = c.get(Calendar.DATE) + "";
		// Keeps the last two digits of a four-digit year.
		strYear = strYear.substring(2, 4);
		if(Integer.parseInt(month) < 10){
			month = "0" +month;
		}
		if(Integer.parseInt(strDay) < 10){
			strDay = "0" + strDay;
		}
		String time = strYear+"-"+month+"-"+strDay;
		return time;
	}
	
	public static String getCurrentTimeBefore(){
		Calendar c = Calendar.getInstance();
		// step back one day so month and year roll over correctly
		c.add(Calendar.DATE, -1);
		String strYear =  c.get(Calendar.YEAR) + "";
		// Calendar.MONTH starts at zero, so 1 is added, just as in getCurrentMonth.
		String month = (c.get(Calendar.MONTH) + 1) +"";
		String strDay = c.get(Calendar.DATE) + "";
		strYear = strYear.substring(2, 4);
		if(Integer.parseInt(month) < 10){
			month = "0" + month;
		}
		if(Integer.parseInt(strDay) < 10){
			strDay = "0" + strDay;
		}
		String time = strYear + "-" + month + "-" + strDay;
		return time;
	}
	
	public static int getCurrentMonth(){
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.MONTH) + 1;
	}

	class LogHolder1 {
		TextView tvDate;
	}
	
	class LogHolder2 {
		ImageView topPoint;
		ImageView bottomPoint;
		TextView tvName;
		TextView tvTime;
		TextView tvType;
	}
	
	/**
	 * One flattened row: type 0 is a day header and type 1 is a record.
	 */
	class LogModel{
		int type = 0;
		String day = "";
		String time = "";
		ReadDoorLockSwitchLockRecordInfo info = null;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Any type other than 0 is treated as a record row.
		int p = modelList.get(position).type;
		return p == 0 ? TYPE_1 : TYPE_2;
	}

	@Override
	public boolean isItemViewTypePinned(int position) {
		// No row sticks to the top of the list, even though PinnedSectionListView supports it.
		return false;
	}
	
	/**
	 * Sorts newest first: both times are parsed as "yy-MM-dd HH:mm:ss", and date2.compareTo(date1)
	 * reverses the natural order; a pair that fails to parse compares as -1, which puts ld first.
	 */
	private void sortList1(ArrayList<ReadDoorLockSwitchLockRecordInfo> dataList){
		
		Collections.sort(dataList, new Comparator<ReadDoorLockSwitchLockRecordInfo>() {

			@Override
		
			public int compare(ReadDoorLockSwitchLockRecordInfo ld, ReadDoorLockSwitchLockRecordInfo rd) {
				String day1 = ld.getTime().substring(0, 8);
				String day2 = rd.getTime().substring(0, 8);
				String strTime1 = ld.getTime().substring(12, 20);
				String strTime2 = rd.getTime().substring(12, 20);
				String time1 = day1 + " " + strTime1;
				String time2 = day2 + " " + strTime2;	
				try{
					SimpleDateFormat sdf= new SimpleDateFormat("yy-MM-dd HH:mm:ss");
					Date date1 = sdf.parse(time1);
			        Date date2 = sdf.parse(time2);
			        return date2.compareTo(date1);
				}catch(Exception e){
					e.printStackTrace();
					
				}
				return -1;
			}
			
		});

	}
}
