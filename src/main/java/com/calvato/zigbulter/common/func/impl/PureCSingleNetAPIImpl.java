/*
 * Offers an endpoint lookup by IEEE address and endpoint id that returns null for every input.
 */
package com.calvato.zigbulter.common.func.impl;

import com.calvato.zigbulter.common.func.model.EndPoint;

public class PureCSingleNetAPIImpl {

	public EndPoint getEndPointByIEEEAndEp(String newIEEE,String newEP) {

		EndPoint ep = null;

		return ep;
	}

}
