/*
 * Loads the endpoint array for one room on a worker thread and writes it straight into
 * fragment.epArray while a waiting dialog is shown. onPostExecute then dismisses the dialog and
 * calls fragment.initData3() to use the result.
 */
package com.calvato.zigbulter.mobile.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.mobile.DevicesFragment;

public class DeviceListTask extends AsyncTask<Integer, Integer, String> {

	private DevicesFragment fragment;
	private WaitingDialog dialog;
	private Activity act;
	private  int roomId;
	

	
	public DeviceListTask(DevicesFragment fragment,Activity activity, int rid){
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
		fragment.initData3();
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

		// Returning early leaves epArray unchanged, but initData3() still runs in onPostExecute.
		if (API.GetAPIImplement() == null) {
			return "";
		}
		// API 调用后台执行，保证在工作线程进行
		fragment.epArray=API.GetEPByRoomIndex(roomId, true);
		
		return "finish";
	}

}
