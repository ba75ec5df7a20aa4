/*
 * Binds iasCIESynTimeData.cgi to a SynTimeData request for time sync with a ZigBee device. No
 * @ReturnType is declared, so no reply model is named for this call.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.SynTimeData;

/**
 * Synchronize the time to ZigBee device
 *
 */
@CGI("iasCIESynTimeData.cgi")
@ParamType(SynTimeData.class)
public class IASCIESynTimeDataParams extends HttpParams {

	public IASCIESynTimeDataParams(Object data) {
		super(data);
	}
	
	public IASCIESynTimeDataParams() {

	}

}
