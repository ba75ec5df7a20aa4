/*
 * Binds zbGetEndPointByIEEE.cgi to an IEEE payload and an EndPointDataArray result; it is the only
 * endpoint lookup here that declares an array result rather than EndPointData.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.IEEE;

@CGI("zbGetEndPointByIEEE.cgi")
@ParamType(IEEE.class)
@ReturnType(EndPointDataArray.class)
public class ZBGetEndPointByIEEEParams extends HttpParams {

    /**
     * The IEEE payload goes to HttpParams unchecked.
     */
    public ZBGetEndPointByIEEEParams(Object param) {
        super(param);
    }

    public ZBGetEndPointByIEEEParams() {
    }

}
