/*
 * Adds no members to HttpParams and exists to carry annotations: the CGI name
 * ReadModeConfigure.cgi, IeeeAndEp as ParamType and Status as ReturnType. Both constructors
 * forward to HttpParams unchanged, and IeeeAndEp is also named by ReadSceneConfigureParams and
 * ResetDeviceBindDataParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ReadModeConfigure.cgi")
@ParamType(IeeeAndEp.class)
@ReturnType(Status.class)
public class ReadModeConfigureParams extends HttpParams {

	public ReadModeConfigureParams() {
		super();
	}

	public ReadModeConfigureParams(Object param) {
		super(param);
	}

}
