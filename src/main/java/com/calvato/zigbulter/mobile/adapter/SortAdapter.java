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

import java.util.List;

/**
 * IR brand list sorted by letter. Each name is "brand<>English brand<>first char"; the row shows
 * the first two parts, and the letter header shows on the first row of each letter.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private Context mContext;
	protected List<SortModel> list = null;

	public SortAdapter(Context mContext, List<SortModel> list) {
		this.mContext = mContext;
		this.list = list;
	}

	/**
	 * Replaces the rows, for example with a filtered list, and redraws.
	 */
	public void updateListView(List<SortModel> list) {
		this.list = list;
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
