/*
 * Shows the lock's record history after the user types the super password into a dialog opened at
 * start. Confirming sends ReadDoorLockSwitchLockRecord on a background thread while a waiting
 * dialog is up. Each matching reply goes to msgHandler, which adds records with status 0 to
 * dataList and rebinds the list, or leaves the screen when the status reports a wrong password.
 * Cancelling the password dialog also leaves the screen. dataList is shared by msgHandler,
 * setAdapter and the adapter, all on the main thread.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.ReadDoorLockSwitchLockRecordInfo;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.DoorLockZB07HistoryAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshPinnedListView;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnNoTitleDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 门锁历史信息记录
 *
 */
public class DoorLockZB07HistoryLogActivity extends AdvBaseActivity implements OnDeviceCallBackListener,RefreshPinnedListView.OnRefreshListener{
	private RefreshPinnedListView lvHistoryMessage;
	private DoorLockZB07HistoryAdapter adapter;
	private String endpointStr = "";
	private EndPointData endpoint;
	private HeadView headView;
	private WaitingDialog wait;
	/**
	 * Grows by one record per accepted reply and is not cleared here, so it holds every record
	 * received since the screen opened.
	 */
	private ArrayList<ReadDoorLockSwitchLockRecordInfo> dataList=new ArrayList<ReadDoorLockSwitchLockRecordInfo>();
	private CommonTwoBtnNoTitleDialog dialog;
	private String superkey = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_doorlock_history_log);
		initUI();
		getHistoryData();
	}

	private void initUI() {
		endpointStr = getIntent().getStringExtra("endpoint");
		try {
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, new JSONObject(endpointStr), "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		wait=new WaitingDialog(this);
		headView=(HeadView) findViewById(R.id.hvHead);
		headView.hideLeftView();
		lvHistoryMessage = (RefreshPinnedListView) findViewById(R.id.lvHistoryMessage);
		lvHistoryMessage.setonRefreshListener(this);
		MessageReceiver.addDeviceCallBackListeners(this);
	}

	private void getHistoryData(){
		// The dialog and its listeners are built only on the first call, and later calls show the
		// same dialog again.
		if(dialog==null){
			dialog = new CommonTwoBtnNoTitleDialog(this);
			// Touching outside does not close it, so the user must either confirm or cancel.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setTitle(R.string.tip);
			View view=LayoutInflater.from(this).inflate(R.layout.dev_mng_doorlock_zb07_super_pwd, null);
			final EditText etSuperPwd = (EditText) view.findViewById(R.id.etSuperPwd);
			dialog.setView(view);
			dialog.setOnSureClickListener(new CommonTwoBtnNoTitleDialog.onSureClickListener() {
				@Override
				public void sureClick() {
					superkey=etSuperPwd.getText().toString();
					// Only emptiness is checked here; any non-empty password starts the read and
					// shows the waiting dialog.
					if(StringUtil.isStringEmpty(superkey)){
						Utils.showToastContent(DoorLockZB07HistoryLogActivity.this, R.string.doorlock_superkey_not_null);
					}else{
						wait.show();
						new Thread(){
							@Override
							public void run() {
								API.ReadDoorLockSwitchLockRecord(endpoint,superkey,255);
							}
						}.start();
					}
				}
			});
			dialog.setOnCancleClickListener(new CommonTwoBtnNoTitleDialog.onCancleClickListener() {
				@Override
				public void cancleClick() {
					// Cancelling leaves the screen, because the history can't be read without the
					// password.
					onBackPressed();
				}
			});
		}
		dialog.show();
	}
	
	@Override
	public void onCallBack(DeviceCB device) {
		if(device instanceof DoorLockCB){
			// Only record-read replies from this endpoint's IEEE and EP are passed on; everything
			// else is ignored.
			if(((DoorLockCB) device).getCallbackType()==DoorlockCallBackType.ReadDoorLockSwitchLockRecord.getType()
					&& ((DoorLockCB) device).getIEEE().equals(Utils.getIEEE(endpoint)) && ((DoorLockCB) device).getEP().equals(Utils.getEP(endpoint))){
				Message msg=msgHandler.obtainMessage();
				msg.obj=(DoorLockCB)device;
				msg.what=0;
				msgHandler.sendMessage(msg);
			}
		}		
	}
	
	private Handler msgHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				DoorLockCB device=(DoorLockCB)msg.obj;
				ReadDoorLockSwitchLockRecordInfo dli=device.getRdlslr();
				int status=dli.getStatus();
				if(status==0){
					// A record is listed only when its user code is between 0 and 999, e.g. 1000
					// is dropped, but the list is rebound either way.
					int userid=dli.getUsercode();
					if(userid>=0 && userid<=999){
						dataList.add(dli);
					}
					// Rebinding is queued as a second message, so it runs after any replies
					// already waiting in the queue.
					msgHandler.sendEmptyMessage(1);
				}else if(status==3){
					Utils.showToastContent(DoorLockZB07HistoryLogActivity.this, R.string.doorlock_zb05a_super_key_error);
					wait.dismiss();
					onBackPressed();
				}
				break;
			case 1:
				setAdapter();
			break;
			default:
				break;
			}
		};
	};
	
	private void setAdapter(){
		try {
			// With no records no adapter is created, but the refresh header and waiting dialog are
			// still closed below.
			if(dataList.size()>0){
				// The adapter is created once, on the first non-empty list; after that the same
				// list is passed back in and the view is notified.
				if(adapter==null){
					adapter=new DoorLockZB07HistoryAdapter(this, dataList);
					lvHistoryMessage.setAdapter(adapter);
				}else{
					adapter.setData(dataList);
					adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		lvHistoryMessage.onRefreshComplete();
		wait.dismiss();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeDeviceCallBackListeners(this);
	}

	@Override
	public void onRefresh() {
		setAdapter();
	}
}
