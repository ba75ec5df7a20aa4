/*
 * Lists IR brand entries grouped by region, each row showing the two brand names. A row shows the
 * region header and its bottom line when its region differs from the previous row's, and a divider
 * when the next row shares its region. updateListView swaps in a new list and redraws. Of the
 * SectionIndexer methods, only getPositionForSection has logic: it finds the first entry whose
 * English brand name starts with a given letter.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.GetIRListByTypeResData;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class TvBoxAdapter extends BaseAdapter implements SectionIndexer{
	private Context mContext;
	private ArrayList<GetIRListByTypeResData> list = null;

	public TvBoxAdapter(Context mContext, ArrayList<GetIRListByTypeResData> arr) {
		this.mContext = mContext;
		this.list = arr;

	}

	public void updateListView(ArrayList<GetIRListByTypeResData> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		// A null list counts as empty, though getItem and getView still assume a non-null list.
		return this.list == null ? 0 : this.list.size();

	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
	 final GetIRListByTypeResData mContent = list.get(position);
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item, null);
			viewHolder.tvTitle1 = (TextView) view.findViewById(R.id.title1);
			viewHolder.tvBottomLine = (TextView) view.findViewById(R.id.tvBottomLine);
			viewHolder.tvTitle2 = (TextView) view.findViewById(R.id.title2);
			viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
			viewHolder.devideline = (TextView) view.findViewById(R.id.devideline);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// Example: regions [A, A, B] give row 0 a header and divider, row 1 no header and no
		// divider, and row 2 a header and no divider.
		int section = getSectionForPosition(position);
		// Show the region header only where the region changes
		if(position + 1 < list.size())
		{
			// The first row always gets a header.
			if(position == 0){
				viewHolder.tvLetter.setVisibility(View.VISIBLE);
				viewHolder.tvLetter.setText(mContent.getRegion());
				viewHolder.tvBottomLine.setVisibility(View.VISIBLE);
				if(list.size()>1){
					if(list.get(1).getRegion()!=null && mContent.getRegion()!=null&&list.get(1).getRegion().equals(mContent.getRegion())){
						viewHolder.devideline.setVisibility(View.VISIBLE);
					}
					else{
						viewHolder.devideline.setVisibility(View.INVISIBLE);
					}				
				}
			}
			else{
				// When either region is null, header and divider visibility are left as the
				// recycled view had them.
				if(list.get(position-1).getRegion()!=null&&mContent.getRegion()!=null){
					if(list.get(position-1).getRegion().equals(mContent.getRegion())){
						viewHolder.tvLetter.setVisibility(View.GONE);
						viewHolder.tvBottomLine.setVisibility(View.GONE);
					}else{
						viewHolder.tvLetter.setVisibility(View.VISIBLE);
						viewHolder.tvLetter.setText(mContent.getRegion());
						viewHolder.tvBottomLine.setVisibility(View.VISIBLE);
					}
				}
					
				if(list.get(position+1).getRegion()!=null&&mContent.getRegion()!=null){
					if(list.get(position+1).getRegion().equals(mContent.getRegion())){
						viewHolder.devideline.setVisibility(View.VISIBLE);
					}
					else{
						viewHolder.devideline.setVisibility(View.GONE);
					}
				}
					
				
			}
		}
		else{
			// The last row never shows a divider, and it shows a header unless the row before has
			// the same region.
			viewHolder.devideline.setVisibility(View.GONE);
			if(position > 0&&list.get(position-1)!=null&&list.get(position-1).getRegion()!=null &&mContent.getRegion()!=null&&list.get(position-1).getRegion().equals(mContent.getRegion())){
				viewHolder.tvLetter.setVisibility(View.GONE);
				viewHolder.tvBottomLine.setVisibility(View.GONE);
			}
			else{
				viewHolder.tvLetter.setVisibility(View.VISIBLE);
				viewHolder.tvLetter.setText(mContent.getRegion());
				viewHolder.tvBottomLine.setVisibility(View.VISIBLE);
			}
				
		}
		
		
			viewHolder.tvTitle1.setText(mContent.getBrandName());
			viewHolder.tvTitle2.setText(mContent.getEnbrandName());
			
		
		// Reapplies the last-row rule after all branches.
		if(position==list.size()-1){
			viewHolder.devideline.setVisibility(View.GONE);
		}

		return view;

	}

	final static class ViewHolder {
		TextView tvLetter;
		TextView tvTitle1;
		TextView tvTitle2;
		TextView devideline;
		TextView tvBottomLine;
		

	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	// Returns the first position whose English brand name starts with the given letter
	@Override
	public int getPositionForSection(int section) {
		// section is compared with an uppercase character, so callers pass a character code such
		// as 'B'. Every entry scanned needs a non-empty English brand name, and -1 means no match.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getEnbrandName();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
	

	


}
