/*
 * Pairs ResetDeviceBindData.cgi with IeeeAndEp as ParamType and Status as ReturnType, the same two
 * types used by ReadModeConfigureParams and ReadSceneConfigureParams. No members are added, and
 * the constructors only delegate to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ResetDeviceBindData.cgi")
@ParamType(IeeeAndEp.class)
@ReturnType(Status.class)
public class ResetDeviceBindDataParams extends HttpParams {

	public ResetDeviceBindDataParams(Object param) {
		super(param);
	}

	public ResetDeviceBindDataParams() {
		super();
	}

}
