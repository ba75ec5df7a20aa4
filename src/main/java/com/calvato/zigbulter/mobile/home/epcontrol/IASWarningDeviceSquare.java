/*
 * A device tile for a warning endpoint that opens an IASWarningDialog when its icon is clicked.
 * The dialog is built on the first click and reused afterward. LoadData_AsyncTask sends a
 * stop-warning command for this endpoint in the background when it is run with "warning" as its
 * first parameter.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.dialog.IASWarningDialog;
import com.calvato.zigbulter.mobile.home.epcontrol.common.NormalDeviceSquare;

public class IASWarningDeviceSquare extends NormalDeviceSquare {

	private EndPointData endpoint = null;
	private IASWarningDialog dialog;
	private Context context;
	
	public IASWarningDeviceSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		this.context=context;
		setStopVisibility();
	}

	@Override
	public void OnIconClick(View v) {
		// The dialog is created once with the endpoint held at that time, and every later click
		// shows the same instance.
		if (dialog == null) {
			dialog = new IASWarningDialog(context, endpoint);
		}
		dialog.show();
	}

	@Override
	public int getSpace() {
		return 11;
	}

	private void setData(){
		for(int i = 0;i < 10;i ++){
			
			if(i ==5){
				System.out.println("现在是选择" +  i);
			}
		}
		
	}

	public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {

		String method = "";

		@Override
		protected String doInBackground(Object... params) {
			// The first parameter must be a String. Any other first parameter is cast and throws,
			// and an empty parameter list throws before the check. The task returns null, so it
			// carries no result.
			method = (String) params[0];
			if ("warning".equals(method)) {
				API.StopWarning(endpoint);
			}
			return null;
		}

	}

}
