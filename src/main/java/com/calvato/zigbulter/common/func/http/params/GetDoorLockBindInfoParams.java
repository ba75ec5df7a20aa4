/*
 * Describes a request to GetDoorLockBindInfo.cgi with a DoorLockBindArray result type. It has no
 * parameter type annotation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DoorLockBindArray;

@CGI("GetDoorLockBindInfo.cgi")
@ReturnType(DoorLockBindArray.class)
public class GetDoorLockBindInfoParams extends HttpParams {
    public GetDoorLockBindInfoParams() {

    }

    /**
     * Passes the given object unchanged to the HttpParams constructor.
     */
    public GetDoorLockBindInfoParams(Object paramCheck) {
        super(paramCheck);
    }
}
