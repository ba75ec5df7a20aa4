/*
 * Guides the first-time setup of a home gateway connection. The user types or scans a 16-character
 * house IEEE and enters a router IP and a cloud proxy host and port. These are checked, saved to
 * shared preferences and copied into static fields on Application before LoginActivity starts in a
 * new task. A three-page ScrollLayout drives a dot indicator, and reaching the last page with a
 * 16-character IEEE configures and starts HttpImpl. House IEEEs from API.getHouseInfo fill a
 * foldable list, and picking one reloads the saved router and proxy values.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.Configuration;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.HouseInfo;
import com.calvato.zigbulter.common.func.model.UserAccount;
import com.calvato.zigbulter.common.func.model.UserInfoReq;
import com.calvato.zigbulter.mobile.adapter.HouseIeeeListAdapter;
import com.calvato.zigbulter.mobile.advance.CaptureActivity;
import com.calvato.zigbulter.mobile.component.DropDownMenuView;
import com.calvato.zigbulter.mobile.component.IPView;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.SharedPreferencesUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements View.OnClickListener,
		View.OnFocusChangeListener, ScrollLayout.OnPageChangeListener,DropDownMenuView.OnDropDownMenuViewItemClickListener,View.OnTouchListener,AdapterView.OnItemClickListener{
	private int connectionWay = 1;// 自动连接还是直接连接
	private EditText etUserName, etPsw, etInviteCode, etPswAgain, etUserCode,
			etWifiIEEE, etHttpIP,
			etWriteCloudAgencyPort;
	private Button btnRegister,btnGetBackUserInfo;
	private ImageView ivGetBarcode;
	private ImageView ivGetIn;
	/**
	 * Values taken from the form; wifiRouterIP, cloudAgencyIP and cloudAgencyPort are also
	 * refilled from preferences in init and when a house is picked, and the port is kept as text.
	 */
	private String wifiRouterIP, userCode, inviteCode, username, password,
			wifiRouterIEEE, cloudAgencyIP, cloudAgencyPort;
	private IPView ipvWriteWifiIP;
	private LinearLayout llGetIn;
	ScrollLayout scrollLayout;
	/**
	 * True while the llIeee panel is shown; the arrow button toggles it, and a touch on the scroll
	 * layout or a list pick clears it.
	 */
	private boolean isUnfold = false;
	private LinearLayout llIeee = null;
	private ListView lvIeee = null;
	private ImageView ivHouseIeee;

	/**
	 * Backs lvIeee and is filled by initData; onItemClick indexes into it, so positions are
	 * checked against its size first.
	 */
	ArrayList<String> IEEElist = new ArrayList<String>();
	private ImageView ivFirstCircle, ivSecondCircle, ivThirdCircle;
	private int height = -100;
	/**
	 * Debounce flag for the scan button: cleared on press and set again by delayHandler 2000 ms
	 * later, so taps inside that window open only one CaptureActivity.
	 */
	private boolean cameralBtnEnable = true;
	/**
	 * Any message reaching this handler re-enables the scan button; it is used only as a delayed
	 * timer.
	 */
	private Handler delayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		// init must run before setListener, because the listeners attach to views that init looks
		// up.
		init();
		setListener();
	}

	private void init() {
		// Reads the house IEEE from the "app_setting" store; an empty string means none has been
		// saved yet.
		String houseIEEE = SharedPreferencesUtils
				.getApplicationStringValue(this, "app_setting",
						"HouseIEEE", "");
		
		scrollLayout = (ScrollLayout) findViewById(R.id.scrollLayout);
		ivGetBarcode = (ImageView) findViewById(R.id.ivGetBarcode);
		etWifiIEEE = (EditText) findViewById(R.id.etWifiIEEE);
		// With nothing saved, Application.HouseIEEE takes the uppercased field text, which at this
		// point is only the layout's initial text, since the saved value is written into the field
		// further down.
		if (!StringUtil.isStringEmpty(houseIEEE)) {
			Application.HouseIEEE = houseIEEE;
			
		} else {
			Application.HouseIEEE= etWifiIEEE.getText().toString().toUpperCase();
		}
		ipvWriteWifiIP = (IPView) findViewById(R.id.ipvWriteWifiIP);
		etWriteCloudAgencyPort = (EditText) findViewById(R.id.etWriteCloudAgencyPort);
		etHttpIP = (EditText) findViewById(R.id.etHttpIP);
		// Falls back to 1 when no connection mode was ever stored.
		connectionWay = SharedPreferencesUtils
				.getApplicationIntValue(this, "connectionWay", 1);
		etUserCode = (EditText) findViewById(R.id.etUserCode);
		etUserName = (EditText) findViewById(R.id.etUserName);
		etUserName.setTypeface(Typeface.DEFAULT);
		// The user name field is hidden, but getUserInfo still fills it and the register path
		// reads it.
		etUserName.setVisibility(View.GONE);
		etPsw = (EditText) findViewById(R.id.etPsw);
		etPsw.setTypeface(Typeface.DEFAULT);
		etPswAgain = (EditText) findViewById(R.id.etPswAgain);
		etPswAgain.setTypeface(Typeface.DEFAULT);
		etInviteCode = (EditText) findViewById(R.id.etInviteCode);
		btnRegister = (Button) findViewById(R.id.btnRegister);
		btnGetBackUserInfo = (Button) findViewById(R.id.btnGetBackUserInfo);
		ivGetIn = (ImageView) findViewById(R.id.ivGetIn);
		llGetIn = (LinearLayout) findViewById(R.id.llGetIn);
		ivFirstCircle = (ImageView) findViewById(R.id.ivFirstCircle);
		ivSecondCircle = (ImageView) findViewById(R.id.ivSecondCircle);
		ivThirdCircle = (ImageView) findViewById(R.id.ivThirdCircle);
		llIeee = (LinearLayout) findViewById(R.id.llIeee);
		lvIeee = (ListView) findViewById(R.id.lvIeee);
		System.out.println("houseIEEE--"+houseIEEE);
		etWifiIEEE.setText(houseIEEE);
		 wifiRouterIP=SharedPreferencesUtils.getApplicationStringValue(this,
				"RouterIP","");
		if (!StringUtil.isStringEmpty(wifiRouterIP)) {
			ipvWriteWifiIP.setIPText(wifiRouterIP);
		}
		cloudAgencyIP = SharedPreferencesUtils.getApplicationStringValue(this,
				"ProxyIP", "");
		if (!StringUtil.isStringEmpty(cloudAgencyIP)) {
			etHttpIP.setText(cloudAgencyIP);
		}
		// The port is stored as an int, so it defaults to 8081 when unsaved and is turned into
		// text for the field.
		cloudAgencyPort=""+SharedPreferencesUtils.getApplicationIntValue(this,
				"ProxyPort", 8081);
		etWriteCloudAgencyPort.setText(cloudAgencyPort);
		ivHouseIeee = (ImageView) findViewById(R.id.ivHouseIeee);
		initData();
	}
	
	private void initData(){
		 // HttpImpl needs a Context before API calls are made, so it is set here first.
		 HttpImpl.Context=this;
		ArrayList<HouseInfo>houseInfoList=API.getHouseInfo();
		System.out.println("houseInfoList--"+houseInfoList);
		// If getHouseInfo returns null the adapter is not set, IEEElist stays as it was, and the
		// fold button then reports an empty list.
		if (houseInfoList!=null) {
			// Cleared first so a repeated call does not append duplicate IEEEs.
			IEEElist.clear();
			for (int k=0;k<houseInfoList.size();k++) {
				IEEElist.add(houseInfoList.get(k).getHouse_ieee());
			}
			HouseIeeeListAdapter adapter = new HouseIeeeListAdapter(GuideActivity.this, IEEElist);
			lvIeee.setAdapter(adapter);
		}
	}

	private void setListener() {
		ivGetBarcode.setOnClickListener(this);
		btnRegister.setOnClickListener(this);
		btnGetBackUserInfo.setOnClickListener(this);
		ivGetIn.setOnClickListener(this);
		llGetIn.setOnClickListener(this);
		etWifiIEEE.setOnFocusChangeListener(this);
		scrollLayout.setOnPageChangeListener(this);
		scrollLayout.setOnTouchListener(this);
		ivHouseIeee.setOnClickListener(this);
		lvIeee.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ivGetBarcode:
			if (cameralBtnEnable) {
				cameralBtnEnable = false;
				Message msg = delayHandler.obtainMessage();
				delayHandler.sendMessageDelayed(msg, 2000);
				Intent i = new Intent(this, CaptureActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Request code 2 is the one onActivityResult checks for the scanned IEEE.
				startActivityForResult(i, 2);
			}
			break;
		case R.id.btnRegister:
			String usercode = etUserCode.getText().toString();
			String password = etPsw.getText().toString();
			// The length check runs first, so an empty password shows the too-short message.
			if (password.length() < 6) {
				Toast.makeText(this, R.string.psw_less, Toast.LENGTH_LONG)
						.show();
				return;
			} else if (StringUtil.isStringEmpty(usercode)) {
				Toast.makeText(this, R.string.user_no_null, Toast.LENGTH_LONG)
						.show();
				return;
			} else if (StringUtil.isStringEmpty(password)) {
				Toast.makeText(this, R.string.psw_no_null, Toast.LENGTH_LONG)
						.show();
				return;
			} else {
				LoadDataTask registerTask = new LoadDataTask();
				registerTask.execute("register");
			}
			break;
		case R.id.btnGetBackUserInfo:
			LoadDataTask getUserInfoTask = new LoadDataTask();
			getUserInfoTask.execute("getUserInfo");
			break;
		case R.id.ivGetIn:
		case R.id.llGetIn:
			// The IEEE is uppercased before checking; for example "00124b0001abcdef" becomes
			// "00124B0001ABCDEF", whose length of 16 passes. The checks stop at the first failure
			// and each shows its own toast.
			wifiRouterIEEE = etWifiIEEE.getText().toString().toUpperCase();

			String cloudAgencyHttpOrIP = etHttpIP.getText().toString();
			// Application.HouseIEEE is updated before validation, so it holds the typed value even
			// when a later check returns early.
			Application.HouseIEEE = wifiRouterIEEE;
			if (StringUtil.isStringEmpty(wifiRouterIEEE)) {
				Toast.makeText(this, R.string.wifi_router_ieee_no_null,
						Toast.LENGTH_LONG).show();
				return;
			} else if (wifiRouterIEEE.length() != 16) {
				Toast.makeText(this, R.string.wifi_router_ieee_length,
						Toast.LENGTH_LONG).show();
				return;
			} else if (ipvWriteWifiIP.ipIsEmpty()) {
				Toast.makeText(this, R.string.wifi_router_ip_no_null,
						Toast.LENGTH_LONG).show();
				return;
			} else if (StringUtil.isStringEmpty(cloudAgencyHttpOrIP)) {
				Toast.makeText(this, R.string.cloud_agency_ip_no_null,
						Toast.LENGTH_LONG).show();
				return;
			} else if (StringUtil.isStringEmpty(etWriteCloudAgencyPort.getText().toString())) {
				Toast.makeText(this, R.string.cloud_agency_port_no_null,
						Toast.LENGTH_LONG).show();
				return;
			}
			
			// The port text is parsed with Integer.parseInt below, so it must hold only digits
			// within int range; other text makes parseInt throw NumberFormatException.
			cloudAgencyPort=""+etWriteCloudAgencyPort.getText();
			
			// Text with any letter counts as a host name and skips the IP format check; anything
			// else must pass ipCheck. Both branches store the same proxy fields.
			if (StringUtil.isContainLetter(cloudAgencyHttpOrIP)) {
				Application.ProxyIP = cloudAgencyHttpOrIP;
				Application.ProxyPort=Integer.parseInt(cloudAgencyPort);
			} else {
				if (!StringUtil.ipCheck(cloudAgencyHttpOrIP)) {
					Toast.makeText(this, R.string.ip_error, Toast.LENGTH_LONG)
							.show();
					return;
				}
				Application.ProxyIP = cloudAgencyHttpOrIP;
				Application.ProxyPort=Integer.parseInt(cloudAgencyPort);
			}
			// These saved keys are what init, onItemClick and onDropDownMenuViewItemClick read
			// back on the next visit.
			SharedPreferencesUtils.setApplicationStringValue(this,
					"app_setting", "HouseIEEE", wifiRouterIEEE);

			wifiRouterIP = ipvWriteWifiIP.getIPText();
			SharedPreferencesUtils.setApplicationStringValue(this,
					"RouterIP", wifiRouterIP);
			userCode = etUserCode.getText().toString();

			SharedPreferencesUtils.setApplicationStringValue(this,"userCode", userCode);
			username = etUserName.getText().toString();
			password = etPsw.getText().toString();

			SharedPreferencesUtils.setApplicationIntValue(this, "ProxyPort",
					Application.ProxyPort);
			SharedPreferencesUtils.setApplicationStringValue(this,
					"ProxyIP", Application.ProxyIP);
			Application.RouterIP = wifiRouterIP;
			Application.HouseIEEE = wifiRouterIEEE;
			// Sets isFirstIn to true in "app_setting" before leaving for login.
			SharedPreferencesUtils.setApplicationBooleanValue(this, "app_setting","isFirstIn", true);
			Intent intent=new Intent(this, LoginActivity.class);
			// NEW_TASK together with CLEAR_TASK makes LoginActivity the root of a fresh task and
			// drops the existing activities, and finish closes this one as well.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
			break;
		case R.id.ivHouseIeee:
			// Opening is refused when there are no IEEEs. When it opens, the soft keyboard is
			// hidden so it does not cover the list.
			if (!isUnfold) {
				if (IEEElist==null||IEEElist.size()==0) {
					Toast.makeText(this, R.string.ieee_empty, Toast.LENGTH_LONG).show();
					return;
				}
				isUnfold = true;
				llIeee.setVisibility(View.VISIBLE);
				ivHouseIeee.setBackgroundResource(R.drawable.arrows_up);
				InputMethodManager imm = (InputMethodManager) v.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
							0);
				}
			} else {
				isUnfold = false;
				llIeee.setVisibility(View.GONE);
				ivHouseIeee.setBackgroundResource(R.drawable.arrows_down);
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		Log.e("onDestory", "GuideActivity=>onDestory...");
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The scanned text is taken only when the result code is RESULT_CANCELED, the request code
		// is 2 and an Intent is returned; it comes from the "data" extra.
		if (resultCode == Activity.RESULT_CANCELED) {
			if (requestCode == 2 && intent != null) {
				String str = intent.getStringExtra("data");
				etWifiIEEE.setText(str);
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int id = v.getId();
		switch (id) {
		case R.id.etWifiIEEE:
			// When the field loses focus, any length other than 16 clears it and shows the length
			// toast, and that includes an empty field.
			if (!hasFocus) {
				String str = etWifiIEEE.getText().toString();
				if (str.length() != 16) {
					etWifiIEEE.setText("");
					Toast.makeText(this, R.string.wifi_router_ieee_length,
							Toast.LENGTH_LONG).show();
				}
			}
			break;
		}
	}

	@Override
	public void onPageChange(int pageNum) {
		// Pages 0 to 2 each fill one indicator dot; other page numbers change nothing.
		switch (pageNum) {
		case 0:
			ivFirstCircle.setImageResource(R.drawable.guide_solid_circle);
			ivSecondCircle.setImageResource(R.drawable.guide_empty_circle);
			ivThirdCircle.setImageResource(R.drawable.guide_empty_circle);
			break;
		case 1:
			ivFirstCircle.setImageResource(R.drawable.guide_empty_circle);
			ivSecondCircle.setImageResource(R.drawable.guide_solid_circle);
			ivThirdCircle.setImageResource(R.drawable.guide_empty_circle);
			break;
		case 2:
			HttpImpl httpImpl = new HttpImpl();
			Configuration config = new Configuration();
			String wifiIeee = etWifiIEEE.getText().toString().toUpperCase();
			// The gateway is configured only for a 16-character IEEE; the dots still move when it
			// is shorter or longer.
			if (wifiIeee.length() == 16) {
				config.HouseIEEE = etWifiIEEE.getText().toString()
						.toUpperCase();
				// The inner CGI address is the router IP typed into the form, always on port 80.
				config.CGIAddressInner.setIp(ipvWriteWifiIP.getIPText());
				config.CGIAddressInner.setPort(80);
				// Drops the first six characters of the IEEE and appends a fixed suffix;
				// "00124B0001ABCDEF" gives "0001ABCDEF" followed by the suffix.
				config.EncriptPwd = wifiIeee.substring(6) + "EXAMPLECO";
				config.Context = VLCApplication.getAppContext();
				config.useCache = true;
				// The configuration is installed on HttpImpl and the instance is registered with
				// API before Work is called.
				HttpImpl.NetType = 0;
				HttpImpl.setConfig(config);
				API.SetAPIImplement(httpImpl);
				HttpImpl.Work();
			}
			ivFirstCircle.setImageResource(R.drawable.guide_empty_circle);
			ivSecondCircle.setImageResource(R.drawable.guide_empty_circle);
			ivThirdCircle.setImageResource(R.drawable.guide_solid_circle);
			break;
		}
	}

	/**
	 * The action is chosen by the first execute argument, "register" or "getUserInfo".
	 * doInBackground leaves its results in fields that onPostExecute reads on the UI thread, and a
	 * new task is created per click because an AsyncTask can run only once.
	 */
	private class LoadDataTask extends AsyncTask<Object, Integer, String> {
		private com.calvato.zigbulter.common.func.model.Status addUserStatus;
		private String flag = "";
		UserAccount user = null;
		@Override
		protected String doInBackground(Object... params) {
			flag = (String) params[0];
			if ("register".equals(flag)) {
				String usercode = etUserCode.getText().toString();
				String username = etUserName.getText().toString();
				String password = etPsw.getText().toString();
				String passwordAgain = etPswAgain.getText().toString();
				String inviteCode = etInviteCode.getText().toString();
			} else if ("getUserInfo".equals(flag)) {
				String invite = etInviteCode.getText().toString();
				String password = etPsw.getText().toString();
				UserInfoReq req=new UserInfoReq(invite, password);
				// Builds the request from the invite code and password; a null account is reported
				// as a network error after the task ends.
				user = API.getUserAccountNumberBack(req);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ("register".equals(flag)) {
				if (addUserStatus != null) {
					// Status 0 is success, -2 means the passwords differ, -1 a bad invite code and
					// -4 an existing user; other codes show nothing.
					int status = addUserStatus.getStatus();
					if (status == 0) {
						Toast.makeText(GuideActivity.this,
								R.string.register_success, Toast.LENGTH_LONG)
								.show();
					} else if (status == -2) {
						Toast.makeText(GuideActivity.this,
								R.string.psw_different, Toast.LENGTH_LONG)
								.show();
					} else if (status == -1) {
						Toast.makeText(GuideActivity.this,
								R.string.invite_code_error, Toast.LENGTH_LONG)
								.show();
					} else if (status == -4) {
						Toast.makeText(GuideActivity.this, R.string.user_had,
								Toast.LENGTH_LONG).show();
					}
				}
			} else if ("getUserInfo".equals(flag)) {
				if (user != null) {
					String usercode = user.getUsercode();
					String username = user.getUsername();
					// An empty user code shows a toast, yet both fields are still overwritten with
					// whatever the account returned.
					if (StringUtil.isStringEmpty(usercode)) {
						Toast.makeText(GuideActivity.this,
								R.string.psw_invite_error, Toast.LENGTH_LONG)
								.show();
					}
					etUserCode.setText(usercode);
					etUserName.setText(username);
				}else {
					Toast.makeText(GuideActivity.this,
							R.string.net_exception, Toast.LENGTH_LONG)
					.show();
				}
			}
		}
	}

	/**
	 * Reads the DHCP lease from WifiManager and returns the gateway as a dotted address string,
	 * logging the device IP along the way.
	 */
	public String getGateWay() {
		WifiManager wifiManager = (WifiManager) this
				.getSystemService(Context.WIFI_SERVICE);
		DhcpInfo dhcpinfo = wifiManager.getDhcpInfo();
		System.out.println("dh_ip:" + FormatIP(dhcpinfo.ipAddress)
				+ "\ndh_gateway" + FormatIP(dhcpinfo.gateway));
		return FormatIP(dhcpinfo.gateway);
	}

	public static String FormatIP(int IpAddress) {
		return Formatter
				.formatIpAddress(IpAddress);
	}

	// 切换设备
	@Override
	public void onDropDownMenuViewItemClick(String HouseIeee, int position) {
		// Saves the chosen IEEE, then reloads the router and proxy fields from preferences. The
		// proxy IP falls back to a fixed default and the port to 8081, and the router IP is
		// written even when empty.
		Application.HouseIEEE = HouseIeee;
		SharedPreferencesUtils.setApplicationStringValue(this,
				"app_setting", "HouseIEEE", HouseIeee);

		 wifiRouterIP=SharedPreferencesUtils.getApplicationStringValue(this,
				"RouterIP","");
		System.out.println("wifiRouterIP:"+wifiRouterIP);
			ipvWriteWifiIP.setIPText(wifiRouterIP);
			cloudAgencyIP = SharedPreferencesUtils.getApplicationStringValue(
					this, "ProxyIP", "203.0.113.10");

			etHttpIP.setText(cloudAgencyIP);
			cloudAgencyPort=""+SharedPreferencesUtils.getApplicationIntValue(this,
					"ProxyPort", 8081);
			etWriteCloudAgencyPort.setText(cloudAgencyPort);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		System.out.println("onTouch---");
		// Any touch on the scroll layout folds an open IEEE list.
		if (isUnfold) {
			ivHouseIeee.setBackgroundResource(R.drawable.arrows_down);
			llIeee.setVisibility(View.GONE);
			isUnfold=false;
		}
		// Returning false leaves the event unconsumed, so ScrollLayout still handles the swipe.
		return false;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Guards against a stale position; a valid pick applies the same reload as the drop-down
		// handler, also writes the IEEE field, and folds the panel.
		if (IEEElist.size()>position) {
			String houseIeee = IEEElist.get(position);
			etWifiIEEE.setText(houseIeee);
			Application.HouseIEEE = houseIeee;
			SharedPreferencesUtils.setApplicationStringValue(GuideActivity.this,
					"app_setting", "HouseIEEE", houseIeee);
			 wifiRouterIP=SharedPreferencesUtils.getApplicationStringValue(GuideActivity.this,
						"RouterIP","");
				ipvWriteWifiIP.setIPText(wifiRouterIP);
			cloudAgencyIP = SharedPreferencesUtils.getApplicationStringValue(
						GuideActivity.this, "ProxyIP", "203.0.113.10");

				etHttpIP.setText(cloudAgencyIP);
				cloudAgencyPort=""+SharedPreferencesUtils.getApplicationIntValue(GuideActivity.this,
						"ProxyPort", 8081);
				etWriteCloudAgencyPort.setText(cloudAgencyPort);
			isUnfold = false;
			llIeee.setVisibility(View.GONE);
			ivHouseIeee.setBackgroundResource(R.drawable.arrows_down);
		}
	}
	
}
