/*
 * Feeds the advanced-settings list of thirteen rows, each an icon and title from parallel arrays,
 * with optional tip and value badges. TipValueTask instances run on a three-thread pool shared by
 * all adapters, fill tips and values by row position in the background, then redraw the list and
 * push the sum of all tips to the activity's centerFragment. getAlarmCount fills row 0, and
 * getZoneAndDevice fills rows 1 and 4. getView reads whatever the arrays hold at that moment, so a
 * badge stays hidden until a task stores a positive count.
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
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.mobile.AdvanceFragment;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdanceListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private AdvanceFragment fragment;
	private ExecutorService exeService;
	/**
	 * Static, so every adapter instance shares these three threads and at most three tasks run at
	 * once.
	 */
	private static final ExecutorService SHARED_EXECUTOR = Executors.newFixedThreadPool(3);
	private boolean isOver200 = false;
	/**
	 * Indexed by row position, with fourteen slots for thirteen rows; tips holds the badge counts
	 * summed into the activity's total, and values holds a second number for each row.
	 */
	private int[] tips = new int[14];
	private int[] values = new int[14];

	/**
	 * iconIds and titles must keep the same length and order; getCount uses iconIds.length, and
	 * position also indexes titles, tips and values.
	 */
	private int[] iconIds = { R.drawable.notification_alarm_icon,
			R.drawable.sensor_net_icon, 
			R.drawable.economy_energy_icon, 
			R.drawable.adv_jjzg, 
			R.drawable.adv_sbgl, 
			R.drawable.adv_hwkz, 
			R.drawable.adv_qysz, 
			R.drawable.adv_spsz,
			R.drawable.adv_mmaq,
			R.drawable.adv_ljdz, 
			R.drawable.adv_native_setting_bg, 			
			R.drawable.adv_gynbs,
			R.drawable.adv_tc, };
	private int[] titles = { R.string.notification_alarm, R.string.sensor_net,
			R.string.economy_energy, 
			R.string.jjzg,
			R.string.sbgl, 
			R.string.hwkz,
			R.string.fjqy,			
			R.string.spsz,  
			R.string.mmaq,
			R.string.ljdz,  
			R.string.native_setting_title,
			R.string.gynbs,
			R.string.tcxt,};

	public AdanceListAdapter(Context context, AdvanceFragment fragment) {
		this.fragment = fragment;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < 12; i++) {
			tips[i] = 0;
		}
		exeService = SHARED_EXECUTOR;
	}

	@Override
	public int getCount() {
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows are not backed by objects; callers work from the position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adv_listview_item, null);
		}
		ImageView ivAdvIcon = (ImageView) convertView
				.findViewById(R.id.ivAdvIcon);
		TextView tvAdvName = (TextView) convertView
				.findViewById(R.id.tvAdvName);
		TextView tvTip = (TextView) convertView.findViewById(R.id.tvTip);
		TextView tvValue = (TextView) convertView.findViewById(R.id.tvValue);

		ivAdvIcon.setImageResource(iconIds[position]);
		tvAdvName.setText(titles[position]);
		// Backgrounds alternate by parity: even rows use bg1 and odd rows bg2.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.advance_list_bg1);
		} else {
			convertView.setBackgroundResource(R.drawable.advance_list_bg2);
		}

		ImageView ivTri = (ImageView) convertView.findViewById(R.id.ivTriangle);
		ivTri.setVisibility(View.INVISIBLE);

		tvTip.setText(tips[position] + "");
		tvValue.setText(values[position] + "");

		// Rows 0, 1 and 4 show both badges, row 7 only the value, and every other row neither; the
		// checks below can still hide them.
		if (position == 0) {
			tvTip.setVisibility(View.VISIBLE);// 警告
			tvValue.setVisibility(View.VISIBLE);
		} else if (position == 1) {
			tvTip.setVisibility(View.VISIBLE);
			tvValue.setVisibility(View.VISIBLE);
		} else if (position == 4) {
			tvTip.setVisibility(View.VISIBLE);
			tvValue.setVisibility(View.VISIBLE);
		} else if (position == 3) {
			tvTip.setVisibility(View.INVISIBLE);
			tvValue.setVisibility(View.INVISIBLE);
		} else if (position == 7) {
			tvTip.setVisibility(View.INVISIBLE);
			tvValue.setVisibility(View.VISIBLE);
		} else {
			tvTip.setVisibility(View.INVISIBLE);
			tvValue.setVisibility(View.INVISIBLE);
		}
		// A zero count hides the badge with GONE after the position rules are applied, and tips
		// above 99 read "99+", so 150 shows "99+".
		if (tips[position] <= 0) {
			tvTip.setVisibility(View.GONE);
		}
		if (tips[position] > 99) {
			tvTip.setText("99+");
		}
		if (values[position] <= 0) {
			tvValue.setVisibility(View.GONE);
		}
		return convertView;
	}

	public void getAlarmCount() {
		// executeOnExecutor with the shared pool lets these tasks run in parallel rather than on
		// AsyncTask's serial default.
		new TipValueTask(0).executeOnExecutor(exeService);
	}

	public void getZoneAndDevice() {
		// Rows 1 and 4 load independently, and each task's onPostExecute recomputes the total.
		new TipValueTask(1).executeOnExecutor(exeService);
		new TipValueTask(4).executeOnExecutor(exeService);
	}

	class TipValueTask extends AsyncTask<Integer, Integer, String> {

		private int type;
		ArrayList<IpCameralInfo> camerals = null;
		ArrayList<ZoneRecArrayItem> zonerec = null;
		ArrayList<WarningMessageModel> wmds = null;

		public TipValueTask(int type) {
			this.type = type;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(String result) {
			// fragment.activity must be set by the time a task finishes, since its centerFragment
			// receives the total.
			ZigBulterForMobileActivity act = fragment.activity;
			int total = 0;

			// Sums every slot, not just this task's row; for example, tips[0]=2 and tips[1]=1 give
			// a total of 3. This also runs when doInBackground returned early, so the list is
			// redrawn with the previous counts.
			for (int i = 0; i < tips.length; i++) {
				total += tips[i];
			}
			AdanceListAdapter.this.notifyDataSetChanged();
			act.centerFragment.setTip(total);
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
			if (type == 0) {
				// For row 0, values gets the number of warnings and tips the number whose flag is
				// false; 5 warnings with 2 unflagged give value 5 and tip 2. A null list leaves
				// both unchanged.
				wmds = API.GetAllWarningMessage();
				if (wmds != null) {
					values[type] = wmds.size();
					int count = 0;
					for (WarningMessageModel m : wmds) {
						if (!m.getFlag()) {
							count++;
						}
					}
					AdanceListAdapter.this.tips[type] = count;
				} else {
					return "finish";
				}
			} else if (type == 1) {
				ZoneRecArray arr = Application.doLoadZoneList(true);
				if (arr != null) {
					zonerec = arr.getZonerecList();
					int count = 0;
					for (ZoneRecArrayItem zr : zonerec) {
						// For row 1, tips counts zones whose heartbeat count is above zero, and
						// values gets the total number of zones.
						if (zr.getCie().getElseRec().getHeartBeatCount() > 0) {
							count += 1;
						}
					}
					AdanceListAdapter.this.tips[type] = count;
					values[type] = zonerec.size();
				} else {
					return "finish";
				}
			} else if (type == 3) {
			} else if (type == 4) {
				// Row 4 sets only values, to the endpoint count; its tip keeps whatever it held
				// before.
				EndPointDataArray epArr = API.GetEndPoint(true);
				if (epArr != null) {
					ArrayList<EndPointData> list = epArr.getEndPointDatas();
					values[type] = list.size();
				}
			} else if (type == 7) {
				// The camera info is stored only in this task's field, and no row count changes;
				// type 3 does nothing either.
				IpCameralInfoArray array = API.ZbGetIPCameraInfo(-2, true);
				if (array != null) {
					camerals = array.getIpCameralInfoDatas();
				}
			}
			return "finish";
		}
	}

	public boolean isOver200() {
		return isOver200;
	}
}
