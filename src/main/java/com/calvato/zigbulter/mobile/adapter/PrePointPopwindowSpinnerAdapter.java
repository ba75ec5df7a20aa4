/*
 * Backs a pop-up list of preset-point names where the tapped item is highlighted, using the
 * pre_point_popwindow row layout. Each row has a selection flag. A tap clears every flag, marks
 * its own row, redraws and then calls the optional item-click listener with the position.
 * setCurrentSelectIndex moves the mark from outside the adapter.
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

public class PrePointPopwindowSpinnerAdapter  extends BaseAdapter {

	private Context context;
	private ArrayList<String> datas = new ArrayList<String>();
	private AdapterView.OnItemClickListener oicListener = null;
	private int selectIndex = -1;
	/**
	 * Flags per row; after any tap or setCurrentSelectIndex call, exactly one is true.
	 */
	private boolean[] isSelects = null;

	public PrePointPopwindowSpinnerAdapter(Context ctx, ArrayList<String> strArr, int start) {
		this.context = ctx;
		// Copies the given strings, so the caller may change strArr afterwards without affecting
		// the rows.
		this.datas.addAll(strArr);
		this.isSelects = new boolean[strArr.size()];
		// An out-of-range start leaves every flag false and selectIndex at -1.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.pre_point_popwindow, null);
			holder.tvItem = (TextView) convertView.findViewById(R.id.tvItem);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tvItem.setText(datas.get(position));
		if (isSelects[position]) {
			holder.tvItem.setBackgroundResource(R.drawable.adv_warning_message_item_background);
		} else {
			// Passing 0 clears any highlight left on a recycled row.
			holder.tvItem.setBackgroundResource(0);
		}
		// Final copy of the position for use inside the click listener.
		final int ps = position;
		holder.tvItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectIndex = ps;
				// Every flag is reset before the tapped row is marked, which keeps a single
				// highlight.
				for (int i = 0; i < isSelects.length; i++) {
					isSelects[i] = false;
				}
				isSelects[selectIndex] = true;
				notifyDataSetChanged();
				if (oicListener != null) {
					// Only the position is meaningful here; the parent and the view are null and
					// the id is 0.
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
	 * Needs a valid index, otherwise the array write throws; it redraws after moving the flag.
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
