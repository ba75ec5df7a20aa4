/*
 * Describes a request to GetDevicePicInfomation.cgi. The parameter is typed DeviceId and the
 * result DeviceIconPicnameArrayList.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DeviceIconPicnameArrayList;
import com.calvato.zigbulter.common.func.model.DeviceId;

/**
 * The endpoint string is spelled exactly as written here, and the class name matches that
 * spelling.
 */
@CGI("GetDevicePicInfomation.cgi")
@ParamType(DeviceId.class)
@ReturnType(DeviceIconPicnameArrayList.class)
public class GetDevicePicInfomationParams extends HttpParams {
    /**
     * The argument is typed Object, so the compiler does not check it against DeviceId.
     */
    public GetDevicePicInfomationParams(Object data) {
        super(data);
    }

    public GetDevicePicInfomationParams() {
    }
}
