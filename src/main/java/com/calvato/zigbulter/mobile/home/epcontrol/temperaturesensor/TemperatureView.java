/*
 * Temperature-only sensor tile that inflates the shared temperature sensor layout and shows the
 * endpoint name and the last cached temperature. The °C or °F unit comes from a stored preference.
 * onChange pulls the temperature from each attribute report and queues it to mHandler, which
 * caches it and refreshes the text on the view's creating thread. changeStatus toggles the shadow
 * overlay.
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
public class TemperatureView extends SensorBaseView {
	private LinearLayout llFrameShadow;
	private TextView tvTem, tvName, tvTemUnit;
	private boolean isCT;
	private String ctStr = "";
	private EndPointData endpoint;
	
	/**
	 * This constructor skips initUI, so the views and the unit flag stay unset.
	 */
	public TemperatureView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TemperatureView(Context context, EndPointData ep) {
		super(context, ep);
		endpoint = ep;
		initUI();
	}
	
	private void initUI() {
		LayoutInflater.from(context).inflate(R.layout.temperaturesensor_item,this, true);
		llFrameShadow = (LinearLayout) findViewById(R.id.llFrameShadow);
		tvTem = (TextView) findViewById(R.id.tvTem);
		tvName = (TextView) findViewById(R.id.tvName);
		tvTemUnit = (TextView) findViewById(R.id.tvTemUnit);
		tvTem.setTypeface(typeface);
		tvTemUnit.setTypeface(typeface);
		initData();
	}

	/**
	 * Unlike the humidity tiles, this one leaves the humidity and UV rows as the layout defines
	 * them.
	 */
	private void initData() {
		ctStr = SpKey.IsCT.getKey(endPoint);
		tvName.setText(Utils.getName(endpoint));
		
		String temKey = SpKey.Temp.getKey(endPoint);
		// With no cached reading, the default string 0.0 is passed to getTem.
		String tem = SPUtils.getApplicationStringValue(context, temKey, "0.0");
		// The unit preference defaults to true (Celsius) and is read only here, so live updates
		// keep the unit chosen at construction.
		isCT = SPUtils.getApplicationBooleanValue(context, ctStr, true);
		tvTem.setText(getTem(isCT, tem));
		if (isCT) {
			tvTemUnit.setText("°C");
		}else{
			tvTemUnit.setText("°F");
		}

	}

	/**
	 * Bound to the constructing thread's looper. Only code 1 is handled, a temperature carried as
	 * a boxed Float in obj.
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
			default:
				break;
			}
		}
	};

	@Override
	public void onChange(ZBAttribute attribute) {
	    super.onChange(attribute);
		float temCallBack = API.getTemperatureCallBack(endPoint, attribute);
		// -1 from the API is treated as no temperature in this attribute, so nothing is queued.
		if (temCallBack != -1) {
			Message message = mHandler.obtainMessage();
			message.what = 1;
			message.obj = temCallBack;
			mHandler.sendMessage(message);
		}
		
	}

	@Override
	public void changeStatus(boolean isOnOffLine) {
		// true shows the shadow overlay. false hides it when it is not already gone.
		if (isOnOffLine) {
			llFrameShadow.setVisibility(View.VISIBLE);
		} else {
			if (llFrameShadow.getVisibility() != View.GONE) {
				llFrameShadow.setVisibility(View.GONE);
			}
		}
	}
}
