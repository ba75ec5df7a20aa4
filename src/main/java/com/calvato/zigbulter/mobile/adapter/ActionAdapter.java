/*
 * Feeds a list of ActionView items into a list view, one row per item, showing an icon, a device
 * label and an optional action label. Rows are recycled through an ActionHolder kept in the view's
 * tag. A click on a row calls that item's showDialog. setData swaps in a new list and asks the
 * list to redraw.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.action.ActionView;

import java.util.ArrayList;

public class ActionAdapter extends BaseAdapter {
	
	private ArrayList<ActionView> models = new ArrayList<ActionView>();
	private Context context;
	
	public ActionAdapter(Context context,ArrayList<ActionView> models){
		this.context = context;
		this.models = models;
	}

	@Override
	public int getCount() {
		// For an empty list this returns 0, so no rows are drawn and getView is not asked for any
		// position.
		return (models.size() > 0) ? models.size() : 0;
	}

	/**
	 * The list is kept by reference, not copied. notifyDataSetChanged makes the list view call
	 * getCount and getView again against the new list.
	 */
	public void setData(ArrayList<ActionView> models){
		this.models = models;
		notifyDataSetChanged();
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ActionHolder holder = null;
		if(convertView == null){
			holder = new ActionHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.action_item, null);
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
			holder.tvDevName = (TextView) convertView.findViewById(R.id.tvDevName);
			holder.tvActName = (TextView) convertView.findViewById(R.id.tvActName);
			convertView.setTag(holder);
		}else{
			holder = (ActionHolder) convertView.getTag();
		}
		
		// Any exception while reading the item, such as a position past the end of the list, is
		// logged and the row is blanked. This keeps the row from showing a recycled row's old icon
		// and labels.
		try{
			holder.ivIcon.setBackgroundResource(models.get(position).getIcon());
			holder.tvDevName.setText(models.get(position).setShowDevText());
			String actName = models.get(position).setShowActText();
			// An empty or null action label hides the second text with GONE, so it takes no space.
			// A recycled row that had it hidden must be set VISIBLE again here.
			if(!TextUtils.isEmpty(actName)){
				holder.tvActName.setText(actName);
				holder.tvActName.setVisibility(View.VISIBLE);
			}else{
				holder.tvActName.setVisibility(View.GONE);
			}
		}catch(Exception e){
			Log.e("ActionAdapter", "Failed to bind action item at " + position, e);
			holder.ivIcon.setBackgroundResource(0);
			holder.tvDevName.setText("");
			holder.tvActName.setVisibility(View.GONE);
		}
		
		// The listener is set again on every bind because a recycled row moves to a new position.
		// The position is looked up in models only at click time, so after setData it indexes the
		// new list.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				models.get(position).showDialog();
			}
		});
		
		return convertView;
	}
	
	class ActionHolder{
		ImageView ivIcon;
		TextView tvDevName;
		TextView tvActName;
	}
}
