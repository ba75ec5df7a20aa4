/*
 * Lists preset points, each row showing a numbered label and the point's display name. The label
 * comes from the stored preset name: its first five characters are kept, and the digits after them
 * are read as a number and shown one higher.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.PresetPointInfo;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class PrePointSettingAdapter extends BaseAdapter{
	private Context contenxt;
	private LayoutInflater inflater;
	private ArrayList<PresetPointInfo> prePointList = new ArrayList<PresetPointInfo>();
	
	
	public PrePointSettingAdapter(Context context){
		this.contenxt = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Returns the adapter's own list, so changes made through it show on the next redraw.
	 */
	public ArrayList<PresetPointInfo> getPrePointList() {
		return prePointList;
	}


	/**
	 * Replaces the list reference without redrawing; the caller must call notifyDataSetChanged.
	 */
	public void setPrePointList(ArrayList<PresetPointInfo> prePointList) {
		this.prePointList = prePointList;
	}

	@Override
	public int getCount() {
		return prePointList.size();
	}

	@Override
	public Object getItem(int position) {
		return prePointList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("static-access")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PresetPointInfo ppb = prePointList.get(position);
		//取前5个字符
		String defaultPresetName = ppb.getPresetname().toString();
		String leftDefaultString = defaultPresetName.substring(0,5);
		//取除过defaultstring的值
		String leftDefaultIndexNumString = defaultPresetName.substring(5,defaultPresetName.length());
		//索引个数值，注意大1
		String currentDefaultPointName = null;
		// The stored index starts one lower than the label: "Point0" splits into "Point" and "0"
		// and shows as "Point1".
		int presentNum = Integer.parseInt(leftDefaultIndexNumString)+1;
		currentDefaultPointName = leftDefaultString+String.valueOf(presentNum);
			
		// Only the row view is reused; its two text views are looked up again on every bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pre_point_setting_item, null);
		}		
		TextView tvPrePointCount = (TextView)convertView.findViewById(R.id.pre_poing_count);
		TextView tvPrePointName = (TextView)convertView.findViewById(R.id.ed_camara_position);
		tvPrePointCount.setText(currentDefaultPointName);
		tvPrePointName.setText(ppb.getDisplayname());
		return convertView;
	}

}
