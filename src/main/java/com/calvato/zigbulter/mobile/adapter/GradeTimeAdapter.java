/*
 * Lists GradeTime rows on the energy settings screen, with position 0 treated as a header row. The
 * flag string set at construction picks which GradeTime getters fill the name and value columns
 * and decides when the add and delete buttons appear. Taps on those buttons call back into the
 * owning EnergySettingActivity2 to add or delete entries.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.EnergySettingActivity2;
import com.calvato.zigbulter.mobile.model.GradeTime;

import java.util.ArrayList;

public class GradeTimeAdapter extends BaseAdapter {

	private ArrayList<GradeTime> gradeTimeList = new ArrayList<GradeTime>();
	private String flag;
	EnergySettingActivity2 activity;
	private LayoutInflater inflater;


	public GradeTimeAdapter(Context context,ArrayList<GradeTime> gradeTimeList,String flag) {
		this.flag=flag;
        // The context is cast to EnergySettingActivity2, so the adapter can only be built from
        // that activity; any other context throws ClassCastException.
        activity = (EnergySettingActivity2)context;
        this.gradeTimeList = gradeTimeList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       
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
		String name = "";
		String value = "";
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adv_grade_time_item, null);
		}
		final GradeTime gradeTime = (GradeTime)getItem(position);
		TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
		TextView tvValue = (TextView) convertView.findViewById(R.id.tvValue);
		ImageView ivAdd = (ImageView) convertView.findViewById(R.id.ivAdd);
		ImageView ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
		// The header row gets a teal background; its add button is hidden for "gradePrice",
		// "timePrice" and "gradeTime" and shown for every other flag.
		if(position == 0) {
			tvName.setTextSize(18f);
			tvValue.setTextSize(18f);
			convertView.setBackgroundColor(Color.rgb(73, 181, 197));
			
			if("gradePrice".equals(flag)||"timePrice".equals(flag)||"gradeTime".equals(flag)){
				ivAdd.setVisibility(View.INVISIBLE);
			}else {
				ivAdd.setVisibility(View.VISIBLE);
			}	
			ivDelete.setVisibility(View.GONE);
		} else {
			tvName.setTextSize(18f);
			tvValue.setTextSize(18f);
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		
		if("grade".equals(flag)){				
			name = gradeTime.getGradeName();
			value = gradeTime.getGradeScope();			
		}else if("gradePrice".equals(flag)){    	
			name=gradeTime.getGradePriceName();
			value=gradeTime.getGradePrice();
		}else if("time".equals(flag)){
			name=gradeTime.getTimeName();
			value=gradeTime.getTimeScope() ;			
		}else if("timePrice".equals(flag)){
			name=gradeTime.getTimePriceName();
			value=gradeTime.getTimePrice();
		}else if("gradeTime".equals(flag)){    	
			name = gradeTime.getGradeTimeName();
			value = gradeTime.getGradeTimePrice();
		}else if("conf".equals(flag)){   
			// For "conf" the header shows the two configuration titles, and each other row shows
			// its position number and energy name, so row 2 reads "2".
			if (position == 0) {
				name = gradeTime.getConfTitle1();
				value = gradeTime.getConfTitle2();
			}else {
				name = position+"";
				value = gradeTime.getEnergyName();
			}
		}

        
        tvName.setText(name);
        tvValue.setText(value);
        final int size = getCount(); 
        if(position==0){
        	// An add tap only acts for "grade" and "time", calling addGrad or addTime; for other
        	// flags it just logs the flag.
        	ivAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.e("flag", "====>" + flag);
					if("grade".equals(flag)){
						activity.addGrad();
					}else if("time".equals(flag)){
						activity.addTime();
					}	
				}
			});
        }        
        // Delete shows only on the last row, and only when there are at least two rows and the
        // flag is not "gradeTime": with three rows only position 2 shows it, and a single row
        // never does.
        if(size <= 1 || position != size - 1) {        
			ivDelete.setVisibility(View.INVISIBLE);
		} else { 			
			if("gradeTime".equals(flag)){
				ivDelete.setVisibility(View.INVISIBLE);
			}else{
				ivDelete.setImageResource(R.drawable.energy_delete);
				ivDelete.setVisibility(View.VISIBLE);
				ivDelete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {				
						// The activity receives only the flag, not the row position.
						activity.deleteGradeTime(flag);
					}
				});
			}			
		}
	
		
		
		return convertView;
	}


}
