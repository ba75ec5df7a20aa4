/*
 * Declares the zbgetIpcamSnapshot.cgi request, which takes an IpCameraMAC parameter and returns an
 * IpcamPic. The endpoint string is spelled with a lowercase "get" and "cam", unlike the class
 * name, so it must be kept exactly as written.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IpCameraMAC;
import com.calvato.zigbulter.common.func.model.IpcamPic;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbgetIpcamSnapshot.cgi")
@ParamType(IpCameraMAC.class)
@ReturnType(IpcamPic.class)
public class ZBGetIpCamSnapShotParams extends HttpParams {

    /**
     * Passes the object through to HttpParams untouched.
     */
    public ZBGetIpCamSnapShotParams(Object param) {
        super(param);
    }

    /**
     * Delegates to the HttpParams no-argument constructor.
     */
    public ZBGetIpCamSnapShotParams() {
        super();
    }
}
