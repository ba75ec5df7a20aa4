/*
 * Declares DoorLockDeleteUsercode.cgi, which sends a DoorLockDeleteUsercodeModel payload and
 * declares no reply type; its endpoint starts with a capital D, unlike doorLockDeleteUserData.cgi.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.DoorLockDeleteUsercodeModel;

@CGI("DoorLockDeleteUsercode.cgi")
@ParamType(DoorLockDeleteUsercodeModel.class)
public class DoorLockDeleteUsercodeParams extends HttpParams {
    public DoorLockDeleteUsercodeParams(){}
    /**
     * Forwards the payload to HttpParams.
     */
    public DoorLockDeleteUsercodeParams(Object param) {
        super(param);
    }
}
