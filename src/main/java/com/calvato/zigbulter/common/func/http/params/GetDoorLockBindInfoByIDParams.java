/*
 * Describes a request to GetDoorLockBindInfoByID.cgi. It declares GetDoorLockBindInfoByIDModel as
 * the parameter type and GetDoorLockBindInfoArray as the result type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoArray;
import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoByIDModel;

@CGI("GetDoorLockBindInfoByID.cgi")
@ParamType(GetDoorLockBindInfoByIDModel.class)
@ReturnType(GetDoorLockBindInfoArray.class)
public class GetDoorLockBindInfoByIDParams extends HttpParams {
    public GetDoorLockBindInfoByIDParams() {

    }

    /**
     * Passes the given object unchanged to HttpParams. The declared type is Object, so the
     * compiler does not check it against GetDoorLockBindInfoByIDModel.
     */
    public GetDoorLockBindInfoByIDParams(Object paramCheck) {
        super(paramCheck);
    }
}
