/*
 * Describes a call to temperatureSensorOperation.cgi using the shared ClassOperationData parameter
 * and ClassOperationResData result models. It carries no RecordOperation marker.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("temperatureSensorOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class TemperatureSensorOperationParams extends HttpParams {

    /**
     * Hands the payload to HttpParams. Because it is typed Object, ClassOperationData is not
     * enforced here.
     */
    public TemperatureSensorOperationParams(Object param) {
        super(param);
    }

    public TemperatureSensorOperationParams() {
    }

}
