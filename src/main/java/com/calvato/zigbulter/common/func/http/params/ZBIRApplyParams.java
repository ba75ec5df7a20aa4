/*
 * Binds zbIRApply.cgi to an IRApply parameter and a Status return type. Both constructors only
 * delegate to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IRApply;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIRApply.cgi")
@ParamType(IRApply.class)
@ReturnType(Status.class)
public class ZBIRApplyParams extends HttpParams {

    /**
     * The object is passed on as is, with no check against IRApply.
     */
    public ZBIRApplyParams(Object param) {
        super(param);
    }

    /**
     * Delegates to the superclass's no-argument constructor.
     */
    public ZBIRApplyParams() {
        super();
    }
}
