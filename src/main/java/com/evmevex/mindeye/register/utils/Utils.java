package com.evmevex.mindeye.register.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Utils {

	/**
	 * The IP address of a host name, or the address itself when given one.
	 */
	public static String getIpAddr(String host) throws UnknownHostException {
		return InetAddress.getByName(host).getHostAddress();
	}
}
