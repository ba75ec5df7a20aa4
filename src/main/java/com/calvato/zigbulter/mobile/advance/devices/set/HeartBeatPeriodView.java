/*
 * A settings row for a device heartbeat period, shown as hours, minutes and seconds. The
 * constructor reads the period on a plain thread, and msgHandler splits it into the three fields.
 * Tapping any field opens a time dialog that writes back to all three fields. runSave combines the
 * fields, checks the 30..604800 range, and starts CallbackResultExcutor, which writes the period
 * and then waits 8 s. The write counts as confirmed if, while isStartRun is true, onChange decodes
 * a period from an attribute. If isStartRun is still set after the wait and the period differs, a
 * failure toast is shown. Both of those checks lock on this view.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.NativeSettingDetailTimeDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

public class HeartBeatPeriodView extends BaseSetView implements
		OnZBAttributeChangeListener,View.OnClickListener {

	private EndPointData endpoint = null;

	private Context context = null;
	private TextView etHour = null;
	private TextView etMinute = null;
	private TextView etSecond = null;


	public HeartBeatPeriodView(final Context context, EndPointData endpoint) {

		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_heartbeat_period, this, true);
		this.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		this.context = context;
		etHour = (TextView) findViewById(R.id.etHour);
		etMinute = (TextView) findViewById(R.id.etMinute);
		etSecond = (TextView) findViewById(R.id.etSecond);

		etHour.setOnClickListener(this);
		etMinute.setOnClickListener(this);
		etSecond.setOnClickListener(this);
		
		// The API call blocks, so it runs off the UI thread; -1 means no value and leaves the
		// fields as they are.
		new Thread() {
			public void run() {
				long heartbeartPeriod = API.GetHeartBeatPeriod(HeartBeatPeriodView.this.endpoint);
				if (heartbeartPeriod != -1) {
					Message msg = msgHandler.obtainMessage();
					msg.obj = heartbeartPeriod;
					msg.what = 1;
					msgHandler.sendMessage(msg);
				}
			};
		}.start();
		
		MessageReceiver.addAttributeChangeListeners(this);
	}

	/**
	 * Last known period; onChange, msgHandler and the task's onPostExecute all read or write it.
	 */
	private volatile long oldheartbeat = 0;
	/**
	 * True from runSave until onChange confirms or onPostExecute reports failure; while true,
	 * further saves are ignored.
	 */
	private volatile boolean isStartRun = false;

	@Override
	public void runSave() {
		long hour = Integer.parseInt(etHour.getText() + "");
		long minute = Integer.parseInt(etMinute.getText() + "");
		long second = Integer.parseInt(etSecond.getText() + "");
		if (hour == -1 || minute == -1 || second == -1) {
			return;
		}
		// Example: 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725 seconds.
		long period = 60 * 60 * hour + 60 * minute + second;
		// 604800 is 7 × 24 × 3600, one week; the minimum is 30 seconds.
		if (period < 30 || period > 604800) {
			String fanwei = "" + context.getResources().getText(R.string.dev_mng_heart_beat_period_30_168);
			Toast.makeText(context, fanwei, Toast.LENGTH_SHORT).show();
			return;
		}
		if (isStartRun || period == oldheartbeat) {
			return;
		}
		isStartRun = true;
		// Parameters are the period and the wait in milliseconds before the result is judged.
		new CallbackResultExcutor().execute(period, 8000);
	}

	private Handler msgHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				oldheartbeat = (Long) msg.obj;
				long heartbeartPeriod =oldheartbeat;
				// Example: 3725 splits into 1 hour, 2 minutes and 5 seconds.
				long hour = heartbeartPeriod / 60 / 60;
				long minute = heartbeartPeriod / 60 % 60;
				long second = heartbeartPeriod % 60;
				etHour.setText(hour + "");
				etMinute.setText(minute + "");
				etSecond.setText(second + "");
				break;

			case 2:
				String res = Utils.setToastContent(context, R.string.devicemng_iaszoneset_heartbeat, true);
				Utils.showToastContent(context, res);
				break;
			}
		}
	};

	@Override
	public void onChange(ZBAttribute attribute) {
		// Any value other than -1 counts as confirmation while a write is pending and becomes
		// oldheartbeat, even if it differs from the value written.
		long time = API.getHeartBeatCallBack(endpoint, attribute);
		synchronized (this) {
			if (time != -1 && isStartRun) {
				oldheartbeat = time;
				msgHandler.sendEmptyMessage(2);
				isStartRun = false;
			}
		}
	}

	@Override
	public void removeListeners() {
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeAttributeChangeListeners(this);
		}
	}

	class CallbackResultExcutor extends AsyncTask<Object, Integer, String> {
		private long time = 0;

		protected String doInBackground(Object... params) {
			time = Long.valueOf("" + params[0]);
			API.WriteHeartBeatPeriod(endpoint, time);
			try {
				// Gives the device 8 s to report the new period through onChange before
				// onPostExecute decides.
				Thread.sleep(Integer.parseInt("" + params[1]));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(String result) {
			synchronized (HeartBeatPeriodView.this) {
				// Failure is reported only if no confirmation cleared isStartRun and the stored
				// period still differs from the one written.
				if (isStartRun && oldheartbeat != time) {
					String res = Utils.setToastContent(context, R.string.devicemng_iaszoneset_heartbeat, false);
					Utils.showToastContent(context, res);
					isStartRun = false;
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The dialog starts from the values now in the fields; its callback's year, month and day
		// strings fill the hour, minute and second fields.
		int hour = Integer.parseInt(etHour.getText() + "");
		int minute = Integer.parseInt(etMinute.getText() + "");
		int second = Integer.parseInt(etSecond.getText() + "");
		NativeSettingDetailTimeDialog nasdtd = new NativeSettingDetailTimeDialog(context, hour, minute, second);
		nasdtd.setTitle(R.string.devicemng_iaszoneset_heartbeat);
		nasdtd.setUnit(R.string.dev_mng_hour, R.string.dev_mng_min, R.string.dev_mng_s);
		nasdtd.setOKButtonListener(new NativeSettingDetailTimeDialog.OnSetDateListener() {
			@Override
			public void onSetDate(String year, String month, String day) {
				etHour.setText(year);
				etMinute.setText(month);
				etSecond.setText(day);
			}
		});
	}
}
