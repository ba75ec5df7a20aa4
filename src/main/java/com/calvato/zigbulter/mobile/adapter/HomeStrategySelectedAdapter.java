/*
 * Lists the home strategies that HomeStrategyFactory reports as supported inside a popup window
 * and highlights the row at the selected position. Tapping a row stores its position as selected,
 * passes the matching strategy value to the listener if the selection changed, and dismisses the
 * popup in every case. Row titles come from the homeview_mode array at the same index as
 * supportStrategy, so that array needs at least as many entries as there are supported strategies.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.views.homestrategy.HomeStrategyFactory;
import com.calvato.zigbulter.mobile.home.views.listener.HomeStrategyChangeListener;

public class HomeStrategySelectedAdapter extends BaseAdapter{
	
	private HomeStrategyChangeListener homeStrategyChangeListener;
	private int[] supportStrategy;
	/**
	 * Static, so each new adapter reloads the titles for every instance.
	 */
	public static String[] titles = null;
	PopupWindow win=null;
	/**
	 * A list position, not a strategy value; starts at 0, the first supported strategy.
	 */
	private int selected=0; 
	private LayoutInflater inflater;
	private Context context;
	public HomeStrategySelectedAdapter(Context context,PopupWindow win) { 
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.win=win;
		this.context = context;
		titles = context.getResources().getStringArray(R.array.homeview_mode);
		supportStrategy = HomeStrategyFactory.getSupportStrategy();
	} 
	 
	public void setHomeStrategyChangeListener(HomeStrategyChangeListener homeStrategyChangeListener) {
		this.homeStrategyChangeListener = homeStrategyChangeListener;
	}
	public int getSelected() {
		return selected;
	}
	public void setSelected(int selected) {
		this.selected = selected;
	}
	@Override
	public int getCount() {
		return supportStrategy.length;
	}  
	@Override
	public Object getItem(int position) {
		return null;
	} 

	@Override
	public long getItemId(int position) {
		return position;
	} 

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_strategy_item, null);
		}
		TextView tvTip = (TextView) convertView.findViewById(R.id.tvTip);
		LinearLayout lyItem = (LinearLayout) convertView.findViewById(R.id.lLayitem);
		if(selected==position)
		{
			lyItem.setBackgroundColor(context.getResources().getColor(R.color.home_dialog_item_select));
		}
		else
		{
			lyItem.setBackgroundColor(Color.TRANSPARENT);
		}
		tvTip.setText(titles[position]);
		tvTip.setTextColor(context.getResources().getColor(R.color.com_two_btn_text));
		
		// 记录position，点击时据此切换策略
		convertView.setTag(position);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag set above holds this row's position as an Integer; parsing its string
				// form recovers it. Tapping the row already selected skips the listener but still
				// closes the popup.
				int pos = Integer.parseInt(v.getTag().toString());
				if (selected!=pos) {
					selected = pos;
					if (homeStrategyChangeListener!=null) {
						homeStrategyChangeListener.onHomeStrategyChange(supportStrategy[pos]);
					}
				}
				win.dismiss(); 
			}
		});
		return convertView;
	}
	
}
