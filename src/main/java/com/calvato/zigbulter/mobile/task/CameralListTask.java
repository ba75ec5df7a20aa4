/*
 * Fetches IP camera info for one room on a worker thread while a waiting dialog is shown. Back on
 * the UI thread it wraps each entry in a CameraView, stores them in the static
 * DevicesFragment.camerals array and then calls fragment.initData1(). The fetched list passes from
 * doInBackground to onPostExecute through the camerals field.
 */
package com.calvato.zigbulter.mobile.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.DevicesFragment;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class CameralListTask extends AsyncTask<Integer, Integer, String> {

	private DevicesFragment fragment;
	private WaitingDialog dialog;
	private Activity act;
	private ArrayList<IpCameralInfo> camerals;
	private  int roomId;
	
	public CameralListTask(DevicesFragment fragment,Activity activity, int rid){
		this.fragment=fragment;
		this.roomId=rid;
		this.dialog = new WaitingDialog(activity);
		this.act = activity;
	}
	
	
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(String result) {
		dialog.dismiss();
		
		if (null != camerals) {
			// An empty list gives a zero-length array, not null.
			DevicesFragment.camerals = new CameraView[camerals.size()];
			for(int i = 0; i <DevicesFragment.camerals.length;i++){
				CameraView cv = new CameraView(camerals.get(i),null);
				cv.setExpandOrcollapseVisiable(true);
				cv.getView().setBackgroundResource(R.drawable.camera_init);
				DevicesFragment.camerals[i] = cv;
			}
		}
		
		fragment.initData1();
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		dialog.show();
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected String doInBackground(Integer... params) {

		// With no API implementation it returns before clearing the static array, so onPostExecute
		// leaves any earlier cameras in place and still calls initData1().
		if (API.GetAPIImplement() == null) {
			return "";
		}
		
		// Cleared first so that when cameras are disabled or the query returns null, the fragment
		// sees null instead of a stale list.
		DevicesFragment.camerals = null;
		
		if (Application.enableIpCameral) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			// -1 (all rooms) is requested from the API as -2
			IpCameralInfoArray cameralArray;
			if (roomId ==-1) {
				 cameralArray = API.ZbGetIPCameraInfo(-2, true);
			}else {
				cameralArray = API.ZbGetIPCameraInfo(roomId, true);
			}
			
	
			if (cameralArray != null) {
				 camerals = cameralArray.getIpCameralInfoDatas();
			}
			
			
		}

		return "finish";
	}

}
