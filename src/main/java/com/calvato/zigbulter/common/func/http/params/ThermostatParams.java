/*
 * Describes a call to ThermostatOperation.cgi, declaring ClassOperationFourParamsData as its
 * parameter and Status as its result. Like ShadeOperationParams, it carries the RecordOperation
 * marker.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationFourParamsData;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ThermostatOperation.cgi")
@ParamType(ClassOperationFourParamsData.class)
@ReturnType(Status.class)
@RecordOperation
public class ThermostatParams extends HttpParams {

    public ThermostatParams() {
    }

    /**
     * Forwards the payload to HttpParams. Nothing here checks that it is
     * ClassOperationFourParamsData.
     */
    public ThermostatParams(Object param) {
        super(param);
    }
}
