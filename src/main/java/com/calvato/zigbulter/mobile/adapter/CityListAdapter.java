/*
 * Shows cities as a list with one text row per item, holding that city's region name. A holder is
 * kept as each row's tag. On every call the holder is rebound to the current city and text view
 * before the text is set.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.cloud.CityInfoItem;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter{

	/**
	 * Shared with the caller. getCount reads its size, so the constructor needs a non-null list.
	 */
	private ArrayList<CityInfoItem> citys = null;
	private Context context;
	
	public CityListAdapter(Context context,ArrayList<CityInfoItem> citys) {
		this.citys = citys;
		this.context = context;
	}
	@Override
	public int getCount() {
		return citys.size();
	}

	@Override
	public Object getItem(int position) {
		return citys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityInfoItem city = (CityInfoItem) getItem(position);
		orderChildHolder  holder = null;
		if(convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.text_item, null);	
			holder = new orderChildHolder();
			holder.city = city;			
			holder.tvRegion = (TextView) convertView.findViewById(R.id.tvRegion);
			convertView.setTag(holder);
		}else
		{
			// A recycled row already carries a holder from its first inflate. Only the bound city
			// is replaced here, and the text view lookup is repeated.
			holder = (orderChildHolder) convertView.getTag();
			holder.city = city;			
			holder.tvRegion = (TextView) convertView.findViewById(R.id.tvRegion);
		}

		holder.tvRegion.setText(holder.city.getRegionName());
		return convertView;
	}
    
}
