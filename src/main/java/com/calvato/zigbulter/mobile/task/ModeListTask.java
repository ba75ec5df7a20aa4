/*
 * Loads all mode info for one room on a worker thread into fragment.modeArray while a waiting
 * dialog is shown. It then dismisses the dialog and calls fragment.initData2() on the UI thread.
 */
package com.calvato.zigbulter.mobile.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.mobile.DevicesFragment;

public class ModeListTask extends AsyncTask<Integer, Integer, String> {

	private DevicesFragment fragment;
	private WaitingDialog dialog;
	private Activity act;
	private  int roomId;
	
	
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(String result) {
		dialog.dismiss();
		fragment.initData2();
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

		// With no API implementation modeArray keeps its previous value, yet initData2() is still
		// called.
		if (API.GetAPIImplement() == null) {
			return "";
		}
		// API 调用后台执行，保证在工作线程进行
		ModeArray array=API.GetRoomAllModeInfo(roomId, true);
		// Written on the worker thread; AsyncTask makes writes made in doInBackground visible to
		// onPostExecute, where initData2() runs.
		fragment.modeArray=array;
		return "finish";
	}

	public ModeListTask(DevicesFragment fragment,Activity activity, int rid){
		this.fragment=fragment;
		this.roomId=rid;
		this.dialog = new WaitingDialog(activity);
		this.act = activity;
	}
}
