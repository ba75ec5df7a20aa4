/*
 * Sends a Wi-Fi SSID and password to the IP camera passed in the "cameral" extra. The SSID field
 * is filled from the phone's current Wi-Fi or the last stored SSID, and an event with what 121
 * fills it again. On Next, getCipherType finds the SSID's capabilities in the latest scan, and
 * setWifiPwd maps them to an encryption type and builds a WifiSetting. An AsyncTask then sends
 * that setting through CameraView, and its result reaches handler. The password show/hide choice
 * is stored per camera.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fos.sdk.WifiSetting;
import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class VideoWifiSettingActivity extends AdvBaseActivity implements
		View.OnClickListener {
	private TextView tvNext;
	private EditText etWifiName, etWifiPwd;
	private LinearLayout llDisWifiList, llPwdSignable;
	private ImageView ivDisWifiPwd;
	private String wifiName, wifiPwd;

	private boolean isHidden = false;
	private CommonTwoBtnDialog setNetDialog;
	/**
	 * Added in setListener and removed in onDestroy; these two calls must stay paired.
	 */
	private EventHandler eventListener = new EventHandler() {

		@Override
		public void handleMessage(EventMessage message) {
			switch (message.what) {
			case 121:
				// 重新获取wifi名
				getWifiInfo();
				break;
			default:
				break;
			}
		}
	};
	private IpCameralInfo info;
	private CameraView cv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_wifi_setting);
		// The order matters: initData and initWifiData use views that initUI finds, and initData
		// reads the intent that setWifiPwd later needs.
		initUI();
		setListener();
		initData();
		initWifiData();
	};

	@Override
	protected void onDestroy() {
		EventManager.getInstance().removeHandler(eventListener);
		super.onDestroy();
	}

	private void initUI() {
		tvNext = (TextView) findViewById(R.id.tvNext);
		etWifiPwd = (EditText) findViewById(R.id.etWifiPwd);
		etWifiName = (EditText) findViewById(R.id.etWifiName);
		ivDisWifiPwd = (ImageView) findViewById(R.id.ivDisWifiPwd);
		llDisWifiList = (LinearLayout) findViewById(R.id.llDisWifiList);
		llPwdSignable = (LinearLayout) findViewById(R.id.llpwd_signable);
	}

	private void setListener() {
		llDisWifiList.setOnClickListener(this);
		llPwdSignable.setOnClickListener(this);
		tvNext.setOnClickListener(this);
		tvNext.setEnabled(true);
		etWifiName.setEnabled(true);
		etWifiPwd.setEnabled(true);
		llDisWifiList.setEnabled(true);
		llPwdSignable.setEnabled(true);
		EventManager.getInstance().addHandler(eventListener);
	}

	private void initData() {
		info = (IpCameralInfo) getIntent().getSerializableExtra("cameral");
		cv = new CameraView(info, this);
		// The key is the camera uuid plus "_hideen", the same key onClick writes. With the default
		// false, the password starts visible.
		isHidden = SPUtils
				.getApplicationBooleanValue(
						VideoWifiSettingActivity.this,
						String.valueOf(info.getUuid()) + "_hideen", false);
		if (isHidden) {
			// 设置隐藏
			etWifiPwd.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			ivDisWifiPwd.setBackgroundResource(R.drawable.adddev_wifi_pwd_signable);
		} else {
			// 设置显示
			etWifiPwd
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			ivDisWifiPwd.setBackgroundResource(R.drawable.adddev_wifi_pwd_display);
		}
	}

	private void initWifiData() {
		if (Utils.getNetWorkType() == 1) {
			// 检测当前是否是wifi
			getWifiInfo();
		} else {
			// With no Wi-Fi, the name field is cleared and a dialog offers the system Wi-Fi
			// settings. The dialog is built and shown only while setNetDialog is still null.
			etWifiName.setText("");
			if (null == setNetDialog) {
				setNetDialog = new CommonTwoBtnDialog(this);
				setNetDialog.setTitle(R.string.syssetting_net_type_change_tip);
				setNetDialog.setSureText(R.string.syssetting_go_to_change_net);
				setNetDialog
						.setOnSureClickListener(new CommonTwoBtnDialog.onNoTextSureClickListener() {

							@Override
							public void sureClick() {
								startActivity(new Intent(
										android.provider.Settings.ACTION_WIFI_SETTINGS));
							}
						});
				setNetDialog
						.setOnCancleClickListener(new CommonTwoBtnDialog.onNoTextCancleClickListener() {

							@Override
							public void cancleClick() {
								setNetDialog.dismiss();
							}
						});
				setNetDialog.show();
			}
		}
	}

	private void getWifiInfo() {
		// 获取wifi名
		wifiName = Utils.getWifiName();
		// An empty current name falls back to the stored SSID, and a non-empty name overwrites the
		// stored one.
		if (TextUtils.isEmpty(wifiName)) {
			wifiName = SPUtils.getApplicationStringValue(this,
					SpKey.WifiSSID.getKey(), "");
		} else {
			SPUtils.setApplicationStringValue(this, SpKey.WifiSSID.getKey(),
					wifiName);
		}
		etWifiName.setText(wifiName);
	}

	@Override
	public void onClick(View view) {

		int vid = view.getId();
		switch (vid) {
		case R.id.tvNext:
			// 下一步
			wifiName = etWifiName.getText().toString();
			wifiPwd = etWifiPwd.getText().toString();
			// Only the password is checked. An empty SSID passes, finds no scan match and ends up
			// with encryptType 0.
			if (TextUtils.isEmpty(wifiPwd)) {
				Utils.showToastContent(this, R.string.video_ssid_pwd_no_null);
				return;
			}
			setWifiPwd(wifiName, getCipherType(this, wifiName), wifiPwd);
			break;
		case R.id.llDisWifiList:
			// 打开系统Wifi设置
			startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
			break;

		case R.id.llpwd_signable:
			isHidden = !isHidden;
			if (isHidden) {
				// 隐藏
				etWifiPwd
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				ivDisWifiPwd.setBackgroundResource(R.drawable.adddev_wifi_pwd_signable);
			} else {
				// 显示
				etWifiPwd
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				ivDisWifiPwd.setBackgroundResource(R.drawable.adddev_wifi_pwd_display);
			}
			SPUtils.setApplicationBooleanValue(VideoWifiSettingActivity.this,
					String.valueOf(info.getUuid()) + "_hideen", isHidden);
			etWifiPwd.postInvalidate();
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the capabilities of the first scan result whose SSID equals ssid exactly and whose
	 * capabilities are non-empty, for example "[WPA2-PSK-CCMP][ESS]". It returns "" when there is
	 * no such result, such as for a network missing from the last scan.
	 */
	public String getCipherType(Context context, String ssid) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		List<ScanResult> list = wifiManager.getScanResults();

		for (ScanResult scResult : list) {
			if (!TextUtils.isEmpty(scResult.SSID) && scResult.SSID.equals(ssid)) {

				String capabilities = scResult.capabilities;
				if (!TextUtils.isEmpty(capabilities)) {

					return capabilities;

				}
			}
		}
		return "";
	}

	int ret = -1000;

	@SuppressWarnings({ "unused", "deprecation" })
	private void setWifiPwd(String ssid, String capabilities, String pwd) {
		WifiSetting localWifiSetting = new WifiSetting();
		// Upper-casing with Locale.US lets the contains checks below ignore case without depending
		// on the device locale.
		capabilities = capabilities.toUpperCase(Locale.US);
		try {
			// The SSID is URL-encoded as GB2312; if encoding throws, the raw SSID is used instead.
			localWifiSetting.ssid = URLEncoder.encode(ssid, "GB2312");
		} catch (Exception e) {
			localWifiSetting.ssid = ssid;
		}

		// Apart from ssid, psk and encryptType, every field is set to the same values on each
		// call.
		localWifiSetting.authMode = 2;
		localWifiSetting.keyFormat = 0;
		localWifiSetting.defaultKey = 1;
		localWifiSetting.isEnable = 0;
		localWifiSetting.isUseWifi = 1;
		localWifiSetting.key1 = "b";
		localWifiSetting.key2 = "b";
		localWifiSetting.key3 = "b";
		localWifiSetting.key4 = "b";
		localWifiSetting.key1Len = 0;
		localWifiSetting.key2Len = 0;
		localWifiSetting.key3Len = 0;
		localWifiSetting.key4Len = 0;
		localWifiSetting.psk = pwd;

		// WEP is checked first. "[WPA-PSK-TKIP]" gives 2, "[WPA2-PSK-CCMP]" gives 3, and a string
		// with both gives 4. "WPA-" is matched so that "WPA2" does not count as WPA. A string with
		// neither gives 0.
		if (capabilities.contains("WEP"))
			localWifiSetting.encryptType = 1;
		else if (capabilities.contains("WPA-") && !capabilities.contains("WPA2"))
			localWifiSetting.encryptType = 2;
		else if (!capabilities.contains("WPA-") && capabilities.contains("WPA2"))
			localWifiSetting.encryptType = 3;
		else if (capabilities.contains("WPA-") && capabilities.contains("WPA2"))
			localWifiSetting.encryptType = 4;
		else
			localWifiSetting.encryptType = 0;
		// Nothing is sent when info is null. The ret field is written on the worker thread and
		// read in onPostExecute on the main thread after the task finishes; a result of 0 counts
		// as success.
		if(info!=null){
			new AsyncTask<Object, Object, Object>() {

				@Override
				protected Void doInBackground(Object... params) {
					if (cv != null)
						ret = cv.setWifiSetting(info, localWifiSetting);
					return null;
				}

				@Override
				protected void onPostExecute(Object result) {
					if (ret == 0) {
						handler.sendEmptyMessage(1);
					}else{
						handler.sendEmptyMessage(2);
					}
				};
			}.execute("");
		};
	}

	/**
	 * Message 1 means success and 2 means failure. Both codes show a toast, and returning false
	 * lets the Handler still run its own handleMessage.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// On success, the SSID from the form is stored under the camera's uuid as the key.
				SPUtils.setApplicationStringValue(VideoWifiSettingActivity.this, info.getUuid(), wifiName);
				Utils.showToastContent(VideoWifiSettingActivity.this, R.string.video_wifi_set_success);
				break;
			case 2:
				Utils.showToastContent(VideoWifiSettingActivity.this, R.string.video_wifi_set_fail);
				break;
			default:
				break;
			}
			return false;
		}
	});
}
