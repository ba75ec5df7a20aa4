/*
 * Declares DoorLockAdduserfingerprint.cgi with a DoorLockAdduserfingerprintModel payload; like the
 * other door-lock requests here, it declares no @ReturnType, so no reply model is named.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.DoorLockAdduserfingerprintModel;

@CGI("DoorLockAdduserfingerprint.cgi")
@ParamType(DoorLockAdduserfingerprintModel.class)
public class DoorLockAdduserfingerprintParams extends HttpParams {
    public DoorLockAdduserfingerprintParams(){}
    /**
     * Forwards the payload to HttpParams.
     */
    public DoorLockAdduserfingerprintParams(Object param) {
        super(param);
    }
}
