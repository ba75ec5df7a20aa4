/*
 * Lists the user IDs stored on one door lock endpoint in a grid and opens an add-user screen from
 * the header icon. onCreate parses the endpoint JSON, wires the grid and adapter to dataList, and
 * registers for device callbacks. onStart requests the ID list on a background thread and shows a
 * waiting dialog guarded by a timeout. A matching ReadUserIDList callback is posted to MsgHandler,
 * which parses the reply into dataList, refreshes the adapter and hides the dialog. The listener
 * is removed again in onDestroy.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.DoorLockUserInfoAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.CustomGridView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.TimeOutThread;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

/**智能门锁用户设置页*/
public class DoorLockUserSettingActivity extends AdvBaseActivity implements View.OnClickListener,OnDeviceCallBackListener{

	private EndPointData endpoint = null;
	private View				AddView;
	private ImageView 			ivAddIcon;
	private CustomGridView 		gvUserList = null;
	private LinearLayout		lLayoutDelete = null;
	private WaitingDialog 		waitingDialog = null;
	private DoorLockUserInfoAdapter   adapter = null;
	private CustomGridView 		cgvTest = null;
	/**
	 * The handler clears and refills this same list in place rather than replacing it, because
	 * this reference is the one handed to the adapter in onCreate.
	 */
	private ArrayList<String>  dataList = new ArrayList<String>();
	/**
	 * Created while the activity is constructed, so messages are handled on that thread's looper
	 * rather than the thread that delivered the callback.
	 */
	private Handler msgHandler = new MsgHandler(this);
	
	/**
	 * Static, holding only a weak reference, so queued messages do not keep a finished activity
	 * alive; once the activity is gone, a message is simply dropped.
	 */
	private static final class MsgHandler extends Handler{
		private final WeakReference<DoorLockUserSettingActivity> mActivity;
		
		public MsgHandler(DoorLockUserSettingActivity activity) {
			mActivity = new WeakReference<DoorLockUserSettingActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			if(mActivity!=null){
				DoorLockUserSettingActivity activity = mActivity.get();
				if(activity!=null){
					DoorLockCB doorLockCb = (DoorLockCB) msg.obj;
					try {
						Log.e("msg", doorLockCb.getStrVaule());
						activity.dataList.clear();
						String value = doorLockCb.getStrVaule();
						// 每两个十六进制字符为一个用户ID，"00"表示空位
						for(int i=0;i<=10;i+=2){
							String subStr = value.substring(i,i+2);
							if(!subStr.equals("00")){
								activity.dataList.add(Utils.hexStr2Int(subStr)+"");
							}
						}
						activity.adapter.notifyDataSetChanged();
						// The timeout started in onStart checks waitingDialog.isVisible() before
						// showing its failure toast.
						activity.waitingDialog.hide();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	
	@SuppressLint("InflateParams") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doorlock_user_setting);
		
		String endpointStr = getIntent().getStringExtra("endpoint");
		try {
			// On missing or malformed JSON the exception is only printed and endpoint stays null,
			// and it is still passed to the grid and the API calls.
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class,new JSONObject(endpointStr),"" );
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		lLayoutDelete = (LinearLayout)findViewById(R.id.lLayoutDelete);
		
		// The add icon lives in its own inflated view placed as the header's right view; its
		// clicks reach onClick through the id imgAddIcon.
		AddView = LayoutInflater.from(this).inflate(R.layout.video_add_icon, null, true);
		ivAddIcon = (ImageView)AddView.findViewById(R.id.imgAddIcon);	
		ivAddIcon.setOnClickListener(this);
		HeadView hvHead = (HeadView)findViewById(R.id.hvHead);
		hvHead.hideLeftView();
		hvHead.setRightView(AddView);
		
		
		cgvTest  = (CustomGridView)findViewById(R.id.cgvTest);
		cgvTest.setView(lLayoutDelete);
		cgvTest.setEndpointData(endpoint);
		waitingDialog = new WaitingDialog(this);
		waitingDialog.setCanceledOnTouchOutside(false);
		waitingDialog.setCancelable(true);
		cgvTest.setWaitingDialog(waitingDialog);
		
		adapter = new DoorLockUserInfoAdapter(this,dataList);
		cgvTest.setAdapter(adapter);
		
		MessageReceiver.addDeviceCallBackListeners(this);
		
		hvHead.setOnBackListener(new HeadView.OnBackListener() {
			@Override
			public void onBack() {
				DoorLockUserSettingActivity.this.onBackPressed();
			}
		});
	}
	
	@Override
	protected void onStart() {
		// Runs every time the activity becomes visible, so coming back from the add-user screen
		// reads the list again.
		new Thread(){
			@Override
			public void run() {
				API.ReadUserIDList(endpoint);
			}
		}.start();
		waitingDialog.show();
		// If the dialog is still visible when afterWait runs, no list reply was handled in time,
		// so it is dismissed and the failure tip is shown.
		new TimeOutThread(null,8000){
			@Override
			public void afterWait() {
				if(waitingDialog.isVisible()){
					waitingDialog.dismiss();
					Utils.showToastContent(DoorLockUserSettingActivity.this,Application.FAIL_TIP);
				}
			}
		}.runIt();
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.imgAddIcon){
			Intent intent = new Intent(this,DoorLockSettingAddUserActivity.class);
			// Forwards the original endpoint JSON string from this activity's intent rather than
			// the parsed endpoint.
			intent.putExtra("endpoint", getIntent().getStringExtra("endpoint"));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}
	
	@Override
	public void onCallBack(DeviceCB callback) {
		if(callback instanceof DoorLockCB){
			// Replies for other command types or other devices, compared by IEEE and endpoint, are
			// ignored.
			if(((DoorLockCB) callback).getCallbackType() == DoorlockCallBackType.ReadUserIDList.getType()
					&&((DoorLockCB) callback).getIEEE().equals(Utils.getIEEE(endpoint))
					&&((DoorLockCB) callback).getEP().equals(Utils.getEP(endpoint))){
				// Parsing and view updates are deferred to msgHandler so they run on its thread
				// rather than the one that called onCallBack.
				Message msg = msgHandler.obtainMessage();
				msg.obj = callback;
				msgHandler.sendMessage(msg);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(Application.MessageReceiver != null){
			MessageReceiver.removeDeviceCallBackListeners(this);
		}
	}
}
