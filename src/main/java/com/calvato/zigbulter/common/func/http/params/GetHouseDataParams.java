/*
 * Describes a request to GetHouseData.cgi. It declares UserName as the parameter type and a single
 * HouseData as the result type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.HouseData;
import com.calvato.zigbulter.common.func.model.UserName;

@CGI("GetHouseData.cgi")
@ParamType(UserName.class)
@ReturnType(HouseData.class)
public class GetHouseDataParams extends HttpParams {
    /**
     * Passes the given object unchanged to HttpParams. Nothing at compile time ties it to
     * UserName.
     */
    public GetHouseDataParams(Object data) {
        super(data);
    }

    public GetHouseDataParams() {
    }
}
