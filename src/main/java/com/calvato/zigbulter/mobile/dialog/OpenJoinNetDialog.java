/*
 * Asks the user for a permit-join duration and starts permit-join on the network coordinator.
 * Tapping lLayoutChange runs openJoinNet, which checks the typed seconds and looks up the
 * coordinator's IEEE address through getCieIeee. It then passes both to API.SetPermitJoinOn on a
 * background thread.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.SetPermitJoinData;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

public class OpenJoinNetDialog extends Dialog implements
		android.view.View.OnClickListener {

	private LinearLayout lLayoutChange, lLayoutExit;
	private EditText etTime;
	private Context context;
	/**
	 * Value that getCieIeee returns when no endpoint has network address 0000.
	 */
	private String GET_IEEE_ERROR = "-1";

	public OpenJoinNetDialog(Context context, int contentWidth,
			int contentHeight) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.open_join_net);

		this.context = context;

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.dimAmount = (float) 0.35;// 设置背景阴暗的比例0.35
		lp.width = contentWidth;
		lp.height = contentHeight;

		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);

		setCanceledOnTouchOutside(true);

		lLayoutChange = (LinearLayout) findViewById(R.id.lLayoutChange);
		lLayoutExit = (LinearLayout) findViewById(R.id.lLayoutExit);
		etTime = (EditText) findViewById(R.id.etTime);

		lLayoutChange.setOnClickListener(this);
		lLayoutExit.setOnClickListener(this);

		// The constructor shows the dialog itself, so callers only need to construct it.
		show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lLayoutChange:
			openJoinNet();
			break;
		case R.id.lLayoutExit:
			this.dismiss();
			break;
		default:
			break;
		}
	}

	private void openJoinNet() {

		final SetPermitJoinData params = new SetPermitJoinData();

		final String ieee = getCieIeee();
		String limttime = etTime.getText().toString();
		int time;

		if ("".equals(limttime)) {
			Utils.showToastContent(context, R.string.open_net_hint);
		} else {
			// Text that is not a number, such as "abc", shows the range message and returns. "300"
			// parses but fails the 0 to 255 check below, so the dialog stays open for another try.
			try {
				time = Integer.parseInt(limttime);
			} catch (Exception e) {
				Utils.showToastContent(context, "开加网时间为0-255秒");
				return;
			}
			if (time >= 0 && time <= 255) {
				if (ieee != GET_IEEE_ERROR) {
					params.setIEEE(ieee);
					params.setSecond(time);
					sendCgiJoinNet(params);
					// Dismisses as soon as the thread starts, without waiting for the outcome of
					// the request.
					this.dismiss();
				} else {
					Utils.showToastContent(context, R.string.open_net_fail);
					this.dismiss();
				}
			} else {
				Utils.showToastContent(context, "开加网时间为0-255秒");
			}
		}

	}

	/**
	 * Scans a list copy of the values of Application.AllEPTable and returns the IEEE address of
	 * the first endpoint whose network address is 0000. Which endpoint comes first follows that
	 * map's iteration order.
	 */
	public String getCieIeee() {
		Collection<EndPointData> eds = Application.AllEPTable.values();
		ArrayList<EndPointData> endpointList = new ArrayList<EndPointData>();
		endpointList.addAll(eds);
		for (EndPointData endpoint : endpointList) {
			if (Utils.getNwkAddress(endpoint).equals("0000")) {
				String ieee = Utils.getIEEE(endpoint);
				return ieee;
			}
		}
		return GET_IEEE_ERROR;
	}

	public void sendCgiJoinNet(final SetPermitJoinData params) {
		// Each call starts a new thread, which keeps the API call off the click handler's thread.
		// The result of the call is not checked.
		new Thread(new Runnable() {

			@Override
			public void run() {
				API.SetPermitJoinOn(params);
			}
		}).start();
	}
}
