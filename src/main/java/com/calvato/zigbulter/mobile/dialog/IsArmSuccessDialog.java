/*
 * Checks whether an "arm all zones" request takes effect, and offers to open the CIE zone list if
 * it does not. The class is not itself a Dialog. For ArmAllZone, the constructor registers for CIE
 * messages and hands the arm request to a TimeOutThread. realArmStatus is shared between the
 * message callback and afterWait. If the status has not become ArmAllZone when the wait ends,
 * message 1 on doClickHandler builds the two-button prompt. For any other requested status, the
 * constructor only stores its arguments.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnCIEMessageListener;
import com.calvato.zigbulter.common.message.ZBCIEMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.IASCIETabActivity;
import com.calvato.zigbulter.mobile.utils.TimeOutThread;
import com.calvato.zigbulter.mobile.utils.Utils;

/**安防中的三个状态设置成功Dialog
 * 观察布防是否成功，若布防失败，则显示对话框，提示用户是否进入CIE(主机)的区域布防列表
 *
 */
public class IsArmSuccessDialog implements OnCIEMessageListener {

	private Dialog dialog = null;
	private Context context = null;
	private EndPointData endpoint;

	private CIEArmStatus armStatus = CIEArmStatus.ErrorOccurs; // 要设置的布防状态

	private CIEArmStatus realArmStatus = CIEArmStatus.ErrorOccurs; // 真实的布防状态
	
	public IsArmSuccessDialog(Context context, EndPointData endpointCIE, CIEArmStatus armstatus) {
		this.endpoint = endpointCIE;
		this.context = context;
		this.armStatus = armstatus;
		// This thread only issues API.ArmAllZone. It is passed to TimeOutThread and used only in
		// the ArmAllZone branch.
		Thread th = new Thread() {
			@Override
			public void run() {
				API.ArmAllZone();
				super.run();
			}
		};

		if (armstatus == CIEArmStatus.ArmAllZone) {
			MessageReceiver receiver = Application.MessageReceiver;
			receiver.addCieMessageListener(this);
			
			new TimeOutThread(th) {
				@Override
				public void afterWait() {
					// realArmStatus changes only in onCieMessageReceive. If no matching message
					// arrives, it stays ErrorOccurs and the prompt is posted.
					if (realArmStatus != CIEArmStatus.ArmAllZone) { // 布防未成功时提示用户
						// The dialog is built in doClickHandler, on the looper of the thread that
						// constructed this object, rather than inside afterWait.
						doClickHandler.sendEmptyMessage(1);
						
						// 移除接口监听
                        MessageReceiver receiver = Application.MessageReceiver;
                        // This removal covers the case where no CIE message arrived before the
                        // wait ended.
                        receiver.removeCieMessageListener(IsArmSuccessDialog.this);
					}
				}
			}.runIt();

		} 
	}
	
	/**
	 * A Handler created without a looper binds to the constructing thread's looper, so this object
	 * must be created on a thread that has one, normally the UI thread.
	 */
	private Handler doClickHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case 1:
				String res = Utils.setToastContent(context, R.string.iascie_arm_all_zone, false);
				String res1 = "" + context.getText(R.string.is_goto_zone_list);
				// The prompt text is the toast text returned by Utils.setToastContent followed by
				// the "go to zone list" question.
				String message = res + res1;
				CommonTwoBtnMsgDialog twoBtnMsgDialog = new CommonTwoBtnMsgDialog(context);
				twoBtnMsgDialog.setTitle(R.string.tip);
				twoBtnMsgDialog.setMsg(message);
				twoBtnMsgDialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {
					@Override
					public void sureClick() {
						// The sure action uses the global Application.endpointCIE rather than the
						// endpoint passed in, and sends it as JSON under "endpoint". If the global
						// is null, nothing happens.
						if (Application.endpointCIE != null) {
							Gson gson = new Gson();
							Intent i = new Intent(context,IASCIETabActivity.class);
							i.putExtra("endpoint", gson.toJson(Application.endpointCIE));
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(i);
						} 
					}
					
				});
			default:
				break;
			}
		}
		
	};
	
	@Override
	public void onCieMessageReceive(ZBCIEMessage message) {
		String ieee = Utils.getIEEE(endpoint);
		String ep = Utils.getEP(endpoint);
		// A message counts as success when its IEEE and EP match the watched endpoint and its
		// status is anything other than "disarm", compared case-insensitively.
		if (message.getIEEE().equals(ieee) && message.getEP().equals(ep) && (!message.getStatus().toLowerCase().equals("disarm"))) {
			realArmStatus = CIEArmStatus.ArmAllZone;
			android.util.Log.e("=====布防======>", "" + realArmStatus.getValue());
		}
		
		// 移除接口
		MessageReceiver receiver = Application.MessageReceiver;
		// The listener removes itself after the first message whether or not it matched. A message
		// from another device therefore ends the watch without setting success.
		receiver.removeCieMessageListener(this);
		
	}
}
