/*
 * Shows a pull-to-refresh list of IP cameras and opens MyPhotoActivity for the camera that is
 * tapped. onCreate sets the layout, and initUI wires the click and refresh listeners before
 * starting a cached load. refresh fetches the camera list off the main thread into infos, then
 * builds a new VideoListAdapter on the UI thread. onItemClick shifts the position by one to skip
 * the list header and passes the camera uid as the "devUuid" extra.
 */
package com.calvato.zigbulter.mobile.advance.video.photo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.VideoListAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.RefreshListView;

import java.util.ArrayList;

public class VideoSelectActivity extends AdvBaseActivity implements AdapterView.OnItemClickListener, RefreshListView.OnRefreshListener{
	private RefreshListView rlvCam = null;
	private ArrayList<IpCameralInfo> infos = null;
	private VideoListAdapter adapter = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cam_select);
		initUI();
	}
	
	private void initUI() {
		rlvCam = (RefreshListView)findViewById(R.id.lvCam);
		rlvCam.setOnItemClickListener(this);
		rlvCam.setonRefreshListener(this);
		refresh(true);
	}

	/**
	 * cache is true for the first load and false for pull-to-refresh. If ZbGetIPCameraInfo returns
	 * null, infos keeps its earlier value, so onPostExecute rebuilds the adapter from the previous
	 * list, or from null on the first load.
	 */
	public void refresh(boolean cache){
		new AsyncTask<String, Void, String>() {
			protected String doInBackground(String... params){
				IpCameralInfoArray camArray = API.ZbGetIPCameraInfo(-2, cache);
				if(camArray != null){
					infos = camArray.getIpCameralInfoDatas();
				}
				return null;
			}
			
			protected void onPostExecute(String result){
				// Each completed refresh replaces the adapter instead of updating the old one.
				adapter = new VideoListAdapter(VideoSelectActivity.this, infos);
				rlvCam.setAdapter(adapter);
			}
		}.execute("");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0 is the list header
		if(infos != null && position -1 >= 0 && position -1 < infos.size()){
			// For example, position 1 is the first camera row and maps to infos.get(0).
			IpCameralInfo camInfo = infos.get(position -1);
			Intent intent1 = new Intent(VideoSelectActivity.this, MyPhotoActivity.class);
			intent1.putExtra("devUuid", camInfo.getUid());
			Log.e("此时的devUuid ==>", camInfo.getUid()+""); 
			startActivity(intent1);
		}
	}

	@Override
	public void onRefresh() {
		refresh(false);
		// The refresh indicator closes after a fixed 2000 ms, not when the background load ends,
		// so it can stop before or after the new list appears.
		rlvCam.postDelayed(new Runnable() {
			public void run() {
				rlvCam.onRefreshComplete();
			}
		}, 2000);
	}
}
