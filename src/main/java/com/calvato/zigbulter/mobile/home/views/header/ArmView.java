/*
 * Works like ArmDisArmView, but with advanced-page drawables and a touch listener that swaps the
 * background as pressed feedback. Its handler is a static MyHandler that holds the view only
 * weakly. The live mode is requested only by the three-argument constructor. A click always sends
 * the arm or disarm command directly, with no recording check or dialog.
 */
package com.calvato.zigbulter.mobile.home.views.header;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.message.OnCIEMessageListener;
import com.calvato.zigbulter.common.message.ZBCIEMessage;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;

import java.lang.ref.WeakReference;

public class ArmView extends ImageView implements OnCIEMessageListener {
	
	private Context context;
	private ZigBulterForMobileV2Activity activity = null;
	/**
	 * Because this initializer runs before any constructor body, initArmState can already post to
	 * the handler. The weak reference keeps queued messages from holding the view.
	 */
	Handler handler = new MyHandler(this);
	
	public ArmView(Context context) {
		super(context);
		// Only this constructor sets context before initView; initView sets it again for all three
		// constructors.
		this.context = context;
		initView(context);
	}

	public ArmView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public ArmView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		// Only this constructor polls the device, so views built with one or two arguments leave
		// the icon unset until a pushed message arrives.
		initArmState();
	}
	
	private void initView(Context context) {
		this.context = context;
		if (context instanceof ZigBulterForMobileV2Activity) {
			activity = (ZigBulterForMobileV2Activity) context;
		}
		
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				armOrDisArm();
			}
		});
		
		// Returning false leaves the event unconsumed, so the click listener still fires after the
		// background swap.
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					setBackgroundResource(R.drawable.adv_zn_arm);
				} else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
					setBackgroundResource(R.drawable.adv_zn_arm_down);
				}
				return false;
			}
		});
	}
	
	public void initArmState(){
		new Thread(){
			
			@Override
			public void run() {
				CIEArmStatus status =  API.GetArmMode();
				
				Message msg = handler.obtainMessage();
				msg.obj = status;
				msg.what = 2;
				
				handler.sendMessage(msg);
			}
		}.start();
	}
	
	/**
	 * @return the alarm's current state, if it's true then it's alarm;if it's false then it's disalarm;
	 */
	public Boolean getCurState(){
		return SPUtils.getApplicationBooleanValue(context, "IsArm", false);
	}
	
	public void armOrDisArm() {
         // The cached flag picks the command: true means disarm, false or unset means ArmAllZone.
         boolean IS_ARM_ALLZONE = getCurState();

			if(IS_ARM_ALLZONE == true){
				new Thread(){
					
					@Override
					public void run() {
						
						API.DisArm();
					}
				}.start();
			}else{
				new Thread() {
					
					@Override
					public void run() {
						API.ArmAllZone();
						
					}
				}.start();
			}
	}
	
	@Override
	public void onCieMessageReceive(ZBCIEMessage message) {
		String armStatus = message.getStatus();
		if (!StringUtil.isStringEmpty(armStatus)) {
			Message msg = handler.obtainMessage(5);
			msg.obj = armStatus;
			msg.sendToTarget();
		}
		
	}
	
	/**
	 * Static, so the class keeps no hidden outer reference; the view is reached only through
	 * mView.
	 */
	private static final class MyHandler extends Handler{
		private final WeakReference<ArmView> mView;
	    public MyHandler(ArmView view) {
	        mView = new WeakReference<ArmView>(view);
	    } 

		@Override
		public void handleMessage(Message msg) {
			if(mView != null){
				ArmView view = mView.get();
				// Once the view has been collected, get returns null and the message is dropped.
				if(view != null){
					if (msg.what == 2) {
						CIEArmStatus status = (CIEArmStatus) msg.obj;
						if(status == CIEArmStatus.ArmAllZone || status == CIEArmStatus.DayArm || status == CIEArmStatus.NightArm){
							view.setImageResource(R.drawable.adv_zn_arm_status_on);
							SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
						}else if (status == CIEArmStatus.DisArm){
		
							view.setImageResource(R.drawable.adv_zn_arm);
							SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
						}
					}else if(msg.what == 5){
						
						String armStatus = (String) msg.obj;
						
						// Unlike message 2, only "DisArm" and "ArmAllZone" act here. Any other
						// string, such as "DayArm", changes neither the icon nor the cache.
						if ("DisArm".equals(armStatus)) {
							view.setImageResource(R.drawable.adv_zn_arm);
							SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
						} else if ("ArmAllZone".equals(armStatus)) {
							view.setImageResource(R.drawable.adv_zn_arm_status_on);
							SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
						}
		
					}
				}
			}
		}
	}
}
