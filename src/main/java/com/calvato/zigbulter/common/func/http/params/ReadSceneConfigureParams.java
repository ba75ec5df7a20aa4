/*
 * Mirrors ReadModeConfigureParams with only the CGI string changed: ReadSceneConfigure.cgi,
 * IeeeAndEp as ParamType and Status as ReturnType. Adds nothing to HttpParams beyond these
 * annotations, and both constructors forward their argument, or nothing, to it.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ReadSceneConfigure.cgi")
@ParamType(IeeeAndEp.class)
@ReturnType(Status.class)
public class ReadSceneConfigureParams extends HttpParams {

	public ReadSceneConfigureParams() {
		super();
	}

	public ReadSceneConfigureParams(Object param) {
		super(param);
	}

}
