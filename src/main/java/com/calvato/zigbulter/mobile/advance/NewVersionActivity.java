/*
 * Shows details of an available update from values cached in SPUtils under the 203UPDATE keys: the
 * version goes into two labels and the description into a third. Tapping the check-version label
 * opens UpdateSHCActivity and closes this screen. Both the head's back button and the system back
 * key dismiss the waiting dialog, return RESULT_OK with a "result" extra and finish.
 * checkUpdateVersionTask asks the gateway to start the update for the cached id and reports the
 * outcome in a toast. programHandle dismisses the waiting dialog when it receives message 0.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class NewVersionActivity extends AdvBaseActivity implements View.OnClickListener {

	private HeadView hvHead;
	private WaitingDialog waitDialog ;
	private ImageView ivBackView;
	private TextView ll_checkVersion;
	private TextView tv_versionDetail;
	private TextView tv_newVersion;
	private TextView tv_newversionid;
	/**
	 * Becomes true only when the gateway returns a non-zero status; it is the task's failure
	 * marker.
	 */
	private boolean thisupdate = false;
	private com.calvato.zigbulter.common.func.model.Status status=null;
	private String hasNewVersion;
	private String update_time;
	private String version;
	private String description;
	private Integer id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_new_version);
		hasNewVersion = ( VLCApplication.getAppContext().getResources().getString(R.string.has_new_version));
		update_time = SPUtils.getApplicationStringValue(getApplicationContext(), "203UPDATETIME", "");//new time
		version = SPUtils.getApplicationStringValue(getApplicationContext(), "203UPDATEVERSION", "");//new version
		description = SPUtils.getApplicationStringValue(getApplicationContext(), "203UPDATEDESCRIPTION", "");//new description
		// The id defaults to 0 when no update id has been stored, and it is the id sent when
		// starting an update.
		id = (Integer)SPUtils.getApplicationIntValue(getApplicationContext(), "203UPDATEID", 0);//new id
		waitDialog = new WaitingDialog(NewVersionActivity.this);
		ll_checkVersion = (TextView) findViewById(R.id.tv_checkVersion);
		ll_checkVersion.setOnClickListener(this);
		tv_versionDetail = (TextView) findViewById(R.id.tv_versionDetail);
		tv_newVersion = (TextView) findViewById(R.id.tv_newVersion);
		// The version is shown after the localized "has new version" label, separated by a colon.
		tv_newVersion.setText(hasNewVersion+":"+version);
		//description
		tv_versionDetail.setText(description);
		tv_newversionid = (TextView) findViewById(R.id.tv_newversionid);
		tv_newversionid.setText(VLCApplication.getAppContext().getResources().getString(R.string.about_app_newversion_1)+version
				+VLCApplication.getAppContext().getResources().getString(R.string.about_app_newversion_2)
				);
		hvHead = (HeadView) findViewById(R.id.hvHead);
		// Head back mirrors onBackPressed but does not touch the HTTP timeout.
		hvHead.setOnBackListener(new HeadView.OnBackListener() {
			@Override
			public void onBack() {
				waitDialog.dismiss();
				Intent intent = new Intent();
				   intent.putExtra("result", "My name is samplename");
				   setResult(RESULT_OK, intent); 
				   //关闭掉这个Activity
				   finish();
			}
		});
		Utils.loadBitMap(findViewById(R.id.sv_version),R.drawable.sv_newversopn_bg);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_checkVersion:
			Intent intent = new Intent();
			intent.setClass(NewVersionActivity.this, UpdateSHCActivity.class);
			startActivity(intent);
			// This screen is finished, so returning from the update screen does not land here
			// again.
			finish();
			break;
		}
		
	}

	@Override
	public void onBackPressed() {
		   waitDialog.dismiss();
		  // READ_TIMEOUT is a static field, so the value 5000 stays in effect after this activity
		  // closes.
		  HttpReq.READ_TIMEOUT = 5000;
		  Intent intent = new Intent();
		   intent.putExtra("result", "My name is samplename");
		   setResult(RESULT_OK, intent); 
		   //关闭掉这个Activity
		   finish();
		super.onBackPressed();
	}

	private class checkUpdateVersionTask extends AsyncTask<Object, Integer, Object>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Status 0 means the update started. A null status leaves thisupdate false, so that
			// case also shows the success toast.
			status = API.StartUpdateVersion(id,1);
			if(status!=null&&status.getStatus()!=0){
				thisupdate = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			waitDialog.dismiss();
			if(!thisupdate){
				Toast.makeText(NewVersionActivity.this, VLCApplication.getAppContext().getResources().getString(R.string.update_success), Toast.LENGTH_LONG).show();
					// On success the update status flag is stored as 0, and the check-version
					// label stops responding to taps.
					SPUtils.setApplicationIntValue(NewVersionActivity.this.getApplicationContext(), "203UPDATESTATUS", 0);
					findViewById(R.id.tv_checkVersion).setOnClickListener(null);			
			}else{
				Toast.makeText(NewVersionActivity.this,VLCApplication.getAppContext().getResources().getString(R.string.update_fail), Toast.LENGTH_LONG).show();
			}
		}
	}
	public Handler programHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only message 0 is handled; any other what value is ignored.
			switch (msg.what) {
			case 0:
				waitDialog.dismiss();
				break;
			}
		}
	};
	
	private boolean isDoing=false; 
}
