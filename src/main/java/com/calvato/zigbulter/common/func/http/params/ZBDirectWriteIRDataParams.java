/*
 * Binds zbDirectWriteIRData.cgi to a DeirectWriteIRData payload and a Status result; the model
 * name is spelled DeirectWriteIRData and must be referenced exactly so.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DeirectWriteIRData;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbDirectWriteIRData.cgi")
@ParamType(DeirectWriteIRData.class)
@ReturnType(Status.class)
public class ZBDirectWriteIRDataParams extends HttpParams {


    /**
     * Forwards obj to HttpParams without checking its type.
     */
    public ZBDirectWriteIRDataParams(Object obj) {
        super(obj);
    }

    public ZBDirectWriteIRDataParams() {
    }
}
