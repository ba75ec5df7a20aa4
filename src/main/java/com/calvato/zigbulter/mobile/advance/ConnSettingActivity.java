/*
 * Edits and saves the gateway IP and port, the cloud address and port, and whether https is used.
 * Values are loaded into the fields from application preferences and the Application statics. A
 * header button toggles the extra settings panel, and the safe-connect icon flips the pending
 * protocol. Saving runs addressNotNull, which validates each field in turn and then hands off to
 * setAppConfigData when something differs from the current values. setAppConfigData updates
 * Application and the preferences and reports success back through isAllow.
 */
package com.calvato.zigbulter.mobile.advance;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.IPView;
import com.calvato.zigbulter.mobile.dialog.ConnSettingSaveSuccessDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

/** 网关连接设置 */
public class ConnSettingActivity extends AdvBaseActivity implements
		View.OnClickListener {

	/** 网关ip端口 和云代理ip端口 */
	private String gatewayIpAddress, cloudAgencyIP, cloudAgencyPort,
			routerPort, RouterIP;

	private HeadView tvAdd;
	private ImageView ivCheckInner, ivCheckOut, ivCheckCloud, ivSafeConnect;
	private IPView etGatewayIpAddress;
	private EditText etCloudAddress, etGatewayPort, etCloudPort;
	private LinearLayout lLayoutGateway, lLayoutCloud, lLayoutMoreSetting;
	/**
	 * Set only at the end of a successful setAppConfigData and cleared again by addressNotNull, so
	 * each save reports success at most once.
	 */
	private boolean isAllow = false;

	/**
	 * oldHttp is the protocol stored when the screen opened and drives the initial icon;
	 * currentHttp is the pending choice toggled by safeConnect and written on save.
	 */
	private String oldHttp, currentHttp;
	// 对话框宽度 高度
	int width, height;

	/**
	 * Created on the first successful save and kept for later ones.
	 */
	ConnSettingSaveSuccessDialog connSuccDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conn_setting);
		init();
		setListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 
	 * 函数名：init 实现方法体：初始化
	 * 
	 */
	private void init() {
		ivCheckInner = (ImageView) findViewById(R.id.ivCheckInner);
		ivCheckOut = (ImageView) findViewById(R.id.ivCheckOut);
		ivCheckCloud = (ImageView) findViewById(R.id.ivCheckCloud);
		ivSafeConnect = (ImageView) findViewById(R.id.ivSafeConnect);

		tvAdd = (HeadView) findViewById(R.id.hvHead);
		etGatewayIpAddress = (IPView) findViewById(R.id.etGatewayIpAddress);
		etGatewayPort = (EditText) findViewById(R.id.etGatewayPort);
		etCloudAddress = (EditText) findViewById(R.id.etCloudAddress);
		etCloudPort = (EditText) findViewById(R.id.etCloudPort);

		lLayoutGateway = (LinearLayout) findViewById(R.id.lLayout2);
		lLayoutCloud = (LinearLayout) findViewById(R.id.lLayout3);
		lLayoutMoreSetting = (LinearLayout) findViewById(R.id.lLayoutMoreSetting);

		Utils.loadBitMap(lLayoutGateway, R.drawable.login_conn_set_ed_bg);
		Utils.loadBitMap(lLayoutCloud, R.drawable.login_conn_set_ed_bg);
		/** 协议是https还是http */
		oldHttp = SPUtils.getApplicationStringValue(this, "protocol", "http");
		// The dialog is 70% of screen width by 40% of height; for example a 1080 by 1920 screen
		// gives 756 by 768.
		width = (int) (Application.width * 0.70);
		height = (int) (Application.height * 0.40);
		// oldHttp must already be read at this point because setDefaultType, called at the end of
		// initConnectWay, picks the safe-connect icon from it.
		initConnectWay();
		initConnSetData();

		tvAdd.setOnBackListener(new HeadView.OnBackListener() {

			@Override
			public void onBack() {
				back();
			}
		});
		tvAdd.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {

			@Override
			public void onLeftViewClick() {
				save();
			}
		});
		tvAdd.setCenterViewClickListener(new HeadView.OnCenterViewClickListener() {
			
			@Override
			public void onCenterViewClick() {
				// widgetVisible starts false, so the first tap shows the panel and the next hides
				// it; INVISIBLE keeps the panel's layout space.
				if (widgetVisible) {
					lLayoutMoreSetting.setVisibility(View.INVISIBLE);
				} else {
					lLayoutMoreSetting.setVisibility(View.VISIBLE);
				}
				widgetVisible = widgetVisible ? false : true;
				
			}
		});
	}
	
	private boolean widgetVisible = false;

	private void initConnSetData() {
		// The address fields are filled from the Application statics and the port fields from
		// preferences, with 8081 and 80 as defaults when no port is stored.
		gatewayIpAddress = SPUtils.getApplicationStringValue(this, "RouterIP",
				"");
		etGatewayIpAddress.setIPText(Application.RouterIP);

		cloudAgencyIP = SPUtils.getApplicationStringValue(this, "ProxyIP", "");
		etCloudAddress.setText(Application.ProxyIP);

		cloudAgencyPort = SPUtils
				.getApplicationIntValue(this, "ProxyPort", 8081) + "";
		etCloudPort.setText(cloudAgencyPort);

		routerPort = SPUtils.getApplicationIntValue(this, "RouterPort", 80)
				+ "";
		etGatewayPort.setText(routerPort);
		RouterIP = SPUtils.getApplicationStringValue(this, "RouterIP",
				"192.168.15.1");
		// The pending protocol starts equal to the stored one, so saving without toggling leaves
		// it unchanged.
		currentHttp = oldHttp;
	}

	private void initConnectWay() {
		// NetType 0, 1 or 2 each shows exactly one check marker; any other value hides all three
		// and shows a connection error toast.
		if (HttpImpl.NetType == 0) {
			ivCheckInner.setVisibility(View.VISIBLE);
			ivCheckOut.setVisibility(View.INVISIBLE);
			ivCheckCloud.setVisibility(View.INVISIBLE);
		} else if (HttpImpl.NetType == 1) {
			ivCheckInner.setVisibility(View.INVISIBLE);
			ivCheckOut.setVisibility(View.VISIBLE);
			ivCheckCloud.setVisibility(View.INVISIBLE);
		} else if (HttpImpl.NetType == 2) {
			ivCheckInner.setVisibility(View.INVISIBLE);
			ivCheckOut.setVisibility(View.INVISIBLE);
			ivCheckCloud.setVisibility(View.VISIBLE);
		} else {
			ivCheckInner.setVisibility(View.INVISIBLE);
			ivCheckOut.setVisibility(View.INVISIBLE);
			ivCheckCloud.setVisibility(View.INVISIBLE);
			Utils.showToastContent(this, R.string.network_error_conn);
		}
		setDefaultType();
	}

	/**
	 * 
	 * 函数名：back 实现方法体：返回上一页
	 * 
	 */
	public void back() {
		finish();
	}

	/**
	 * 
	 * 函数名：setListener 实现方法体：设置监听器
	 * 
	 */
	private void setListener() {
		ivSafeConnect.setOnClickListener(this);

	}

	/**
	 * 
	 * 函数名：safeConnect 实现方法体：安全连接按钮点击事件
	 */
	public void safeConnect() {
		// Each call flips between the two values and swaps the icon; the toast appears only when
		// switching to https, and nothing is stored until save.
		if (currentHttp.equals("http")) {
			Toast.makeText(this,
					getResources().getString(R.string.conn_safe_conn),
					Toast.LENGTH_SHORT).show();
			ivSafeConnect.setBackgroundResource(R.drawable.yes_icon);
			currentHttp = "https";
		} else {
			ivSafeConnect.setBackgroundResource(R.drawable.no_icon);
			currentHttp = "http";
		}
	}

	public boolean setDefaultType() {
		if ("http".equals(oldHttp)) {
			ivSafeConnect.setBackgroundResource(R.drawable.no_icon);
			return false;
		} else {
			ivSafeConnect.setBackgroundResource(R.drawable.yes_icon);
			return true;
		}
	}

	/**
	 * 
	 * <p>
	 * 函数名：addressNotNull
	 * </p>
	 * <p>
	 * 实现方法体：网关,ip,端口不能为空
	 * </p>
	 * <p>
	 * 参数含义： void
	 * </p>
	 */
	public void addressNotNull() {
		// The field values are copied into the members first because setAppConfigData reads
		// RouterIP, routerPort and cloudAgencyPort from them.
		RouterIP = etGatewayIpAddress.getIPText();
		routerPort = etGatewayPort.getText().toString();
		cloudAgencyIP = etCloudAddress.getText().toString();
		cloudAgencyPort = "" + etCloudPort.getText();
		// Checks run in this order and stop at the first failure with its own message: gateway IP,
		// empty cloud address, empty cloud port, cloud port range, empty gateway port, gateway
		// port range.
		if (etGatewayIpAddress.ipIsEmpty()) {
			// 网关地址不能为空
			Toast.makeText(this, R.string.wifi_router_ip_no_null,
					Toast.LENGTH_LONG).show();
		} else if (StringUtil.isStringEmpty(cloudAgencyIP)) {
			// 云平台地址不能为空
			Toast.makeText(this, R.string.cloud_agency_ip_no_null,
					Toast.LENGTH_LONG).show();
		} else if (StringUtil.isStringEmpty(cloudAgencyPort)) {
			// 云平台端口不能为空
			Toast.makeText(this, R.string.cloud_agency_port_no_null,
					Toast.LENGTH_LONG).show();
		} else if (!isPortInRange(cloudAgencyPort)) {
			// 云平台端口填写错误
			Utils.showToastContent(this, R.string.port_correct);
		} else if (StringUtil.isStringEmpty(routerPort)) {
			// 网关端口不能为空
			Toast.makeText(this, R.string.wifi_router_port_no_null,
					Toast.LENGTH_LONG).show();
		} else if (!isPortInRange(routerPort)) {
			// 网关端口填写错误
			Utils.showToastContent(this, R.string.port_correct);
		} else {
			String curGatewayPort = etGatewayPort.getText().toString();
			String curCloudAddr = etCloudAddress.getText().toString();
			String curCloudPort = etCloudPort.getText().toString();
			String curGatewayIp = etGatewayIpAddress.getIPText();
			String checkHttp = SPUtils.getApplicationStringValue(this,
					"protocol", "http");

			// Nothing is written when all four values and the protocol already match the
			// Application values and the stored preference, as when saving untouched fields.
			if (!(curGatewayPort.equals("" + Application.RouterPort)
					&& curCloudAddr.equals(Application.ProxyIP)
					&& curCloudPort.equals("" + Application.ProxyPort)
					&& curGatewayIp.equals(Application.RouterIP) && checkHttp
						.equals(currentHttp))) {
				setAppConfigData();
				// isAllow is true only if setAppConfigData got through every check and wrote the
				// preferences; an invalid IP or domain leaves it false, and only the error toast
				// appears.
				if (isAllow) {
					if (connSuccDialog == null) {
						connSuccDialog = new ConnSettingSaveSuccessDialog(
								this, width, height);
					} else {
						connSuccDialog.show();
					}
					isAllow = false;
				}
			}
		}

	}

	/**
	 * Accepts any integer text from 0 to 65535: "8081" passes, "70000" fails on range, and "80a"
	 * or an empty string fails through NumberFormatException. Because both ports pass this check
	 * first, the parseInt calls in setAppConfigData cannot throw.
	 */
	private static boolean isPortInRange(String port) {
		try {
			int value = Integer.parseInt(port);
			return value <= 65535 && value >= 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** 将输入的连接设置保存到Application.java和配置中 */
	private void setAppConfigData() {
		// The gateway IP must pass ipCheck; the cloud address goes through isDomain if it contains
		// any letter and through ipCheck otherwise, and a failure returns before any preference is
		// written.
		if (!StringUtil.ipCheck(RouterIP)) {
			Toast.makeText(this, R.string.shc_ip_error, Toast.LENGTH_LONG)
					.show();
		} else {
			Application.RouterIP = RouterIP;
			cloudAgencyIP = etCloudAddress.getText().toString();
			/** 云平台设置，可填IP也可填域名 */
			if (StringUtil.isContainLetter(cloudAgencyIP)) {
				if (StringUtil.isDomain(cloudAgencyIP)) {
					Application.ProxyIP = cloudAgencyIP;
					Application.ProxyPort = Integer.parseInt(cloudAgencyPort);
				} else {
					Toast.makeText(this, R.string.ip_error, Toast.LENGTH_LONG)
							.show();
					return;
				}
			} else {
				if (StringUtil.ipCheck(cloudAgencyIP)) {
					Application.ProxyIP = cloudAgencyIP;
					Application.ProxyPort = Integer.parseInt(cloudAgencyPort);
				} else {
					Toast.makeText(this, R.string.ip_error, Toast.LENGTH_LONG)
							.show();
					return;
				}
			}
			Application.RouterPort = Integer.parseInt(routerPort);
			// HouseIEEE is rewritten under the "app_setting" store with its current Application
			// value alongside the connection settings.
			SPUtils.setApplicationStringValue(this, "app_setting", "HouseIEEE",
					Application.HouseIEEE);
			/** 网关链接设置 */
			SPUtils.setApplicationStringValue(this, "RouterIP",
					Application.RouterIP);
			SPUtils.setApplicationStringValue(this, "ProxyIP",
					Application.ProxyIP);
			SPUtils.setApplicationIntValue(this, "RouterPort",
					Application.RouterPort);
			SPUtils.setApplicationIntValue(this, "ProxyPort",
					Application.ProxyPort);
			// Any pending value other than "http" is stored as "https".
			if (currentHttp.equals("http")) {
				SPUtils.setApplicationStringValue(this, "protocol", "http");
			} else {
				SPUtils.setApplicationStringValue(this, "protocol", "https");
			}
			isAllow = true;
		}

	}

	/**
	 * 
	 * <p>
	 * 函数名：save
	 * </p>
	 * <p>
	 * 实现方法体：保存网关设置,设置是否安全连接
	 * </p>
	 * <p>
	 * 参数含义： void
	 * </p>
	 */
	public void save() {
		addressNotNull();
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		switch (vid) {

		case R.id.ivSafeConnect: // 切换安全连接
			safeConnect();
			break;

		}
	}

}
