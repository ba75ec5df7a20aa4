/*
 * Lets the user pick one of three electricity pricing schemes and a region, then fetches a pricing
 * model for that pair and opens EnergyElecPriceShowActivity with it. Creating the screen starts a
 * background "CityInfo" load into cityInfoList, whose region names are copied into country and
 * shown in a drop-down popup. Baidu location is also started and preselects the region whose name
 * equals the located city. The confirm row runs a second background "modelPrice" load using
 * PRICE_TYPE and the entry of cityInfoList at selectIndex. The popup, the location callback and
 * the task all write the shared selectIndex and country fields, and onStart can close the screen
 * early based on shared-preference flags.
 */
package com.calvato.zigbulter.mobile.advance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItem;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItemArray;
import com.calvato.zigbulter.common.func.model.cloud.Energy;
import com.calvato.zigbulter.common.func.model.cloud.EnergyItemArray;
import com.calvato.zigbulter.common.func.model.cloud.GetEnergySettingItemArray;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AddCameraAdapter;
import com.calvato.zigbulter.mobile.component.DropDownMenuView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.utils.BaiduLocation;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class GetElectriPriceActivity extends BaseActivity implements View.OnClickListener, HeadView.OnBackListener {

	/**
	 * Result code given to setResult both by OnSetModelPrice and by the early exit in onStart.
	 */
	private static final int GET_ENERGY_PRICE_CODE = 8;
	private LinearLayout lLayout1, lLayout2, lLayout3,lLSelectCountry,lLayoutSure; 
	private TextView tvSelectArea,tvPrice1,tvPrice2,tvPrice3;
	private HeadView headView;
	private ImageView ivPoint1,ivPoint2,ivPoint3;
	/**
	 * Selected scheme: 1 tiered, 2 time-of-use, 3 both. It is sent as a string to the API and to
	 * the next screen; the default 1 matches the row that initFirstSelect highlights.
	 */
	private int PRICE_TYPE = 1;
	public DropDownMenuView cityView;
	public OnSetConfInfoListener listener;

	/**
	 * Replaced as a whole by the background task rather than appended to, so country must be
	 * rebuilt from it afterwards; both lists share the same order.
	 */
	public ArrayList<CityInfoItem> cityInfoList = new ArrayList<CityInfoItem>();
	public ArrayList<Energy> energyList = new ArrayList<Energy>();
	private PopupWindow mUserPopwindow;
    private AddCameraAdapter adapter;
	private ListView mlvUserInfo;
    /**
     * Region names for the popup. The adapter holds this same list object, so it is cleared and
     * refilled in place, never reassigned.
     */
    private  ArrayList<String> country =new ArrayList<String>();	
    /**
     * Built as language plus country, for example "zh-CN", and lowercased to "zh-cn" when sent to
     * the API.
     */
    private String sim_language_code = "";
    /**
     * Index into both country and cityInfoList. This is valid only because the two lists are
     * filled in the same order.
     */
    private  int selectIndex;
    private BaiduLocation baiduLoaction;
    private String countryCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_energy_get_elec_price);
		// initWidget already starts the city request, so the region list may still be empty when
		// the listeners are attached.
		initWidget();
		setListener();
		// Started after the city request. If the location arrives before the list is filled, the
		// size check below skips matching and the placeholder text stays.
		initLocalata();
	}
	
	//百度定位城市信息
		private void initLocalata() {
			Locale locale= getResources().getConfiguration().locale;
			countryCode = locale.getCountry().toLowerCase();
			baiduLoaction = BaiduLocation.getInstance(this);
			baiduLoaction.setLocationFackBackListener(new BaiduLocation.locationFackBackListener() {
				
				@Override
				public void onLocation(BDLocation location) {
					String city = location.getCity();
					if(country.size()>0){
						int size = country.size();
					for (int i = 0; i < size; i++) {
						
						// This is an exact name match, so a null city matches nothing. The loop
						// does not stop early, so with duplicate names the last index wins.
						if(country.get(i).equals(city)){
							tvSelectArea.setText(city);
							 selectIndex =i;
						}
					}	
				}
			}
			});
			baiduLoaction.start();
		}

	private void initWidget() {
		lLayout1=(LinearLayout) findViewById(R.id.lLgradeElectricCharge);
		lLayout2 =(LinearLayout) findViewById(R.id.lLtimeElectricCharge);
		lLayout3 =(LinearLayout) findViewById(R.id.lLgradeTimeElectricCharge);
		lLSelectCountry =(LinearLayout) findViewById(R.id.lLselectCountry);
		lLayoutSure =(LinearLayout) findViewById(R.id.lLayoutSure);
		tvSelectArea =(TextView) findViewById(R.id.tvSelectArea);
		headView =(HeadView) findViewById(R.id.hvHead);
		tvPrice1 =(TextView) findViewById(R.id.tvPrice1);
		tvPrice2 =(TextView) findViewById(R.id.tvPrice2);
		tvPrice3 =(TextView) findViewById(R.id.tvPrice3);
		ivPoint1 =(ImageView) findViewById(R.id.ivPoint1);
		ivPoint2 =(ImageView) findViewById(R.id.ivPoint2);
		ivPoint3 =(ImageView) findViewById(R.id.ivPoint3);
		initFirstSelect();
		initRealCityInfo();
	}
	
	public void setListener() {
		lLayout1.setOnClickListener(this);
		lLayout2.setOnClickListener(this);
		lLayout3.setOnClickListener(this);
		lLayoutSure.setOnClickListener(this);
		tvSelectArea.setOnClickListener(this);
		headView.setOnBackListener(this);
		lLSelectCountry.setOnClickListener(this);
	}
	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// Each scheme handler repaints all three rows, so exactly one stays highlighted whatever
		// the previous choice.
		switch (v.getId()) {
    	case R.id.lLgradeElectricCharge://阶梯电价
    		gradeElectricChange();
			break;
    	case R.id.lLtimeElectricCharge://分时电价
			timeElectricCharge();
    		break;
    	case R.id.lLgradeTimeElectricCharge://阶梯加分时电价
    		gradeTimeElectricCharge();
			break;
    	case R.id.tvSelectArea://选择国家
    		showCountry();
			break;
    	case R.id.lLayoutSure: //确定按钮
			onSure();
			break;
		default:
			break;
		}
	}
    
	@Override
	public void onBack() {
		// Records in app-wide preferences that the user left this screen through the back button,
		// then closes it.
		SPUtils.setApplicationBooleanValue(this, "isFromGetElec", true);
		finish();
	}

	
	//分级，分时电价
	private void gradeTimeElectricCharge() {
		// The third row is highlighted; the other two are set to the unselected colour and icon.
		PRICE_TYPE  = 3;
		tvPrice1.setTextColor(getResources().getColor(R.color.energy_not_select_color));
		ivPoint1.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
		tvPrice2.setTextColor(getResources().getColor(R.color.energy_not_select_color));
		ivPoint2.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
		tvPrice3.setTextColor(getResources().getColor(R.color.sm_select_low_blue));
		ivPoint3.setBackgroundResource(R.drawable.ias_cie_setting_check);
	}
	
	//分时电价
	private void timeElectricCharge() {
		tvPrice1.setTextColor(getResources().getColor(R.color.energy_not_select_color));
		ivPoint1.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
		tvPrice3.setTextColor(getResources().getColor(R.color.energy_not_select_color));
		ivPoint3.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
		tvPrice2.setTextColor(getResources().getColor(R.color.sm_select_low_blue));
		ivPoint2.setBackgroundResource(R.drawable.ias_cie_setting_check);
		PRICE_TYPE = 2;
	}
	
	//阶梯电价
	private void gradeElectricChange() {
		PRICE_TYPE = 1;
		tvPrice3.setTextColor(getResources().getColor(R.color.energy_not_select_color));
		ivPoint3.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
		tvPrice2.setTextColor(getResources().getColor(R.color.energy_not_select_color));
		ivPoint2.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
		tvPrice1.setTextColor(getResources().getColor(R.color.sm_select_low_blue));
		ivPoint1.setBackgroundResource(R.drawable.ias_cie_setting_check);
	}
	
	//确定按钮
	private void onSure() {
		// The text still equals the placeholder only when neither the popup nor the location
		// callback chose a region. In that case a toast is shown and no request is sent.
		if(tvSelectArea.getText().equals(getResources().getString(R.string.select_city))){
			Toast.makeText(this,getResources().getString(R.string.select_city), Toast.LENGTH_SHORT).show();
		}else{		
			LoadData_AsyncTask task = new LoadData_AsyncTask();
	 		task.execute("modelPrice");
		}
	}
	
	/**
	 * 设置load接口
	 */
	public interface OnSetConfInfoListener
	{
		/**
		 * Passes the loaded energy entries and the price type as a string.
		 */
		public abstract void OnSetConfInfo( ArrayList<Energy> energyList,String priceType);
	}
	/**
	 * 设置监听器
	 * @param listener
	 */
	public void setOnSetConfInfoListener(OnSetConfInfoListener listener){
		this.listener = listener;
	}
	/**
	 * Hands the chosen plan back to the energy settings screen the way it reads it: the plan as JSON
	 * and its price type in EnergySettingActivity2.myBundle, with GET_ENERGY_PRICE_CODE as the result.
	 */
	public void OnSetModelPrice(GetEnergySettingItemArray getModelPriceArray, String priceType) {
		// The result travels through a static field of EnergySettingActivity2, not through an
		// Intent, so that screen must read myBundle after receiving the result code.
		Bundle b = new Bundle();
		b.putString("getModelPriceArray", new Gson().toJson(getModelPriceArray));
		b.putString("localPriceType", priceType);
		EnergySettingActivity2.myBundle = b;
		setResult(GET_ENERGY_PRICE_CODE);
		finish();
	}
	
	private void initFirstSelect() {
		tvPrice1.setTextColor(getResources().getColor(R.color.sm_select_low_blue));
		ivPoint1.setBackgroundResource(R.drawable.ias_cie_setting_check);
	}
	
	private void initRealCityInfo() {
		// 地区使用
		Locale locale= getResources().getConfiguration().locale;
		// For example, an English US locale gives "en-US".
		sim_language_code = locale.getLanguage() + "-" + locale.getCountry();
		LoadData_AsyncTask task = new LoadData_AsyncTask();
 		task.execute("CityInfo");
	}
	
	/**
	 * load数据使用
	 */
	public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {

		private String method = "";

		@Override
		protected String doInBackground(Object... params) {
			// Stored in a field so that onPostExecute, running on the UI thread, knows which
			// branch produced the data.
			method = (String) params[0];
			
			if("CityInfo".equals(method)) {
				// A null response leaves the previous cityInfoList in place, which is empty on the
				// first load.
				CityInfoItemArray cityInfoItemArray = API.getCityInfo(sim_language_code.toLowerCase());
				if(cityInfoItemArray!=null) {
					cityInfoList = cityInfoItemArray.getItems();
					System.out.println("cityInfoList:"+cityInfoList.size());
				}
				
			} else if ("modelPrice".equals(method)) {
				// Requires cityInfoList to be non-empty with selectIndex in range. This holds when
				// the area text was set from country, which mirrors this list.
				EnergyItemArray energyItemArray = API.GetModelGradePriceConfiguration(PRICE_TYPE+"", cityInfoList.get(selectIndex).getRegionCode(), sim_language_code.toLowerCase());
				if(energyItemArray!=null) {
					energyList = energyItemArray.getItems();
					System.out.println("energyList:"+energyList.size());
				} else {
					// Null marks a failed load, and onPostExecute then opens no screen.
					energyList = null;
				}
			}
			
			return null;
		}

		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			if("CityInfo".equals(method)) {
				if(country.size()>0){
					// Clearing before the rebuild keeps repeated loads from duplicating names.
					country.clear();
				}
				for(int i=0;i<cityInfoList.size();i++){
					CityInfoItem cityItem = cityInfoList.get(i);
					String name=cityItem.getRegionName();
					country.add(name);
				}
				// Ensures the adapter exists before it is notified. If showCountry already built
				// the popup, this call does nothing and the existing adapter sees the refilled
				// list.
				initPopwindow(GetElectriPriceActivity.this);
				adapter.notifyDataSetChanged();
			} else if("modelPrice".equals(method)) {
				if(energyList != null) {
					Bundle b=new Bundle();
					// The whole list is passed as a Serializable extra, so every Energy element
					// must itself be serializable.
					b.putSerializable("energyList", energyList);
					b.putString("priceType", PRICE_TYPE+"");
					Log.e("PRICE_TYPE是： ", PRICE_TYPE+"");
					Intent intent = new Intent();
					intent.putExtras(b);
					intent.setClass(GetElectriPriceActivity.this, EnergyElecPriceShowActivity.class);
					startActivity(intent);
				}
			}
		}
		
	}
	
	
	/**
	 *显示国家列表
	 */
	public void showCountry(){
		// Created on first use. If it is opened before the city load finishes, it shows an empty
		// list until onPostExecute refills country.
		if (mUserPopwindow == null) {
			initPopwindow(this);
		}
		mUserPopwindow.showAsDropDown(tvSelectArea);
		mUserPopwindow.update();
	}
	
	@SuppressLint("InflateParams") private void initPopwindow(Context context) {
		if (mUserPopwindow == null) {
			View contentview = LayoutInflater.from(context).inflate(R.layout.login_user_lv, null);
			mlvUserInfo = (ListView) contentview.findViewById(R.id.lvUserInfo);
			// Both branches build the same adapter over the shared country list, so it also works
			// while the list is still empty.
			if (country.size() > 0) {
				adapter = new AddCameraAdapter(this, country);
				mlvUserInfo.setAdapter(adapter);
			} else {
				adapter = new AddCameraAdapter(this, country);
				mlvUserInfo.setAdapter(adapter);
			}
			mlvUserInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The position indexes country, and therefore also cityInfoList for the later
					// price request.
					selectIndex =position;
					tvSelectArea.setText(country.get(position).toString());
					if (mUserPopwindow.isShowing()) {
						mUserPopwindow.dismiss();
					}
				}
			});
			mUserPopwindow = new PopupWindow(contentview, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mUserPopwindow.setFocusable(true);
			mUserPopwindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.user_list_bg));
			// A 160 dp width is converted to pixels for the current screen density.
			mUserPopwindow.setWidth(Utils.dip2px(this, 160.0F));
			mUserPopwindow.setOutsideTouchable(true);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// 价格保存成功且不是从电能主页进入时，直接返回结果并关闭
		Boolean isSaveSuccess = SPUtils.getApplicationBooleanValue(this, "isElectPriceSuccess", false);
		Boolean isFromElecMain = SPUtils.getApplicationBooleanValue(this, "isFromElecMain", false);
		// Closes with the result code only when a save succeeded and this screen was not reached
		// from the energy main page.
		if(!isFromElecMain && isSaveSuccess){
			setResult(GET_ENERGY_PRICE_CODE);
			Log.e("===>", "到这里");
			finish();
		}
		SPUtils.setApplicationBooleanValue(this, "isElectPriceSuccess", false);
		SPUtils.setApplicationBooleanValue(this, "isFromElecMain", false);
	}
}
