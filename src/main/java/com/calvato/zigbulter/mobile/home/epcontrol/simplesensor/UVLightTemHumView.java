/*
 * Shows one sensor endpoint as a tile with humidity and temperature, and also UV level and outdoor
 * lux when the endpoint's model supports them. The endpoint constructor inflates the layout, fills
 * it with the last values cached in application preferences, and picks the sensor kind through
 * SimpleSensorUtils. onChange later pulls new readings out of each attribute report and posts them
 * to mHandler. The handler updates the text views and writes each value back to preferences, so
 * the next tile built for this endpoint starts from it.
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
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.utils.SimpleSensorUtils;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class UVLightTemHumView extends SensorBaseView {
	private TextView tvName;
	private TextView tvHum, tvHumUnit;
	private TextView tvTem, tvTemUnit;

	private LinearLayout llOutdoorLux;
	private TextView tvLight;
	private TextView tvLightUnit;

	private LinearLayout llUV;
	private TextView tvUVM;

	private String humKey, tempKey, sunShineKey;
	private LinearLayout llFrameShadow;

	/**
	 * Stays 0 (TEM_HUM) when no SimpleSensorUtils check matches; then onChange forwards only
	 * humidity and temperature, and the UV and lux rows keep whatever visibility the layout gives
	 * them.
	 */
	private int type = 0;
	private int TEM_HUM = 0;
	private int TEM_HUM_UV = 1;
	private int TEM_HUM_LIGHT = 2;
	private int TEM_HUM_UV_LIGHT = 3;

	private String isCTKey;
	/**
	 * Read once per endpoint in initUI, defaulting to true; it picks the °C or °F label and is
	 * passed to getTem on every temperature update.
	 */
	private boolean isCT = true;

	/**
	 * Only the endpoint constructor calls initUI, so an instance built here has no child views,
	 * keys or sensor type set.
	 */
	public UVLightTemHumView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UVLightTemHumView(Context context, EndPointData endpoint) {
		super(context, endpoint);
		initUI(context);

	}

	private void initUI(Context context) {
		LayoutInflater.from(context).inflate(R.layout.adv_uvlighttemhum_square,
				this, true);

		tvName = (TextView) findViewById(R.id.tvName);
		tvHum = (TextView) findViewById(R.id.tvHum);
		tvTem = (TextView) findViewById(R.id.tvTem);
		tvUVM = (TextView) findViewById(R.id.tvUVM);
		tvLight = (TextView) findViewById(R.id.tvLight);
		tvTemUnit = (TextView) findViewById(R.id.tvTemChar);
		tvLightUnit = (TextView) findViewById(R.id.tvLightUnit);
		tvHumUnit = (TextView) findViewById(R.id.tvHumUnit);
		llFrameShadow = (LinearLayout) findViewById(R.id.llFrameShadow);

		llOutdoorLux = (LinearLayout) findViewById(R.id.llOutdoorLux);

		tvTem.setTypeface(typeface);
		tvHum.setTypeface(typeface);
		tvLight.setTypeface(typeface);
		tvUVM.setTypeface(typeface);
		tvTemUnit.setTypeface(typeface);
		tvHumUnit.setTypeface(typeface);
		tvLightUnit.setTypeface(typeface);

		llUV = (LinearLayout) findViewById(R.id.llUV);

		tvName.setText(Utils.getName(endPoint));

		isCTKey = SpKey.IsCT.getKey(endPoint);
		isCT = SPUtils.getApplicationBooleanValue(context, isCTKey, true);

		tempKey = SpKey.Temp.getKey(endPoint);
		// Cached readings let the tile show the last value before any report arrives; the stored
		// temperature must parse as a float, and the handler stores String.valueOf(float), which
		// does.
		String temValue = SPUtils.getApplicationStringValue(context, tempKey,
				"0.0");

		humKey = SpKey.Hum.getKey(endPoint);
		String humValue = SPUtils.getApplicationStringValue(context, humKey,
				"0.0");

		// Shown as stored: the default "0.0" until the first update, after which the handler
		// caches integer text.
		tvHum.setText(humValue);
		tvTem.setText(getTem(isCT, Float.parseFloat(temValue)));
		if (isCT) {
			tvTemUnit.setText("°C");
		} else {
			tvTemUnit.setText("°F");
		}
		initData();
	}

	private void initData() {
		if (SimpleSensorUtils.isTemHumDevice(endPoint)) {
			type = TEM_HUM;
			llOutdoorLux.setVisibility(View.GONE);
			llUV.setVisibility(View.GONE);
		} else if (SimpleSensorUtils.isSunTemHumType(endPoint)) {
			type = TEM_HUM_LIGHT;
			llUV.setVisibility(View.GONE);
			initLightData();
		} else if (SimpleSensorUtils.isUVTemHumType(endPoint)) {
			type = TEM_HUM_UV;
			llOutdoorLux.setVisibility(View.GONE);
			initUVData();
		} else if (SimpleSensorUtils.isUVSunTemHumType(endPoint)) {
			type = TEM_HUM_UV_LIGHT;
			initUVData();
			initLightData();
		}
	}

	private void initUVData() {
		String UVKey = SpKey.UV.getKey(endPoint);
		// With no value stored the default -1 is used, so a new tile shows the UV text in red.
		int UVValue = SPUtils.getApplicationIntValue(context, UVKey, -1);

		tvUVM.setText(getUVLevel(UVValue));

		// values outside 0..15 are shown in red
		if (UVValue > 15 || UVValue < 0) {
			tvUVM.setTextColor(getResources().getColor(R.color.red));
		} else {
			tvUVM.setTextColor(getResources().getColor(R.color.black));
		}
	}

	private void initLightData() {
		sunShineKey = SpKey.SunShine.getKey(endPoint);
		// Defaults to 0 when no lux value has been cached for this endpoint.
		int sunShine = SPUtils.getApplicationIntValue(context, sunShineKey, 0);
		tvLight.setText(String.valueOf(sunShine));

	}

	/**
	 * Created without a Looper, so it runs on the thread that built the view; onChange posts here,
	 * and all view and preference writes happen on that thread. what codes: 1 humidity, 2
	 * temperature, 3 lux, 4 UV.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// For example 56.7 goes through getFiveAcceptValue with 0 and is then cast to int,
				// dropping any fraction, so the cached humidity is integer text.
				float humFloat = (Float) msg.obj;
				String hum = String.valueOf((int) Utils.getFiveAcceptValue(
						humFloat, 0));

				tvHum.setText(hum);

				SPUtils.setApplicationStringValue(context, humKey, hum);
				break;

			case 2:
				float temperature = (Float) msg.obj;
				// The value is cached after getFiveAcceptValue but before getTem's unit
				// conversion, which matches how initUI parses and formats it.
				temperature = Utils.getFiveAcceptValue(temperature, 1);
				tvTem.setText(getTem(isCT, temperature));

				SPUtils.setApplicationStringValue(context, tempKey,
						String.valueOf(temperature));
				break;
			case 3:
				// sunShineKey is set only by initLightData; onChange sends code 3 only for the two
				// light types, and initData called initLightData for both.
				int sunShine = msg.arg1;
				SPUtils.setApplicationIntValue(context, sunShineKey, sunShine);
				tvLight.setText(String.valueOf(sunShine));
				break;

			case 4:
				int uv = msg.arg1;
				tvUVM.setText(getUVLevel(uv));
				if (uv > 15 || uv < 0) {
					tvUVM.setTextColor(getResources().getColor(R.color.red));
				} else {
					tvUVM.setTextColor(getResources().getColor(R.color.black));
				}

				// Recomputed because the UV key is not kept in a field.
				String key = SpKey.UV.getKey(endPoint);
				SPUtils.setApplicationIntValue(context, key, uv);
				break;

			default:
				break;
			}

		};
	};

	@Override
	public void onChange(ZBAttribute attribute) {
		super.onChange(attribute);
		// Each API callback returns -1 when the attribute carries no such reading; any value equal
		// to -1 is skipped.
		float hum = API.getHumidityCallBack(endPoint, attribute);
		if (hum != -1) {
			Message message = mHandler.obtainMessage();
			message.what = 1;
			message.obj = Float.valueOf(hum);
			mHandler.sendMessage(message);
		}

		float tem = API.getTemperatureCallBack(endPoint, attribute);
		if (tem != -1) {
			Message message = mHandler.obtainMessage();
			message.what = 2;
			message.obj = Float.valueOf(tem);
			mHandler.sendMessage(message);
		}

		// Lux and UV are only queried for kinds whose rows are visible, so their handler cases
		// never run for a plain TEM_HUM tile.
		if ((type == TEM_HUM_LIGHT) || (type == TEM_HUM_UV_LIGHT)) {
			int sunShine = API.GetOutdoorLuxCallBack(endPoint, attribute);
			if (sunShine != -1) {
				Message message = mHandler.obtainMessage();
				message.what = 3;
				message.arg1 = sunShine;
				mHandler.sendMessage(message);
			}

		}

		if ((type == TEM_HUM_UV) || (type == TEM_HUM_UV_LIGHT)) {
			int value = API.getUltravioletCallBack(endPoint, attribute);
			if (value != -1) {
				Message message = mHandler.obtainMessage();
				message.what = 4;
				message.arg1 = value;
				mHandler.sendMessage(message);
			}
		}
	}

	@Override
	public void changeStatus(boolean isOnOffLine) {
		// true shows the shadow frame over the tile; false hides it, and the visibility is only
		// changed if it is not already GONE.
		if (isOnOffLine) {
			llFrameShadow.setVisibility(View.VISIBLE);
		} else {
			if (llFrameShadow.getVisibility() != View.GONE) {
				llFrameShadow.setVisibility(View.GONE);
			}
		}

	}

}
