/*
 * Lists the time entries of a schedule. Each row shows a time string, a weekday description built
 * from a seven-character day mask, and a toggle image. Four parallel lists are indexed by the same
 * row position: times, masks, ids and active flags. getCount uses only the size of timeList, so
 * the mask and flag lists must be at least as long. Tapping the toggle flips that entry's flag
 * between 1 and 0 in isActiveList in place. The getters hand back these same lists, so the caller
 * can read the edited flags.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class AddDateAdapter extends BaseAdapter {
	private ArrayList<String> timeList = new ArrayList<String>();
	private ArrayList<String> weekList = new ArrayList<String>();
	ArrayList<Integer> subIds = new ArrayList<Integer>();
	ArrayList<Integer> isActiveList = new ArrayList<Integer>();
	private LayoutInflater inflater;
	private Context context;
	Resources res;
	/**
	 * Localized day-name strings, loaded once in the constructor. getWeek joins them into the
	 * displayed cycle text.
	 */
	String zhou,sun,mon,tues,wed,thur,fri,sat;
	
	public AddDateAdapter(Context context,ArrayList<String> timeList,
			ArrayList<String> weekList,ArrayList<Integer> subIds,
			ArrayList<Integer> isActiveList){
		this.context = context;
		this.timeList = timeList;
		this.weekList = weekList;
		this.subIds = subIds;
		this.isActiveList = isActiveList;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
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
	
	/**
	 * This does not call notifyDataSetChanged. The caller must do that for the list to redraw with
	 * the new lists.
	 */
	public void setData(ArrayList<String> timeList,ArrayList<String> weekList,
			ArrayList<Integer> subIds,ArrayList<Integer> isActiveList){
		this.timeList = timeList;
		this.weekList = weekList;
		this.subIds = subIds;
		this.isActiveList = isActiveList;
	}

	@Override
	public int getCount() {
		return (timeList == null) ? 0 : timeList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the inflated layout is recycled. The child views are looked up again on every bind,
		// because no holder is kept.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.add_date_item, null);
		}
		TextView tvTime = (TextView) convertView.findViewById(R.id.tvTime);
		TextView tvWeek = (TextView) convertView.findViewById(R.id.tvWeek);
		ImageView ivDate = (ImageView) convertView.findViewById(R.id.ivDate);
		if(ivDate != null){
			// A flag other than 1 or 0 leaves the recycled image's previous background in place.
			Integer isActive = isActiveList.get(position);
			// The position is stored on the image so the shared click handler knows which entry to
			// toggle. The handler reads it back by parsing the tag's string form.
			ivDate.setTag(position);
			if(isActive == 1)
				ivDate.setBackgroundResource(R.drawable.ias_cie_setting_check);
			else if(isActive == 0)
				ivDate.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
				 
			ivDate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ImageView imageview = (ImageView) v;
					int pos = Integer.parseInt(v.getTag().toString());
					Integer isactive = isActiveList.get(pos);
					// Flips 1 to 0 and 0 to 1; any other value is left unchanged.
					// notifyDataSetChanged then rebinds the rows from the updated flags.
					if(isactive == 1){
						isActiveList.set(pos, 0);
						imageview.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
					}else if(isactive == 0){
						isActiveList.set(pos, 1);
						imageview.setBackgroundResource(R.drawable.ias_cie_setting_check);
					}
					notifyDataSetChanged();
				}
			});
		}
		
		tvTime.setText(timeList.get(position));
		tvWeek.setText(getWeek(weekList.get(position)));
		return convertView;
	}
	
	/**
	 * 根据周期字符串获取显示的周期值
	 * */
	private String getWeek(String weekString){
		// Starts from the week prefix string. Only the custom-days branch appends to it; the other
		// branches replace it.
		String week = zhou;
		
		// A mask shorter than seven characters gives an empty label. Characters after the seventh
		// are ignored.
		if(weekString.length() < 7) return "";
		
		// Index 0 is Sunday through index 6 Saturday, and only '1' marks a selected day.
		char isSunSelected = weekString.charAt(0);
		char isMonSelected = weekString.charAt(1);
		char isTuesSelected = weekString.charAt(2);
		char isWedSelected = weekString.charAt(3);
		char isThurSelected = weekString.charAt(4);
		char isFriSelected = weekString.charAt(5);
		char isSatSelected = weekString.charAt(6);
		// The cases are checked in this order: all seven set gives the every-day label, Monday to
		// Friday only gives the workday label, none set gives an empty label, and any other mask
		// lists its days. For example, 1100000 matches none of the first three. It becomes the
		// prefix, a space, Monday, a space, Sunday, because days are appended Monday first and
		// Sunday last even though the mask stores Sunday first.
		if(isSunSelected == '1' && isMonSelected == '1' && isTuesSelected == '1' && isWedSelected == '1'
				&& isThurSelected == '1' && isFriSelected == '1' && isSatSelected == '1'){//每天
			week = res.getString(R.string.every_day);
		}else if(isMonSelected == '1' && isTuesSelected == '1' && isWedSelected == '1'
				&& isThurSelected == '1' && isFriSelected == '1' && isSatSelected == '0'
				&& isSunSelected == '0'){//工作日
			week = res.getString(R.string.work_day);
		}else if(isSunSelected == '0' && isMonSelected == '0' && isTuesSelected == '0'
				&& isWedSelected == '0' && isThurSelected == '0' && isFriSelected == '0'
				&& isSatSelected == '0'){//一次性
			week = "";
		}else{
			//组成星期*的格式
			if(isMonSelected == '1') week += (" " + mon);
			if(isTuesSelected == '1') week += (" " + tues);
			if(isWedSelected == '1') week += (" " + wed);
			if(isThurSelected == '1') week += (" " + thur);
			if(isFriSelected == '1') week += (" " + fri);
			if(isSatSelected == '1') week += (" " + sat);
			if(isSunSelected == '1') week +=( " " + sun);
		}
		return week;
	}
	
	/**
	 * Returns the live list edited by the toggle clicks, not a copy.
	 */
	public ArrayList<Integer> getIsActive(){
		return isActiveList;
	}
	
	public ArrayList<String> getTime(){
		return timeList;
	}
	
	/**
	 * This overloads the private getWeek(String). The no-argument form returns the raw mask list
	 * rather than display text.
	 */
	public ArrayList<String> getWeek(){
		return weekList;
	}
}
