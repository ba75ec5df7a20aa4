/*
 * Adapter that renders a list of GradeTime rows as three text columns (name, value, price). The
 * flag string given at construction chooses which GradeTime getters fill the columns. Row 0 is
 * styled as a header and every other row as body text, and each row's view is inflated once and
 * then reused by the list.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.model.GradeTime;

import java.util.ArrayList;

public class GradeTimeGetAdapter extends BaseAdapter {

	/**
	 * Replaced by the constructor's list, which is kept by reference, so later changes to the
	 * caller's list show on the next redraw.
	 */
	private ArrayList<GradeTime> gradeTimeList = new ArrayList<GradeTime>();
	private LayoutInflater inflater;
	private String flag;

	// flag: "gradePrice", "timePrice" or "gradeTimePrice", selects which GradeTime fields are shown
	public GradeTimeGetAdapter(Context context,
			ArrayList<GradeTime> gradeTimeList, String flag) {
		this.flag = flag;
		this.gradeTimeList = gradeTimeList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return gradeTimeList.size();
	}

	@Override
	public Object getItem(int position) {
		return gradeTimeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Empty defaults mean an unrecognized or null flag renders all three columns blank instead
		// of failing.
		String name = "", value = "", price = "";

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adv_grade_time_get_item,
					null);	
		}

		GradeTime gradeTime = (GradeTime) getItem(position);

		TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
		TextView tvValue = (TextView) convertView.findViewById(R.id.tvValue);
		TextView tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
		// the first row is the title row
		if(position == 0){
			// The header's captions come from the first GradeTime itself, fetched through the same
			// flag mapping as data rows.
			tvName.setTextColor(convertView.getResources().getColor(R.color.energy_list_title));
			tvName.setTextSize(26);
			tvValue.setTextColor(convertView.getResources().getColor(R.color.energy_list_title));
			tvValue.setTextSize(26);
			tvPrice.setTextColor(convertView.getResources().getColor(R.color.energy_list_title));
			tvPrice.setTextSize(26);
		}else{
			// Body styling is set explicitly because a recycled view may still carry the header's
			// size-26 title color and text.
			tvName.setTextColor(convertView.getResources().getColor(R.color.white));
			tvName.setTextSize(18);
			tvValue.setTextColor(convertView.getResources().getColor(R.color.white));
			tvValue.setTextSize(18);
			tvPrice.setTextColor(convertView.getResources().getColor(R.color.white));
			tvPrice.setTextSize(18);
		}

		if ("gradePrice".equals(flag)) {
			name = gradeTime.getGradeName();
			value = gradeTime.getGradeScope();
			price = gradeTime.getGradePrice();
		} else if ("timePrice".equals(flag)) {
			name = gradeTime.getTimeName();
			value = gradeTime.getTimeScope();
			price = gradeTime.getTimePrice();
		} else if ("gradeTimePrice".equals(flag)) {
			// In this mode the first column shows the number and the second the name, unlike the
			// other two modes.
			name = gradeTime.getGradeTimeNum();
			value = gradeTime.getGradeTimeName();
			price = gradeTime.getGradeTimePrice();
		}
		
		tvName.setText(name);
		tvValue.setText(value);
		tvPrice.setText(price);

		return convertView;
	}

}
