/*
 * Maps zbdeleteIPCameraInfo.cgi to an IpCameraUUID payload and a Status reply; the endpoint uses a
 * lowercase delete, unlike the other zb endpoints in this package.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IpCameraUUID;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbdeleteIPCameraInfo.cgi")
@ParamType(IpCameraUUID.class)
@ReturnType(Status.class)
public class DeleteIpCameraInfoParams extends HttpParams {
    /**
     * Forwards the payload to HttpParams.
     */
    public DeleteIpCameraInfoParams(Object param) {
        super(param);
    }
    public DeleteIpCameraInfoParams(){
    }
}
