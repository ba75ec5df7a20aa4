/*
 * Binds zbGetStyleList.cgi to a ZBGetStyleList parameter and a BooleanStatus return type. Like
 * ZBIrRemoteControlParams, it names BooleanStatus as its return type rather than Status.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.ZBGetStyleList;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbGetStyleList.cgi")
@ParamType(ZBGetStyleList.class)
@ReturnType(BooleanStatus.class)
public class ZBGetStyleListParams extends HttpParams {

    /**
     * Hands the object directly to HttpParams without any checks.
     */
    public ZBGetStyleListParams(Object param) {
        super(param);
    }

    /**
     * Delegates to the superclass's no-argument constructor.
     */
    public ZBGetStyleListParams() {
        super();
    }
}
