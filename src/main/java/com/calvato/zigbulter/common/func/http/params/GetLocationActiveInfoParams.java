/*
 * Describes the request for getLocationActiveInfo.cgi returning LocationActiveInfoArray; it
 * declares no constructors, so only the implicit no-argument one exists and no body is passed at
 * construction.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.LocationActiveInfoArray;

@CGI("getLocationActiveInfo.cgi")
@ReturnType(LocationActiveInfoArray.class)
public class GetLocationActiveInfoParams extends HttpParams {
}
