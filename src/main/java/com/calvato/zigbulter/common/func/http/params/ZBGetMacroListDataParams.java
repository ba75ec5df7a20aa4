/*
 * Declares the zbGetMacroListData.cgi endpoint with GetMacroListData as its parameter type. Unlike
 * most classes alongside it, it declares no @ReturnType annotation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.GetMacroListData;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbGetMacroListData.cgi")
@ParamType(GetMacroListData.class)
public class ZBGetMacroListDataParams extends HttpParams {

    /**
     * Forwards the given object unchanged to HttpParams.
     */
    public ZBGetMacroListDataParams(Object param) {
        super(param);
    }

    /**
     * Uses the HttpParams no-argument constructor.
     */
    public ZBGetMacroListDataParams() {
        super();
    }
}
