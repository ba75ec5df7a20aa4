/*
 * Edits and submits a household electricity pricing plan in one of three modes, chosen by
 * priceType: "1" prices consumption grades, "2" prices time periods, and "3" prices each
 * grade-and-period pair. On creation a background fetch loads the current setting and fills in the
 * people count, floor area and daylight-saving range. OnCheck then rebuilds the visible lists for
 * the chosen mode. Rows are added or edited in separate editor screens started for result;
 * onActivityResult dispatches on resultCode and writes into the row at the position saved by the
 * last item click. The take-effect button validates the form, converts the row lists into
 * Energyfield, Energytime and Price models, stores them in param and runs LoadData_AsyncTask with
 * "SetEnergy". A ready-made plan can also arrive as JSON in the static myBundle and is applied
 * through OnSetModelPrice.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.params.cloud.EnergySettingParam;
import com.calvato.zigbulter.common.func.http.params.cloud.GetEnergySettingParam;
import com.calvato.zigbulter.common.func.model.cloud.Energy;
import com.calvato.zigbulter.common.func.model.cloud.Energyfield;
import com.calvato.zigbulter.common.func.model.cloud.Energytime;
import com.calvato.zigbulter.common.func.model.cloud.GetEnergySettingItemArray;
import com.calvato.zigbulter.common.func.model.cloud.House;
import com.calvato.zigbulter.common.func.model.cloud.Price;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.GradeTimeAdapter;
import com.calvato.zigbulter.mobile.component.CustomCheckView;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.model.GradeTime;
import com.calvato.zigbulter.mobile.utils.CustomToast;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * The activity is its own listener for clicks, list item clicks, focus changes, text changes and
 * the mode selector, so every view wired in setListener routes back into the handlers below.
 */
public class EnergySettingActivity2 extends AdvBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		View.OnFocusChangeListener, TextWatcher,
		CustomCheckView.OnCheckListener {

	public Button btnAddPrice;
	public Button btnAddTime;
	public Button btnAddGrade;
	public Button btnTakeEffect;
	public Button btnGetEnergyPrice;

	/**
	 * Each adapter is paired with the list of the same prefix. Most updates build a new adapter
	 * over the same list and set it on the ListView, rather than only notifying the old one.
	 */
	public GradeTimeAdapter gradeAdapter;
	public GradeTimeAdapter gradePriceAdapter;
	public GradeTimeAdapter timeAdapter;
	public GradeTimeAdapter timePriceAdapter;
	public GradeTimeAdapter gradeTimeAdapter;

	/**
	 * Every GradeTime list keeps a header row at index 0, put there by the clear methods. Real
	 * rows start at index 1, which is why the converters loop from 1, item clicks ignore position
	 * 0, and a size of 1 or less counts as empty.
	 */
	public ArrayList<GradeTime> gradeList = new ArrayList<GradeTime>();
	public ArrayList<GradeTime> gradePriceList = new ArrayList<GradeTime>();
	public ArrayList<GradeTime> timeList = new ArrayList<GradeTime>();
	public ArrayList<GradeTime> timePriceList = new ArrayList<GradeTime>();
	public ArrayList<GradeTime> gradeTimeList = new ArrayList<GradeTime>();

	/**
	 * Server models from the most recent fetch. The show methods overwrite them with whatever the
	 * fetched GetEnergySettingItemArray holds.
	 */
	public ArrayList<Energyfield> energyfield = new ArrayList<Energyfield>();
	public ArrayList<Energytime> energytime = new ArrayList<Energytime>();
	public ArrayList<Price> gradePriceDataList = new ArrayList<Price>();
	public ArrayList<Price> timePriceDataList = new ArrayList<Price>();
	public ArrayList<Price> gradeTimePriceDataList = new ArrayList<Price>();

	/**
	 * Upload lists are replaced by a new ArrayList on each call of the matching converter, which
	 * also returns that same object.
	 */
	public ArrayList<Energyfield> uploadenergyfieldList = new ArrayList<Energyfield>();
	public ArrayList<Energytime> uploadenergytimeList = new ArrayList<Energytime>();
	public ArrayList<Price> uploadGradePriceDataList = new ArrayList<Price>();
	public ArrayList<Price> uploadTimePriceDataList = new ArrayList<Price>();
	public ArrayList<Price> uploadGradeTimePriceDataList = new ArrayList<Price>();
	/**
	 * Prices from the last fetched setting or applied template. gradePriceToPrice reads
	 * getPriceDst from it by row position, so its order must match the grade price rows.
	 */
	private ArrayList<Price> getPriceList = new ArrayList<Price>();

	public View include_energy_getting;
	public View include_energy_getting_sub;
	/**
	 * Containers from the layout; the child views below are looked up inside them, not in the
	 * activity root.
	 */
	public View include_energy_setting;
	public View include_setting_head;
	public View include_setting_dst;

	private TextView cbDaylight;
	private CustomCheckView ccv;
	public ListView lvGrade;
	private ListView lvGradePrice;
	private ListView lvTime;
	private ListView lvTimePrice;
	private ListView lvGradeTime;

	private TextView tvDate;

	private EditText etPeopleNum;
	private EditText etStructureArea;

	/**
	 * Created on the first tap of tvDate and reused afterwards, so the OK listener is set again on
	 * every tap.
	 */
	private EnergySettingDayLightDialog dialog;

	/**
	 * Month and day strings of the daylight-saving range. They are filled from tvDate text, from
	 * the dialog, or from the fetched Energy, and are read when building the upload.
	 */
	private String dstMinMonth;
	private String dstMinDay;
	private String dstMaxMonth;
	private String dstMaxDay;
	private Boolean dstIschecked = false;
	public String name;
	public String value;
	/**
	 * Stays "-1" until a fetch, a template or a mode switch sets "1", "2" or "3". With "-1" the
	 * take-effect branch passes validation but builds and sends nothing.
	 */
	public String priceType = "-1";
	/**
	 * Toggled only by tapping cbDaylight and by setDstAndPeopleNumAndArea. It is compared with the
	 * two constants below, which are plain true and false.
	 */
	private boolean CURRENT_DAYLIGHT_STATE = false;
	private boolean IS_START = true;
	private boolean NOT_START = false;

	ArrayList<String> bigMonthList = new ArrayList<String>();
	ArrayList<String> smallMonthList = new ArrayList<String>();

	/**
	 * End values of the last time row and the last grade row, passed to the add screen as its
	 * minimum. If parsing fails they keep the values from an earlier call.
	 */
	private String previousHourValue;
	private String previousMinuteValue;
	private String previousGradeValue;

	/**
	 * Position of the last clicked row in any list. The edit methods write results into this
	 * position of their own list, so an edit result must follow a click on the matching list.
	 */
	private int index = -1;
	/**
	 * Written to preferences in init. afterTextChanged tests this field, not the preference that
	 * onFocusChange later sets to false.
	 */
	private boolean isFirstIn = true;
	/**
	 * True while a template from the price screen is being applied. The download methods then show
	 * getModelPriceArray instead of fetching, and the SetEnergy task reports success without
	 * calling the API.
	 */
	private boolean isFromPriceUi = false;
	/**
	 * Set by OnSetModelPrice and cleared by take-effect. It makes a successful SetEnergy reload
	 * the mode data instead of showing a toast.
	 */
	private boolean isSetModePrice = false;

	Resources res;

	/**
	 * Values compared against resultCode, not requestCode, in onActivityResult. Every editor is
	 * started with request code 0 and signals what it did through its result code.
	 */
	private static final int ADDGRADERESULT = 1;
	private static final int ADDTIMERESULT = 2;
	private static final int EDITGRADERESULT = 3;
	private static final int EDITTIMERESULT = 4;
	private static final int EDITGRADEPRICERESULT = 5;
	private static final int EDITTIMEPRICERESULT = 6;
	/**
	 * Used as the request code when opening GetElectriPriceActivity. onActivityResult matches it
	 * against resultCode, so that screen must also finish with 8 for its template to be applied.
	 */
	private static final int GET_ENERGY_PRICE_CODE = 8;

	private static final int EDITGRADETIMEPRICERESULT = 7;

	/**
	 * Static Bundle read in onActivityResult for the price-screen result. Nothing in this class
	 * assigns it, and it holds "localPriceType" and a "getModelPriceArray" JSON string.
	 */
	public static Bundle myBundle = null;

	/**
	 * Plan decoded from myBundle's JSON. The download methods show it while isFromPriceUi is true.
	 */
	GetEnergySettingItemArray getModelPriceArray;

	/**
	 * Request body for the next "SetEnergy" task. It is built on the main thread by onClick or
	 * OnSetModelPrice, then read by doInBackground, so it must be set before execute.
	 */
	EnergySettingParam param;

	/**
	 * Written by doInBackground for each get method and read in onPostExecute after the task
	 * finishes.
	 */
	GetEnergySettingItemArray getEnergyPrice;
	GetEnergySettingItemArray getEnergyGradePrice;
	GetEnergySettingItemArray getEnergyTimePrice;
	GetEnergySettingItemArray getEnergyGradeTimePrice;

	String localPriceType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be inflated before init, because init finds every view by id.
		// setListener must come after init, since it uses the views init found.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_energy_setting2);
		init();
		setListener();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The value read is discarded; the flag is then cleared to false each time the activity
		// becomes visible.
		SPUtils.getApplicationBooleanValue(this, "isFromGetElec", false);
		SPUtils.setApplicationBooleanValue(this, "isFromGetElec", false);

	}

	/**
	 * 初始化
	 */
	private void init() {
		// Month lists are filled first. The resources handle is cached for the validation messages
		// that onClick builds from string parts.
		initMonth();
		res = getResources();
		btnGetEnergyPrice = (Button) findViewById(R.id.btnGetEnergyPrice);
		SPUtils.setApplicationBooleanValue(this, "isFirstIn", isFirstIn);

		include_energy_setting = findViewById(R.id.include_energy_setting);
		include_setting_head = findViewById(R.id.include_setting_head);
		include_setting_dst = findViewById(R.id.include_setting_dst);

		// include_setting_head
		etPeopleNum = (EditText) include_setting_head
				.findViewById(R.id.etPeopleNum);
		etStructureArea = (EditText) include_setting_head
				.findViewById(R.id.etStructureArea);

		// include_setting_dst
		cbDaylight = (TextView) include_setting_dst
				.findViewById(R.id.cbDaylight);

		tvDate = (TextView) include_setting_dst.findViewById(R.id.tvDate);

		// include_energy_setting
		ccv = (CustomCheckView) include_energy_setting
				.findViewById(R.id.customCheckView1);
		lvGrade = (ListView) include_energy_setting.findViewById(R.id.lvGrade);
		lvGradePrice = (ListView) include_energy_setting
				.findViewById(R.id.lvGradePrice);
		lvTime = (ListView) include_energy_setting.findViewById(R.id.lvTime);
		lvTimePrice = (ListView) include_energy_setting
				.findViewById(R.id.lvTimePrice);

		lvGradePrice = (ListView) include_energy_setting
				.findViewById(R.id.lvGradePrice);

		lvGradeTime = (ListView) include_energy_setting
				.findViewById(R.id.lvGradeTime);

		// 提交生效按钮
		btnTakeEffect = (Button) findViewById(R.id.btnTakeEffect);

		// Selects the first (grade) tab before any data arrives; the fetch result may later select
		// another tab.
		ccv.setTextCheck(0);
		// At creation isFromPriceUi still holds its initial false, so the current setting is
		// always fetched here.
		if (!isFromPriceUi) {
			// 初始化数据
			initData();
		}

	}

	/**
	 * 初始化月份
	 */
	private void initMonth() {
		// Months with 31 days go into bigMonthList; the rest, February included, go into
		// smallMonthList. Each call appends again, so it runs once from init.
		bigMonthList.add("1");
		bigMonthList.add("3");
		bigMonthList.add("5");
		bigMonthList.add("7");
		bigMonthList.add("8");
		bigMonthList.add("10");
		bigMonthList.add("12");
		smallMonthList.add("2");
		smallMonthList.add("4");
		smallMonthList.add("6");
		smallMonthList.add("9");
		smallMonthList.add("11");
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Asks the server for the current setting of any type. onPostExecute then fills the header
		// fields and picks the mode from the returned priceType.
		LoadData_AsyncTask getEnergyTask = new LoadData_AsyncTask();
		getEnergyTask.execute("getPriceType");
	}

	/**
	 * 设置监听器
	 */
	private void setListener() {
		// Every listener is this activity. Grade, time and combined lists all share onItemClick,
		// which tells them apart by the AdapterView passed in.
		ccv.setOnCheckListener(this);
		tvDate.setOnClickListener(this);
		lvGrade.setOnItemClickListener(this);
		lvGradePrice.setOnItemClickListener(this);
		lvTime.setOnItemClickListener(this);
		lvTimePrice.setOnItemClickListener(this);
		lvGradeTime.setOnItemClickListener(this);
		btnTakeEffect.setOnClickListener(this);

		etPeopleNum.setOnFocusChangeListener(this);
		etStructureArea.setOnFocusChangeListener(this);
		etPeopleNum.addTextChangedListener(this);
		etStructureArea.addTextChangedListener(this);

		btnGetEnergyPrice.setOnClickListener(this);
		cbDaylight.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		// The label lets the validation loops below leave the whole switch with break clickSwitch;
		// a plain break inside a for loop would only end the loop.
		clickSwitch: switch (id) {
			case R.id.btnGetEnergyPrice :
				// Marks in preferences that the price screen was opened from here, then waits for
				// its result under GET_ENERGY_PRICE_CODE.
				Intent intent = new Intent();
				intent.setClass(EnergySettingActivity2.this,
						GetElectriPriceActivity.class);
				new SPUtils();
				SPUtils.setApplicationBooleanValue(this, "isFromElecMain",
						true);
				startActivityForResult(intent, GET_ENERGY_PRICE_CODE);

				break;

			case R.id.ivAddTime :// 增加时间
				addTime();
				break;

			// Flips the daylight-saving state and restyles the label. The new state is saved as
			// "ischecked" in both branches; the state is read again only when take-effect builds
			// the upload.
			case R.id.cbDaylight :// 调整是否启用夏令时
				// 根据当前状态切换启用或未启用
				if (CURRENT_DAYLIGHT_STATE == IS_START) {
					cbDaylight.setText(R.string.energy_saving_not_start);
					cbDaylight.setTextColor(0xFF919191);
					cbDaylight.setBackgroundResource(R.drawable.qulitify_first);
					CURRENT_DAYLIGHT_STATE = NOT_START;
					SPUtils.setApplicationBooleanValue(this, "ischecked",
							CURRENT_DAYLIGHT_STATE);
				} else if (CURRENT_DAYLIGHT_STATE == NOT_START) {
					cbDaylight.setText(R.string.energy_saving_has_start);
					cbDaylight.setTextColor(0xFF18B3B7);
					cbDaylight.setBackgroundResource(R.drawable.speed_first_bg);
					CURRENT_DAYLIGHT_STATE = IS_START;
					SPUtils.setApplicationBooleanValue(this, "ischecked",
							CURRENT_DAYLIGHT_STATE);
				}
				break;

			case R.id.tvDate :
				// Empty date text caches -1 for all four parts. Otherwise the text is split into
				// start month, start day, end month and end day, and cached as integers; parseInt
				// throws if a part is not a plain whole number.
				String d = this.tvDate.getText().toString();
				if (StringUtil.isStringEmpty(d)) {
					SPUtils.setApplicationFourIntValue(this, "minMonth",
							"minDay", "maxMonth", "maxDay", -1, -1, -1, -1);
				} else {
					String[] arr = StringUtil.getMonthAndDay(d);
					if (arr != null) {
						dstMinMonth = arr[0];
						dstMinDay = arr[1];
						dstMaxMonth = arr[2];
						dstMaxDay = arr[3];
						System.out.println("dstMinMonth:" + dstMinMonth
								+ "dstMinDay:" + dstMinDay + "dstMaxMonth:"
								+ dstMaxMonth + "dstMaxDay:" + dstMaxDay);

						// 将四个时间缓存
						SPUtils.setApplicationFourIntValue(this, "minMonth",
								"minDay", "maxMonth", "maxDay",
								Integer.parseInt(dstMinMonth),
								Integer.parseInt(dstMinDay),
								Integer.parseInt(dstMaxMonth),
								Integer.parseInt(dstMaxDay));
					}

				}
				// 弹出设置夏令时的dialog
				if (dialog == null)
					dialog = new EnergySettingDayLightDialog(this);
				// Preloads the dialog only when all four parts are known; otherwise the dialog
				// shows its own initial values.
				if (dstMinMonth != null && dstMinDay != null
						&& dstMaxMonth != null && dstMaxDay != null)
				{
					dialog.setData(dstMinMonth, dstMinDay, dstMaxMonth,
							dstMaxDay);
				}
				// On OK, the chosen values are kept in the fields even when rejected, and the
				// dialog stays open until a valid range is picked.
				dialog.setOKButtonListener(new EnergySettingDayLightDialog.OnSetDayLightListener() {

					@Override
					public void onSetDayLight(String minMonth, String minDay,
							String maxMonth, String maxDay) {

						dstMinMonth = minMonth;
						dstMinDay = minDay;
						dstMaxMonth = maxMonth;
						dstMaxDay = maxDay;

						// Month and day strings are joined and read as one number to order the
						// dates. For example, 3 and 15 give 315 and 11 and 30 give 1130; since 315
						// < 1130 the range is accepted.
						int minValue = Integer.parseInt(minMonth + minDay);
						int maxValue = Integer.parseInt(maxMonth + maxDay);
						if (minValue >= maxValue) {
							CustomToast.showToast(EnergySettingActivity2.this,
									R.string.dayLight_error, Toast.LENGTH_LONG);
						} else {

							tvDate.setText(minMonth + "." + minDay + " - "
									+ maxMonth + "." + maxDay);
							dialog.dismiss();
						}

					}
				});
				dialog.show();
				break;

			case R.id.btnTakeEffect :
				// Take-effect validates in order: some list has rows, the selected mode's list has
				// rows, people count, area, then mode-specific scopes and prices. The first
				// failure toasts and leaves the switch without sending.
				isSetModePrice = false;
				// 判断价格规划是否为空
				if (timeList.size() <= 1 & gradeList.size() <= 1
						& gradeTimeList.size() <= 1) {

					Utils.showToastContent(EnergySettingActivity2.this,
							R.string.all_null);
					break;

				}
				// Each mode must have at least one real row in its own list. Size 1 means only the
				// header.
				if ("1".equals(priceType)) {
					if (gradeList.size() <= 1) {
						Utils.showToastContent(EnergySettingActivity2.this,
								R.string.all_null);
						break;
					}
				} else if ("2".equals(priceType)) {
					if (timeList.size() <= 1) {
						Utils.showToastContent(EnergySettingActivity2.this,
								R.string.all_null);
						break;
					}

				} else if ("3".equals(priceType)) {

					if (gradeTimeList.size() <= 1) {
						Utils.showToastContent(EnergySettingActivity2.this,
								R.string.all_null);
						break;
					}
				}

				// The date text is read here but used only when daylight saving is on.
				String date = this.tvDate.getText().toString();

				String people = this.etPeopleNum.getText().toString();
				if (StringUtil.isStringEmpty(people)) {
					CustomToast.showToast(EnergySettingActivity2.this,
							R.string.home_number_no_null, Toast.LENGTH_LONG);
					break;
				}
				// The first character must be a digit from 1 to 9. A leading zero is rejected
				// outright, and a non-digit makes parseInt throw. For example "05" is refused here
				// and "150" is refused by the range check below.
				char c = people.charAt(0);
				String strFirst = String.valueOf(c);
				int first = Integer.parseInt(strFirst);
				if (first == 0) {
					CustomToast.showToast(EnergySettingActivity2.this,
							R.string.peopleNum_zero, Toast.LENGTH_LONG);
					break;
				}
				// Allowed range is 1 to 100 people inclusive.
				long peopleNum = Long.parseLong(people);
				if (peopleNum <= 0 || peopleNum > 100) {
					CustomToast.showToast(EnergySettingActivity2.this,
							R.string.peopleNum, Toast.LENGTH_LONG);
					break;
				}
				// Area checks: not empty, not ending in ".", first character not zero, then 0 <
				// area <= 10000. Text starting with "." is rewritten to "0.0" and so fails the
				// zero check; for example ".5" becomes "0.0" and shows structureArea_zero.
				String area = this.etStructureArea.getText().toString();
				if (StringUtil.isStringEmpty(area) || area.equals("")) {
					CustomToast.showToast(EnergySettingActivity2.this,
							R.string.structure_area_no_null, Toast.LENGTH_LONG);
					break;
				}
				if (".".equals(String.valueOf(area.charAt(area.length() - 1)))) {
					CustomToast.showToast(EnergySettingActivity2.this,
							R.string.area_data_format_error, Toast.LENGTH_SHORT);
					break;
				}
				char s = area.charAt(0);
				String areaFirst = String.valueOf(s);
				if (areaFirst.equals(".")) {
					this.etStructureArea.setText("0.0");
					areaFirst = "0";
					area = "0.0";
				}
				// Only the first character is checked here, so "0.5" is refused even though its
				// value is above zero.
				int aFirst = Integer.parseInt(areaFirst);

				if (aFirst == 0) {
					CustomToast.showToast(EnergySettingActivity2.this,
							R.string.structureArea_zero, Toast.LENGTH_LONG);
					break;

				}

				double structureArea = Double.parseDouble(area);

				if (structureArea <= 0 || structureArea > 10000) {
					CustomToast.showToast(EnergySettingActivity2.this,
							R.string.structureArea, Toast.LENGTH_LONG);
					break;
				}

				// 从控件里面获取网络请求参数
				String dstbeginTime = "";
				// Both times stay empty unless daylight saving is on and all four parts are known.
				// They are built as current year, month and day plus midnight, e.g. getCurYear() +
				// "-3-15 00:00:00".
				String dstendTime = "";

				// 获取夏令时的ischecked
				dstIschecked = CURRENT_DAYLIGHT_STATE;
				System.out.println("dstIschecked:" + dstIschecked);

				// 根据ischecked获取日期
				if (dstIschecked) {
					// Fresh text in tvDate overrides values remembered from the dialog or the
					// server; when the text is empty, the remembered fields are used as they are.
					if (!StringUtil.isStringEmpty(date)) {
						String[] arr = StringUtil.getMonthAndDay(date);
						if (arr != null) {
							dstMinMonth = arr[0];
							dstMinDay = arr[1];
							dstMaxMonth = arr[2];
							dstMaxDay = arr[3];
						}
					}
					// 非空判断
					if (!StringUtil.isStringEmpty(dstMinMonth)
							&& !StringUtil.isStringEmpty(dstMinDay)
							&& !StringUtil.isStringEmpty(dstMaxMonth)
							&& !StringUtil.isStringEmpty(dstMaxDay)) {
						dstbeginTime = StringUtil.getCurYear() + "-"
								+ dstMinMonth + "-" + dstMinDay + " "
								+ "00:00:00"; // 默认起始时间
						System.out.println("dstbeginTime:" + dstbeginTime);
						dstendTime = StringUtil.getCurYear() + "-"
								+ dstMaxMonth + "-" + dstMaxDay + " "
								+ "00:00:00"; // 默认结束时间
						System.out.println("dstendTime:" + dstendTime);
					}
				}

				// Grade mode checks that ranges start at 0, chain without gaps (each start equals
				// the previous end) and never run backwards. Bounds are cut to int before
				// comparing, so 0-100 then 100-200 pass, while 0-100 then 150-200 fail on row 2.
				if (priceType.equals("1")) {
					// 分档位
					ArrayList<Energyfield> energyfieldList = gradeTimeToEnergyfield(gradeList);
					int oldEndField = 0;
					for (int i = 0; i < energyfieldList.size(); i++) {
						int index = i + 1;
						Energyfield energyfield = energyfieldList.get(i);
						// The local index and energyfield shadow the fields of the same name, so
						// the click position used by the edit methods is not touched here.
						int startField = (int) energyfield.getStartField();
						int endField = (int) energyfield.getEndField();
						if (i == 0 && startField != 0) {
							CustomToast.showToast(
									EnergySettingActivity2.this,
									R.string.grade_scope_from_zero, Toast.LENGTH_LONG);
							break clickSwitch;
						}
						// 从第二行开始
						if (i >= 1 && startField != oldEndField) {
							CustomToast.showToast(
									EnergySettingActivity2.this,
									res.getString(R.string.grade_scope_from)
											+ (index)
											+ res.getString(R.string.grade_scope_begin_equel_end),
									Toast.LENGTH_LONG);
							break clickSwitch;
						}
						if (startField > endField) {
							CustomToast
									.showToast(
											EnergySettingActivity2.this,
											res.getString(R.string.grade_scope_from)
													+ (index)
													+ res.getString(R.string.grade_scope_begin_less_than_end),
											Toast.LENGTH_LONG);
							break clickSwitch;
						}
						oldEndField = endField;

					}

					// 根据档位判断价格
					ArrayList<Price> priceList = gradePriceToPrice(gradePriceList);
					// Any price of zero or less stops the submit; new rows are created with "0.0",
					// so every added grade needs a price entered first.
					for (int i = 0; i < priceList.size(); i++) {
						if (priceList.get(i).getPrice() <= 0) {
							CustomToast.showToast(
									EnergySettingActivity2.this,
									R.string.price_no_null, Toast.LENGTH_LONG);
							break clickSwitch;
						}
					}

					try {
						// People and area are parsed again from the text fields, here with
						// Integer.parseInt for the count. Grade mode sends an empty time list.
						Energy energy = new Energy(0, "rrr", Application.HouseIEEE,
								"1", dstIschecked, dstbeginTime, dstendTime,
								"xm", false, false);
						String ipeopleNum = etPeopleNum.getText().toString();
						long peopleNum1 = Integer.parseInt(ipeopleNum);
						String istructureArea = etStructureArea.getText()
								.toString();
						double structureArea1 = Double
								.parseDouble(istructureArea);
						House house = new House(peopleNum1, structureArea1, 0,
								Application.HouseIEEE);
						ArrayList<Energytime> energytimeList = new ArrayList<Energytime>();

						param = new EnergySettingParam(energy, house,
								priceList, energyfieldList, energytimeList);
						// After param is built, the time and combined lists are reset to their
						// defaults, so switching tabs later starts from empty lists.
						clearTimeData();

					} catch (Exception e) {
						if (e != null) {
							e.printStackTrace();
						}
					}

					// The task starts whether or not the try block completed, using whatever param
					// holds at that point.
					LoadData_AsyncTask setEnergyTask = new LoadData_AsyncTask();
					setEnergyTask.execute("SetEnergy");

				} else if (priceType.equals("2")) {
					// 分时段
					// 判断时间

					ArrayList<Energytime> energytimeList = gradeTimeToEnergytime(timeList);
					// The last period must end at 23:59. Items 2 and 3 of the split scope are
					// taken as end hour and minute and compared as text, so "23" and "59" must
					// match exactly.
					if (timeList.size() > 1) {
						if (timeList.size() == 2) {
							ArrayList<String> timeList1 = StringUtil
									.getEveryTimeValue(timeList.get(1)
											.getTimeScope());
							if (!timeList1.get(2).equals("23")
									|| !timeList1.get(3).equals("59")) {

								CustomToast
										.showToast(
												EnergySettingActivity2.this,
												R.string.include_24_hour, Toast.LENGTH_LONG);

								break;
							}

						}
						ArrayList<String> beginTimeList = StringUtil
								.getEveryTimeValue(timeList.get(1)
										.getTimeScope());
						Integer.parseInt(beginTimeList.get(0));
						ArrayList<String> endTimeList = StringUtil
								.getEveryTimeValue(timeList
										.get((timeList.size() - 1))
										.getTimeScope());
						if (!endTimeList.get(2).equals("23")
								|| !endTimeList.get(3).equals("59")) {

							CustomToast.showToast(
									EnergySettingActivity2.this,
									R.string.include_24_hour, Toast.LENGTH_LONG);

							break;
						}

					}

					// Periods must chain: each begin must equal the previous end as uploaded. Rows
					// "00:00-08:00" and "08:00-23:59" become "00:00:00"-"08:00:00" and
					// "08:00:00"-"23:59:59", so row 2's begin matches row 1's end.
					String oldEndTime = "";
					for (int i = 0; i < energytimeList.size(); i++) {
						int index = i + 1;
						Energytime energytime = energytimeList.get(i);
						String beginTime = energytime.getBeginTime();
						String endTime = energytime.getEndTime();

						if (i >= 1) {
							if (!beginTime.equals(oldEndTime)) {

								CustomToast
										.showToast(
												EnergySettingActivity2.this,
												res.getString(R.string.time_scope_from)
														+ (index)
														+ res.getString(R.string.time_scope_begin_equel_end),
												Toast.LENGTH_LONG);

								break clickSwitch;
							}
						}
						oldEndTime = endTime;
					}

					// timePriceToPrice has no try block, so price text that cannot be parsed
					// throws out of this click handler.
					ArrayList<Price> priceList = timePriceToPrice(timePriceList);
					for (int i = 0; i < priceList.size(); i++) {
						if (priceList.get(i).getPrice() <= 0) {

							CustomToast.showToast(
									EnergySettingActivity2.this,
									R.string.price_no_null, Toast.LENGTH_LONG);
							break clickSwitch;
						}
					}

					try {
						// Time mode sends an empty field list and reuses the people and area
						// values checked above. The grade lists are reset after param is built.
						Energy energy = new Energy(0, "rrr", Application.HouseIEEE,
								"2", dstIschecked, dstbeginTime, dstendTime,
								"xm", false, false);
						House house = new House(peopleNum, structureArea, 0,
								Application.HouseIEEE);
						ArrayList<Energyfield> energyfieldList = new ArrayList<Energyfield>();
						param = new EnergySettingParam(energy, house,
								priceList, energyfieldList, energytimeList);
						clearGradeData();

					} catch (Exception e) {
						if (e != null) {
							e.printStackTrace();
						}
					}

					LoadData_AsyncTask setEnergyTask = new LoadData_AsyncTask();
					setEnergyTask.execute("SetEnergy");
					// 综合
				} else if (priceType.equals("3")) {
					// Combined mode checks only that the last period ends at 23:59 and that every
					// combined price is positive. Grade and period chaining are not checked here,
					// and no lists are reset afterwards.
					ArrayList<Energyfield> energyfieldList = gradeTimeToEnergyfield(gradeList);
					ArrayList<Energytime> energytimeList = gradeTimeToEnergytime(timeList);
					ArrayList<Price> priceList = gradeTimeToPrice(gradeTimeList);
					if (timeList.size() > 1) {
						ArrayList<String> endTimeList = StringUtil
								.getEveryTimeValue(timeList.get(
										(timeList.size() - 1)).getTimeScope());
						if (!endTimeList.get(2).equals("23")
								|| !endTimeList.get(3).equals("59")) {

							CustomToast.showToast(
									EnergySettingActivity2.this,
									R.string.include_24_hour, Toast.LENGTH_LONG);
							break;
						}

					}
					for (int i = 0; i < priceList.size(); i++) {
						if (priceList.get(i).getPrice() <= 0) {
							CustomToast.showToast(
									EnergySettingActivity2.this,
									R.string.price_no_null, Toast.LENGTH_LONG);
							break clickSwitch;
						}
					}

					try {
						Energy energy = new Energy(0, "rrr", Application.HouseIEEE,
								"3", dstIschecked, dstbeginTime, dstendTime,
								"xm", false, false);
						House house = new House(peopleNum, structureArea, 0,
								Application.HouseIEEE);

						param = new EnergySettingParam(energy, house,
								priceList, energyfieldList, energytimeList);

					} catch (Exception e) {
						if (e != null) {
							e.printStackTrace();
						}
					}

					LoadData_AsyncTask setEnergyTask = new LoadData_AsyncTask();
					setEnergyTask.execute("SetEnergy");

				}

				break;
			default :
				break;

		}
	}

	/**
	 * Opens the editor to add a period. It passes the names already in use, header included, and a
	 * minimum start: "00:00" for the first period, otherwise the end of the last one, e.g. "12:00"
	 * after "08:00-12:00".
	 */
	public void addTime() {
		ArrayList<String> timeNameList = new ArrayList<String>();
		int timeSize = timeList.size();
		Intent timeIntent = new Intent(EnergySettingActivity2.this,
				EditAndAddEnergyActivity.class);
		Bundle timeBundle = new Bundle();
		timeBundle.putString("flag", "addTime");

		// 获取时间名称集合
		for (int i = 0; i < timeList.size(); i++) {
			GradeTime time = timeList.get(i);
			String name = time.getTimeName();
			timeNameList.add(name);
		}

		timeBundle.putStringArrayList("timeNameList", timeNameList);
		if (timeSize <= 1) {
			timeBundle.putString("minValue", "00:00");
		} else {
			String[] strArray = StringUtil.getTimeValue(timeList.get(
					(timeSize - 1)).getTimeScope());// 获取结束时间的min值
			if (strArray != null) {
				previousHourValue = strArray[0];
				previousMinuteValue = strArray[1];
			}
			timeBundle
					.putString("minValue", previousHourValue + ":"
							+ previousMinuteValue);
		}
		timeBundle.putString("priceType", priceType);
		timeIntent.putExtras(timeBundle);
		timeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Request code 0; the editor's result code decides which handler in onActivityResult
		// applies the returned row.
		startActivityForResult(timeIntent, 0);

	}

	/**
	 * Same as addTime for grades. The minimum is "0.0" for the first grade, otherwise the upper
	 * bound of the last scope, e.g. "100.0" after "0.0-100.0".
	 */
	public void addGrad() {

		ArrayList<String> gradeNameList = new ArrayList<String>();
		int size = gradeList.size();

		Intent intent = new Intent(EnergySettingActivity2.this,
				EditAndAddEnergyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("flag", "addGrade");

		// 获取档位名字

		for (int i = 0; i < gradeList.size(); i++) {
			GradeTime grade = gradeList.get(i);
			String name = grade.getGradeName();
			gradeNameList.add(name);

		}
		bundle.putStringArrayList("gradeNameList", gradeNameList);
		if (size <= 1) {
			bundle.putString("minValue", "0.0");

		} else {

			String[] strArray = StringUtil.getScopeValue(gradeList.get(
					(size - 1)).getGradeScope());
			if (strArray != null) {
				previousGradeValue = strArray[1];// 获取到最大值作为新增的档位最小值
			}

			bundle.putString("minValue", previousGradeValue);
		}
		bundle.putString("priceType", priceType);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivityForResult(intent, 0);
	}

	/**
	 * 清空分时处理的数据
	 */
	private void clearTimeData() {

		// Each list is cleared and its adapter notified before the header is added back, so a
		// bound ListView never keeps pointing at removed rows. The combined list is emptied but,
		// unlike the time lists, gets no header here.
		timeList.clear();
		if (timeAdapter != null)
			timeAdapter.notifyDataSetChanged();
		timePriceList.clear();
		if (timePriceAdapter != null)
			timePriceAdapter.notifyDataSetChanged();
		gradeTimeList.clear();
		if (gradeTimeAdapter != null)
			gradeTimeAdapter.notifyDataSetChanged();
		String timeName = getResources().getString(R.string.energy_name);
		String timeScope = getResources()
				.getString(R.string.time_scope_title);
		// GradeTime constructors tell rows apart: (name, scope, true) is a grade, (name, scope,
		// false) a period, (name, price, 1) a grade price, (name, price, 0) a period price, and
		// (name, price) a combined price.
		GradeTime time = new GradeTime(timeName, timeScope, false);
		timeList.add(time);

		// 加上时间价格头的数据
		String energyName = getResources().getString(R.string.energy_name);
		String energyPrice = getResources().getString(
				R.string.energy_price_withCharge);

		GradeTime timePrice = new GradeTime(energyName, energyPrice, 0);
		timePriceList.add(timePrice);

	}

	/**
	 * 清空分档处理的数据
	 */
	private void clearGradeData() {

		// Resets the grade and grade-price lists to their headers; the combined list is emptied
		// without a header.
		gradeList.clear();
		if (gradeAdapter != null)
			gradeAdapter.notifyDataSetChanged();
		gradePriceList.clear();
		if (gradePriceAdapter != null)
			gradePriceAdapter.notifyDataSetChanged();
		gradeTimeList.clear();
		if (gradeTimeAdapter != null)
			gradeTimeAdapter.notifyDataSetChanged();
		String gradeName = getResources().getString(R.string.energy_name);
		String gradeScopeUnit = getResources().getString(
				R.string.grade_scope_unit);

		GradeTime grade = new GradeTime(gradeName, gradeScopeUnit, true);
		gradeList.add(grade);

		// 加上档位价格头的数据
		String energyName = getResources().getString(R.string.energy_name);
		String energyPrice = getResources().getString(
				R.string.energy_price_withCharge);

		GradeTime gradePrice = new GradeTime(energyName, energyPrice, 1);// 1表示档位价格
		gradePriceList.add(gradePrice);

	}

	/**
	 * 清空组合处理的数据
	 */
	private void clearGradeTimeData() {

		// Resets all five lists. Headers go back into the grade, time and combined lists only, so
		// both price lists stay empty.
		gradeList.clear();
		if (gradeAdapter != null)
			gradeAdapter.notifyDataSetChanged();

		gradeTimeList.clear();
		if (gradeTimeAdapter != null)
			gradeTimeAdapter.notifyDataSetChanged();

		timeList.clear();
		if (timeAdapter != null)
			timeAdapter.notifyDataSetChanged();
		timePriceList.clear();
		if (timePriceAdapter != null)
			timePriceAdapter.notifyDataSetChanged();
		gradePriceList.clear();
		if (gradePriceAdapter != null)
			gradePriceAdapter.notifyDataSetChanged();
		String gradeName = getResources().getString(R.string.energy_name);
		String gradeScopeUnit = getResources().getString(
				R.string.grade_scope_unit);

		GradeTime grade = new GradeTime(gradeName, gradeScopeUnit, true);
		gradeList.add(grade);

		String timeName = getResources().getString(R.string.energy_name);
		String timeScope = getResources()
				.getString(R.string.time_scope_title);
		GradeTime time = new GradeTime(timeName, timeScope, false);
		timeList.add(time);

		String energyName = getResources().getString(R.string.energy_name);
		String energyPrice = getResources().getString(
				R.string.energy_price_withCharge);

		GradeTime gradeTime = new GradeTime(energyName, energyPrice);
		gradeTimeList.add(gradeTime);

	}

	/**
	 * Grade mode shows grades and their prices; the other three lists are hidden.
	 */
	private void showGradeList() {
		lvGrade.setVisibility(View.VISIBLE);
		lvGradePrice.setVisibility(View.VISIBLE);
		lvTime.setVisibility(View.GONE);
		lvTimePrice.setVisibility(View.GONE);
		lvGradeTime.setVisibility(View.GONE);
	}

	/**
	 * Time mode shows periods and their prices only.
	 */
	private void showTimeList() {
		lvGrade.setVisibility(View.GONE);
		lvGradePrice.setVisibility(View.GONE);
		lvTime.setVisibility(View.VISIBLE);
		lvTimePrice.setVisibility(View.VISIBLE);

		lvGradeTime.setVisibility(View.GONE);
	}

	/**
	 * Combined mode shows grades, periods and the combined price list, and hides both single-axis
	 * price lists.
	 */
	private void showGradeTimeList() {
		lvGrade.setVisibility(View.VISIBLE);
		lvGradePrice.setVisibility(View.GONE);
		lvTime.setVisibility(View.VISIBLE);
		lvTimePrice.setVisibility(View.GONE);

		lvGradeTime.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// The position is stored before any branch, header clicks included. Position 0 opens
		// nothing because it is the header row.
		index = position;
		// Grade and period rows open EditAndAddEnergyActivity with the row and all current names.
		// Price rows open EditEnergyPriceActivity with only name and price. All of them use
		// request code 0.
		if (arg0 == lvGrade && position != 0) {
			ArrayList<String> gradeNameList = new ArrayList<String>();
			Intent intent = new Intent(EnergySettingActivity2.this,
					EditAndAddEnergyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("flag", "editGrade");
			GradeTime grade = gradeList.get(position);
			bundle.putSerializable("grade", grade);
			bundle.putString("priceType", priceType);

			// 获取档位名字

			for (int i = 0; i < gradeList.size(); i++) {
				GradeTime g = gradeList.get(i);
				String name = g.getGradeName();
				gradeNameList.add(name);

			}
			bundle.putStringArrayList("gradeNameList", gradeNameList);

			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivityForResult(intent, 0);
		} else if (arg0 == lvGradePrice && position != 0) {
			// grade_price
			Intent intent = new Intent(EnergySettingActivity2.this,
					EditEnergyPriceActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("flag", "editGradePrice");
			GradeTime gradePrices = gradePriceList.get(position);
			String gradePriceName = gradePrices.getGradePriceName();
			String gradePrice = gradePrices.getGradePrice();
			bundle.putString("name", gradePriceName);
			bundle.putString("price", gradePrice);
			bundle.putString("priceType", priceType);

			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivityForResult(intent, 0);

		} else if (arg0 == lvTime && position != 0) {

			ArrayList<String> timeNameList = new ArrayList<String>();
			Intent intent = new Intent(EnergySettingActivity2.this,
					EditAndAddEnergyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("flag", "editTime");
			GradeTime time = timeList.get(position);
			bundle.putSerializable("time", time);
			bundle.putString("priceType", priceType);

			// 获取时间名字

			for (int i = 0; i < timeList.size(); i++) {
				GradeTime t = timeList.get(i);
				String name = t.getTimeName();
				timeNameList.add(name);

			}
			bundle.putStringArrayList("timeNameList", timeNameList);

			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivityForResult(intent, 0);

		} else if (arg0 == lvTimePrice && position != 0) {
			// time_price
			Intent intent = new Intent(EnergySettingActivity2.this,
					EditEnergyPriceActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("flag", "editTimePrice");
			GradeTime timePrices = timePriceList.get(position);
			String timePriceName = timePrices.getTimePriceName();
			String timePrice = timePrices.getTimePrice();
			bundle.putString("name", timePriceName);
			bundle.putString("price", timePrice);
			bundle.putString("priceType", priceType);

			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivityForResult(intent, 0);

		} else if (arg0 == lvGradeTime && position != 0) {// grade_time
			Intent intent = new Intent(EnergySettingActivity2.this,
					EditEnergyPriceActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("flag", "editGradeTimePrice");

			// 获取档位时段价格的名字和价格

			GradeTime gradeTimePrices = gradeTimeList.get(position);

			String gradeTimePriceName = gradeTimePrices.getGradeTimeName();
			String gradeTimePrice = gradeTimePrices.getGradeTimePrice();

			bundle.putString("name", gradeTimePriceName);
			bundle.putString("price", gradeTimePrice);
			bundle.putString("priceType", priceType);

			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivityForResult(intent, 0);

		}

	}

	/**
	 * 将json数据转化成能源档位数据
	 * 
	 * @param energyfield
	 */
	private void energyfieldToGradeTime(ArrayList<Energyfield> energyfield) {
		// Rebuilds grades from server fields. With a null list only the header remains and the old
		// adapter stays bound.
		clearGradeList();
		if (energyfield != null) {
			for (int i = 0; i < energyfield.size(); i++) {
				Energyfield energy = energyfield.get(i);
				String name = energy.getName();
				double start = energy.getStartField();
				double end = energy.getEndField();
				// Doubles print with a decimal point, so 0 and 100 become "0.0-100.0", the same
				// shape addGrad reads back with getScopeValue.
				String scope = start + "-" + end;
				GradeTime grade = new GradeTime(name, scope, true);
				// Keeps the server id on the row so the upload refers to the same field.
				grade.setGrideId(energy.getEnergyFieldId());
				gradeList.add(grade);
			}
			gradeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
					gradeList, "grade");
			lvGrade.setAdapter(gradeAdapter);
			setListViewHeightBasedOnChildren(lvGrade);
		}

	}

	/**
	 * 重置组合grade&time价格的数据
	 */
	private void clearGradeTimeList() {
		// Leaves only the combined-price header.
		gradeTimeList.clear();
		if (gradeTimeAdapter != null)
			gradeTimeAdapter.notifyDataSetChanged();

		String energyName = getResources().getString(R.string.energy_name);
		String energyPrice = getResources().getString(
				R.string.energy_price_withCharge);
		GradeTime gradeTime = new GradeTime(energyName, energyPrice);
		gradeTimeList.add(gradeTime);
	}

	/**
	 * 重置timeList中的数据
	 */
	private void clearTimeList() {

		// Leaves only the period header.
		timeList.clear();
		if (timeAdapter != null)
			timeAdapter.notifyDataSetChanged();
		String timeName = getResources().getString(R.string.energy_name);
		String timeScope = getResources()
				.getString(R.string.time_scope_title);
		GradeTime time = new GradeTime(timeName, timeScope, false);
		timeList.add(time);
	}

	/**
	 * 重置timePriceList中的数据
	 */
	private void clearTimePriceList() {

		// Leaves only the period-price header.
		timePriceList.clear();
		if (timePriceAdapter != null)
			timePriceAdapter.notifyDataSetChanged();
		String energyName = getResources().getString(R.string.energy_name);
		String energyPrice = getResources().getString(
				R.string.energy_price_withCharge);

		GradeTime timePrice = new GradeTime(energyName, energyPrice, 0);
		timePriceList.add(timePrice);

	}

	/**
	 * 将档位清空，并增加档位初始化数据
	 */
	private void clearGradeList() {

		// Leaves only the grade header.
		gradeList.clear();
		if (gradeAdapter != null)
			gradeAdapter.notifyDataSetChanged();
		String gradeName = getResources().getString(R.string.energy_name);
		String gradeScopeUnit = getResources().getString(
				R.string.grade_scope_unit);
		GradeTime grade = new GradeTime(gradeName, gradeScopeUnit, true);
		gradeList.add(grade);

	}

	/**
	 * 重置档位价格，并加上初始化的数据
	 */
	private void clearGradePriceList() {

		// Leaves only the grade-price header.
		gradePriceList.clear();
		if (gradePriceAdapter != null)
			gradePriceAdapter.notifyDataSetChanged();
		String energyName = getResources().getString(R.string.energy_name);
		String energyPrice = getResources().getString(
				R.string.energy_price_withCharge);

		GradeTime gradePrice = new GradeTime(energyName, energyPrice, 1);
		gradePriceList.add(gradePrice);

	}

	/**
	 * 将json格式的价格列表转化为档位价格
	 * 
	 * @param gradePriceDataList
	 */
	private void priceToGradeprice(ArrayList<Price> gradePriceDataList) {
		// One price row per server price, in server order; a price of 0.5 is shown as "0.5".
		clearGradePriceList();
		if (gradePriceDataList != null) {
			for (int i = 0; i < gradePriceDataList.size(); i++) {

				Price price = gradePriceDataList.get(i);
				String name = price.getName();
				String priceValue = price.getPrice() + "";

				GradeTime gradePrice = new GradeTime(name, priceValue, 1);
				gradePriceList.add(gradePrice);
			}
			gradePriceAdapter = new GradeTimeAdapter(
					EnergySettingActivity2.this, gradePriceList, "gradePrice");
			lvGradePrice.setAdapter(gradePriceAdapter);
			setListViewHeightBasedOnChildren(lvGradePrice);
		}

	}

	/**
	 * 将json中时间时段数据转化为时间时段
	 * 
	 * @param energytimeList
	 */
	private void energytimeToGradeTime(ArrayList<Energytime> energytimeList) {
		// Server begin and end times are shortened by getHourMinuteString and joined with "-" into
		// the scope shape that gradeTimeToEnergytime splits again on upload.
		clearTimeList();
		if (energytimeList != null) {
			for (int i = 0; i < energytimeList.size(); i++) {

				Energytime energytime = energytimeList.get(i);
				String name = energytime.getName();
				String beginTime = StringUtil
						.getHourMinuteString(energytime.getBeginTime());
				String endTime = StringUtil.getHourMinuteString(energytime
						.getEndTime());
				String scope = beginTime + "-" + endTime;
				GradeTime time = new GradeTime(name, scope, false);
				time.setTimeId(energytime.getEnergyTimeId());
				timeList.add(time);
			}
			timeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
					timeList, "time");
			lvTime.setAdapter(timeAdapter);
			setListViewHeightBasedOnChildren(lvTime);

		}

	}

	/**
	 * json格式中分时段价格中price数据转化为时间时段价格
	 * 
	 * @param timePriceDataList
	 */
	private void priceToTimePrice(ArrayList<Price> timePriceDataList) {
		clearTimePriceList();
		if (timePriceDataList != null) {
			for (int i = 0; i < timePriceDataList.size(); i++) {
				Price price = timePriceDataList.get(i);
				String name = price.getName();
				String priceValue = price.getPrice() + "";
				GradeTime timePrice = new GradeTime(name, priceValue, 0);
				timePriceList.add(timePrice);
			}
			timePriceAdapter = new GradeTimeAdapter(
					EnergySettingActivity2.this, timePriceList, "timePrice");
			lvTimePrice.setAdapter(timePriceAdapter);
			setListViewHeightBasedOnChildren(lvTimePrice);
		}

	}

	/**
	 * 获得price中的档位时段价格 price根据energyfieldID（档位），或energyTimeId（时间时段）,或两者兼有
	 * 
	 * @param gradeTimePriceDataList
	 */
	private void priceToGradeTimePrice(ArrayList<Price> gradeTimePriceDataList) {
		// Each combined row keeps the server energy, time and field ids, so editing its price does
		// not lose its link to a grade and a period.
		clearGradeTimeList();
		if (gradeTimePriceDataList != null) {
			for (int i = 0; i < gradeTimePriceDataList.size(); i++) {
				Price price = gradeTimePriceDataList.get(i);
				String name = price.getName();
				String priceValue = price.getPrice() + "";

				GradeTime gradeTimePrice = new GradeTime(name, priceValue);
				gradeTimePrice.setId(price.getEnergyId());
				gradeTimePrice.setTimeId(price.getEnergyTimeId());
				gradeTimePrice.setGrideId(price.getEnergyFieldId());
				gradeTimeList.add(gradeTimePrice);
			}
			gradeTimeAdapter = new GradeTimeAdapter(
					EnergySettingActivity2.this, gradeTimeList, "gradeTime");
			lvGradeTime.setAdapter(gradeTimeAdapter);
			setListViewHeightBasedOnChildren(lvGradeTime);
		}

	}

	/**
	 * 将档位数据转化成Energyfield上传服务器
	 * 
	 * @param gradeList
	 * @return
	 */
	private ArrayList<Energyfield> gradeTimeToEnergyfield(
			ArrayList<GradeTime> gradeList) {
		// Skips the header. getDegree splits a scope such as "0.0-100.0" into start and end. The
		// Energyfield constructor takes the end first, then the id, name and start.
		uploadenergyfieldList = new ArrayList<Energyfield>();
		if (gradeList != null) {
			for (int i = 1; i < gradeList.size(); i++) {
				GradeTime grade = gradeList.get(i);
				String name = grade.getGradeName();
				String scope = grade.getGradeScope();
				double[] degree = StringUtil.getDegree(scope);
				Energyfield energyfield = new Energyfield(degree[1],
						grade.getGrideId(), name, degree[0], Application.HouseIEEE);
				uploadenergyfieldList.add(energyfield);
			}

		}

		return uploadenergyfieldList;

	}

	/**
	 * 档位价格 -->Price
	 */
	private ArrayList<Price> gradePriceToPrice(ArrayList<GradeTime> gradePriceList) {
		uploadGradePriceDataList = new ArrayList<Price>();
		if (gradePriceList != null) {
			try {
				// Row i is paired with getPriceList entry i-1 because of the header row; a row with
				// no entry there keeps its own price as its summer price. Any exception, such as
				// unparsable price text, ends the loop and returns the rows built so far.
				for (int i = 1; i < gradePriceList.size(); i++) {
					GradeTime gradePrice = gradePriceList.get(i);
					String name = gradePrice.getGradePriceName();
					String priceStr = gradePrice.getGradePrice();
					double priceData = Double.valueOf(priceStr);
					double des=getPriceList!=null&&i<=getPriceList.size()?getPriceList.get(i-1).getPriceDst():priceData;

					// The three price converters fill the first three Price arguments differently
					// (this one passes the row number first), so check positions against the Price
					// constructor before changing any of them.
					Price price = new Price(i, gradePrice.getGrideId(),
							gradePrice.getTimeId(), Application.HouseIEEE, name,
							priceData,des);

					uploadGradePriceDataList.add(price);
				}
			} catch (Exception e) {
			}
		}

		return uploadGradePriceDataList;
	}


	
	/**
	 * 时间时段-->Energytime
	 */
	private ArrayList<Energytime> gradeTimeToEnergytime(
			ArrayList<GradeTime> timeList) {
		// Converts period rows to upload times. Every begin gets ":00" added; every end gets ":00"
		// except the last row's, which gets ":59". For example "18:00-23:59" as the last row
		// becomes "18:00:00" to "23:59:59".
		uploadenergytimeList = new ArrayList<Energytime>();
		if (timeList != null) {
			for (int i = 1; i < timeList.size(); i++) {
				GradeTime time = timeList.get(i);
				String name = time.getTimeName();

				String scope = time.getTimeScope();
				// getDateString is expected to return the two halves of the scope; its array is
				// modified in place before use.
				String[] dateString = StringUtil.getDateString(scope);
				if (i == (timeList.size() - 1)) {
					dateString[1] = dateString[1] + ":59";
				} else {
					dateString[1] = dateString[1] + ":00";
				}
				dateString[0] = dateString[0] + ":00";

				Energytime energytime = new Energytime(dateString[0],
						dateString[1], time.getTimeId(), name,
						Application.HouseIEEE);
				uploadenergytimeList.add(energytime);

			}

		}
		return uploadenergytimeList;
	}

	/**
	 * 分时段价格--->Price
	 */
	private ArrayList<Price> timePriceToPrice(ArrayList<GradeTime> timePriceList) {
		// The dst price sent is the same as the entered price, unlike grade mode, which takes it
		// from getPriceList.
		uploadTimePriceDataList = new ArrayList<Price>();
		if (timePriceList != null) {
			for (int i = 1; i < timePriceList.size(); i++) {
				GradeTime timePrice = timePriceList.get(i);
				String name = timePrice.getTimePriceName();
				String priceStr = timePrice.getTimePrice();
				double priceData = Double.valueOf(priceStr);

				Price price = new Price(timePrice.getGrideId(),
						timePrice.getId(), i, Application.HouseIEEE, name,
						priceData,priceData);
				uploadTimePriceDataList.add(price);

			}
		}

		return uploadTimePriceDataList;
	}

	/**
	 * 组合价格 -->Price，用于上传服务器
	 */
	private ArrayList<Price> gradeTimeToPrice(ArrayList<GradeTime> gradeTimeList) {
		// Same as timePriceToPrice for combined rows, keeping the grade and period ids each row
		// was created with.
		uploadGradeTimePriceDataList = new ArrayList<Price>();
		if (gradeTimeList != null) {
			for (int i = 1; i < gradeTimeList.size(); i++) {
				GradeTime gradeTimePrice = gradeTimeList.get(i);
				String name = gradeTimePrice.getGradeTimeName();
				String priceStr = gradeTimePrice.getGradeTimePrice();
				double priceData = Double.valueOf(priceStr);
				Price price = new Price(gradeTimePrice.getGrideId(),
						gradeTimePrice.getId(), gradeTimePrice.getTimeId(),
						Application.HouseIEEE, name, priceData,priceData);
				uploadGradeTimePriceDataList.add(price);

			}
		}

		return uploadGradeTimePriceDataList;
	}

	/**
	 * 设置模式价格回调
	 * 
	 * @param getEnergySettingItemArray
	 * @param priceType
	 */
	public void OnSetModelPrice(
			GetEnergySettingItemArray getEnergySettingItemArray,
			String priceType) {
		// Applies a template: the house id is forced to the current house, and people and area
		// come from preferences (defaults "0" and "0.0"), replacing the template's own values. A
		// SetEnergy task then runs.
		this.priceType = priceType;
		try {
			Energy energy = getEnergySettingItemArray.getEnergy();
			energy.setId(0);
			energy.setHouseIeee(Application.HouseIEEE);
			House house = getEnergySettingItemArray.getHouse();
			house.setHouseIeee(Application.HouseIEEE);
			String homePeople = SPUtils.getApplicationStringValue(this,
					"HomePeople", "0");
			String homeArea = SPUtils.getApplicationStringValue(this,
					"HomeArea", "0.0");
			house.setTotalNumber(Long.parseLong(homePeople));
			house.setTotalSquare(Double.parseDouble(homeArea));
			etPeopleNum.setText(homePeople);
			etStructureArea.setText(homeArea);

			// priceList 设置houseIeee
			ArrayList<Price> priceList = getEnergySettingItemArray.getPrice();

			// getPriceList is replaced by the template's prices so later grade uploads take their
			// dst prices from the template.
			getPriceList.clear();
			getPriceList = getEnergySettingItemArray.getPrice();
			for (int i = 0; i < priceList.size(); i++) {
				Price price = priceList.get(i);
				price.setHouseIeee(Application.HouseIEEE);
			}

			// energyfieldList 设置houseIeee
			ArrayList<Energyfield> energyfieldList = getEnergySettingItemArray
					.getEnergyfield();
			for (int i = 0; i < energyfieldList.size(); i++) {
				Energyfield energyfield = energyfieldList.get(i);
				energyfield.setHouseIeee(Application.HouseIEEE);
			}

			// energytimeList 设置houseIeee
			ArrayList<Energytime> energytimeList = getEnergySettingItemArray
					.getEnergytime();
			for (int i = 0; i < energytimeList.size(); i++) {
				Energytime energytime = energytimeList.get(i);
				energytime.setHouseIeee(Application.HouseIEEE);
			}

			// Because isFromPriceUi is true on this path, the SetEnergy task reports success
			// without calling the API. onPostExecute then calls the download method, which shows
			// the template; the plan is only sent when take-effect is pressed.
			param = new EnergySettingParam(energy, house, priceList,
					energyfieldList, energytimeList);
			if ("1".equals(priceType)) {
				ccv.setTextCheck(0);
			} else if ("2".equals(priceType)) {
				ccv.setTextCheck(1);
			} else if ("3".equals(priceType)) {
				ccv.setTextCheck(2);
			}
			isSetModePrice = true;
			LoadData_AsyncTask setEnergyTask = new LoadData_AsyncTask();
			setEnergyTask.execute("SetEnergy");

		} catch (Exception e) {
			// Any failure, such as a null template from bad JSON or unparsable stored numbers,
			// cancels template mode and starts no task.
			isFromPriceUi = false;
		}

	}

	@Override
	protected void onDestroy() {
		// Drawables are released before the superclass tears the activity down.
		Utils.UnbindDrawables(findViewById(android.R.id.content));
		super.onDestroy();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Both fields are checked only when they lose focus. People values out of range only get a
		// toast, while bad area values are reset to "0.0".
		int id = v.getId();
		switch (id) {
			case R.id.etPeopleNum :
				if (!hasFocus) {// 失去焦点
					SPUtils.setApplicationBooleanValue(this, "isFirstIn", false);
					String people = etPeopleNum.getText().toString();
					if (!StringUtil.isStringEmpty(people)) {

						if (!hasFocus) {
							// Same first-digit rule as take-effect: a leading zero toasts and
							// keeps the text; a non-digit first character makes parseInt throw.
							char c = people.charAt(0);
							String strFirst = String.valueOf(c);
							int first = Integer.parseInt(strFirst);
							if (first == 0) {
								CustomToast.showToast(
										EnergySettingActivity2.this,
										R.string.peopleNum_zero, Toast.LENGTH_LONG);
								break;

							}
							int peopleNum = Integer.parseInt(people);
							if (peopleNum <= 0 || peopleNum > 100) {
								CustomToast.showToast(
										EnergySettingActivity2.this,
										R.string.peopleNum, Toast.LENGTH_LONG);
							}
						}

					}
				}
				break;

			case R.id.etStructureArea :
				if (!hasFocus) {
					// An empty area becomes "0.0". That setText also fires afterTextChanged, which
					// stores the new text in preferences.
					if (("").equals(String.valueOf(etStructureArea.getText()
							.toString()))) {
						etStructureArea.setText("0.0");
						break;

					}
					if (!"".equals(String.valueOf(etStructureArea.getText()
							.toString()))
							&& ".".equals(String.valueOf(etStructureArea
									.getText().toString()
									.charAt(etStructureArea.getText()
											.toString().length() - 1)))) {
						CustomToast.showToast(EnergySettingActivity2.this,
								R.string.area_data_format_error, Toast.LENGTH_SHORT);
						etStructureArea.setText("0.0");
						break;
					}
					SPUtils.setApplicationBooleanValue(this, "isFirstIn", false);

					String structureArea = etStructureArea.getText().toString();

					if (!StringUtil.isStringEmpty(structureArea)) {

						if (!hasFocus)// 失去焦点
						{
							try {
								// Parsing first means text that is not a number goes to the catch
								// and is reset. A leading 0, as in "0.5", or a value outside (0,
								// 10000] is also reset to "0.0".
								Double area = Double.parseDouble(structureArea);
								char c = structureArea.charAt(0);
								String strFirst = String.valueOf(c);
								int first = Integer.parseInt(strFirst);
								if (first == 0) {
									CustomToast.showToast(
											EnergySettingActivity2.this,
											R.string.structureArea_zero, Toast.LENGTH_LONG);
									etStructureArea.setText("0.0");
									break;
								}
								if (area <= 0 || area > 10000) {
									CustomToast.showToast(
											EnergySettingActivity2.this,
											R.string.structureArea, Toast.LENGTH_LONG);
									etStructureArea.setText("0.0");
								}

							} catch (Exception e) {
								etStructureArea.setText("0.0");
							}

						}
					}
				}

				break;
			default :
				break;
		}
	}

	/**
	 * 将设置数据缓存并显示在UI上
	 * 
	 * @param energy
	 * @param house
	 */
	private void setDstAndPeopleNumAndArea(Energy energy, House house) {
		// Copies a fetched setting into the UI. The daylight flag drives the state, the
		// "ischecked" preference and the label style; start and end times are split into year,
		// month and day, and tvDate is set only when all four parts are found.
		String minMonth = "";
		String minDay = "";
		String maxMonth = "";
		String maxDay = "";
		if (energy != null) {
			// 设置夏令时信息
			boolean dstflag = energy.isDstflag();
			SPUtils.setApplicationBooleanValue(EnergySettingActivity2.this,
					"ischecked", dstflag);
			CURRENT_DAYLIGHT_STATE = dstflag;

			if (dstflag) {
				cbDaylight.setText(R.string.energy_saving_has_start);
				cbDaylight.setTextColor(0xFF18B3B7);
				cbDaylight.setBackgroundResource(R.drawable.speed_first_bg);
			} else {
				cbDaylight.setText(R.string.energy_saving_not_start);
				cbDaylight.setTextColor(0xFF919191);
				cbDaylight.setBackgroundResource(R.drawable.qulitify_first);
			}

			String dstbeginTime = energy.getDstbeginTime();
			String dstendTime = energy.getDstendTime();

			String[] strbeginTime = StringUtil
					.getYearMonthDayString(dstbeginTime);
			if (strbeginTime != null) {
				minMonth = strbeginTime[1];
				minDay = strbeginTime[2];

			}
			String[] strendTime = StringUtil.getYearMonthDayString(dstendTime);
			if (strendTime != null) {
				maxMonth = strendTime[1];
				maxDay = strendTime[2];
			}
			if (!StringUtil.isStringEmpty(minMonth)
					&& !StringUtil.isStringEmpty(minDay)
					&& !StringUtil.isStringEmpty(maxMonth)
					&& !StringUtil.isStringEmpty(maxDay)) {
				tvDate.setText(minMonth + "." + minDay + " - " + maxMonth + "."
						+ maxDay);
			}

		}

		// Stored values are shown first, then replaced by the house values when a house is
		// present, and written back. Each setText also fires afterTextChanged, which stores both
		// fields again.
		String homePeople = SPUtils.getApplicationStringValue(
				EnergySettingActivity2.this, "HomePeople", "0");
		String homeArea = SPUtils.getApplicationStringValue(
				EnergySettingActivity2.this, "HomeArea", "0");
		etPeopleNum.setText(homePeople);
		etStructureArea.setText(homeArea);
		if (house != null) {
			long totalNum = house.getTotalNumber();
			String peopleNum = String.valueOf(totalNum);
			etPeopleNum.setText(peopleNum);
			double totalSquare = house.getTotalSquare();
			String area = String.valueOf(totalSquare);
			etStructureArea.setText(area);
			SPUtils.setApplicationStringValue(this, "HomePeople", peopleNum);
			SPUtils.setApplicationStringValue(this, "HomeArea", area);
		}

	}

	/**
	 * 请求网络的异步任务
	 */
	public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {

		/**
		 * The method string picks the action in both doInBackground and onPostExecute. Results go
		 * into outer fields because doInBackground always returns null.
		 */
		private String method = "";
		/**
		 * Stays -1 unless a SetEnergy call runs. onPostExecute reacts only to 1 and 0, so any
		 * other value shows nothing.
		 */
		int result = -1;

		@Override
		protected String doInBackground(Object... params) {

			method = (String) params[0];
			// Fetch queries send an Energy whose price type is empty for the current setting, or
			// "1", "2" or "3" to ask for that mode's data.
			if ("getPriceType".equals(method)) {
				// 初始获取能源设置
				Energy energy = new Energy(0, "", Application.HouseIEEE, "", true, "",
						"", "", true, true);
				GetEnergySettingParam param = new GetEnergySettingParam(energy);
				getEnergyPrice = API.getEnergySettingData(param);

			} else if ("SetEnergy".equals(method)) {

				// With a template being applied, success is reported locally and nothing is sent.
				if (isFromPriceUi) {
					result = 1;
				} else {
					// 提交能源设置
					result = API.setEnergySettingData(param);

					Log.e("result===========>", "" + result);
					// The price type is stored in preferences after every API call, whether the
					// result was success or failure.
					SPUtils.setApplicationStringValue(
							EnergySettingActivity2.this, "priceType",
							priceType);
				}

			} else if ("getGradePrice".equals(method)) {
				// 档位
				Energy energy = new Energy(0, "", Application.HouseIEEE, "1", true,
						"", "", "", true, true);
				GetEnergySettingParam param = new GetEnergySettingParam(energy);
				getEnergyGradePrice = API.getEnergySettingData(param);

			} else if ("getTimePrice".equals(method)) {
				// 时段
				Energy energy = new Energy(0, "", Application.HouseIEEE, "2", true,
						"", "", "", true, true);
				GetEnergySettingParam param = new GetEnergySettingParam(energy);
				getEnergyTimePrice = API.getEnergySettingData(param);
			} else if ("getGradeTimePrice".equals(method)) {
				// 组合
				Energy energy = new Energy(0, "", Application.HouseIEEE, "3", true,
						"", "", "", true, true);
				GetEnergySettingParam param = new GetEnergySettingParam(energy);
				getEnergyGradeTimePrice = API.getEnergySettingData(param);
			}

			return null;
		}

		@Override
		protected void onPostExecute(String t) {
			super.onPostExecute(t);
			/**
			 * 获取能源设置，根据priceType切换显示
			 */
			if ("getPriceType".equals(method)) {
				// Fills people, area and daylight fields, then selects the tab for the server's
				// type. This block itself loads lists only for type "1"; for "2" and "3" it just
				// calls setTextCheck.
				if (getEnergyPrice != null
						&& getEnergyPrice.getEnergy() != null) {
					Energy energy = getEnergyPrice.getEnergy();
					House house = getEnergyPrice.getHouse();

					// 设置日期，人数，面积
					setDstAndPeopleNumAndArea(energy, house);
					priceType = energy.getPriceType();
					if ("1".equals(priceType)) {
						ccv.setTextCheck(0);
						downloadGradeData();
					} else if ("2".equals(priceType)) {
						ccv.setTextCheck(1);
					} else if ("3".equals(priceType)) {
						ccv.setTextCheck(2);
					}
				}

			}
			// A successful template apply reloads that mode; a success from take-effect shows a
			// toast; a failure toasts only for take-effect.
			if ("SetEnergy".equals(method)) {
				if (result == 1) {
					if (isSetModePrice) {
						if ("1".equals(priceType)) {
							downloadGradeData();
						} else if ("2".equals(priceType)) {
							downloadTimeData();
						} else if ("3".equals(priceType)) {
							downloadGradeTimeData();
						}
					} else {
						Utils.showToastContent(EnergySettingActivity2.this,
								R.string.take_effect_success);
					}

				} else if (result == 0) {
					if (!isSetModePrice) {
						Utils.showToastContent(EnergySettingActivity2.this,
								R.string.take_effect_fail);
					}

				}

			}
			/**
			 * 根据档位获取能源设置 显示档位数据
			 */
			if ("getGradePrice".equals(method)) {
				// Each fetch result is shown only when it has an Energy; otherwise the lists keep
				// their reset state.
				if (getEnergyGradePrice != null
						&& getEnergyGradePrice.getEnergy() != null) {

					showGradeData(getEnergyGradePrice);
				}
			}

			else if ("getTimePrice".equals(method)) {
				if (getEnergyTimePrice != null
						&& getEnergyTimePrice.getEnergy() != null) {
					showTimeData(getEnergyTimePrice);

				}
			}

			else if ("getGradeTimePrice".equals(method)) {
				if (getEnergyGradeTimePrice != null
						&& getEnergyGradeTimePrice.getEnergy() != null) {
					showGradeTimeData(getEnergyGradeTimePrice);

				}
			}

		}

	}

	/**
	 * 显示档位数据，包括档位，档位价格
	 * 
	 * @param data
	 */
	public void showGradeData(GetEnergySettingItemArray data) {
		// The local priceType shadows the field and holds the type stored on the server, not the
		// tab now shown.
		getEnergyGradePrice = data;
		Energy energy = getEnergyGradePrice.getEnergy();
		House house = getEnergyGradePrice.getHouse();
		// 设置日期，人数，面积
		setDstAndPeopleNumAndArea(energy, house);
		String priceType = energy.getPriceType();
		/**
		 * 档位
		 */
		energyfield = getEnergyGradePrice.getEnergyfield();
		/**
		 * 档位价格
		 */
		gradePriceDataList = getEnergyGradePrice.getPrice();

		// getPriceList takes these prices for later dst lookups, whatever the server's mode.
		getPriceList = getEnergyGradePrice.getPrice();
		// When the server plan is by grade, its prices are shown. Otherwise one "0.0" price row is
		// made per grade, unless the price list already has exactly one row per grade plus the
		// header.
		if (energyfield != null && !energyfield.isEmpty() && energyfield.get(0) != null
				&& !StringUtil.isStringEmpty(energyfield.get(0).getName())) {
			// 初始化档位数据集合
			energyfieldToGradeTime(energyfield);
			if (priceType.equals("1")) {
				priceToGradeprice(gradePriceDataList);
			} else {

				if (gradePriceList.size() != energyfield.size() + 1) {
					clearGradePriceList();
					for (int i = 0; i < energyfield.size(); i++) {
						Energyfield energyf = energyfield.get(i);
						String name = energyf.getName();
						GradeTime gradePrice = new GradeTime(name, "0.0", 1);
						gradePriceList.add(gradePrice);
						gradePriceAdapter = new GradeTimeAdapter(
								EnergySettingActivity2.this, gradePriceList,
								"gradePrice");

						lvGradePrice.setAdapter(gradePriceAdapter);
						setListViewHeightBasedOnChildren(lvGradePrice);
					}

				}

			}
		}
	}

	/**
	 * 显示分时段数据，包括时段，时间时段价格
	 * 
	 * @param data
	 */

	public void showTimeData(GetEnergySettingItemArray data) {
		// Same flow as showGradeData for periods. Errors are swallowed, so an empty energytime
		// list (where get(0) throws) leaves the lists as reset.
		if (data != null) {
			try {
				getEnergyTimePrice = data;
				Energy energy = getEnergyTimePrice.getEnergy();// 获取相应的数据
				House house = getEnergyTimePrice.getHouse();
				// 设置日期，人数，面积
				setDstAndPeopleNumAndArea(energy, house);
				String priceType = energy.getPriceType();
				/**
				 * 时间时段
				 */
				energytime = getEnergyTimePrice.getEnergytime();
				/**
				 * 时间
				 */
				timePriceDataList = getEnergyTimePrice.getPrice();
				getPriceList = getEnergyTimePrice.getPrice();

				// Period prices come from the server only if its type is "2"; otherwise zero
				// prices are made per period.
				if (energytime != null && energytime.get(0) != null
						&& !StringUtil.isStringEmpty(energytime.get(0).getName())) {
					energytimeToGradeTime(energytime);
					if (priceType.equals("2")) {
						priceToTimePrice(timePriceDataList);
					} else {

						if (timePriceList.size() != energytime.size() + 1) {
							clearTimePriceList();
							for (int i = 0; i < energytime.size(); i++) {
								Energytime energyt = energytime.get(i);
								String name = energyt.getName();
								GradeTime timePrice = new GradeTime(name, "0.0",
										0);
								timePriceList.add(timePrice);
								timePriceAdapter = new GradeTimeAdapter(
										EnergySettingActivity2.this,
										timePriceList, "timePrice");
								lvTimePrice.setAdapter(timePriceAdapter);
								setListViewHeightBasedOnChildren(lvTimePrice);
							}

						}
					}
				}
			} catch (Exception e) {

			}

		}
	}

	/**
	 * 显示组合数据，包括档位，时段，组合价格
	 * 
	 * @param data
	 */
	public void showGradeTimeData(GetEnergySettingItemArray data) {
		// Fills grades and periods whenever present, but combined prices only when the server's
		// type is "3". Any exception, including an empty list, stops the fill quietly.
		try {
			getEnergyGradeTimePrice = data;
			Energy energy = getEnergyGradeTimePrice.getEnergy();
			House house = getEnergyGradeTimePrice.getHouse();
			// 设置日期，人数，面积
			setDstAndPeopleNumAndArea(energy, house);
			String priceType = energy.getPriceType();
			/**
			 * 档位
			 */
			energyfield = getEnergyGradeTimePrice.getEnergyfield();
			/**
			 * 时间时段
			 */
			energytime = getEnergyGradeTimePrice.getEnergytime();
			/**
			 * 组合时段价格
			 */
			gradeTimePriceDataList = getEnergyGradeTimePrice.getPrice();

			// getPriceList takes these prices for later dst lookups, whatever the server's mode.
			getPriceList = getEnergyGradeTimePrice.getPrice();
			// 档位
			if (energyfield != null && energyfield.get(0) != null
					&& !StringUtil.isStringEmpty(energyfield.get(0).getName())) {
				// 初始化档位数据集合
				energyfieldToGradeTime(energyfield);

			}

			// 时间
			if (energytime != null && energytime.get(0) != null
					&& !StringUtil.isStringEmpty(energytime.get(0).getName())) {
				// 初始化时间时段数据集合
				energytimeToGradeTime(energytime);

			}

			// 组合
			if (priceType.equals("3")) {
				// 初始化组合价格数据集合
				priceToGradeTimePrice(gradeTimePriceDataList);

			}
		} catch (Exception e) {

		}
	}

	/**
	 * 取分时段数据重新绘制UI
	 */
	private void downloadTimeData() {
		// The lists are shown and reset before the fetch starts, so the empty headers appear
		// first. The fetch result arrives later and replaces the adapters.
		showTimeList();
		if (!isFromPriceUi) {
			// 清空分时段数据
			clearTimeData();
			LoadData_AsyncTask getTimePriceTask = new LoadData_AsyncTask();
			getTimePriceTask.execute("getTimePrice");
		}
		// priceType is set here, not when the fetch returns, so take-effect validates against the
		// selected tab.
		priceType = "2";

		// The new adapters are bound to the lists just reset; in template mode the lists are
		// filled by showTimeData right after.
		timeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
				timeList, "time");
		lvTime.setAdapter(timeAdapter);
		timePriceAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
				timePriceList, "timePrice");
		lvTimePrice.setAdapter(timePriceAdapter);
		// The template is shown once, and the flag is cleared so the next tab switch fetches from
		// the server again.
		if (isFromPriceUi) {
			showTimeData(getModelPriceArray);
			isFromPriceUi = false;
		}

	}

	/**
	 * 取分档位数据重新绘制UI
	 */
	private void downloadGradeData() {
		// Unlike downloadTimeData, the grade lists are reset on both paths before any data is
		// shown.
		showGradeList();
		clearGradeData();
		if (!isFromPriceUi) {
			LoadData_AsyncTask getEnergyTask = new LoadData_AsyncTask();
			getEnergyTask.execute("getGradePrice");
		}
		priceType = "1";
		gradeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
				gradeList, "grade");
		lvGrade.setAdapter(gradeAdapter);
		gradePriceAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
				gradePriceList, "gradePrice");
		lvGradePrice.setAdapter(gradePriceAdapter);
		if (isFromPriceUi) {
			showGradeData(getModelPriceArray);
			isFromPriceUi = false;
		}

	}

	/**
	 * 取组合数据重新绘制UI
	 */
	private void downloadGradeTimeData() {
		// Combined mode resets all five lists, then fetches unless a template is being applied.
		// Grade, period and combined adapters are rebound to the reset lists.
		showGradeTimeList();
		priceType = "3";

		// 清空组合数据
		clearGradeTimeData();

		if (!isFromPriceUi) {
			LoadData_AsyncTask getGradeTimePriceTask = new LoadData_AsyncTask();
			getGradeTimePriceTask.execute("getGradeTimePrice");
		}

		gradeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
				gradeList, "grade");
		lvGrade.setAdapter(gradeAdapter);// 显示档位
		timeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
				timeList, "time");
		lvTime.setAdapter(timeAdapter);// 显示时间
		gradeTimeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
				gradeTimeList, "gradeTime");
		lvGradeTime.setAdapter(gradeTimeAdapter);
		if (isFromPriceUi) {
			showGradeTimeData(getModelPriceArray);
			isFromPriceUi = false;
		}
	}

	/**
	 * 确认是否删除最后一项
	 */
	public void deleteGradeTime(final String flag) {

		// Builds a confirm dialog whose OK removes the last row of the list named by flag.
		// Combined rows referring to it are removed too.
		final CommonTwoBtnMsgDialog dialog = new CommonTwoBtnMsgDialog(
				EnergySettingActivity2.this);
		dialog.setTitle(R.string.tip);
		dialog.setMsg(R.string.delete_ask);
		dialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {

			@Override
			public void sureClick() {
				// Each mode removes the last element without checking for data rows, so callers
				// must only ask when a real row exists, otherwise the header would be removed.
				if ("1".equals(priceType)) {
					gradeList.remove(gradeList.size() - 1);
					if (gradePriceList.size() > 1) {
						gradePriceList.remove(gradePriceList.size() - 1);
					}
					gradeAdapter = new GradeTimeAdapter(
							EnergySettingActivity2.this, gradeList, "grade");
					lvGrade.setAdapter(gradeAdapter);
					setListViewHeightBasedOnChildren(lvGrade);

					gradePriceAdapter = new GradeTimeAdapter(
							EnergySettingActivity2.this, gradePriceList,
							"gradePrice");
					lvGradePrice.setAdapter(gradePriceAdapter);
					setListViewHeightBasedOnChildren(lvGradePrice);

				} else if ("2".equals(priceType)) {
					timeList.remove(timeList.size() - 1);
					if (timePriceList.size() > 1) {
						timePriceList.remove(timePriceList.size() - 1);
					}
					timeAdapter = new GradeTimeAdapter(
							EnergySettingActivity2.this, timeList, "time");
					lvTime.setAdapter(timeAdapter);
					setListViewHeightBasedOnChildren(lvTime);

					timePriceAdapter = new GradeTimeAdapter(
							EnergySettingActivity2.this, timePriceList,
							"timePrice");
					lvTimePrice.setAdapter(timePriceAdapter);
					setListViewHeightBasedOnChildren(lvTimePrice);

				} else if ("3".equals(priceType)) {

					// In combined mode the removed row's name is found first. For "gradeTime" no
					// row is removed directly; the name match below removes it.
					String name = "";
					if ("grade".equals(flag)) {
						int index = gradeList.size() - 1;
						name = gradeList.get(index).getGradeName();
						gradeList.remove(index);

						if (gradePriceList.size() > 1) {
							gradePriceList.remove(gradePriceList.size() - 1);
						}

					} else if ("time".equals(flag)) {
						int index = timeList.size() - 1;
						name = timeList.get(index).getTimeName();
						timeList.remove(index);

						if (gradePriceList.size() > 1) {
							timePriceList.remove(timePriceList.size() - 1);
						}
					} else if ("gradeTime".equals(flag)) {
						int index = gradeTimeList.size() - 1;
						name = gradeTimeList.get(index).getGradeTimeName();
					}

					// 删除名字中包含被删项名字的组合价格
					for (int i = gradeTimeList.size() - 1; i > 0; i--) {
						// Scans backwards from the end to index 1, so removals do not shift rows
						// not yet visited and the header is kept. Names match by substring: grade
						// "A" with periods "P" and "Q" has rows "AP" and "AQ", and deleting "A"
						// removes both.
						String priceName = gradeTimeList.get(i)
								.getGradeTimeName();
						if (!StringUtil.isStringEmpty(priceName)) {
							if (priceName.contains(name)) {
								gradeTimeList.remove(i);
								System.out.println("priceName.contains(name):"
										+ priceName.contains(name));
							}
						}
					}

					gradeTimeAdapter = new GradeTimeAdapter(
							EnergySettingActivity2.this, gradeTimeList,
							"gradeTime");
					lvGradeTime.setAdapter(gradeTimeAdapter);
					setListViewHeightBasedOnChildren(lvGradeTime);

					gradeAdapter = new GradeTimeAdapter(
							EnergySettingActivity2.this, gradeList, "grade");
					lvGrade.setAdapter(gradeAdapter);
					setListViewHeightBasedOnChildren(lvGrade);

					timeAdapter = new GradeTimeAdapter(
							EnergySettingActivity2.this, timeList, "time");
					lvTime.setAdapter(timeAdapter);
					setListViewHeightBasedOnChildren(lvTime);

				}

			}
		});
	}

	/**
	 * 根据activity的返回resultCode更新对应的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Data is unpacked only when an Intent came back. The editor cases then read from bundle
		// without a null check, so those result codes must come with extras; a cancel (code 0)
		// falls to default.
		super.onActivityResult(requestCode, resultCode, data);
		String name = null;
		String minValue;
		String maxValue;
		// This local priceType shadows the field and is the type the editor sends back; it decides
		// which price lists are kept in step.
		String priceType = null;
		Bundle bundle = null;
		if (data != null) {
			bundle = data.getExtras();
			name = bundle.getString("name");
			priceType = bundle.getString("priceType");

		}
		switch (resultCode) {
			case ADDGRADERESULT :// 增加档位返回码

				minValue = bundle.getString("minValue");
				maxValue = bundle.getString("maxValue");
				addGradeName(name, minValue, maxValue, priceType);
				break;
			case ADDTIMERESULT :// 增加时间返回码
				minValue = bundle.getString("minValue");
				maxValue = bundle.getString("maxValue");
				addTimeName(name, minValue, maxValue, priceType);
				break;
			case EDITGRADERESULT :// 档位名称返回码
				minValue = bundle.getString("minValue");
				maxValue = bundle.getString("maxValue");
				String receiveName = bundle.getString("receiveName");
				editGradeName(name, minValue, maxValue, priceType, receiveName);
				break;
			case EDITTIMERESULT :
				minValue = bundle.getString("minValue");
				maxValue = bundle.getString("maxValue");
				String timeReceiveName = bundle.getString("receiveName");
				editTimeName(name, minValue, maxValue, priceType,
						timeReceiveName);
				break;

			case EDITGRADEPRICERESULT :
				String price = bundle.getString("price");
				editGradePrice(name, price);
				break;
			case EDITTIMEPRICERESULT :
				String timePrice = bundle.getString("price");

				editTimePrice(name, timePrice);
				break;

			case EDITGRADETIMEPRICERESULT :
				String gradeTimePrice = bundle.getString("price");

				editGradeTimePrice(name, gradeTimePrice);
				break;
			case GET_ENERGY_PRICE_CODE :

				// Nothing happens when myBundle is null. An empty localPriceType applies nothing.
				if (myBundle != null) {
					// The editor's flag decides the action: an empty localPriceType only records
					// the type, while any other value applies the decoded plan.
					localPriceType = myBundle.getString("localPriceType");
					String json = myBundle.getString("getModelPriceArray");
					// Gson returns null for a null JSON string. OnSetModelPrice then fails inside
					// its try block and cancels template mode.
					Gson gson = new Gson();
					getModelPriceArray = gson.fromJson(json,
							GetEnergySettingItemArray.class);

					// 更新对应的能源数据
					isFromPriceUi = !localPriceType.equals("");

					if (!localPriceType.equals("")) {
						OnSetModelPrice(getModelPriceArray, localPriceType);
					}
				}

				break;
			default :
				break;

		}

	}

	/**
	 * 编辑组合类型的价格
	 * 
	 * @param name
	 * @param gradeTimePrice
	 */
	private void editGradeTimePrice(String name, String gradeTimePrice) {
		// Writes into the combined row at the last clicked position, which must be a click on
		// lvGradeTime.
		GradeTime gradeTimePrices = gradeTimeList.get(index);
		gradeTimePrices.setGradeTimeName(name);
		gradeTimePrices.setGradeTimePrice(gradeTimePrice);
		gradeTimeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
				gradeTimeList, "gradeTime");
		lvGradeTime.setAdapter(gradeTimeAdapter);
		setListViewHeightBasedOnChildren(lvGradeTime);

	}

	/**
	 * 编辑分时段价格
	 * 
	 * @param name
	 * @param timePrice
	 */
	private void editTimePrice(String name, String timePrice) {
		GradeTime timePrices = timePriceList.get(index);
		timePrices.setTimePriceName(name);
		timePrices.setTimePrice(timePrice);
		timePriceAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
				timePriceList, "timePrice");
		lvTimePrice.setAdapter(timePriceAdapter);
		setListViewHeightBasedOnChildren(lvTimePrice);

	}

	/**
	 * 编辑分档位类型的价格
	 * 
	 * @param name
	 * @param price
	 */
	private void editGradePrice(String name, String price) {

		GradeTime gradePrices = gradePriceList.get(index);
		gradePrices.setGradePriceName(name);
		gradePrices.setGradePrice(price);
		gradePriceAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
				gradePriceList, "gradePrice");
		lvGradePrice.setAdapter(gradePriceAdapter);
		setListViewHeightBasedOnChildren(lvGradePrice);

	}

	/**
	 * 编辑分时段型>时间
	 * 
	 * @param name
	 * @param minValue
	 * @param maxValue
	 * @param priceType
	 * @param timeReceiveName
	 */
	private void editTimeName(String name, String minValue, String maxValue,
			String priceType, String timeReceiveName) {
		// Both bounds are required; the row becomes "min-max". A rename is pushed to prices first:
		// mode "2" renames the period-price row with the old name, and mode "3" replaces the old
		// name inside each combined name.
		if (!StringUtil.isStringEmpty(minValue)
				&& !StringUtil.isStringEmpty(maxValue)) {
			String value = minValue + "-" + maxValue;
			if (!timeReceiveName.equals(name)) {
				// 同步更新价格
				if ("2".equals(priceType)) {
					for (int i = timePriceList.size() - 1; i > 0; i--) {
						GradeTime timePrice = timePriceList.get(i);
						String timePriceName = timePrice.getTimePriceName();

						if (timeReceiveName.equals(timePriceName)) {
							timePrice.setTimePriceName(name);
							timePriceAdapter = new GradeTimeAdapter(
									EnergySettingActivity2.this, timePriceList,
									"timePrice");
							lvTimePrice.setAdapter(timePriceAdapter);
							setListViewHeightBasedOnChildren(lvTimePrice);

						}
					}

				} else if ("3".equals(priceType)) {
					// For example, combined "AP" with period "P" renamed to "R" becomes "AR". Any
					// other name containing "P" changes too.
					for (int i = gradeTimeList.size() - 1; i > 0; i--) {
						GradeTime price = gradeTimeList.get(i);
						String priceName = price.getGradeTimeName();
						if (priceName.contains(timeReceiveName)) {

							priceName = priceName.replace(timeReceiveName, name);
							price.setGradeTimeName(priceName);
						}
					}

					gradeTimeAdapter = new GradeTimeAdapter(
							EnergySettingActivity2.this, gradeTimeList,
							"gradeTime");
					lvGradeTime.setAdapter(gradeTimeAdapter);
					setListViewHeightBasedOnChildren(lvGradeTime);

				}

			}

			// The row updated is the last clicked position in timeList, so it must come from a
			// click on lvTime.
			GradeTime time = timeList.get(index);

			time.setTimeName(name);
			// 设置时间段
			time.setTimeScope(value);

			timeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
					timeList, "time");
			lvTime.setAdapter(timeAdapter);
			setListViewHeightBasedOnChildren(lvTime);

		}

	}

	/**
	 * 编辑分档位name
	 * 
	 * @param name
	 * @param minValue
	 * @param maxValue
	 * @param priceType
	 * @param receiveName
	 */
	private void editGradeName(String name, String minValue, String maxValue,
			String priceType, String receiveName) {
		// Same as editTimeName for grades. Mode "1" renames the grade-price row with the old name,
		// mode "3" replaces the name inside combined names, then the clicked grade row gets the
		// new name and scope.
		if (!StringUtil.isStringEmpty(minValue)
				&& !StringUtil.isStringEmpty(maxValue)) {
			String value = minValue + "-" + maxValue;

			if (!receiveName.equals(name)) {

				// 同步更新价格
				if ("1".equals(priceType)) {
					for (int i = gradePriceList.size() - 1; i > 0; i--) {
						GradeTime gradePrice = gradePriceList.get(i);
						String gradePriceName = gradePrice.getGradePriceName();
						if (receiveName.equals(gradePriceName)) {
							gradePrice.setGradePriceName(name);
							gradePriceAdapter = new GradeTimeAdapter(
									EnergySettingActivity2.this,
									gradePriceList, "gradePrice");
							lvGradePrice.setAdapter(gradePriceAdapter);
							setListViewHeightBasedOnChildren(lvGradePrice);

						}
					}
				} else if ("3".equals(priceType)) {

					for (int i = gradeTimeList.size() - 1; i > 0; i--) {
						GradeTime price = gradeTimeList.get(i);

						String priceName = price.getGradeTimeName();
						// 包含
						if (priceName.contains(receiveName)) {

							priceName = priceName.replace(receiveName, name);
							price.setGradeTimeName(priceName);
						}

					}

					gradeTimeAdapter = new GradeTimeAdapter(
							EnergySettingActivity2.this, gradeTimeList,
							"gradeTime");
					lvGradeTime.setAdapter(gradeTimeAdapter);
					setListViewHeightBasedOnChildren(lvGradeTime);

				}

			}

			// 编辑档位
			GradeTime grade = gradeList.get(index);
			// The row updated is the last clicked position in gradeList, so it must come from a
			// click on lvGrade.
			grade.setGradeName(name);
			grade.setGradeScope(value);
			gradeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
					gradeList, "grade");
			lvGrade.setAdapter(gradeAdapter);
			setListViewHeightBasedOnChildren(lvGrade);

		}
	}

	/**
	 * 新增分时段时间
	 * 
	 * @param name
	 * @param minValue
	 * @param maxValue
	 * @param priceType
	 */
	private void addTimeName(String name, String minValue, String maxValue,
			String priceType) {
		// A period is added only when both bounds came back. Its time id is its position in the
		// list, so the first added period gets 1.
		if (!StringUtil.isStringEmpty(minValue)
				&& !StringUtil.isStringEmpty(maxValue)) {
			String scope = minValue + "-" + maxValue;
			GradeTime time = new GradeTime(name, scope, false);
			time.setTimeId(timeList.size());
			timeList.add(time);
			timeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
					timeList, "time");
			lvTime.setAdapter(timeAdapter);
			setListViewHeightBasedOnChildren(lvTime);

			// Mode "2" adds a "0.0" price row with its position as id. Mode "3" adds one "0.0"
			// combined row per existing grade, named grade then period: grades "A" and "B" with
			// new period "P" give "AP" and "BP".
			if ("2".equals(priceType)) {// time_price

				GradeTime timePrice = new GradeTime(name, "0.0", 0);
				timePrice.setId(timePriceList.size());
				timePriceList.add(timePrice);// 添加
				timePriceAdapter = new GradeTimeAdapter(
						EnergySettingActivity2.this, timePriceList, "timePrice");
				lvTimePrice.setAdapter(timePriceAdapter);
				setListViewHeightBasedOnChildren(lvTimePrice);

			} else if ("3".equals(priceType)) {

				for (int i = 1; i < gradeList.size(); i++) {
					GradeTime grade = gradeList.get(i);
					String gradeName = grade.getGradeName();
					GradeTime gradeTimePrice = new GradeTime(gradeName + name,
							"0.0");
					gradeTimePrice.setGrideId(grade.getGrideId());
					gradeTimePrice.setTimeId(time.getTimeId());
					gradeTimeList.add(gradeTimePrice);
					gradeTimeAdapter = new GradeTimeAdapter(
							EnergySettingActivity2.this, gradeTimeList,
							"gradeTime");
					lvGradeTime.setAdapter(gradeTimeAdapter);
					setListViewHeightBasedOnChildren(lvGradeTime);
				}

			}

		}
	}

	/**
	 * 新增分档位name
	 * 
	 * @param name
	 * @param minValue
	 * @param maxValue
	 * @param priceType
	 */
	private void addGradeName(String name, String minValue, String maxValue,
			String priceType) {
		// A grade is added the same way, its id set to its list position. Mode "1" adds a "0.0"
		// grade price; mode "3" adds a combined row per period, named grade then period: new grade
		// "C" with periods "P" and "Q" gives "CP" and "CQ".
		if (!StringUtil.isStringEmpty(minValue)
				&& !StringUtil.isStringEmpty(maxValue)) {
			String scope = minValue + "-" + maxValue;
			GradeTime grade = new GradeTime(name, scope, true);
			grade.setGrideId(gradeList.size());
			gradeList.add(grade);
			gradeAdapter = new GradeTimeAdapter(EnergySettingActivity2.this,
					gradeList, "grade");
			lvGrade.setAdapter(gradeAdapter);
			setListViewHeightBasedOnChildren(lvGrade);
			if ("1".equals(priceType)) {// gradePrice

				GradeTime gradePrice = new GradeTime(name, "0.0", 1);
				gradePrice.setId(gradePriceList.size());
				gradePriceList.add(gradePrice);
				gradePriceAdapter = new GradeTimeAdapter(
						EnergySettingActivity2.this, gradePriceList,
						"gradePrice");
				lvGradePrice.setAdapter(gradePriceAdapter);
				setListViewHeightBasedOnChildren(lvGradePrice);

			} else if ("3".equals(priceType)) {

				for (int i = 1; i < timeList.size(); i++) {
					GradeTime time = timeList.get(i);
					String gradeName = time.getTimeName();
					GradeTime gradeTimePrice = new GradeTime(name + gradeName,
							"0.0");
					gradeTimePrice.setGrideId(grade.getGrideId());
					gradeTimePrice.setTimeId(time.getTimeId());
					gradeTimeList.add(gradeTimePrice);
					gradeTimeAdapter = new GradeTimeAdapter(
							EnergySettingActivity2.this, gradeTimeList,
							"gradeTime");
					lvGradeTime.setAdapter(gradeTimeAdapter);
					setListViewHeightBasedOnChildren(lvGradeTime);
				}

			}
		}
	}

	/**
	 * 缓存输入的家庭人数和面积
	 */
	@Override
	public void afterTextChanged(Editable arg0) {
		// 数据缓存
		String homePeople = etPeopleNum.getText().toString();
		// Fires for both fields on every edit, including the setText calls made by this class, and
		// stores both texts in preferences each time.
		String homeArea = etStructureArea.getText().toString();
		SPUtils.setApplicationStringValue(this, "HomePeople", homePeople);
		SPUtils.setApplicationStringValue(this, "HomeArea", homeArea);

		// 非第一次进入时
		// 解决0与空的问题
		if (!isFirstIn) {
			// When the isFirstIn field is false, a value that parses to zero is cleared with a
			// toast; "0" is cleared, while "05" parses as 5 and stays.
			String people = etPeopleNum.getText().toString();
			String area = etStructureArea.getText().toString();
			if (!StringUtil.isStringEmpty(people)) {
				long peopleNumber = Long.parseLong(people);
				if (peopleNumber == 0) {
					etPeopleNum.setText("");
					// 弹出提示家庭人数不能为0
					CustomToast.showToast(EnergySettingActivity2.this,
							R.string.family_people_start_no_zero, Toast.LENGTH_LONG);

				}
			}
			if (!StringUtil.isStringEmpty(area) || !area.equals("")) {
				double areaNumber = Double.parseDouble(area);
				if (areaNumber == 0.0) {
					etStructureArea.setText("");
					// 弹出提示家庭面积不能为0
					CustomToast.showToast(EnergySettingActivity2.this,
							R.string.area_people_start_no_zero, Toast.LENGTH_LONG);

				}
			}

		}

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	/**
	 * 切换
	 */
	@Override
	public void OnCheck(int id) {

		// Maps selector ids 0, 1 and 2 to grade, time and combined mode; any other id does
		// nothing.
		switch (id) {
			case 0 :// 按档位
				downloadGradeData();
				break;
			case 1 :// 按时段
				downloadTimeData();
				break;
			case 2 :// 按组合
				downloadGradeTimeData();
				break;
		}

	}

	/**
	 * dp转px
	 * 
	 * @param context
	 * @param dp
	 * @return
	 */
	public int Dp2Px(Context context, float dp) {
		// Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating:
		// 40 dp at density 2.0 gives 80.5, stored as 80.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);

	}

	/**
	 * 计算对应的高度
	 * 
	 * @param listView
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// Sizes a list so all rows show without it scrolling itself, counting a fixed 40 dp per
		// row instead of measuring rows. With 3 rows, density 2.0 and a 1 px divider the height is
		// 3 × (80 + 1) = 243 px. A list with no adapter is left unchanged.
		ListAdapter listAdapter = listView.getAdapter();
		int itemheight = 40;
		if (listAdapter != null) {
			int totalHeight = 0;

			for (int i = 0; i < listAdapter.getCount(); i++) {
				totalHeight += Dp2Px(getApplicationContext(), itemheight)
						+ listView.getDividerHeight();
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight;
			listView.setLayoutParams(params);
		}
	}

}
