/*
 * Shows a UV reading for one endpoint as a text level. The constructor first shows the value last
 * saved in shared preferences under the endpoint's UV key. It then asks the device on a background
 * thread and hands any reply to msgHandler, which updates the label on the thread that built the
 * view. Attribute callbacks also update the label and overwrite the saved value, so the next view
 * opens with the latest reading.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;

/**
 *通用 紫外线测量
 */
public class UVMesureValueView extends BaseBasicView{

	private EndPointData endpoint = null;
	private TextView tvUVLevel = null;
	private Context context;
	/**
	 * Created without a Looper argument, so it runs on the constructing thread's looper; message 1
	 * carries the boxed int reading from the background query.
	 */
	private Handler msgHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1: {
				int value = (Integer)msg.obj;
				tvUVLevel.setText(getUVLevel(value));
				break;
			}
			default:
				break;
			}
		}
	};
	
	public UVMesureValueView(Context context,EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_uv_measure_value, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		this.endpoint = endpoint;
		this.context  = context;
		tvUVLevel = (TextView)findViewById(R.id.tvUVLevel);
		String key = SpKey.UV.getKey(endpoint);
		// With nothing saved, the default -1 is shown, which getUVLevel maps to levels[0] in red.
		int value = SPUtils.getApplicationIntValue(context, key, -1);
		tvUVLevel.setText(getUVLevel(value));
		new Thread(){
			public void run() {
				int value = API.GetUltraViolet(endpoint);
				// A -1 reply is dropped, leaving the cached level on screen.
				if(value != -1)
				{
					Message msg = msgHandler.obtainMessage();
					msg.what = 1;
					msg.obj = value;
					msgHandler.sendMessage(msg);
				}
			}
		}.start();
	}
	
	/**
	 * Picks the text and also recolours the label. Up to 2 gives levels[0], 3–4 gives levels[1],
	 * 5–6 gives levels[2], 7–9 gives levels[3], and 10 or above gives levels[4], so uv_list needs
	 * at least five entries; e.g. 8 gives levels[3] in black and 20 gives levels[4] in red.
	 */
	private String getUVLevel(int value){
		String[] levels =  VLCApplication.getAppResources().getStringArray(R.array.uv_list);
		String level;
		if(value <= 15 && value >= 0)
		{
			tvUVLevel.setTextColor(getResources().getColor(R.color.black));
		}else
		{
			tvUVLevel.setTextColor(getResources().getColor(R.color.red));
		}
		if(value <= 2)
		{
			level = levels[0];
		}else if(value <= 4)
		{
			level = levels[1];
		}else if(value <= 6)
		{
			level = levels[2];
		}else if(value <= 9)
		{
			level = levels[3];
		}else
		{
			level = levels[4];
		}
		return level;
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// -1 means no UV value was taken from this attribute, and such attributes are ignored.
		int value  = API.getUltravioletCallBack(endpoint, attribute);
		if(value != -1)
		{
			tvUVLevel.setText(getUVLevel(value));
			String key = SpKey.UV.getKey(endpoint);
			SPUtils.setApplicationIntValue(context, key, value);
			Log.d("soil", "紫外线:"+getUVLevel(value)+" value:"+value);
		}
	}

	@Override
	public void runSave() {
		
	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeAttributeChangeListeners(this);
	}

}
