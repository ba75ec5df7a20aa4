/*
 * Simpler first-run screen: the user types or scans a gateway code and presses the confirm text to
 * open FirstConnectActivity. Before scanning, the current text is written to the "HouseIEEE"
 * preference, and onActivityResult falls back to that value when the scan returns nothing. An
 * anonymous handler re-enables the scan button 2 s after each press. Input is not upper-cased
 * here; only its length is checked.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.advance.CaptureActivity;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 首次进入，连接到设备相关页面
 */
public class FirstLoginActivity2 extends Activity implements View.OnClickListener {
	private EditText etGatewayCode;
	private ImageView ivGetBarcode;
	private TextView tvSure;
	private boolean cameralBtnEnable = true;

	/**
	 * An anonymous inner handler, so each queued message holds a reference to this activity until
	 * it is delivered.
	 */
	private Handler delayHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_login);
		init();
		setListener();
	}

	private void init() {
		ivGetBarcode = (ImageView) findViewById(R.id.ivGetBarcode);
		etGatewayCode = (EditText) findViewById(R.id.etGatewayCode);
		tvSure = (TextView) findViewById(R.id.tvSure);
	}

	private void setListener() {
		ivGetBarcode.setOnClickListener(this);
		tvSure.setOnClickListener(this);
	}

	/**
	 * 获取二维码
	 */
	private void getBarcode() {
		String curCode = etGatewayCode.getText().toString();
		// The preference is written on every press, even while the button is still locked.
		SPUtils.setApplicationStringValue(this, "app_setting", "HouseIEEE",
				curCode);
		if (cameralBtnEnable) {
			cameralBtnEnable = false;
			Message msg = delayHandler.obtainMessage();
			delayHandler.sendMessageDelayed(msg, 2000);
			Intent i = new Intent(FirstLoginActivity2.this,
					CaptureActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(i, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// As in FirstLoginActivity, only result code 0 with request code 2 changes the field.
		switch (resultCode) {
		case Activity.RESULT_OK:
			break;
		case 0:
			if (requestCode == 2) {
				String text = data == null ? null : data.getStringExtra("data");
				if ((text != null) && (!"".equals(text.trim()))) {
					etGatewayCode.setText(text);
				} else {
					etGatewayCode.setText(SPUtils.getApplicationStringValue(
							this, "app_setting", "HouseIEEE", ""));
				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivGetBarcode:
			getBarcode();
			break;
		case R.id.tvSure:
			next();
			break;

		default:
			break;
		}

	}

	/**
	 * 下一步
	 */
	private void next() {

		// The intent is built up front but started only when the code has exactly 16 characters.
		Intent i = new Intent(FirstLoginActivity2.this, FirstConnectActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		String houseIeee = etGatewayCode.getText().toString();

		if (houseIeee.length() == 16) {
			Application.HouseIEEE = houseIeee;
			startActivity(i);
		}else{
			// Empty input also gets the length message, since there is no separate empty check.
			Utils.showToastContent(this, R.string.wifi_router_ieee_length);
		}
	}
}
