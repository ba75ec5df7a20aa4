/*
 * Describes a request to GetDeviceCheckMain.cgi. The annotations declare DelDeviceCheckMainData as
 * the parameter type and DeviceCheckMainDataArray as the result type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelDeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.DeviceCheckMainDataArray;

/**
 * The parameter type is the same one GetDeviceCheckSubParams declares, so one payload class serves
 * both endpoints.
 */
@CGI("GetDeviceCheckMain.cgi")
@ParamType(DelDeviceCheckMainData.class)
@ReturnType(DeviceCheckMainDataArray.class)
public class GetDeviceCheckMainParams extends HttpParams {
    public GetDeviceCheckMainParams(Object data) {
        super(data);
    }

    public GetDeviceCheckMainParams() {
    }
}
