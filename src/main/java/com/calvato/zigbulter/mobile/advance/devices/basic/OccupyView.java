/*
 * Shows whether an endpoint is occupied, as idle text in black or busy text in red. The
 * constructor first paints the last status cached in application preferences, under a key built
 * from the endpoint's IEEE and EP values. It then queries the current status on a background
 * thread and posts the result to the handler, which repaints on the thread that built the view.
 * Attribute callbacks also repaint, and for occupancy sensor endpoints they store the status in
 * the endpoint's model. Every repaint writes the idle flag back to preferences, so the next view
 * of the same endpoint starts from it.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OccupancySensor;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 模块名：     Occupy 主要功能： 占用状态
 * 
 */
public class OccupyView extends BaseBasicView {
	private EndPointData endpoint = null;
	private Context context = null;
	private TextView tvIsBusy = null;
	/*
	 * get occupy, update ui.
	 */
	private Handler isBusyHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any status other than Busy or Idle, including null, leaves the text and the cached
			// flag unchanged.
			BusyStatus status = (BusyStatus) msg.obj;
			if (status == BusyStatus.Busy) {
				// The helper takes an idle flag, so Busy maps to false and Idle to true.
				setBusyStatusText(false);
			} else if (status == BusyStatus.Idle) {
				setBusyStatusText(true);
			}
		}
	};
	private String key;

	public OccupyView(Context context, final EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_occupy, this,
				true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		this.context = context;
		this.tvIsBusy = (TextView) findViewById(R.id.tvIsBusy);
		/*
		 * get local occupy prop value.
		 */
		key = "occupied" + Utils.getIEEE(endpoint) + Utils.getEP(endpoint); //occupiedIEEEEP
		// key must be set before this call, because setBusyStatusText also writes the flag under
		// key. An endpoint with no cached value defaults to true and shows idle until the query
		// returns.
		boolean isIdle = SPUtils.getApplicationBooleanValue(context, key, true);
		setBusyStatusText(isIdle);
		/*
		 * get occupy from zigbulterapi.
		 */
		getBusyStatus();
	}

	/**
	 * Paints idle (true) or busy (false) and persists the same flag, so the text on screen and the
	 * cached value stay in step.
	 */
	private void setBusyStatusText(boolean isIdle) {
		if (isIdle) {
			tvIsBusy.setText(R.string.chn_eng_idle);
			tvIsBusy.setTextColor(getResources().getColor(R.color.black));
		} else {
			tvIsBusy.setText(R.string.chn_eng_busy);
			tvIsBusy.setTextColor(getResources().getColor(R.color.red));
		}
		/*
		 * set local busy prop value.
		 */
		SPUtils.setApplicationBooleanValue(context, key, isIdle);
	}

	/*
	 * get current occupy status.
	 */
	private void getBusyStatus() {
		// The API call runs off the UI thread. The handler, created along with the view, brings
		// the result back to the view's thread before any widget is touched.
		new Thread() {
			@Override
			public void run() {
				BusyStatus status = API.GetCOccupancySensorStatus(endpoint);
				Message msg = isBusyHandler.obtainMessage();
				msg.obj = status;
				msg.what = 1;
				isBusyHandler.sendMessage(msg);
			}
		}.start();
	}

	@Override
	public void runSave() {
	}

	@Override
	public void removeListeners() {
	}

	/*
	 * get occupy status form callback.
	 */
	protected void onAtrributeChange(ZBAttribute attribute) {
		// Only Busy and Idle act, as in the handler; any other result is ignored.
		BusyStatus status = API.getOccupiedCallBack(endpoint, attribute);
		if (status == BusyStatus.Busy) {
			setBusyStatusText(false);
			AbstractModel devparam = endpoint.getDevparam();
			// The model is cast to OccupancySensor only when the endpoint's device id matches that
			// type, so the models of other device types are never cast.
			if (DeviceType.OccupancySensor.getValue() == endpoint
					.getDevice_id()) {
				((OccupancySensor) devparam).setBusyStatus(status);
			}
		} else if (status == BusyStatus.Idle) {
			setBusyStatusText(true);
			if (DeviceType.OccupancySensor.getValue() == endpoint
					.getDevice_id()) {
				((OccupancySensor) endpoint.getDevparam()).setBusyStatus(status);
			}
		}
	}
}
