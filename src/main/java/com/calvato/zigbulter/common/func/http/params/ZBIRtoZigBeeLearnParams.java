/*
 * Binds zbIRtoZigBeeLearn.cgi to an IRLearn parameter and a Status result. It shares both model
 * types with ZBIRLearnParams, and only the endpoint differs.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IRLearn;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIRtoZigBeeLearn.cgi")
@ParamType(IRLearn.class)
@ReturnType(Status.class)
public class ZBIRtoZigBeeLearnParams extends HttpParams {

    /**
     * Forwards the given object unchanged to HttpParams.
     */
    public ZBIRtoZigBeeLearnParams(Object param) {
        super(param);
    }

    /**
     * Relies on the HttpParams no-argument constructor.
     */
    public ZBIRtoZigBeeLearnParams() {
        super();
    }
}
