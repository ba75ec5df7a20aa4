/*
 * Reads and writes an endpoint's serial settings: baud rate, parity and stop bits. Values cached
 * in shared preferences are shown first, then a get request goes out, and the device's reply
 * overwrites both the screen and the cache. The header's left view sends a set request, and the
 * status callback with message type 50 closes the screen on success. Every background result
 * reaches the UI through one Handler, switched on what values 0 to 2.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.EnhancedGetBaudRateRequestData;
import com.calvato.zigbulter.common.message.EnhancedGetBaudRateRequestListener;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.StatusCallBackListener;
import com.calvato.zigbulter.common.message.StatusData;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.dialog.ListViewDailog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class BaudRateActivity extends AdvBaseActivity implements
		View.OnClickListener, StatusCallBackListener,
		HeadView.OnLeftViewClickListener, EnhancedGetBaudRateRequestListener {

	private EndPointData endpoint = null;
	private String ieee, ep;
	private WaitingDialog wait;
	private String[] baudRateType;
	/**
	 * Index into baudRate, not the rate itself.
	 */
	private int baudRateData = 0;
	/**
	 * Used both as an index into the parity list and as the raw value sent and received.
	 */
	private int parityData = 0;
	/**
	 * Stop-bit count (1 or 2), one more than its list position.
	 */
	private int stopbitsData = 1;
	private String baudRatekey;
	private String parityKey;
	private String stopbitsKey;

	private ListViewDailog listBaudRate;
	private ListViewDailog listStopbits;
	private ListViewDailog listParity;

	private String[] stopbitsType = { "1", "2" };

	private TextView tvSelectBaudRateType;
	private TextView tvSelectParity;
	private TextView tvSelectStopbits;
	private String[] parityType;

	private ArrayList<String> baudRate = new ArrayList<String>();
	private ArrayList<String> parity = new ArrayList<String>();
	private ArrayList<String> stopbits = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_set_baud_rate);
		String endpointStr = getIntent().getStringExtra("endpoint");
		try {
			Class<EndPointData> endpointClass = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(endpointClass,
					obj, "");
		} catch (Exception e) {

		}
		ieee = Utils.getIEEE(endpoint);
		ep = Utils.getEP(endpoint);
		initUI();
		initData();
		getBaudRate();
	}

	private void initUI() {
		tvSelectBaudRateType = (TextView) findViewById(R.id.tvSelectBaudRateType);
		tvSelectParity = (TextView) findViewById(R.id.tvSelectParity);
		tvSelectStopbits = (TextView) findViewById(R.id.tvSelectStopbits);
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(this);
		tvSelectBaudRateType.setOnClickListener(this);
		tvSelectParity.setOnClickListener(this);
		tvSelectStopbits.setOnClickListener(this);
		wait = new WaitingDialog(this);
		MessageReceiver.addStatusCallBackListener(this);
		MessageReceiver.addEnhancedGetBaudRateRequestListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeStatusCallBackListener(this);
		MessageReceiver.removeEnhancedGetBaudRateRequestListener(this);
	}

	private void initData() {
		baudRateType = getResources().getStringArray(R.array.baudrate_list);
		parityType = getResources().getStringArray(R.array.parity_list);
		for (int i = 0; i < baudRateType.length; i++) {
			baudRate.add(baudRateType[i]);
		}
		for (int i = 0; i < parityType.length; i++) {
			parity.add(parityType[i]);
		}
		for (int i = 0; i < stopbitsType.length; i++) {
			stopbits.add(stopbitsType[i]);
		}

		// Keys are per endpoint, "<ieee>_<ep>_<setting>", so each device keeps its own cached
		// choice.
		baudRatekey = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint)
				+ "_baudRate";
		parityKey = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint)
				+ "_parity";
		stopbitsKey = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint)
				+ "_stopbits";
		baudRateData = SPUtils.getApplicationIntValue(this, baudRatekey, 0);
		parityData = SPUtils.getApplicationIntValue(this, parityKey, 0);
		stopbitsData = SPUtils.getApplicationIntValue(this, stopbitsKey, 1);

		tvSelectBaudRateType.setText(baudRate.get(baudRateData));
		tvSelectParity.setText(getParity(parityData));
		// Subtracts one to turn the stored count into a list index: the default 1 shows entry 0,
		// "1".
		tvSelectStopbits.setText(stopbits.get(stopbitsData - 1));

	}

	@Override
	public void onClick(View arg0) {
		int vid = arg0.getId();
		if (vid == R.id.tvSelectBaudRateType) {
			if (listBaudRate == null) {
				// Each picker is built on first tap and reused afterwards. Every show passes the
				// current selection again, so the dialog reflects values changed by a device
				// reply.
				listBaudRate = new ListViewDailog(this,
						(int) (Application.width * 0.7),
						(int) (Application.height * 0.7));
				listBaudRate.setTitleText(R.string.adv_baud_rate_slect);
				listBaudRate
						.setPositionListener(new ListViewDailog.PositionListener() {
							@Override
							public void onPositionDismiss(int postion) {
								baudRateData = postion;
								tvSelectBaudRateType.setText(baudRate
										.get(postion));
							}
						});
			}
			listBaudRate.setContentData(baudRate, baudRateData);
			listBaudRate.show();
		} else if (vid == R.id.tvSelectParity) {
			if (listParity == null) {
				listParity = new ListViewDailog(this,
						(int) (Application.width * 0.7),
						(int) (Application.height * 0.4));
				listParity.setTitleText(R.string.adv_parity_slect);
				listParity
						.setPositionListener(new ListViewDailog.PositionListener() {
							@Override
							public void onPositionDismiss(int position) {
								parityData = position;
								tvSelectParity.setText(parity.get(position));
							}
						});
			}
			listParity.setContentData(parity, parityData);
			listParity.show();
		} else if (vid == R.id.tvSelectStopbits) {
			if (listStopbits == null) {
				listStopbits = new ListViewDailog(this,
						(int) (Application.width * 0.7),
						(int) (Application.height * 0.3));
				listStopbits.setTitleText(R.string.adv_stopbits_slect);
				listStopbits
						.setPositionListener(new ListViewDailog.PositionListener() {
							@Override
							public void onPositionDismiss(int position) {
								tvSelectStopbits.setText(stopbits
										.get(position));
								// Dialog positions are 0-based while the count is 1-based, so
								// position 1 stores 2 stop bits.
								stopbitsData = position + 1;
							}
						});
			}
			listStopbits.setContentData(stopbits, stopbitsData - 1);
			listStopbits.show();
		}
	}

	private String getParity(int value) {
		String str = "";
		// Only values 0 to 2 index the list; anything else shows an empty label.
		if (value < 3 && value >= 0) {
			return parity.get(value);
		}
		return str;
	}

	/**
	 * Maps a numeric rate to its list index by comparing its decimal string with each entry. The
	 * last match wins, and no match gives 0, the first entry.
	 */
	private int getBaudRateValue(int data) {
		int position = 0;
		String str = data + "";
		for (int i = 0; i < baudRate.size(); i++) {
			if (baudRate.get(i).equals(str)) {
				position = i;
			}
		}
		return position;
	}

	public void getBaudRate() {
		new Thread() {
			@Override
			public void run() {
				Status status = API.EnhancedGetBaudRateRequest(ieee, ep);
				Message msg = handler.obtainMessage();
				msg.obj = status;
				msg.what = 0;
				handler.sendMessage(msg);
			}
		}.start();
	}

	@Override
	public void onLeftViewClick() {
		// The dialog stays up until a type-50 status callback arrives (case 1), or until the
		// request's own status comes back null or non-zero (case 0).
		wait.show();
		new Thread() {
			@Override
			public void run() {
				Status status = API.EnhancedSetBaudRateRequest(ieee, ep,
						baudRateData, parityData, stopbitsData);
				Message msg = handler.obtainMessage();
				msg.obj = status;
				msg.what = 0;
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * Case 0 handles the immediate status of the get or set request. Status 0 does nothing and
	 * waits for the device callback.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			Status status;
			StatusData data;
			EnhancedGetBaudRateRequestData info;
			switch (msg.what) {
			case 0:
				status = (Status) msg.obj;
				if (status != null) {
					if (status.getStatus() != 0) {
						Utils.showToastContent(BaudRateActivity.this,
								R.string.timeout_try_again);
						if (wait != null) {
							wait.dismiss();
						}
					}
				} else {
					wait.dismiss();
				}
				break;
			case 1:
				data = (StatusData) msg.obj;
				if (data.getStatus() == 0) {
					// The screen closes before the toast is shown, on success only. On failure the
					// user stays on the screen to retry.
					onBackPressed();
					Utils.showToastContent(BaudRateActivity.this,
							R.string.save_success);
				} else {
					Utils.showToastContent(BaudRateActivity.this,
							R.string.save_failed);
				}
				wait.dismiss();
				break;
			case 2:
				info = (EnhancedGetBaudRateRequestData) msg.obj;
				if (info != null) {
					// The device reports a raw rate, which is stored as an index so initData can
					// show it next time. For example, a rate equal to the list entry at index i
					// caches i.
					baudRateData = getBaudRateValue(info.getBaudRate());
					parityData = info.getParity();
					stopbitsData = info.getStopbits();
					tvSelectBaudRateType.setText(info.getBaudRate() + "");
					tvSelectParity.setText(getParity(parityData));
					tvSelectStopbits.setText(stopbitsData + "");

					// Persisting here makes the next opening show the device's values before any
					// reply arrives.
					SPUtils.setApplicationIntValue(BaudRateActivity.this,
							baudRatekey, baudRateData);
					SPUtils.setApplicationIntValue(BaudRateActivity.this,
							parityKey, parityData);
					SPUtils.setApplicationIntValue(BaudRateActivity.this,
							stopbitsKey, stopbitsData);

				}
				break;
			}
		}
	};

	@Override
	public void onStatusCallBack(StatusData message) {
		// Callbacks for other devices are ignored, and only message type 50 is forwarded.
		if (message.getIEEE().equals(Utils.getIEEE(endpoint))) {
			Message msg = handler.obtainMessage();
			msg.obj = message;
			// 50: response to the set baud rate request
			if (message.getMsgtype() == 50) {
				msg.what = 1;
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onEnhancedGetBaudRateRequest(
			EnhancedGetBaudRateRequestData message) {
		// Replies for other IEEE addresses are dropped. Matching ones are handed to the main
		// thread as case 2.
		if (message.getIEEE().equals(Utils.getIEEE(endpoint))) {
			Message msg = handler.obtainMessage();
			msg.obj = message;
			msg.what = 2;
			handler.sendMessage(msg);
		}
	}
}
