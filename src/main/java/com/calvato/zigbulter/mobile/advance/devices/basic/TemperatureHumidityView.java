/*
 * Shows one endpoint's temperature and humidity and lets the user switch the temperature between
 * Celsius and Fahrenheit. The constructor first fills the text views from values cached in shared
 * preferences. It then starts two threads that ask the API for fresh readings. New readings arrive
 * in two ways: onAtrributeChange updates the display and writes the values back to the cache,
 * while the indoor and outdoor temperature listeners pass the value string to programHandle, which
 * updates the views on its looper. The unit icon toggles isCT, but only runSave writes isCT back
 * to preferences, and oldisCT tracks the last saved value.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.TemperatureSensor;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnIndoorTempListener;
import com.calvato.zigbulter.common.message.OnOutdoorTempListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.ZBIndoorTempMessage;
import com.calvato.zigbulter.common.message.ZBOutdoorTempMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class TemperatureHumidityView extends BaseBasicView implements
		OnIndoorTempListener, OnOutdoorTempListener {

	private float beforTem;
	private EndPointData endpoint = null;
	private Context context = null;
	private boolean isCT = true;
	private boolean oldisCT = true;
	private float tem = 0;
	private TextView tvTem = null;
	private TextView tvHum = null;
	private TextView tvTemChar = null;
	private TextView tvHumChar = null;
	private ImageView ivUnitChange = null;
	/**
	 * Preference key for the unit flag, derived from this endpoint; runSave writes isCT under it.
	 */
	private String ctStr = "";
	
	// 摄氏温度显示时保留的小数位数
	private int SAVE_LENGTH = 1;
	
	private String lastTem ;
	
	public TemperatureHumidityView(Context context, EndPointData ep) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_device_tem_hum,
				this, true);
		setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.endpoint = ep;
		this.context = context;
		tvTem = (TextView) findViewById(R.id.tvTem);
		tvHum = (TextView) findViewById(R.id.tvHum);
		tvTemChar = (TextView) findViewById(R.id.tvTemChar);
		tvHumChar = (TextView) findViewById(R.id.tvHumChar);
		TextView tvTemTitle = (TextView) findViewById(R.id.tvTemTitle);
		ctStr = SpKey.IsCT.getKey(endpoint);
		
		
		String temKey = SpKey.Temp.getKey(endpoint);
		// lastTem is read here and refreshed on each reading. It is reused whenever a later stored
		// reading rounds to 0.
		// Float.parseFloat throws on a non-numeric stored value, and this is outside the try
		// block.
		lastTem = SPUtils.getApplicationStringValue(context, temKey, "0.0");
		Log.e("获取设备当前温度", lastTem+"===>"+Utils.getIEEE(endpoint) + Utils.getEP(endpoint));
		
		String humKey = SpKey.Hum.getKey(endpoint);
		// Humidity is cached as a whole-number string by onAtrributeChange, so it is shown as
		// stored, with "0" when nothing is cached.
		String hum = SPUtils.getApplicationStringValue(context, humKey, "0");
		tvHum.setText(hum);
		isCT = SPUtils.getApplicationBooleanValue(context, ctStr, true);
		
		
		// Snapshot of the unit flag as loaded; runSave compares it with isCT to decide whether
		// anything needs saving.
		oldisCT = isCT;

		if (isCT) {
			tvTem.setText(Utils.getFiveAcceptValue(Float.parseFloat(lastTem), SAVE_LENGTH)+"");
			tvTemChar.setText("℃");
		} else {
			// Fahrenheit is C × 1.8 + 32, computed from the Celsius string. For "25.0" the product
			// is 45.0, which goes through Utils.getFiveAcceptValue with 0, is cast to int, and
			// then has 32 added, giving 77.
			int  ftem = (int) Utils.getFiveAcceptValue((float)(1.8*Float.parseFloat(lastTem)), 0)+32;
            tvTem.setText(ftem +"");
			tvTemChar.setText("℉");
		}
		ivUnitChange = (ImageView) findViewById(R.id.ivUnitChange);
		ivUnitChange.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The toggle only changes what is shown; the new unit is persisted later by
				// runSave.
				isCT = !isCT;
				if (isCT) {
					
					// The cached reading is read again on every toggle, so the display follows the
					// value onAtrributeChange last stored, not only the one loaded in the
					// constructor.
					String temKey = SpKey.Temp.getKey(endpoint);
					String myTem = SPUtils.getApplicationStringValue(context, temKey, "0.0");
					
					
					float currTem = Utils.getFiveAcceptValue(Float.parseFloat(myTem), SAVE_LENGTH);
					// A stored reading of 0 cannot be told apart from "nothing stored", so the
					// last known reading in lastTem is used instead.
					if(currTem==0){
						tvTem.setText(Utils.getFiveAcceptValue(Float.parseFloat(lastTem), SAVE_LENGTH)+"");
						tvTemChar.setText("℃");
					}else{
					tvTem.setText(currTem+"");
					tvTemChar.setText("℃");
					}
				} else {
					
					String temKey = SpKey.Temp.getKey(endpoint);
					String myTem = SPUtils.getApplicationStringValue(context, temKey, "0.0");
					
					float currTem = Utils.getFiveAcceptValue(Float.parseFloat(myTem), SAVE_LENGTH);
					int ftem ;
					// Same fallback to lastTem as in the Celsius branch, applied before converting
					// to Fahrenheit.
					if(currTem==0){
						ftem = (int) Utils.getFiveAcceptValue((float)(Float.parseFloat(lastTem)*1.8), 0)+32;
					}else{
						 ftem = (int) Utils.getFiveAcceptValue((float)(currTem*1.8), 0)+32;
					}
					
					tvTem.setText(ftem+"");
					tvTemChar.setText("℉");
				}
			}
		});
		try {
			String modelId = Utils.getModelId(endpoint);
			String soidlModelID = Utils.getSolidModelId(endpoint);
			String ep1 = Utils.getEP(endpoint);
			// For these model and endpoint pairs the humidity views are hidden and the title is
			// changed to the temperature-only string. Any exception thrown here is swallowed and
			// leaves the humidity views visible.
			if ((modelId.equals("Z716BE0ED") && ep1.equals("0A"))
					|| (modelId.equals("Z716BE2ED") && ep1.equals("0A"))
					|| (modelId.equals("Z716BE3ED") && ep1.equals("0A"))
					|| (modelId.equals("ZB01CE0ED") && ep1.equals("03"))
					|| (modelId.equals("ZB01CE2ED") && ep1.equals("03"))
					|| (modelId.equals("ZB01CE3ED") && ep1.equals("03"))
					|| (modelId.equals("ZB01EE0ED") && ep1.equals("03"))
					|| (modelId.equals("ZB01HE0ED") && ep1.equals("02"))
					|| (modelId.equals("ZB11CE2ED") && ep1.equals("03"))
					|| (modelId.equals("ZB11CE3ED") && ep1.equals("03"))
					|| (modelId.equals("HB11C") && ep1.equals("0A"))
					|| (soidlModelID.equals("ZB11C1E3ED") && ep1.equals("03"))) {
				tvHum.setVisibility(View.GONE);
				tvHumChar.setVisibility(View.GONE);
				tvTemTitle.setText(context.getResources().getString(
						R.string.dev_mng_tem));
			}

		} catch (Exception e) {

		}
		// Listeners are registered only when the application's receiver exists; removeListeners
		// checks the same condition before unregistering.
		if (Application.MessageReceiver != null) {
			MessageReceiver.addOnIndoorTempListener(this);
			MessageReceiver.addOnOutdoorTempListener(this);
		}
		// 获取湿度的线程
		new getHumThread().start();
		// 获取温度的线程
		new getTemThread().start();
	}

	// 获取湿度的线程
	public class getHumThread extends Thread {

		public void run() {
			super.run();
			// The return value is discarded; the humidity display changes only when a reading
			// later reaches onAtrributeChange or one of the listeners.
			API.GetHumidity(endpoint);

		}

	}

	private class getTemThread extends Thread {

		public void run() {
			super.run();
			API.GetTemperature(endpoint);
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// -1 is treated as "this attribute carries no temperature", and the whole temperature
		// block is skipped for it.
		float tem = API.getTemperatureCallBack(endpoint, attribute);
		if (tem != -1) {
			this.tem = tem;
			
			String temKey = SpKey.Temp.getKey(endpoint);
			// Caching the Celsius value keeps the constructor and the unit toggle in step with the
			// newest reading.
			SPUtils.setApplicationStringValue(context, temKey, tem+"");
			lastTem = tem+"";
			
			// The global endpoint table is keyed by "ieee_ep". The sensor model stored there gets
			// the new temperature only when its device parameters are a TemperatureSensor.
			EndPointData ep = Application.AllEPTable.get(Utils.getIEEE(endpoint)+"_"+Utils.getEP(endpoint));
			if(ep!=null){
				Object obj = ep.getDevparam();
				if(obj!=null && obj instanceof TemperatureSensor){
					TemperatureSensor ts = (TemperatureSensor)obj;
					if(ts!=null){
						ts.setM_Temp(tem);
					}
				}
			}
			beforTem = tem;
			if (isCT) {
				tvTem.setText(Utils.getFiveAcceptValue(tem, SAVE_LENGTH) + "");
				tvTemChar.setText("℃");
			} else {
				int  ftem = (int) Utils.getFiveAcceptValue((float)(1.8*tem), 0)+32;
				tvTem.setText(ftem +"");
				tvTemChar.setText("℉");
			}
			Log.d("soil", "ieee:"+Utils.getIEEE(endpoint)+" ep: "+Utils.getEP(endpoint)+ " tem:"+tem);
		}
		float hum = API.getHumidityCallBack(endpoint, attribute);
		if (hum != -1) {
			// Humidity is shown and cached as a whole number built the same way as the Fahrenheit
			// value, with 0 as the second argument.
			String value = (int) Utils.getFiveAcceptValue(hum , 0) + "";
			tvHum.setText(value);
			String humKey = SpKey.Hum.getKey(endpoint);
			SPUtils.setApplicationStringValue(context, humKey, value);
			Log.d("soil", "ieee:"+Utils.getIEEE(endpoint)+" ep:"+Utils.getEP(endpoint)+ " hum:"+hum);

		}
	}

	@Override
	public void destory() {

	}

	@Override
	public void runSave() {
		// Nothing is written and no toast is shown unless the unit was toggled an odd number of
		// times since the last save.
		if (oldisCT != isCT) {
			SPUtils.setApplicationBooleanValue(context, ctStr, isCT);
			
			String res = Utils.setToastContent(context, R.string.dev_mng_tem_hum_show_way, true);
			Utils.showToastContent(context,
					res);
			// Resetting the snapshot makes a second runSave without a new toggle a no-op.
			oldisCT = isCT;
		}
	}

	@Override
	public void removeListeners() {
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeOnIndoorTempListener(this);
			MessageReceiver.removeOnOutdoorTempListener(this);
			MessageReceiver.removeAttributeChangeListeners(this);
		}
	}

	@Override
	public void onIndoorTemp(ZBIndoorTempMessage message) {
		String type = message.getAttributename();
		// Messages are for every device, so only those whose IEEE address and endpoint both match
		// this view are handled.
		if (message.getDeviceIeee().equals(Utils.getIEEE(endpoint))
				&& message.getDeviceEp().equals(Utils.getEP(endpoint))) {
			if ("temp".equals(type)) {
				String value = message.getValue();
				// The value is handed to programHandle instead of touching the views here; what 0
				// means temperature.
				Message msg = programHandle.obtainMessage();
				msg.what = 0;
				msg.obj = value;
				msg.sendToTarget();
			} else if ("hum".equals(type)) {
				String value = message.getValue();
				Message msg = programHandle.obtainMessage();
				msg.what = 1;
				msg.obj = value;
				msg.sendToTarget();
			}
		}
	}

	@Override
	public void onOutdoorTemp(ZBOutdoorTempMessage message) {
		String type = message.getAttributename();
		if (message.getDeviceIeee().equals(Utils.getIEEE(endpoint))
				&& message.getDeviceEp().equals(Utils.getEP(endpoint))) {
			if ("temp".equals(type)) {
				String value = message.getValue();
				Message msg = programHandle.obtainMessage();
				msg.what = 0;
				msg.obj = value;
				msg.sendToTarget();
			} else if ("hum".equals(type)) {
				String value = message.getValue();
				Message msg = programHandle.obtainMessage();
				msg.what = 1;
				msg.obj = value;
				msg.sendToTarget();
			}
		}
	}

	/**
	 * Bound to the looper of the thread that constructs the view. what 0 carries a Celsius
	 * temperature string and what 1 a humidity string, both in msg.obj.
	 */
	public Handler programHandle = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0: {
				float temp = Float.parseFloat((String) msg.obj);
				// Any numeric reading is shown. Unlike onAtrributeChange, these values are not
				// persisted.
				if (!Float.isNaN(temp)) {
					if (isCT) {
						tvTem.setText(Utils.getFiveAcceptValue(temp,
								SAVE_LENGTH) + "");
						tvTemChar.setText("℃");
					} else {
						int  ftem = (int) Utils.getFiveAcceptValue((float)(1.8*temp), 0)+32;
						tvTem.setText(ftem + "");
						tvTemChar.setText("℉");
					}
				}
			}
				break;
			case 1: {
				// Unlike the temperature case, there is no NaN check, and the value is not cached.
				float hum = Float.parseFloat((String) msg.obj);
				tvHum.setText((int) Utils.getFiveAcceptValue(hum, 0) + "");

			}
				break;
			default:
				break;
			}
		}

	};
}
