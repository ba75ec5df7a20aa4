package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.model.SortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand list of the IR share screen, sorted by letter like SortAdapter, with the picked brand
 * highlighted. Each name is "brand<>English brand<>first char".
 */
public class IrShareSortAdapter extends SortAdapter {
	private ArrayList<Integer> array = new ArrayList<Integer>();

	public IrShareSortAdapter(Context mContext, List<SortModel> list) {
		super(mContext, list);
		setData(list);
	}

	/**
	 * Sets the rows and clears the selection, which gets one flag per row. The caller redraws.
	 */
	public void setData(List<SortModel> list) {
		this.list = list;
		array = new ArrayList<Integer>();
		for (int i = 0; i < getCount(); i++) {
			array.add(0);
		}
	}

	/**
	 * One flag per row: 1 marks the picked brand, 0 the others.
	 */
	public ArrayList<Integer> getArray() {
		return array;
	}

	public void setArray(ArrayList<Integer> array) {
		this.array = array;
	}

	/**
	 * Replaces the rows, for example with a filtered list, and redraws. The selection is cleared.
	 */
	@Override
	public void updateListView(List<SortModel> list) {
		setData(list);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view = super.getView(position, view, parent);
		// Both branches set the background because recycled rows keep the previous one.
		if (array.get(position) == 1) {
			view.setBackgroundResource(R.drawable.adv_warning_message_item_background);
		} else {
			view.setBackgroundResource(0);
		}
		return view;
	}
}
