/*
 * Feeds an expandable list of energy price settings. Each group is a GradeTime from
 * gradeTimeConfList, and its children are the GradeTime items in gradeTimePriceLists at the same
 * index. The flag string chosen at construction picks which getters fill each child's name, value
 * and price columns, so both lists and the flag must agree for the rows to show text. Group rows
 * show their position and energy name, with an arrow that reflects whether the group is expanded.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.model.GradeTime;

import java.util.ArrayList;

public class GetPriceExpandablelistAdapter extends BaseExpandableListAdapter {

    private LayoutInflater mInflater = null;
    public ArrayList<GradeTime> gradeTimeConfList = new ArrayList<GradeTime>();
    public ArrayList<ArrayList<GradeTime>> gradeTimePriceLists = new ArrayList<ArrayList<GradeTime>>();
    
    String flag;
    
    /**
     * Both lists are kept by reference, so changes the caller makes later appear once the list is
     * refreshed.
     */
    public GetPriceExpandablelistAdapter(Context context, ArrayList<GradeTime> gradeTimeConfList, ArrayList<ArrayList<GradeTime>>gradeTimePriceLists,String flag) {
       this.flag=flag;
    	mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.gradeTimeConfList = gradeTimeConfList;  
        this.gradeTimePriceLists=gradeTimePriceLists; 
       
    }

    public Object getChild(int groupPosition, int childPosition) {      
    	return gradeTimePriceLists.get(groupPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    		    System.out.println("flag:"+flag);   
    			String name = "";
    		    String value = "";
    		    String price="";
    			// A view is inflated only when no recycled row is given; all three texts are set
    			// below, so a recycled row always shows the current child.
    			if (convertView == null) {            
                            convertView = mInflater.inflate(R.layout.adv_get_price_expandablelist_child, null);
                
    			}   	
    	        final GradeTime gradeTime = gradeTimePriceLists.get(groupPosition).get(childPosition);   

    	        TextView tvChildName = (TextView) convertView.findViewById(R.id.tvChildName);
    	        TextView tvChildValue = (TextView) convertView.findViewById(R.id.tvChildValue);
    	        TextView tvChildPrice=(TextView)convertView.findViewById(R.id.tvChildPrice);
    	        
    	        // The flag values "gradePrice", "timePrice" and "gradeTimePrice" select the grade,
    	        // time or combined getters; any other flag leaves all three columns empty.
    	        if("gradePrice".equals(flag)){
    	        	name=gradeTime.getGradeName();
    	        	value=gradeTime.getGradeScope();
    	        	price=gradeTime.getGradePrice();
    	        }else if("timePrice".equals(flag)){
    	        	name=gradeTime.getTimeName();
    	        	value=gradeTime.getTimeScope();
    	        	price=gradeTime.getTimePrice();
    	        }else if("gradeTimePrice".equals(flag)){
    	        	name=gradeTime.getGradeTimeNum();
    	        	value=gradeTime.getGradeTimeName();
    	        	price=gradeTime.getGradeTimePrice();
    	        }    	        
    	        tvChildName.setText(name);
    	        tvChildValue.setText(value);
    	        tvChildPrice.setText(price);
    	        
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the outer child list is empty; otherwise it needs an inner list at every
        // group index, e.g. three groups with only two inner lists fail with an index error on
        // group 2.
        return gradeTimePriceLists.size()>0? gradeTimePriceLists.get(groupPosition).size():0;
    }

    public Object getGroup(int groupPosition) {
         return gradeTimeConfList.get(groupPosition);    
    }

    public int getGroupCount() {
    	   final int groupCount=gradeTimeConfList.size();  
    	   System.out.println("groupCount:"+groupCount);
    	   return gradeTimeConfList.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    	if (convertView == null) {            
            convertView = mInflater.inflate(R.layout.adv_get_price_expandablelist_group,null);
                
		}
        
        final GradeTime gradeTime = gradeTimeConfList.get(groupPosition);
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        TextView tvValue = (TextView) convertView.findViewById(R.id.tvValue);  
        
        
       
        ImageView img_groupIndicator=(ImageView)convertView.findViewById(R.id.img_groupIndicator);
        
        // Up arrow while expanded, down arrow while collapsed; the image is set on every call
        // because the view may be recycled from a group in the other state.
        img_groupIndicator.setImageResource(R.drawable.uparraw) ;
        if( !isExpanded){
        	img_groupIndicator.setImageResource(R.drawable.downarraw) ;
        }
     
	       // The group label is the zero-based position, so the first group shows "0".
	       tvName.setText(groupPosition+"");
	       tvValue.setText(gradeTime.getEnergyName());
        return convertView;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
