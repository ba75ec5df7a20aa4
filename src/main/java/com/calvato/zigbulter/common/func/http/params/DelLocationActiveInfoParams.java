/*
 * Declares delLocationActiveInfo.cgi with a DelLocationActiveInfoMode payload and a Status reply;
 * the class declares no constructors, so only the implicit no-argument one exists and no payload
 * can be passed at construction.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelLocationActiveInfoMode;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("delLocationActiveInfo.cgi")
@ParamType(DelLocationActiveInfoMode.class)
@ReturnType(Status.class)
public class DelLocationActiveInfoParams extends HttpParams {

}
