/*
 * Lets the user delete one user code from the door lock described by the "endpoint" JSON extra.
 * The user enters a user number and a super password of at least six characters. Tapping delete
 * checks both fields, then a confirm dialog starts the request on a background thread: the numeric
 * call for models starting with ZB08, the text call otherwise. The reply arrives in onCallBack,
 * which passes only DeleteDoorLockMember replies from this endpoint's IEEE and EP to the handler,
 * and the handler shows a result toast on the main thread. The listener registered in initUI is
 * removed in onDestroy.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DeleteDoorLockMemberData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

/**
 * ZB07S,ZB08删除用户码
 * 
 */
public class DoorLockZB07DeleteUserActivity extends AdvBaseActivity implements OnDeviceCallBackListener{
	
	private EditText etUserNum;
	private EditText etSuperPwd;
	private TextView tvDelete;
	private CommonTwoBtnMsgDialog deleteDialog;
	private String endpointStr = "";
	private EndPointData endpoint;
	/**
	 * Set by delete() from the two inputs, then read again by the request thread once the confirm
	 * dialog's sure button runs.
	 */
	private String userid = "";
	private String superkey = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_doorlock_delete_user);
		initUI();
	}
	
	private void initUI(){
		try {
			// A missing or malformed extra is only printed, which leaves endpoint null.
			endpointStr= getIntent().getStringExtra("endpoint");
			endpoint=HttpReq.Convert2EndPoint(EndPointData.class, new JSONObject(endpointStr) ,"");
		} catch (Exception e) {
			e.printStackTrace();
		}
		etUserNum = (EditText) findViewById(R.id.etUserNum);
		etSuperPwd = (EditText) findViewById(R.id.etSuperPwd);
		tvDelete = (TextView) findViewById(R.id.tvDelete);
		tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				delete();
			}
		});
		// From here on onCallBack can be called for any device, so it filters by endpoint;
		// onDestroy removes this listener.
		MessageReceiver.addDeviceCallBackListeners(this);
	}
	
	private void delete(){
		userid = etUserNum.getText().toString();
		superkey = etSuperPwd.getText().toString();
		// The checks run in this order and only the first problem is reported, e.g. an empty user
		// number with an empty password shows only the user ID message.
		if(StringUtil.isStringEmpty(userid)){
			Utils.showToastContent(this, R.string.doorlock_userid_no_null);
		}else if(StringUtil.isStringEmpty(superkey)){
			Utils.showToastContent(this, R.string.doorlock_superkey_not_null);
		}else if(superkey.length()<6){
			Utils.showToastContent(this, R.string.doorlock_superkey_length_should_be_6);
		}else{
			// Only the ZB08 branch parses the number; the other branch sends the text as typed.
			deleteDialog=new CommonTwoBtnMsgDialog(this);
			deleteDialog.setCanceledOnTouchOutside(true);
			deleteDialog.setTitle(R.string.tip);
			String res =getResources().getString(R.string.doorlock_delete_user_tip);
			// Each '#' in the resource text becomes the typed user number, so the dialog names the
			// exact user to be deleted.
			String tipMsg=res.replace("#", userid);
			deleteDialog.setMsg(tipMsg);
			deleteDialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {
				@Override
				public void sureClick() {
					if(Utils.getModelId(endpoint).startsWith("ZB08")){
						final long userID;
						try {
							userID=Long.parseLong(userid);
						} catch (NumberFormatException e) {
							// A ZB08 number that does not parse as a long, such as "12a", reuses
							// the empty-ID toast and sends nothing.
							Utils.showToastContent(DoorLockZB07DeleteUserActivity.this, R.string.doorlock_userid_no_null);
							return;
						}
						// The API call runs on its own thread so the main thread is not blocked;
						// its result comes back later through onCallBack, not from this call.
						new Thread(){
							@Override
							public void run() {
								API.DeleteUserData(endpoint, superkey, userID);
							}
						}.start();
					}else{
						new Thread(){
							@Override
							public void run() {
								API.DoorLockDeleteUsercode(endpoint, userid, superkey);
							}
						}.start();
					}
				}
			});
			deleteDialog.show();	
		}
	}
	
	@Override
	public void onCallBack(DeviceCB device) {
		if(device instanceof DoorLockCB){
			// Replies from other locks or endpoints are dropped. A message is obtained for every
			// matching reply but is only sent when the type is DeleteDoorLockMember.
			if(((DoorLockCB) device).getIEEE().equals(Utils.getIEEE(endpoint)) && ((DoorLockCB) device).getEP().equals(Utils.getEP(endpoint))){
				Message msg=handler.obtainMessage();
				msg.obj=(DoorLockCB)device;
				if(((DoorLockCB) device).getCallbackType()==DoorlockCallBackType.DeleteDoorLockMember.getType()){
					msg.what=1;
					handler.sendMessage(msg);
				}
			}
		}
		
	}
	
	/**
	 * Built during activity construction, so handleMessage runs on the main looper, where the
	 * toasts can be shown.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
					DoorLockCB device = (DoorLockCB)msg.obj;
					if(device == null){
						break;
					}
					DeleteDoorLockMemberData data = device.getDdlmd();
					if(data != null){
						// Status codes map as 0 success, 1 failure, -2 timeout and 3 wrong super
						// password, and any other value counts as failure; a reply with null data
						// shows nothing.
						if(data.getStatus()==0){
							Utils.showToastContent(DoorLockZB07DeleteUserActivity.this, R.string.delete_success);
						}else if(data.getStatus()==1){
							Utils.showToastContent(DoorLockZB07DeleteUserActivity.this, R.string.delete_failed);
						}else if(data.getStatus()== -2){
							Utils.showToastContent(DoorLockZB07DeleteUserActivity.this, R.string.timeout_try_again);
						}else if(data.getStatus()== 3){
							Utils.showToastContent(DoorLockZB07DeleteUserActivity.this, R.string.doorlock_zb05a_super_key_error);
						}else{
							Utils.showToastContent(DoorLockZB07DeleteUserActivity.this, R.string.delete_failed);
						}
					}
					break;
			default:
				break;
			}
		};
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeDeviceCallBackListeners(this);
	}
}
