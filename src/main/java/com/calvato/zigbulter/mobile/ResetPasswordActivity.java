/*
 * Completes first-login setup: the gateway Wi-Fi name and password first, then the account's user
 * name and password. setWifi validates the form, stores the values in fields and calls
 * API.setWiFiSSIDandPassWord on a worker thread. Handler case 2 then calls setUser, whose
 * API.initSetUser result comes back as case 1. On success, case 1 points HttpImpl at the house,
 * resets the database, saves the login to preferences and opens ZigBulterForMobileV2Activity. The
 * user is set only after the Wi-Fi call succeeds, because setUser is reached only from case 2.
 */
package com.calvato.zigbulter.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPasswordActivity extends Activity implements
		View.OnClickListener {
	private EditText etUser;
	private EditText etPwd;
	private EditText etpwd2;
	private TextView tvSure;
	private EditText etWifiName;
	private EditText etWifiPwd1;
	private EditText etWifiPwd2;

	/**
	 * setWifi writes these on the UI thread; the worker threads of setWifi and setUser read them
	 * later.
	 */
	private String wifiName;
	private String wifiPwd1;
	private String wifiPwd2;
	private String username;
	private String oldpwd;
	private String newpwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_login_setting);
		init();
		setListener();

	}

	private void init() {
		etUser = (EditText) findViewById(R.id.etUser);
		etPwd = (EditText) findViewById(R.id.etPwd);
		etpwd2 = (EditText) findViewById(R.id.etPwd2);
		tvSure = (TextView) findViewById(R.id.tvSure);

		etWifiName = (EditText) findViewById(R.id.etWifiName);
		etWifiPwd1 = (EditText) findViewById(R.id.etWifiPwd1);
		etWifiPwd2 = (EditText) findViewById(R.id.etWifiPwd2);

		// 默认WiFi名称取自网关IEEE地址
		if (Application.HouseIEEE != null
				&& Application.HouseIEEE.length() == 16) {
			// substring(10) of a 16-character IEEE keeps its last 6 characters: "00137A0000012345"
			// gives "CalvatoSmartHome012345".
			etWifiName.setText("CalvatoSmartHome"
					+ Application.HouseIEEE.substring(10));
		}
	}

	private void setListener() {
		tvSure.setOnClickListener(this);

	}

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.tvSure) {
			setWifi();
		}
	}

	public boolean isWifiNameTrue(String name) {
		String str = "[a-zA-Z0-9\u4e00-\u9fa5]+";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(name);
		return m.matches();
	}

	private void setWifi() {
		wifiName = etWifiName.getText().toString();
		wifiPwd1 = etWifiPwd1.getText().toString();
		wifiPwd2 = etWifiPwd2.getText().toString();
		username = etUser.getText().toString();
		oldpwd = etPwd.getText().toString();
		newpwd = etpwd2.getText().toString();

		// Checks stop at the first failure, in this order: Wi-Fi name present and matching
		// isWifiNameTrue, Wi-Fi password present and at least 8 characters, user name present,
		// password present and at least 6 characters, and both password fields equal.
		if ("".equals(wifiName)) {
			Utils.showToastContent(this, R.string.wifi_not_null);
			return;
		} else {
			if (!isWifiNameTrue(wifiName)) {
				Utils.showToastContent(this, R.string.wifi_name_error);
				return;
			}
		}
		if ("".equals(wifiPwd1)) {
			Utils.showToastContent(this, R.string.psw_no_null);
			return;
		} else if (wifiPwd1.length() < 8) {
			Utils.showToastContent(this, R.string.wifi_more_eight);
			return;
		}

		// 校验用户信息
		if ("".equals(username)) {
			Utils.showToastContent(this, R.string.user_no_null);
			return;
		}
		if ("".equals(oldpwd)) {
			Utils.showToastContent(this, R.string.psw_no_null);
			return;
		} else if (oldpwd.length() < 6) {
			Utils.showToastContent(this, R.string.user_more_six);
			return;
		}
		// etPwd and etPwd2 hold the password and its confirmation; oldpwd is the value later sent
		// to initSetUser.
		if (!oldpwd.equals(newpwd)) {
			Utils.showToastContent(this, R.string.user_pwd_not_same);
			return;
		}

		new Thread() {
			public void run() {
				super.run();
				// The Wi-Fi confirmation is compared here rather than with the checks above, so a
				// mismatch reaches the UI as what 3.
				if (wifiPwd1.equals(wifiPwd2)) {
					com.calvato.zigbulter.common.func.model.Status status = API
							.setWiFiSSIDandPassWord(wifiName, wifiPwd1);
					Message msg = handler.obtainMessage();
					msg.obj = status;
					msg.what = 2;
					handler.sendMessage(msg);
				} else {
					Message msg = handler.obtainMessage();
					msg.what = 3;
					handler.sendMessage(msg);
				}
			}
		}.start();

	}

	private void setUser() {
		new Thread() {
			public void run() {
				super.run();
				// Repeats the comparison from setWifi; when it fails, nothing is posted and the
				// screen gets no reply.
				if (wifiPwd1.equals(wifiPwd2)) {
					com.calvato.zigbulter.common.func.model.Status status = API
							.initSetUser(username, "123456", oldpwd);
					Message msg = handler.obtainMessage();
					msg.obj = status;
					msg.what = 1;
					handler.sendMessage(msg);
				}
			}
		}.start();
	}

	/**
	 * Runs on the UI thread: what 1 carries the initSetUser status, what 2 the Wi-Fi status, and
	 * what 3 a Wi-Fi confirmation mismatch. A null status means the call gave no answer and is
	 * shown as a timeout.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case 1:
				com.calvato.zigbulter.common.func.model.Status status = (com.calvato.zigbulter.common.func.model.Status) msg.obj;
				if (status != null) {
					if (status.getStatus() == 0) {
						// 设置成功
						Intent i;
						// HttpImpl's static step value, house and context are set before the
						// database reset and before the saves below.
						HttpImpl.SHC_STEPUP = 2000;
						HttpImpl.HouseIEEE = Application.HouseIEEE;
						HttpImpl.Context = VLCApplication.getAppContext();
						DBManager.resetDB();

						// The login password comes from the entered field; it is saved to
						// preferences only when Application.IsRemPwd is set, while the user name
						// is always saved.
						HttpImpl.Login_Password = etPwd.getText().toString();
						SPUtils.setApplicationStringValue(
								ResetPasswordActivity.this, "app_setting",
								"HouseIEEE", Application.HouseIEEE);
						SPUtils.setApplicationStringValue(
								ResetPasswordActivity.this, "userName",
								HttpImpl.Login_UserName);
						if (Application.IsRemPwd) {
							SPUtils.setApplicationStringValue(
									ResetPasswordActivity.this, "login_password",
									HttpImpl.Login_Password);
						}

						// CLEAR_TOP removes activities above an existing instance of the main
						// screen, and finish drops this one.
						i = new Intent(ResetPasswordActivity.this,
								ZigBulterForMobileV2Activity.class);

						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);

						finish();
						Utils.showToastContent(ResetPasswordActivity.this,
								R.string.user_reset_pwd_success);

					} else {
						Utils.showToastContent(ResetPasswordActivity.this,
								R.string.user_reset_pwd_fail);
					}
				} else {
					Utils.showToastContent(ResetPasswordActivity.this,
							R.string.user_reset_pwd_timeout);
				}
				break;
			case 2:
				Status statusWifi = (Status) msg.obj;
				if (statusWifi != null) {
					if (statusWifi.getStatus() == 0) {
						// 设置成功
						Utils.showToastContent(ResetPasswordActivity.this,
								R.string.wifi_reset_pwd_success);
						// Only a successful Wi-Fi change moves on to setting the user.
						setUser();
					} else {
						Utils.showToastContent(ResetPasswordActivity.this,
								R.string.wifi_reset_pwd_fail);
					}
				} else {
					Utils.showToastContent(ResetPasswordActivity.this,
							R.string.wifi_reset_pwd_timeout);
				}
				break;
			case 3:
				Utils.showToastContent(ResetPasswordActivity.this,
						R.string.wifi_pwd_not_same);
				break;
			}

		}
	};

}
