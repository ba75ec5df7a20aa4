/*
 * Annotations pair the CGI string setOrGetDevOFFRelay.cgi, which differs from the class name, with
 * RelayONOFF as ParamType and Status as ReturnType. Nothing is added to HttpParams, and both
 * constructors forward to it.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.RelayONOFF;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("setOrGetDevOFFRelay.cgi")
@ParamType(RelayONOFF.class)
@ReturnType(Status.class)
public class RelayONOFFParams extends HttpParams {

	public RelayONOFFParams(Object param) {
		super(param);
	}

	public RelayONOFFParams() {
		super();
	}

}
