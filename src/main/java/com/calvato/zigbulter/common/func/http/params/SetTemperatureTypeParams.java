/*
 * Describes a call to SetTemperatureType.cgi, declaring TemperatureType as its parameter model and
 * Status as its result model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.TemperatureType;

@CGI("SetTemperatureType.cgi")
@ParamType(TemperatureType.class)
@ReturnType(Status.class)
public class SetTemperatureTypeParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams. The Object type means TemperatureType is not enforced at
     * compile time.
     */
    public SetTemperatureTypeParams(Object param) {
        super(param);
    }

    public SetTemperatureTypeParams() {
    }

}
