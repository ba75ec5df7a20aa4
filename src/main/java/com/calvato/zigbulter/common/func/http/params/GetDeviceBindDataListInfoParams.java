/*
 * Describes a request to GetDeviceBindDataListInfo.cgi that is typed to return a
 * DeviceBindDataArray. It declares no parameter type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DeviceBindDataArray;

@CGI("GetDeviceBindDataListInfo.cgi")
@ReturnType(DeviceBindDataArray.class)
public class GetDeviceBindDataListInfoParams extends HttpParams {
    /**
     * Passes the given object unchanged to the HttpParams constructor.
     */
    public GetDeviceBindDataListInfoParams(Object data) {
        super(data);
    }

    public GetDeviceBindDataListInfoParams() {
    }
}
