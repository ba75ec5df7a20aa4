/*
 * Binds zbIrRemoteControl.cgi to a ZBIrRemoteControl parameter. Unlike the AC, DVD, projector, STB
 * and TV variants, which return Status, it names BooleanStatus as its return type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteControl;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIrRemoteControl.cgi")
@ParamType(ZBIrRemoteControl.class)
@ReturnType(BooleanStatus.class)
public class ZBIrRemoteControlParams extends HttpParams {

    /**
     * Hands the object to HttpParams unchanged, with no check.
     */
    public ZBIrRemoteControlParams(Object param) {
        super(param);
    }

    /**
     * Relies on the HttpParams no-argument constructor.
     */
    public ZBIrRemoteControlParams() {
        super();
    }
}
