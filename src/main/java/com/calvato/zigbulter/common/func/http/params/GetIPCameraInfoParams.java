/*
 * Describes a request to zbgetIPCameraInfo.cgi. It declares GetIpCameralInfo as the parameter type
 * and IpCameralInfoArray as the result type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetIpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;

/**
 * The endpoint string carries a prefix that the class name lacks, and the string is what the
 * annotation holds.
 */
@CGI("zbgetIPCameraInfo.cgi")
@ParamType(GetIpCameralInfo.class)
@ReturnType(IpCameralInfoArray.class)
public class GetIPCameraInfoParams extends HttpParams {
    public GetIPCameraInfoParams(Object data) {
        super(data);
    }

    public GetIPCameraInfoParams() {
    }
}
