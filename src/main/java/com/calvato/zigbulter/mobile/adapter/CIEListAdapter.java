/*
 * Lists endpoints from the application-wide endpoint table whose network address string is "0000"
 * or whose device ID is the IAS CIE type, and remembers the row the user tapped. Each row shows
 * the name, a shortened IEEE address and the endpoint. getView attaches a click listener that
 * stores the tapped row's position. getSelectEndPoint later turns that position back into an
 * endpoint, or into null when no valid row has been tapped.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

public class CIEListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	
	private ArrayList<EndPointData> list = new ArrayList<EndPointData>();
	
	/**
	 * Index into list of the last tapped row. -1 means nothing has been tapped yet.
	 */
	private int select = -1;
	public CIEListAdapter(Context context) {
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The list is built only once, here. Endpoints added to the table afterwards appear only
		// in a new adapter, and a null table leaves the list empty.
		if (Application.AllEPTable != null) {
			Collection<EndPointData> eds = Application.AllEPTable.values();
			for (EndPointData ed : eds) {
				if (Utils.getNwkAddress(ed).equals("0000") || ed.getDeviceID() == DeviceType.IASCIE.getValue()) {
					list.add(ed);
				}
			}
		}
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EndPointData ed = (EndPointData) this.getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.simple_item, null);
		}
		
		TextView tv = (TextView) convertView.findViewById(R.id.text);

		String name = Utils.getName(ed);
		String ieee = Utils.getIEEE(ed);
		// Keeps the characters from index 12 onward, so a 16-character address shows only its last
		// 4. Addresses of 12 characters or fewer are shown whole.
		if (ieee.length() > 12) {
			ieee = ieee.substring(12);
		}
		String ep = Utils.getEP(ed);
		tv.setText(name + "(" + ieee + "-" +ep+")");
		
		// The position is stored as the tag so the listener reads the row that the view is
		// currently bound to, even after the view is recycled for another row.
		convertView.setTag(position);
		convertView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				select = Integer.parseInt(v.getTag().toString());
			}
		});
		return convertView;
	}

	public EndPointData getSelectEndPoint() {
		if (select >= 0 && select < list.size()) {
			return list.get(select);
		} else {
			return null;
		}
	}
}
