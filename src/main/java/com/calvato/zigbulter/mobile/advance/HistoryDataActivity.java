/*
 * Shows a house's energy use as a bar chart for a day, week, month or year, filtered by a device
 * type kept in shared preferences under "historyDeviceType". Each tap on a period tab or the
 * previous/next arrows moves the Date kept for that period, draws an empty chart at once through
 * setTime, and starts a thread that calls API.getEnergyCalc. The reply returns as a Message to
 * ProgramHandler, which fills the summary text views and calls create to rebuild the chart. A
 * counter, requestSeq, tags every request so only the reply to the newest tap is drawn.
 */
package com.calvato.zigbulter.mobile.advance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcItem;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcItemArray;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcSummary;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.dialog.DeviceTypeSelectDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/*
 * 
 * History Data
 */
@SuppressLint("SimpleDateFormat")
public class HistoryDataActivity extends AdvBaseActivity implements View.OnClickListener {
	private TextView tvDate, tvEnergy, tvPrice, tvDay, tvWeek, tvMonth, tvYear,
			tvMin, tvMax, tvAvg, tvPre, tvNext, tvDeviceType;
	private GraphicalView chart;
	private LinearLayout chartLayout = null;
	/**
	 * Parallel buffers filled by create: x positions and energy values at matching indices, later
	 * copied pair by pair into series.
	 */
	private ArrayList<Double> arrayX = new ArrayList<Double>();
	private ArrayList<Double> array = new ArrayList<Double>();
	/**
	 * The only series in mDataset; create removes it, clears it, refills it and adds it back.
	 */
	private XYSeries series;
	private String[] titles = new String[] { "Ennery" };
	private ImageView spiType, ivImg;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd"), sdf1 = new SimpleDateFormat(
			"yyyy.MM"), sdf2 = new SimpleDateFormat("yyyy");
	/**
	 * One Date per period, so each tab keeps its own position when the user switches tabs; the
	 * arrows change these objects in place rather than replacing them.
	 */
	private Date currentDate = new Date(), currentWeek = new Date(),
			currentMonth = new Date(), currentYear = new Date();
	/**
	 * Selected period: 0 day, 1 week, 2 month, 3 year. It indexes deviceType and picks the axis
	 * layout and labels in create.
	 */
	private int currentSelect = 0;
	/**
	 * Shared by every instance of the activity; onDestroy clears it only while it still holds this
	 * instance's dialog.
	 */
	public static WaitingDialog waitdialog;
	/**
	 * Worker threads dismiss this instance's own dialog, so a reply never closes a dialog that a
	 * newer instance put in the static field.
	 */
	private WaitingDialog ownWaitdialog;
	/**
	 * Raised on every tap and copied into each reply's arg1; ProgramHandler drops any reply whose
	 * number no longer matches.
	 */
	private int requestSeq = 0;

	/**
	 * On any message it dismisses the device-type dialog if the activity is still alive; the weak
	 * reference keeps queued messages from holding the activity in memory.
	 */
	Handler dialogDissmissHandler = new DialogDissmissHanlder(this);
	private static final class DialogDissmissHanlder extends Handler{
		private final WeakReference<HistoryDataActivity> mActivity;
		public DialogDissmissHanlder(HistoryDataActivity activity){
			mActivity = new WeakReference<HistoryDataActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			if(mActivity != null){
				HistoryDataActivity activity = mActivity.get();
				if(activity != null){
					activity.dialog.dismiss();
				}
			}
		}
	}
	
	/**
	 * Period code sent to the API, indexed by currentSelect.
	 */
	private String deviceType[] = new String[] { "d", "c", "b", "a" };

	private DeviceTypeSelectDialog dialog;
	
	private XYMultipleSeriesDataset mDataset;
	private XYMultipleSeriesRenderer renderer;
	/**
	 * Date of the period on screen; worker threads and create both read it.
	 */
	Date date = null;
	private Context context;

	/**
	 * Icons indexed by the stored device type, the same index used to pick a name from
	 * historydata_type.
	 */
	private int[] imgList = { R.drawable.home_use, R.drawable.kongtiao_use,R.drawable.light_use,
			R.drawable.home_elec, R.drawable.other_devices };
	private String weekName, hourName, monthName, month1Name, yearName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_energy_historydata);
		// Week day labels; create reads entries 1 to 7, so the array needs at least eight entries.
		week = VLCApplication.getAppContext().getResources()
				.getStringArray(R.array.week);
		weekName = VLCApplication.getAppContext().getResources()
				.getString(R.string.week);
		hourName = VLCApplication.getAppContext().getResources()
				.getString(R.string.hour);
		monthName = VLCApplication.getAppContext().getResources()
				.getString(R.string.month);
		month1Name = VLCApplication.getAppContext().getResources()
				.getString(R.string.month1);
		yearName = VLCApplication.getAppContext().getResources()
				.getString(R.string.year);
		tvDeviceType = (TextView) findViewById(R.id.tvDeviceType);
		
		ownWaitdialog = new WaitingDialog(this);
		waitdialog = ownWaitdialog;
		
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvEnergy = (TextView) findViewById(R.id.tvEnergy);
		tvPrice = (TextView) findViewById(R.id.tvPrice);
		tvMin = (TextView) findViewById(R.id.tvMin);
		tvMax = (TextView) findViewById(R.id.tvMax);
		tvAvg = (TextView) findViewById(R.id.tvAvg);

		tvDay = (TextView) findViewById(R.id.tvDay);
		tvDay.setOnClickListener(this);
		tvWeek = (TextView) findViewById(R.id.tvWeek);
		tvWeek.setOnClickListener(this);
		tvMonth = (TextView) findViewById(R.id.tvMonth);
		tvMonth.setOnClickListener(this);
		tvYear = (TextView) findViewById(R.id.tvYear);
		tvYear.setOnClickListener(this);

		tvPre = (TextView) findViewById(R.id.tvPre);
		tvPre.setOnClickListener(this);
		tvNext = (TextView) findViewById(R.id.tvNext);
		tvNext.setOnClickListener(this);

		spiType = (ImageView) findViewById(R.id.spiType);
		spiType.setOnClickListener(this);

		chartLayout = (LinearLayout) findViewById(R.id.chart);
		ivImg = (ImageView) findViewById(R.id.img);

		context = getApplicationContext();
		// The chart starts with one empty series and one bar colour. This first chart view is
		// never added to chartLayout; create builds and adds a new view on each call.
		series = new XYSeries("");
		mDataset = new XYMultipleSeriesDataset();
		mDataset.addSeries(series);
		int[] colors = new int[] { 0xFF007A9C };
		PointStyle[] styles = new PointStyle[] { PointStyle.CIRCLE };
		renderer = buildRenderer(colors, styles, true);
		setChartSettings(renderer, "X", "Y", 0, 12, 0, 100, Color.WHITE,
				Color.WHITE);

		chart = ChartFactory.getBarChartView(context, mDataset, renderer,
				BarChart.Type.STACKED);
		chart.setBackgroundColor(0x00FFFFFF);

		String arr[] = VLCApplication.getAppContext().getResources()
				.getStringArray(R.array.historydata_type);
		// Stored device type, 0 when unset, used as an index into both the name array and imgList.
		int myType = SPUtils.getApplicationIntValue(context,
				"historyDeviceType", 0);
		tvDeviceType.setText(arr[myType]);
		ivImg.setImageResource(imgList[myType]);

		// A bare view with the day tab's id runs onClick as if the day tab were tapped, so the
		// first screen loads today's data.
		View view = new View(this);
		view.setId(R.id.tvDay);
		onClick(view);
	}

	/**
	 * Every tap reads the stored device type and takes a new sequence number before branching.
	 * Tabs show the wait dialog and fetch the period's saved Date; arrows shift that Date first;
	 * the type icon opens a chooser whose dismissal replays the current tab.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();

		final int myDeviceType = SPUtils.getApplicationIntValue(context,
				"historyDeviceType", 0);
		final int seq = ++requestSeq;
		if (id == R.id.tvDay) {
			if(!waitdialog.isShowing())
				waitdialog.show();
			waitdialog.setCanceledOnTouchOutside(true);
			currentSelect = 0;
			tvDay.setTextColor(Color.BLUE);
			tvWeek.setTextColor(Color.BLACK);
			tvMonth.setTextColor(Color.BLACK);
			tvYear.setTextColor(Color.BLACK);
			tvDay.setBackgroundResource(R.drawable.adv_historydata_day_down);
			tvWeek.setBackgroundResource(R.drawable.adv_historydata_week);
			tvMonth.setBackgroundResource(R.drawable.adv_historydata_month);
			tvYear.setBackgroundResource(R.drawable.adv_historydata_year);
			date = currentDate;

			// The network call runs off the main thread; the result goes back through
			// programHandle so the views are only touched on the main thread.
			new Thread() {
				public void run() {
					EnergyCalcItemArray array = API
							.getEnergyCalc(Application.HouseIEEE, currentDate,
									deviceType[currentSelect], myDeviceType);
					Message msg = programHandle.obtainMessage();
					msg.obj = array;
					msg.what = 0;
					msg.arg1 = seq;
					msg.sendToTarget();
					ownWaitdialog.dismiss();
				}
			}.start();

		} else if (id == R.id.tvWeek) {
			if(!waitdialog.isShowing())
				waitdialog.show();
			waitdialog.setCanceledOnTouchOutside(true);
			tvDay.setTextColor(Color.BLACK);
			tvWeek.setTextColor(Color.BLUE);
			tvMonth.setTextColor(Color.BLACK);
			tvYear.setTextColor(Color.BLACK);
			tvDay.setBackgroundResource(R.drawable.adv_historydata_day);
			tvWeek.setBackgroundResource(R.drawable.adv_historydata_week_down);
			tvMonth.setBackgroundResource(R.drawable.adv_historydata_month);
			tvYear.setBackgroundResource(R.drawable.adv_historydata_year);
			currentSelect = 1;
			date = currentWeek;

			new Thread() {
				public void run() {

					EnergyCalcItemArray array = API.getEnergyCalc(
							Application.HouseIEEE, currentWeek,
							deviceType[currentSelect], myDeviceType);
					Message msg = programHandle.obtainMessage();
					msg.obj = array;
					msg.what = 1;
					msg.arg1 = seq;
					msg.sendToTarget();
					ownWaitdialog.dismiss();
				}
			}.start();

		} else if (id == R.id.tvMonth) {
			if(!waitdialog.isShowing())
				waitdialog.show();
			waitdialog.setCanceledOnTouchOutside(true);
			tvDay.setTextColor(Color.BLACK);
			tvWeek.setTextColor(Color.BLACK);
			tvMonth.setTextColor(Color.BLUE);
			tvYear.setTextColor(Color.BLACK);
			tvDay.setBackgroundResource(R.drawable.adv_historydata_day);
			tvWeek.setBackgroundResource(R.drawable.adv_historydata_week);
			tvMonth.setBackgroundResource(R.drawable.adv_historydata_month_down);
			tvYear.setBackgroundResource(R.drawable.adv_historydata_year);

			currentSelect = 2;
			date = currentMonth;

			new Thread() {
				public void run() {
					EnergyCalcItemArray array = API.getEnergyCalc(
							Application.HouseIEEE, currentMonth,
							deviceType[currentSelect], myDeviceType);
					Message msg = programHandle.obtainMessage();
					msg.obj = array;
					msg.what = 2;
					msg.arg1 = seq;
					msg.sendToTarget();
					ownWaitdialog.dismiss();
				}
			}.start();
		} else if (id == R.id.tvYear) {
			if(!waitdialog.isShowing())
				waitdialog.show();
			waitdialog.setCanceledOnTouchOutside(true);
			tvDay.setTextColor(Color.BLACK);
			tvWeek.setTextColor(Color.BLACK);
			tvMonth.setTextColor(Color.BLACK);
			tvYear.setTextColor(Color.BLUE);
			tvDay.setBackgroundResource(R.drawable.adv_historydata_day);
			tvWeek.setBackgroundResource(R.drawable.adv_historydata_week);
			tvMonth.setBackgroundResource(R.drawable.adv_historydata_month);
			tvYear.setBackgroundResource(R.drawable.adv_historydata_year_down);
			currentSelect = 3;
			date = currentYear;

			new Thread() {
				public void run() {
					EnergyCalcItemArray array = API.getEnergyCalc(
							Application.HouseIEEE, currentYear,
							deviceType[currentSelect], myDeviceType);
					Message msg = programHandle.obtainMessage();
					msg.obj = array;
					msg.what = 3;
					msg.arg1 = seq;
					msg.sendToTarget();
					ownWaitdialog.dismiss();
				}
			}.start();
		} else if (id == R.id.tvPre) {
			if (currentSelect == 0) {
				// Date rolls an out-of-range day over, so stepping back from the 1st lands on the
				// last day of the previous month.
				currentDate.setDate(currentDate.getDate() - 1);
				date = currentDate;
			} else if (currentSelect == 1) {
				currentWeek.setDate(currentWeek.getDate() - 7);
				date = currentWeek;
			} else if (currentSelect == 2) {
				// Day 1 is set first so the month step cannot overflow: from the 31st, moving to a
				// 30-day month would give day 31 and roll into the month after, skipping the
				// target month.
				currentMonth.setDate(1);
				currentMonth.setMonth(currentMonth.getMonth() - 1);
				date = currentMonth;
			} else if (currentSelect == 3) {
				// Moving by year also resets to January 1 so the Date always names the start of
				// the year.
				currentYear.setYear(currentYear.getYear() - 1);
				currentYear.setMonth(0);
				currentYear.setDate(1);
				date = currentYear;
			}

			// Arrow requests show no wait dialog and use the period code of the tab in effect at
			// the time of the tap.
			new Thread() {
				public void run() {

					EnergyCalcItemArray array = API.getEnergyCalc(
							Application.HouseIEEE, date,
							deviceType[currentSelect], myDeviceType);
					Message msg = programHandle.obtainMessage();
					msg.obj = array;
					msg.what = currentSelect;
					msg.arg1 = seq;
					msg.sendToTarget();
				}
			}.start();
		} else if (id == R.id.tvNext) {
			if (currentSelect == 0) {
				currentDate.setDate(currentDate.getDate() + 1);
				date = currentDate;
			} else if (currentSelect == 1) {
				currentWeek.setDate(currentWeek.getDate() + 7);
				date = currentWeek;
			} else if (currentSelect == 2) {
				currentMonth.setDate(1);
				currentMonth.setMonth(currentMonth.getMonth() + 1);
				date = currentMonth;
			} else if (currentSelect == 3) {
				currentYear.setYear(currentYear.getYear() + 1);
				currentYear.setMonth(0);
				currentYear.setDate(1);
				date = currentYear;
			}

			new Thread() {
				public void run() {
					EnergyCalcItemArray array = API.getEnergyCalc(
							Application.HouseIEEE, date,
							deviceType[currentSelect], myDeviceType);
					Message msg = programHandle.obtainMessage();
					msg.obj = array;
					msg.what = currentSelect;
					msg.arg1 = seq;
					msg.sendToTarget();
				}
			}.start();
		} else if (id == R.id.spiType) {
			// When the chooser closes, the stored type is reread, the label and icon updated, and
			// the current tab replayed through onClick so the data is fetched again for the new
			// type.
			dialog = new DeviceTypeSelectDialog(this);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					int myType = SPUtils.getApplicationIntValue(context,
							"historyDeviceType", 0);
					String arr[] = VLCApplication.getAppContext()
							.getResources()
							.getStringArray(R.array.historydata_type);
					tvDeviceType.setText(arr[myType]);

					View view = new View(HistoryDataActivity.this);
					ivImg.setImageResource(imgList[myType]);
					if (currentSelect == 0) {
						view.setId(R.id.tvDay);
					} else if (currentSelect == 1) {
						view.setId(R.id.tvWeek);
					} else if (currentSelect == 2) {
						view.setId(R.id.tvMonth);
					} else if (currentSelect == 3) {
						view.setId(R.id.tvYear);
					}
					onClick(view);
				}
			});
			dialog.show();
		}
		
		// Runs for every tap, so the axes and labels of the chosen period appear at once while the
		// request is still running.
		setTime(currentSelect);
	}

	private Handler programHandle = new ProgramHandler(this);
	/**
	 * Handles fetch replies on the main thread; msg.what carries the period and arg1 the request
	 * number.
	 */
	private static final class ProgramHandler extends Handler{
		private final WeakReference<HistoryDataActivity> mActivity;
		public ProgramHandler(HistoryDataActivity activity){
			mActivity = new WeakReference<HistoryDataActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if(mActivity!=null){
				HistoryDataActivity activity = mActivity.get();
				if(activity!=null){
					// A reply from an older tap is ignored, so a slow earlier request cannot
					// replace the chart of a later one.
					if (msg.arg1 != activity.requestSeq)
						return;
					EnergyCalcItemArray arr = (EnergyCalcItemArray) msg.obj;
					// With no data only the text views are reset to zero; the chart keeps the
					// empty period that setTime drew.
					if (arr == null) {
						activity.tvEnergy.setText("0.0 kw.h");
						activity.tvPrice.setText("0 "+VLCApplication.getAppResources().getString(R.string.energyprice));
						activity.tvMin.setText("0.0 kw.h");
						activity.tvMax.setText("0.0 kw.h");
						activity.tvAvg.setText("0.0 kw.h");
					} else {
						EnergyCalcSummary sum = arr.getSummary();
						// Today's date is shown briefly; create then replaces tvDate with the
						// period of the chart.
						activity.tvDate.setText(activity.sdf.format(new Date()));
						
						activity.tvEnergy.setText(sum.getEnergyValue() + "kw.h");
						activity.tvPrice.setText(sum.getEnergyPrice() + VLCApplication.getAppResources().getString(R.string.energyprice));
						activity.tvMin.setText(sum.getMinEnergyValue() + "kw.h");
						activity.tvMax.setText(sum.getMaxEnergyValue() + "kw.h");
						activity.tvAvg.setText(sum.getAvgEnergyValue() + "kw.h");
						
						// Y ceiling is the period's largest value plus 100, truncated: a maximum
						// of "12.5" gives 112.
						int max = (int) (Float.parseFloat(sum.getMaxEnergyValue())+100);
						switch (msg.what) {
						case 0:
							activity.create(arr.getItems(), 0, max);
							
							break;
						case 1:
							activity.create(arr.getItems(), 1, max);
							break;
						case 2:
							activity.create(arr.getItems(), 2, max);
							break;
						case 3:
							activity.create(arr.getItems(), 3, max);
							break;
						default:
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Draws the period's axes with no data, so every slot shows a zero bar.
	 */
	private void setTime(int type){
		ArrayList<EnergyCalcItem> arr=new ArrayList<EnergyCalcItem>();
		int max=100;
		create(arr, type,max);
	}

	/**
	 * Entry 0 is blank so a month number from 1 to 12 indexes its name directly.
	 */
	private String week[] = null,monthNames[]={"","Jan","Feb","Mar","Apr","May","June","July","Aug","Sept","Oct","Nov","Dec"};

	/**
	 * Rebuilds the chart for one period from the reply's items, whose series field holds the slot
	 * number as a string. Synchronized so the buffers and renderer are not changed by two calls at
	 * once.
	 */
	private synchronized void create(ArrayList<EnergyCalcItem> arr, int type,int yMaxValue) {

		array.clear();
		arrayX.clear();
		
		// The previous chart view is removed before a new one is added, so chartLayout holds one
		// chart at a time.
		chartLayout.removeAllViews();
				
		renderer.setYAxisMax(yMaxValue);
		renderer.setYAxisMin(0);
		if(currentSelect==1){
			renderer.setXAxisMin(0.0);
		}else{
			renderer.setXAxisMin(0.0);
		}
		
		renderer.setPanEnabled(false,false);
		// Numeric X labels are turned off; only the text labels added in the loop below are drawn.
		renderer.setXLabels(0);
		renderer.setScale(5);
		
		if (type == 0) {
			renderer.setXAxisMax(23);
			renderer.setXTitle(sdf.format(date) + hourName);
			tvDate.setText(sdf.format(date));

		} else if (type == 1) {
			// getDay gives 0 for Sunday, so the range runs from Sunday to Saturday: for a
			// Wednesday, day is 3, start is three days earlier and end three days later.
			int day = date.getDay();

			Date start = new Date(date.getTime());
			start.setDate(start.getDate() - day);
			Date end = new Date(date.getTime());
			end.setDate(end.getDate() + 6 - day);
			String time = sdf.format(start);
			time += "-";
			time += sdf.format(end);
			renderer.setXAxisMax(7);
			renderer.setXTitle(time + weekName);
			renderer.addXTextLabel(0.0,"");
			// The items are changed in place, so passing the same list to create a second time
			// would shift them again.
			for (int j = 0; j < arr.size(); j++) {
				EnergyCalcItem item = arr.get(j);
				// shift the series index by one so the week labels start at 1
				item.setSeries((Integer.parseInt(item.getSeries()) +1)
						+ "");
			}
			tvDate.setText(time);
		} else if (type == 2) {
			// Month slots run from 1 up to the number of days in the month; slot 0 is skipped
			// below.
			renderer.setXAxisMax(Utils.getMaxDayOfMonth(date));
			renderer.setXTitle(sdf1.format(date) + monthName);
			tvDate.setText(sdf1.format(date));
		} else if (type == 3) {
			renderer.setXAxisMax(12);
			renderer.addXTextLabel(0.0,"");
			
			renderer.setXTitle(sdf2.format(date) + yearName);
			String month1Name = this.month1Name;
			tvDate.setText(sdf2.format(date));
		}

		// A fresh chart view is built on each call and added to the layout before the data is
		// filled in; invalidate at the end redraws it.
		chart = ChartFactory.getBarChartView(context, mDataset, renderer,
				BarChart.Type.STACKED);
		chart.setBackgroundColor(0x00FFFFFF);
		chartLayout.addView(chart, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
				
		mDataset.removeSeries(series);
		series.clear();
		array.clear();
		renderer.clearXTextLabels();

		// Slots run from 0 to the X maximum inclusive: a day gives 24 slots, 0 to 23, and a 30-day
		// month gives slots 1 to 30 once slot 0 is skipped.
		int total = (int) renderer.getXAxisMax();
		Double tempY;
		double maxY=0;		
		for (int z = 0; z <= total; z++) {
			EnergyCalcItem item = null;
			// Linear search for the item whose series equals this slot; if none matches, item ends
			// as null and the slot gets a zero bar.
			for (int j = 0; j < arr.size(); j++) {
				item = arr.get(j);
				if (item.getSeries().equals(z + "")) {
					break;
				} else {
					item = null;
				}
			}
			
			// Labels: week day names for week slots 1 to 7, "N月" or an English month name for year
			// slots 1 to 12 depending on the device language, and the plain slot number for days
			// and months.
			String unit="";
			if(currentSelect==1){
				if(z<=7&&z>0)
					unit=week[z];
				
			}else if(currentSelect==3){
				if(z<=12&&z>0){
					if(Locale.getDefault().getLanguage().equals("zh"))
						unit=z+"月";
					else
						unit=monthNames[z];
				}
			}else{
				unit=z+"";
			}
			
			if(currentSelect==2){
				if(z==0)
					continue;
			}
			
			// Slots with and without data both get an x position and a text label, so the bar
			// spacing is the same across the period.
			if (item != null) {
				tempY = Double.valueOf(item.getEnergyValue());
				if(gt(tempY, maxY)){
					maxY=tempY;
				}
				array.add(tempY);
				arrayX.add(Double.valueOf(z));
				renderer.addXTextLabel(Double.valueOf(z),unit);
			} else {
				array.add(Double.valueOf(0.0));
				arrayX.add(Double.valueOf(z));
				renderer.addXTextLabel(Double.valueOf(z),unit);
			}
		}
				
		int seriesLength = array.size();
		for (int k = 0; k < seriesLength; k++) {
			series.add(arrayX.get(k), array.get(k));
		}
		// The final Y-axis maximum is the largest bar value found, which replaces the yMaxValue
		// set at the start; with no data it becomes 0.
		renderer.setYAxisMax(maxY);
		Log.e("msg", "Y Max:"+maxY);
		mDataset.addSeries(series);
		chart.invalidate();
	}

	/**
	 * BigDecimal is built from the exact double values; true only when first is strictly greater
	 * than second.
	 */
	public boolean gt(Double first, Double second) {
		BigDecimal data1 = new BigDecimal(first);
		BigDecimal data2 = new BigDecimal(second);
		return data1.compareTo(data2) > 0 ? true : false;
	}

	/**
	 * One series renderer per colour, each using the style at the same index, so styles must be at
	 * least as long as colors.
	 */
	protected XYMultipleSeriesRenderer buildRenderer(int[] colors,
			PointStyle[] styles, boolean fill) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		int length = colors.length;
		for (int i = 0; i < length; i++) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setPointStyle(styles[i]);
			r.setFillPoints(fill);
			r.setLineWidth(3f);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}

	/**
	 * Sets the shared look of the chart once, from onCreate; create later changes the axis ranges
	 * and X title per period.
	 */
	protected void setChartSettings(XYMultipleSeriesRenderer renderer,
			String xTitle, String yTitle, double xMin, double xMax,
			double yMin, double yMax, int axesColor, int labelsColor) {
		renderer.setChartTitle("");
		renderer.setXTitle(xTitle);
		renderer.setYTitle(yTitle);
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
		renderer.setShowGrid(false);
		renderer.setXLabels(0);
		renderer.setYLabels(10);
		renderer.setYLabelsAlign(Paint.Align.LEFT);

		// These later calls replace the titles passed in as xTitle and yTitle.
		renderer.setXTitle("time");
		renderer.setFitLegend(true);
		renderer.setYTitle("kw.h");
		renderer.setPointSize(2);
		renderer.setShowLegend(true);

		renderer.setBackgroundColor(0x00FFFFFF);
		renderer.setXLabelsColor(0xFF002A42);
		renderer.setAxesColor(Color.BLACK);
		renderer.setMarginsColor(0x00FFFFFF);
		renderer.setYLabelsColor(0, 0xFF002A42);
		renderer.setLabelsColor(0xFF002A42);

		// Pan limits in the order x minimum, x maximum, y minimum, y maximum.
		double[] max = { 0, 100, 0, 500 };
		renderer.setPanLimits(max);

		renderer.setShowGridY(false);
		renderer.setShowGridX(true);
		renderer.setBarSpacing(0.5);
		renderer.setGridColor(0xFF002A42);

		renderer.setLegendTextSize(30f);
		renderer.setLabelsTextSize(20f);
		renderer.setZoomEnabled(false);
		renderer.setExternalZoomEnabled(false);
		renderer.setClickEnabled(false);
		renderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);

		renderer.setZoomRate(1.1f);
		renderer.setChartTitleTextSize(20f);
		renderer.setAxisTitleTextSize(20f);
	}

	/**
	 * Closes the shared wait dialog when the activity leaves the foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		waitdialog.dismiss();
	}
	/**
	 * Drawables are unbound from the whole content view before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		Utils.UnbindDrawables(this.findViewById(android.R.id.content));
		if (waitdialog == ownWaitdialog)
			waitdialog = null;
		super.onDestroy();
	}
}
