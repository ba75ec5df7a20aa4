/*
 * Shows saved modes in a horizontal list that ends with an "add new" tile, marked by type -1. The
 * constructor and setData both remove any type -1 entries from the given list in place and then
 * append one fresh placeholder, so the caller's own list is changed and holds exactly one
 * placeholder, at the end. Each real mode is drawn from its first condition: ModeEditUtils
 * supplies the icon, and an enable badge appears for conditions that are neither mode nor bind
 * conditions.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.modelib.model.ui.BindCondition;
import com.calvato.modelib.model.ui.Condition;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.ModeCondition;
import com.calvato.modelib.model.ui.ModeObject;
import com.calvato.modelib.model.ui.SchemeCondition;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

import java.util.ArrayList;

public class HorizontalModeListAdapter extends BaseAdapter{
	private ArrayList<ModeObject> modelist = new ArrayList<ModeObject>();
    private Context context;
    public HorizontalModeListAdapter(Context context,ArrayList<ModeObject> modelist) {
    	this.context=context;
    	this.modelist=modelist;
    	if(modelist.size()>0)
    	{
    		// Stepping i back after a removal keeps the element that shifted into slot i from
    		// being skipped.
    		for(int i=0;i<modelist.size();i++)
    		{
    			if(modelist.get(i).getType()==-1)
    			{
    				modelist.remove(i);
    				i--;
    			}
    		}
    	}
    	modelist.add(NewModeObject());
	}
    
    public void setData(ArrayList<ModeObject> list) {
    	modelist=list;
    	// Works on the passed list in place, just like the constructor.
    	notifyDataSetChanged();
    	if(modelist.size()>0)
    	{
    		for(int i=0;i<modelist.size();i++)
    		{
    			if(modelist.get(i).getType()==-1)
    			{
    				modelist.remove(i);
    				i--;
    			}
    		}
    	}
    	modelist.add(NewModeObject());
	}
    
    /**
     * Type -1 with empty action and condition lists is what getView treats as the add-new tile.
     */
    public ModeObject NewModeObject() {
		ModeObject mode = new ModeObject();
		mode.setAction(new ArrayList<>() );
		mode.setCondition(new ArrayList<>() );
		mode.setType(-1);
		return mode; 
 	}
     
	@Override
	public int getCount() {
		return modelist.size()>0?modelist.size():0;
	}
	@Override
	public Object getItem(int position) {
		return modelist.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		ActionHolder holder;
		if (convertview == null) {
			holder = new ActionHolder();
			convertview = LayoutInflater.from(context).inflate(R.layout.horizonal_mode_item_view, null);
		
			holder.ivIcon=(ImageView)convertview.findViewById(R.id.ivIcon);
			holder.ivEnable=(ImageView)convertview.findViewById(R.id.ivEnable);
			// The layout's own badge background is saved once per inflated view so a recycled row
			// can get it back after being set to the disabled image.
			holder.enableBg=holder.ivEnable.getBackground();
			holder.tvName=(TextView)convertview.findViewById(R.id.tvName);
			convertview.setTag(holder);
		} else {
			holder = (ActionHolder) convertview.getTag();
		}
		try {
		// The name is set first and then overwritten for the placeholder tile.
		holder.tvName.setText(modelist.get(position).getName());
		if(modelist.get(position).getType()==-1)
		{
			holder.ivIcon.setBackgroundResource(R.drawable.mode_editor_add_new);
			holder.tvName.setText(R.string.mode_editor_add_new);
		}else {
			// Throws if a mode has no conditions; the catch below then clears the icon and hides
			// the badge.
			Condition condition = modelist.get(position).getCondition().get(0);
			if(condition instanceof ModeCondition||condition instanceof BindCondition){
				holder.ivEnable.setVisibility(View.GONE);
			}else {
				holder.ivEnable.setVisibility(View.VISIBLE);
				// Conditions other than scheme or HVAC keep false and show the disabled badge.
				boolean isEnable = false;
				if(condition instanceof SchemeCondition) {
					SchemeCondition scheme = (SchemeCondition)condition;
					// Only a bActive of "1" counts as enabled; any other value shows the disabled
					// image.
					if (scheme.getMain().getbActive().equals("1")) {
						isEnable = true;
					}else {
						isEnable = false;
					}
				}else if(condition instanceof HVACCondition){
					HVACCondition tem = (HVACCondition)condition;
					if (tem.getMainClause().getbActive().equals("1")) {
						isEnable = true;
					}else {
						isEnable = false;
					}
					
				}
				if(!isEnable){
					holder.ivEnable.setBackgroundResource(R.drawable.mode_editor_disenable);
				}else {
					holder.ivEnable.setBackgroundDrawable(holder.enableBg);
				}
			}
			int imgid = ModeEditUtils.getImageByCondition(condition);
			holder.ivIcon.setBackgroundResource(imgid);
		}
		} catch (Exception e) {
			holder.ivIcon.setBackgroundResource(0);
			holder.ivEnable.setVisibility(View.GONE);
		}
		return convertview;
	}  
	
	class ActionHolder{
		ImageView ivIcon;
		ImageView ivEnable;
		Drawable enableBg;
		TextView tvName;
	} 
}
