package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.model.SortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand list of the IR share screen, sorted by letter like SortAdapter, with the picked brand
 * highlighted. Each name is "brand<>English brand<>first char".
 */
public class IrShareSortAdapter extends BaseAdapter implements SectionIndexer {
	private Context mContext;
	private List<SortModel> list = null;
	private ArrayList<Integer> array = new ArrayList<Integer>();

	public IrShareSortAdapter(Context mContext, List<SortModel> list) {
		this.mContext = mContext;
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
	public void updateListView(List<SortModel> list) {
		setData(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.list == null ? 0 : this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		SortModel mContent = list.get(position);
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item, null);
			viewHolder.tvTitle1 = (TextView) view.findViewById(R.id.title1);
			viewHolder.tvTitle2 = (TextView) view.findViewById(R.id.title2);
			viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
			viewHolder.tvBottomLine = (TextView) view.findViewById(R.id.tvBottomLine);
			viewHolder.devideline = (TextView) view.findViewById(R.id.devideline);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		showLetter(viewHolder, position);

		String[] names = mContent.getName().split("<>");
		viewHolder.tvTitle1.setText(names[0]);
		viewHolder.tvTitle2.setText(names.length > 1 ? names[1] : "");
		// Both branches set the background because recycled rows keep the previous one.
		if (array.get(position) == 1) {
			view.setBackgroundResource(R.drawable.adv_warning_message_item_background);
		} else {
			view.setBackgroundResource(0);
		}
		return view;
	}

	/**
	 * Shows the letter header where a letter starts, and the divider only when the next row has
	 * the same letter.
	 */
	void showLetter(ViewHolder viewHolder, int position) {
		int section = getSectionForPosition(position);
		if (position == getPositionForSection(section)) {
			viewHolder.tvLetter.setVisibility(View.VISIBLE);
			viewHolder.tvLetter.setText(list.get(position).getSortLetters());
			viewHolder.tvBottomLine.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tvLetter.setVisibility(View.GONE);
			viewHolder.tvBottomLine.setVisibility(View.GONE);
		}
		if (position + 1 < list.size() && getSectionForPosition(position + 1) == section) {
			viewHolder.devideline.setVisibility(View.VISIBLE);
		} else {
			viewHolder.devideline.setVisibility(View.GONE);
		}
	}

	final static class ViewHolder {
		TextView tvLetter;
		TextView tvTitle1;
		TextView tvTitle2;
		TextView devideline;
		TextView tvBottomLine;
	}

	/**
	 * The section of a row is the character code of its sort letter, for example 66 for "B".
	 */
	@Override
	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * Returns the first row whose sort letter has the given character code, or -1 when none has.
	 */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			char firstChar = list.get(i).getSortLetters().toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Section lookup by index is not used.
	 */
	@Override
	public Object[] getSections() {
		return null;
	}
}
