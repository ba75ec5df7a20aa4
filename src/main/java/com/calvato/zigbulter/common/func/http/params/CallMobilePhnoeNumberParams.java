/*
 * Declares iasWarningDeviceCallMobilePhnoeNumber.cgi with a CallMobilePhnoeNumber payload and a
 * Status result. Along with ColorDimmableLightParams, it is one of the two classes here also
 * marked RecordOperation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.CallMobilePhnoeNumber;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("iasWarningDeviceCallMobilePhnoeNumber.cgi")
@ParamType(CallMobilePhnoeNumber.class)
@ReturnType(Status.class)
@RecordOperation
public class CallMobilePhnoeNumberParams extends HttpParams {

	/**
	 * Passes the payload object to HttpParams without checking it against CallMobilePhnoeNumber.
	 */
	public CallMobilePhnoeNumberParams(Object params) {
		super(params);
	}

	public CallMobilePhnoeNumberParams() {
	}
}
