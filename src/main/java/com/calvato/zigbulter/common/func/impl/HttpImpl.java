package com.calvato.zigbulter.common.func.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.address.CGIAddress;
import com.calvato.zigbulter.common.func.http.address.ChannelTokenAddress;
import com.calvato.zigbulter.common.func.http.address.CloudAddress;
import com.calvato.zigbulter.common.func.http.address.IpAddress;
import com.calvato.zigbulter.common.func.http.address.ProxyAddress;
import com.calvato.zigbulter.common.func.http.listener.JsonParseFailedListener;
import com.calvato.zigbulter.common.func.http.listener.RequestFailedListener;
import com.calvato.zigbulter.common.func.http.listener.RequestListener;
import com.calvato.zigbulter.common.func.http.params.GetZBNodeParams;
import com.calvato.zigbulter.common.func.http.params.SetLocationParams;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.Location;
import com.calvato.zigbulter.common.func.model.NodeDataArray;
import com.calvato.zigbulter.common.func.xmpp.CloudChannel;
import com.calvato.zigbulter.common.utils.Tools;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpImpl implements Func {
	public static final int CONN_AUTO = 0;
	public static final int CONN_CHANNEL1 = 1;
	public static final int CONN_CHANNEL2 = 2;
	public static final int CONN_CHANNEL3 = 3;
	public static final int CONN_CHANNEL12 = -1;
	public static final int CONN_CHANNEL23 = -2;

	public final static int DEFAULT_INNER_WAIT_TIME = 4 * 1000;
	public final static int DEFAULT_OUTER_WAIT_TIME = 8 * 1000;
	public final static int DEFAULT_WAIT_TIME = 10 * 1000;

	public static String connectFailMsg = "";

	public static Context Context = null;
	public static CGIAddress CGIAddress = null;
	public static CGIAddress CGIAddressIntenet = new CGIAddress();
	public static ProxyAddress PROXYAddress = null;
	public static CloudAddress CLOUDAddress = null;
	public static IpAddress CHANNELAddress = null;
	public static ChannelTokenAddress CHANNELTokenAddress = null;
	public static String HouseIEEE = null;

	public static boolean connecting = false;

	public static boolean EnableLocalDB = false;

	public static boolean netConnect = false;

	public static boolean isNetConnect() {
		return netConnect;
	}

	public static String EncriptType = null;
	public static String CallBackName = null;
	public static String EncriptPwd = null;
	public static boolean EnableEncript = true;
	public static boolean EnableCallBack = true;

	public static int NetType = 0;
	public static String CallBack_UserName = "";
	public static String Login_UserName = "";
	public static String Login_Password = "";

	public static String Protocol = "http";
	public static String DefaultProtocol = "http";

	public static boolean DEBUG = true;

	public static int SHC_STEPUP = -100;

	public static Configuration config;

	public static Configuration getConfig() {
		return config;
	}

	public static void setConfig(Configuration _config) {
		config = _config;
		DEBUG = config.DEBUG;
		Context = config.Context;
		CGIAddress = config.CGIAddressInner;
		CLOUDAddress = config.CLOUDAddress;
		CHANNELTokenAddress = config.CHANNELTokenAddress;
		CHANNELAddress = config.CHANNELAddress;
		EncriptType = config.EncriptType;
		CallBackName = config.CallBackName;
		EncriptPwd = config.EncriptPwd;
		EnableEncript = config.EnableEncript;
		EnableCallBack = config.EnableCallBack;
		HouseIEEE = config.HouseIEEE;
		PROXYAddress = config.PROXYAddress;
		DefaultProtocol = config.Protocol;
		Log.e("msg", "CHANNELAddress:" + CHANNELAddress);
	}

	public static void Work() {
	}

	public static void Destory() {
		CloudChannel.destoryChannel();
	}

	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");

	public static ArrayList<JsonParseFailedListener> jsonParseFailedListeners = new ArrayList<JsonParseFailedListener>();

	public static void AddJsonParseFailedListener(
			JsonParseFailedListener listener) {
		if (!jsonParseFailedListeners.contains(listener)) {
			jsonParseFailedListeners.add(listener);
		}
	}

	public static void RemoveJsonParseFailedListener(
			JsonParseFailedListener listener) {
		if (jsonParseFailedListeners.contains(listener)) {
			jsonParseFailedListeners.remove(listener);
		}
	}

	public static void RemoveAllJsonParseFailedListener() {
		jsonParseFailedListeners.clear();
	}

	public static ArrayList<RequestFailedListener> requestFailedListeners = new ArrayList<RequestFailedListener>();

	public static void AddRequestFailedListener(RequestFailedListener listener) {
		if (!requestFailedListeners.contains(listener)) {
			requestFailedListeners.add(listener);
		}
	}

	public static void RemoveRequestFailedListener(
			RequestFailedListener listener) {
		if (requestFailedListeners.contains(listener)) {
			requestFailedListeners.remove(listener);
		}
	}

	public static void RemoveAllRequestFailedListener() {
		requestFailedListeners.clear();
	}

	public static ArrayList<RequestListener> requestListeners = new ArrayList<RequestListener>();

	public static void AddRequestListener(RequestListener listener) {
		if (!requestListeners.contains(listener)) {
			requestListeners.add(listener);
		}
	}

	public static void RemoveRequestListener(RequestListener listener) {
		if (requestListeners.contains(listener)) {
			requestListeners.remove(listener);
		}
	}

	public static void RemoveAllRequestListener() {
		requestListeners.clear();
	}

	// 检测内网连接
	public static boolean connectInnerNet(Handler handler, boolean inverse) {
		boolean rslt = false;
		Date begindt = new Date();

		Tools.log.debug("SYSTEM_CONNECT",
				"SYSTEM_CONNECT:try to connect router ....");
		if (!Tools.IsEmptyOrNull(CGIAddress.getIp())) {
			CGIAddress = config.CGIAddressInner;
			if (checkInnerConnect(handler)) {
				rslt = true;
			} else {
				if (getWanLanInfo(handler)) {
					CGIAddress = config.CGIAddressOuter;
					if (checkInnerConnect(handler)) {
						rslt = true;
					}
				}
			}
		}
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT["
				+ CGIAddress.toString() + "]:router with input address connect  "
				+ (rslt ? "success" : "false")
				+ (new Date().getTime() - begindt.getTime()) + "ms");
		return rslt;
	}

	private static boolean checkInnerConnect(Handler handler) {
		Protocol = "http";
		String url = CGIAddress.toString();
		url += "getversion.cgi";
		String ret = HttpReq.request(url, true, false, false,
				HttpReq.DEFAULT_CONNECT_TIMEOUT);
		if (getVersionRes(ret)) {
			NetType = 0;
			sendMessage(handler, 5, 0, 0);
			connecting = false;
			HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
			netConnect = true;
			return true;
		}
		return false;
	}

	private static boolean getVersionRes(String ret) {
		String housIeee = null;
		try {
			JSONObject jsonRet = new JSONObject(ret);
			housIeee = jsonRet.getString("house_ieee");
			SHC_STEPUP = jsonRet.getInt("status");
		} catch (Exception e) {
		}

		boolean housIeeeCheck = true;
		if (housIeee != null) {
			housIeeeCheck = housIeee.equals(HouseIEEE) ? true : false;
		}
		if (ret != null && ret.indexOf("cgi_version") > 0 && housIeeeCheck)
			return true;
		else
			return false;
	}

	public static boolean getWanLanInfo(Handler handler) {
		sendMessage(handler, 0, 0, 0);
		String url = CLOUDAddress.toString();
		url += "houseController/find.do";
		String param = null;
		param = "json={%22houseIEEE%22:" + "%22" + HouseIEEE + "%22" + "}";

		url += "?" + param;

		String ret = "";
		try {
			ret = HttpReq.request(url, true, true, false,
					HttpReq.DEFAULT_CONNECT_TIMEOUT);
		} catch (Exception ex) {

		}
		try {
			if (ret == null || ret.indexOf("networkAddress") < 0) {
				getAddrFromAgency(handler);
			}

			url = CLOUDAddress.toString();
			url += "houseController/find.do";
			param = null;
			param = "json={%22houseIEEE%22:" + "%22" + HouseIEEE + "%22" + "}";

			url += "?" + param;
			ret = HttpReq.request(url, true, true, false,
					HttpReq.DEFAULT_CONNECT_TIMEOUT);
			if (ret != null && ret.indexOf("networkAddress") > 0) {
				if (!Tools.IsEmptyOrNull(ret)) {
					org.json.JSONObject objs = new org.json.JSONObject(ret);
					JSONArray array = objs.getJSONArray("response_params");
					int len = array.length();
					if (len <= 0) {
						return false;
					}
					JSONObject obj = array.getJSONObject(0);
					try {
						String ip = obj.getString("lanIp");
						int port = Integer.parseInt(obj.getString("port"));
						config.CGIAddressOuter.setIp(ip);
						config.CGIAddressOuter.setPort(port);
					} catch (Exception ex) {

					}
					String ipaddress;
					int port;
					if (CGIAddressIntenet == null)
						CGIAddressIntenet = new CGIAddress();
					try {
						ipaddress = obj.getString("networkAddress");
						port = Integer.parseInt(obj.getString("port"));
						CGIAddressIntenet.setIp(ipaddress);
						CGIAddressIntenet.setPort(port);
					} catch (Exception ex) {
					}
					try {
						ipaddress = obj.getString("wanIp");
						port = Integer.parseInt(obj.getString("port"));

						CGIAddressIntenet.setIp(ipaddress);
						CGIAddressIntenet.setPort(port);
					} catch (Exception ex) {

					}

					return true;
				}
			}
			return false;
		} catch (Exception ex) {
			return false;
		}
	}

	// 检测外网连接
	public static boolean connectOuterNet(Handler handler) {
		boolean rslt = false;
		Date begindt = new Date();
		try {
			Tools.log.debug("SYSTEM_CONNECT",
					"SYSTEM_CONNECT:try to connect router with intenet address...");
			NetType = 0;
			if (checkOuterConnnect(handler)) {
				rslt = true;
			} else {
				if (getWanLanInfo(handler)) {
					if (checkOuterConnnect(handler)) {
						rslt = true;
					}
				}
			}

		} catch (Exception ex) {

		}
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT[["
				+ CGIAddressIntenet.toString()
				+ "]]:try to connect router with intenet address  "
				+ (rslt ? "success" : "failed")
				+ (new Date().getTime() - begindt.getTime()) + "ms");
		return rslt;
	}

	private static boolean checkOuterConnnect(Handler handler) {
		CGIAddress tmp = new CGIAddress();
		tmp.setIp(CGIAddressIntenet.getIp());
		tmp.setPort(CGIAddressIntenet.getPort());

		Protocol = "https";
		HttpReq.CONNECT_TIMEOUT = DEFAULT_WAIT_TIME;
		String url = tmp.toString();
		url += "getversion.cgi";
		String ret = HttpReq.request(url, true, false, false,
				DEFAULT_WAIT_TIME);
		if (getVersionRes(ret)) {
			CGIAddress = new CGIAddress();
			CGIAddress.setIp(tmp.getIp());
			CGIAddress.setPort(tmp.getPort());

			NetType = 1;
			sendMessage(handler, 5, 1, 0);
			connecting = false;
			HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
			netConnect = true;
			return true;
		}
		return false;
	}

	// 检测Channel连接
	public static int connectChannel(Handler handler, boolean backgrand) {
		Date begindt = new Date();
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:try to get channel token...");
		NetType = 0;

		String username = HouseIEEE.toUpperCase() + "_" + Login_UserName;
		String password = Login_Password;

		CallBack_UserName = username;

		CloudChannel.CloudName = HouseIEEE.toUpperCase() + "_cwsh@"
				+ CHANNELAddress.getIp();

		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:channel token infomation");
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:router:" + CloudChannel.CloudName);

		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:try to connect channel...");
		CloudChannel.destoryChannel();
		try {
			Thread.sleep(500);
		} catch (Exception ex) {
		}

		int res = 1;
		if (username != null && password != null) {
			res = checkChannelConnect(handler, username, password);
			if (res == 0) {

			} else if (res == 1) {
				getAddrFromAgency(handler);

				CloudChannel.CloudName = HouseIEEE.toUpperCase() + "_cwsh@"
						+ CHANNELAddress.getIp();
				res = checkChannelConnect(handler, username, password);
				if (res == 0) {

				} else {
					CloudChannel.destoryChannel();
				}
			} else {
				if (!backgrand) {
					NetType = -1;
					sendMessage(handler, 4, 2, res);
				}
				CloudChannel.destoryChannel();
			}

		} else {
			Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:try to connect ["
					+ CHANNELAddress.getIp() + ":" + CHANNELAddress.getPort()
					+ "]" + (res == 0 ? "success" : "failed") + "!"
					+ (new Date().getTime() - begindt.getTime()) + "ms");
		}

		return res;
	}

	private static int checkChannelConnect(Handler handler, String username,
			String password) {
		int res;
		res = StartChannel(CHANNELAddress.getIp(), CHANNELAddress.getPort(),
				username, password);

		if (res == 0) {
			NetType = 2;
			String ret = HttpReq.requestWiFi("/cgi-bin/rest/network/getversion.cgi", true, false,
					DEFAULT_WAIT_TIME);

			Log.e("msg","test ret:"+ret);

			getVersionRes(ret);
			sendMessage(handler, 5, 2, 0);
			HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
			netConnect = true;
			return 0;
		}
		return res;
	}

	private static void sendMessage(Handler handler, int cmd, int nettype,
			int res) {
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = cmd;
			msg.arg1 = nettype;
			msg.arg2 = res;
			msg.sendToTarget();
		}
	}

	public static synchronized boolean connectInverse(int type, Handler handler) {
		try {
			SHC_STEPUP = -100;
			Protocol = DefaultProtocol;
			connecting = true;
			HttpReq.CONNECT_TIMEOUT = DEFAULT_WAIT_TIME;

			boolean brslt = false;
			int iRes = 0;

			NetType = 0;
			sendMessage(handler, 3, 0, 0);

			if (type == CONN_AUTO || type == CONN_CHANNEL3) {
				iRes = connectChannel(handler, true);
				if (iRes == 0) {
					connecting = false;
					return true;
				}
			}

			if (type == CONN_CHANNEL3) {
				connecting = false;
				NetType = -1;
				HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
				sendMessage(handler, 4, 2, iRes);

			} else {
				HttpReq.CONNECT_TIMEOUT = DEFAULT_OUTER_WAIT_TIME;

				NetType = 0;
				sendMessage(handler, 2, 0, 0);

				if (type == CONN_AUTO || type == CONN_CHANNEL2
						|| type == CONN_CHANNEL23) {
					if (connectOuterNet(handler)) {
						brslt = true;
					}
				}

				if (!brslt) {

					if (type == CONN_CHANNEL2 || type == CONN_CHANNEL23) {
						connecting = false;
						NetType = -1;
						HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
						NetType = -1;
						sendMessage(handler, 4, 1, 0);
					} else {
						HttpReq.CONNECT_TIMEOUT = DEFAULT_INNER_WAIT_TIME;
						NetType = 0;
						sendMessage(handler, 1, 0, 0);
						if (type == CONN_AUTO || type == CONN_CHANNEL1) {
							if (connectInnerNet(handler, true)) {
								brslt = true;
							} else {
								connecting = false;
								NetType = -1;
								HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
								NetType = -1;
								sendMessage(handler, 4, 2, iRes);
							}
						} else {
							NetType = -1;
							connecting = false;
							HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
						}
					}
				}
			}

			return brslt;
		} catch (Exception ex) {
			NetType = -1;
			sendMessage(handler, 4, 0, 0);
			connecting = false;
			HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
			return false;
		}
	}

	public static synchronized boolean connect(int type, Handler handler) {
		try {
			SHC_STEPUP = -100;
			Protocol = DefaultProtocol;
			connecting = true;
			HttpReq.CONNECT_TIMEOUT = DEFAULT_INNER_WAIT_TIME;
			boolean brslt = false;

			NetType = 0;
			sendMessage(handler, 1, 0, 0);

			if (type == CONN_AUTO || type == CONN_CHANNEL1
					|| type == CONN_CHANNEL12) {
				if (connectInnerNet(handler, false)) {
					brslt = true;
				}
			}
			if (!brslt) {
				if (type == CONN_CHANNEL1) {
					connecting = false;
					NetType = -1;
					HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
					NetType = -1;
					sendMessage(handler, 4, 0, 0);
				} else {
					HttpReq.CONNECT_TIMEOUT = DEFAULT_OUTER_WAIT_TIME;

					NetType = 0;
					sendMessage(handler, 2, 0, 0);

					if (type == CONN_AUTO || type == CONN_CHANNEL2
							|| type == CONN_CHANNEL12) {
						if (connectOuterNet(handler)) {
							brslt = true;
						}
					}
					if (!brslt) {
						if (type == CONN_CHANNEL2 || type == CONN_CHANNEL12) {
							connecting = false;
							NetType = -1;
							HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
							NetType = -1;
							sendMessage(handler, 4, 1, 0);
						} else {
							HttpReq.CONNECT_TIMEOUT = DEFAULT_WAIT_TIME;
							NetType = 0;
							sendMessage(handler, 3, 0, 0);

							int iRes = 0;
							if (type == CONN_AUTO || type == CONN_CHANNEL3) {
								iRes = connectChannel(handler, false);
								if (iRes == 0) {
									connecting = false;
									return true;
								}
							}
							NetType = -1;
							sendMessage(handler, 4, 2, iRes);
							connecting = false;
							HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;

						}
					}
				}
			}

			return brslt;
		} catch (Exception ex) {
			NetType = -1;
			sendMessage(handler, 4, 0, 0);
			connecting = false;
			HttpReq.CONNECT_TIMEOUT = HttpReq.DEFAULT_CONNECT_TIMEOUT;
			return false;
		}
	}

	public static boolean getAddrFromAgency(Handler handler) {
		sendMessage(handler, 0, 0, 0);
		Date begindt = new Date();
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:access proxy server...");
		String strRequest = "";
		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:proxy server ip:" + PROXYAddress.getIp());
		strRequest = PROXYAddress.toString();
		String ret = HttpReq.request(strRequest, true, true, false,
				DEFAULT_WAIT_TIME);
		System.out.println("getAddrFromAgency---ret:" + ret);
		try {
			if (!Tools.IsEmptyOrNull(ret)) {
				org.json.JSONObject objs = new org.json.JSONObject(ret);
				org.json.JSONArray array = objs.getJSONArray("response_params");
				int len = array.length();
				if (len > 0) {
					for (int i = 0; i < len; i++) {
						org.json.JSONObject obj = array.getJSONObject(i);
						String type = obj.getString("type");
						String ip = obj.getString("serverIp");
						int port = obj.getInt("serverPort");
						if (type.equals("0")) {
							CHANNELAddress.setIp(ip);
							CHANNELAddress.setPort(port);
						}
						if (type.equals("1")) {
							CLOUDAddress.setIp(ip);
							CLOUDAddress.setPort(port);
						}
						if (type.equals("2")) {
							CHANNELTokenAddress.setIp(ip);
							CHANNELTokenAddress.setPort(port);
						}
					}
				}
			}

			Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:information from proxy server:");
			Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:CHANNELAddress:"
					+ CHANNELAddress.getIp() + ":" + CHANNELAddress.getPort());
			Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:CLOUDAddress:"
					+ CLOUDAddress.getIp() + ":" + CLOUDAddress.getPort());
			Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:CHANNELTokenAddress:"
					+ CHANNELTokenAddress.getIp() + ":"
					+ CHANNELTokenAddress.getPort());
		} catch (Exception e) {
			return false;
		}

		Tools.log.debug("SYSTEM_CONNECT", "SYSTEM_CONNECT:information from proxy server:"
				+ (new Date().getTime() - begindt.getTime()) + "ms");

		return true;
	}

	@Override
	public boolean SetLocation(int lat, int lng) {
		Location location = new Location(lat, lng);
		HttpParams params = new SetLocationParams(location);
		BooleanStatus status = (BooleanStatus) HttpReq.invoke(params);
		boolean result = false;
		try {
			if (status != null) {
				result = status.isStatus();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public static int StartChannel(String id, int port, String username,
			String password) {
		CloudChannel.init(id, port, username, password);
		return CloudChannel.createChannel();
	}

	@Override
	public NodeDataArray GetZBNode() {
		HttpParams params = new GetZBNodeParams();
		NodeDataArray node = (NodeDataArray) HttpReq.invoke(params);
		return node;
	}

}
