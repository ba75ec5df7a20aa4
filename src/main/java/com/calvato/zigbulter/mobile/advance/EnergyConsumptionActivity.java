/*
 * Shows the household's energy summary. onCreate starts a background task that fetches energy data
 * for Application.HouseIEEE into the shared energyDataArray field. When the task finishes,
 * onPostExecute runs on the UI thread and fills four text views from the first total entry. If the
 * fetch returns null or no totals, the views are left as laid out.
 */
package com.calvato.zigbulter.mobile.advance;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.cloud.EnergyData;
import com.calvato.zigbulter.common.func.model.cloud.EnergyDataArray;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.StringUtil;

import java.util.ArrayList;

public class EnergyConsumptionActivity extends AdvBaseActivity {
	private TextView tvTotalPowerValue,tvPowerValue,tvMonthPowerValue,tvMonthCharge;
	EnergyDataArray energyDataArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.adv_energy_consumption);
		init();
		LoadData_AsyncTask getEnergyDataTask = new LoadData_AsyncTask();
		getEnergyDataTask.execute("getEnergyData");//异步获取数据
	}
	
	private void init(){	
		tvTotalPowerValue = (TextView)findViewById(R.id.tvTotalPowerValue);
		tvPowerValue= (TextView)findViewById(R.id.tvPowerValue);
		tvMonthPowerValue = (TextView)findViewById(R.id.tvMonthPowerValue);
		tvMonthCharge = (TextView)findViewById(R.id.tvMonthCharge);
	}
	
	/**
	 * 异步加载数据
	 */
	public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String>{
		private String method="";
		@Override
		protected String doInBackground(Object... params) {
			// The first parameter names the request; only "getEnergyData" fetches, and the string
			// result is always null because the data is passed through the field.
			method = (String)params[0];
			if (("getEnergyData").equals(method)) {
				energyDataArray = API.getEnergyData(Application.HouseIEEE);
			}
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(energyDataArray != null){
				ArrayList<EnergyData> elist = energyDataArray.getTotal();
				if(elist != null && elist.size() > 0){
					EnergyData enegyData = elist.get(0);
					tvTotalPowerValue.setText(StringUtil.geteDecimalsStringZero(enegyData.getPowerAll()));
					tvMonthPowerValue.setText(StringUtil.getDecimalsString(enegyData.getEnergyMonth()));
					tvMonthCharge.setText(StringUtil.getDecimalsString(enegyData.getCashMonth()));
					// tvPowerValue shows the yearly energy figure, and the total-power view uses a
					// different formatting helper from the other three values.
					tvPowerValue.setText(StringUtil.getDecimalsString(enegyData.getEnergyYear()));
				}		
			}
		}
	}
}
