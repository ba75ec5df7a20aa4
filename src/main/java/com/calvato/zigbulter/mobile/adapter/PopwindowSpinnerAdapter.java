/*
 * Backs a pop-up list of strings where a single tapped item is highlighted. The selection lives in
 * a boolean per row. The constructor may preselect the start index, a tap marks the tapped row,
 * and setCurrentSelectIndex lets code outside the adapter move the mark. After a tap the list
 * redraws, then the optional item-click listener is told the tapped position.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class PopwindowSpinnerAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> datas = new ArrayList<String>();
	private AdapterView.OnItemClickListener oicListener = null;
	private int selectIndex = -1;
	/**
	 * One flag per string; after a tap or setCurrentSelectIndex exactly one flag is true.
	 */
	private boolean[] isSelects = null;

	public PopwindowSpinnerAdapter(Context ctx, ArrayList<String> strArr, int start) {
		this.context = ctx;
		// The strings are copied into the adapter's own list, so later changes to strArr do not
		// change the rows.
		this.datas.addAll(strArr);
		this.isSelects = new boolean[strArr.size()];
		// A start outside 0..size-1, such as -1, leaves no row highlighted.
		if (start >= 0 && start < strArr.size()) {
			this.selectIndex = start;
			isSelects[selectIndex] = true;
		}
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.text_item_center_gravity, null);
			holder.tvItem = (TextView) convertView.findViewById(R.id.tvItem);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tvItem.setText(datas.get(position));
		if (isSelects[position]) {
			holder.tvItem.setBackgroundResource(R.drawable.adv_warning_message_item_background);
		} else {
			// Resource 0 removes the background so a recycled row loses an old highlight.
			holder.tvItem.setBackgroundResource(0);
		}
		// Captured as a final copy because the anonymous click listener needs the position.
		final int ps = position;
		holder.tvItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears every flag before setting the tapped one, so only one row stays
				// highlighted.
				selectIndex = ps;
				for (int i = 0; i < isSelects.length; i++) {
					isSelects[i] = false;
				}
				isSelects[selectIndex] = true;
				notifyDataSetChanged();
				if (oicListener != null) {
					// The listener gets null for the parent and the view and 0 for the id, so it
					// can rely only on the position.
					oicListener.onItemClick(null, null, ps, 0);
				}
			}
		});
		return convertView;
	}

	public void setOicListener(AdapterView.OnItemClickListener oicListener) {
		this.oicListener = oicListener;
	}

	/**
	 * index must be within 0..count-1 or the array write throws; all other flags are cleared
	 * first.
	 */
	public void setCurrentSelectIndex(int index) {
		for (int i = 0; i < isSelects.length; i++) {
			isSelects[i] = false;
		}
		isSelects[index] = true;
		notifyDataSetChanged();
	}

	class Holder {
		TextView tvItem;
	}

}
