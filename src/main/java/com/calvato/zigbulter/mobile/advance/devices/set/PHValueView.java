/*
 * Shows the soil pH reading for one endpoint and keeps the last reading in application preferences
 * under the SpKey.SoilPH key. The constructor displays the stored value, or 0.0 when none is
 * stored. Attribute changes are parsed on the callback's thread, and usable readings go through
 * myHandler, which updates the text and stores the value so the next view shows it.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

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
import com.calvato.zigbulter.mobile.advance.devices.basic.BaseBasicView;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;

public class PHValueView extends BaseBasicView {

	private TextView tvPH;
	private EndPointData endpoint = null;
	private Context context = null;

	public PHValueView(Context context, EndPointData endpoint) {
		super(context);
		this.context = context;
		this.endpoint = endpoint;
		LayoutInflater.from(context).inflate(R.layout.ph_value, this, true);

		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		tvPH = (TextView) this.findViewById(R.id.tvPH);
		tvPH.setText(String.valueOf(getPH()));
	}

	/**
	 * Bound to the thread that built the view, so attribute callbacks reach the TextView through
	 * it.
	 */
	private Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				float ph = (Float) msg.obj;
				tvPH.setText(String.valueOf(ph));

				String key = SpKey.SoilPH.getKey(endpoint);
				SPUtils.setApplicationStringValue(context, key,
						String.valueOf(ph));

				break;
			default:
				break;
			}
		};
	};

	@Override
	public void removeListeners() {
		
	}

	@Override
	public void runSave() {

	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		float ph = API.getSoilPHCallBack(endpoint, attribute);// -1表示解析错误
		// Readings of -1 are dropped, so the label keeps its previous value.
		if (ph != -1) {
			Message message = myHandler.obtainMessage(0);
			message.obj = ph;
			myHandler.sendMessage(message);
		}
	}

	private float getPH() {
		String key = SpKey.SoilPH.getKey(endpoint);
		String ph = SPUtils.getApplicationStringValue(context, key, "0.0");
		// A stored string that is not a number makes parseFloat throw NumberFormatException.
		return Float.parseFloat(ph);
	}
}
