/*
 * Shows one endpoint's liquid level in centimetres. The view starts with the value last saved for
 * that endpoint in application preferences, or 0 if none is saved. Attribute changes are decoded
 * by API.GetLiquidLevelDetectionCallBack, and every reading other than -1 is posted to mHandler.
 * The handler saves the reading under the same per-endpoint key and updates the text, so the next
 * view built for this endpoint starts from the last reading.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;

public class LiquidLevelDetectView extends BaseBasicView {
	private EndPointData endpoint = null;
	private Context context = null;
	private TextView tvName = null;
	private TextView tvValue=null;
	private TextView tvUnit=null;
	private String liquidLevelKey;
	public LiquidLevelDetectView(Context context,EndPointData endpoint){
		super(context);
		this.context = context;
		this.endpoint = endpoint;
		init();
	}
	
	private void init(){
		LayoutInflater.from(context).inflate(R.layout.adv_value_basic_item, this,true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		tvName = (TextView) findViewById(R.id.tvName);
		tvValue=(TextView) findViewById(R.id.tvValue);
		tvUnit=(TextView) findViewById(R.id.tvUnit);
		// The key comes from the endpoint, so each device keeps its own stored reading instead of
		// sharing one value.
		liquidLevelKey=SpKey.LiquidLevelDetect.getKey(endpoint);
		tvName.setText(R.string.dev_liquid_level);
		tvUnit.setText("cm");
		int liquidLevel=SPUtils.getApplicationIntValue(context,liquidLevelKey,0);
		tvValue.setText(String.valueOf(liquidLevel));
	}
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	   int liquidLevel=API.GetLiquidLevelDetectionCallBack(endpoint,attribute);
	   // A result of -1 means the attribute gave no liquid-level reading, so it is ignored and the
	   // shown value stays as it was.
	   if(liquidLevel!=-1){
		   // The reading travels in arg1 through mHandler, so the preference write and the
		   // TextView update run on the handler's thread, not on the thread that delivered the
		   // attribute.
		   Message message=mHandler.obtainMessage();
		   message.what=1;
		   message.arg1=liquidLevel;
		   mHandler.sendMessage(message);
	   }
	   
	}

	@Override
	public void runSave() {
		
	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeAttributeChangeListeners(this);
	}
	/**
	 * The handler belongs to the thread that built the view. Only what 1 is acted on; any other
	 * code falls through without effect.
	 */
	private Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				int liquidLevel=msg.arg1;
				SPUtils.setApplicationIntValue(context,liquidLevelKey,liquidLevel);
				tvValue.setText(String.valueOf(liquidLevel));
				break;
			default:
				break;
			}
		};
	};

}
