/*
 * Feeds a fixed four-row settings menu whose icons and titles come from parallel resource arrays,
 * with alternating row backgrounds. Only the first row can show its tip and value counters, and
 * its value is filled by a background task that counts endpoints from API.GetEndPoint. The task
 * runs on a three-thread pool and shuts that pool down when done, so getDevices rebuilds the pool
 * before any later run.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingAdapter extends BaseAdapter{
	private Context context = null;
	/**
	 * itemCount is a compile-time constant, so it can size these arrays even though it is declared
	 * below them.
	 */
	private int[] tips = new int[itemCount];
	private int[] values = new int[itemCount];
	private static final int itemCount = 4;
	private int[] iconIds = new int[] { R.drawable.adv_sbgl,
			R.drawable.adv_loc_seticon, R.drawable.adv_gynbs, R.drawable.adv_tc };
	private int[] titles = new int[] { R.string.sbgl, R.string.dwzz,
			R.string.gynbs, R.string.tcxt };
	private ExecutorService exeService;

	public SettingAdapter(Context context) {
		this.context =context;
		exeService = Executors.newFixedThreadPool(3);
		getDevices();
	}

	public void getDevices(){
		// Needed because each finished task shuts the pool down, and a shut-down executor rejects
		// new work.
		if (exeService == null || exeService.isShutdown()) {
			exeService = Executors.newFixedThreadPool(3);
		}
		// Type 0 selects the endpoint count, which lands in values[0].
		new TipValueTask(0).executeOnExecutor(exeService, new Integer []{});
	}
	
	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no item object; the menu is driven by position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adv_listview_item, null);
		ImageView ivAdvIcon = (ImageView) convertView
				.findViewById(R.id.ivAdvIcon);
		TextView tvAdvName = (TextView) convertView
				.findViewById(R.id.tvAdvName);

		TextView tvTip = (TextView) convertView.findViewById(R.id.tvTip);
		TextView tvValue = (TextView) convertView.findViewById(R.id.tvValue);
		ivAdvIcon.setImageResource(iconIds[position]);
		tvAdvName.setText(titles[position]);
		// Even rows use one background and odd rows the other.
		if( position % 2 == 0 ){
			convertView.setBackgroundResource(R.drawable.advance_list_bg1);
		}else{
			convertView.setBackgroundResource(R.drawable.advance_list_bg2);
		}
		
		ImageView ivTri = (ImageView) convertView.findViewById(R.id.ivTriangle);
		ivTri.setVisibility(View.INVISIBLE);

		// Every row but the first hides both counters.
		if(position == 0 ){
			tvTip.setVisibility(View.VISIBLE);
			tvValue.setVisibility(View.VISIBLE);
		}else{
			tvTip.setVisibility(View.INVISIBLE);
			tvValue.setVisibility(View.INVISIBLE);
		}
		
		// A tip or value of zero or less removes its view from the layout with GONE.
		if (tips[position] <= 0)
			tvTip.setVisibility(View.GONE);

		if (tips[position] > 99)
			tvTip.setText("99+");

		if (values[position] <= 0) {
			tvValue.setVisibility(View.GONE);
		}
		tvTip.setText(tips[position] + "");
		tvValue.setText(values[position] + "");
		return convertView;
	}
	
	
	class TipValueTask extends AsyncTask<Integer, Integer, String> {
		ArrayList<IpCameralInfo> camerals = null;
		ArrayList<ZoneRecArrayItem> zonerec = null;
		ArrayList<WarningMessageModel> wmds = null;
		private int type;

		public TipValueTask(int type) {
			this.type = type;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(String result) {
			// onPostExecute runs on the UI thread, so the list can be redrawn here with the new
			// count.
			SettingAdapter.this.notifyDataSetChanged();;
			exeService.shutdown();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected String doInBackground(Integer... params) {

			// Count endpoints, leaving out those with device ID 0x00010000
			if (type == 0) {
				EndPointDataArray epArr = API.GetEndPoint(true);
				if (epArr != null) {
					ArrayList<EndPointData> list = epArr.getEndPointDatas();
					// Example: five endpoints, one of them with device ID 0x00010000, leave
					// values[0] at 4.
					values[type] = list.size();
					for (EndPointData endpoint : list) {
						if (endpoint.getDeviceID() == 0x00010000) {
							values[type] = values[type] - 1;
						}
					}

					return "finish";
				}
			}
			// A null endpoint array leaves values[0] as it was; the result string is the same
			// either way.
			return "finish";
		}

	}
}
