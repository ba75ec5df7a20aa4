/*
 * Shows and toggles the alarm hub's arm state as an icon in the header. At construction it draws
 * the cached "IsArm" flag and starts a background thread that asks API.GetArmMode for the live
 * mode, posting the reply as message 2. Pushed CIE messages arrive through onCieMessageReceive and
 * are posted as message 5. The handler turns both kinds into an icon and a new cached flag. A
 * click reads that cached flag to choose between disarming and arming. The view joins
 * MessageReceiver when built or attached and leaves it when detached.
 */
package com.calvato.zigbulter.mobile.home.views.header;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnCIEMessageListener;
import com.calvato.zigbulter.common.message.ZBCIEMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.dialog.IsArmSuccessDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;

public class ArmDisArmView extends ImageView implements OnCIEMessageListener {
	
	private Context context;
	
	public ArmDisArmView(Context context) {
		super(context);
		initView(context);
	}

	public ArmDisArmView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public ArmDisArmView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		// Registering here lets pushed messages reach the view before it is attached;
		// onAttachedToWindow registers again after a detach.
		MessageReceiver.addCieMessageListener(this);
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				armOrDisArm();
			}
		});
		
		// The handler field is already set at this point, because instance field initializers run
		// right after the super constructor call and before this method.
		initArmState();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		MessageReceiver.addCieMessageListener(this);
	}

	/**
	 * A view taken off the screen, or whose activity ends, leaves the receiver, so it is not kept;
	 * attaching it again registers it again.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		MessageReceiver.removeCieMessageListener(this);
	}
	
	public void initArmState(){
		
		// Shows the cached "IsArm" flag at once so the icon is right before the device replies.
		// With nothing stored this defaults to false, as getCurState does.
		Boolean isAlarm = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
		if (isAlarm) {
			setImageResource(R.drawable.head_arm);
		} else {
			setImageResource(R.drawable.head_disarm);
		}
		
		new Thread(){
			
			@Override
			public void run() {
				CIEArmStatus status =  API.GetArmMode();
				
				// The request runs off the calling thread, and the reply is handed to the handler
				// so the icon and cache are updated on the handler's thread.
				Message msg = handler.obtainMessage();
				msg.obj = status;
				msg.what = 2;
				
				handler.sendMessage(msg);
			}
		}.start();
	}
	
	
	
	/***
	 * 
	 * @return the alarm's current state, if it's true then it's alarm;if it's false then it's disalarm;
	 */
	public  Boolean getCurState(){
		
		return SPUtils.getApplicationBooleanValue(context, "IsArm", false);
	}
	
	public void armOrDisArm(){
		
         // The direction comes from the cached flag, not from the device. With "IsArm" true the
         // click disarms; with it false or never stored it arms. A stale cache sends the opposite
         // command.
         boolean IS_ARM_ALLZONE = getCurState();

			if(IS_ARM_ALLZONE == true){
				new Thread(){
					
					@Override
					public void run() {
						
						API.DisArm();
					}
				}.start();
			}else{
				
				// Arming goes straight to the API only while HttpReq.isStartRecord is set.
				// Otherwise a confirmation dialog is built, and only when Application.endpointCIE
				// exists; with no endpoint the click does nothing.
				if(HttpReq.isStartRecord){

					new Thread(){
						
						@Override
						public void run() {
							
							 API.ArmAllZone();
							
							super.run();
						}
					}.start();
				
				}else{
					if(Application.endpointCIE != null){
					 new IsArmSuccessDialog(context, Application.endpointCIE, CIEArmStatus.ArmAllZone);
					}
				}
			}
	}

	
	
	/**
	 * Built with the no-argument Handler constructor, so it uses the looper of the thread that
	 * constructs the view.
	 */
	android.os.Handler handler = new android.os.Handler() {
		@Override
		public void handleMessage(Message msg) {
			// ArmAllZone, DayArm and NightArm all show the armed icon and store true, and DisArm
			// stores false. Any other status, null included, leaves both the icon and the cache
			// unchanged.
			if (msg.what == 2) {
				CIEArmStatus status = (CIEArmStatus) msg.obj;
				if(status == CIEArmStatus.ArmAllZone || status == CIEArmStatus.DayArm || status == CIEArmStatus.NightArm){
					setImageResource(R.drawable.head_arm);
					SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
				}else if (status == CIEArmStatus.DisArm){

					setImageResource(R.drawable.head_disarm);
					SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
				}
			}else if(msg.what == 5){
				
				String armStatus = (String) msg.obj;
				
				// Message 5 treats every non-empty string except "DisArm" as armed, so "DayArm"
				// stores true.
				if ("DisArm".equals(armStatus)) {
					setImageResource(R.drawable.head_disarm);
					SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
				} else {
					setImageResource(R.drawable.head_arm);
					SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
				}

			}


		};
	};
	
	@Override
	public void onCieMessageReceive(ZBCIEMessage message) {
		String armStatus = message.getStatus();
		// An empty or missing status posts nothing, so a message without status cannot flip the
		// icon.
		if (!StringUtil.isStringEmpty(armStatus)) {
			Message msg = handler.obtainMessage(5);
			msg.obj = armStatus;
			msg.sendToTarget();
		}
		
	}
}
