/*
 * Binds IASACE.cgi to a ClassOperationData request and a ClassOperationResData reply. The
 * iasCIEOperation.cgi, iasZoneOperation.cgi and iasWarningDeviceOperation.cgi classes here declare
 * the same request and reply pair.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("IASACE.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class IASACECommonParams extends HttpParams {

	public IASACECommonParams() {
	}
	public IASACECommonParams(Object data) {
		super(data);
	}
}
