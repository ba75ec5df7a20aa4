/*
 * Declares the localIASCIEGetZoneWarningStatus.cgi request, sending an IeeeAndEp and expecting a
 * Status. Both constructors delegate to HttpParams, and the empty one does so with an explicit
 * super().
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("localIASCIEGetZoneWarningStatus.cgi")
@ParamType(IeeeAndEp.class)
@ReturnType(Status.class)
public class localIASCIEGetZoneWarningStatusParams extends HttpParams {

	public localIASCIEGetZoneWarningStatusParams(Object param) {
		super(param);
	}
	public localIASCIEGetZoneWarningStatusParams(){
		super();
	}


}
