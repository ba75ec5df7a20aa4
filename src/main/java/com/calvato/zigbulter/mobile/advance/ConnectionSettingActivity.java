/*
 * Lets the user pick a router or internet connection, enter the router IP and cloud address, and
 * set auto-connect. Saving stores these and reconfigures the HTTP API layer. onCreate fills the
 * controls from Application.NetType_Router and preferences. The two check images act as a pair
 * that changes that flag at once, while addresses and the auto-connect box are stored only on
 * save. Both save handlers validate the input, write Application.RouterIP, Application.ServerIP
 * and the preferences, then call setIP to build a new Configuration and start HttpImpl.
 */
package com.calvato.zigbulter.mobile.advance;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.Configuration;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.IPView;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

/** 网关连接设置 */
public class ConnectionSettingActivity extends AdvBaseActivity implements
		View.OnClickListener, HeadView.OnLeftViewClickListener {

	// 路由网络
	private ImageView chkRouter;
	// 互联网
	private ImageView chkCloud;
	// 自动连线
	private CheckBox cbAutoConnect;
	// 路由地址
	private IPView ipvRouterIp;
	// 互联网地址
	private EditText etCloudIp;

	private HeadView hvHead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_connection);
		// 路由地址
		ipvRouterIp = (IPView) findViewById(R.id.ipvRouterIp);
		chkRouter = (ImageView) findViewById(R.id.chkRouter);
		chkRouter.setOnClickListener(this);
		chkCloud = (ImageView) findViewById(R.id.chkCloud);
		chkCloud.setOnClickListener(this);
		// 互联网地址
		etCloudIp = (EditText) findViewById(R.id.etCloudIp);

		hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(this);

		cbAutoConnect = (CheckBox) findViewById(R.id.cbAutoConnect);
		// 選中路由
		if (Application.NetType_Router) {
			// Exactly one of the two images shows checked, matching the flag; onClick keeps that
			// pairing, and the flag reaches preferences only on save.
			chkRouter.setImageResource(R.drawable.checked);
			chkCloud.setImageResource(R.drawable.unchecked);
		} else {
			// 選中互聯網
			chkRouter.setImageResource(R.drawable.unchecked);
			chkCloud.setImageResource(R.drawable.checked);
		}

		String wifiRouterIP = SPUtils.getApplicationStringValue(this,
				"RouterIP", "");
		ipvRouterIp.setIPText(wifiRouterIP);

		// The cloud address is read from "ProxyIP", the same key both save handlers write
		// Application.ServerIP to.
		String cloudAgencyIP = SPUtils.getApplicationStringValue(this,
				"ProxyIP", "");
		etCloudIp.setText(cloudAgencyIP);

		boolean checked = SPUtils.getApplicationBooleanValue(this,
				"isAutoConnection", false);
		cbAutoConnect.setChecked(checked);

		SPUtils.getApplicationStringValue(this, "CommunivationPsw", "");
		Utils.loadBitMap(findViewById(R.id.main_pannel_bg),R.drawable.list_bg);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.imgBack) {
			super.onBackPressed();
		} else if (id == R.id.chkRouter) {
			chkRouter.setImageResource(R.drawable.checked);
			chkCloud.setImageResource(R.drawable.unchecked);
			Application.NetType_Router = true;
		} else if (id == R.id.chkCloud) {
			chkRouter.setImageResource(R.drawable.unchecked);
			chkCloud.setImageResource(R.drawable.checked);
			Application.NetType_Router = false;
		} else if (id == R.id.tvSave) {
			String cloudIP = etCloudIp.getText().toString();
			if (ipvRouterIp.ipIsEmpty()) {
				// 路由地址不能為空
				Toast.makeText(this, R.string.router_ip_no_null,
						Toast.LENGTH_LONG).show();
			} else if (StringUtil.isStringEmpty(cloudIP)) {
				// 云平台地址不能为空
				Toast.makeText(this, R.string.cloud_ip_no_null,
						Toast.LENGTH_LONG).show();
			} else {
				// In this handler any address containing a letter is accepted as a domain without
				// further checks; addresses without letters must pass ipCheck.
				if (StringUtil.isContainLetter(cloudIP)) {
					Application.ServerIP = cloudIP;
				} else if (!StringUtil.ipCheck(cloudIP)) {
					Toast.makeText(this, R.string.ip_error, Toast.LENGTH_LONG)
							.show();
					return;
				} else {
					Application.ServerIP = cloudIP;
				}
				Application.RouterIP = ipvRouterIp.getIPText().toString();
				SPUtils.setApplicationStringValue(this, "RouterIP",
						Application.RouterIP);
				SPUtils.setApplicationStringValue(this, "ProxyIP",
						Application.ServerIP);
				SPUtils.setApplicationBooleanValue(this, "NetType_Router",
						Application.NetType_Router);
				ipvRouterIp.getIPText().toString();
				SPUtils.setApplicationBooleanValue(this, "isAutoConnection",
						cbAutoConnect.isChecked());
				setIP(Application.RouterIP, Application.ServerIP);
				Toast.makeText(this, R.string.save_success, Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	/**
	 * The inner CGI port is fixed at 80, and the proxy port comes from Application.ProxyPort
	 * rather than from this screen. NetType is set to 0, the config is installed, the new HttpImpl
	 * is registered with API, and then Work is started.
	 */
	private void setIP(String RouterIP, String ProxyIP) { // 根据路由，设置当前系统的相应的API至相关实现机制的参数
		HttpImpl http = new HttpImpl();
		Configuration config = new Configuration();
		config.HouseIEEE = Application.HouseIEEE;
		config.CGIAddressInner.setIp(RouterIP);
		config.CGIAddressInner.setPort(80);
		config.PROXYAddress.setIp(ProxyIP);
		config.PROXYAddress.setPort(Application.ProxyPort);
		// Uses HouseIEEE from index 6 onward followed by ManualCode; a HouseIEEE shorter than six
		// characters throws StringIndexOutOfBoundsException.
		config.EncriptPwd = Application.HouseIEEE.substring(6)
				+ Application.ManualCode;
		config.Context = this;
		config.useCache = false;
		HttpImpl.NetType = 0;
		HttpImpl.setConfig(config);
		API.SetAPIImplement(http);
		HttpImpl.Work();
	}

	@Override
	public void onBackPressed() {
		// Releases the bitmap that onCreate loaded onto main_pannel_bg before the activity goes
		// back.
		Utils.recycleBitMap(findViewById(R.id.main_pannel_bg).getBackground());
		super.onBackPressed();
	}

	@Override
	public void onLeftViewClick() {
		String cloudIP = etCloudIp.getText().toString();
		if (ipvRouterIp.ipIsEmpty()) {
			// 路由地址不能为空
			Toast.makeText(this, R.string.router_ip_no_null, Toast.LENGTH_LONG)
					.show();
		} else if (StringUtil.isStringEmpty(cloudIP)) {
			// 云平台地址不能为空
			Toast.makeText(this, R.string.cloud_ip_no_null, Toast.LENGTH_LONG)
					.show();
		} else {
			// Unlike the tvSave path, here a domain is accepted only if it contains a fixed
			// substring; otherwise web_error is shown and nothing is saved.
			if (StringUtil.isContainLetter(cloudIP)) {
				// ip是域名
				if (!cloudIP.contains("smarthome.example")) {
					Toast.makeText(this, R.string.web_error, Toast.LENGTH_LONG)
							.show();
					return;
				} else {
					Application.ServerIP = cloudIP;
				}
			} else if (!StringUtil.ipCheck(cloudIP)) {
				Toast.makeText(this, R.string.ip_error, Toast.LENGTH_LONG).show();
				return;
			} else {
				Application.ServerIP = cloudIP;
			}
			// Reached only after the cloud address passed; router IP, cloud address, network type
			// and auto-connect are written together before setIP applies them.
			Application.RouterIP = ipvRouterIp.getIPText().toString();
			SPUtils.setApplicationStringValue(this, "RouterIP",
					Application.RouterIP);
			SPUtils.setApplicationStringValue(this, "ProxyIP",
					Application.ServerIP);
			SPUtils.setApplicationBooleanValue(this, "NetType_Router",
					Application.NetType_Router);
			ipvRouterIp.getIPText().toString();
			SPUtils.setApplicationBooleanValue(this, "isAutoConnection",
					cbAutoConnect.isChecked());
			setIP(Application.RouterIP, Application.ServerIP);
			Toast.makeText(this, R.string.save_success, Toast.LENGTH_LONG).show();
		}
	}

}
