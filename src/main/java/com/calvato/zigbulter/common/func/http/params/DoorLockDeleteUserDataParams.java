/*
 * Declares doorLockDeleteUserData.cgi with a DeleteUserData payload and no declared reply type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.DeleteUserData;

@CGI("doorLockDeleteUserData.cgi")
@ParamType(DeleteUserData.class)
public class DoorLockDeleteUserDataParams extends HttpParams {
    /**
     * Forwards the payload to HttpParams without a type check here.
     */
    public DoorLockDeleteUserDataParams(Object param) {
        super(param);
    }

    public DoorLockDeleteUserDataParams() {
    }
}
