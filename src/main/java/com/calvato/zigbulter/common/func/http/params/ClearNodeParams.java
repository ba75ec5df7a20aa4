/*
 * Declares only the clearNode.cgi name, with neither ParamType nor ReturnType annotations; the two
 * constructors match those of the other request classes.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;

@CGI("clearNode.cgi")
public class ClearNodeParams extends HttpParams{

	public ClearNodeParams(Object data) {
		super(data);
	}
	public ClearNodeParams() {}
}
