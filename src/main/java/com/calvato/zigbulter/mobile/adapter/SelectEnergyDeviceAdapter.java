/*
 * Backs a list of endpoints where each row shows a device name and a tappable check image, with a
 * selected flag per row kept in a boolean array parallel to the endpoint list. getView binds the
 * name and check state, then installs a click listener that flips the flag for the row index
 * stored in the image's tag and redraws the list. getSelectEps reads the flags back and returns
 * the checked endpoints in list order.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class SelectEnergyDeviceAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<EndPointData> epArr;
	/**
	 * Sized once from the list in the constructor and all false at start; its indexes match epArr
	 * only while the list keeps that size.
	 */
	private boolean[] isSelectArr;

	public SelectEnergyDeviceAdapter(Context context,
			ArrayList<EndPointData> epArr) {
		super();
		this.context = context;
		this.epArr = epArr;
		isSelectArr = new boolean[epArr.size()];
	}

	@Override
	public int getCount() {
		return epArr.size();
	}

	@Override
	public Object getItem(int position) {
		return epArr.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final int pst = position;
		SelectHolder holder;
		EndPointData endpoint = (EndPointData) getItem(pst);
		if (convertView == null) {
			holder = new SelectHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.select_all_energy_device_listview_item, null);
			holder.tvEndpointName = (TextView) convertView
					.findViewById(R.id.tvEndpointName);
			holder.tvEndpointName.setSelected(true);
			holder.cbCheckbox = (ImageView) convertView
					.findViewById(R.id.cbCheckbox);
			holder.endpoint = endpoint;
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its holder but is pointed at this position's endpoint, so the
			// name always follows the current position.
			holder = (SelectHolder) convertView.getTag();
			holder.tvEndpointName = (TextView) convertView
					.findViewById(R.id.tvEndpointName);
			holder.cbCheckbox = (ImageView) convertView
					.findViewById(R.id.cbCheckbox);
			holder.endpoint = endpoint;
		}
		holder.tvEndpointName.setText(getName(holder.endpoint));
		// The tag carries this row's index so the click handler finds the right flag even after
		// the view is recycled.
		holder.cbCheckbox.setTag(position);
		holder.cbCheckbox.setBackgroundResource(isSelectArr[position]
				? R.drawable.ias_cie_setting_check
				: R.drawable.ias_cie_setting_not_check);
		holder.cbCheckbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageView imageview = (ImageView) v;
				int pos = Integer.parseInt(v.getTag().toString());
				if (isSelectArr[pos]) {
					isSelectArr[pos] = false;
					imageview
							.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
				} else {
					isSelectArr[pst] = true;
					imageview
							.setBackgroundResource(R.drawable.ias_cie_setting_check);
				}
				// Redrawing rebinds every visible row, so the check images follow isSelectArr.
				SelectEnergyDeviceAdapter.this.notifyDataSetChanged();
			}
		});
		return convertView;
	}

	// Calls getName() on the device parameter model via reflection
	public String getName(EndPointData ep) {
		AbstractModel devParam = ep.getDevparam();
		// Stays empty when the model has no public no-argument getName, when that method throws,
		// or when getDevparam returns null, since each of those exceptions is caught below.
		String name = "";
		String getNameStr = "getName";
		try {
			Method me = devParam.getClass().getMethod(getNameStr, null);
			name = (String) me.invoke(devParam.getClass().cast(devParam), null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return name;
	}

	public ArrayList<EndPointData> getSelectEps() {
		ArrayList<EndPointData> eps = new ArrayList<EndPointData>();
		// Example: flags [true, false, true] over endpoints A, B, C return [A, C].
		for (int i = 0; i < isSelectArr.length; i++) {
			if (isSelectArr[i]) {
				eps.add(epArr.get(i));
			}
		}
		return eps;
	}

}
