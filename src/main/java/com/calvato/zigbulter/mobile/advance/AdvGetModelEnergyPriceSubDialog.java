/*
 * Shows the template price records fetched for the Energy list the parent dialog delivers, one
 * expandable group per record, and passes the record the user picks back through the parent. The
 * constructor registers this dialog as the parent's OnSetConfInfoListener; OnSetConfInfo then
 * turns each Energy into a group header, collects their ids and starts a task that fetches one
 * GetEnergySettingItemArray per id. On the UI thread the task converts each record into rows by
 * its price type, keeping row lists aligned with the headers by index. Expanding a group records
 * its position and collapses the others, and Sure sends the record at that position.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.cloud.Energy;
import com.calvato.zigbulter.common.func.model.cloud.Energyfield;
import com.calvato.zigbulter.common.func.model.cloud.Energytime;
import com.calvato.zigbulter.common.func.model.cloud.GetEnergySettingItemArray;
import com.calvato.zigbulter.common.func.model.cloud.Price;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileActivity;
import com.calvato.zigbulter.mobile.adapter.GetPriceExpandablelistAdapter;
import com.calvato.zigbulter.mobile.adapter.GradeTimeAdapter;
import com.calvato.zigbulter.mobile.adapter.GradeTimeGetAdapter;
import com.calvato.zigbulter.mobile.model.GradeTime;
import com.calvato.zigbulter.mobile.utils.SharedPreferencesUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;

import java.util.ArrayList;

/**
 * 获取模板电价详情的对话框
 *
 */
public class AdvGetModelEnergyPriceSubDialog extends AdvCustomGradeTimeDiaglog
		implements AdvGetModelEnergyPriceDialog.OnSetConfInfoListener, View.OnClickListener,
		ExpandableListView.OnGroupExpandListener {

	ExpandableListView expandList;
	private Button btnSure;

	/**
	 * Parent dialog: delivers the Energy list and forwards the final choice to the activity.
	 */
	AdvGetModelEnergyPriceDialog dialog;
	public GradeTimeAdapter confAdapter;
	GetPriceExpandablelistAdapter adapter;

	GetEnergySettingItemArray getModelPriceArray;
	
	/**
	 * Each fetched record's own type overwrites this in onPostExecute. Sure passes the selected
	 * record's own type, and this value only when that record has no Energy.
	 */
	private String priceType;
	/**
	 * Index of the last expanded group; it stays 0 if none was expanded, so Sure then picks the
	 * first record.
	 */
	private int groupPosition;
	
	GradeTimeGetAdapter gradePriceAdapter, timePriceAdapter,
			gradeTimePriceAdapter;

	public ArrayList<Energy> energyList = new ArrayList<Energy>(),
			gadeEnergyList = new ArrayList<Energy>(),
			timeEnergyList = new ArrayList<Energy>(),
			gradeTimeEnergyList = new ArrayList<Energy>();

	// ModelGrade
	public ArrayList<Energyfield> energyfieldList = new ArrayList<Energyfield>();
	// ModelTime
	public ArrayList<Energytime> energytimeList = new ArrayList<Energytime>();
	// ModelGradeTime
	public ArrayList<Price> priceList = new ArrayList<Price>();

	/**
	 * gradeTimeConfList holds one header per Energy in delivery order; gradeTimePriceList is the
	 * row list built for the record being converted.
	 */
	public ArrayList<GradeTime> gradeTimeConfList = new ArrayList<GradeTime>(),
			gradeTimePriceList = new ArrayList<GradeTime>();

	/**
	 * Ids of the group headers, in the same order; the fetch task requests them in this order.
	 */
	private ArrayList<Long> idList = new ArrayList<Long>();
	/**
	 * Row lists, indexed like the group headers.
	 */
	public ArrayList<ArrayList<GradeTime>> gradeTimePriceLists = new ArrayList<ArrayList<GradeTime>>();

	/**
	 * Fetched records, one per id with null for a failed fetch; Sure indexes it by groupPosition.
	 */
	ArrayList<GetEnergySettingItemArray> getModelPriceArrayList = new ArrayList<GetEnergySettingItemArray>();

	private Context context;
	private long id;

	public AdvGetModelEnergyPriceSubDialog(Context context, int title,
			int name, int valueName, AdvGetModelEnergyPriceDialog dialog) {
		super(context, R.style.Theme_dialog,
				(int) (ZigBulterForMobileActivity.width * 0.95),
				(int) (ZigBulterForMobileActivity.width * 0.95),
				R.layout.adv_energy_getting_sub2);
		setTitle(title);
		this.dialog = dialog;
		this.context = context;
		init();
		show();
	}

	private void init() {
		expandList = (ExpandableListView) findViewById(R.id.expandablelistview);
		expandList.setGroupIndicator(null);
		expandList.setDivider(null);
		expandList
				.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);

		btnSure = (Button) findViewById(R.id.btnSure);

		setListener();
	}

	private void setListener() {
		// Registering here, in the constructor, comes before the parent's pending fetch delivers
		// its result.
		dialog.setOnSetConfInfoListener(this);
		btnSure.setOnClickListener(this);
		expandList.setOnGroupExpandListener(this);
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

	@Override
	public void OnSetConfInfo(ArrayList<Energy> energyList, String priceType) {
		this.priceType = priceType;
		this.energyList = energyList;
		energyToGradePrice(energyList);

		for (int i = 0; i < gradeTimeConfList.size(); i++) {
			long id = gradeTimeConfList.get(i).getId();
			idList.add(id);
		}

		LoadData_AsyncTask getModelPriceTask = new LoadData_AsyncTask();
		// Only the method name is passed; the ids are read from idList.
		getModelPriceTask.execute("ModelPrice");

	}

	/**
	 * Appends one header per Energy, holding its name and id, to gradeTimeConfList and returns
	 * that same list; a null list adds nothing.
	 */
	public ArrayList<GradeTime> energyToGradePrice(ArrayList<Energy> energyList) {

		if (energyList != null) {
			for (int i = 0; i < energyList.size(); i++) {
				Energy energy = energyList.get(i);
				String name = energy.getName();
				long id = energy.getId();
				System.out.println("id:"+id);
				GradeTime energyConf = new GradeTime(name, id);
				gradeTimeConfList.add(energyConf);
			}
		}
		return gradeTimeConfList;

	}
	

	/**
	 * 将energyfieldList转化为GradeTime数据集合
	 * 
	 * @param energyfieldList
	 * @param priceList
	 * @return
	 */
	private ArrayList<GradeTime> energyfieldAndPriceToGradeTime(
			ArrayList<Energyfield> energyfieldList, ArrayList<Price> priceList) {
		// Pairs field i with price i, so priceList needs at least as many entries; a shorter or
		// null list throws, which onPostExecute catches and reports as a network error. The scope
		// joins the two doubles with a hyphen: start 0 and end 200 give "0.0-200.0".
		ArrayList<GradeTime> gradeTimePriceList = new ArrayList<GradeTime>();
		if (energyfieldList != null) {
			for (int i = 0; i < energyfieldList.size(); i++) {
				Energyfield energy = energyfieldList.get(i);
				Price price = priceList.get(i);
				String name = energy.getName();
				double start = energy.getStartField();
				double end = energy.getEndField();
				String scope = start + "-" + end;
				String priceValue = price.getPrice() + "";
				GradeTime gradePrice = new GradeTime(name, scope, priceValue,
						"ModelGradePrice");
				gradeTimePriceList.add(gradePrice);
			}
			return gradeTimePriceList;
		} else {
			return gradeTimePriceList;
		}

	}

	/**
	 * 将energytimeList转化为GradeTime数据集合
	 * 
	 * @param energytimeList
	 * @param priceList
	 * @return
	 */
	private ArrayList<GradeTime> energytimeAndPriceToGradeTime(
			ArrayList<Energytime> energytimeList, ArrayList<Price> priceList) {
		// Pairs each time band with the price at the same index, as the grade version does; begin
		// and end are formatted by StringUtil.getHourMinuteString and joined with a hyphen.
		ArrayList<GradeTime> gradeTimePriceList = new ArrayList<GradeTime>();
		if (energytimeList != null) {
			for (int i = 0; i < energytimeList.size(); i++) {
				Energytime energytime = energytimeList.get(i);
				Price price = priceList.get(i);
				String name = energytime.getName();
				String beginTime = StringUtil.getHourMinuteString(energytime
						.getBeginTime());
				String endTime = StringUtil.getHourMinuteString(energytime
						.getEndTime());
				String scope = beginTime + "-" + endTime;
				String priceValue = price.getPrice() + "";
				GradeTime timePrice = new GradeTime(name, scope, priceValue,
						"ModelTimePrice");
				gradeTimePriceList.add(timePrice);
			}
			return gradeTimePriceList;
		} else {
			return gradeTimePriceList;
		}

	}

	/**
	 * 将priceList转化为GradeTime数据集合
	 * 
	 * @param priceList
	 * @return
	 */
	private ArrayList<GradeTime> priceToGradeTimePrice(
			ArrayList<Price> priceList) {
		// Rows are numbered from 1, so the first price gets "1"; here GradeTime's first argument
		// is that number and its second the price's own name.
		ArrayList<GradeTime> gradeTimePriceList = new ArrayList<GradeTime>();
		if (priceList != null) {
			for (int i = 0; i < priceList.size(); i++) {
				Price price = priceList.get(i);
				String name = price.getName();
				String priceValue = price.getPrice() + "";
				String index = (i + 1) + "";
				GradeTime gradeTimePrice = new GradeTime(index, name,
						priceValue, "ModelGradeTimePrice");
				gradeTimePriceList.add(gradeTimePrice);
			}
			return gradeTimePriceList;
		} else {
			return gradeTimePriceList;
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.btnSure:
			try {
				// The flag is stored before the lookup, so it is set even when the lookup below
				// fails.
				SharedPreferencesUtils.setApplicationBooleanValue(context,
						"isFirstIn", true);
				// Throws when there is no entry at groupPosition, for instance before the fetch
				// finishes; the catch then shows the network-error toast.
				getModelPriceArray = getModelPriceArrayList.get(groupPosition);
				// A null record, left by a failed fetch, throws here and takes the same path.
				Energy selectedEnergy = getModelPriceArray.getEnergy();
				dialog.OnSetModelPrice(getModelPriceArray, selectedEnergy != null ? selectedEnergy.getPriceType() : priceType);
			} catch (Exception e) {
				Toast.makeText(context, R.string.network_exception,
						Toast.LENGTH_LONG).show();
			}
			// The dialog closes whether or not the choice was passed on.
			dismiss();
			break;
		default:
			break;
		}
	}

	public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {
		private String method = "";
		/**
		 * Results gather in this task-local list and are merged into getModelPriceArrayList only
		 * in onPostExecute, on the UI thread.
		 */
		private ArrayList<GetEnergySettingItemArray> fetched = new ArrayList<GetEnergySettingItemArray>();

		@Override
		protected String doInBackground(Object... param) {
			method = (String) param[0];
			if ("ModelPrice".equals(method)) {
				for (int i = 0; i < idList.size(); i++) {
					// A fetch that throws adds null, so the results keep the order of idList.
					try {
						long id = idList.get(i);
						// Uses the same lower-cased language-country tag as the parent dialog.
						GetEnergySettingItemArray item = API.GetModelGradePriceData(id, (getContext().getResources().getConfiguration().locale.getLanguage() + "-" + getContext().getResources().getConfiguration().locale.getCountry()).toLowerCase());
						fetched.add(item);
						System.out.println("--------getModelPriceArray----");

					} catch (Exception e) {
						fetched.add(null);
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Appends, so results from an earlier run stay in front.
			getModelPriceArrayList.addAll(fetched);
			// Ends up naming the type of the last record converted, and the adapter gets this
			// single flag for every group; it stays empty if no record has an Energy.
			String flag = "";
			try {
				for (int i = 0; i < getModelPriceArrayList.size(); i++) {
					getModelPriceArray = getModelPriceArrayList.get(i);
					if (getModelPriceArray != null) {
						Energy energy = getModelPriceArray.getEnergy();
						if (energy != null) {
							priceType = energy.getPriceType();

							priceList = getModelPriceArray.getPrice();
							System.out.println("priceList:" + priceList.size());
							System.out.println("priceType::" + priceType);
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
							gradeTimePriceLists.add(gradeTimePriceList);
							System.out.println("gradeTimePriceList:"
									+ gradeTimePriceList.size());

						}
					}
					// Pads with an empty row list when record i is null or has no Energy, keeping
					// gradeTimePriceLists index-aligned with the headers: records A, null, B leave
					// sizes 1, 2, 3 after each step.
					if (gradeTimePriceLists.size() <= i)
						gradeTimePriceLists.add(new ArrayList<GradeTime>());
					System.out.println("gradeTimePriceLists:"
							+ gradeTimePriceLists.size());
				}

				// Headers come from gradeTimeConfList and children from gradeTimePriceLists,
				// matched by index.
				adapter = new GetPriceExpandablelistAdapter(context,
						gradeTimeConfList, gradeTimePriceLists, flag);
				expandList.setAdapter(adapter);
			} catch (Exception e) {
				Toast.makeText(context, R.string.network_exception,
						Toast.LENGTH_LONG).show();
			}
		}

	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// Remembered for the Sure button.
		this.groupPosition = groupPosition;
		// Collapsing every other group keeps at most one open, so the open group is the one Sure
		// uses.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			if (groupPosition != i) {
				expandList.collapseGroup(i);
			}
		}
		
	}

}
