/*
 * Describes a call to unbindDevice.cgi with an UnBindDevData parameter. No ReturnType annotation
 * is declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.UnBindDevData;

@CGI("unbindDevice.cgi")
@ParamType(UnBindDevData.class)
public class UnBindDeviceParams extends HttpParams {

    /**
     * Passes the payload to HttpParams without a type check.
     */
    public UnBindDeviceParams(Object param) {
        super(param);
    }

    public UnBindDeviceParams() {
    }

}
