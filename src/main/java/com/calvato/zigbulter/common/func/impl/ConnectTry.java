/*
 * Finds a working route to the home gateway and points HttpImpl at it. connect probes the LAN
 * address and, in WAN mode, falls back to the WAN address. Each probe fetches getversion.cgi and
 * accepts the reply only if it carries cgi_version and a matching house_ieee. When a probe fails,
 * getWanLanInfo refreshes both addresses from the cloud houseController, refreshing the cloud
 * address through the proxy first if needed, and the probe is repeated once. All state is static
 * and shared with HttpImpl, and the connecting flag guards against overlapping runs.
 */
package com.calvato.zigbulter.common.func.impl;

import android.util.Log;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.address.CloudAddress;
import com.calvato.zigbulter.common.func.http.address.IpAddress;
import com.calvato.zigbulter.common.func.xmpp.CloudChannel;
import com.calvato.zigbulter.common.utils.Tools;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * NetType : -1 初始化或者连接失败
 * 			   0 inner
 *             1 outer
 * */
public class ConnectTry {
	public static final int CONN_AUTO = 0;
	public static final int CONN_CHANNEL1 = 1;// 局域网
	public static final int CONN_CHANNEL2 = 2;// 广域网
	public static final int CONN_CHANNEL3 = 3;// 通道
	// 组合的连接方式
	public static final int CONN_CHANNEL12 = -1;
	/**
	 * The combined modes, together with CONN_CHANNEL3, match neither branch in connect, so passing
	 * them returns false without any probe.
	 */
	public static final int CONN_CHANNEL23 = -2;

	/**
	 * Used as both the connect timeout and the request timeout of the WAN probe.
	 */
	public static final int DEFAULT_WAIT_TIME = 10000;// 超时时间
	public static final int DEFAULT_INNER_WAIT_TIME = 4000;// 超时时间
	public static final int DEFAULT_OUTER_WAIT_TIME = 8000;// 超时时间

	/**
	 * Set while connect runs; it must be cleared on every exit or all later connect calls return
	 * false.
	 */
	public static boolean connecting = false;

	/**
	 * Holds the LAN address between calls; each LAN attempt overwrites it from configuration, and
	 * getWanLanInfo overwrites it from the cloud.
	 */
	public static IpAddress lanAddress = new IpAddress();
	/**
	 * Holds the WAN address between calls; only getWanLanInfo writes it.
	 */
	public static IpAddress wanAddress = new IpAddress();
	
	public static CloudAddress CLOUDAddress = new CloudAddress();
	/**
	 * Written by the probes: -1 after a reset, 0 after a LAN success and 1 after a WAN success;
	 * connect compares it with HttpImpl.NetType.
	 */
	public static int NetType = -1;//0-inner ，1-outer，-1未连接

	/**
	 * Returns true only when a probe succeeded. Mode 1 tries the LAN only, and mode 2 tries the
	 * LAN and then the WAN. Example: with current=2, the LAN check fails and the WAN check answers
	 * with the right house_ieee, so NetType becomes 1 and HttpImpl switches to https on the WAN ip
	 * and port.
	 */
	public static synchronized boolean connect(final int current) {
		try {
			// Re-entry guard: if a connect is already running here or in HttpImpl, this call
			// returns false at once instead of waiting.
			if (connecting || HttpImpl.connecting) {
				return false;
			}
			// This copies the reference, so later setIp and setPort calls in getAddrFromAgency
			// also change the object HttpImpl holds.
			CLOUDAddress = HttpImpl.CLOUDAddress;
			connecting = true;
			boolean result = false;
			// Auto mode performs no probe; the flag just set is cleared so that later calls are
			// not blocked.
			if (current == CONN_AUTO) {
				connecting = false;
				return false;
			}
			Log.e("ConnectTry", "current:" + current);
			if (current == CONN_CHANNEL1 || current == CONN_CHANNEL2) {
				Log.e("ConnectTry", "try inner.");
				if (connectInnerNet()) {
					Log.e("ConnectTry", "try inner success.");
					result = true;
				} else {

					Log.e("ConnectTry", "try inner failed.");
				}
			}
			
			// On failure, LAN-only mode stops here and leaves HttpImpl untouched.
			if (!result && current == CONN_CHANNEL1) {
				connecting = false;
				return false;
			}
			// Only mode 2 reaches the WAN probe, and only after the LAN probe has failed.
			if (!result && current == CONN_CHANNEL2) {
				if (!connectOuterNet()) {
					Log.e("ConnectTry", "try outer failed.");
					connecting = false;
					return false;
				} else {
					Log.e("ConnectTry", "try outer success.");
					result = true;
				}
			}
			//更改CGI地址
			if (result && NetType != HttpImpl.NetType) {
				// This runs only when the mode changed. A previous mode of 2 has its CloudChannel
				// torn down first. After a successful probe NetType is 0 or 1, so one of the two
				// branches below always applies.
				if(HttpImpl.NetType == 2){
					CloudChannel.destoryChannel();
				}
				
				// Publishes the new mode, then points the CGI address and protocol at the LAN
				// endpoint (plain http) or the WAN endpoint (https) that was just verified.
				HttpImpl.NetType = NetType;
				if (NetType == 0) {
					HttpImpl.Protocol = "http";
					HttpImpl.CGIAddress.setIp(lanAddress.getIp());
					HttpImpl.CGIAddress.setPort(lanAddress.getPort());
				}
				if (NetType == 1) {
					HttpImpl.Protocol = "https";
					HttpImpl.CGIAddress.setIp(wanAddress.getIp());
					HttpImpl.CGIAddress.setPort(wanAddress.getPort());
				}
			}

			// The exception handler below also clears the flag, so an error never leaves connect
			// locked.
			connecting = false;
			return result;
		} catch (Exception e) {
			connecting = false;
		}
		return false;
	}

	/**
	 * Seeds lanAddress from the configured inner CGI address on every call, so a LAN ip learned
	 * earlier from the cloud is replaced before the first probe; only the retry uses the
	 * cloud-supplied address. Exceptions are not caught here and reach the handler in connect.
	 */
	public static boolean connectInnerNet() {
		boolean result = false;
		NetType = -1;
		lanAddress.setIp(HttpImpl.config.CGIAddressInner.getIp());
		lanAddress.setPort(HttpImpl.config.CGIAddressInner.getPort());
		if (checkInnerConnect()) {//尝试连接已知的内网地址
			result = true;
		} else {
			if (getWanLanInfo()) {//重新获取地址再次尝试连接
				if (checkInnerConnect()) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Unlike the LAN path, this reuses whatever wanAddress holds from an earlier getWanLanInfo
	 * call, and it turns any exception into a false return.
	 */
	public static boolean connectOuterNet() {
		boolean result = false;
		try {
			NetType = -1;
			if (checkOuterConnnect()) {//尝试连接已知的外网地址
				result = true;
			} else {
				if (getWanLanInfo()) {//重新获取地址再次尝试连接
					if (checkOuterConnnect()) {
						result = true;
					}
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Probes over https with the 10 s timeout. HttpReq.CONNECT_TIMEOUT is a shared static, so it
	 * is restored to the default right after the request. A success sets NetType to 1.
	 */
	private static boolean checkOuterConnnect() {
		boolean result = false;
		String httpStr = "https://" + wanAddress.getIp() + ":"
				+ wanAddress.getPort()
				+ "/cgi-bin/rest/network/getversion.cgi?callback=android";
		HttpReq.CONNECT_TIMEOUT = DEFAULT_WAIT_TIME;
		String connectResult = HttpReq.requestUrl(httpStr, true,
				DEFAULT_WAIT_TIME);
		HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
		if (getVersionRes(connectResult)) {
			result = true;
			NetType = 1;
			connecting = false;
		}
		return result;
	}

	/**
	 * Probes over plain http with the default timeout; a success sets NetType to 0.
	 */
	private static boolean checkInnerConnect() {
		boolean result = false;
		String httpStr = "http://" + lanAddress.getIp() + ":"
				+ lanAddress.getPort()
				+ "/cgi-bin/rest/network/getversion.cgi?callback=android";
		HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
		String connectResult = HttpReq.requestUrl(httpStr, true,
				HttpReq.DEFAULT_CONNECT_TIMEOUT);
		if (getVersionRes(connectResult)) {
			result = true;
			NetType = 0;
			connecting = false;

		}
		return result;
	}

	/**
	 * Accepts a reply that contains cgi_version after index 0 and whose house_ieee, if readable,
	 * equals HttpImpl.HouseIEEE. A reply that is not JSON or lacks house_ieee leaves ieee null and
	 * passes the identity check, while a null reply fails. Example:
	 * {"cgi_version":"1","house_ieee":"A"} passes when HouseIEEE is A and fails when it is B.
	 */
	private static boolean getVersionRes(String json) {
		String ieee = null;
		try {
			JSONObject obj = new JSONObject(json);
			ieee = obj.getString("house_ieee");
			Log.e("Connect Try","house ieee:" + ieee );
			Log.e("Connect Try","httpimpl ieee:" + HttpImpl.HouseIEEE );
		} catch (Exception e) {

		}
		boolean bieee = true;
		if (ieee != null) {
			if (!ieee.equals(HttpImpl.HouseIEEE))
				bieee = false;
		}
		return json != null && json.indexOf("cgi_version") > 0 && bieee;
	}

	/**
	 * Asks the cloud houseController for this house's record, sending the JSON {"houseIEEE":...}
	 * with its quotes URL-encoded as %22. Returns true whenever response_params has at least one
	 * entry, even if none of its address fields could be parsed.
	 */
	public static boolean getWanLanInfo() {
		boolean result = false;
		String response = "";
		try {
			String httpStr = CLOUDAddress.toString()
					+ "houseController/find.do?json={%22houseIEEE%22:%22"
					+ HttpImpl.HouseIEEE + "%22}";
			response = HttpReq.request(httpStr, true, true, false,
					HttpReq.DEFAULT_CONNECT_TIMEOUT);
		} catch (Exception e) {

		}
		try {
			// When the first reply lacks networkAddress, the cloud address is refreshed from the
			// proxy first. The query is then always sent again, so even a good first reply is
			// fetched twice.
			if (response == null || response.indexOf("networkAddress") < 0) {
				getAddrFromAgency();
			}
			String httpStr = CLOUDAddress.toString()
					+ "houseController/find.do?json={%22houseIEEE%22:%22"
					+ HttpImpl.HouseIEEE + "%22}";
			response = HttpReq.request(httpStr, true, true, false,
					HttpReq.DEFAULT_CONNECT_TIMEOUT);
			if (response != null && response.indexOf("networkAddress") > 0) {
				if (Tools.IsEmptyOrNull(response)) {
					return false;
				}
				JSONObject obj = new JSONObject(response);
				JSONArray arry = obj.getJSONArray("response_params");
				int len = arry.length();
				if (len > 0) {
					obj = arry.getJSONObject(0);
					try {
						String ip = obj.getString("lanIp");
						String portStr = obj.getString("port");
						// The LAN port is fixed at 80, yet the port string is still parsed, so a
						// non-numeric port skips the lanIp update as well.
						int port = Integer.parseInt(portStr);
						lanAddress.setIp(ip);
						lanAddress.setPort(80);
					} catch (Exception e) {
					}

					try {
						String ip = obj.getString("networkAddress");
						String portStr = obj.getString("port");
						int port = Integer.parseInt(portStr);
						wanAddress.setIp(ip);
						wanAddress.setPort(port);
					} catch (Exception e) {
					}

					// This block runs after the networkAddress block, so when both fields are
					// present wanIp overwrites wanAddress.
					try {
						String ip = obj.getString("wanIp");
						String portStr = obj.getString("port");
						int port = Integer.parseInt(portStr);
						wanAddress.setIp(ip);
						wanAddress.setPort(port);
					} catch (Exception e) {
					}
					
					Log.e("ConnectTry", "get lan:" + lanAddress.toString());
					Log.e("ConnectTry", "get wan :" + wanAddress.toString());
					result = true;
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Fetches server entries from the proxy URL and copies the ip and port of each type 1 entry
	 * into CLOUDAddress, with a later such entry overriding an earlier one. An empty reply returns
	 * true and changes nothing. A missing key or a non-integer serverPort returns false but keeps
	 * any updates made before it.
	 */
	public static boolean getAddrFromAgency() {

		String httpStr = HttpImpl.PROXYAddress.toString();
		boolean result = true;
		String json = HttpReq.request(httpStr, true, true, false,
				HttpReq.DEFAULT_CONNECT_TIMEOUT);
		try {
			if (Tools.IsEmptyOrNull(json)) {
				return result;
			}
			JSONObject obj = new JSONObject(json);
			JSONArray arry = obj.getJSONArray("response_params");
			int len = arry.length();
			if (len > 0) {
				for (int i = 0; i < len; i++) {
					obj = arry.getJSONObject(i);

					// "type": "1",
					// "serverIp": "cloud.example",
					// "serverPort":"80"

					String type = obj.getString("type");
					String ip = obj.getString("serverIp");
					int port = obj.getInt("serverPort");
					if (type.equals("1")) 
					{
						CLOUDAddress.setIp(ip);
						CLOUDAddress.setPort(port);
					}
					Log.e("ConnectTry", "get cloud:" + CLOUDAddress.toString());
				}
			}
		} catch (Exception e) {
			result = false;
		}
		return result;
	}
}
