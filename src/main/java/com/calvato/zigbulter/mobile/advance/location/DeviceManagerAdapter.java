/*
 * Feeds location records into a list view as two kinds of rows: records whose type is -1 become
 * section titles, and all others become device rows. getItemViewType picks the kind of row.
 * getView inflates that kind's layout only when no recycled view is offered, caches its TextViews
 * in a holder kept in the view's tag, then binds the record. Device rows take their icon from the
 * record's type code and show its name and active id.
 */
package com.calvato.zigbulter.mobile.advance.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.LocationActiveInfo;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class DeviceManagerAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private Context context;
	private ArrayList<LocationActiveInfo> data = new ArrayList<LocationActiveInfo>();
	/**
	 * These two values are the view-type indices handed to the list view, so they must stay within
	 * 0 to getViewTypeCount() - 1.
	 */
	final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    private int type;

	public DeviceManagerAdapter(Context context,ArrayList<LocationActiveInfo> data) {
		this.context = context;
		this.data = data;
		this.layoutInflater = LayoutInflater.from(context);
	}
 
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int i) {
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return i;
	}
	@Override
    public int getItemViewType(int position) {
        // A record of type -1 gets TYPE_1, a title row; any other type, such as 10007, gets
        // TYPE_2.
        return data.get(position).getType()==-1?TYPE_1:TYPE_2;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of values getItemViewType can return, so the list view only
        // recycles a view into a row of the same type and the tag casts below match.
        return 2;
    }

	@SuppressLint("InflateParams")
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		int type = getItemViewType(i);
		// 总体原则，如果view = null，那么需要创建view，如果不为null，那么可以复用此view，不需要重新创建
		if (view == null) {
			switch (type) {
			case TYPE_1:
				ZujianTitle title = new ZujianTitle();
				title = new ZujianTitle();
				// Inflating without a parent is what the InflateParams suppression covers.
				view = layoutInflater.inflate(R.layout.location_ibeacontitle, null);
				title.name = (TextView) view.findViewById(R.id.locdevicemanagertitle);
				view.setTag(title);
				break;
			case TYPE_2:
				Zujian zujian = new Zujian();
				view = layoutInflater.inflate(R.layout.location_ibeacon, null);
				zujian.image1 = (TextView) view.findViewById(R.id.ibeacontextView1); 
				zujian.name = (TextView) view.findViewById(R.id.ibeacontextView2);
				zujian.mac = (TextView) view.findViewById(R.id.ibeacontextView3);
				zujian.image2 = (TextView) view.findViewById(R.id.ibeacontextView4);
				view.setTag(zujian);
				break;
			}
		} else {
			switch (type) {
			case TYPE_1:
				ZujianTitle title = (ZujianTitle) view.getTag();
				break;
			case TYPE_2:
				Zujian zujian = (Zujian) view.getTag();
				break;
			}
		}
		switch (type) {
		case TYPE_1:
			if (data != null) {
				ZujianTitle title = (ZujianTitle) view.getTag();
				title.name = (TextView) view.findViewById(R.id.locdevicemanagertitle);
				title.name.setText(data.get(i).getName());
			}
			break;
		case TYPE_2:
			if (data != null) {
				Zujian zujian = (Zujian) view.getTag();
				// Four type codes choose the icon drawable; any other code sets nothing, so a
				// recycled row keeps whatever it showed before.
				if(data.get(i).getType()==10007){
					zujian.image1.setBackgroundResource(R.drawable.adv_loc_ibeacon);
					zujian.name.setText(data.get(i).getName());
					zujian.mac.setText(data.get(i).getActiveid());
					
				}else if(data.get(i).getType()==10005){
					zujian.image1.setBackgroundResource(R.drawable.adv_loc_activitor);
					zujian.name.setText(data.get(i).getName());
					zujian.mac.setText(data.get(i).getActiveid());
					
				}else if(data.get(i).getType()==10004){
					zujian.image1.setBackgroundResource(R.drawable.adv_loc_activitormove);
					zujian.name.setText(data.get(i).getName());
					zujian.mac.setText(data.get(i).getActiveid());
					
				}else if(data.get(i).getType()==9999){
					zujian.image1.setBackgroundResource(R.drawable.adv_loc_tag);
					zujian.name.setText(data.get(i).getName());
					zujian.mac.setText(data.get(i).getActiveid());
					
				}
			}
			break;
		}
		return view;
	}
	
	public final class ZujianTitle {
		public TextView name;
	}

	public final class Zujian {
		public TextView image1;
		public TextView image2;
		public TextView name;
		public TextView mac;
	}

	/**
	 * Returns the adapter's own list, not a copy.
	 */
	public ArrayList<LocationActiveInfo> getdata(){
		return data;
	}
	
	public void setdata(ArrayList<LocationActiveInfo> ar){
		// A null argument is ignored and the current list is kept.
		if(ar!=null){
			data = ar;
		}
	}
}
