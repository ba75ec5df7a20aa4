/*
 * Shows a grid of node names passed in through the launching intent and filters it as the user
 * types into the search view. On a tap it marks the chosen cell, stores the name and position in
 * application preferences, and sets a RESULT_OK result carrying the name under "deviceName". The
 * full list from the extras stays in nodeNameList. The adapter is bound to nodeNameListByKey,
 * which each search refills in place, so the same adapter instance keeps working.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.BringDeviceAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.SearchView;
import com.calvato.zigbulter.mobile.utils.SPUtils;

import java.util.ArrayList;

/** 获得设备名称 */
public class BringDeviceActivity extends AdvBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, SearchView.onEditTextChangeListener {
  
	private GridView gvUser;
	private Intent intent = null;
	private Bundle bundle = null;
	/**
	 * Replaced in init by the list from the extras; it holds every name and is the source for each
	 * filter pass.
	 */
	private ArrayList<String> nodeNameList = new ArrayList<String>();
	private ArrayList<String> nodeNameListByKey = new ArrayList<String>();
	
	private SearchView searchView;
	private BringDeviceAdapter adapter;
	private String deviceName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/** 软键盘弹出时平移窗口 */
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bring_device);
		intent = getIntent();
		bundle = intent.getExtras();
		init();
		setListener();
	}

	private void init() {
		gvUser = (GridView) findViewById(R.id.gvUser);
		// Requires the extras to exist and hold "nodeNameList"; a missing bundle fails here, and a
		// missing key makes the addAll below throw.
		nodeNameList = bundle.getStringArrayList("nodeNameList");
		String title = bundle.getString("titlename");
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setTitle(title);
		searchView = (SearchView)findViewById(R.id.searchView);
		
		/** 这一步很重要，因为接下来要用到的数据是nodeNameListByKey */
		nodeNameListByKey.addAll(nodeNameList);
		
		adapter = new BringDeviceAdapter(this, nodeNameListByKey);
		gvUser.setAdapter(adapter);
	}

	private void setListener() {
		searchView.setSearchListener(this);
		gvUser.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the filtered list, so after a search it is the position among the
		// visible results, and that index is what gets stored under "position".
		deviceName = nodeNameListByKey.get(position);
		adapter.setSeclect(position);
		adapter.notifyDataSetChanged();
		
		SPUtils.setApplicationStringValue(this, "deviceName", deviceName);
		SPUtils.setApplicationIntValue(this, "position", position);
		
		Bundle bundle = new Bundle();
		bundle.putString("deviceName", deviceName);
		intent.putExtras(bundle);
		setResult(RESULT_OK,intent);
		
	}

	public void saveDeviceName(String deviceName) {
		
	}

	@Override
	public void onSearch(Editable editable) {
		// Case-insensitive substring match: the key "Lamp" becomes "lamp" and keeps "Hall LAMP 2",
		// while an empty key keeps every name.
		String key = editable.toString().toLowerCase();
		nodeNameListByKey.clear();
		for (String deviceinfo : nodeNameList) {
			if(deviceinfo.toLowerCase().contains(key)){
				nodeNameListByKey.add(deviceinfo);
			}
		}
		adapter.notifyDataSetChanged();
	}
	
}
