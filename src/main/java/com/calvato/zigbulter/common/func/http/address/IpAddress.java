package com.calvato.zigbulter.common.func.http.address;

import com.calvato.zigbulter.common.func.impl.HttpImpl;

/**
 * Host and port of a peer. The subclasses build their own URLs from ip and port; this one gives
 * the bare address in the current protocol (http on the LAN, https from the WAN).
 */
public class IpAddress {
	public String ip = "";
	public int port = 0;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * 地址：protocol://ip:port, no trailing slash. HttpImpl.Protocol is read on every call.
	 */
	@Override
	public String toString() {
		return HttpImpl.Protocol + "://" + ip + ":" + port;
	}

}
