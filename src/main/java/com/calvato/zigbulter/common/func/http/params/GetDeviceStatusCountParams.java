/*
 * Describes a request to GetDeviceStatusCount.cgi with a DeviceStatusCountArray result type. No
 * parameter type is declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DeviceStatusCountArray;

@CGI("GetDeviceStatusCount.cgi")
@ReturnType(DeviceStatusCountArray.class)
public class GetDeviceStatusCountParams extends HttpParams {
    public GetDeviceStatusCountParams(Object data) {
        super(data);
    }

    /**
     * Relies on the no-argument HttpParams constructor and supplies no payload.
     */
    public GetDeviceStatusCountParams() {
    }
}
