/*
 * Builds the user-service token URL from ip, port and the current HttpImpl.HouseIEEE value. The
 * static value is read again on each toString call.
 */
package com.calvato.zigbulter.common.func.http.address;

import com.calvato.zigbulter.common.func.impl.HttpImpl;

/**
 * 获取Token地址(CGI)<br>
 * 示例：http://{ip}:{port}/plugins/userService/userservice?deviceType=2&houseIeee={houseIEEE}
 *
 * @ClassName: ChannelTokenAddress
 */
public class ChannelTokenAddress extends IpAddress{

	@Override
	public String toString() {
		return "http://" + ip + ":" + port + "/plugins/userService/userservice?deviceType=2&houseIeee=" + HttpImpl.HouseIEEE;
	}
	
}
