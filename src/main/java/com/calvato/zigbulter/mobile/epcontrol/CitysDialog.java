/*
 * Lists the given cities, closes as soon as one is tapped and remembers its position; the
 * constructor calls show itself, so callers only read getSelectCityinfo afterwards.
 */
package com.calvato.zigbulter.mobile.epcontrol;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvato.zigbulter.common.func.model.cloud.CityInfoItem;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.CityListAdapter;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;

import java.util.ArrayList;

public class CitysDialog extends CustomDiaglog {
	
	private ListView lvAllEnergyDevice = null;
	/**
	 * -1 means no city was tapped, for instance when the dialog was cancelled.
	 */
	private int selectCityIndex = -1;
	private ArrayList<CityInfoItem> citys = null;

	public CitysDialog(Context context, ArrayList<CityInfoItem> citys) {
		super(context, R.style.Theme_dialog, (int)(Application.width*0.85), (int)(Application.width*0.85*0.95), R.layout.select_all_energy_device_dialog);
		
		// Hides the base layout's info line, leaving the title and the list.
		tvInfo.setVisibility(View.GONE);
		
		this.citys = citys;
		setTitle(R.string.select_city);
		lvAllEnergyDevice = (ListView) findViewById(R.id.lvAllEnergyDevice);
		
		CityListAdapter adapter = new CityListAdapter(context, citys);
		lvAllEnergyDevice.setAdapter(adapter);
		lvAllEnergyDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the same citys list the adapter was built from.
				selectCityIndex = position;
				CitysDialog.this.dismiss();
				
			}
		});
		
		show();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {}
	
	/**
	 * Returns null until a row is tapped, otherwise the city at that row of the list passed in.
	 */
	public CityInfoItem getSelectCityinfo() {
		return selectCityIndex==-1 ? null:citys.get(selectCityIndex);
	}
}
