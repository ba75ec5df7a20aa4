/*
 * Shares iasCIEOperation.cgi and the ClassOperationData request with the other iasCIEOperation
 * classes, but declares a ZoneRec reply. The class chosen therefore decides which reply model is
 * declared for the call.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ZoneRec;

/**
 * 返回ZoneRec
 *
 */
@CGI("iasCIEOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ZoneRec.class)
public class IASCIEOperationCommonZoneRecParams extends HttpParams {
	public IASCIEOperationCommonZoneRecParams(Object data) {
		super(data);
	}
	
	public IASCIEOperationCommonZoneRecParams() {
	}
}
