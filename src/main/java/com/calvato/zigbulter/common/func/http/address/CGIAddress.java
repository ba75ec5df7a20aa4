/*
 * Extends the IpAddress base URL with the fixed CGI network path.
 */
package com.calvato.zigbulter.common.func.http.address;

public class CGIAddress extends IpAddress{
	
	/**
	 * CGI地址：http://ip:port/cgi-bin/rest/network/
	 */
	@Override
	public String toString() {
		return super.toString() + "/cgi-bin/rest/network/";
	}

}
