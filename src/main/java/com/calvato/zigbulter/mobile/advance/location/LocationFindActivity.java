/*
 * Lets the user search location devices by name or active id and pick one for the calling screen.
 * onCreate starts a thread that keeps asking the API for the device list until it gets one, loads
 * a seven-slot search history from shared preferences into a grid, and wires up the result list
 * and text box. Typing hides the history and empties the results, and clearing the box brings the
 * history back. The search button or a history tap runs find(). Tapping a result saves the history
 * and returns the chosen name with result code 9, while back returns an empty name with
 * RESULT_CANCELED.
 */
package com.calvato.zigbulter.mobile.advance.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.LocationActiveInfo;
import com.calvato.zigbulter.common.func.model.LocationActiveInfoArray;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class LocationFindActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	private LinearLayout back;
	private EditText et;
	private TextView findname;
	/**
	 * Current result names. After each reassignment this same object is passed to
	 * DeviceFindAdapter, since onTextChanged clears it in place.
	 */
	private ArrayList<String> lv = new ArrayList<String>();
	/**
	 * Seven history slots, newest at index 0, with empty strings in unused slots.
	 */
	private ArrayList<String> findHistoryLv = new ArrayList<String>();
	private ListView find;
	private GridView historygv;
	private LinearLayout history;
	private LinearLayout historytitle;
	private TextView clearhistory;
	private AlertDialog.Builder ibeaconbuilder;
	/**
	 * Written by the polling thread and read on the UI thread, so volatile makes the new array
	 * visible to find().
	 */
	private volatile LocationActiveInfoArray locationinfo = new LocationActiveInfoArray();
	private volatile boolean isOk=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ibeaconbuilder = new AlertDialog.Builder(this);
		setContentView(R.layout.location_trackingfind);

		// poll the server until the device list arrives
		new Thread(){
			// Retries immediately, with no pause, until the API returns non-null or the screen is
			// destroyed. Until then
			// find() searches the empty initial array and matches nothing.
			public void run() {
				while(isOk){
					LocationActiveInfoArray info = API.getLocationActiveInfo();
					if(info!=null){
						locationinfo=info;
						isOk=false;
					}
				}
			}
		}.start();

		// Must run before the grid adapter is built, because it can replace findHistoryLv with a
		// new list and the adapter keeps the reference it is given.
		readFindHistory();
		history = (LinearLayout) findViewById(R.id.locationfindhistory);
		historytitle = (LinearLayout) findViewById(R.id.locationhistorytitle);
		back = (LinearLayout) findViewById(R.id.locationfindback);
		back.setOnClickListener(this);
		find = (ListView) findViewById(R.id.locationfindlv);
		find.setAdapter(new DeviceFindAdapter(this,lv));
		find.setOnItemClickListener(this);
		et = (EditText) findViewById(R.id.locationfindedit);

		et.addTextChangedListener(textWatcher);
		findname=(TextView) findViewById(R.id.locationstartfind);
		findname.setOnClickListener(this);
		historygv = (GridView) findViewById(R.id.gridView1);
		historygv.setAdapter(new DeviceHistoryAdapter(this,findHistoryLv));
		historygv.setOnItemClickListener(this);
		clearhistory=(TextView) findViewById(R.id.clearhistory);
		clearhistory.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		isOk=false;
		super.onDestroy();
	}

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s){
			if(et.getText().toString().equals("")){
				history.setVisibility(View.VISIBLE);
				historytitle.setVisibility(View.VISIBLE);
				find.setVisibility(View.GONE);
				((DeviceHistoryAdapter)historygv.getAdapter()).setdata(findHistoryLv);
				((BaseAdapter) historygv.getAdapter()).notifyDataSetChanged();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Runs on every keystroke and empties the shared result list, so results only show
			// again after a search is started.
			lv.clear();
			((DeviceFindAdapter)find.getAdapter()).setdata(lv);
			((BaseAdapter) find.getAdapter()).notifyDataSetChanged();
			history.setVisibility(View.GONE);
			historytitle.setVisibility(View.GONE);
			find.setVisibility(View.VISIBLE);
		}
	};

	/**
	 * Returns the names of devices whose name or active id contains st, matched case-sensitively;
	 * for example "A1" matches the name "HallA1" or the id "00A1". An empty query matches every
	 * device. Before the list has loaded, the result is empty.
	 */
	public ArrayList<String> find(String st){
		ArrayList<String> ar = new ArrayList<String>();
		if(locationinfo.getLocationActiveInfos()!=null){
			for(int i=0;i<locationinfo.getLocationActiveInfos().size();i++){
				if(locationinfo.getLocationActiveInfos().get(i).getName().contains(st)||locationinfo.getLocationActiveInfos().get(i).getActiveid().contains(st)){
					ar.add(locationinfo.getLocationActiveInfos().get(i).getName());
				}
			}
			return ar;
		}
		return ar;
	}

	public void addFindHistory(String st){
		// Moves slots 5..0 into 6..1, dropping slot 6, then puts st in slot 0: i = 0 copies slot 5
		// into 6 and i = 5 copies slot 0 into 1. This needs at least seven entries, and duplicates
		// and empty queries are stored too.
		for(int i=0;i<6;i++){
			findHistoryLv.set(6-i, findHistoryLv.get(6-i-1));
		}
		findHistoryLv.set(0, st);
	}

	public void clearFindHistory(){
		for(int i=0;i<6;i++){
			// Keeps all seven slots, only blanked, so addFindHistory can still shift them.
			findHistoryLv.set(6-i, "");
		}
		findHistoryLv.set(0, "");
	}

	public void saveFindHistory(){
		Gson gson = new Gson();
		SharedPreferences mySharedPreferences= getSharedPreferences("FindHistoryData", 
				Activity.MODE_PRIVATE); 
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString("history", gson.toJson(findHistoryLv));
		editor.commit();
	}

	public void readFindHistory(){
		Gson gson = new Gson();
		SharedPreferences mySharedPreferences= getSharedPreferences("FindHistoryData", 
				Activity.MODE_PRIVATE); 
		// With no saved key the default is the empty string, which leads to seven blank slots.
		String st = mySharedPreferences.getString("history", "");
		if(st!=null&&!st.equals("")){
			findHistoryLv = gson.fromJson(st, new TypeToken<ArrayList<String>>(){}.getType());
		}else{
			for(int i=0;i<7;i++){
				findHistoryLv.add("");
			}
		}
	}

	@Override
	public void onClick(View view) {
		if(view.getId()==R.id.locationfindback){
			saveFindHistory();
			Intent intent = new Intent(LocationFindActivity.this,LocationTrackingActivity.class);
				intent.putExtra("name", "");
				setResult(Activity.RESULT_CANCELED, intent);
				finish(); 
		}else if(view.getId()==R.id.locationstartfind){
			// The query enters the history before the search runs, whether or not anything
			// matches.
			addFindHistory(et.getText().toString());
			lv = find(et.getText().toString());
			((DeviceFindAdapter)find.getAdapter()).setdata(lv);
			((BaseAdapter) find.getAdapter()).notifyDataSetChanged();
			// No match opens a "device not found" dialog whose two buttons only close it.
			if(lv.size()==0){
				ibeaconbuilder.setTitle("找不到设备！").setIcon(android.R.drawable.ic_dialog_info).setNegativeButton("取消", null);
				ibeaconbuilder.setPositiveButton("确定",null);
				ibeaconbuilder.create().show();
			}
		}else if(view.getId()==R.id.clearhistory){
			clearFindHistory();
			((DeviceHistoryAdapter)historygv.getAdapter()).setdata(findHistoryLv);
			((BaseAdapter) historygv.getAdapter()).notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
		if(parent.getId()==R.id.locationfindlv){
			saveFindHistory();
				Intent intent = new Intent(LocationFindActivity.this,LocationTrackingActivity.class);
				intent.putExtra("name", find.getAdapter().getItem(position).toString());
				// Result code 9, not RESULT_OK, marks a chosen device.
				setResult(9, intent);
				finish();
		}else if(parent.getId()==R.id.gridView1){
			ArrayList<String> entries = ((DeviceHistoryAdapter)historygv.getAdapter()).getdata();
			// setText fires the text watcher, which clears the results and hides the history
			// before find() refills the results below.
			et.setText(entries.get(position));
			et.setSelection(et.getText().length());
			lv = find(entries.get(position));
			((DeviceFindAdapter)find.getAdapter()).setdata(lv);
			((BaseAdapter) find.getAdapter()).notifyDataSetChanged();
			if(lv.size()==0){
				ibeaconbuilder.setTitle("找不到设备！").setIcon(android.R.drawable.ic_dialog_info).setNegativeButton("取消", null);
				ibeaconbuilder.setPositiveButton("确定",null);
				ibeaconbuilder.create().show();
			}
		}
	}
}
