/*
 * Shows the home-register entries fetched from the server as an expandable list and lets the user
 * add, edit or delete entries. Each main record is one group, and its sub data supplies the
 * children. An inner AsyncTask does all server work: "getMainData" loads the main records and then
 * makes one sub-data request per record, and "deleteData" removes one record by its mid.
 * onPostExecute copies the results into itemsMainList, itemsSubList and the deduplicated ieees
 * list, which the adapter and the add/edit screen both read. Long-pressing a group stores its
 * index in groupPosition, which menuSet and menuDelete then use. Returning from the add/edit
 * screen clears the lists and reloads them.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.DeviceCheckMainDataArray;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubDataArray;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.HomeRegisterExpandListViewAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.dialog.DeleteHomeRegisDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.CustomToast;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class HomeRegisterActivity extends Activity implements View.OnClickListener,
		ExpandableListView.OnGroupExpandListener, HeadView.OnLeftViewClickListener,
		AdapterView.OnItemLongClickListener, HeadView.OnLeftImageViewClickListener {
	private HeadView hvHead;
	private LinearLayout lLayoutPopwindowBg;

	private DeleteHomeRegisDialog mDialog = null;

	private ExpandableListView expandListDisplay;

	/**
	 * Sub data per group, kept in the same order as itemsMainList, so index i in both lists refers
	 * to the same record.
	 */
	private ArrayList<DeviceCheckSubDataArray> itemsSubList = new ArrayList<DeviceCheckSubDataArray>();
	private ArrayList<DeviceCheckMainData> itemsMainList = new ArrayList<DeviceCheckMainData>();
	/**
	 * Distinct ieee values across the loaded records, passed to the add/edit screen; an ieee
	 * appears once even if several records share it.
	 */
	private ArrayList<String> ieees = new ArrayList<String>();

	private DeviceCheckMainDataArray dataMainArray = null;
	private DeviceCheckSubDataArray dataSubArray = null;

	private HomeRegisterExpandListViewAdapter adapter = null;

	/**
	 * Index of the group last long-pressed; it is set in onItemLongClick and read by the menu
	 * actions and by the delete result handler.
	 */
	private int groupPosition = 0;

	private WaitingDialog waitingDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home_register);
		init();
		setListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Bitmaps are released explicitly here so the popup background and the adapter's images
		// are freed when the screen is destroyed.
		if (lLayoutPopwindowBg != null) {
			Utils.recycleBitMap(lLayoutPopwindowBg.getBackground());
		}
		if (adapter != null) {
			adapter.destoryBitmap();
		}
	}

	private void init() {

		if (waitingDialog == null) {
			waitingDialog = new WaitingDialog(this);
			waitingDialog.setCanceledOnTouchOutside(false);
		}

		hvHead = (HeadView) findViewById(R.id.hvHead);
		expandListDisplay = (ExpandableListView) findViewById(R.id.expandListDisplay);
		// Null removes the default expand arrow and the row divider.
		expandListDisplay.setGroupIndicator(null);
		expandListDisplay.setDivider(null);
		expandListDisplay
				.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);

		// get main data from server.
		LoadData_AsyncTask getData = new LoadData_AsyncTask();
		getData.execute("getMainData");
	}

	private void setListener() {
		hvHead.setRightView(this);
		expandListDisplay.setOnGroupExpandListener(this);
		expandListDisplay.setOnItemLongClickListener(this);
	}

	// menu operations
	public void menuSet() {

		DeviceCheckMainData data = itemsMainList.get(groupPosition);
		String ieee = data.getIeee();

		if (mDialog.isShowing()) {
			mDialog.dismiss();

			// The whole record, its ieee and the current ieee list go to the edit screen with flag
			// "setting". Request code 0 makes onActivityResult reload the list when that screen
			// returns.
			Intent intent = new Intent(HomeRegisterActivity.this,
					AddHomeRegisterActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("flag", "setting");
			bundle.putString("ieee", ieee);
			bundle.putSerializable("data", data);
			bundle.putStringArrayList("ieees", ieees);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);
		}
	}

	public void menuDelete() {
		if (mDialog.isShowing()) {
			mDialog.dismiss();

			// The mid comes from dataMainArray. After a successful load its item list is the same
			// list held in itemsMainList, so groupPosition indexes both alike.
			int mid = dataMainArray.getItems().get(groupPosition).getMid();
			LoadData_AsyncTask deleteData = new LoadData_AsyncTask();
			deleteData.execute("deleteData", mid);
		}

	}

	@Override
	public void onClick(View v) {

		int vid = v.getId();
		switch (vid) {

		default:
			break;
		}

	}

	@Override
	public void onGroupExpand(int groupPosition) {

		// Collapses every group except the one just opened, so at most one group is expanded at a
		// time.
		for (int i = 0; i < adapter.getGroupCount(); i++) {// keep only one group expanded
			if (groupPosition != i) {
				expandListDisplay.collapseGroup(i);
			}
		}

	}

	// add function
	@Override
	public void onLeftViewClick() {

		Intent intent = new Intent(HomeRegisterActivity.this,
				AddHomeRegisterActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("flag", "add");
		bundle.putStringArrayList("ieees", ieees);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, 0);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position,
			long id) {

		boolean isSucess;

		// Only long presses on a group header open the dialog; on a child row the method returns
		// false and the event is not consumed.
		int type = ExpandableListView.getPackedPositionType(id);
		if (type == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
			// position is a flat list index; converting it to a packed position yields the group
			// index even when expanded children sit above it.
			long flat_pos = ((ExpandableListView) parent)
					.getExpandableListPosition(position);
			groupPosition = ExpandableListView.getPackedPositionGroup(flat_pos);
			ExpandableListView.getPackedPositionChild(flat_pos);

			if (mDialog == null) {
				// The dialog is 80% by 40% of the screen size, so 1080 x 1920 gives 864 x 768. It
				// is created once and reused with a new title on later presses.
				int width = (int) (Application.width * 0.8);
				int height = (int) (Application.height * 0.4);
				mDialog = new DeleteHomeRegisDialog(HomeRegisterActivity.this,
						width, height, itemsMainList.get(groupPosition).getName());
			} else {

				mDialog.setTitle(itemsMainList.get(groupPosition).getName());
				mDialog.show();

			}
			isSucess = true;
		} else {
			isSucess = false;
		}
		return isSucess;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// refresh again to get data
		if (requestCode == 0) {
			// The lists are emptied and pushed to the adapter before the reload starts, so old
			// rows disappear while the new data is fetched.
			itemsMainList.clear();
			itemsSubList.clear();
			if (adapter != null) {
				adapter.setData(itemsSubList, itemsMainList);
				adapter.notifyDataSetChanged();
			} else {
				adapter = new HomeRegisterExpandListViewAdapter(
						HomeRegisterActivity.this, itemsSubList, itemsMainList);
				expandListDisplay.setAdapter(adapter);
			}

			LoadData_AsyncTask getData = new LoadData_AsyncTask();
			getData.execute("getMainData");
		}
	}

	@Override
	public void onLeftImageViewClick() {

		Intent intent = new Intent(HomeRegisterActivity.this,
				AddHomeRegisterActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("flag", "add");
		bundle.putStringArrayList("ieees", ieees);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, 0);
	}

	private class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {
		private String opreateType = "";
		/**
		 * Stays -1 unless the delete call returns a status, so a null response is reported as a
		 * failed delete.
		 */
		int statusCode = -1;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			waitingDialog.show();
		}

		@Override
		protected String doInBackground(Object... params) {

			// params[0] is the operation name; "deleteData" also needs params[1] as an Integer
			// mid.
			opreateType = (String) params[0];
			if ("getMainData".equals(opreateType)) {

				itemsSubList.clear();

				dataMainArray = API.GetDeviceCheckMainData();

				if (dataMainArray != null) {

					if (itemsMainList != null) {
						itemsMainList.clear();
					}

					ArrayList<DeviceCheckMainData> items = dataMainArray
							.getItems();
					if (items != null) {

						// Makes one blocking sub-data request per main record, in the same order,
						// so itemsSubList lines up with the main items. A null result is still
						// added, which keeps the positions aligned.
						for (int i = 0; i < items.size(); i++) {
							int mid = items.get(i).getMid();
							dataSubArray = API.GetDeviceCheckSubData(mid);
							itemsSubList.add(dataSubArray);
						}
					}

				}

			} else if ("deleteData".equals(opreateType)) {
				int delMid = (Integer) params[1];
				com.calvato.zigbulter.common.func.model.Status status = API.DelDeviceCheckMainData(delMid);
				if (status != null) {
					statusCode = status.getStatus();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if ("getMainData".equals(opreateType)) {
				// A failed fetch empties both lists and still falls through to the adapter refresh
				// below, so the screen shows no rows instead of old ones.
				if (dataMainArray == null || dataMainArray.getItems() == null) {
					Utils.showToastContent(HomeRegisterActivity.this,
							Application.FAIL_TIP);
					itemsMainList.clear();
					itemsSubList.clear();

				} else {
					// itemsMainList is replaced by the server's list rather than filled element by
					// element.
					itemsMainList = dataMainArray.getItems();

					if (ieees != null) {
						ieees.clear();
					}

					// get ieees
					if (itemsMainList != null && itemsMainList.size() > 0) {
						for (int i = 0; i < itemsMainList.size(); i++) {
							DeviceCheckMainData deviceCheckData = itemsMainList
									.get(i);
							String ieee = deviceCheckData.getIeee();

							// The contains check keeps ieees unique; for example, records with
							// ieee A, A, B yield [A, B].
							if (!ieees.contains(ieee)) {
								ieees.add(ieee);
							}
						}
					}

				}

				if (adapter == null) {
					adapter = new HomeRegisterExpandListViewAdapter(
							HomeRegisterActivity.this, itemsSubList,
							itemsMainList);
					expandListDisplay.setAdapter(adapter);
				} else {
					adapter.setData(itemsSubList, itemsMainList);
					adapter.notifyDataSetChanged();
				}
			}

			if ("deleteData".equals(opreateType)) {

				if (statusCode == 0) {
					CustomToast.showToast(HomeRegisterActivity.this,
							R.string.delete_success, Toast.LENGTH_LONG);

					// The row is removed only while groupPosition is still inside the list;
					// otherwise the lists are left unchanged.
					if (groupPosition < itemsMainList.size()) {
						String delIeee = itemsMainList.get(groupPosition)
								.getIeee();
						itemsMainList.remove(groupPosition);
						if (groupPosition < itemsSubList.size()) {
							itemsSubList.remove(groupPosition);
						}
						// The ieee is dropped from ieees only when no remaining record uses it.
						// Deleting one of two records with ieee A keeps A, while deleting the last
						// one removes it. The null-aware comparison also matches records that have
						// no ieee.
						boolean ieeeInUse = false;
						for (DeviceCheckMainData item : itemsMainList) {
							String itemIeee = item.getIeee();
							if (delIeee == null ? itemIeee == null : delIeee.equals(itemIeee)) {
								ieeeInUse = true;
								break;
							}
						}
						if (!ieeeInUse) {
							ieees.remove(delIeee);
						}
						adapter.notifyDataSetChanged();
					}
				} else {
					CustomToast.showToast(HomeRegisterActivity.this,
							R.string.delete_failed, Toast.LENGTH_LONG);
				}
			}
			// The waiting dialog is dismissed only while the activity is not finishing.
			if (!isFinishing()) {
				waitingDialog.dismiss();
			}
		}
	}

}
