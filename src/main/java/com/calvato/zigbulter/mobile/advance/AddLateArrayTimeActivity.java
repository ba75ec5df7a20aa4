/*
 * Lets the user view, add, edit and delete weekly time ranges for one device, identified by the
 * "mid" intent extra, in one of two modes chosen by the "leaveOrArray" extra: "array" works on
 * records of type 0 and "leave" on records of type 1. The rows live in four parallel lists (time
 * text, seven-character weekday mask, sub id, active flag) that share positions and back an
 * AddDateAdapter. OpTypeTask runs server calls off the UI thread and applies each result in
 * onPostExecute: "getTime" on start and after a successful save, "deleteTime" from the delete
 * dialog, and "saveTime" from the header's left view. Adds and edits change only the local lists
 * until a save sends the rows.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubData;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubDataArray;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AddDateAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.dialog.DeleteHomeRegisTimeDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.CustomToast;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class AddLateArrayTimeActivity extends Activity implements
		View.OnClickListener, HomeRegisterTimeDialog.OnSetTimeListener,
		AdapterView.OnItemLongClickListener, HeadView.OnLeftViewClickListener {

	private LinearLayout lLayoutAddTime;
	private ImageView ivAddTime;
	private ListView lvTime;
	/**
	 * Time picker shared by add and edit; onSetTime dismisses it only once the input passes its
	 * checks.
	 */
	private HomeRegisterTimeDialog dialog;
	private AddDateAdapter adapter;
	// time and week
	private ArrayList<String> timeList = new ArrayList<String>();
	private ArrayList<String> weekList = new ArrayList<String>();
	/**
	 * Position i in timeList, weekList, subIds and isActiveList describes one row; a sub id of -1
	 * marks a row added here and not yet saved to the server.
	 */
	private ArrayList<Integer> subIds = new ArrayList<Integer>();;
	/**
	 * Rows added locally start with 0 here.
	 */
	private ArrayList<Integer> isActiveList = new ArrayList<Integer>();;
	// Delete Dialog
	private DeleteHomeRegisTimeDialog mDialog;
	/**
	 * Position of the row last long-clicked; edit, deleteOp and the delete result all act on this
	 * row.
	 */
	private int index;
	private DeviceCheckSubDataArray deviceCheckSubDataArray = null;
	private ArrayList<DeviceCheckSubData> items = new ArrayList<DeviceCheckSubData>();
	private WaitingDialog waitingDialog = null;
	/**
	 * Cleared when a save starts and set again when a save task finishes, so a save started
	 * meanwhile sends nothing.
	 */
	private boolean isCanSave = true;
	private HeadView hvHead;
	/**
	 * Set to "addTime" by onClick or "editTime" by edit; onSetTime uses it to append a row or
	 * replace the row at index.
	 */
	private String opType = "";
	/**
	 * Per-row scratch values filled while saving; when a row's time text does not split into
	 * exactly two parts, beginTime and endTime keep their earlier values.
	 */
	private String beginTime;
	private String endTime;
	private int bActive;
	private int intExtraMid;
	private TextView tvAddTitle, tvAddSubTitle;
	/**
	 * "array" or "leave"; selects the record type shown and sent (0 or 1) and, for "leave", the
	 * titles.
	 */
	private String leaveOrArray;
	private Resources res;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_register_add_array_warning_time);
		init();
		setListener();
	}

	private void init() {
		if (waitingDialog == null) {
			this.waitingDialog = new WaitingDialog(this);
		}
		ivAddTime = (ImageView) findViewById(R.id.ivAddTime);
		lvTime = (ListView) findViewById(R.id.lvTime);
		lLayoutAddTime = (LinearLayout) findViewById(R.id.lLayoutAddTime);
		hvHead = (HeadView) findViewById(R.id.hvHead);
		tvAddTitle = (TextView) findViewById(R.id.tvAddTitle);
		tvAddSubTitle = (TextView) findViewById(R.id.tvAddSubTitle);
		res = getResources();
		Intent intent = getIntent();
		// A missing extra gives 0.
		intExtraMid = intent.getIntExtra("mid", 0);
		leaveOrArray = intent.getStringExtra("leaveOrArray");
		// Only "leave" changes the titles; with "array" the layout's own texts stay.
		if (leaveOrArray.equals("leave")) {
			hvHead.setTitle(R.string.home_register_time_setting);
			tvAddTitle.setText(res.getString(R.string.add_left_time_title));
			tvAddSubTitle.setText(res.getString(R.string.add_left_time_sub_title));
		}
		// Loads the existing rows; the list stays without an adapter until this returns or a row
		// is added.
		new OpTypeTask().execute("getTime",intExtraMid);

	}

	private void setListener() {
		ivAddTime.setOnClickListener(this);
		lLayoutAddTime.setOnClickListener(this);
		lvTime.setOnItemLongClickListener(this);
		hvHead.setLeftViewClickListener(this);
	}

	private void saveTime() {
		// The adapter is set only after a load or an add, so null here means no rows have been
		// shown yet.
		adapter = (AddDateAdapter) lvTime.getAdapter();
		if (adapter == null) {
			CustomToast.showToast(AddLateArrayTimeActivity.this, R.string.home_register_no_time, Toast.LENGTH_LONG);
		} else {
			// Save time to server
			new OpTypeTask().execute("saveTime");
		}
	}

	private class OpTypeTask extends AsyncTask<Object, Integer, String> {
		/**
		 * Task fields carry results from doInBackground to onPostExecute, which runs on the UI
		 * thread; opType picks the branch that handles them, and status holds the last server
		 * reply.
		 */
		private String opType = "";
		private int OpsubId;
		private com.calvato.zigbulter.common.func.model.Status status = null;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			waitingDialog.show();
		}

		@Override
		protected String doInBackground(Object... params) {
			opType = (String) params[0];
			// Save reads the rows from the adapter and sends them one at a time, each as its own
			// request.
			if ("saveTime".equals(opType)) {
				if (isCanSave) {
					isCanSave = false;
					ArrayList<Integer> isActive = adapter.getIsActive();
					ArrayList<String> timeList = adapter.getTime();
					ArrayList<String> weekList = adapter.getWeek();
					if (isActive == null || timeList == null
							|| weekList == null) {
						return null;
					}

					// Rows are counted from subIds, so a row added by onSetTime is sent with sub
					// id -1.
					for (int i = 0; i < subIds.size(); i++) {
						String[] time = StringUtil.getYearAndMonthAndDay(timeList.get(i));
						if (time.length == 2) {
							beginTime = time[0];
							endTime = time[1];
						}
						String checked = weekList.get(i);
						bActive = isActive.get(i).intValue();
						// The same row is sent as type 0 in "array" mode and type 1 in "leave"
						// mode.
						if (leaveOrArray.equals("array")) {
							DeviceCheckSubData checkSubData = new DeviceCheckSubData(
									intExtraMid, subIds.get(i).intValue(), 0,
									beginTime, endTime, bActive, checked);
							status = API.AddDeviceCheckSubData(checkSubData);
						}else if (leaveOrArray.equals("leave")) {
							DeviceCheckSubData checkSubData = new DeviceCheckSubData(
									intExtraMid, subIds.get(i).intValue(), 1,
									beginTime, endTime, bActive, checked);
							// Sending stops at the first row that fails or gets no reply, and the
							// toast reports that result.
							status = API.AddDeviceCheckSubData(checkSubData);
						}
						if (status == null || status.getStatus() != 0) {
							break;
						}

					}
				}else{
					return null;
				}
			}else if ("deleteTime".equals(opType)) {
				// -1 means the row exists only locally, so no request is made and status stays
				// null.
				OpsubId = (Integer) params[1];
				if (OpsubId != -1) {
					status = API.DelDeviceCheckSubData(intExtraMid, OpsubId);
				}
			}else if ("getTime".equals(opType)) {
				int mid = (Integer) params[1];
				// Only fetched here; the lists are rebuilt from it in onPostExecute.
				deviceCheckSubDataArray = API.GetDeviceCheckSubData(mid);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (!AddLateArrayTimeActivity.this.isFinishing()) {
				waitingDialog.dismiss();
			}
			// On a successful load the four lists are cleared and refilled, so rows added or
			// edited locally and not saved are dropped.
			if ("getTime".equals(opType)) {
				if (deviceCheckSubDataArray != null
						&& deviceCheckSubDataArray.getItems() != null) {
					if (items != null) {
						items.clear();
					}
					items = deviceCheckSubDataArray.getItems();
					if (timeList != null) {
						timeList.clear();
					}
					if (subIds != null) {
						subIds.clear();
					}
					if (weekList != null) {
						weekList.clear();
					}
					if (isActiveList != null) {
						isActiveList.clear();
					}
					// Only records whose type matches the mode become rows; others in the reply
					// are skipped.
					for (int i = 0; i < items.size(); i++) {
						DeviceCheckSubData subData = items.get(i);
						if (leaveOrArray.equals("array")) {
							if (subData.getType()==0) {
								String checked = subData.getChecked();
								weekList.add(checked);
								String beginTime = StringUtil.getHourMinuteString(subData.getBeginTime());
								String endTime = StringUtil.getHourMinuteString(subData.getEndTime());
								// Begin and end are joined with "-", the same shape onSetTime
								// builds and the save path splits again.
								timeList.add(beginTime + "-" + endTime);
								subIds.add(subData.getSubId());
								isActiveList.add(subData.getbActive());
							}
						}else if (leaveOrArray.equals("leave")) {
							if (subData.getType()==1) {
								String checked = subData.getChecked();
								weekList.add(checked);
								String beginTime = StringUtil
										.getHourMinuteString(subData
												.getBeginTime());
								String endTime = StringUtil
										.getHourMinuteString(subData
												.getEndTime());
								timeList.add(beginTime + "-" + endTime);
								subIds.add(subData.getSubId());
								isActiveList.add(subData.getbActive());
							}
						}
						
					}
					// The adapter is reused when present so the list keeps one adapter over the
					// screen's life.
					if (adapter == null) {
						adapter = new AddDateAdapter(
								AddLateArrayTimeActivity.this, timeList,
								weekList, subIds, isActiveList);
						lvTime.setAdapter(adapter);
					} else {
						adapter.setData(timeList, weekList, subIds, isActiveList);
						adapter.notifyDataSetChanged();
					}
					// An empty result is still a successful load; the user only gets a hint.
					if (timeList.size() == 0 || weekList.size() == 0) {
						Utils.showToastContent(AddLateArrayTimeActivity.this, R.string.home_register_no_time);
					}
				} else {
					// On a failed load the rows are cleared and the empty list is shown, so stale
					// rows are not saved later.
					Utils.showToastContent(AddLateArrayTimeActivity.this,
							R.string.home_register_getdata_error);
					if (weekList != null) {
						weekList.clear();
					}
					if (timeList != null) {
						timeList.clear();
					}

					if (subIds != null) {
						subIds.clear();
					}

					if (isActiveList != null) {
						isActiveList.clear();
					}

					if (adapter != null) {
						adapter.setData(timeList, weekList, subIds, isActiveList);
						adapter.notifyDataSetChanged();
					} else {
						adapter = new AddDateAdapter(
								AddLateArrayTimeActivity.this, timeList,
								weekList, subIds, isActiveList);
						lvTime.setAdapter(adapter);
					}
				}
			}else if ("saveTime".equals(opType)) {
				// Status 0 is success and 3 has its own message; on success the rows are reloaded
				// so the list matches the server.
				if (status != null) {
					if (status.getStatus() == 0) {
						Utils.showToastContent(AddLateArrayTimeActivity.this,
								R.string.save_success);
						new OpTypeTask().execute("getTime",intExtraMid);
					} else if (status.getStatus() == 3) {
						Utils.showToastContent(AddLateArrayTimeActivity.this,
								R.string.home_register_time_error);
					} else {
						Utils.showToastContent(AddLateArrayTimeActivity.this,
								R.string.save_failed);
					}
				} else {
					// No status means nothing was sent (no rows, or a save already running) or no
					// reply came; empty lists pick the no-time message.
					if (timeList.size() == 0 || weekList.size() == 0) {
						Utils.showToastContent(AddLateArrayTimeActivity.this,
								R.string.home_register_no_time);
					} else {
						Utils.showToastContent(AddLateArrayTimeActivity.this,
								R.string.timeout_try_again);
					}
				}
				// Reset after every save result so the next save can run.
				isCanSave = true;
			}else if ("deleteTime".equals(opType)) {
				// Locally added row: removed from all four lists at index without any server
				// reply.
				if (OpsubId == -1) {
					timeList.remove(index);
					weekList.remove(index);
					isActiveList.remove(index);
					subIds.remove(index);
					Utils.showToastContent(AddLateArrayTimeActivity.this,
							R.string.delete_success);
					if (adapter != null) {
						adapter.setData(timeList, weekList, subIds, isActiveList);
						adapter.notifyDataSetChanged();
					} 
					if (timeList.size() == 0 || weekList.size() == 0) {
						Utils.showToastContent(AddLateArrayTimeActivity.this,
								R.string.home_register_no_time);
					}
				}else{
					// Server row: removed locally only when the server reports status 0.
					if (status != null) {
						if (status.getStatus() == 0) {
							Utils.showToastContent(AddLateArrayTimeActivity.this,
									R.string.delete_success);
							timeList.remove(index);
							weekList.remove(index);
							isActiveList.remove(index);
							subIds.remove(index);
							if (adapter != null) {
								adapter.setData(timeList, weekList, subIds, isActiveList);
								adapter.notifyDataSetChanged();
							} 
							if (timeList.size() == 0 || weekList.size() == 0) {
								Utils.showToastContent(AddLateArrayTimeActivity.this,
										R.string.home_register_no_time);
							}
						} else {
							Utils.showToastContent(AddLateArrayTimeActivity.this,
									R.string.delete_failed);
						}
					}else{
						Utils.showToastContent(AddLateArrayTimeActivity.this,
								R.string.timeout_try_again);
					}
				}
				
			}
		}
		

	}

	@Override
	public void onLeftViewClick() {
		// The header's left view triggers a save of all rows.
		saveTime();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivAddTime:
		case R.id.lLayoutAddTime:
			// Marks the next onSetTime result as a new row to append.
			opType = "addTime";
			dialog = new HomeRegisterTimeDialog(this);
			dialog.setOKButtonListener(this);
			break;
		case R.id.tvDelete:
			deleteOp();
			break;
		default:
			break;
		}
	}

	/**
	 * Acts only while the row dialog is showing; reopens the time picker for the row at index.
	 */
	public void edit() {
		if (mDialog.isShowing()) {
			mDialog.dismiss();
			opType = "editTime";
			// The four stored values are saved here, replaced with the selected row's times only
			// while the picker is built, then restored to what they held before.
			int[] tempTime = SPUtils.getApplicationFourIntValue(
					AddLateArrayTimeActivity.this, "minHour", "minMinute",
					"maxHour", "maxMinute", -1, -1, -1, -1);
			// Reads the row text such as "08:30-17:00" back into four numbers.
			int[] indexTime = StringUtil.getFourTime(timeList.get(index));
			SPUtils.setApplicationFourIntValue(AddLateArrayTimeActivity.this,
					"minHour", "minMinute", "maxHour", "maxMinute",
					indexTime[0], indexTime[1], indexTime[2], indexTime[3]);
			dialog = new HomeRegisterTimeDialog(this);
			dialog.setOKButtonListener(this);
			SPUtils.setApplicationFourIntValue(AddLateArrayTimeActivity.this,
					"minHour", "minMinute", "maxHour", "maxMinute",
					tempTime[0], tempTime[1], tempTime[2], tempTime[3]);
		}
	}

	public void deleteOp() {
		// Acts only while the row dialog is showing and closes it before the delete request.
		if (mDialog.isShowing()) {
			mDialog.dismiss();
			int subId = subIds.get(index);
			new OpTypeTask().execute("deleteTime",subId);
		}
	}

	@Override
	public void onSetTime(String minHour, String minMinute, String maxHour,
			String maxMinute, boolean isSunSelected, boolean isMonSelected,
			boolean isTuesSelected, boolean isWedSelected,
			boolean isThurSelected, boolean isFriSelected,
			boolean isSatSelected) {
		// Times are compared as concatenated digits: "08"+"30" gives 830 and "17"+"00" gives 1700,
		// so 08:30-17:00 passes, while an end equal to or before the start is refused.
		int minValue = Integer.parseInt(minHour + minMinute);
		int maxValue = Integer.parseInt(maxHour + maxMinute);
		if (minValue >= maxValue) {
			CustomToast.showToast(AddLateArrayTimeActivity.this,
					R.string.start_time_end_time, Toast.LENGTH_SHORT);
		} else if (!isSunSelected && !isMonSelected && !isTuesSelected
				&& !isWedSelected && !isThurSelected && !isFriSelected
				&& !isSatSelected) {
			Utils.showToastContent(AddLateArrayTimeActivity.this,
					R.string.week_no_select);
		} else {
			// Mask order is Sunday first: Monday and Wednesday only give "0101000".
			StringBuffer sbf = new StringBuffer();
			if (isSunSelected) {
				sbf.append("1");
			} else {
				sbf.append("0");
			}
			if (isMonSelected) {
				sbf.append("1");
			} else {
				sbf.append("0");
			}
			if (isTuesSelected) {
				sbf.append("1");
			} else {
				sbf.append("0");
			}

			if (isWedSelected) {
				sbf.append("1");
			} else {
				sbf.append("0");
			}

			if (isThurSelected) {
				sbf.append("1");
			} else {
				sbf.append("0");
			}

			if (isFriSelected) {
				sbf.append("1");
			} else {
				sbf.append("0");
			}
			if (isSatSelected) {
				sbf.append("1");
			} else {
				sbf.append("0");
			}
			// Builds the row text, e.g. "08:30-17:00", in the shape the save path splits.
			String time = minHour + ":" + minMinute + "-" + maxHour + ":"
					+ maxMinute;
			if ("addTime".equals(opType)) {
				timeList.add(time);
				weekList.add(sbf.toString());
				// -1 marks the row as not yet on the server, so delete removes it locally and save
				// sends it.
				subIds.add(-1);
				isActiveList.add(0);
			} else if ("editTime".equals(opType)) {
				// Edit keeps the row's sub id and active flag and replaces only its time and days.
				timeList.set(index, time);
				weekList.set(index, sbf.toString());
			}
			if (adapter != null) {
				adapter.setData(timeList, weekList, subIds, isActiveList);
				adapter.notifyDataSetChanged();
			} else {
				adapter = new AddDateAdapter(AddLateArrayTimeActivity.this,
						timeList, weekList, subIds, isActiveList);
				lvTime.setAdapter(adapter);
			}
			// The picker closes only on valid input; on a failed check it stays open for
			// correction.
			dialog.dismiss();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View v, int position,
			long arg3) {
		// The position is stored before the dialog opens, so edit and deleteOp act on this row.
		index = position;
		// The dialog is created once, sized to 80% of the screen width and 40% of its height;
		// later long-clicks only retitle and reshow it.
		if (mDialog == null) {
			int width = (int) (Application.width * 0.8);
			int height = (int) (Application.height * 0.4);
			mDialog = new DeleteHomeRegisTimeDialog(
					AddLateArrayTimeActivity.this, width, height,
					timeList.get(index));
		} else {
			mDialog.setTitle(timeList.get(index));
			mDialog.show();
		}
		// Returning false leaves the long-click unconsumed.
		return false;
	}
}
