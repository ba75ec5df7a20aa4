/*
 * Describes a request to GetDeviceCheckSub.cgi. It declares DelDeviceCheckMainData as the
 * parameter type and DeviceCheckSubDataArray as the result type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelDeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubDataArray;

/**
 * It shares its parameter type with GetDeviceCheckMainParams and differs from it only in endpoint
 * and result type.
 */
@CGI("GetDeviceCheckSub.cgi")
@ParamType(DelDeviceCheckMainData.class)
@ReturnType(DeviceCheckSubDataArray.class)
public class GetDeviceCheckSubParams extends HttpParams {
    public GetDeviceCheckSubParams(Object data) {
        super(data);
    }

    public GetDeviceCheckSubParams() {
    }
}
