/*
 * Sensor tile for a device that reports temperature, humidity and UV. Construction inflates the
 * shared temperature sensor layout, turns on the UV and humidity rows and fills all three readings
 * from values cached in application preferences, with the temperature unit taken from a stored
 * flag. onChange checks each attribute report for all three readings and queues each one it finds
 * to mHandler. The handler caches the reading and updates the text on the thread that built the
 * view. changeStatus toggles the shadow overlay.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.temperaturesensor;

import android.annotation.SuppressLint;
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

@SuppressLint("ViewConstructor")
public class UVTemHumView extends SensorBaseView {
	private LinearLayout llFrameShadow;
	private LinearLayout llUV, llHum;
	private TextView tvTem, tvHum, tvUVM, tvName, tvHumUnit, tvTemUnit;
	private boolean isCT;
	private String ctStr = "";
	private EndPointData endpoint;

	/**
	 * Only the EndPointData constructor inflates the layout, so an instance from this one has no
	 * child views.
	 */
	public UVTemHumView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public UVTemHumView(Context context, EndPointData ep) {
		super(context, ep);
		endpoint = ep;
		initUI();
	}

	private void initUI() {
		LayoutInflater.from(context).inflate(R.layout.temperaturesensor_item,this, true);
		llFrameShadow = (LinearLayout) findViewById(R.id.llFrameShadow);
		llUV = (LinearLayout) findViewById(R.id.llUV);
		llHum = (LinearLayout) findViewById(R.id.llHum);
		tvTem = (TextView) findViewById(R.id.tvTem);
		tvHum = (TextView) findViewById(R.id.tvHum);
		tvUVM = (TextView) findViewById(R.id.tvUVM);
		tvName = (TextView) findViewById(R.id.tvName);
		tvHumUnit = (TextView) findViewById(R.id.tvHumUnit);
		tvTemUnit = (TextView) findViewById(R.id.tvTemUnit);
		tvTem.setTypeface(typeface);
		tvHum.setTypeface(typeface);
		tvUVM.setTypeface(typeface);
		tvTemUnit.setTypeface(typeface);
		tvHumUnit.setTypeface(typeface);
		initData();
	}

	private void initData() {
		// Both extra rows are switched on here because the shared layout also serves the
		// temperature-only tile.
		llUV.setVisibility(View.VISIBLE);
		llHum.setVisibility(View.VISIBLE);
		ctStr = SpKey.IsCT.getKey(endPoint);
		tvName.setText(Utils.getName(endpoint));
		
		String humKey = SpKey.Hum.getKey(endPoint);
		String hum = SPUtils.getApplicationStringValue(context, humKey, "0");
		String temKey = SpKey.Temp.getKey(endPoint);
		String tem = SPUtils.getApplicationStringValue(context, temKey, "0.0");
		// The handler writes cached humidity as an integer string, so it parses. The int cast
		// drops any fraction, e.g. 45.6 shows as 45.
		tvHum.setText((int) Utils.getFiveAcceptValue(Float.parseFloat(hum),0) + "");       
		isCT = SPUtils.getApplicationBooleanValue(context, ctStr, true);
		tvTem.setText(getTem(isCT, tem));
		if (isCT) {
			tvTemUnit.setText("°C");
		}else{
			tvTemUnit.setText("°F");
		}
		
		String UVKey = SpKey.UV.getKey(endPoint);
		// -1 is the default when no UV value has been cached yet.
		int UVValue = SPUtils.getApplicationIntValue(context, UVKey, -1);
		tvUVM.setText(getUVLevel(UVValue));
		// Values 0 to 15 show in black and anything else in red, so 7 is black while 16 or the
		// uncached -1 is red.
		if (UVValue<=15&&UVValue>=0) {
			tvUVM.setTextColor(getResources().getColor(R.color.black));
		}else{
			tvUVM.setTextColor(getResources().getColor(R.color.red));
		}

	}

	/**
	 * Bound to the constructing thread's looper. Code 1 is temperature and code 2 humidity, both
	 * boxed Floats in obj, and code 3 is UV as an int in arg1.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				float temp = (Float) msg.obj;
				String temKey = SpKey.Temp.getKey(endPoint);
				SPUtils.setApplicationStringValue(context, temKey, String.valueOf(temp));
				tvTem.setText(getTem(isCT, temp));
				break;
			case 2:
				int value = (int) Utils.getFiveAcceptValue((Float) msg.obj, 0);
				tvHum.setText(String.valueOf(value));
				String humKey = SpKey.Hum.getKey(endPoint);
				// Humidity is cached after rounding, so the stored string matches the integer on
				// screen.
				SPUtils.setApplicationStringValue(context, humKey, String.valueOf(value));
				break;
			case 3:
				int uv = msg.arg1;
				String key = SpKey.UV.getKey(endPoint);
				// UV is cached as an int, the same form initData reads back with its -1 default.
				SPUtils.setApplicationIntValue(context, key, uv);
				tvUVM.setText(getUVLevel(uv));
				// This uses the same rule as initData (0 to 15 black, otherwise red), so a live
				// value and a restored one look alike.
				if (uv<=15&&uv>=0) {
					tvUVM.setTextColor(getResources().getColor(R.color.black));
				}else{
					tvUVM.setTextColor(getResources().getColor(R.color.red));
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onChange(ZBAttribute attribute) {
	    super.onChange(attribute);
		float temCallBack = API.getTemperatureCallBack(endPoint, attribute);
		if (temCallBack != -1) {
			Message message = mHandler.obtainMessage();
			message.what = 1;
			message.obj = temCallBack;
			mHandler.sendMessage(message);
		}
		float humCallBack = API.getHumidityCallBack(endPoint, attribute);
		if (humCallBack != -1) {
			Message message = mHandler.obtainMessage();
			message.what = 2;
			message.obj = humCallBack;
			mHandler.sendMessage(message);
		}
		// UV arrives as an int, with -1 meaning no UV in this attribute. One report can queue up
		// to three messages.
		int UVCallBack = API.getUltravioletCallBack(endPoint, attribute);
		if (UVCallBack != -1) {
			Message message = mHandler.obtainMessage();
			message.what = 3;
			message.arg1 = UVCallBack;
			mHandler.sendMessage(message);
		}
		
	}

	@Override
	public void changeStatus(boolean isOnOffLine) {
		// true shows the shadow overlay. false hides it whenever it is not already gone.
		if (isOnOffLine) {
			llFrameShadow.setVisibility(View.VISIBLE);
		} else {
			if (llFrameShadow.getVisibility() != View.GONE) {
				llFrameShadow.setVisibility(View.GONE);
			}
		}
	}
}
