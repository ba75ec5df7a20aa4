/*
 * Expandable list of arming settings with one group per DeviceCheckMainData and exactly one child
 * per group. The group row shows the device name and a node label plus IEEE address. The child row
 * takes the DeviceCheckSubDataArray at the same index and splits it by type into arm and leave
 * lists through getArrayandLeaveList. It shows each list through its own
 * HomeRegisterExpandListChildItem, next to notify on/off text taken from the main data. items and
 * itemsSubList are matched purely by index, and setData swaps both; the last-bound indicator and
 * child background are remembered so destoryBitmap can recycle their backgrounds.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.DeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubData;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubDataArray;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 
 ********************************************
 * <功能详述>
 * <布防设置里面可扩展List的的显示>
 ********************************************
 */
public class HomeRegisterExpandListViewAdapter extends BaseExpandableListAdapter {

	private LayoutInflater mInflater = null;
	private Context context;
	/**
	 * Sub-setting arrays matched to items by group position; getChildView allows it to be shorter
	 * than items.
	 */
	private ArrayList<DeviceCheckSubDataArray> itemsSubList = new ArrayList<DeviceCheckSubDataArray>();
	/**
	 * Binding any group clears and refills subArrayList and subLeaveList, and each child adapter
	 * wraps its own copy of them, so each child list keeps what its own bind put there.
	 */
	private HomeRegisterExpandListChildItem adapterArray, adapterLeave,adapter;
	private ArrayList<DeviceCheckSubData> subArrayList = new ArrayList<DeviceCheckSubData>();
	private ArrayList<DeviceCheckSubData> subLeaveList = new ArrayList<DeviceCheckSubData>();
	/**
	 * The two notify layouts are captured only when a child view is first inflated; lLayoutBg is
	 * updated on every child bind.
	 */
	private LinearLayout LLayoutArrayNotify, LLayoutLeaveNotify,lLayoutBg;
	private ArrayList<DeviceCheckMainData> items = new ArrayList<DeviceCheckMainData>();
	private ArrayList< DeviceCheckSubData> testList = new ArrayList< DeviceCheckSubData>();
	/**
	 * Indicator of the most recently bound group view, updated on every group bind and read by
	 * destoryBitmap.
	 */
	private ImageView img_groupIndicator;
	private LinearLayout lLayoutGroupBg;

	public HomeRegisterExpandListViewAdapter(Context context,
			ArrayList<DeviceCheckSubDataArray> deviceCheckSubDataArray, ArrayList<DeviceCheckMainData> devicCheckMainData) {
		this.context = context;
		this.itemsSubList = deviceCheckSubDataArray;
		this.items = devicCheckMainData;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if(items != null && items.size() >=0 && itemsSubList != null && itemsSubList.size()>0){
			//初始化
			subArrayList.clear();
			subLeaveList.clear();
		}
	}

	/**
	 * Replaces both data sets and empties the split lists but does not notify the list, so the
	 * caller must call notifyDataSetChanged for the new data to show.
	 */
	public void setData(ArrayList<DeviceCheckSubDataArray> deviceCheckSubDataArray, ArrayList<DeviceCheckMainData> devicCheckMainData){
		this.itemsSubList = deviceCheckSubDataArray;
		this.items = devicCheckMainData;
		subArrayList.clear();
		subLeaveList.clear();
	} 
	
    /**
     * Recycles only the backgrounds of the most recently bound indicator and child background via
     * Utils.recycleBitMap; rows bound earlier are not touched.
     */
    public void destoryBitmap() {   
    	if(img_groupIndicator != null){
    		Utils.recycleBitMap(img_groupIndicator.getBackground());
    	}
    	if(lLayoutBg != null){
    		Utils.recycleBitMap(lLayoutBg.getBackground());
    	}
    }
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder childViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.copy_home_register_explist_item, null);
			childViewHolder = new ChildViewHolder();
			childViewHolder.lvArray = (ListView) convertView.findViewById(R.id.lvArray);
			childViewHolder.lvLeft = (ListView) convertView.findViewById(R.id.lvLeft);
			childViewHolder.lLayoutBg = (LinearLayout) convertView.findViewById(R.id.lLayoutBg);
			// Tracking the latest child background here is what lets destoryBitmap reach it.
			lLayoutBg =childViewHolder.lLayoutBg;
			childViewHolder.tvDefaultArrayNotify = (TextView) convertView.findViewById(R.id.tvDefaultArrayNotify);
			childViewHolder.tvDefaultLeftNotify = (TextView) convertView.findViewById(R.id.tvDefaultLeftNotify);
			LLayoutArrayNotify = (LinearLayout) convertView.findViewById(R.id.LLayoutArrayNotify);
			LLayoutLeaveNotify = (LinearLayout) convertView.findViewById(R.id.LLayoutLeaveNotify);
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
			lLayoutBg = childViewHolder.lLayoutBg;
		}
		// 获取何时布防到何时撤防数组和何时离家到何时撤防数组
		if(groupPosition < itemsSubList.size()){
			// The shared split lists are refilled for every bind, so they describe only the group
			// being bound; if groupPosition has no entry in itemsSubList they keep the previous
			// bind's contents.
			DeviceCheckSubDataArray itemsArray = itemsSubList.get(groupPosition);
			getArrayandLeaveList(itemsArray);
		}
		
		// 1 显示通知开启，否则显示通知关闭
		if((items.get(groupPosition).getbArriveActive()) == 1){
			// items must be non-null and cover groupPosition; flag value 1 selects the open text,
			// and any other value selects the closed one.
			childViewHolder.tvDefaultArrayNotify.setText(context.getResources().getString(  R.string.home_register_array_notify_open));
		}else{
			childViewHolder.tvDefaultArrayNotify.setText(context.getResources().getString(  R.string.home_register_array_notify_close));
		}

		if((items.get(groupPosition).getbLeaveActive()) == 1){
			childViewHolder.tvDefaultLeftNotify.setText(context.getResources()
					.getString(R.string.home_register_left_notify_open));
		}else{
			childViewHolder.tvDefaultLeftNotify.setText(context.getResources()
					.getString(R.string.home_register_left_notify_close));	
		}
		
		Utils.loadBitMap(lLayoutBg, R.drawable.descriptionbg);
		
		// New adapters are made on every bind, each wrapping a copy of the shared lists.
		adapterArray = new HomeRegisterExpandListChildItem(context,new ArrayList<DeviceCheckSubData>(subArrayList));	// 何时布防数组
		adapterLeave = new HomeRegisterExpandListChildItem(context,new ArrayList<DeviceCheckSubData>(subLeaveList));	// 何时离家数组

		childViewHolder.lvArray.setAdapter(adapterArray);
		childViewHolder.lvLeft.setAdapter(adapterLeave);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Exactly one child per group; that child hosts both time-window lists.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return (null == items ? 0 : items.size());
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids are positions, which hasStableIds reports as stable.
		return groupPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder groupViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.adv_home_register_expandablelist_group, null);
			groupViewHolder = new GroupViewHolder();
			groupViewHolder.Indicator = (ImageView) convertView.findViewById(R.id.img_groupIndicator);
			img_groupIndicator = groupViewHolder.Indicator;
			groupViewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			groupViewHolder.tvIeee = (TextView) convertView.findViewById(R.id.tvIeee);
			groupViewHolder.lLayoutGroupBg = (LinearLayout) convertView.findViewById(R.id.lLayoutGroupBg);
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
			img_groupIndicator = groupViewHolder.Indicator;
		}
		
		groupViewHolder.tvName.setText(items.get(groupPosition).getName());
		String devName = "";
		String devIeee = items.get(groupPosition).getIeee();
		// If AllNodeTable is null, the label is just "-" followed by the IEEE address.
		if(Application.AllNodeTable != null){
			devName = Application.AllNodeTable.get(devIeee);
		}
		groupViewHolder.tvIeee.setText( devName + "-" +  devIeee);
		
		// Backgrounds alternate by parity: group 0 gets advance_list_bg1, group 1 gets
		// advance_list_bg2, and so on.
		if (groupPosition % 2 == 0) {
			groupViewHolder.lLayoutGroupBg.setBackgroundResource(R.drawable.advance_list_bg1);
		} else {
			groupViewHolder.lLayoutGroupBg.setBackgroundResource(R.drawable.advance_list_bg2);
		}
		
		// Down arrow when collapsed, up arrow when expanded, set on every bind because group views
		// are reused.
		if (!isExpanded) {
			Utils.loadBitMap(img_groupIndicator, R.drawable.downarraw);
		}else{
			Utils.loadBitMap(img_groupIndicator, R.drawable.uparraw);
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private class ChildViewHolder {
		TextView tvDefaultArrayNotify;
		TextView tvDefaultLeftNotify;
		ListView lvArray;
		ListView lvLeft;
		LinearLayout lLayoutBg;
	}

	private class GroupViewHolder {
		ImageView Indicator;
		TextView tvName, tvIeee;
		LinearLayout lLayoutGroupBg;
	}

	// 分出何时布防和何时离家的设置，遇到空项即停止
	private void getArrayandLeaveList(DeviceCheckSubDataArray item){
		
			//初始化
			subArrayList.clear();
			subLeaveList.clear();
			
 			 // A null array item or an empty or null list leaves both split lists empty.
 			 if(item != null && item.getItems() != null && item.getItems().size() > 0){
				 ArrayList<DeviceCheckSubData> list =  item.getItems(); 
		 
				 // Type 0 entries go to the arm list, type 1 to the leave list, and other types
				 // are dropped. The first null entry ends the split, so [A(0), B(1), null, C(0)]
				 // yields arm [A] and leave [B], and C is never read.
				 for (DeviceCheckSubData data : list) {
					 if(data != null){
						 if(data.getType() == 0){
							 subArrayList.add(data);
						 }else if(data.getType() == 1){
							 subLeaveList.add(data);
						 }
					 }else{
						 return;
					 }
				 } 
			 }
	}
	
}
