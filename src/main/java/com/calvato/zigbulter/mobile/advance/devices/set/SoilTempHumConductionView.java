/*
 * Shows soil readings for one endpoint: humidity only for soil humidity devices, or humidity,
 * temperature and conductivity for the combined type. Cached values from preferences are shown
 * first, and for the combined type a conductivity read is started on a plain thread. Attribute
 * changes are parsed through API callbacks, which return -1 when an attribute is not of their
 * kind. Each value found is posted to the handler as what 3, 4 or 5, and the handler updates the
 * views and the cache. The temperature unit can be switched by a click and is stored only when
 * runSave runs.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.basic.BaseBasicView;
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.utils.SimpleSensorUtils;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class SoilTempHumConductionView extends BaseBasicView implements
		View.OnClickListener {
	/**
	 * If neither device check matches, type stays 0, which equals SOIL_HUM, and no data or keys
	 * are loaded.
	 */
	private int type = 0;;
	private int SOIL_HUM = 0;
	private int SOIL_TEM_HUM_COND = 1;

	private TextView tvSoilTemp;
	private TextView tvSoilTemUnit;
	private TextView tvConduction;
	private ImageView ivTemUnitChange;
	private LinearLayout llSoilTemp;
	private LinearLayout llCond;

	private TextView tvSoilHum;
	private TextView tvSoilHumUnit;
	private LinearLayout llSoilHum;
	private EndPointData endpoint;

	private String isCTkey;
	private String conductionKey;
	private String soilTempKey;
	private String soilHumKey;

	private Context context;
	private int SAVE_LENGTH = 1;
	/**
	 * true means Celsius; oldisCT holds the last stored choice so runSave can tell whether it
	 * changed.
	 */
	private boolean isCT = true;
	private boolean oldisCT = true;

	public SoilTempHumConductionView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.adv_devices_conduction,
				this, true);
		this.context = context;
		this.endpoint = endpoint;
		initUI();

	}

	private void initUI() {
		tvSoilTemp = (TextView) findViewById(R.id.tvSoilTemp);
		tvSoilTemUnit = (TextView) findViewById(R.id.tvTemChar);

		tvConduction = (TextView) findViewById(R.id.tvConduction);
		llSoilTemp = (LinearLayout) findViewById(R.id.llSoilTemp);
		llCond = (LinearLayout) findViewById(R.id.llCond);

		ivTemUnitChange = (ImageView) findViewById(R.id.ivTemUnitChange);
		tvSoilHum = (TextView) findViewById(R.id.tvSoilHum);
		tvSoilHumUnit = (TextView) findViewById(R.id.tvSoilHumUnit);
		ivTemUnitChange.setOnClickListener(this);
		if (DeviceUtils.isSoilHumDevice(endpoint)) {
			type = SOIL_HUM;
			llCond.setVisibility(View.GONE);
			llSoilTemp.setVisibility(View.GONE);
			initSoilHumData();
		} else if (SimpleSensorUtils.isSoilCondTemHumType(endpoint)) {
			type = SOIL_TEM_HUM_COND;
			initSoilHumData();
			initTemData();
			initCondData();
		}
	}

	private void initSoilHumData() {
		soilHumKey = SpKey.SoilHum.getKey(endpoint);
		int soilHum = SPUtils.getApplicationIntValue(context, soilHumKey, 0);
		tvSoilHum.setText(String.valueOf(soilHum));
	}

	private void initTemData() {
		isCTkey = SpKey.IsCT.getKey(endpoint);
		soilTempKey = SpKey.SoilTemp.getKey(endpoint);

		isCT = SPUtils.getApplicationBooleanValue(context, isCTkey, true);
		oldisCT = isCT;
		String soilTemp = SPUtils.getApplicationStringValue(context,
				soilTempKey, "0.0");
		// Temperature is cached in Celsius; for Fahrenheit it is multiplied by 1.8, passed through
		// Utils.getFiveAcceptValue with 0 places, cast to int, and 32 is added. For 25.0 the
		// product is 45.0 before that step.
		if (isCT) {
			tvSoilTemp.setText(soilTemp);
			tvSoilTemUnit.setText("\u2103");
		} else {
			int ftem = (int) Utils.getFiveAcceptValue(
					(float) (Float.parseFloat(soilTemp) * 1.8), 0) + 32;
			tvSoilTemp.setText(String.valueOf(ftem));
			tvSoilTemUnit.setText("\u2109");
		}
	}

	private void initCondData() {
		conductionKey = SpKey.Conduction.getKey(endpoint);
		String conduction = SPUtils.getApplicationStringValue(context,
				conductionKey, "0.0");
		// A cached "-1.0" is shown as 0.0.
		if (conduction.equals("-1.0")) {
			conduction = "0.0";
		}
		tvConduction.setText(conduction);
		// Runs off the UI thread; the result comes back through onAtrributeChange.
		new Thread() {

			public void run() {
				API.GetElectrolyticConductivity(endpoint);
			}
		}.start();

	}

	/**
	 * May be called off the UI thread, so views are only touched in the handler.
	 */
	protected void onAtrributeChange(ZBAttribute attribute) {
		Message message = handler.obtainMessage();
		float conduction = API.GetElecConductivityCallBack(endpoint, attribute);
		if (conduction != -1) {
			Message msg = handler.obtainMessage();
			msg.obj = conduction;
			msg.what = 3;
			handler.sendMessage(msg);
		}
		float soilTemp = API.GetSoilTempCallBack(endpoint, attribute);
		if (soilTemp != -1) {
			message.what = 4;
			message.obj = soilTemp;
			handler.sendMessage(message);
		}
		int soilHum = API.GetSoilHumidityCallBack(endpoint, attribute);
		if (soilHum != -1) {
			message.what = 5;
			message.arg1 = soilHum;
			handler.sendMessage(message);
		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 3:
				// Every value received is written to its preference key, so the view shows it the
				// next time it opens.
				float conduction = (Float) msg.obj;
				tvConduction.setText(String.valueOf(conduction));
				SPUtils.setApplicationStringValue(context, conductionKey,
						String.valueOf(conduction));
				break;
			case 4:
				float soilTemp = (Float) msg.obj;
				SPUtils.setApplicationStringValue(context, soilTempKey,
						String.valueOf(soilTemp));
				if (isCT) {
					tvSoilTemp.setText(String.valueOf(soilTemp));
					tvSoilTemUnit.setText("\u2103");
				} else {
					int ftem = (int) Utils.getFiveAcceptValue(
							(float) (soilTemp * 1.8), 0) + 32;
					tvSoilTemp.setText(String.valueOf(ftem));
					tvSoilTemUnit.setText("\u2109");
				}
				break;
			case 5:
				int soilHum = msg.arg1;
				tvSoilHum.setText(String.valueOf(soilHum));
				SPUtils.setApplicationIntValue(context, soilHumKey, soilHum);
				// Humidity outside 0 to 100 is shown in red; values in range go back to black.
				if (soilHum > 100 || soilHum < 0) {
					tvSoilHum.setTextColor(getResources().getColor(R.color.red));
					tvSoilHumUnit.setTextColor(getResources().getColor(
							R.color.red));
				} else {
					tvSoilHum.setTextColor(getResources().getColor(
							R.color.black));
					tvSoilHumUnit.setTextColor(getResources().getColor(
							R.color.black));
				}
				break;

			default:
				break;
			}

		}

	};

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ivTemUnitChange:
			isCT = !isCT;
			String key = SpKey.SoilTemp.getKey(endpoint);
			// Reads the cached Celsius value, not the shown text, so repeated toggles never
			// convert a value that is already converted.
			String temp = SPUtils.getApplicationStringValue(context, key, "0.0");
			if (isCT) {
				// The Celsius branch rounds with SAVE_LENGTH, one decimal place, while the
				// Fahrenheit branch uses 0.
				tvSoilTemp.setText(""
						+ Utils.getFiveAcceptValue(Float.parseFloat(temp),
								SAVE_LENGTH));
				tvSoilTemUnit.setText("\u2103");
			} else {
				int ftem = (int) Utils.getFiveAcceptValue(
						(float) (Float.parseFloat(temp) * 1.8), 0) + 32;
				tvSoilTemp.setText(ftem + "");
				tvSoilTemUnit.setText("\u2109");
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void destory() {
		super.destory();
	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeAttributeChangeListeners(this);

	}

	@Override
	public void runSave() {
		// Only the combined type shows temperature, so only it has a unit choice to store.
		if (type == SOIL_TEM_HUM_COND) {
			if (oldisCT != isCT) {
				String ctStr = SpKey.IsCT.getKey(endpoint);
				SPUtils.setApplicationBooleanValue(context, ctStr, isCT);
				String res = Utils.setToastContent(context,
						R.string.dev_mng_tem_hum_show_way, true);
				Utils.showToastContent(context, res);
				// Updating the baseline means a second save with no new toggle shows no toast.
				oldisCT = isCT;
			}
		}
	}
}
