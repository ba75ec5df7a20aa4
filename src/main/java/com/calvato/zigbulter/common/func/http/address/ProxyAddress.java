/*
 * Builds the proxy-server lookup URL for the current house.
 */
package com.calvato.zigbulter.common.func.http.address;

import com.calvato.zigbulter.common.func.impl.HttpImpl;

public class ProxyAddress extends IpAddress{
	
	/**
	 * 代理服务器
	 * URL地址：http://ip:port/zigBeeDevice/proxyserverController/find.do?json={"houseIEEE":"{houseIEEE}"}&houseIeeeSecret={houseIEEE}
	 */
	@Override
	public String toString() {
		
		// %22 is the URL-encoded double quote, so the server receives
		// json={"houseIEEE":"<value>"}. The same static value is sent again as houseIeeeSecret.
		return "http://" + ip + ":" + port + "/zigBeeDevice/proxyserverController/find.do?json={%22houseIEEE%22:%22"
				+ HttpImpl.HouseIEEE + "%22}&houseIeeeSecret=" + HttpImpl.HouseIEEE;
	}

}
