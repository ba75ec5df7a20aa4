/*
 * Annotations bind SceneConfigure.cgi to SceneConfigure as ParamType and Status as ReturnType. The
 * class adds no members to HttpParams; the no-argument constructor calls its default constructor,
 * and the other passes param through.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SceneConfigure;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("SceneConfigure.cgi")
@ParamType(SceneConfigure.class)
@ReturnType(Status.class)
public class SceneConfigureParams extends HttpParams {

	public SceneConfigureParams() {
		super();
	}

	public SceneConfigureParams(Object param) {
		super(param);
	}

}
