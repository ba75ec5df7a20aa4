/*
 * Request descriptor for localIASCIEOperation.cgi with LocalCIEOperationData as payload type and
 * EP as the declared reply type, rather than the Status used by many neighbouring descriptors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EP;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationData;

/**
 * ?action=localIASCIEOperation&data={"data":{"operation":"searchIASEPList","devIeee":"0x001f388100000064","sourceAddr":"0x0000","sourceEp":0,"devAddr":"0x0000","devEp":0},"extend":{}}
 * */
@CGI("localIASCIEOperation.cgi")
@ParamType(LocalCIEOperationData.class)
@ReturnType(EP.class)
public class EndPointParams extends HttpParams {


	/**
	 * Explicit super(), same effect as an empty body.
	 */
	public EndPointParams() {
		super();
	}
	/**
	 * Forwards the payload to HttpParams.
	 */
	public EndPointParams(Object data) {
		super(data);
	}

}
