/*
 * Shows a leak location in metres for one endpoint. The raw value counts tenths of a metre and is
 * divided by 10 for display. The first value comes from application preferences. Later values
 * arrive through attribute callbacks, which are passed to a Handler that updates the text and
 * saves the raw value again. A raw -1 shows an exception message in red; -1000 means no value.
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
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;

public class LeakLocalView extends BaseBasicView{
	private EndPointData endpoint;	
	private TextView tvName;
	private TextView tvValue;
	private TextView tvUnit;	
	private String leakLocalKey;
	/**
	 * With no Looper argument, this Handler is bound to the thread that builds the view, normally
	 * the UI thread. That lets onAtrributeChange deliver values to the TextViews through messages.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				int leakLocal = msg.arg1;
				// A raw value of 25 is shown as "2.5". The -1 case is checked next and shows the
				// exception text instead.
				float floatLeakLocal = ((float)leakLocal)/10;
				if(leakLocal == -1) {
					tvValue.setText(R.string.devicemng_iaszoneset_exception);
					tvValue.setTextColor(getResources().getColor(R.color.red));
				}
				else {
					tvValue.setText(String.valueOf(floatLeakLocal));
					tvValue.setTextColor(getResources().getColor(R.color.black));
				}							
				// The -1 exception state is saved too, so a rebuilt view shows it again.
				SPUtils.setApplicationIntValue(getContext(), leakLocalKey, leakLocal);				
				break;
			}
		}
	};	
	
	public LeakLocalView(Context context,EndPointData endpoint) {	
		super(context);
		this.endpoint = endpoint;
		initUI();
		initData();
	}
	
	private void initUI() {		
		LayoutInflater.from(getContext()).inflate(R.layout.adv_value_basic_item, this,true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tvName = (TextView) findViewById(R.id.tvName);
		tvValue = (TextView) findViewById(R.id.tvValue);
		tvUnit = (TextView) findViewById(R.id.tvUnit);
	}
	
	private void initData() {		
		tvName.setText(R.string.dev_leak_local);
		tvUnit.setText("m");
		leakLocalKey = SpKey.LeakLocal.getKey(endpoint);
		// -1000 is the default for a missing key and is mapped to 0, so a device with no saved
		// value shows 0.0.
		int local = SPUtils.getApplicationIntValue(getContext(), leakLocalKey, -1000);
		if(local == -1000)
			local = 0;
		if(local==-1) {
			tvValue.setText(R.string.devicemng_iaszoneset_exception);
			tvValue.setTextColor(getResources().getColor(R.color.red));
		}else {
			float floatLocal = ((float)local)/10;
			tvValue.setText(String.valueOf(floatLocal));
			tvValue.setTextColor(getResources().getColor(R.color.black));
		}
	}
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		int leakLocal = API.GetLeakLocalCallBack(endpoint, attribute);
		// -1000 from the callback means the attribute holds no leak location, so no message is
		// sent.
		if(leakLocal != -1000) {
			Message message = mHandler.obtainMessage();
			message.what = 1;
			message.arg1 = leakLocal;
			mHandler.sendMessage(message);		
		}
	}

	@Override
	public void removeListeners() {
	}

	@Override
	public void runSave() {		
	}
}
