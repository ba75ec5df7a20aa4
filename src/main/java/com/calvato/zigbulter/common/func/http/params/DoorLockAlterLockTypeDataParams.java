/*
 * Maps doorLockAlterLockTypeData.cgi to an AlterLockTypeData payload and names no reply model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.AlterLockTypeData;

@CGI("doorLockAlterLockTypeData.cgi")
@ParamType(AlterLockTypeData.class)
public class DoorLockAlterLockTypeDataParams extends HttpParams {
    /**
     * Forwards the payload to HttpParams; nothing here checks that it is an AlterLockTypeData.
     */
    public DoorLockAlterLockTypeDataParams(Object param) {
        super(param);
    }

    public DoorLockAlterLockTypeDataParams() {
    }
}
