/*
 * Sensor tile showing a leak location in metres. The value is stored and received as an int in
 * tenths of a metre and displayed divided by ten. Startup reads the cached int from preferences.
 * onChange forwards new readings to mHandler, which redraws the value and caches it again. A value
 * of -1 is shown as the exception string in red instead of a distance.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.simplesensor;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.epcontrol.SensorBaseView;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class LeakLocalSquareView extends SensorBaseView{

	
	private TextView tvValue,tvName,tvUnit;
	private LinearLayout llFrameShadow;
	/**
	 * Per-endpoint preference key for the cached raw int, shared by initUI and the handler.
	 */
	private String leakLocalKey;

	public LeakLocalSquareView(Context context, EndPointData endPoint) {
		super(context,endPoint);
		initUI(context);
	}
	
	/**
	 * Does not call initUI, so the view fields and leakLocalKey stay null.
	 */
	public LeakLocalSquareView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	private void initUI(Context context){
		LayoutInflater.from(context).inflate(R.layout.adv_simple_sensor_square, this,true);
		tvValue = (TextView)findViewById(R.id.tvValue);
		tvName = (TextView)findViewById(R.id.tvName);
		tvUnit = (TextView)findViewById(R.id.tvUnit);
		
		tvName.setText(Utils.getName(endPoint));
		llFrameShadow = (LinearLayout)findViewById(R.id.llFrameShadow);
		

		tvValue.setTypeface(typeface);
		tvUnit.setTypeface(typeface);
		
		leakLocalKey = SpKey.LeakLocal.getKey(endPoint);
		
		tvUnit.setText("m");
		
		// -1000 is the default used when nothing is cached, and it is treated as 0, so the tile
		// reads "0.0".
		int local = SPUtils.getApplicationIntValue(context, leakLocalKey, -1000);
		if(local == -1000){
			local = 0;
		}
		// A stored -1 shows the exception text in red. This happens when the last reading
		// persisted by the handler was -1.
		if(local == -1){
			tvValue.setText(R.string.devicemng_iaszoneset_exception);
			tvValue.setTextColor(getResources().getColor(R.color.red));
		}else{				
			// Converts tenths to metres, for example 153 becomes 15.3.
			float result = local / 10.0f;			
			tvValue.setText(String.valueOf(result));
			tvValue.setTextColor(getResources().getColor(R.color.black));
		}
		
	}
	
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				int local = msg.arg1;
				// result is computed before the check but is used only in the non -1 branch.
				float result = local / 10.0f;
				if(local == -1){
					tvValue.setText(R.string.devicemng_iaszoneset_exception);
					tvValue.setTextColor(getResources().getColor(R.color.red));
				}else{				
					tvValue.setText(String.valueOf(result));
					tvValue.setTextColor(getResources().getColor(R.color.black));
				}
				// Every received value is cached, including -1, so after a restart the tile again
				// shows the exception state.
				SPUtils.setApplicationIntValue(getContext(),leakLocalKey,local );
				
				break;
			}
		}
	};

	@Override
	public void onChange(ZBAttribute attribute) {
		// -1000 from the callback is skipped. Every other value, including -1, is posted as what=1
		// with the raw int in arg1.
		int leakLocal = API.GetLeakLocalCallBack(endPoint,attribute);
		if(leakLocal != -1000){
			Message message = mHandler.obtainMessage();
			message.what = 1;
			message.arg1 = leakLocal;
			mHandler.sendMessage(message);
		}
	}

	@Override
	public void changeStatus(boolean isOnOffLine) {
		if(isOnOffLine){
			llFrameShadow.setVisibility(View.VISIBLE);
		}else{
			if(llFrameShadow.getVisibility() != View.GONE){
				llFrameShadow.setVisibility(View.GONE);
			}
		}
		
	}


}
