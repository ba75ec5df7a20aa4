/*
 * First-run screen where the user types or scans a gateway code and picks one of three paths:
 * register, already registered, or initialise the house. Each path upper-cases the code, accepts
 * only exactly 16 characters and otherwise toasts whether it was empty or of the wrong length. It
 * then stores the code in Application.HouseIEEE and resolves the router IP through getGateWay,
 * which uses the saved setting, else the current Wi-Fi gateway, else a fixed default. register
 * sets up HttpImpl directly and opens LoginRegisterActivity, alreadyRegis opens
 * LoginSettingActivity in a fresh task, and initHouse opens FirstConnectActivity. Scanning and the
 * more-info screen come back through onActivityResult, which restores the code held in
 * houseIeeeTmp when nothing new was returned.
 */
package com.calvato.zigbulter.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.Configuration;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.mobile.advance.CaptureActivity;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * 首次进入，连接到设备相关页面
 * 
 */
@SuppressLint("DefaultLocale")
public class FirstLoginActivity extends BaseActivity implements View.OnClickListener {
	private EditText etGatewayCode;
	private ImageView ivMore;
	private ImageView ivGetBarcode;
	private ImageView ivGoHome;

	private LinearLayout lLayoutAlreadyRegis;
	private LinearLayout lLayoutRegister;
	private LinearLayout lLayoutInit;
	private LinearLayout lLayoutHead;
	private LinearLayout lLayout1;

	private static final String default_ROUTER_IP = "192.168.15.1";

	/**
	 * Cleared on a scan press and set again by DelayHandler 2 s later, so quick repeated taps open
	 * only one scanner.
	 */
	private boolean cameralBtnEnable = true;

	/**
	 * Filled from the "isHasBackButton" extra, which FirstConnectActivity sets from its
	 * reconfigure button.
	 */
	private boolean isHasBackBotton = false;

	private Handler delayHandler = new DelayHandler(this);
	private String gatewayCode;
	private String oldHouseIeee;
	/**
	 * Static, so the value is shared by every instance of this activity; it holds the code typed
	 * before leaving for the scanner or the more-info screen.
	 */
	private static String houseIeeeTmp;
	private String wifiIp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_connect_setting_first);
		init();
		setListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// lLayoutHead is null only if init never ran; the other four layouts are assigned in the
		// same pass. Each background loaded in init is released here.
		if (lLayoutHead != null) {
			Utils.recycleBitMap(lLayoutHead.getBackground());
			Utils.recycleBitMap(lLayout1.getBackground());
			Utils.recycleBitMap(lLayoutAlreadyRegis.getBackground());
			Utils.recycleBitMap(lLayoutRegister.getBackground());
			Utils.recycleBitMap(lLayoutInit.getBackground());
		}
	}

	/**
	 * 初始化
	 */
	private void init() {
		ivMore = (ImageView) findViewById(R.id.ivMore);
		ivGetBarcode = (ImageView) findViewById(R.id.ivGetBarcode);
		etGatewayCode = (EditText) findViewById(R.id.etGatewayCode);

		lLayoutAlreadyRegis = (LinearLayout) findViewById(R.id.lLayoutAlreadyRegis);
		lLayoutRegister = (LinearLayout) findViewById(R.id.lLayoutRegister);

		lLayoutHead = (LinearLayout) findViewById(R.id.lLayoutHead);
		lLayoutInit = (LinearLayout) findViewById(R.id.lLayoutInit);
		lLayout1 = (LinearLayout) findViewById(R.id.lLayout1);

		ivGoHome = (ImageView) findViewById(R.id.ivGoHome);

		Utils.loadBitMap(lLayoutHead, R.drawable.login_conn_set_head_bg);
		Utils.loadBitMap(lLayout1, R.drawable.gray_bg);
		Utils.loadBitMap(lLayoutAlreadyRegis, R.drawable.register_hascount_bg);
		Utils.loadBitMap(lLayoutRegister, R.drawable.register_hascount_bg);
		Utils.loadBitMap(lLayoutInit, R.drawable.register_hascount_bg);

		isHasBackBotton = getIntent().getBooleanExtra("isHasBackButton", false);
		if (isHasBackBotton) {
			ivGoHome.setVisibility(View.VISIBLE);
		}
		ivGoHome.setOnClickListener(this);
	}

	public String getGateWay() {
		wifiIp = SPUtils.getApplicationStringValue(FirstLoginActivity.this,
				"RouterIP", "");
		// 默认路由地址
		String s;
		if ("".equals(wifiIp)) {
			String curGateWay = Utils.getGateWay(FirstLoginActivity.this);
			s = ("0.0.0.0".equals(curGateWay)) ? default_ROUTER_IP : Utils
					.getGateWay(FirstLoginActivity.this);
		} else {
			s = wifiIp;
		}

		return s;
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		ivMore.setOnClickListener(this);
		ivGetBarcode.setOnClickListener(this);
		lLayoutAlreadyRegis.setOnClickListener(this);
		lLayoutRegister.setOnClickListener(this);
		lLayoutInit.setOnClickListener(this);
	}

	/**
	 * 注册
	 */
	private void register() {
		HttpImpl httpImpl = new HttpImpl();
		Configuration config = new Configuration();
		// Upper-casing keeps the stored code in one case whatever was typed.
		String wifiIeee = etGatewayCode.getText().toString().toUpperCase();

		if (wifiIeee.length() == 16) {
			SPUtils.setApplicationStringValue(this, "app_setting", "HouseIEEE",
					wifiIeee);
			Application.HouseIEEE = wifiIeee;

			wifiIp = getGateWay();
			if (StringUtil.isStringEmpty(wifiIp)) {
				Utils.showToastContent(this, R.string.getGate_fail);
				return;
			} else {
				SPUtils.setApplicationStringValue(FirstLoginActivity.this,
						"RouterIP", wifiIp);
			}

			// Application.load runs after the HouseIEEE and RouterIP settings are written, and its
			// RouterIP and RouterPort feed the config below.
			Application.load();
			String routerport = Application.RouterPort + "";

			config.HouseIEEE = wifiIeee;
			config.CGIAddressInner.setIp(Application.RouterIP);
			config.CGIAddressInner.setPort(Integer.parseInt(routerport));
			// Takes the code from index 6 on, the last 10 of its 16 characters, followed by
			// Application.ManualCode.
			config.EncriptPwd = wifiIeee.substring(6) + Application.ManualCode;
			config.Context = VLCApplication.getAppContext();
			config.useCache = true;
			// The static config is set, then the implementation is registered with API, then
			// HttpImpl.Work starts, in that order.
			HttpImpl.NetType = 0;

			HttpImpl.setConfig(config);
			API.SetAPIImplement(httpImpl);
			HttpImpl.Work();

			Intent intent = new Intent(FirstLoginActivity.this,
					LoginRegisterActivity.class);
			intent.putExtra("isNeedConfig", true);
			startActivity(intent);
		} else {
			if (StringUtil.isStringEmpty(wifiIeee)) {
				Toast.makeText(this, R.string.wifi_router_ieee_no_null,
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, R.string.wifi_router_ieee_length,
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 已注册
	 */
	private void alreadyRegis() {
		gatewayCode = etGatewayCode.getText().toString().toUpperCase();
		// Same validation as register: exactly 16 characters, with an empty-input toast or a
		// length toast otherwise.
		if (gatewayCode.length() == 16) {
			SPUtils.setApplicationStringValue(this, "app_setting", "HouseIEEE",
					gatewayCode);
			Application.HouseIEEE = gatewayCode;

			wifiIp = getGateWay();

			Log.e("首次登陆获取到的网关ip地址==>", wifiIp);

			if (StringUtil.isStringEmpty(wifiIp)) {
				Utils.showToastContent(this, R.string.getGate_fail);
				return;
			} else {
				SPUtils.setApplicationStringValue(FirstLoginActivity.this,
						"RouterIP", wifiIp);
			}

			Application.load();

			// Only the ProxyIP check can fail here: the length check already guarantees the code,
			// and a port concatenated with "" is never empty. When ProxyIP is empty the method
			// returns without navigating and without a message.
			if (!StringUtil.isStringEmpty(gatewayCode)
					&& !StringUtil.isStringEmpty(Application.RouterPort + "")
					&& !StringUtil.isStringEmpty(Application.ProxyIP)
					&& !StringUtil.isStringEmpty(Application.ProxyPort + "")) {
				Intent i = new Intent(FirstLoginActivity.this,
						LoginSettingActivity.class);
				// Starts a new task and clears the old one, so Back does not return to this
				// screen.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("isConfig", true);
				startActivity(i);
				finish();
			}
		} else {
			if (StringUtil.isStringEmpty(gatewayCode)) {
				Toast.makeText(this, R.string.wifi_router_ieee_no_null,
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, R.string.wifi_router_ieee_length,
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 获取二维码
	 */
	private void getBarcode() {
		// Saves the raw text first so onActivityResult can restore it when the scan returns
		// nothing; request code 2 marks the scanner.
		String curCode = etGatewayCode.getText().toString();
		houseIeeeTmp = curCode;
		if (cameralBtnEnable) {
			cameralBtnEnable = false;
			Message msg = delayHandler.obtainMessage();
			delayHandler.sendMessageDelayed(msg, 2000);
			Intent i = new Intent(FirstLoginActivity.this,
					CaptureActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(i, 2);
		}
	}

	/**
	 * 更多详情
	 */
	private void moreInfo() {
		// Request code 3 marks the more-info screen; its result restores the code from
		// houseIeeeTmp.
		String curCode = etGatewayCode.getText().toString().toUpperCase();
		if (curCode.length() == 16) {
			Application.HouseIEEE = curCode;
			houseIeeeTmp = curCode;
			Intent i = new Intent(FirstLoginActivity.this,
					FirstLoginConnSetActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(i, 3);
		} else {
			if (StringUtil.isStringEmpty(curCode)) {
				Toast.makeText(this, R.string.wifi_router_ieee_no_null,
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, R.string.wifi_router_ieee_length,
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivGetBarcode:
			getBarcode();
			break;
		case R.id.ivGoHome:
			// Goes to the login settings without finishing this screen.
			Intent intent = new Intent(this, LoginSettingActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.ivMore:
			moreInfo();
			break;
		case R.id.lLayoutInit:
			initHouse();
			break;
		case R.id.lLayoutRegister:
			register();
			break;
		case R.id.lLayoutAlreadyRegis:
			alreadyRegis();
			break;
		}

	}

	/**
	 * Unlike the other two paths, this one does not save the code to the "app_setting"
	 * preferences. It sets Application.RouterIP directly and only when an IP was found, and still
	 * continues when none was.
	 */
	private void initHouse() {
		String houseIeee = etGatewayCode.getText().toString().toUpperCase();

		if (houseIeee.length() == 16) {
			Application.HouseIEEE = houseIeee;

			wifiIp = getGateWay();
			if (!StringUtil.isStringEmpty(wifiIp)) {
				SPUtils.setApplicationStringValue(FirstLoginActivity.this,
						"RouterIP", wifiIp);
				Application.RouterIP = wifiIp;
			}

			Intent i = new Intent(FirstLoginActivity.this,
					FirstConnectActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			// Runs after finish(), which does not stop the rest of the method, so the "isNewInit"
			// flag is still written.
			SPUtils.setApplicationBooleanValue(this, "app_setting", "isNewInit",
					true);
		} else {
			if (StringUtil.isStringEmpty(houseIeee)) {
				Toast.makeText(this, R.string.wifi_router_ieee_no_null,
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, R.string.wifi_router_ieee_length,
						Toast.LENGTH_LONG).show();
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 0 (RESULT_CANCELED) is handled; RESULT_OK and other codes leave the
		// field as it is.
		switch (resultCode) {
		case Activity.RESULT_OK:
			break;
		case 0:
			if (requestCode == 2) {
				// The scanner returns its text in the "data" extra; a missing or blank value
				// brings back the code saved before scanning.
				String text = data == null ? null : data.getStringExtra("data");
				if ((text != null) && (!"".equals(text.trim()))) {
					etGatewayCode.setText(text);
				} else {
					etGatewayCode.setText(houseIeeeTmp);
				}
			} else if (requestCode == 3) {
				etGatewayCode.setText(houseIeeeTmp);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Re-enables the scan button once the 2 s delayed message arrives, and does nothing if the
	 * activity has already been collected.
	 */
	private static final class DelayHandler extends Handler {
		private final WeakReference<FirstLoginActivity> mActivity;

		public DelayHandler(FirstLoginActivity activity) {
			mActivity = new WeakReference<FirstLoginActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity != null) {
				FirstLoginActivity activity = mActivity.get();
				if (activity != null) {
					activity.cameralBtnEnable = true;
				}
			}
		}

	}

}
