/*
 * Sensor tile that shows an endpoint's name, temperature and humidity. Construction inflates the
 * shared temperature sensor layout, turns on the humidity row and fills both readings and the
 * °C/°F unit from values cached in application preferences, so the tile shows the last known
 * numbers before any report arrives. onChange pulls readings from each attribute report and queues
 * them to mHandler. The handler writes them back to the cache and updates the text on the thread
 * that built the view. changeStatus toggles the shadow overlay.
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
public class TempAndHumView extends SensorBaseView {
	private LinearLayout llFrameShadow;
	private LinearLayout llHum;
	private TextView tvTem, tvHum, tvName, tvHumUnit, tvTemUnit;
	/**
	 * Read once from preferences in initData, defaulting to true (Celsius), and never re-read, so
	 * a later unit change only shows in a newly built tile.
	 */
	private boolean isCT;
	private String ctStr = "";
	private EndPointData endpoint;

	/**
	 * Only the EndPointData constructor inflates the layout, so an instance built here has no
	 * child views.
	 */
	public TempAndHumView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TempAndHumView(Context context, EndPointData ep) {
		super(context, ep);
		endpoint = ep;
		initUI();
	}
	
	private void initUI() {
		// Attaching to this view makes the layout's views its children, so the findViewById calls
		// below search them.
		LayoutInflater.from(context).inflate(R.layout.temperaturesensor_item,this, true);
		llFrameShadow = (LinearLayout) findViewById(R.id.llFrameShadow);
		llHum = (LinearLayout) findViewById(R.id.llHum);
		tvTem = (TextView) findViewById(R.id.tvTem);
		tvHum = (TextView) findViewById(R.id.tvHum);
		tvName = (TextView) findViewById(R.id.tvName);
		tvHumUnit = (TextView) findViewById(R.id.tvHumUnit);
		tvTemUnit = (TextView) findViewById(R.id.tvTemUnit);
		tvTem.setTypeface(typeface);
		tvHum.setTypeface(typeface);
		tvTemUnit.setTypeface(typeface);
		tvHumUnit.setTypeface(typeface);
		initData();
	}

	private void initData() {
		// The same layout serves the temperature-only tile, which leaves this row alone, so it is
		// made visible here.
		llHum.setVisibility(View.VISIBLE);
		ctStr = SpKey.IsCT.getKey(endPoint);
		tvName.setText(Utils.getName(endpoint));
		
		String humKey = SpKey.Hum.getKey(endPoint);
		String hum = SPUtils.getApplicationStringValue(context, humKey, "0");
		String temKey = SpKey.Temp.getKey(endPoint);
		String tem = SPUtils.getApplicationStringValue(context, temKey, "0.0");
		// The handler caches humidity as an integer string, so parseFloat accepts it. The int cast
		// drops any fraction the helper leaves, e.g. 45.6 shows as 45.
		tvHum.setText((int) Utils.getFiveAcceptValue(Float.parseFloat(hum),0) + "");       
		isCT = SPUtils.getApplicationBooleanValue(context, ctStr, true);
		tvTem.setText(getTem(isCT, tem));
		if (isCT) {
			tvTemUnit.setText("°C");
		}else{
			tvTemUnit.setText("°F");
		}

	}

	/**
	 * This Handler has no looper argument, so it binds to the thread that constructs the view.
	 * onChange may run elsewhere, so all view and cache writes happen here. Code 1 carries
	 * temperature and code 2 humidity, each as a boxed Float in obj.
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
				// screen, while temperature is cached raw.
				SPUtils.setApplicationStringValue(context, humKey, String.valueOf(value));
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
		// -1 is treated as no temperature in this attribute. Both checks run independently, so one
		// attribute can queue both messages.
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
		
	}

	@Override
	public void changeStatus(boolean isOnOffLine) {
		// true shows the shadow overlay. false hides it whenever it is set visible.
		if (isOnOffLine) {
			llFrameShadow.setVisibility(View.VISIBLE);
		} else {
			if (llFrameShadow.getVisibility() != View.GONE) {
				llFrameShadow.setVisibility(View.GONE);
			}
		}
	}
}
