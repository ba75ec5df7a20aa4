/*
 * Lists the location devices fetched from the server, grouped under three header rows (Ibeacon,
 * Zigbee, RFID), and lets the user search, pull to refresh, delete on long press and edit on tap.
 * onCreate starts a polling thread whose "init" message makes load() build the adapter and list
 * listeners. Refresh and delete calls also run on worker threads and post tagged messages to
 * MyHandler, which changes the adapter on the main thread. Header rows carry type -1 and the click
 * listeners skip them. Editing, adding and going back each start another activity and finish this
 * one.
 */
package com.calvato.zigbulter.mobile.advance.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.LocationActiveInfo;
import com.calvato.zigbulter.common.func.model.LocationActiveInfoArray;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.RefreshListView;

import java.util.ArrayList;

public class DeviceManagerActivity extends Activity implements RefreshListView.OnRefreshListener, View.OnClickListener{
	
	private String backname = null;
	
	private LinearLayout addDevice;
	private TextView clickfind;
	private LinearLayout back;
	private RefreshListView refreshList;
	private EditText input;
	private AlertDialog.Builder findbuilder;
	/**
	 * Refers to this activity; load() uses it as the context for the delete dialog.
	 */
	private Context Context;
	/**
	 * Together with itemID, set by DeleteData before its thread starts and read by that thread and
	 * by the DeleteOk branch of the handler; they describe the most recent delete request.
	 */
	private int itemtype;
	private String itemID;
	private MyHandler myHandler;
	private Status status;
	/**
	 * Adapter index of the row last long-pressed; the delete confirmation reads it again when
	 * pressed.
	 */
	private int position;

	private LinearLayout managerll;
	private ListView ibeacon;
	private ListView findlv;

	ArrayList<LocationDevice> devicearraylist = new ArrayList<LocationDevice>();
	ArrayList<LocationDevice> Ibeacondevices = new ArrayList<LocationDevice>();

	/**
	 * Latest full server list; search results and the list restored when the search box is cleared
	 * are both built from it.
	 */
	private LocationActiveInfoArray locationinfo = new LocationActiveInfoArray();
	private DeviceManagerAdapter devicemanageradapter = null;
	private Gson gson = new Gson();
	
	/**
	 * Volatile because the polling thread reads it while the main thread clears it in onDestroy.
	 */
	private volatile boolean isOk = true;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_manager);
		findbuilder = new AlertDialog.Builder(this);
		Context = this;
		myHandler = new MyHandler();

		// 反复请求设备列表，直到取得数据为止
		new Thread() {
			public void run() {
				Gson gson = new Gson();
				// Polls until the server returns a non-null list or the screen is destroyed. isOk is
				// cleared before the message is sent, so only one "init" message is posted.
				while (isOk) {
					// Each pass calls the API again at once; there is no wait between attempts.
					LocationActiveInfoArray info = API.getLocationActiveInfo();

					if (info != null) {
					String strJson = gson.toJson(info);

						if (info != null) {
							Message msg = new Message();
							Bundle b = new Bundle();
							// The list crosses to the main thread as JSON in the bundle and is
							// parsed back in handleMessage.
							b.putString("data", gson.toJson(info));
							b.putString("msgtype", "init");

							isOk = false;
							msg.setData(b);
							myHandler.sendMessage(msg);
						}
					}
				}
			}
		}.start();

		// 点击添加设备
		addDevice = (LinearLayout) findViewById(R.id.locationmanageradd);
		addDevice.setOnClickListener(this);

		back = (LinearLayout) findViewById(R.id.locationmanagerback);
		back.setOnClickListener(this);

		clickfind = (TextView) findViewById(R.id.locationmanagerfind);
		clickfind.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("unused")
			@Override
			public void onClick(View arg0) {
				ArrayList<LocationActiveInfo> result = new ArrayList<LocationActiveInfo>();
				// When the stored list is null the press does nothing.
				if (locationinfo.getLocationActiveInfos() != null) {
					result = find(locationinfo.getLocationActiveInfos(), input.getText().toString());

					// No match keeps the current list and shows a not-found dialog; otherwise the
					// matches are regrouped by refreshlist so the header rows stay.
					if (result.size() == 0) {
						findbuilder.setTitle("找不到设备！")
								.setIcon(android.R.drawable.ic_dialog_info)
								.setNegativeButton("取消", null);
						findbuilder.setPositiveButton("确定", null);
						findbuilder.create().show();
					} else {
						devicemanageradapter.setdata(refreshlist(result));
						devicemanageradapter.notifyDataSetChanged();
					}
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		isOk = false;
		super.onDestroy();
	}

	public void load(LocationActiveInfoArray Info) {
		locationinfo = Info;
		input = (EditText) findViewById(R.id.locationmanageret);
		// The watcher puts back the full grouped list whenever the box becomes empty.
		input.addTextChangedListener(textWatcher);

		refreshList = (RefreshListView) findViewById(R.id.locationmanagerrefresh);
		refreshList.setonRefreshListener(this);

		final AlertDialog.Builder findlvbuilder = new AlertDialog.Builder(Context);

		// The adapter gets the grouped list with its header rows, so header rows are part of the
		// adapter data.
		devicemanageradapter = new DeviceManagerAdapter(this, refreshlist(locationinfo.getLocationActiveInfos()));
		refreshList.setAdapter(devicemanageradapter);

		refreshList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
				// The row index is lowered by one to reach the adapter element, so list row 1 is
				// element 0, the Ibeacon header.
				position = index - 1;

				LocationActiveInfo device = devicemanageradapter.getdata().get(position);
				Log.e("刷新列表当前点击的Item为:", position + "...Type为" + device.getType());
				// Header rows (type -1) have no device behind them, so a long press on one does
				// nothing.
				if (device.getType() == -1);
				else {
					findlvbuilder.setTitle("确定删除设备？").setIcon(
							android.R.drawable.ic_dialog_info).setNegativeButton(
							"取消", null);
					findlvbuilder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									// Reads position again at confirmation time, so it deletes
									// whichever row was last long-pressed.
									LocationActiveInfo device = devicemanageradapter.getdata().get(position);
									DeleteData(device.getActiveid(), device.getType());
									findlvbuilder.create().dismiss();
								}
							});
					findlvbuilder.create().show();
				}
				return true;
			}
		});
		
		refreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
				// Same one-row offset as the long-press listener; a header tap is ignored and a
				// device tap opens the editor.
				LocationActiveInfo device = devicemanageradapter.getdata().get(index - 1);
				if (device.getType() == -1);
				else
				changedevice(device);
			}
		});
	}

	public void onRefreshList(LocationActiveInfoArray Info) {
		// The pull-to-refresh indicator is stopped first, whatever the data.
		refreshList.onRefreshComplete();
		locationinfo = Info;
		// The adapter is given the regrouped new list only when one is attached to the list view.
		if (refreshList.getAdapter() != null) {
			devicemanageradapter.setdata(refreshlist(locationinfo
					.getLocationActiveInfos()));
			devicemanageradapter.notifyDataSetChanged();
		}
	}

	// 根据类型把列表重新排序，Ibeacon、Zigbee、RFID
	public ArrayList<LocationActiveInfo> refreshlist(ArrayList<LocationActiveInfo> items) {
		// Builds a new list: a header, then each item of type 10007; a header, then each of type
		// 9999; a header, then each of type 10004 or 10005. Other types are dropped, and order
		// inside a group follows the input. Example: types [9999, 10004, 10007] give [header,
		// 10007, header, 9999, header, 10004]. All three headers appear even when a group is
		// empty.
		int i;
		// 存放刷新后的List
		ArrayList<LocationActiveInfo> result = new ArrayList<LocationActiveInfo>();
		// 生成一个标题项，用来识别设备类型
		LocationActiveInfo ibeacon = new LocationActiveInfo();
		ibeacon.setType(-1);
		ibeacon.setName("Ibeacon设备");

		LocationActiveInfo zigbee = new LocationActiveInfo();
		zigbee.setType(-1);
		zigbee.setName("Zigbee设备");

		LocationActiveInfo rfid = new LocationActiveInfo();
		rfid.setName("RFID设备");
		rfid.setType(-1);

		// 先添加一个标题，之后添加符合该类型的所有项
		// Ibeacon == 10007
		result.add(ibeacon);
		for (i = 0; i < items.size(); i++)
			if (items.get(i).getType() == 10007)
				result.add(items.get(i));

		// Zigbee == 9999
		result.add(zigbee);
		for (i = 0; i < items.size(); i++)
			if (items.get(i).getType() == 9999)
				result.add(items.get(i));

		// RFID == 10004 || 10005
		result.add(rfid);
		for (i = 0; i < items.size(); i++)
			if (items.get(i).getType() == 10004
					|| items.get(i).getType() == 10005)
				result.add(items.get(i));

		return result;
	}

	// 将items里指定type的设备选择后返回，如输入10004或10005则返回所有RFID设备
	public ArrayList<LocationActiveInfo> ar(
			ArrayList<LocationActiveInfo> items, int type) {

		// Returns one group: 10007 and 9999 match only themselves, while either 10004 or 10005
		// matches both of those types; any other type, or null items, gives an empty list.
		ArrayList<LocationActiveInfo> result = new ArrayList<LocationActiveInfo>();// 存放刷新后的List
		if (items != null) {
			for (int i = 0; i < items.size(); i++)
				if (type == 10007) {
					if (items.get(i).getType() == 10007)
						result.add(items.get(i));
				} else if (type == 10004
						|| type == 10005) {
					if (items.get(i).getType() == 10004
							|| items.get(i).getType() == 10005)
						result.add(items.get(i));
				} else if (type == 9999) {
					if (items.get(i).getType() == 9999)
						result.add(items.get(i));
				}
		}
		return result;
	}

	// 根据输入框的内容来查找设备，传入items列表，输入框内容name。按位置顺序排列输出find这个查找结果
	public ArrayList<LocationActiveInfo> find(ArrayList<LocationActiveInfo> items, String name) {
		// 存放刷新后的List
		ArrayList<LocationActiveInfo> result = new ArrayList<LocationActiveInfo>();
		// 如果item不为空
		if (items != null) {
			// The test is a case-sensitive substring match on name or active ID, so an empty query
			// matches every device.
			for (int i = 0; i < items.size(); i++) {
				// 将设备名和设备ID与输入框内容比较，含有输入框内容的被加入结果List中
				if (items.get(i).getName().contains(name)
						|| items.get(i).getActiveid().contains(name))
					result.add(items.get(i));
			}
		}

		int arg = result.size();
		// 返回结果
		return result;
	}

	public void DeleteData(String st, int type) {
		// Kept in fields so both the worker thread and the DeleteOk branch know which device was
		// requested.
		itemID = st;
		itemtype = type;
		// //删除设备需要联网，以线程操作
		new Thread() {
			public void run() {
				// Status 0 means deleted; any other code or a null reply becomes DeleteError,
				// which only shows a toast.
				status = API.delLocationActiveInfo(itemID, itemtype);
				Message msg = new Message();
				Bundle b = new Bundle();
				if (status != null) {
					if (status.getStatus() == 0)
						b.putString("msgtype", "DeleteOk");
					else
						b.putString("msgtype", "DeleteError");
				} else
					b.putString("msgtype", "DeleteError");
				msg.setData(b);
				myHandler.sendMessage(msg);
			}
		}.start();
	}

	public void changedevice(LocationActiveInfo device) {
		Intent intent = new Intent(this, DeviceChangeActivity.class);

		Bundle bundle = new Bundle();

		// The whole device goes as JSON under "device", the key DeviceChangeActivity reads.
		bundle.putString("device", gson.toJson(device));

		intent.putExtras(bundle);
		startActivity(intent);
		// Because this screen finishes, the editor comes back by starting a fresh
		// DeviceManagerActivity, which fetches the list again.
		finish();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 结果码为233时取回名字
		if (resultCode == 233)
			backname = data.getExtras().getString("name");
	}

	private TextWatcher textWatcher = new TextWatcher() {// 输入框内部监听函数，
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public void afterTextChanged(Editable s) {// 输入框内字变化后被执行，清空时恢复完整列表

			// Typing text does not filter anything; filtering happens only when the find button is
			// pressed.
			if (input.getText().toString().equals("")) {
				devicemanageradapter.setdata(refreshlist(locationinfo.getLocationActiveInfos()));
				devicemanageradapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	public void onRefresh() {
		new Thread() {
			public void run() {
				Gson gson = new Gson();
				LocationActiveInfoArray info = API.getLocationActiveInfo();

				String strJson = gson.toJson(info);

				// A null fetch posts a message without data, so the list is left as it is and only
				// the refresh indicator is stopped.
				Message msg = new Message();
				Bundle b = new Bundle();
				if (info != null)
					b.putString("data", gson.toJson(info));
				b.putString("msgtype", "refresh");
				msg.setData(b);
				myHandler.sendMessage(msg);
			}
		}.start();
	}

	// //-------------主handler与所有线程交互，否则线程无法改变主界面-----------///
	class MyHandler extends Handler {

		public MyHandler() {
		}

		public MyHandler(Looper L) {
			super(L);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle b = msg.getData();
			// Gson gives null for a null string, so delete messages, and refresh messages from a
			// failed fetch, yield a null Info.
			LocationActiveInfoArray Info = gson.fromJson(b.getString("data"), LocationActiveInfoArray.class);

			if (b.getString("msgtype").equals("refresh")) {
				if (Info != null)
					onRefreshList(Info);
				else
					refreshList.onRefreshComplete();
			} else if (b.getString("msgtype").equals("init")) {
				// Runs once, since the polling thread stops after posting the first "init"
				// message.
				load(Info);
			} else if (b.getString("msgtype").equals("DeleteOk")) {
				// Removes the displayed row matching the deleted device's ID and type.
				for (int i = 0; i < devicemanageradapter.getdata().size(); i++) {
					// The loop compares type as well as ID and removes only the first matching
					// row.
					LocationActiveInfo d = devicemanageradapter.getdata().get(i);
					if (d.getType() == itemtype && itemID.equals(d.getActiveid())) {
						devicemanageradapter.getdata().remove(i);
						break;
					}
				}
				devicemanageradapter.notifyDataSetChanged();
				Toast.makeText(getApplicationContext(), "删除成功!", Toast.LENGTH_LONG)
						.show();
			} else if (b.getString("msgtype").equals("DeleteError")) {
				Toast.makeText(getApplicationContext(), "删除失败！请重新尝试!", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The add button opens AddDeviceActivity and, like the back button, finishes this screen,
		// so coming back later starts a fresh load.
		if (v.getId() == R.id.locationmanageradd) {

			Intent intent = new Intent(DeviceManagerActivity.this, AddDeviceActivity.class);
			startActivity(intent);
			finish();

		} else if (v.getId() == R.id.locationmanagerback) {
			// 跳转到配置界面
			Intent intent = new Intent(DeviceManagerActivity.this, ConfigurationActivity.class);
			startActivity(intent);
			finish();
		}
	}
	
}
