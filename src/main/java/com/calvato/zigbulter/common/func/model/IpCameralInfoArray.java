/*
 * Wraps a list of IpCameralInfo; the no-argument constructor leaves it null, while the other
 * constructor and the setter store the caller's list reference directly, not a copy.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class IpCameralInfoArray extends AbstractModel{
    private ArrayList<IpCameralInfo> ipCameralInfoDatas = null;

	public IpCameralInfoArray() {
		
	}

	public IpCameralInfoArray(ArrayList<IpCameralInfo> ipCameralInfoDatas) {

		this.ipCameralInfoDatas = ipCameralInfoDatas;

	}

	public ArrayList<IpCameralInfo> getIpCameralInfoDatas() {
		return ipCameralInfoDatas;
	}

	public void setIpCameralInfoDatas(
			ArrayList<IpCameralInfo> ipCameralInfoDatas) {
		this.ipCameralInfoDatas = ipCameralInfoDatas;
	}

}
