/*
 * Annotation-only HttpParams subclass tying the CGI string rebuildNetworkByParam.cgi to
 * NetWorkParam as ParamType and Ret, not Status, as ReturnType. No fields or methods are added,
 * and each constructor delegates directly to the matching HttpParams constructor.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.NetWorkParam;
import com.calvato.zigbulter.common.func.model.Ret;

@CGI("rebuildNetworkByParam.cgi")
@ParamType(NetWorkParam.class)
@ReturnType(Ret.class)
public class RebuildNetworkByParamParams extends HttpParams {

	public RebuildNetworkByParamParams(Object param) {
		super(param);
	}

	public RebuildNetworkByParamParams() {
		super();
	}

}
