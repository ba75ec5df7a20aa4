package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DataString;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename:AddLocationActiveInfoParams.java
 * <br>function:addLocationActiveInfo.cgi
 */
@CGI("addLocationActiveInfo.cgi")
@ParamType(DataString.class)
@ReturnType(Status.class)
public class AddLocationActiveInfoParams extends HttpParams {

}
