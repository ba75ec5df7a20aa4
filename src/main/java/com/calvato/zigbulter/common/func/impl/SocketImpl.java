/*
 * Endpoint lookup by IEEE and EP that returns null whatever the arguments.
 */
package com.calvato.zigbulter.common.func.impl;

import com.calvato.zigbulter.common.func.model.EndPoint;

public class SocketImpl{

	public EndPoint getEndPointByIEEEAndEp(String IEEE, String EP) {
		return null;
	}
}
