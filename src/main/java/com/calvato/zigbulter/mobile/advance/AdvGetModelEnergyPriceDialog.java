/*
 * Shows a dialog where the user picks a city and one of three price types, then asks the cloud API
 * for matching template price configurations. Construction finds the views, seeds the city text
 * and starts a background task that loads the city list. A second run of the same task class,
 * started by Sure, maps the chosen city name to a region code and fetches the template Energy
 * records. That task hands the records on the UI thread to the registered OnSetConfInfoListener,
 * here the detail sub dialog that Sure creates right after starting the fetch. The radio group and
 * both tasks share priceType, cityInfoList and energyList.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Context;
import android.os.AsyncTask;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItem;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItemArray;
import com.calvato.zigbulter.common.func.model.cloud.Energy;
import com.calvato.zigbulter.common.func.model.cloud.EnergyItemArray;
import com.calvato.zigbulter.common.func.model.cloud.GetEnergySettingItemArray;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileActivity;
import com.calvato.zigbulter.mobile.component.DropDownMenuView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/*
 * 获取模板电价的配置对话框
 */
public class AdvGetModelEnergyPriceDialog extends AdvCustomGradeTimeDiaglog
		implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Receives the chosen template through OnSetModelPrice.
	 */
	EnergySettingActivity2 activity;
	public DropDownMenuView cityView;
	public ImageView ivSelectCity;
	public RadioGroup rgGettingGradeTime;
	public RadioButton rbGettingGradePrice, rbGettingTimePrice,
			rbGettingGradeTimePrice;
	public Button btnSure;

	public View include_energy_getting, include_energy_getting_sub;

	private OnSetConfInfoListener listener;
	private Context context;
	public AdvGetModelEnergyPriceSubDialog AddPriceSubDialog;

	/**
	 * Written by the CityInfo task on its background thread and read by the modelPrice task to
	 * look up region codes; it stays empty if the city request returns null, so every lookup then
	 * falls back to the default code.
	 */
	public ArrayList<CityInfoItem> cityInfoList = new ArrayList<CityInfoItem>();
	public ArrayList<Energy> energyList = new ArrayList<Energy>();
	public ArrayList<String> cityNameList = new ArrayList<String>();
	/**
	 * Price type code sent to the API: "1" grade, "2" time, "3" grade-time, set by
	 * onCheckedChanged; it stays "1" until another radio button is checked.
	 */
	public String priceType = "1";

	public AdvGetModelEnergyPriceDialog(EnergySettingActivity2 activity,
			int title, int name, int valueName) {
		// Both size arguments are fractions of ZigBulterForMobileActivity.width, truncated by the
		// int cast; with a width of 1080 they are 864 and 756.
		super(activity, R.style.Theme_dialog,
				(int) (ZigBulterForMobileActivity.width * 0.80),
				(int) (ZigBulterForMobileActivity.width * 0.70),
				R.layout.adv_energy_getting2);
		this.activity = activity;
		setTitle(title);
		// init starts the city request, so the list begins loading as soon as the dialog is built.
		init();
		show();
	}

	private void init() {
		cityView = (DropDownMenuView) findViewById(R.id.dvSelectCity);
		ivSelectCity = (ImageView) findViewById(R.id.ivSelectCity);
		rgGettingGradeTime = (RadioGroup) findViewById(R.id.rgGettingGradeTime);
		rbGettingGradePrice = (RadioButton) findViewById(R.id.rbGettingGradePrice);
		rbGettingTimePrice = (RadioButton) findViewById(R.id.rbGettingTimePrice);
		rbGettingGradeTimePrice = (RadioButton) findViewById(R.id.rbGettingGradeTimePrice);
		btnSure = (Button) findViewById(R.id.btnSure);

		// Shows the first cached city from Utils.getCityList, or an empty string when that list is
		// empty, until the cloud list arrives.
		cityView.setText(Utils.getCityList().size() == 0 ? "" : (String) Utils
				.getCityList().get(0));
		rgGettingGradeTime.requestFocus();
		setListener();
		// Only the method name is passed; doInBackground reads param[0] to choose its branch.
		new LoadData_AsyncTask().execute("CityInfo");
	}

	private void setListener() {
		ivSelectCity.setOnClickListener(this);
		rgGettingGradeTime.setOnCheckedChangeListener(this);
		btnSure.setOnClickListener(this);
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Ids other than the three buttons leave priceType unchanged.
		switch (checkedId) {
		case R.id.rbGettingGradePrice:
			priceType = "1";
			break;
		case R.id.rbGettingTimePrice:
			priceType = "2";
			break;
		case R.id.rbGettingGradeTimePrice:
			priceType = "3";
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.ivSelectCity:
			// Refills the drop-down from Utils.getCityList, replacing the names the CityInfo task
			// put there.
			cityView.initDate(Utils.getCityList(), "CityName");
			break;
		case R.id.btnSure:
			LoadData_AsyncTask getModelPriceTask = new LoadData_AsyncTask();
			// The task starts before the sub dialog exists, but its onPostExecute runs later on
			// the UI thread, after this handler returns, so the sub dialog has registered itself
			// as listener by then; param[1] is the text currently in the city field.
			getModelPriceTask.execute("modelPrice", cityView.getText().toString());
			AddPriceSubDialog = new AdvGetModelEnergyPriceSubDialog(activity, R.string.getPricedetail,
					R.string.time_name, R.string.time_scope,this);
			// Only this dialog closes; the running task still reads cityInfoList and priceType
			// from it and calls its listener.
			dismiss();
			break;
		default:
			break;
		}
	}

	public void setOnSetConfInfoListener(OnSetConfInfoListener listener) {
		this.listener = listener;
	}

	public interface OnSetConfInfoListener {
		void OnSetConfInfo(ArrayList<Energy> energyList, String priceType);
	}

	/**
	 * One class serves both requests; method, taken from param[0], is kept in a field so
	 * onPostExecute takes the same branch as doInBackground.
	 */
	public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {
		private String method = "";

		@Override
		protected String doInBackground(Object... param) {
			method = (String) param[0];
			if ("CityInfo".equals(method)) {
				// The language tag is language, hyphen, country, lower-cased: a zh locale with
				// country CN gives "zh-cn".
				CityInfoItemArray cityInfoItemArray = API.getCityInfo((getContext().getResources().getConfiguration().locale.getLanguage() + "-" + getContext().getResources().getConfiguration().locale.getCountry()).toLowerCase());
				if (cityInfoItemArray != null) {
					cityInfoList = cityInfoItemArray.getItems();
					System.out.println("cityInfoList:" + cityInfoList.size());
				}
			} else if ("modelPrice".equals(method)) {
				// Region code sent when no loaded city name equals the chosen text; if several
				// names match, the last one wins.
				String locationName = "xm";
				// The region code of the city picked in the drop-down, from the cities the CityInfo
				// task loaded.
				for (CityInfoItem cityItem : cityInfoList) {
					if (cityItem.getRegionName().equals(param[1])) {
						locationName = cityItem.getRegionCode();
					}
				}
				EnergyItemArray energyItemArray = API
						.GetModelGradePriceConfiguration(priceType, locationName, (getContext().getResources().getConfiguration().locale.getLanguage() + "-" + getContext().getResources().getConfiguration().locale.getCountry()).toLowerCase());
				// A null reply leaves energyList as it was, so the listener below still receives
				// the earlier or empty list.
				if (energyItemArray != null) {
					energyList = energyItemArray.getItems();
					System.out.println("energyList:" + energyList.size());
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ("CityInfo".equals(method)) {
				if (cityInfoList != null) {
					ArrayList<String> cityNameList = new ArrayList<String>();
					for (int i = 0; i < cityInfoList.size(); i++) {
						CityInfoItem cityItem = cityInfoList.get(i);
						String name = cityItem.getRegionName();
						cityNameList.add(name);
					}
					// The drop-down gets the region names in cityInfoList order.
					cityView.initDate(cityNameList, "CityName");

					// The field text is reset to the first cached city, not the first loaded one.
					cityView.setText(Utils.getCityList().size() == 0 ? ""
							: (String) Utils.getCityList().get(0));
				}
			} else if ("modelPrice".equals(method)) {
				if (energyList != null) {
					// listener is set by the sub dialog's constructor; it is null if nobody
					// registered.
					listener.OnSetConfInfo(energyList, priceType);
				}
			}
		}
	}

	/**
	 * Called by the sub dialog's Sure button to pass the chosen record and its type on to the
	 * activity.
	 */
	public void OnSetModelPrice(GetEnergySettingItemArray getModelPriceArray,
			String priceType) {
		activity.OnSetModelPrice(getModelPriceArray, priceType);
	}

	/**
	 * Hides the soft keyboard for the window holding view; a view not attached to a window has no
	 * token and is skipped, and any exception is swallowed.
	 */
	private void hideIm(View view) {
		// 隐藏软键盘
		try {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			IBinder windowToken = view.getWindowToken();
			if (windowToken != null) {
				imm.hideSoftInputFromInputMethod(windowToken, 0);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Calls EditText.setShowSoftInputOnFocus(false) on cityView through reflection; any of the
	 * four reflection exceptions is printed and ignored, leaving keyboard behaviour unchanged.
	 */
	private void setShowSoftInputOnFocus() {
		// 点击EditText的时候隐藏软键盘
		Class<EditText> cls = EditText.class;
		Method setShowSoftInputOnFocus;
		try {
			setShowSoftInputOnFocus = cls.getMethod(
					"setShowSoftInputOnFocus", boolean.class);
			setShowSoftInputOnFocus.setAccessible(false);
			setShowSoftInputOnFocus.invoke(cityView, false);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

	}

}
