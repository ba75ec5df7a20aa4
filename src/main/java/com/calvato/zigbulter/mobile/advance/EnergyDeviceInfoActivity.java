/*
 * Shows a home's energy devices in an expandable list with five category groups, and two
 * percentage rankings for a chosen region. onCreate builds the empty groups, collects electrical
 * endpoints from the shared endpoint table and posts them to EpHandler. EpHandler installs the
 * adapter and queues five category lookups on a single-thread executor; ListHandler keeps only the
 * electrical endpoints from each result and puts them in the matching group. Tapping either region
 * label fetches a city list and opens a picker, and the chosen region's order is then fetched and
 * its name and code stored through SPUtils for the next launch. The background threads here only
 * call the API and post Messages, whose what code picks the branch that runs on the main thread.
 */
package com.calvato.zigbulter.mobile.advance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.City;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Order;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItem;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItemArray;
import com.calvato.zigbulter.common.func.model.cloud.CloudDevice;
import com.calvato.zigbulter.common.func.model.cloud.CloudDeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.EnergyDeviceInfoAdapter;
import com.calvato.zigbulter.mobile.model.Title;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("DefaultLocale")
public class EnergyDeviceInfoActivity extends AdvBaseActivity implements
		View.OnClickListener {

	/**
	 * Runs the category lookups one at a time, in the order they were queued; it is shut down in
	 * onDestroy.
	 */
	private ExecutorService execService = null;

	/**
	 * Insertion order keeps the groups in type order 0 to 4. ListHandler replaces the values under
	 * the same c0..c4 keys, which leaves that order unchanged.
	 */
	private LinkedHashMap<CloudDeviceType, ArrayList<CloudDevice>> data = null;

	/**
	 * Group keys; the index matches the type string passed to CloudDeviceType and the msg.what
	 * that ListHandler switches on.
	 */
	private CloudDeviceType c0 = null;
	private CloudDeviceType c1 = null;
	private CloudDeviceType c2 = null;
	private CloudDeviceType c3 = null;
	private CloudDeviceType c4 = null;

	private LinearLayout lLayoutProgressBar = null;
	private ExpandableListView elvEnergyDevice = null;
	private EnergyDeviceInfoAdapter adapter = null;

	private TextView tvSavingEnergyOrder = null;
	private TextView tvCheapOrder = null;
	private TextView tvCheapOrderPercent = null;
	private TextView tvSavingOrderPercent = null;

	/**
	 * For example, language "en" and country "US" give "en-US", which onClick lowercases to
	 * "en-us" before the city lookup.
	 */
	private String sim_language_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ernergy_device_info);
		execService = Executors.newSingleThreadExecutor();
		initUI();
		initData();

		Locale locale = this.getResources().getConfiguration().locale;
		sim_language_code = locale.getLanguage() + "-" + locale.getCountry();

		// The list may be empty if the endpoint table is still loading, but it is never null, so
		// EpHandler always installs the adapter. Posting the list defers that setup until after
		// onCreate returns.
		ArrayList<EndPointData> arr = getEnergyEndpoint();
		Message msg = epHandler.obtainMessage();
		msg.obj = arr;
		msg.what = 5;
		epHandler.sendMessage(msg);

		// Values stored by EpHandler after an earlier region pick; the "" default means nothing
		// has been stored yet.
		final String regionName = SPUtils
				.getApplicationStringValue(
						this,
						"com.calvato.zigbulter.mobile.advance.EnergyDeviceInfoActivity_region_name",
						"");
		final String regionCode = SPUtils
				.getApplicationStringValue(
						this,
						"com.calvato.zigbulter.mobile.advance.EnergyDeviceInfoActivity_region_code",
						"");

		// Both values are needed to fetch the order automatically; otherwise the percentages wait
		// for the user to pick a region.
		if (!regionName.equals("") && !regionCode.equals("")) {

			tvSavingEnergyOrder.setText(regionName);
			tvCheapOrder.setText(regionName);

			new Thread() {
				public void run() {
					// Runs off the main thread; a null order posts nothing, so the percentage
					// views keep their layout text.
					Order order = API.GetOrder(Application.HouseIEEE,
							regionCode, regionName);
					if (order != null) {
						Message msg = epHandler.obtainMessage();
						msg.obj = order;
						msg.what = 1;
						epHandler.sendMessage(msg);
					}
				};
			}.start();
		}

	}

	public void initUI() {
		lLayoutProgressBar = (LinearLayout) findViewById(R.id.lLayoutProgressBar);
		tvSavingEnergyOrder = (TextView) findViewById(R.id.tvSavingEnergyOrder);
		tvSavingEnergyOrder.setOnClickListener(this);

		tvCheapOrder = (TextView) findViewById(R.id.tvCheapOrder);
		tvCheapOrder.setOnClickListener(this);

		tvCheapOrderPercent = (TextView) findViewById(R.id.tvCheapOrderPercent);
		tvSavingOrderPercent = (TextView) findViewById(R.id.tvSavingOrderPercent);

		elvEnergyDevice = (ExpandableListView) findViewById(R.id.elvEnergyDevice);
	}

	public void initData() {

		// The first load is called on the UI thread with true. If the shared table is still null,
		// a load with false runs on a background thread, so getEnergyEndpoint called right after
		// can still see null.
		Application.doLoadAllEp(true);
		if (Application.AllEPTable == null) {
			new Thread() {
				public void run() {
					Application.doLoadAllEp(false);
				};
			}.start();
		}

		// All five groups start empty so the adapter shows every header before any lookup returns.
		data = new LinkedHashMap<CloudDeviceType, ArrayList<CloudDevice>>();

		String alert = "" + this.getResources().getText(R.string.device_type_0);
		c0 = new CloudDeviceType(Application.HouseIEEE, "0", alert);
		ArrayList<CloudDevice> l0 = new ArrayList<CloudDevice>();
		data.put(c0, l0);

		alert = "" + this.getResources().getText(R.string.device_type_1);
		c1 = new CloudDeviceType(Application.HouseIEEE, "1", alert);
		ArrayList<CloudDevice> l1 = new ArrayList<CloudDevice>();
		data.put(c1, l1);

		alert = "" + this.getResources().getText(R.string.device_type_2);
		c2 = new CloudDeviceType(Application.HouseIEEE, "2", alert);
		ArrayList<CloudDevice> l2 = new ArrayList<CloudDevice>();
		data.put(c2, l2);

		alert = "" + this.getResources().getText(R.string.device_type_3);
		c3 = new CloudDeviceType(Application.HouseIEEE, "3", alert);
		ArrayList<CloudDevice> l3 = new ArrayList<CloudDevice>();
		data.put(c3, l3);

		alert = "" + this.getResources().getText(R.string.device_type_4);
		c4 = new CloudDeviceType(Application.HouseIEEE, "4", alert);
		ArrayList<CloudDevice> l4 = new ArrayList<CloudDevice>();
		data.put(c4, l4);

	}

	/**
	 * The Thread is only used as a Runnable by the executor. msg.what carries the type so
	 * ListHandler knows which group to fill, and a null result is ignored there.
	 */
	public void getDeviceTypesEps(final int type) {
		Thread th = new Thread() {
			public void run() {
				ArrayList<CloudDevice> arr = API.find(Application.HouseIEEE,
						"" + type);
				Message msg = listHandler.obtainMessage();
				msg.obj = arr;
				msg.what = type;
				listHandler.sendMessage(msg);
			};
		};
		execService.execute(th);
	}

	public ArrayList<EndPointData> getEnergyEndpoint() {
		ArrayList<EndPointData> epArr = new ArrayList<EndPointData>();

		// the endpoint table may still be loading in the background
		if (Application.AllEPTable == null) {
			return epArr;
		}

		synchronized (Application.AllEPTable) {
			if (Application.AllEPTable != null) {
				if (Application.AllEPTable.values() != null) {
					ArrayList<EndPointData> allep = new ArrayList<EndPointData>();
					// Copies the values before iterating over them.
					allep.addAll(Application.AllEPTable.values());
					for (EndPointData ep : allep) {
						// An endpoint qualifies either by its model id alone or by its model id
						// together with its endpoint number; isElecEndpint applies the same test.
						String modelid = Utils.getModelId(ep);
						if (DeviceUtils.isThisType(modelid,
								DeviceUtils.ElectricalViewByModelId)) {
							epArr.add(ep);
						} else if (DeviceUtils.isThisTypeOfElectricalView(
								modelid,
								DeviceUtils.ElectricalViewByModelIdAndEp,
								Utils.getEP(ep))) {
							epArr.add(ep);
						}
					}
					return epArr;
				}
			}
		}
		return epArr;
	}

	// 判断端点是不是电能设备端点
	public boolean isElecEndpint(EndPointData ep) {
		return (DeviceUtils.isThisType(Utils.getModelId(ep),
				DeviceUtils.ElectricalViewByModelId) || DeviceUtils
				.isThisTypeOfElectricalView(Utils.getModelId(ep),
						DeviceUtils.ElectricalViewByModelIdAndEp,
						Utils.getEP(ep)));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, and data is used there without a null check.
		switch (resultCode) {
		case RESULT_OK:
			Bundle bundle = data.getExtras();
			final String deviceName = bundle.getString("deviceName");

			if (!StringUtil.isStringEmpty(deviceName)) {
				// cityTable is filled by EpHandler case 6 and keyed by region name; the picker
				// returns the chosen name as deviceName. Keeping the item in the field lets
				// EpHandler case 1 store its region.
				cityinfo = cityTable.get(deviceName);
				if (cityinfo != null) {
					tvSavingEnergyOrder.setText(deviceName);
					tvCheapOrder.setText(deviceName);

					new Thread() {
						public void run() {
							Order order = API.GetOrder(Application.HouseIEEE,
									cityinfo.getRegionCode(),
									cityinfo.getRegionName());
							if (order != null) {
								Message msg = epHandler.obtainMessage();
								msg.obj = order;
								msg.what = 1;
								epHandler.sendMessage(msg);
							}
						};
					}.start();
				}
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		Utils.UnbindDrawables(findViewById(android.R.id.content));
		// Queued lookups may still finish after this; their results reach ListHandler, which drops
		// them once the activity has been collected.
		execService.shutdown();
		super.onDestroy();
	}

	/**
	 * Handles order results (1), electrical endpoints (5) and the city list (6). The weak
	 * reference keeps queued messages from holding the activity alive.
	 */
	private static final class EpHandler extends Handler {

		private final WeakReference<EnergyDeviceInfoActivity> mActivity;

		public EpHandler(EnergyDeviceInfoActivity activity) {
			mActivity = new WeakReference<EnergyDeviceInfoActivity>(activity);
		}

		@SuppressLint("DefaultLocale")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity != null) {
				EnergyDeviceInfoActivity activity = mActivity.get();
				if (activity != null) {
					switch (msg.what) {
					case 1:
						Order order = (Order) msg.obj;
						if (order != null) {
							// Worked example: an energy level of 0.734 gives 73.4, formatted with
							// no decimals as "73" and shown as "73%".
							float orderNumber = order.getEnergyLevel();
							String str = String.format("%.0f",
									orderNumber * 100);
							activity.tvSavingOrderPercent.setText(str + "%");

							orderNumber = order.getPriceLevel();
							str = String.format("%.0f", orderNumber * 100);
							activity.tvCheapOrderPercent.setText(str + "%");

							// cityinfo is set only by a picker selection, so the startup fetch
							// from stored values does not write them again.
							if (activity.cityinfo != null) {
								SPUtils.setApplicationStringValue(
										activity,
										"com.calvato.zigbulter.mobile.advance.EnergyDeviceInfoActivity_region_name",
										activity.cityinfo.getRegionName());
								SPUtils.setApplicationStringValue(
										activity,
										"com.calvato.zigbulter.mobile.advance.EnergyDeviceInfoActivity_region_code",
										activity.cityinfo.getRegionCode());
							}

						}
						break;
					case 6:
						// onClick replaces a null result with an empty array, but getItems can
						// still be null; the picker then opens with an empty list. If two cities
						// share a region name, both names are listed but the later item wins in
						// cityTable.
						CityInfoItemArray placeList = (CityInfoItemArray) msg.obj;
						ArrayList<String> placeNameList = new ArrayList<String>();
						if (placeList != null) {
							if (placeList.getItems() != null) {
								ArrayList<CityInfoItem> citys = placeList
										.getItems();
								for (CityInfoItem city : citys) {
									placeNameList.add(city.getRegionName());
									activity.cityTable.put(
											city.getRegionName(), city);
								}
							}
						}
						Intent intent = new Intent(activity,
								BringDeviceActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("titlename", activity.getResources()
								.getString(R.string.select_city));
						bundle.putStringArrayList("nodeNameList",
								placeNameList);
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// The request code is not checked; onActivityResult looks only at the
						// result code.
						activity.startActivityForResult(intent, 0);
						break;
					case 5:
						// 取得家庭的所有电能设备的端点
						ArrayList<EndPointData> arr = (ArrayList<EndPointData>) msg.obj;
						if (arr != null) { // 显示电能设备信息
							activity.lLayoutProgressBar
									.setVisibility(LinearLayout.GONE);
							// The adapter shares the activity's data map, which ListHandler later
							// changes in place before it calls notifyDataSetChanged.
							activity.adapter = new EnergyDeviceInfoAdapter(
									activity, activity.data, arr);
							activity.elvEnergyDevice
									.setAdapter(activity.adapter);

							// Queued in order 0 to 4 on the single-thread executor; each lookup
							// posts back to ListHandler with its type.
							activity.getDeviceTypesEps(0);
							activity.getDeviceTypesEps(1);
							activity.getDeviceTypesEps(2);
							activity.getDeviceTypesEps(3);
							activity.getDeviceTypesEps(4);

						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Receives one category's cloud devices per message and narrows them to the home's electrical
	 * endpoints.
	 */
	private static final class ListHandler extends Handler {
		private final WeakReference<EnergyDeviceInfoActivity> mActivity;

		public ListHandler(EnergyDeviceInfoActivity activity) {
			mActivity = new WeakReference<EnergyDeviceInfoActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity != null) {
				EnergyDeviceInfoActivity activity = mActivity.get();
				if (activity != null) {
					ArrayList<CloudDevice> list = (ArrayList<CloudDevice>) msg.obj;
					if (list != null) {
						ArrayList<CloudDevice> templist = new ArrayList<CloudDevice>();
						for (CloudDevice cd : list) {
							// The key is the device's ieee and ep joined by "_"; for example, ieee
							// A1 and ep 2 give "A1_2". Devices missing from the table, or all
							// devices while the table is null, are dropped.
							String key = cd.getIeee() + "_" + cd.getEp();
							if (Application.AllEPTable != null) {
								EndPointData ep = Application.AllEPTable
										.get(key);
								if (ep != null) {
									boolean res = activity.isElecEndpint(ep);
									if (res) {
										templist.add(cd);
									}
								}
							}
						}
						CloudDeviceType cdt = null;
						// A what value outside 0 to 4 leaves cdt null, and that result is
						// discarded.
						switch (msg.what) {
						case 0:
							cdt = activity.c0;
							break;
						case 1:
							cdt = activity.c1;
							break;
						case 2:
							cdt = activity.c2;
							break;
						case 3:
							cdt = activity.c3;
							break;
						case 4:
							cdt = activity.c4;
							break;
						}
						if (cdt != null) {
							activity.data.put(cdt, templist);
							activity.adapter.notifyDataSetChanged();
						}
					}
				}
			}
		}
	}

	/**
	 * Created with the activity on the main thread, so its messages are handled on the main
	 * looper.
	 */
	private Handler listHandler = new ListHandler(this);

	@Override
	public void onClick(View v) {
		// Both region labels share this listener, so either one starts the same city lookup.
		new Thread() {
			public void run() {

				CityInfoItemArray rs = API.getCityInfo(sim_language_code
						.toLowerCase());
				if (rs == null) {
					rs = new CityInfoItemArray();
				}

				Message msg = epHandler.obtainMessage();
				msg.obj = rs;
				msg.what = 6;
				epHandler.sendMessage(msg);
			};
		}.start();

	}

	private Handler epHandler = new EpHandler(this);

	HashMap<Title, ArrayList<City>> dt = null;

	CityInfoItem cityinfo = null;

	/**
	 * Filled on the main thread by EpHandler case 6 and read in onActivityResult.
	 */
	private Hashtable<String, CityInfoItem> cityTable = new Hashtable<String, CityInfoItem>();

	@Override
	public void onBackPressed() {
		// The adapter is still null if back is pressed before EpHandler has handled message 5.
		if (adapter != null) {
			adapter.destory();
		}
		super.onBackPressed();
	}
}
