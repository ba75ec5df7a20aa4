/*
 * Shows the price settings of a list of energy entries in an expandable list and lets the user
 * pick one to hand back to the energy setting screen. onCreate reads the price type and the energy
 * list from the launching Intent and passes them to OnSetConfInfo. OnSetConfInfo turns each energy
 * into a named group and collects the group ids. A LoadData_AsyncTask then requests one price
 * setting per id in the background and, on the UI thread, turns each result into child rows for
 * the group at the same position before building the adapter. Expanding a group records its
 * position, and the header's left view sends the setting at that position back as JSON, then
 * closes the screen.
 */
package com.calvato.zigbulter.mobile.advance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.cloud.Energy;
import com.calvato.zigbulter.common.func.model.cloud.Energyfield;
import com.calvato.zigbulter.common.func.model.cloud.Energytime;
import com.calvato.zigbulter.common.func.model.cloud.GetEnergySettingItemArray;
import com.calvato.zigbulter.common.func.model.cloud.Price;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.GetPriceExpandablelistAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.HeadView.OnBackListener;
import com.calvato.zigbulter.mobile.component.HeadView.OnLeftViewClickListener;
import com.calvato.zigbulter.mobile.model.GradeTime;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 获取用户预定义中的能量配置报价<br>
 * 根据传递过来的能量配置优先级id，来获取用户预定义中的能量配置的报价，如阶梯报价在某一时间段内的价格、<br>
 * 分时报价在那个分时区域的价格、分级报价在那个分级区域的价格等
 * 
 */
@SuppressLint("DefaultLocale")
public class EnergyElecPriceShowActivity extends BaseActivity implements
		OnGroupExpandListener {

	private HeadView hvHead; // 头部title

	public ArrayList<Energy> energyList = new ArrayList<Energy>();// 能量配置
	public ArrayList<Energy> gadeEnergyList = new ArrayList<Energy>();// 分级能量配置命名
	public ArrayList<Energy> timeEnergyList = new ArrayList<Energy>();// 分时能量配置命名
	public ArrayList<Energy> gradeTimeEnergyList = new ArrayList<Energy>();// 分级分时能量配置命名
	public ArrayList<Energyfield> energyfieldList = new ArrayList<Energyfield>(); // 分级报价配置（数据）
	public ArrayList<Energytime> energytimeList = new ArrayList<Energytime>();// 分时报价配置（数据）
	public ArrayList<Price> priceList = new ArrayList<Price>();// 价格
	/**
	 * Group headers, one per energy and in energyList order; the positions here match idList,
	 * getModelPriceArrayList and gradeTimePriceLists.
	 */
	public ArrayList<GradeTime> gradeTimeConfList = new ArrayList<GradeTime>();// 配置命名信息
	public ArrayList<GradeTime> gradeTimePriceList = new ArrayList<GradeTime>();// 报价信息
	/**
	 * Read on the background thread by LoadData_AsyncTask, so it must be complete before the task
	 * is executed.
	 */
	private ArrayList<Long> idList = new ArrayList<Long>();// 能量配置ID信息

	/**
	 * One child list per group, in the same order as gradeTimeConfList.
	 */
	public ArrayList<ArrayList<GradeTime>> gradeTimePriceLists = new ArrayList<ArrayList<GradeTime>>();// 报价信息

	/**
	 * Used both as the loop cursor in onPostExecute and as the selected setting in the left view
	 * click handler.
	 */
	GetEnergySettingItemArray getModelPriceArray;// 预定义的自定义时间报价配置
	/**
	 * Replaced only in onPostExecute; until the task finishes it is empty, so the left view click
	 * does nothing.
	 */
	ArrayList<GetEnergySettingItemArray> getModelPriceArrayList = new ArrayList<GetEnergySettingItemArray>();

	ExpandableListView expandList;
	GetPriceExpandablelistAdapter adapter;
	private String priceType;
	private String sim_language_code;// 查询后台预定义配置时需要

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_energy_get_elec_price_list);
		Locale sim_locale = getResources().getConfiguration().locale;
		// For a locale with language en and country US this gives "en-US", which the request later
		// lowercases to "en-us".
		sim_language_code = sim_locale.getLanguage() + "-"
				+ sim_locale.getCountry();

		hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setOnBackListener(new OnBackListener() {
			@Override
			public void onBack() {
				EnergyElecPriceShowActivity.this.finish();
			}
		});
		/**
		 * 自定义报价时间分级分时报价
		 * */
		hvHead.setLeftViewClickListener(new OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				// groupPosition is the last expanded group, or 0 if none was expanded; the checks
				// make the click a no-op before loading ends or when that group's request failed.
				if (getModelPriceArrayList != null
						&& groupPosition < getModelPriceArrayList.size()
						&& getModelPriceArrayList.get(groupPosition) != null) {
					Utils.showToastContent(EnergyElecPriceShowActivity.this,
							R.string.save_success);
					// Both flags are written only when the selected configuration was loaded.
					SPUtils.setApplicationBooleanValue(
							EnergyElecPriceShowActivity.this, "isFirstIn", true);
					SPUtils.setApplicationBooleanValue(
							EnergyElecPriceShowActivity.this, "isElectPriceSuccess",
							true);
					getModelPriceArray = getModelPriceArrayList
							.get(groupPosition);
					Bundle b = new Bundle();
					Gson gson = new Gson();
					// The whole setting is serialized with Gson so the receiving screen gets it as
					// a single string.
					String arrayListString = gson
							.toJson(getModelPriceArray);// 对象转换为json串
					b.putString("getModelPriceArray", arrayListString);
					Energy selectedEnergy = getModelPriceArray.getEnergy();
					// Falls back to the priceType field, which onPostExecute overwrites with the
					// type of the last loaded entry that had an energy, or keeps the Intent value
					// if none had one.
					b.putString("localPriceType", selectedEnergy != null ? selectedEnergy.getPriceType() : priceType);
					// The bundle is handed over through a static field of EnergySettingActivity2
					// rather than an activity result.
					EnergySettingActivity2.myBundle = b;
					// The screen only closes when the selected configuration was loaded.
					EnergyElecPriceShowActivity.this.finish();
				}
			}
		});

		expandList = (ExpandableListView) findViewById(R.id.expandablelistview);
		expandList.setGroupIndicator(null); // 去掉默认带的箭头
		expandList.setDivider(null);
		// With FOCUS_AFTER_DESCENDANTS the list takes focus only when none of its child views
		// wants it.
		expandList
				.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
		final Intent intent = EnergyElecPriceShowActivity.this.getIntent();

		priceType = intent.getStringExtra("priceType");
		// If the extra is absent the list is null: no groups and no requests are made, and an
		// empty adapter is set.
		energyList = (ArrayList<Energy>) intent
				.getSerializableExtra("energyList");
		OnSetConfInfo(energyList, priceType);
		expandList.setOnGroupExpandListener(this);

	}

	/**
	 * 设置配置
	 * @param energyList
	 *            能量配置
	 * @param priceType
	 *            报价类型
	 */
	public void OnSetConfInfo(ArrayList<Energy> energyList, String priceType) {

		this.priceType = priceType;
		this.energyList = energyList;

		// Groups must be built before the loop below, because idList is copied from them in the
		// same order.
		energyToGradePrice(energyList);// 将分级或分时转换为配置命名信息

		for (int i = 0; i < gradeTimeConfList.size(); i++) {
			long id = gradeTimeConfList.get(i).getId();
			idList.add(id);
		}

		// An AsyncTask instance can run only once, so each load needs a new task.
		LoadData_AsyncTask getModelPriceTask = new LoadData_AsyncTask();
		getModelPriceTask.execute("ModelPrice");
	}

	/**
	 * Appends to the shared gradeTimeConfList and returns it, so a second call adds groups after
	 * the existing ones instead of replacing them.
	 */
	public ArrayList<GradeTime> energyToGradePrice(
			ArrayList<Energy> energyList) {
		String name;
		long id;
		GradeTime energyConf;
		if (energyList != null) {
			for (int i = 0; i < energyList.size(); i++) {
				Energy energy = energyList.get(i);
				name = energy.getName();
				id = energy.getId();
				System.out.println("id:" + id);
				energyConf = new GradeTime(name, id);
				gradeTimeConfList.add(energyConf);
			}
		}
		return gradeTimeConfList;
	}

	/**
	 * 得到后台数据类
	 */
	public class LoadData_AsyncTask extends
			AsyncTask<Object, Integer, String> {
		/**
		 * Only the "ModelPrice" argument triggers loading; any other value leaves loadedList
		 * empty, and the adapter is then built with empty child lists.
		 */
		private String method = "";
		/**
		 * Filled on the background thread and published only in onPostExecute, so the UI never
		 * sees a partly filled list.
		 */
		private ArrayList<GetEnergySettingItemArray> loadedList = new ArrayList<GetEnergySettingItemArray>();

		@Override
		protected String doInBackground(Object... params) {
			method = (String) params[0];
			if ("ModelPrice".equals(method)) {
				for (int i = 0; i < idList.size(); i++) {
					// A failed request leaves a null entry, so loadedList stays aligned with
					// idList.
					try {
						long id = idList.get(i);
						GetEnergySettingItemArray item = API.GetModelGradePriceData(id,
								sim_language_code.toLowerCase());
						loadedList.add(item);
					} catch (Exception e) {
						loadedList.add(null);
					}
				}

			}
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Assigned on the UI thread, where the left view click handler also runs.
			getModelPriceArrayList = loadedList;

			try {
				// Only one flag reaches the adapter, and it comes from the last entry that had a
				// recognized price type.
				String flag = "";
				// Null entries and entries without an energy add an empty child list, so
				// gradeTimePriceLists stays aligned with gradeTimeConfList.
				for (int i = 0; i < getModelPriceArrayList.size(); i++) {
					getModelPriceArray = getModelPriceArrayList.get(i);
					// A new list on each pass keeps the groups from sharing one child list.
					gradeTimePriceList = new ArrayList<GradeTime>();
					if (getModelPriceArray != null) {
						Energy energy = getModelPriceArray.getEnergy();
						if (energy != null) {

							priceType = energy.getPriceType();
							priceList = getModelPriceArray.getPrice();

							System.out.println("priceList:" + priceList.size());
							System.out.println("priceType::" + priceType);
							// "1" pairs energyfield entries with prices, "2" pairs energytime
							// entries with prices, and "3" uses the prices alone; any other value
							// leaves the group's child list empty.
							if ("1".equals(priceType)) {
								flag = "gradePrice";
								energyfieldList = getModelPriceArray
										.getEnergyfield();
								gradeTimePriceList = energyfieldAndPriceToGradeTime(
										energyfieldList, priceList);
							} else if ("2".equals(priceType)) {
								flag = "timePrice";
								energytimeList = getModelPriceArray
										.getEnergytime();
								gradeTimePriceList = energytimeAndPriceToGradeTime(
										energytimeList, priceList);
							} else if ("3".equals(priceType)) {
								flag = "gradeTimePrice";
								gradeTimePriceList = priceToGradeTimePrice(priceList);
							}
							System.out.println("gradeTimePriceList:"
									+ gradeTimePriceList.size());

						}
					}
					gradeTimePriceLists.add(gradeTimePriceList);

					System.out.println("gradeTimePriceLists:"
							+ gradeTimePriceLists.size());

				}
				adapter = new GetPriceExpandablelistAdapter(
						EnergyElecPriceShowActivity.this, gradeTimeConfList,
						gradeTimePriceLists, flag);

				expandList.setAdapter(adapter);
			} catch (Exception e) {
				// Any exception while converting shows the network error and skips setAdapter, so
				// the list shows nothing.
				Toast.makeText(EnergyElecPriceShowActivity.this,
						R.string.network_exception, Toast.LENGTH_LONG).show();
			}

		}

		/**
		 * 将分级报价信息转换为GradeTime列表
		 * 
		 * @param energyfieldList
		 *            分级能量配置
		 * @param priceList
		 *            报价
		 * @return gradeTimePriceList 报价信息
		 */
		private ArrayList<GradeTime> energyfieldAndPriceToGradeTime(
				ArrayList<Energyfield> energyfieldList, ArrayList<Price> priceList) {

			String name;
			String price;
			double startField;
			double endField;
			GradeTime gradePrice;
			String field;
			ArrayList<GradeTime> gradeTimePriceList = new ArrayList<GradeTime>();
			if (energyfieldList != null) {

				for (int i = 0; i < energyfieldList.size(); i++) {
					Energyfield energyfield = energyfieldList.get(i);
					// Each field is paired with the price at the same index.
					Price p = priceList.get(i);
					name = energyfield.getName();

					startField = energyfield.getStartField();
					endField = energyfield.getEndField();
					// Doubles concatenate with a decimal point, so bounds 0 and 100 give
					// "0.0-100.0".
					field = startField + "-" + endField;
					price = p.getPrice() + "";
					gradePrice = new GradeTime(name, field, price,
							"ModelGradePrice");

					gradeTimePriceList.add(gradePrice);

				}
				return gradeTimePriceList;

			} else {
				return gradeTimePriceList;
			}
		}

		/**
		 * 将分时报价信息转换为GradeTime列表
		 * 
		 * @param energytimeList
		 *            分时能量配置
		 * @param priceList
		 *            报价
		 * @return gradeTimePriceList 报价信息
		 */
		private ArrayList<GradeTime> energytimeAndPriceToGradeTime(
				ArrayList<Energytime> energytimeList, ArrayList<Price> priceList) {

			String name;
			String price;
			String begin;
			String end;
			String beginTime;
			String endTime;
			GradeTime gradePrice;
			String time;
			ArrayList<GradeTime> gradeTimePriceList = new ArrayList<GradeTime>();
			if (energytimeList != null) {
				for (int i = 0; i < energytimeList.size(); i++) {
					Energytime energytime = energytimeList.get(i);
					Price p = priceList.get(i);
					name = energytime.getName();
					beginTime = energytime.getBeginTime();
					endTime = energytime.getEndTime();
					begin = StringUtil.getHourMinuteString(beginTime);
					end = StringUtil.getHourMinuteString(endTime);
					// Begin and end times are first formatted by StringUtil.getHourMinuteString
					// and then joined as "begin-end".
					time = begin + "-" + end;
					price = p.getPrice() + "";
					gradePrice = new GradeTime(name, time, price,
							"ModelTimePrice");

					gradeTimePriceList.add(gradePrice);

				}
				return gradeTimePriceList;

			} else {
				return gradeTimePriceList;
			}
		}

		/**
		 * 将报价信息（单一费率计费）转换为GradeTime列表
		 * 
		 * @param priceList
		 *            报价
		 * @return gradeTimePriceList 报价信息
		 */
		private ArrayList<GradeTime> priceToGradeTimePrice(
				ArrayList<Price> priceList) {

			String name;
			String price;
			GradeTime gradePrice;
			String id = "";
			ArrayList<GradeTime> gradeTimePriceList = new ArrayList<GradeTime>();
			if (priceList != null) {
				for (int i = 0; i < priceList.size(); i++) {
					Price p = priceList.get(i);
					name = p.getName();
					price = p.getPrice() + "";
					// The row label is the 1-based position, so the third price gets "3"; here the
					// label, not a name, is the first GradeTime argument.
					id = (i + 1) + "";
					gradePrice = new GradeTime(id, name, price,
							"ModelGradeTimePrice");

					gradeTimePriceList.add(gradePrice);

				}
				return gradeTimePriceList;

			} else {
				return gradeTimePriceList;
			}
		}

	}

	/**
	 * Defaults to 0, so the first group is used when the user never expanded one.
	 */
	private int groupPosition = 0;

	@Override
	public void onGroupExpand(int groupPosition) {
		// Collapsing a group does not reset this, so the most recently expanded group stays
		// selected.
		this.groupPosition = groupPosition;
		Log.e("==点击的位置=>", "" + groupPosition);

	}
}
