/*
 * A device tile for a CIE endpoint that keeps the app-wide "IsArm" preference in step with
 * arm-status messages and sends arm or disarm commands. The constructor registers the tile with
 * MessageReceiver. A message for this tile's own IEEE and endpoint becomes handler message 1 or 2,
 * and the handler writes the flag. An icon click reads that flag to choose between disarming and
 * arming all zones. OnCieItemChecked passes a chosen mode to the same background command path, so
 * API calls stay off the caller's thread.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnCIEMessageListener;
import com.calvato.zigbulter.common.message.ZBCIEMessage;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.dialog.IsArmSuccessDialog;
import com.calvato.zigbulter.mobile.home.epcontrol.common.NormalDeviceSquare;
import com.calvato.zigbulter.mobile.home.views.listener.OnCieItemCheckedListener;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IASCIESquare extends  NormalDeviceSquare  implements OnCIEMessageListener,OnCieItemCheckedListener {
	private EndPointData endpoint=null;
	private LinearLayout llMain,llIcon,llMore,llOp;
	private TextView tvName;
	private IasCieMoreView moreView;
	private boolean isMain=true;
	private boolean isAlarm=false;
	public static final int ARM = 0;
	public static final int ARMDAY = 1;
	public static final int ARMNIGHT = 2;
	public static final int DISARM = 3;
	
	/**
	 * Messages carry only a what code: 1 clears "IsArm", 2 sets it, and any other value is
	 * ignored. The Handler is bound to the looper of the thread that constructs the tile, so the
	 * preference is written there rather than on the thread calling onCieMessageReceive.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {
			case 1:
				SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
				break;
			case 2:
				SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
				break;
			default:
				break;
			}
		}
	};
	private Context context;
	
	public IASCIESquare(Context context,EndPointData endpoint) 	{
		super(context,endpoint);
		this.endpoint=endpoint;
		this.context=context;
		initUI();
	}
	
	private void initUI(){
		// Registration happens once per tile instance, and from then on every CIE message reaches
		// onCieMessageReceive.
		MessageReceiver.addCieMessageListener(this);
	}
	
	@Override
	public void onCieMessageReceive(ZBCIEMessage message) {
		String ieee=Utils.getIEEE(endpoint);
		String ep=Utils.getEP(endpoint);
		// Both IEEE and endpoint must match, so messages for other CIE endpoints are dropped.
		if(ieee.equals(message.getIEEE())&&ep.equals(message.getEP())){
			// The comparison ignores case, so "DisArm" or "DISARM" clears the flag. Any other
			// status, including every arm mode, sets it.
			if(message.getStatus().toLowerCase().equals("disarm")){
				handler.sendEmptyMessage(1);
			}else{
				handler.sendEmptyMessage(2);
			}
		}
		
	}

	@Override
	protected void finalize() throws Throwable {
	}
	
	
	@Override
	public void OnIconClick(View v){
		// A click toggles on the stored flag. When armed it disarms. Otherwise it
		// arms all zones, through IsArmSuccessDialog unless HttpReq.isStartRecord is set.
		isAlarm=SPUtils.getApplicationBooleanValue(context, "IsArm", false);
		if(isAlarm){
			doArmOPerator(DISARM);
		}else{
			// With a null endpoint and the flag clear, a click sends nothing.
			if(endpoint!=null){
				if(!HttpReq.isStartRecord){
					new IsArmSuccessDialog(context, endpoint, CIEArmStatus.ArmAllZone);
				}else{
					new Thread(){
						public void run() {
							API.ArmAllZone();
							super.run();
						};
						
					}.start();
				}
			}
		}
		
	}

	@Override
	public void OnCieItemChecked(int type) {
		doArmOPerator(type);
	}
	
	/**
	 * The type values 0 to 3 match ARM through DISARM. Any other value starts a thread that does
	 * nothing. Each call starts its own thread, so two quick calls may reach the API in either
	 * order.
	 */
	private void doArmOPerator(final int type){
		new Thread() {
		    public void run() {
		         if (type == ARM) {
		                API.ArmAllZone();
		         }else if (ARMDAY == type){
		                API.ArmDayZone();
		         }else if (ARMNIGHT == type){
		                API.ArmNightZone();
		         }else if (DISARM == type){
		                API.DisArm();
		         }
		    };
		   }.start();
	}

	@Override
	public int getSpace() {
		return 11;
	}
	

}
