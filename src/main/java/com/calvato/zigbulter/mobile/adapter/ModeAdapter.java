/*
 * Shows a list of modes, each row with a title, an icon, a tick on the selected mode and a details
 * panel that an arrow button expands or collapses. The constructor copies the mode list and sizes
 * two per-row arrays: the expanded flags and the bottom margins of the details panels. It also
 * picks the starting selection from the mode flags. getView reads both arrays on every bind and
 * hands the margin array, this adapter and the list to a ModeExpandListener on each row's arrow.
 * Because of that, changes made through the public arrays show once the list is redrawn.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.listeners.ModeExpandListener;

import java.util.ArrayList;

public class ModeAdapter extends BaseAdapter{
	private ArrayList<Mode> modes=null;
	private Context ctx=null;
	/**
	 * Bottom margin of each row's details panel, indexed by position and starting at -100; the
	 * same array object is passed to every ModeExpandListener, so all rows share it.
	 */
	public  int[] height;
	/**
	 * Expanded flag per position, read by getView to choose panel visibility and arrow icon;
	 * public so code outside the adapter can change it.
	 */
	public  boolean[] expands;
	/**
	 * Position of the row showing the tick; -1 means no row is selected.
	 */
	public int selectIndex=-1;
	private RefreshListView listView=null;
	 public ModeAdapter(Context context,RefreshListView lvModeList,ModeArray data){
		 this.listView=lvModeList;
		if(data!=null&&data.getModeDatas()!=null){
			this.modes=data.getModeDatas();
		}else{
			this.modes=new ArrayList<Mode>();
		}
		 // With no data the constructor stops here and leaves expands, height and ctx null; the
		 // mode list is empty, so getCount() is 0 and the list asks for no rows.
		 if(data==null||data.getModeDatas()==null)
		 {
			 return;
		 }
		 this.expands=new boolean[data.getModeDatas().size()];
		 this.ctx=context;
		 height=new int[modes.size()];
		 for(int i =0;i<height.length;i++)
		 {
			 height[i]=-100;
		 }
		 // If several modes have flag 1, the last one wins: flags [0,1,1] give selectIndex 2.
		 for (int i=0;i<modes.size();i++){
			 if(modes.get(i).getMode().getFlag()==1){
				 selectIndex=i;
			 }
		 }
	 }
	 /**
	  * Accepts -1 to clear the tick; any other index outside 0..count-1 is ignored without a
	  * redraw.
	  */
	 public void setSelectedIndex(int index){
		 if(index<-1||index>=modes.size()){
			 return;
		 }
		 selectIndex=index;
		 notifyDataSetChanged();
	 }

	@Override
	public int getCount() {
		return modes.size();
	}

	@Override
	public Object getItem(int pos) {
		return modes.get(pos) ;
	}

	@Override
	public long getItemId(int pos) {
		// The row id is the mode id, not the position.
		return modes.get(pos).getMode().getMode_id();
	}

	@Override
	public View getView(int pos, View view, ViewGroup arg2) {
		ModeListHolder holder=null;
		if(view==null){
			view=LayoutInflater.from(ctx).inflate(R.layout.mode_item, null);			
			holder=new ModeListHolder();
			ImageView ivSelect = (ImageView)view.findViewById(R.id.mode_select);
			ImageView ivLogo = (ImageView)view.findViewById(R.id.mode_icon);
			TextView tvTitle = (TextView)view.findViewById(R.id.mode_title);
			TextView tvDetails = (TextView)view.findViewById(R.id.mode_details_text);
			LinearLayout lyDetails = (LinearLayout)view.findViewById(R.id.mode_details);
			ImageView ivArraw = (ImageView)view.findViewById(R.id.img);
			holder.ivSelect = ivSelect;
			holder.ivArraw=ivArraw;
			holder.tvTitle = tvTitle;
			holder.tvDetails = tvDetails;
			holder.lyDetails = lyDetails;
			holder.ivLogo = ivLogo;
			holder.postion=pos;
			holder.modeId=modes.get(pos).getMode().getMode_id();
			view.setTag(holder);
		}else{
			holder=(ModeListHolder)view.getTag();
			ImageView ivSelect = (ImageView)view.findViewById(R.id.mode_select);
			ImageView ivLogo = (ImageView)view.findViewById(R.id.mode_icon);
			TextView tvTitle = (TextView)view.findViewById(R.id.mode_title);
			TextView tvDetails = (TextView)view.findViewById(R.id.mode_details_text);
			LinearLayout lyDetails = (LinearLayout)view.findViewById(R.id.mode_details);
			ImageView ivArraw = (ImageView)view.findViewById(R.id.img);
			holder.ivSelect = ivSelect;
			holder.ivArraw=ivArraw;
			holder.tvTitle = tvTitle;
			holder.tvDetails = tvDetails;
			holder.lyDetails = lyDetails;
			holder.ivLogo = ivLogo;
			holder.postion=pos;
			holder.modeId=modes.get(pos).getMode().getMode_id();
		}
		holder.tvTitle.setText(modes.get(pos).getMode().getMode_name());
		// Alternates row backgrounds: even positions use background02 and odd positions
		// background01.
		if(pos%2==0){
			view.setBackgroundResource(R.drawable.mode_item_background02);
		}else{
			view.setBackgroundResource(R.drawable.mode_item_background01);
		}
		// The tick is cleared first because a recycled view may still show the previous row's
		// tick.
		holder.ivSelect.setImageBitmap(null);
		if(selectIndex==pos){
			 holder.ivSelect.setImageResource(R.drawable.mode_select);
		}
		
		// A fresh listener is attached on each bind; the arrow's tag carries the current position
		// for it.
		holder.ivArraw.setOnClickListener(new ModeExpandListener(this,listView,view,height));
		holder.ivArraw.setTag(pos);
		
		holder.tvTitle.setText(modes.get(pos).getMode().getMode_name());
		holder.tvDetails.setText(modes.get(pos).getMode().getMode_description());
		//隐藏mode_item ly
		LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) holder.lyDetails.getLayoutParams();
		// Applies the shared margin for this position, so a row never touched keeps -100.
		layoutParams.bottomMargin=height[pos];
		if(!expands[pos]){					
			holder.lyDetails.setVisibility(View.GONE);
			ImageView iv = (ImageView)view.findViewById(R.id.img);
			iv.setImageResource(R.drawable.downarraw);
		}else{			
			holder.lyDetails.setVisibility(View.VISIBLE);
			ImageView iv = (ImageView)view.findViewById(R.id.img);
			iv.setImageResource(R.drawable.uparraw);
		}
		
		String picName = modes.get(pos).getMode().getMode_pic();
		System.out.println("picName:"+picName);
		// The icon path is Application.ModeImgPath followed by the mode's picture name, with the
		// default mode icon resource passed alongside.
		Application.imageLoader.displayImage(Application.ModeImgPath + picName, holder.ivLogo, R.drawable.default_mode_icon);
		return view;
	}
	
}
