/*
 * Describes a call to SynchronismIRDataProcess.cgi that declares a Progress result. It has no
 * ParamType annotation, yet it still offers a constructor taking a payload.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Progress;

@CGI("SynchronismIRDataProcess.cgi")
@ReturnType(Progress.class)
public class SynchronismIRDataProcessParams extends HttpParams {

    /**
     * Forwards whatever is given to HttpParams, even though no parameter model is declared.
     */
    public SynchronismIRDataProcessParams(Object param) {
        super(param);
    }

    public SynchronismIRDataProcessParams() {
    }
}
