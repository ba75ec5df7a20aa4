/*
 * Describes the request for getLocationPic.cgi returning GetLocationPic; it declares no
 * constructor, so it is built without a body through the implicit one.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetLocationPic;

@CGI("getLocationPic.cgi")
@ReturnType(GetLocationPic.class)
public class GetLocationPicParams extends HttpParams {
}
