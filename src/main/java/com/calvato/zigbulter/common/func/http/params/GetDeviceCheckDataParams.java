/*
 * Describes a request to GetDeviceCheckData.cgi with a DeviceCheckDataArray result type. No
 * parameter type annotation is present.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DeviceCheckDataArray;

@CGI("GetDeviceCheckData.cgi")
@ReturnType(DeviceCheckDataArray.class)
public class GetDeviceCheckDataParams extends HttpParams {
    public GetDeviceCheckDataParams(Object data) {
        super(data);
    }

    /**
     * Relies on the no-argument HttpParams constructor and supplies no payload.
     */
    public GetDeviceCheckDataParams() {
    }
}
