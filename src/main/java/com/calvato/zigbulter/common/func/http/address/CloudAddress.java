/*
 * Builds the cloud device base URL from the inherited ip and port.
 */
package com.calvato.zigbulter.common.func.http.address;

/**
 * 云端通道地址
 *
 */
public class CloudAddress extends IpAddress{
	
	/**
	 * CGI地址：http://ip:port/zigBeeDevice/
	 */
	@Override
	public String toString() {
		return "http://" + ip + ":" + port + "/zigBeeDevice/";
	}

}
