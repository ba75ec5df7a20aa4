/*
 * Turns a list of LocationActiveInfo items into rows of icon plus label, choosing both from each
 * item's device-state string. Rows are inflated once and reused through a Zujian holder stored in
 * the view's tag. AddDeviceActivity passes its own type list to the constructor.
 */
package com.calvato.zigbulter.mobile.advance.location;

import com.calvato.zigbulter.common.func.model.LocationActiveInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class BasePointAdapter extends BaseAdapter{
	private LayoutInflater layoutInflater;
	LocationActiveInfo locationdevice = null;
	/**
	 * The constructor replaces this with the caller's list reference, so add() appends to the
	 * caller's list.
	 */
	private ArrayList<LocationActiveInfo> data = new ArrayList<LocationActiveInfo>();
	private Context context;
	public BasePointAdapter(Context context,ArrayList<LocationActiveInfo> data) {
		super();
		this.context = context;
		this.data = data;
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item ID.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup go) {
		Zujian holder = null;
		// Inflates only when no recycled view is given; the holder is kept in the tag so reused
		// rows skip findViewById.
		if(convertView == null){
			holder = new Zujian();
			convertView = layoutInflater.inflate(R.layout.location_basepointlvitem, null);
			holder.image = (TextView) convertView.findViewById(R.id.basepointlvtv1);
			holder.name = (TextView) convertView.findViewById(R.id.basepointlvtv2);
			convertView.setTag(holder);
		}else{
			holder=(Zujian)convertView.getTag();
		}
		// Five state strings are recognised, including "Zigbee-basepoint", which
		// AddDeviceActivity's list does not contain; any other state leaves a recycled row showing
		// its previous icon and label.
		if(data.get(position).getDeviceState().equals("Ibeacon")){
			holder.image.setBackgroundResource(R.drawable.adv_loc_greenbacon);
			holder.name.setText("Ibeacon基站配置");
		}else if(data.get(position).getDeviceState().equals("Zigbee")){
			holder.image.setBackgroundResource(R.drawable.adv_loc_greenzibee);
			holder.name.setText("Zigbee移动设备配置");
		}else if(data.get(position).getDeviceState().equals("Zigbee-basepoint")){
			holder.image.setBackgroundResource(R.drawable.adv_loc_greenzibee);
			holder.name.setText("Zigbee基站配置");
		}else if(data.get(position).getDeviceState().equals("RFID-Activitor")){
			holder.image.setBackgroundResource(R.drawable.adv_loc_greenrfd);
			holder.name.setText("RFID基站配置");
		}else if(data.get(position).getDeviceState().equals("RFID-Tag")){
			holder.image.setBackgroundResource(R.drawable.adv_loc_greenrfdmove);
			holder.name.setText("RFID移动设备配置");
		}
		return convertView;
	}
	
	public final class Zujian{
		public TextView image;
		public TextView name;
	}
	
	/**
	 * Appends the same four types in the same order as AddDeviceActivity.add().
	 */
	public void add(){
		locationdevice = new LocationActiveInfo ();
		locationdevice.setDeviceState("RFID-Activitor");
		data.add(locationdevice);
		locationdevice = new LocationActiveInfo ();
		locationdevice.setDeviceState("RFID-Tag");
		data.add(locationdevice);
		locationdevice = new LocationActiveInfo ();
		locationdevice.setDeviceState("Zigbee");
		data.add(locationdevice);
		locationdevice = new LocationActiveInfo ();
		locationdevice.setDeviceState("Ibeacon");
		data.add(locationdevice);
	}

}
