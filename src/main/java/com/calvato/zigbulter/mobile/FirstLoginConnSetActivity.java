/*
 * Shows and edits the connection settings: gateway IP and port, cloud proxy address and port, and
 * an http/https switch. `onCreate` finds the views and fills them from SPUtils preferences,
 * falling back to built-in defaults. The gateway IP is taken from the stored "RouterIP", or
 * detected through `Utils.getGateWay` when nothing is stored. The protocol switch only changes
 * `currentHttp` in memory. Tapping save first compares the fields with the loaded values. It then
 * runs `AddressNotNull` and `setAppConfigData` in that order; these copy valid values into
 * `Application` static fields and persist them.
 */
package com.calvato.zigbulter.mobile;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.mobile.component.IPView;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 连接设置界面。
 */
public class FirstLoginConnSetActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Custom IP input; only its `getIPText`, `setIPText` and `ipIsEmpty` are used here.
	 */
	private IPView etGatewayIpAddress;// ip wifi i p edit
	private EditText etGatewayPort; // port
	private EditText etCloudAddress;
	private ImageView ivSafeConnect; // 安全连接iv
	private TextView tvSave;// save setting
	private LinearLayout lLayoutHead;

	private String gatewayIpAddress;// ip
	private String cloudAgencyIP;// clound Ip address
	private String cloudAgencyPort;// clound port
	private String RouterIP;// ip
	private String routerPort; // port
	/**
	 * Pending protocol choice, "http" or "https": set from preferences in `initData`, toggled by
	 * `startHttps`, and written back only by `setAppConfigData`.
	 */
	private String currentHttp;
	String isHttps;
	private EditText etCloudPort;
	private ImageView ivGoHome;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_connect_setting_second);
		init();// init contorl
		setListener();// set listener
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(lLayoutHead != null){
			// Releases the head background that `init` loaded through `Utils.loadBitMap`.
			Utils.recycleBitMap(lLayoutHead.getBackground());
		}
	}

	private void init() {
		etGatewayIpAddress = (IPView) findViewById(R.id.etGatewayIpAddress);
		etGatewayPort = (EditText) findViewById(R.id.etGatewayPort);
		etCloudAddress = (EditText) findViewById(R.id.etCloudAddress);
		etCloudPort = (EditText) findViewById(R.id.etCloudPort);
		ivSafeConnect = (ImageView) findViewById(R.id.ivSafeConnect);
		ivGoHome = (ImageView) findViewById(R.id.ivGoHome);
		tvSave = (TextView) findViewById(R.id.tvSave);
		lLayoutHead = (LinearLayout) findViewById(R.id.lLayoutHead);
		Utils.loadBitMap(lLayoutHead, R.drawable.login_conn_set_head_bg);
		// Must run after the `findViewById` calls above, because it writes into those views.
		initData();// init data
	}

	private void initData() {
		// When the stored proxy address is empty, the field keeps its layout text.
		cloudAgencyIP = SPUtils.getApplicationStringValue(this,
				"ProxyIP", "cloud-proxy.example");
		if (!StringUtil.isStringEmpty(cloudAgencyIP)) {
			etCloudAddress.setText(cloudAgencyIP);
		}
		// Ports are stored as ints but kept as strings so `save()` can compare them with EditText
		// text; with nothing stored, `cloudAgencyPort` becomes "8081".
		cloudAgencyPort = SPUtils.getApplicationIntValue(this,
				"ProxyPort", 8081) + "";
		etCloudPort.setText(cloudAgencyPort);
		routerPort = SPUtils.getApplicationIntValue(this,
				"RouterPort", 80) + "";
		etGatewayPort.setText(routerPort);
		// A detected gateway is written back under "RouterIP", so later launches use the stored
		// value instead of detecting again.
		RouterIP = getGateWay();// get gateway
		if (!StringUtil.isStringEmpty(RouterIP)) {
			etGatewayIpAddress.setIPText(RouterIP);
			SPUtils.setApplicationStringValue(this, "RouterIP",
					RouterIP);
		}
		isHttps = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(),
				"protocol", "http");// http
		currentHttp = isHttps;
		// Any stored value other than exactly "http" shows the yes icon.
		if ("http".equals(isHttps)) {
			ivSafeConnect.setBackgroundResource(R.drawable.no_icon);
		} else {
			ivSafeConnect.setBackgroundResource(R.drawable.yes_icon);
		}
	}

	/**
	 * Returns the stored "RouterIP" when it is non-empty, otherwise `Utils.getGateWay`'s result;
	 * it also leaves the stored value in `gatewayIpAddress`.
	 */
	public String getGateWay() {
		gatewayIpAddress = SPUtils.getApplicationStringValue(this,
				"RouterIP", "");
		Log.e("gatewayIpAddress", gatewayIpAddress + "");
		String gatewayip = "";
		if ("".equals(gatewayIpAddress)) {
			gatewayip = Utils.getGateWay(this);
			return gatewayip;
		} else {
			return gatewayIpAddress;
		}
	}

	private void setListener() {
		ivSafeConnect.setOnClickListener(this);
		ivGoHome.setOnClickListener(this);
		tvSave.setOnClickListener(this);
	}

	/**
	 * Flips the in-memory choice and its icon; nothing is saved until a save passes validation.
	 */
	private void startHttps() {
		if ("http".equals(currentHttp)) {
			ivSafeConnect.setBackgroundResource(R.drawable.yes_icon);
			currentHttp = "https";
		} else {
			ivSafeConnect.setBackgroundResource(R.drawable.no_icon);
			currentHttp = "http";
		}
	}

	/**
	 * Overwrites the loaded field values with the current input, so the next `save()` compares
	 * against this attempt. Checks run in a fixed order, and only the first failure shows a toast:
	 * gateway IP present, cloud address present, cloud port present, cloud port in range, router
	 * port present, router port in range.
	 */
	public void AddressNotNull() {
		RouterIP = etGatewayIpAddress.getIPText();
		routerPort = etGatewayPort.getText().toString();
		cloudAgencyIP = etCloudAddress.getText().toString();
		cloudAgencyPort = etCloudPort.getText() + "";

		if (etGatewayIpAddress.ipIsEmpty()) {
			Toast.makeText(this, R.string.wifi_router_ip_no_null,
					Toast.LENGTH_LONG).show();
		} else {
			if (StringUtil.isStringEmpty(cloudAgencyIP)) {
				Toast.makeText(this, R.string.cloud_agency_ip_no_null,
						Toast.LENGTH_LONG).show();
			} else {
				if (StringUtil.isStringEmpty(cloudAgencyPort)) {
					Toast.makeText(this, R.string.cloud_agency_port_no_null,
							Toast.LENGTH_LONG).show();
				} else {
					// The range is inclusive: "65535" passes, "65536" shows `port_correct`.
					if (Integer.parseInt(cloudAgencyPort) <= 65535 && Integer.parseInt(cloudAgencyPort) >= 0) {
						if (StringUtil.isStringEmpty(routerPort)) {
							Toast.makeText(this, R.string.wifi_router_port_no_null,
									Toast.LENGTH_LONG).show();
						} else {
							if (Integer.parseInt(routerPort) <= 65535 && Integer.parseInt(routerPort) >= 0) {
								setAppConfigData();
							} else {
									Utils.showToastContent(this,R.string.port_correct);
							}
						}
					} else {
						Utils.showToastContent(this,R.string.port_correct);
					}

				}
			}

		}
	}

	public void save() {
		String curGatewayPort = etGatewayPort.getText().toString();
		String curCloudAddr = etCloudAddress.getText().toString();
		String curCloudPort = etCloudPort.getText().toString();
		String curGatewayIp = etGatewayIpAddress.getIPText();
		// Compared with the stored protocol rather than with `isHttps`.
		String checkHttp = SPUtils.getApplicationStringValue(this,
				"protocol", "http");
		// Example: with unchanged addresses and ports but the https switch toggled, `currentHttp`
		// differs from `checkHttp`, so validation and saving still run.
		if (curGatewayPort.equals(routerPort) && curCloudAddr.equals(cloudAgencyIP)
				&& curCloudPort.equals(cloudAgencyPort) && curGatewayIp.equals(RouterIP)
				&& currentHttp.equals(checkHttp)) {
			// nothing changed, nothing to save
		} else {

			AddressNotNull();
		}
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		switch (vid) {
		case R.id.tvSave:
			save();
			break;
		case R.id.ivGoHome:
			back();
			break;
		case R.id.ivSafeConnect:
			startHttps();
			break;

		default:
			break;
		}
	}

	private void back() {
		finish();
	}

	private boolean isAddressNull() {
		String gatewayPort = etGatewayPort.getText().toString();
		String cloudAddr = etCloudAddress.getText().toString();
		String cloudPort = etCloudPort.getText().toString();

		if ("".equals(gatewayPort) || gatewayPort == null
				|| "".equals(cloudAddr) || cloudAddr == null
				|| "".equals(cloudPort) || cloudPort == null
				|| etGatewayIpAddress.ipIsEmpty()) {
			return true;
		} else {
			return false;
		}

	}



	/**
	 * Checks the gateway IP format first. `Application.RouterIP` and `RouterPort` are assigned
	 * before the cloud address is checked, so a rejected cloud address leaves them updated while
	 * nothing is persisted.
	 */
	private void setAppConfigData() {
		if (!StringUtil.ipCheck(RouterIP)) {
			Toast toast = Toast.makeText(this,
					R.string.shc_ip_error,
					Toast.LENGTH_LONG);
			toast.show();
		} else {
			Application.RouterIP = RouterIP;
			Application.RouterPort = Integer.parseInt(routerPort); // 端口号
			// A cloud address containing any letter must pass `isDomain`; otherwise it must pass
			// `ipCheck` as a numeric IP.
			if (StringUtil.isContainLetter(cloudAgencyIP)) {
				if (!StringUtil.isDomain(cloudAgencyIP)) {
					Toast toast = Toast.makeText(this,
							R.string.ip_error,
							Toast.LENGTH_LONG);
					toast.show();
					return;
				} else {
					Application.ProxyIP = cloudAgencyIP;
					Application.ProxyPort = Integer.parseInt(cloudAgencyPort);
				}

			} else {
				if (!StringUtil.ipCheck(cloudAgencyIP)) {
					Toast toast = Toast.makeText(this,
							R.string.ip_error,
							Toast.LENGTH_LONG);
					toast.show();
					return;
				} else {
					Application.ProxyIP = cloudAgencyIP;
					Application.ProxyPort = Integer.parseInt(cloudAgencyPort);
				}
			}

			// Persisting starts only after both addresses have passed.
			SPUtils.setApplicationStringValue(this, "app_setting",
					"HouseIEEE", Application.HouseIEEE);
			SPUtils.setApplicationStringValue(this, "RouterIP",
					Application.RouterIP);
			SPUtils.setApplicationStringValue(this, "ProxyIP",
					Application.ProxyIP);
			SPUtils.setApplicationIntValue(this, "RouterPort",
					Application.RouterPort);
			SPUtils.setApplicationIntValue(this, "ProxyPort",
					Application.ProxyPort);
			// Anything other than "http" is stored as "https".
			if(currentHttp.equals("http")){
				SPUtils.setApplicationStringValue(this, "protocol",
						"http");
			}else{
				SPUtils.setApplicationStringValue(this, "protocol",
						"https");
			}
			Utils.showToastContent(this, R.string.save_ok);
		}
		
	}
}
