/*
 * Lists search results whose names hold two parts separated by "<>", showing them as two titles
 * and colouring the first match of the filter text in each. The filter is fixed at construction,
 * while updateListView swaps in a new result list and redraws. Each row hides its catalog letter
 * and bottom line and draws a thin grey divider, except below the last row.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.model.SortModel;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.List;

public class IrSearchAdapter extends BaseAdapter  implements SectionIndexer
{
	private List<SortModel> list = null;
	private Context mContext;
	/**
	 * The filter text is matched case-insensitively against both name parts and must not be null.
	 */
	private String filiterStr;
	
	public IrSearchAdapter(Context mContext, List<SortModel> list,String filiterStr) {
		this.mContext = mContext;
		this.list = list;
		this.filiterStr=filiterStr;
	}
	
	/**----------------------------------
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * @param list
	 *------------------------------------*/
	public void updateListView(List<SortModel> list){
		this.list = list;
		notifyDataSetChanged();
	}
	
	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item,
					null);
			viewHolder.tvTitle1 = (TextView) view.findViewById(R.id.title1);
			viewHolder.tvBottomLine = (TextView) view.findViewById(R.id.tvBottomLine);
			viewHolder.tvTitle2 = (TextView) view.findViewById(R.id.title2);
			viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
			viewHolder.devidelien = (TextView) view.findViewById(R.id.devideline);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
			// Each name must contain "<>" with text after it, so that both name[0] and name[1]
			// exist. For example, "Sony<>TV" gives "Sony" and "TV".
			String[] name = list.get(position).getName().split("<>");
			String name0 = name[0].toLowerCase();
			String name1 = name[1].toLowerCase();
			String filiterStrLower = filiterStr.toLowerCase();
			// Matching uses lowercased copies, but the span is set on the original text at the
			// same offsets. For example, filter "so" in "Sony" is found at index 0 and colours
			// characters 0 to 2, "So". An empty filter matches at 0 and gives a zero-length span.
			if(name1.indexOf(filiterStrLower) != -1){
				SpannableString tSS = new SpannableString(name[1]);  
			    tSS.setSpan(new ForegroundColorSpan(Color.rgb(18, 203, 195)), name1.indexOf(filiterStrLower), name1.indexOf(filiterStrLower) + filiterStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			    viewHolder.tvTitle2.setText(tSS);
			}else{
				viewHolder.tvTitle2.setText(name[1]);
			}
			
			if(name0.indexOf(filiterStrLower) != -1){
				SpannableString tSS = new SpannableString(name[0]);  
				tSS.setSpan(new ForegroundColorSpan(Color.rgb(18, 203, 195)), name0.indexOf(filiterStrLower), name0.indexOf(filiterStrLower) + filiterStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				viewHolder.tvTitle1.setText(tSS);
			}else{
			viewHolder.tvTitle1.setText(name[0]);
			}
			
			viewHolder.tvLetter.setVisibility(View.GONE);
			viewHolder.tvBottomLine.setVisibility(View.GONE);
			// The divider is 1 pixel high with 10dp side margins converted through Utils.dip2px.
			// It is hidden on the last row.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
			params.setMargins(Utils.dip2px(mContext,10), 0, Utils.dip2px(mContext, 10), 0);
			viewHolder.devidelien.setLayoutParams(params);
			viewHolder.devidelien.setBackgroundColor(Color.rgb(196, 196, 196));
			if(position == (list.size() -1)){
				viewHolder.devidelien.setVisibility(View.GONE);
			}else{
				viewHolder.devidelien.setVisibility(View.VISIBLE);
			}
		
		return view;

	}


	static final class ViewHolder {
		TextView tvTitle1;
		TextView tvTitle2;
		TextView tvLetter;
		TextView tvBottomLine;
		TextView devidelien;
	}

	/**
	 * Returns the first character after trimming, uppercased, when it is A to Z, and "#"
	 * otherwise. For example, " apple" gives "A" and "3D" gives "#".
	 */
	private String getAlpha(String str) {
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}
	
	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int arg0) {
		return 0;
	}

	@Override
	public int getSectionForPosition(int arg0) {
		return 0;
	}

}
