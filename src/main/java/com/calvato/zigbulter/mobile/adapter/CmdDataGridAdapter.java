/*
 * Shows command entries in a grid, one text cell per command name. When select mode is on, each
 * cell's background shows whether the select map holds true for that command's function key. When
 * select mode is off, no background is set. Callers swap in new data with either setData overload,
 * and both redraw the grid. The two-argument overload keeps the previous select map.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.CmdData;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CmdDataGridAdapter extends BaseAdapter {
	
	private boolean isSelectOperation = false;
	
	private List<CmdData> cmdList = new ArrayList<CmdData>();
	/**
	 * Keyed by each command's function value. A missing key counts as not selected, the same as
	 * false.
	 */
	private HashMap<String, Boolean> select = new HashMap<String, Boolean>();
	
	private Context context;
	public CmdDataGridAdapter(Context context, List<CmdData> cmdList, HashMap<String, Boolean> select, boolean isSelectOperation) {
		this.context = context;
		this.cmdList = cmdList;
		this.select = select;
		this.isSelectOperation = isSelectOperation;
	}
	
	@Override
	public int getCount() {
		// Gives the list size, so an empty list yields 0 cells.
		return cmdList.size() > 0? cmdList.size() : 0;
	}
	
	public void setData(List<CmdData> cmdList, HashMap<String, Boolean> select, boolean isSelectOperation){
		this.isSelectOperation = isSelectOperation;
		
		this.cmdList = cmdList;
		this.select = select;
		
		notifyDataSetChanged();
	}
	
	/**
	 * Keeps the existing select map, so any function key still present in the new list keeps its
	 * selected look.
	 */
	public void setData(List<CmdData> cmdList, boolean isSelectOperation){
		this.isSelectOperation = isSelectOperation;
		
		this.cmdList = cmdList;
		
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return cmdList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CmdData data = (CmdData) getItem(position);
		Holder holder = null;
		if(convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.cmd_data_grid_item, null);
			
			holder = new Holder();
			holder.tvFunc = (TextView) convertView.findViewById(R.id.tvFunc);
			
			convertView.setTag(holder);
		}else{
			holder = (Holder)convertView.getTag();
		}
		
		holder.tvFunc.setText(data.getName());
		
		// Outside select mode the cell keeps whatever background it already has.
		if(isSelectOperation){
			// The null check comes first because unboxing a missing entry would throw.
			if(select.get(data.getFunc()) != null && select.get(data.getFunc())){
				holder.tvFunc.setBackgroundResource(R.drawable.em_dev_select);
			}else{
				holder.tvFunc.setBackgroundResource(R.drawable.em_dev_no_select);
			}
		}
		
		return convertView;
	}
	
	class Holder{
		TextView tvFunc;
	}
}
