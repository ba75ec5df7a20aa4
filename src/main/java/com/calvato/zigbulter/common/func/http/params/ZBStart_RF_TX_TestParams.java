package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.Time;

/**
 * Request for zbStart_RF_TX_Test.cgi with a Time argument; the reply is not read.
 */
@CGI("zbStart_RF_TX_Test.cgi")
@ParamType(Time.class)
public class ZBStart_RF_TX_TestParams extends HttpParams {

	public ZBStart_RF_TX_TestParams(Object param) {
		super(param);
	}

	public ZBStart_RF_TX_TestParams() {
	}

}
